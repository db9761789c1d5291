// Stand-in for Minecraft's HitResult (class_239), so the mod runs outside the game.
package net.minecraft;

public abstract class class_239 {
    protected class_243 location;

    protected class_239() {
    }

    protected class_239(class_243 location) {
        this.location = location;
    }

    public class_243 method_17784() { return location; }
}
