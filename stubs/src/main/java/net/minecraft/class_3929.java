// Stand-in for Minecraft's HandledScreens (class_3929), so the mod runs outside the game.
package net.minecraft;

public final class class_3929 {
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3929.class_3930<M, U> provider) { throw new UnsupportedOperationException("stand-in"); }

    public interface class_3930<H extends class_1703, S extends class_437> {
        S create(H handler, class_1661 playerInventory, class_2561 title);
    }
}
