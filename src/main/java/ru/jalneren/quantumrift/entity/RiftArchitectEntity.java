/*
 * Makes a PlayerTargetWitherEntity with its own attributes and sounds. After super's tick, where
 * field_9236 is false, it calls BossReinforcements.summon with ModContent.NULLIFIER and 3 each
 * time field_6012 is a multiple of 120, for example ticks 120, 240 and 360.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1528;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import ru.jalneren.quantumrift.ModContent;

public class RiftArchitectEntity extends PlayerTargetWitherEntity {
    public RiftArchitectEntity(class_1299<? extends class_1528> type,class_1937 world){super(type,world);}
    /**
     * The 64 given to field_23717 is wider than the radii its summoned NullifierEntity uses.
     */
    public static class_5132.class_5133 createAttributes(){return class_1528.method_26904().method_26868(class_5134.field_23716,650).method_26868(class_5134.field_23724,16).method_26868(class_5134.field_23717,64);}
    @Override protected class_3414 method_5994(){return ModContent.RIFT_ARCHITECT_AMBIENT;} @Override protected class_3414 method_6011(class_1282 source){return ModContent.RIFT_ARCHITECT_HURT;} @Override protected class_3414 method_6002(){return ModContent.RIFT_ARCHITECT_DEATH;}
@Override public void method_5773(){super.method_5773();if(!method_37908().field_9236&&field_6012%120==0)BossReinforcements.summon(this,ModContent.NULLIFIER,3);}
}
