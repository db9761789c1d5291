package ru.jalneren.quantumrift.block;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Lit state and working sound of the machines, called from their server tickers every tick.
 */
public final class MachineEffects {
    /** Ticks between two plays of a working sound. */
    private static final int SOUND_PERIOD = 40;

    private MachineEffects() {}

    public static void update(class_1937 world, class_2338 pos, boolean active, class_3414 sound) { update(world, pos, active, sound, false); }

    public static void update(class_1937 world, class_2338 pos, boolean active, class_3414 sound, boolean muted) {
        class_2680 state = world.method_8320(pos);
        // Only blocks with LIT are switched (the energy core has none), and only on a change, so an
        // unchanged tick sends no block update.
        if (state.method_28498(class_2741.field_12548) && state.method_11654(class_2741.field_12548) != active) world.method_8652(pos, state.method_11657(class_2741.field_12548, active), 3);
        // Timed by world time, so every working machine plays on the same ticks.
        if (active && !muted && world.method_8510() % SOUND_PERIOD == 0) world.method_8396(null, pos, sound, class_3419.field_15245, 0.6F, 1.0F);
    }
}
