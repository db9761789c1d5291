/*
 * Keeps a short list of impact points and draws each one as two expanding, fading rings after
 * entities render. add stamps a point with the client world's current tick. The callback
 * registered by initialize prunes entries older than 10 ticks and draws the rest relative to the
 * camera. The list is static state shared by add, clear and that callback.
 */
package ru.jalneren.quantumrift.client.model;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public final class EnergyImpactRenderer {
    @Environment(EnvType.CLIENT)
    private record Impact(class_243 pos, long tick) {}

    private static final List<Impact> impacts = new ArrayList<>();

    public static void add(class_243 pos) {
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) return;
        // The list is capped at 64 entries, and the oldest is evicted first.
        if (impacts.size() >= 64) {
            impacts.remove(0);
        }
        impacts.add(new Impact(pos, world.method_8510()));
    }

    public static void clear() {
        impacts.clear();
    }

    public static void initialize() {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            double now = context.world().method_8510() + context.tickDelta();
            // Impacts fade out over 10 ticks; stale ones from another world are dropped too
            impacts.removeIf(i -> now - i.tick > 10.0D || now < i.tick);
            if (context.consumers() == null) return;
            class_4588 out = context.consumers().getBuffer(class_1921.method_23593());
            class_4587 matrices = context.matrixStack();
            class_243 camera = context.camera().method_19326();
            for (Impact hit : impacts) {
                // progress runs from 0 to 1 over the lifetime. Alpha falls from 210 to 0 (105 at
                // progress 0.5), while the horizontal ring's radius grows from 0.05 to 0.75.
                double progress = (now - hit.tick) / 10.0D;
                int color = ((int) ((1D - progress) * 210D) << 24) | 0x975CFF;
                class_243 center = hit.pos.method_1020(camera);
                EnergyGeometry.ring(matrices, out, center, new class_243(0D, 1D, 0D),
                        0.05D + progress * 0.70D, 0.025D, progress * 2.0D, color);
                EnergyGeometry.ring(matrices, out, center, new class_243(1D, 0D, 0D),
                        0.05D + progress * 0.50D, 0.018D, -progress * 2.0D, (color & ~0xFFFFFF) | 0x59DDFF);
            }
        });
    }
}
