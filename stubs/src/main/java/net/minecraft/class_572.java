// Stand-in for Minecraft's BipedEntityModel (class_572), so the mod runs outside the game.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public class_630 field_3391;
    public class_630 field_3392;
    public class_630 field_3397;
    public class_630 field_3398;
    public class_630 field_3401;
    public class_630 field_27433;

    private final class_630 root;

    public class_572(class_630 root) {
        this.root = root;
    }

    public void method_2805(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
    public void method_2818(class_572<T> model) { throw new UnsupportedOperationException("stand-in"); }
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) { throw new UnsupportedOperationException("stand-in"); }
    public void method_2828(class_4587 a0, class_4588 a1, int a2, int a3, float a4, float a5, float a6, float a7) { throw new UnsupportedOperationException("stand-in"); }
}
