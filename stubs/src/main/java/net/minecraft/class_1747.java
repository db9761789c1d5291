// Stand-in for Minecraft's BlockItem (class_1747), so the mod runs outside the game.
package net.minecraft;

public class class_1747 extends class_1792 {
    private static final java.util.Map<class_4970, class_1792> BY_BLOCK = new java.util.HashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public class_2248 getBlock() { return block; }
    /** A block item is named by its block: "block.<ns>.<path>". */
    @Override public String getTranslationKey() { class_2960 id = class_7923.field_41175.method_10221(block); return id == null ? super.getTranslationKey() : "block." + id.method_12836() + "." + id.method_12832().replace('/', '.'); }
    /** The item of a block: its block item, or air. */
    static class_1792 itemOf(class_4970 block) { return BY_BLOCK.getOrDefault(block, class_1802.field_8162); }

    /**
     * Places the block as a use of this item on a block face: at the clicked block if that is replaceable, else in front of
     * the face; the block's placement state, then onPlaced with the placer and stack; one item used unless in creative.
     */
    public class_1269 method_7712(class_1750 ctx) {
        class_1937 world = ctx.getWorld();
        class_2338 pos = ctx.getBlockPos();
        if (!ctx.canPlace()) return class_1269.field_5814;
        class_2680 state = block.method_9605(ctx);
        if (state == null || !world.method_8652(pos, state, 11)) return class_1269.field_5814;
        class_2680 placed = world.method_8320(pos);
        if (placed.method_27852(block)) block.method_9567(world, pos, placed, ctx.getPlayer(), ctx.getStack());
        if (ctx.getPlayer() == null || !ctx.getPlayer().method_7337()) ctx.getStack().method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }
}
