/*
 * Grants two mod advancements on the server. The final one is granted once every other displayed
 * advancement in the mod namespace is complete. Advancement changes, joins and successful data
 * pack reloads add player UUIDs to a shared pending set, and at the end of each server tick that
 * set is drained and each player in it who is still online is checked. The deviant one is granted
 * to every player who witnesses one NullifierEntity kill another.
 */
package ru.jalneren.quantumrift;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2985;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

import ru.jalneren.quantumrift.entity.NullifierEntity;

public final class CompletionAchievements {
    public static final String FINAL = "singularity_reached";
    public static final String DEVIANT = "deviant_found";
    /**
     * Shared by every handler below; being a set, a player queued several times in one tick is
     * checked once. Cleared when the server stops.
     */
    private static final Set<UUID> pending = new HashSet<>();

    private CompletionAchievements() {
    }

    public static void changed(class_3222 player, class_8779 entry) {
        // Changes to the final advancement itself are ignored, so granting it never queues the
        // player again.
        if (player == null || !entry.comp_1919().method_12836().equals(QuantumRiftMod.MOD_ID) || entry.comp_1919().equals(QuantumRiftMod.id(FINAL))) return;
        pending.add(player.method_5667());
    }

    public static boolean qualifiesWitness(class_3222 player, class_1309 victim, class_1282 source) {
        // A witness is alive, not a spectator, in the victim's world, able to see it and within 32
        // blocks, since the distance is compared with 32 squared, 1024.
        return victim instanceof NullifierEntity && source.method_5529() instanceof NullifierEntity killer
                && killer != victim && player.method_5805() && !player.method_7325()
                && player.method_37908() == victim.method_37908()
                && player.method_5858(victim) <= 32d * 32d && player.method_6057(victim);
    }

    public static void onDeath(class_1309 victim, class_1282 source) {
        // Repeats the victim and killer checks once before scanning players, so ordinary deaths
        // cost no loop; a Nullifier killing itself does not count.
        if (!(victim.method_37908() instanceof class_3218 world) || !(victim instanceof NullifierEntity)
                || !(source.method_5529() instanceof NullifierEntity) || source.method_5529() == victim) return;
        for (class_3222 player : world.method_18456()) {
            if (qualifiesWitness(player, victim, source)) Progression.grant(player, DEVIANT);
        }
    }

    public static List<class_8779> prerequisites(class_3222 player) {
        return player.method_5682().method_3851().method_12893().stream()
                .filter(e -> e.comp_1919().method_12836().equals(QuantumRiftMod.MOD_ID)
                        && !e.comp_1919().equals(QuantumRiftMod.id(FINAL)) && e.comp_1920().comp_1913().isPresent())
                .toList();
    }

    public static void checkCompletion(class_3222 player) {
        class_2985 tracker = player.method_14236();
        class_8779 finalEntry = player.method_5682().method_3851().method_12896(QuantumRiftMod.id(FINAL));
        // Stops early if the final advancement isn't loaded or is already done.
        if (finalEntry == null || tracker.method_12882(finalEntry).method_740()) return;
        List<class_8779> required = prerequisites(player);
        // With no prerequisites loaded, the final advancement is never granted.
        if (required.isEmpty()) return;
        for (class_8779 e : required) if (!tracker.method_12882(e).method_740()) return;
        Progression.grant(player, FINAL);
    }

    public static void initialize() {
        ServerLivingEntityEvents.AFTER_DEATH.register(CompletionAchievements::onDeath);
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> pending.add(handler.field_14140.method_5667()));
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, manager, success) -> {
            if (!success) return;
            for (class_3222 player : server.method_3760().method_14571()) pending.add(player.method_5667());
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> pending.clear());
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (pending.isEmpty()) return;
            // Copying and clearing before the loop means anything queued during the checks waits
            // for the next tick instead of changing the set being iterated.
            List<UUID> batch = new ArrayList<>(pending);
            pending.clear();
            for (UUID id : batch) {
                class_3222 player = server.method_3760().method_14602(id);
                // Players who left after being queued come back null and are dropped.
                if (player != null) checkCompletion(player);
            }
        });
    }
}
