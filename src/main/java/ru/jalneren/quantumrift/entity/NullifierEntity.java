/*
 * Gives a class_1613 subclass a rechargeable shield, custom arrow shots, its own target pickup and
 * a periodic area effect. method_5643 checks the shield before any hit reaches super. The tick
 * method counts the shield down, looks for a visible class_1657 within 25.0 every 5 ticks when it
 * has no target, and every 80 ticks gives two effects to each non-spectating class_3222 within 12
 * of its box. shieldCooldown is shared by method_5643, the tick and the NBT pair, which stores it
 * under "RiftShieldCooldown". The shots counter is raised in method_6996 and read through
 * shotPhase.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1613;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_8103;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.world.RiftDetection;
import ru.jalneren.quantumrift.world.ZeroNetworkPopulationControl;

public final class NullifierEntity extends class_1613 {
    /**
     * Raised once per arrow built in method_6996 and never reset; only its lowest bit is read, by
     * shotPhase.
     */
    private int shots;
    /**
     * 0 means the shield is charged. It is set to 60 on an absorbed hit, lowered by one per tick
     * where field_9236 is false, and kept within 0 to 60 when loaded.
     */
    private int shieldCooldown;

    // A charged shield swallows one attributed hit, then recharges for 60 ticks.
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Every condition must hold: field_9236 false, a positive amount, a non-null method_5529,
        // a source outside tag class_8103.field_42242, a charged shield, method_5679 false and
        // method_5805 true. If any one fails, the hit goes to super unchanged.
        if (!method_37908().field_9236 && amount > 0f && source.method_5529() != null
                && !source.method_48789(class_8103.field_42242) && this.shieldCooldown == 0
                && !method_5679(source) && method_5805()) {
            this.shieldCooldown = 60;
            this.method_5783(ModContent.RESONANT_SHIELD_ABSORB, 0.8f, 1.4f);
            if (method_37908() instanceof class_3218 world) {
                world.method_14199(class_2398.field_11215, method_23317(), method_23323(0.5), method_23321(),
                        24, 0.6, 0.8, 0.6, 0.2);
            }
            // Returning here skips super, so the absorbed hit has no effect beyond the sound, the
            // particles and the recharge.
            return false;
        }
        return super.method_5643(source, amount);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("RiftShieldCooldown", this.shieldCooldown);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Clamps whatever was saved, so a stored 90 loads as 60 and a stored -5 loads as 0.
        this.shieldCooldown = Math.max(0,
                Math.min(60, nbt.method_10550("RiftShieldCooldown")));
    }

    /**
     * Alternates 0, 1, 0 as arrows are made, for example shots 3 gives 1. Parity still alternates
     * across int overflow, because Integer.MAX_VALUE gives 1 and MIN_VALUE gives 0.
     */
    public int shotPhase(){return this.shots&1;}
    public NullifierEntity(class_1299<? extends class_1613> type,class_1937 world){super(type,world);}
/**
 * Aims from the arrow's position at the target's position raised by half of method_17682, then
 * sets the speed to NullifierFlightRules.SPEED (3.2). The 0.0001 squared-length check skips
 * normalizing a near-zero vector, which means an offset under 0.01. method_6996 has already run at
 * that point, so shots has already risen. Attack visuals are sent only when method_8649 accepts
 * the arrow.
 */
@Override public void method_7105(class_1309 target,float pullProgress){if(method_37908().field_9236)return;class_1665 projectile=method_6996(class_1799.field_8037,pullProgress);class_243 diff=target.method_19538().method_1031(0, target.method_17682()*.5,0).method_1020(projectile.method_19538());if(diff.method_1027()<.0001)return;projectile.method_18799(diff.method_1029().method_1021(NullifierFlightRules.SPEED));projectile.method_5875(true);method_5783(class_3417.field_26980,.6f,1.5f);if(method_37908().method_8649(projectile))RiftAttackVisuals.attack(this);}
/**
 * Ignores stack and always builds a NullifierArrowEntity owned by this entity, placed at
 * method_23320() minus 0.1.
 */
@Override protected class_1665 method_6996(class_1799 stack, float pullProgress){NullifierArrowEntity arrow=new NullifierArrowEntity(ModContent.NULLIFIER_ARROW,method_37908());arrow.method_7432(this);arrow.method_5814(method_23317(), method_23320()-.1,method_23321());arrow.method_7435(this,pullProgress);shots++;return arrow;}
/**
 * The 25 given to field_23717 matches the 25.0 radius used in the tick for target pickup and
 * RiftDetection.enforce.
 */
public static class_5132.class_5133 createAttributes(){return class_1613.method_26905().method_26868(class_5134.field_23716,56).method_26868(class_5134.field_23719,.28).method_26868(class_5134.field_23717,25);}
    /**
     * Lets super finish first, then records the spawn with its reason and returns super's result
     * unchanged.
     */
    @Override public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) { class_1315 result = super.method_5943(world, difficulty, spawnReason, entityData, entityNbt); ZeroNetworkPopulationControl.markSpawn(this, spawnReason); return result; }
    @Override protected class_3414 method_5994(){return ModContent.NULLIFIER_AMBIENT;} @Override protected class_3414 method_6011(class_1282 source){return ModContent.NULLIFIER_HURT;} @Override protected class_3414 method_6002(){return ModContent.NULLIFIER_DEATH;}
/**
 * Steps run in this order: shield countdown, enforce, target pickup, super tick, enforce again,
 * area effects. Because enforce runs on both sides of super, its rule holds before and after
 * super's update. The effects last 100 ticks and are reapplied every 80, so they overlap by 20
 * ticks and never lapse while a player stays in range.
 */
@Override public void method_5773(){if(!method_37908().field_9236&&this.shieldCooldown>0){this.shieldCooldown--;}RiftDetection.enforce(this,25.0);if(!method_37908().field_9236&&field_6012%5==0&&method_5968()==null){class_1657 player=method_37908().method_8604(method_23317(),method_23320(),method_23321(),25.0,p->p instanceof class_1657 target&&!target.method_7337()&&!target.method_7325()&&target.method_5805()&&method_6057(target));if(player!=null)method_5980(player);}super.method_5773();RiftDetection.enforce(this,25.0);if(!method_37908().field_9236&&field_6012%80==0)for(class_3222 player:method_37908().method_8390(class_3222.class,method_5829().method_1014(12),p->!p.method_7325())){player.method_6092(new class_1293(class_1294.field_5911,100,1));player.method_6092(new class_1293(class_1294.field_5909,100,0));}}
}
