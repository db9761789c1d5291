// Stand-in for Minecraft's MobEntity (class_1308), so the mod runs outside the game.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public class_1355 field_6201 = new class_1355();
    public class_1355 field_6185 = new class_1355();
    private final java.util.EnumMap<class_1304, Float> dropChances = new java.util.EnumMap<>(class_1304.class);
    private class_1309 target;
    private boolean persistent;
    private class_3730 spawnReason;
    private class_1266 difficulty;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }

    /** Records the spawn reason and difficulty (no equipment or AI set-up); hands entityData back. */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        this.spawnReason = spawnReason;
        this.difficulty = difficulty;
        return entityData;
    }
    public class_3730 standInSpawnReason() { return spawnReason; }
    public class_1266 standInDifficulty() { return difficulty; }
    public boolean method_5947() { return persistent; }
    public void method_5971() { persistent = true; }
    /** Goals are added here by subclasses; the stand-in keeps them and never runs them. */
    protected void method_5959() { }
    public void method_5980(class_1309 target) { this.target = target; }
    protected class_3414 method_5994() { return null; }
    public class_1309 method_5968() { return target; }
    /** A mob's melee hit is the living one (no knockback or enchantments are simulated). */
    @Override public boolean method_6121(class_1297 target) { return super.method_6121(target); }
    public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }
    public float standInDropChance(class_1304 slot) { return dropChances.getOrDefault(slot, 0.085F); }

    /** Equipment drops by its drop chance (a chance above 1 always drops). */
    @Override
    protected void standInDrop(class_1282 source) {
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            if (stack.method_7960() || method_6051().method_43057() >= standInDropChance(slot)) continue;
            method_5673(slot, class_1799.field_8037);
            class_1542 item = new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack);
            method_37908().method_8649(item);
        }
    }
}
