// Stand-in for Minecraft's BlockEntityType (class_2591), so the mod runs outside the game.
package net.minecraft;

public class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;
    private final java.util.Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, java.util.Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = java.util.Set.copyOf(blocks);
    }

    /** A new block entity of this type, through the factory it was built with. */
    public T instantiate(class_2338 pos, class_2680 state) { return factory.create(pos, state); }
    public boolean supports(class_2680 state) { return blocks.contains(state.method_26204()); }

    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
