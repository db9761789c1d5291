/*
 * Hits go into one static list, skipping creative and spectator players, and the end-of-tick hook
 * resolves them. The hook works on a snapshot and clears the list first, so hits added while
 * stealing wait for the next tick. A hit steals only if both entities are alive, the player is not
 * removed and they share a world. A stopped server clears the list so no entity references outlive
 * it.
 */
package ru.jalneren.quantumrift.entity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

/** Defers leech drain hits and resolves them at the end of the server tick. */
public final class LifeDrainQueue {
	private LifeDrainQueue() {
	}

	private record Hit(EnergyLeechEntity leech, class_3222 player) {
	}

	private static final List<Hit> HITS = new ArrayList<>();

	public static void enqueue(EnergyLeechEntity leech, class_3222 player) {
		if (!player.method_7337() && !player.method_7325()) {
			HITS.add(new Hit(leech, player));
		}
	}

	public static void initialize() {
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Copying before clearing lets steal enqueue new hits without changing the list being
			// looped over.
			List<Hit> pending = List.copyOf(HITS);
			HITS.clear();
			for (Hit hit : pending) {
				if (hit.player.method_5805() && !hit.player.method_31481() && hit.leech.method_5805()
						&& hit.leech.method_37908() == hit.player.method_37908()) {
					RiftCombat.steal(hit.leech, hit.player);
				}
			}
		});
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> HITS.clear());
	}
}
