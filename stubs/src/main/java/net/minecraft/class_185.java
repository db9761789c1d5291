// Stand-in for Minecraft's AdvancementDisplay (class_185), so the mod runs outside the game.
package net.minecraft;

/** The display block of an advancement JSON, kept as read (title and description as raw JSON text). */
public class class_185 {
    private final String title;
    private final String description;

    public class_185(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String standInTitle() { return title; }
    public String standInDescription() { return description; }
}
