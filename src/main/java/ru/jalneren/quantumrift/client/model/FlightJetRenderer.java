/*
 * Draws twin downward-angled exhaust jets behind players the server reports as flying with jets.
 * Each flight_jets packet carries an entity id, and the map records the client world tick when
 * that id last arrived. The render callback drops ids not refreshed within 6 ticks, so jets last
 * only while packets keep coming. lastWorld ties the map to one client world: the packet handler
 * and the renderer both clear the map when the world changes, and a disconnect clears it too.
 */
package ru.jalneren.quantumrift.client.model;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4588;
import net.minecraft.class_638;

import ru.jalneren.quantumrift.QuantumRiftMod;

@Environment(EnvType.CLIENT)
public final class FlightJetRenderer {
    /**
     * Maps an entity id to the world tick of its latest packet.
     */
    private static final Map<Integer, Long> active = new HashMap<>();
    private static class_638 lastWorld;

    public static void initialize() {
        ClientPlayNetworking.registerGlobalReceiver(QuantumRiftMod.id("flight_jets"), (client, handler, buf, sender) -> {
            int id = buf.method_10816();
            // Only the id is read on the receiving thread; map changes are deferred to the client
            // thread, where the render callback also reads the map.
            client.execute(() -> {
                if (lastWorld != client.field_1687) {
                    active.clear();
                    lastWorld = client.field_1687;
                }
                // At most 128 ids are tracked. A known id can always refresh, but new ids are
                // ignored while the map is full.
                if (client.field_1687 != null && (active.size() < 128 || active.containsKey(id))) {
                    active.put(id, client.field_1687.method_8510());
                }
            });
        });
        ClientPlayConnectionEvents.DISCONNECT.register((h, c) -> {
            active.clear();
            lastWorld = null;
        });
        WorldRenderEvents.AFTER_ENTITIES.register(ctx -> {
            if (lastWorld != ctx.world()) {
                active.clear();
                lastWorld = ctx.world();
            }
            long now = ctx.world().method_8510();
            active.values().removeIf(time -> now - time > 6L || now < time);
            if (ctx.consumers() == null) return;
            class_4588 out = ctx.consumers().getBuffer(class_1921.method_23593());
            for (int id : active.keySet()) {
                if (!(ctx.world().method_8469(id) instanceof class_1657 player)) continue;
                // The local player's own jets show only while flying and not in first person
                if (!player.method_5805() || (player == class_310.method_1551().field_1724 && !player.method_31549().field_7479)
                        || (player == class_310.method_1551().field_1724
                        && class_310.method_1551().field_1690.method_31044().method_31034())) {
                    continue;
                }
                double yaw = Math.toRadians(class_3532.method_17821(
                        ctx.tickDelta(), player.field_6220, player.field_6283));
                // back points opposite the body's facing, and side is perpendicular to it in the
                // horizontal plane.
                class_243 back = new class_243(Math.sin(yaw), 0D, -Math.cos(yaw));
                class_243 side = new class_243(Math.cos(yaw), 0D, Math.sin(yaw));
                // The origin is camera-relative, 1.2 blocks up and 0.4 behind the interpolated
                // position.
                class_243 origin = player.method_30950(ctx.tickDelta()).method_1020(ctx.camera().method_19326())
                        .method_1031(0D, 1.2D, 0D).method_1019(back.method_1021(0.40D));
                class_243 direction = back.method_1021(0.70D).method_1031(0D, -0.65D, 0D).method_1029();
                // Jet length wobbles between 0.8 and 1.0.
                double length = 0.9D + 0.1D * Math.sin((now + ctx.tickDelta()) * 1.7D);
                for (int sign : new int[]{-1, 1}) {
                    class_243 start = origin.method_1019(side.method_1021(sign * 0.22D));
                    // Each jet has six segments whose radius tapers from 0.085 at the base to
                    // about 0.014 at the last one, with a thinner bright core inside.
                    for (int segment = 0; segment < 6; segment++) {
                        double a = segment / 6D;
                        double b = (segment + 1) / 6D;
                        EnergyGeometry.beam(ctx.matrixStack(), out, start.method_1019(direction.method_1021(a * length)),
                                start.method_1019(direction.method_1021(b * length)), 0.085D * (1D - a), 0x904ABDFF);
                        EnergyGeometry.beam(ctx.matrixStack(), out, start.method_1019(direction.method_1021(a * length)),
                                start.method_1019(direction.method_1021(b * length)), 0.035D * (1D - a), 0xD09BFFFF);
                    }
                }
            }
        });
    }
}
