// Stand-in for Minecraft's SinglePartEntityModel (class_5597), so the mod runs outside the game.
package net.minecraft;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
    public abstract class_630 method_32008();
    public void method_2828(class_4587 a0, class_4588 a1, int a2, int a3, float a4, float a5, float a6, float a7) { method_32008().standInRender(a0, a1); }
}
