// Stand-in for Minecraft's SoundInstance (class_1113), so the mod runs outside the game.
package net.minecraft;

public interface class_1113 {
    class_2960 standInId();

    public enum class_1114 {
        field_5478;
    }
}
