/*
 * Draws a boss pulse projectile as a glowing streak aligned with its velocity: two beams trailing
 * behind its position and two counter-spinning rings. The animation is driven by the entity's age
 * plus the partial tick, and the base entity rendering runs afterwards.
 */
package ru.jalneren.quantumrift.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import ru.jalneren.quantumrift.QuantumRiftMod;
import ru.jalneren.quantumrift.entity.BossPulseEntity;

@Environment(EnvType.CLIENT)
public final class BossPulseRenderer extends class_897<BossPulseEntity> {
    public BossPulseRenderer(class_5617.class_5618 context) {
        super(context);
    }

    /**
     * Supplies the texture the base renderer requires; the streak itself is built from coloured
     * vertices.
     */
    @Override
    public class_2960 method_3931(BossPulseEntity entity) {
        return QuantumRiftMod.id("textures/item/resonant_crystal_shard.png");
    }

    @Override
    public void method_3936(BossPulseEntity entity, float yaw, float delta, class_4587 matrices, class_4597 consumers, int light) {
        class_4588 out = consumers.getBuffer(class_1921.method_23593());
        class_243 dir = entity.method_18798().method_1029();
        // A resting pulse has no direction; fall back to +Z
        if (dir.method_1027() < 0.5D) {
            dir = new class_243(0D, 0D, 1D);
        }
        double time = entity.field_6012 + delta;
        // The outer beam reaches 1.8 blocks behind and 0.35 ahead, while the thinner core spans
        // -0.8 to 0.4 along the same line.
        EnergyGeometry.beam(matrices, out, dir.method_1021(-1.8D), dir.method_1021(0.35D), 0.18D, 0x706F22DD);
        EnergyGeometry.beam(matrices, out, dir.method_1021(-0.8D), dir.method_1021(0.4D), 0.06D, 0xF0CAFBFF);
        // The first ring sits on the entity position and the second sits 0.4 behind it, spinning
        // the other way at a faster rate.
        EnergyGeometry.ring(matrices, out, class_243.field_1353, dir, 0.34D, 0.07D, time * 0.22D, 0xDD914BFF);
        EnergyGeometry.ring(matrices, out, dir.method_1021(-0.4D), dir, 0.24D, 0.045D, -time * 0.30D, 0xDD40DEFF);
        super.method_3936(entity, yaw, delta, matrices, consumers, light);
    }
}
