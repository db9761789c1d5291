// Stand-in for Minecraft's ModelPart (class_630), so the mod runs outside the game.
package net.minecraft;

/** A part: its transform (pivot, angles, scale, visibility), how many cuboids it has and its named children. */
public final class class_630 {
    public float field_3654;
    public float field_3655;
    public boolean field_3665 = true;
    public float field_3674;
    public float field_3675;
    public float field_37938 = 1;
    public float field_37939 = 1;
    public float field_37940 = 1;
    public float pivotX, pivotY;

    private final int cuboids;
    private final java.util.Map<String, class_630> children;
    private final class_5603 initial;

    class_630(int cuboids, java.util.Map<String, class_630> children, class_5603 initial) {
        this.cuboids = cuboids;
        this.children = children;
        this.initial = initial;
        method_41923();
    }

    public class_630 method_32086(String a0) {
        class_630 child = children.get(a0);
        if (child == null) throw new java.util.NoSuchElementException("Can't find part " + a0);
        return child;
    }
    public java.util.stream.Stream<class_630> method_32088() { return java.util.stream.Stream.concat(java.util.stream.Stream.of(this), children.values().stream().flatMap(class_630::method_32088)); }
    public boolean method_41919(String a0) { return children.containsKey(a0); }
    /** Back to the transform the part was built with (pivot and angles). */
    public void method_41923() {
        pivotX = initial.pivotX; pivotY = initial.pivotY; field_3655 = initial.pivotZ;
        field_3654 = initial.pitch; field_3675 = initial.yaw; field_3674 = initial.roll;
    }
    /** Takes the pivot and angles of another part. */
    public void standInCopyTransform(class_630 from) {
        pivotX = from.pivotX; pivotY = from.pivotY; field_3655 = from.field_3655;
        field_3654 = from.field_3654; field_3675 = from.field_3675; field_3674 = from.field_3674;
    }

    /** A visible part sends 6 faces of 4 vertices per cuboid, transformed by its pivot, angles and scale, then its children. */
    public void standInRender(class_4587 matrices, class_4588 out) {
        if (!field_3665) return;
        matrices.method_22903();
        matrices.method_22904(pivotX / 16.0, pivotY / 16.0, field_3655 / 16.0);
        matrices.method_22907(new org.joml.Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        matrices.method_22905(field_37938, field_37939, field_37940);
        for (int i = 0; i < cuboids * 24; i++) out.method_22918(matrices.method_23760().method_23761(), 0, 0, 0).method_1336(255, 255, 255, 255).method_1344();
        for (class_630 child : children.values()) child.standInRender(matrices, out);
        matrices.method_22909();
    }
}
