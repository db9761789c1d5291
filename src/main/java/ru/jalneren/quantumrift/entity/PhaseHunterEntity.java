/*
 * Makes a class_1560 subclass with its own attributes, sounds and spawn marking, and adds a
 * class_1400 goal aimed at class_1657 at priority 1. Each tick, where field_9236 is false, it
 * moves a field_23719 base of 0.34 to 0.30. It then calls RiftDetection.enforce with 16.0 before
 * and after super's tick.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1324;
import net.minecraft.class_1400;
import net.minecraft.class_1560;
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

public final class PhaseHunterEntity extends class_1560 {
    public PhaseHunterEntity(class_1299<? extends class_1560> type,class_1937 world){super(type,world);}
    /**
     * The 16 given to field_23717 matches the 16.0 radius passed to RiftDetection.enforce.
     */
    public static class_5132.class_5133 createAttributes(){return class_1560.method_26910().method_26868(class_5134.field_23716,72).method_26868(class_5134.field_23721,11).method_26868(class_5134.field_23719,.30).method_26868(class_5134.field_23717,16);}
    /**
     * Super runs first, then the spawn reason is recorded, and super's result is returned as is.
     */
    @Override public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) { class_1315 result = super.method_5943(world, difficulty, spawnReason, entityData, entityNbt); ZeroNetworkPopulationControl.markSpawn(this, spawnReason); return result; }
    /**
     * The player goal is added after super has registered its own goals.
     */
    @Override protected void method_5959(){super.method_5959();field_6185.method_6277(1,new class_1400<>(this,class_1657.class,true));}
    // Resets a base speed of 0.34 back to 0.3.
@Override public void method_5773(){if(!method_37908().field_9236){class_1324 movement=method_5996(class_5134.field_23719);if(movement!=null&&Math.abs(movement.method_6201()-.34)<1.0E-5)movement.method_6192(.30);}RiftDetection.enforce(this,16.0);super.method_5773();RiftDetection.enforce(this,16.0);}
/**
 * Supplies the three ModContent sounds, and the hurt sound is the same for every source.
 */
@Override protected class_3414 method_5994(){return ModContent.PHASE_HUNTER_AMBIENT;} @Override protected class_3414 method_6011(class_1282 source){return ModContent.PHASE_HUNTER_HURT;} @Override protected class_3414 method_6002(){return ModContent.PHASE_HUNTER_DEATH;}
}
