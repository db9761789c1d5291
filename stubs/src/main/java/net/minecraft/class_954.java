// Stand-in for Minecraft's ArrowEntityRenderer (class_954), so the mod runs outside the game.
package net.minecraft;

public class class_954 extends class_953<class_1667> {
    public class_954(class_5617.class_5618 ctx) {
        super(ctx);
    }

    public class_2960 method_3931(class_1667 entity) { return new class_2960("textures/entity/projectiles/arrow.png"); }
}
