// Stand-in for Minecraft's Frustum (class_4604), so the mod runs outside the game.
package net.minecraft;

/** What the camera sees, as a box around it (no view angle). */
public class class_4604 {
    private final class_238 seen;

    public class_4604(class_238 seen) { this.seen = seen; }

    public boolean method_23093(class_238 a0) { return seen.method_994(a0); }
}
