/*
 * Client side of the flight burst. A key press sends an empty request packet, and the server's
 * status packets (state code, active ticks, cooldown ticks) are copied into static fields. Each
 * client tick counts those timers down locally and ages the last status. After 40 ticks without a
 * packet the status counts as stale, which hides the HUD line and makes active() false. active()
 * also drives the looping engine sound. Disconnecting, or having no player or world, clears
 * everything and stops the sound.
 */
package ru.jalneren.quantumrift.client;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import ru.jalneren.quantumrift.QuantumRiftMod;

@Environment(EnvType.CLIENT)
public final class FlightBurstInput {
    private static class_304 key;
    /**
     * State code from the server. 0 hides the HUD and 2 means the burst is running. The HUD switch
     * maps 1 and 3 to 6 to other labels and any other value to "fly".
     */
    private static int state;
    private static int active;
    private static int cooldown;
    /**
     * Ticks since the last status packet; each packet sets it back to 0.
     */
    private static int stale;
    private static boolean held;

    public static boolean active() {
        return state == 2 && active > 0 && stale < 40;
    }

    public static void initialize() {
        key = KeyBindingHelper.registerKeyBinding(new class_304("key.ozzz_quantum_rift.flight_burst",
            class_3675.class_307.field_1668, 82, "category.ozzz_quantum_rift"));
        ClientPlayNetworking.registerGlobalReceiver(QuantumRiftMod.id("flight_burst_status"), (client, handler, buf, sender) -> {
            int s = buf.readUnsignedByte();
            int a = buf.method_10816();
            int c = buf.method_10816();
            // The packet is read in the receiver, but the fields are written on the client thread
            // through execute. This keeps them consistent with the tick and render callbacks.
            client.execute(() -> {
                state = s;
                active = a;
                cooldown = c;
                stale = 0;
            });
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> reset());
        ClientTickEvents.END_CLIENT_TICK.register(c -> {
            if (c.field_1724 == null || c.field_1687 == null) {
                reset();
                return;
            }
            stale++;
            if (active > 0) active--;
            if (cooldown > 0) cooldown--;
            boolean request = false;
            // Drains every queued press, so several presses in one tick become a single request.
            while (key.method_1436()) {
                request = true;
            }
            // held holds the key state from the end of the previous tick, so a press while the key
            // was already down sends nothing. No request goes out while a screen is open or while
            // the server has no receiver for the channel.
            if (request && !held && c.field_1755 == null && ClientPlayNetworking.canSend(QuantumRiftMod.id("flight_burst"))) {
                ClientPlayNetworking.send(QuantumRiftMod.id("flight_burst"), PacketByteBufs.create());
            }
            held = key.method_1434();
            // The sound runs only while the burst is active and the player is flying.
            FlightEngineSound.update(active() && c.field_1724.method_31549().field_7479);
        });
        HudRenderCallback.EVENT.register((draw, delta) -> {
            class_310 c = class_310.method_1551();
            // Skipped when the HUD is hidden, when no status has arrived, or when the last packet
            // is 40 or more ticks old.
            if (c.field_1724 == null || c.field_1690.field_1842 || state == 0 || stale >= 40) return;
            String status = switch (state) {
                case 1 -> "ready";
                case 2 -> "active";
                case 3 -> "cooldown";
                case 4 -> "blocked";
                case 5 -> "set";
                case 6 -> "charge";
                default -> "fly";
            };
            class_2561 text = class_2561.method_43469("hud.ozzz_quantum_rift.burst." + status,
                state == 2 || state == 3 ? String.format(Locale.ROOT, "%.1f", (state == 2 ? active : cooldown) / 20f) : key.method_16007());
            int x = 8, y = draw.method_51443() - 58;
            // The background pads the text by 3 pixels on each side and is 15 pixels tall.
            draw.method_25294(x - 3, y - 3, x + c.field_1772.method_27525(text) + 3, y + 12, 0xB00B1018);
            draw.method_27535(c.field_1772, text, x, y, state == 1 ? 0xFF70FFD2 : state == 2 ? 0xFF32DFFF : 0xFFD8DDE8);
        });
    }

    private static void reset() {
        state = active = cooldown = stale = 0;
        held = false;
        FlightEngineSound.update(false);
    }
}
