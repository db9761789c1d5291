// Stand-in for Minecraft's ProjectileEntityRenderer (class_953), so the mod runs outside the game.
package net.minecraft;

public abstract class class_953<T extends class_1665> extends class_897<T> {
    public class_953(class_5617.class_5618 ctx) {
        super(ctx);
    }
}
