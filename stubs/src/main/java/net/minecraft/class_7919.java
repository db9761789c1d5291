// Stand-in for Minecraft's Tooltip (class_7919), so the mod runs outside the game.
package net.minecraft;

public class class_7919 {
    private final class_2561 content;

    private class_7919(class_2561 content) {
        this.content = content;
    }

    public static class_7919 method_47407(class_2561 a0) { return new class_7919(a0); }
}
