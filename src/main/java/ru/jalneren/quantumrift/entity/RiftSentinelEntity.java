/*
 * Sets up a hostile rift mob that registers its spawn with ZeroNetworkPopulationControl and calls
 * RiftDetection.enforce around every update. On the server it also pushes nearby players away
 * every 70 ticks of its age. Its stat block starts from class_1588's defaults with five values
 * replaced.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1588;
import net.minecraft.class_1639;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.world.RiftDetection;
import ru.jalneren.quantumrift.world.ZeroNetworkPopulationControl;

public final class RiftSentinelEntity extends class_1639 {
    public RiftSentinelEntity(class_1299<? extends class_1639> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 createAttributes() { return class_1588.method_26918().method_26868(class_5134.field_23716, 140).method_26868(class_5134.field_23724, 18).method_26868(class_5134.field_23721, 16).method_26868(class_5134.field_23718, 0.8).method_26868(class_5134.field_23717, 20); }
    /**
     * Runs the inherited spawn setup first and only then records the spawn with its reason. The
     * inherited result is returned unchanged.
     */
    @Override public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        var result = super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
        ZeroNetworkPopulationControl.markSpawn(this, spawnReason);
        return result;
    }
    @Override protected class_3414 method_5994() { return ModContent.RIFT_SENTINEL_AMBIENT; }
    @Override protected class_3414 method_6011(class_1282 source) { return ModContent.RIFT_SENTINEL_HURT; }
    @Override protected class_3414 method_6002() { return ModContent.RIFT_SENTINEL_DEATH; }

    @Override
    public void method_5773() {
        // enforce runs both before and after the inherited update, so anything that update changes
        // is checked again within the same tick.
        RiftDetection.enforce(this, 20);
        super.method_5773();
        RiftDetection.enforce(this, 20);
        // This branch runs only on the server and only when field_6012 is a multiple of 70. It
        // reaches each non-spectator player inside the bounding box grown by 5 blocks.
        if (!method_37908().field_9236 && field_6012 % 70 == 0) for (var p : method_37908().method_8390(class_1657.class, method_5829().method_1014(5), q -> !q.method_7325())) {
            // The push points from the mob to the player, is scaled to length 1.4 and then lifted
            // by 0.5. For a player due east this gives (1.4, 0.5, 0).
            var v = p.method_19538().method_1020(method_19538()).method_1029().method_1021(1.4).method_1031(0, .5, 0);
            p.method_5762(v.field_1352, v.field_1351, v.field_1350);
            // field_6037 is set after the velocity is added to the player.
            p.field_6037 = true;
        }
    }
}
