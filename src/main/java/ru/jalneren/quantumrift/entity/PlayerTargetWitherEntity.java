/*
 * Abstract class_1528 base that limits targets to class_1657 players who are neither method_7337
 * nor method_7325. After super registers goals it runs method_35113 over field_6185 with a
 * match-all predicate, then adds one class_1400 player goal. method_5980 passes each target
 * through method_18395, so a rejected one is stored as null. firePulse launches a BossPulseEntity
 * at the current target when that target is still accepted, alive and in view.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1400;
import net.minecraft.class_1528;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import ru.jalneren.quantumrift.ModContent;

public abstract class PlayerTargetWitherEntity extends class_1528 {
    protected PlayerTargetWitherEntity(class_1299<? extends class_1528> type,class_1937 world){super(type,world);}
    @Override protected void method_5959(){super.method_5959();field_6185.method_35113(goal->true);field_6185.method_6277(1,new class_1400<>(this,class_1657.class,true));}
    /**
     * Both the player checks and super.method_18395 must pass.
     */
    @Override public boolean method_18395(class_1309 entity){return entity instanceof class_1657 player&&!player.method_7337()&&!player.method_7325()&&super.method_18395(entity);}
    /**
     * Null is passed through as it is, and a non-null target that method_18395 rejects becomes
     * null.
     */
    @Override public void method_5980(class_1309 target){super.method_5980(target==null||method_18395(target)?target:null);}
/**
 * Starts the pulse at method_23323(0.65) and aims it along the normalized vector to method_1005 of
 * the target's box, scaled to BossPulseEntity.SPEED. Visuals and sound run whether or not
 * method_8649 returned true.
 */
public void firePulse(){if(!method_37908().field_9236&&method_5968()instanceof class_1657 player&&method_18395(player)&&player.method_5805()&&method_6057(player)){BossPulseEntity pulse=new BossPulseEntity(ModContent.BOSS_PULSE,method_37908());pulse.method_7432(this);pulse.method_5814(method_23317(),method_23323(0.65),method_23321());pulse.method_18799(player.method_5829().method_1005().method_1020(pulse.method_19538()).method_1029().method_1021(BossPulseEntity.SPEED));method_37908().method_8649(pulse);RiftAttackVisuals.attack(this);method_37908().method_43128(null,method_23317(),method_23318(),method_23321(),class_3417.field_14891,class_3419.field_15251,.65f,1.5f);}}
}
