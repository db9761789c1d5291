/*
 * Paints a charge gauge on the four side faces of an energy core: a dark panel with four bars
 * whose fill height follows the stored-energy fraction. Each face is drawn by rotating the matrix
 * a quarter turn about the block's vertical centre line. The same set of flat quads is then drawn
 * just in front of that face.
 */
package ru.jalneren.quantumrift.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import ru.jalneren.quantumrift.block.EnergyCoreBlockEntity;
import ru.jalneren.quantumrift.energy.EnergyGauge;

@Environment(EnvType.CLIENT)
public final class EnergyCoreRenderer implements class_827<EnergyCoreBlockEntity> {
    public EnergyCoreRenderer(class_5614.class_5615 context) {}

    @Override
    public void method_3569(
            EnergyCoreBlockEntity core,
            float delta,
            class_4587 matrices,
            class_4597 consumers,
            int light,
            int overlay
    ) {
        // The fill height scales linearly with charge, and when charge is 0 the fill quads are
        // skipped.
        float charge = EnergyGauge.fraction(core.getEnergy(), core.getCapacity());
        class_4588 out = consumers.getBuffer(class_1921.method_49042());
        // Draw the gauge panel on each of the four side faces
        for (int face = 0; face < 4; face++) {
            matrices.method_22903();
            matrices.method_22904(0.5D, 0D, 0.5D);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(face * 90));
            matrices.method_22904(-0.5D, 0D, -0.5D);
            // Quads lie slightly outside the face plane at z = 0, and each later layer sits 0.001
            // further out so that panel, frame, slot and fill don't flicker against each other.
            quad(matrices, out, 2F / 16F, 3F / 16F, 14F / 16F, 13F / 16F, -0.001F, 0xFF101D29);
            for (int bar = 0; bar < 4; bar++) {
                // Bars start at 10/64 and step by 12/64, so bar 3 begins at 46/64; each frame is
                // 1/64 wider on both sides than its 8/64-wide slot.
                float x = (10 + bar * 12) / 64.0F;
                quad(matrices, out, x - 1F / 64F, 15F / 64F, x + 9F / 64F, 49F / 64F, -0.002F, 0xFF597581);
                quad(matrices, out, x, 16F / 64F, x + 8F / 64F, 48F / 64F, -0.003F, 0xFF091C29);
                if (charge > 0F) {
                    // The fill rises from 17/64 by up to 30/64, so a half charge reaches 32/64.
                    float top = 17F / 64F + 30F / 64F * charge;
                    quad(matrices, out, x, 17F / 64F, x + 8F / 64F, top, -0.004F, 0xFF22ADCF);
                    quad(matrices, out, x + 2F / 64F, 17F / 64F, x + 5F / 64F, top, -0.005F, 0xFF8AF5FF);
                }
            }
            matrices.method_22909();
        }
    }

    private static void quad(
            class_4587 matrices,
            class_4588 out,
            float x,
            float y,
            float right,
            float top,
            float z,
            int color
    ) {
        vertex(matrices, out, x, y, z, color);
        vertex(matrices, out, x, top, z, color);
        vertex(matrices, out, right, top, z, color);
        vertex(matrices, out, right, y, z, color);
    }

    private static void vertex(class_4587 matrices, class_4588 out, float x, float y, float z, int c) {
        // Only the low 24 bits are read as RGB and alpha is fixed at 255, so the top byte of the
        // colour constants has no effect here.
        out.method_22918(matrices.method_23760().method_23761(), x, y, z)
                .method_1336((c >> 16) & 255, (c >> 8) & 255, c & 255, 255)
                .method_1344();
    }
}
