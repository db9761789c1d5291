/*
 * Looping client sound for the flight engine, with at most one instance held in a static.
 * update(true) starts it if none is playing, and update(false) stops it and forgets it. The sound
 * also ends itself on any tick where the player is not flying or the burst is inactive. It clears
 * the static then, so a later update can start a fresh instance.
 */
package ru.jalneren.quantumrift.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_746;

import ru.jalneren.quantumrift.ModContent;

@Environment(EnvType.CLIENT)
public final class FlightEngineSound extends class_1101 {
    private static FlightEngineSound current;

    private FlightEngineSound() {
        super(ModContent.FLIGHT_ENGINE, class_3419.field_15248, class_5819.method_43047());
        // Plays relative to the listener, repeats with no delay at volume 0.55 and has no distance
        // attenuation.
        field_18936 = true;
        field_5446 = true;
        field_5451 = 0;
        field_5442 = 0.55f;
        field_5440 = class_1113.class_1114.field_5478;
    }

    public static void update(boolean active) {
        class_1144 manager = class_310.method_1551().method_1483();
        if (!active) {
            if (current != null) {
                manager.method_4870(current);
                current = null;
            }
            return;
        }
        // If an instance already exists nothing is queued, so repeated true calls from each client
        // tick never stack sounds.
        if (current == null) {
            current = new FlightEngineSound();
            manager.method_4873(current);
        }
    }

    @Override
    public void method_16896() {
        class_746 p = class_310.method_1551().field_1724;
        // Checked every sound tick, so the loop stops even if update(false) is never called.
        if (p == null || !p.method_31549().field_7479 || !FlightBurstInput.active()) {
            method_24876();
            current = null;
        }
    }
}
