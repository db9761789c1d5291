// Stand-in for Minecraft's ShapeContext (class_3726), so the mod runs outside the game.
package net.minecraft;

public interface class_3726 {
    /** The context of a query made for no entity. */
    class_3726 ABSENT = new class_3726() { };
}
