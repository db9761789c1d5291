// Stand-in for Minecraft's TypeFilter (class_5575), so the mod runs outside the game.
package net.minecraft;

public interface class_5575<B, T extends B> {
    /** The value as T when it passes the filter, else null. */
    T method_31796(B value);
}
