// Stand-in for Minecraft's Blocks (class_2246), so the mod runs outside the game.
package net.minecraft;

/** The vanilla blocks the mod names, registered under their minecraft ids; only the flags the stand-in uses are set. */
public final class class_2246 {
    /**
     * Most entries are plain class_2248 instances; in the game, fern, cactus, magma block, nether
     * portal, oak leaves and both campfires have their own block classes with state properties or
     * behavior, and campfires have block entities, none of which exist here.
     */
    public static final class_2248 field_10124 = register("air", new class_2248(settings().air()));
    public static final class_2248 field_10382 = register("water", new class_2248(settings().fluid()));
    public static final class_2248 field_10340 = register("stone", new class_2248(settings()));
    public static final class_2248 field_28888 = register("deepslate", new class_2248(settings()));
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(settings()));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(settings()));
    public static final class_2248 field_10431 = register("oak_log", new class_2465(settings()));
    public static final class_2248 field_10503 = register("oak_leaves", new class_2248(settings().method_22488()));
    public static final class_2248 field_10112 = register("fern", new class_2248(settings().noCollision().replaceable()));
    public static final class_2248 field_10029 = register("cactus", new class_2248(settings().method_22488()));
    public static final class_2248 field_10092 = register("magma_block", new class_2248(settings()));
    public static final class_2248 field_10034 = register("chest", new ChestBlock(settings().method_22488()));
    public static final class_2248 field_10201 = register("diamond_block", new class_2248(settings()));
    public static final class_2248 field_10316 = register("nether_portal", new class_2248(settings().noCollision()));
    public static final class_2248 field_17350 = register("campfire", new class_2248(settings().method_22488()));
    public static final class_2248 field_22108 = register("netherite_block", new class_2248(settings()));
    public static final class_2248 field_23860 = register("soul_campfire", new class_2248(settings().method_22488()));
    public static final class_2248 field_27114 = register("calcite", new class_2248(settings()));
    public static final class_2248 field_27115 = register("tinted_glass", new class_2248(settings().method_22488()));
    public static final class_2248 field_27159 = register("amethyst_block", new class_2248(settings()));
    public static final class_2248 field_29029 = register("deepslate_diamond_ore", new class_2248(settings()));

    private static class_4970.class_2251 settings() { return class_4970.class_2251.method_9637(); }
    private static class_2248 register(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block); }

    static final class ChestBlock extends class_2237 {
        ChestBlock(class_4970.class_2251 settings) { super(settings); }

        @Override protected com.mojang.serialization.MapCodec<ChestBlock> method_53969() { return method_54094(ChestBlock::new); }
        @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(pos, state); }
    }
}
