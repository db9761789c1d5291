// Stand-in for Minecraft's Enchantment (class_1887), so the mod runs outside the game.
package net.minecraft;

public class class_1887 {
    final class_2960 id;

    public class_1887(class_2960 id) {
        this.id = id;
    }

    @Override public String toString() { return id.toString(); }
}
