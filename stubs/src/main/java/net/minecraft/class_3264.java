// Stand-in for Minecraft's ResourceType (class_3264), so the mod runs outside the game.
package net.minecraft;

public enum class_3264 {
    field_14188("assets"), SERVER_DATA("data");

    final String directory;

    class_3264(String directory) {
        this.directory = directory;
    }
}
