// Stand-in for Minecraft's MobEntity (class_1308), so the mod runs outside the game.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public class_1355 field_6185 = new class_1355();
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }

    /** No equipment or AI set-up; hands entityData back. */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        return entityData;
    }
    public boolean method_5947() { return false; }
    /** Goals are added here by subclasses; the stand-in never runs them. */
    protected void method_5959() { }
    public void method_5980(class_1309 target) { this.target = target; }
    protected class_3414 method_5994() { return null; }
    public class_1309 method_5968() { return target; }
    /** A mob's melee hit is the living one (no knockback or enchantments are simulated). */
    @Override public boolean method_6121(class_1297 target) { return super.method_6121(target); }

    /** Each piece of equipment drops with the default chance, 0.085. */
    @Override
    protected void standInDrop(class_1282 source) {
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            if (stack.method_7960() || method_6051().method_43057() >= 0.085F) continue;
            method_5673(slot, class_1799.field_8037);
            class_1542 item = new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack);
            method_37908().method_8649(item);
        }
    }
}
