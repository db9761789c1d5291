// Stand-in for Minecraft's Advancement (class_161), so the mod runs outside the game.
package net.minecraft;

/** Display (present or not), criteria names, and requirements (each inner list needs one of its criteria). */
public record class_161(java.util.Optional<class_185> comp_1913, java.util.Set<String> criteria, java.util.List<java.util.List<String>> requirements) {
}
