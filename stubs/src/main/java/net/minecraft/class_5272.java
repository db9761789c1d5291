// Stand-in for Minecraft's ModelPredicateProviderRegistry (class_5272), so the mod runs outside the game.
package net.minecraft;

public final class class_5272 {
    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) { throw new UnsupportedOperationException("stand-in"); }
}
