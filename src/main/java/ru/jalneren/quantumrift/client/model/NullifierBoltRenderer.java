/*
 * Draws the nullifier projectile as energy shapes aligned with its direction of travel, then lets
 * the base renderer draw as usual. Two beams run along the velocity and two rings circle that
 * axis, turning in opposite directions over time. All four shapes go into the one buffer obtained
 * from class_1921.method_23593(). The texture id returned here is only for the base renderer.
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
import ru.jalneren.quantumrift.entity.NullifierArrowEntity;

@Environment(EnvType.CLIENT)
public final class NullifierBoltRenderer extends class_897<NullifierArrowEntity> {

    public NullifierBoltRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(NullifierArrowEntity entity) {
        return QuantumRiftMod.id("textures/item/resonant_crystal_shard.png");
    }

    @Override
    public void method_3936(NullifierArrowEntity bolt, float yaw, float tickDelta, class_4587 matrices,
                            class_4597 vertices, int light) {
        class_4588 out = vertices.getBuffer(class_1921.method_23593());
        // After normalizing, the squared length is about 1 for a moving bolt and 0 for a still
        // one. Anything below 0.5 therefore falls back to pointing along +z, so the shapes still
        // have an axis.
        class_243 d = bolt.method_18798().method_1029();
        if (d.method_1027() < 0.5) {
            d = new class_243(0.0, 0.0, 1.0);
        }
        // Age in ticks plus the partial tick, so the ring angles advance smoothly between ticks.
        double time = bolt.field_6012 + tickDelta;

        // Both beams start behind the bolt and end slightly ahead: the 0.13-wide one spans -1.35
        // to 0.2 along the direction, and the 0.035-wide one spans -0.80 to 0.25.
        EnergyGeometry.beam(matrices, out, d.method_1021(-1.35), d.method_1021(0.2), 0.13, 0x306844FF);
        EnergyGeometry.beam(matrices, out, d.method_1021(-0.80), d.method_1021(0.25), 0.035, 0xE47BF4FF);
        // The outer ring sits at the bolt's origin and its angle grows by 0.30 per tick. The
        // smaller ring sits 0.30 back and its angle grows by -0.40 per tick, so the two rings turn
        // opposite ways.
        EnergyGeometry.ring(matrices, out, class_243.field_1353, d, 0.18, 0.045, time * 0.30, 0xD99555FF);
        EnergyGeometry.ring(matrices, out, d.method_1021(-0.30), d, 0.12, 0.025, -time * 0.40,
                0xAD58CFFF);
        super.method_3936(bolt, yaw, tickDelta, matrices, vertices, light);
    }
}
