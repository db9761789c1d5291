// Stand-in for Minecraft's BowAttackGoal (class_1380), so the mod runs outside the game.
package net.minecraft;

/** The skeleton bow goal: actor, attack interval and cooldown are kept; AI is not rebuilt, so its tick does nothing. */
public class class_1380<T extends class_1588 & class_1603> extends class_1352 {
    private final T field_6576;
    private int field_6575;
    private int field_6574 = -1;

    public class_1380(T actor, double speed, int attackInterval, float range) {
        this.field_6576 = actor;
        this.field_6575 = attackInterval;
    }

    @Override public void method_6268() { }
}
