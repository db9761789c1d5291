// Stand-in for Minecraft's BipedEntityModel (class_572), so the mod runs outside the game.
package net.minecraft;

/** A biped from a root with the parts head, hat, body, right_arm, left_arm, right_leg and left_leg. */
public class class_572<T extends class_1309> extends class_583<T> {
    public class_630 field_3391;
    public class_630 field_3392;
    public class_630 field_3397;
    public class_630 field_3398;
    public class_630 field_3401;
    public class_630 field_27433;
    public class_630 hat;

    public class_572(class_630 root) {
        field_3398 = root.method_32086("head");
        hat = root.method_32086("hat");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }

    /** A biped whose seven parts are empty, as a context model. */
    public static <T extends class_1309> class_572<T> standInEmpty() {
        class_5609 data = new class_5609();
        for (String part : new String[]{"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"}) data.method_32111().method_32117(part, class_5606.method_32108(), class_5603.method_32091(0, 0, 0, 0, 0, 0));
        return new class_572<>(class_5607.method_32110(data, 64, 64).standInCreateModel());
    }

    private java.util.List<class_630> parts() { return java.util.List.of(field_3398, hat, field_3391, field_3401, field_27433, field_3392, field_3397); }
    public void method_2805(boolean a0) { for (class_630 part : parts()) part.field_3665 = a0; }
    /** Gives the other model this one's pose and swing progress. */
    public void method_2818(class_572<T> model) {
        model.field_3447 = field_3447;
        for (int i = 0; i < 7; i++) model.parts().get(i).standInCopyTransform(parts().get(i));
    }
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) { }
    public void method_2828(class_4587 a0, class_4588 a1, int a2, int a3, float a4, float a5, float a6, float a7) { for (class_630 part : parts()) part.standInRender(a0, a1); }
}
