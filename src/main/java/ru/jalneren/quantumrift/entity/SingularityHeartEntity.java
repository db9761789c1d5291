/*
 * Sets up a boss that runs three server-side pulse timers on top of its inherited update. Every
 * 200 ticks it summons reinforcements and grounds players. Every 300 ticks it freezes players in
 * stasis. Every 80 ticks it damages players while below half health. All pulses reach players in a
 * 36-block box around it. Ticks divisible by 600 fire both the 200 and 300 pulses, and ticks
 * divisible by 1200 fire all three.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1528;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import ru.jalneren.quantumrift.ModContent;

public final class SingularityHeartEntity extends PlayerTargetWitherEntity {
    public SingularityHeartEntity(class_1299<? extends class_1528> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 createAttributes() { return class_1528.method_26904().method_26868(class_5134.field_23716, 1600).method_26868(class_5134.field_23724, 26).method_26868(class_5134.field_23717, 96); }
    @Override protected class_3414 method_5994() { return ModContent.SINGULARITY_HEART_AMBIENT; }
    @Override protected class_3414 method_6011(class_1282 source) { return ModContent.SINGULARITY_HEART_HURT; }
    @Override protected class_3414 method_6002() { return ModContent.SINGULARITY_HEART_DEATH; }

    @Override
    public void method_5773() {
        super.method_5773();
        // Each pulse brings two of each reinforcement type. The squared-distance limit of 1296 is
        // 36², which trims the box to a 36-block sphere.
        if (!method_37908().field_9236 && field_6012 % 200 == 0) {
            BossReinforcements.summon(this, ModContent.NULLIFIER, 2);
            BossReinforcements.summon(this, ModContent.RIFT_SENTINEL, 2);
            RiftAttackVisuals.attack(this);
            for (var target : method_37908().method_8390(class_3222.class, method_5829().method_1014(36), p -> !p.method_7325() && !p.method_7337() && method_5858(p) <= 1296))
                RiftCombat.ground(target, 100);
        }
        if (!method_37908().field_9236 && field_6012 % 300 == 0) for (var target : method_37908().method_8390(class_3222.class, method_5829().method_1014(36), p -> !p.method_7337() && !p.method_7325() && method_5858(p) <= 1296)) {
            // Each caught player is dismounted, given 80 ticks of STASIS, has flight stopped, and
            // gets velocity class_243.field_1353.
            target.method_5848();
            target.method_6092(new class_1293(ModContent.STASIS, 80));
            RiftCombat.stopFlight(target);
            target.method_18799(class_243.field_1353);
        }
        if (!method_37908().field_9236 && field_6012 % 80 == 0) for (var target : method_37908().method_8390(class_3222.class, method_5829().method_1014(36), p -> !p.method_7325())) {
            // The health test sits inside the loop, so the visual and the 6 damage repeat once per
            // player. If method_6063 returns 1600, hits start below 800.
            if (method_6032() >= method_6063() * .50f) continue;
            RiftAttackVisuals.attack(this);
            target.method_5643(method_48923().method_48812(this), 6);
        }
    }
}
