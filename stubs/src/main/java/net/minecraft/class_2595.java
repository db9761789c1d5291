// Stand-in for Minecraft's ChestBlockEntity (class_2595), so the mod runs outside the game.
package net.minecraft;

public class class_2595 extends class_2586 {
    static final class_2591<class_2595> TYPE = new class_2591<>(class_2595::new, java.util.Set.of(class_2246.field_10034));

    private class_2960 lootTable;
    private long lootSeed;

    public class_2595(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    public void method_54867(class_2960 a0, long a1) { lootTable = a0; lootSeed = a1; method_5431(); }
    public class_2960 getLootTable() { return lootTable; }
    /**
     * No inventory is saved or read here, while Minecraft's chest writes its items whenever it has
     * no loot table.
     */
    @Override protected void method_11007(class_2487 nbt) { if (lootTable != null) { nbt.method_10582("LootTable", lootTable.toString()); nbt.method_10544("LootTableSeed", lootSeed); } }
    @Override public void method_11014(class_2487 nbt) { lootTable = nbt.method_10545("LootTable") ? new class_2960(nbt.method_10558("LootTable")) : null; lootSeed = nbt.method_10537("LootTableSeed"); }
}
