// Stand-in for Minecraft's BlockEntity (class_2586), so the mod runs outside the game.
package net.minecraft;

public abstract class class_2586 {
    protected final class_2591<?> type;
    protected final class_2338 pos;
    protected class_1937 world;
    private class_2680 cachedState;
    boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos.method_10062();
        this.cachedState = state;
    }

    /**
     * Does nothing here, while Minecraft's BlockEntity marks the world's chunk at pos as needing a
     * save when a world is set.
     */
    public void method_5431() { }
    public class_1937 method_10997() { return world; }
    protected void method_11007(class_2487 nbt) { }
    public class_2680 method_11010() { return cachedState; }
    public void method_11014(class_2487 a0) { }
    public class_2338 method_11016() { return pos; }
    public class_2596<class_2602> method_38235() { return null; }
    public class_2487 method_16887() { return new class_2487(); }

    public class_2591<?> method_11017() { return type; }
    /** What a save writes: the entity's own data through writeNbt. */
    public class_2487 createNbt() { class_2487 nbt = new class_2487(); method_11007(nbt); return nbt; }
    void setCachedState(class_2680 state) { cachedState = state; }
}
