// Stand-in for Minecraft's AdvancementDisplay (class_185), so the mod runs outside the game.
package net.minecraft;

/** The display block of an advancement JSON (title and description as raw JSON text; nothing reads them back). */
public class class_185 {
    public class_185(String title, String description) {
    }
}
