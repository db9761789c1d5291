/*
 * Draws energy effects over a resonance assembler whose boolean block-state property is set. For
 * each horizontal neighbour two blocks away that holds a resonance injector, it runs a two-layer
 * beam from that injector to a point just above the assembler and slides three rings along the
 * beam. It then adds two spinning rings at that point. All geometry comes from EnergyGeometry and
 * is animated by world time plus the partial tick.
 */
package ru.jalneren.quantumrift.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2741;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.block.ResonanceAssemblerBlockEntity;

@Environment(EnvType.CLIENT)
public final class AssemblerEnergyRenderer implements class_827<ResonanceAssemblerBlockEntity> {
    public AssemblerEnergyRenderer(class_5614.class_5615 context) {}

    /**
     * Returning true lets the renderer draw outside the block's own bounds, which the beams need
     * because they start two blocks away.
     */
    @Override
    public boolean method_3563(ResonanceAssemblerBlockEntity entity) {
        return true;
    }

    /**
     * Keeps the effect visible from up to 64 blocks.
     */
    @Override
    public int method_33893() {
        return 64;
    }

    @Override
    public void method_3569(
            ResonanceAssemblerBlockEntity entity,
            float delta,
            class_4587 matrices,
            class_4597 vertices,
            int light,
            int overlay
    ) {
        class_1937 world = entity.method_10997();
        if (world == null || !entity.method_11010().method_11654(class_2741.field_12548)) {
            return;
        }
        class_4588 out = vertices.getBuffer(class_1921.method_23593());
        double time = world.method_8510() + delta;
        class_243 center = new class_243(0.5D, 1.05D, 0.5D);
        for (class_2350 d : class_2350.class_2353.field_11062) {
            // Only injectors placed two blocks away feed the assembler
            if (!world.method_8320(entity.method_11016().method_10079(d, 2)).method_27852(ModContent.RESONANCE_INJECTOR)) {
                continue;
            }
            // Coordinates are relative to the assembler's corner, so the start sits over the
            // injector's centre; a direction with x offset 1 gives (2.5, 0.9, 0.5).
            class_243 start = new class_243(0.5D + d.method_10148() * 2.0D, 0.9D, 0.5D + d.method_10165() * 2.0D);
            EnergyGeometry.beam(matrices, out, start, center, 0.075D, 0x283DAFFF);
            EnergyGeometry.beam(matrices, out, start, center, 0.018D, 0xCD65EDFF);
            for (int i = 0; i < 3; i++) {
                // Each pulse travels from injector to centre every 24 ticks, and the three are
                // spaced a third apart; at time 12 the phases are 0.5, 0.833 and 0.167.
                double phase = ((time / 24.0D) + i / 3.0D) % 1.0D;
                class_243 pulse = start.method_35590(center, phase);
                EnergyGeometry.ring(matrices, out, pulse, center.method_1020(start), 0.11D, 0.025D, time * 0.10D, 0xBEAA62FF);
            }
        }
        EnergyGeometry.ring(matrices, out, center, new class_243(0D, 1D, 0D), 0.29D, 0.018D, time * 0.08D, 0xD16ADFFF);
        EnergyGeometry.ring(matrices, out, center, new class_243(Math.cos(time * 0.03D), 0.5D, Math.sin(time * 0.03D)),
                0.22D, 0.014D, -time * 0.10D, 0xB5BC62FF);
    }
}
