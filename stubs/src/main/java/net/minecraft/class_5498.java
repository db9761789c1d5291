// Stand-in for Minecraft's Perspective (class_5498), so the mod runs outside the game.
package net.minecraft;

public enum class_5498 {
    ;

    public boolean method_31034() { throw new UnsupportedOperationException("stand-in"); }
}
