// Stand-in for Minecraft's PlayerMoveC2SPacket (class_2828), so the mod runs outside the game.
package net.minecraft;

public abstract class class_2828 {
    final double x, y, z;
    final float yaw, pitch;
    final boolean onGround, changePosition, changeLook;

    protected class_2828(double x, double y, double z, float yaw, float pitch, boolean onGround, boolean changePosition, boolean changeLook) {
        this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
        this.onGround = onGround; this.changePosition = changePosition; this.changeLook = changeLook;
    }

    public float method_12270(float currentPitch) { return changeLook ? pitch : currentPitch; }
    public float method_12271(float currentYaw) { return changeLook ? yaw : currentYaw; }

    public static class class_2831 extends class_2828 {
        public class_2831(float yaw, float pitch, boolean onGround) {
            super(0, 0, 0, yaw, pitch, onGround, false, true);
        }
    }
}
