// Stand-in for Minecraft's Block (class_2248), so the mod runs outside the game.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private static final com.mojang.serialization.MapCodec<class_2248> CODEC = method_54094(class_2248::new);
    private final class_2689<class_2248, class_2680> stateManager;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        stateManager = builder.build(class_2680::new);
        defaultState = stateManager.method_11664();
    }

    /** The block's drops: one stack per item entry of its loot table (tool and entity are not read). */
    public static java.util.List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        return class_3225.drops(state.method_26204());
    }
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }
    public static class_265 method_9541(double a0, double a1, double a2, double a3, double a4, double a5) { return class_259.cuboid(a0 / 16, a1 / 16, a2 / 16, a3 / 16, a4 / 16, a5 / 16); }
    public class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }
    public class_2689<class_2248, class_2680> method_9595() { return stateManager; }
    public class_2680 method_9605(class_1750 a0) { return method_9564(); }
    /**
     * In the game this also spawns break particles and emits a block-destroy game event before
     * returning the state; this stub only returns the state it was given.
     */
    public class_2680 method_9576(class_1937 a0, class_2338 a1, class_2680 a2, class_1657 a3) { return a2; }
    public void method_9567(class_1937 a0, class_2338 a1, class_2680 a2, class_1309 a3, class_1799 a4) { }
    protected com.mojang.serialization.MapCodec<? extends class_2248> method_53969() { return CODEC; }

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
