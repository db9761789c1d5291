// Stand-in for Minecraft's RotationAxis (class_7833), so the mod runs outside the game.
package net.minecraft;

public interface class_7833 {
    public static final class_7833 field_40716 = radians -> new org.joml.Quaternionf().rotationY(radians);

    org.joml.Quaternionf rotation(float radians);

    default org.joml.Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
