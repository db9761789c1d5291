/*
 * Registers an end-of-server-tick hook that charges the inventories of players who pass the two
 * state checks. Each battery that holds energy and is not in mode 0 spends up to its TRANSFER
 * budget on other energy items in the slots its mode allows. Each move runs in its own outer
 * transaction, which is committed only when the amount extracted equals the amount inserted.
 */
package ru.jalneren.quantumrift.energy;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import ru.jalneren.quantumrift.item.PocketBatteryItem;

import team.reborn.energy.api.EnergyStorage;

public final class PocketCharging {
	public static void initialize() {
		ServerTickEvents.END_SERVER_TICK.register(server -> server.method_3760().method_14571().forEach(player -> {
			if (player.method_5805() && !player.method_7325()) {
				charge(player);
			}
		}));
	}

	public static void charge(class_1657 player) {
		class_1661 inv = player.method_31548();
		InventoryStorage slots = InventoryStorage.of(inv, null);
		for (int source = 0; source < inv.method_5439(); source++) {
			class_1799 battery = inv.method_5438(source);
			if (!(battery.method_7909() instanceof PocketBatteryItem item) || item.getStoredEnergy(battery) <= 0L) {
				continue;
			}

			// 0 = off, 1 = selected hotbar slot and offhand, 2 = armor slots
			int mode = PocketBatteryItem.mode(battery);
			if (mode == 0) {
				continue;
			}

			long budget = PocketBatteryItem.TRANSFER;
			for (int step = 0; step < inv.method_5439() && budget > 0L; step++) {
				// The start slot moves with the player's tick counter, so a short budget favours
				// different slots on later ticks. Example: with 41 slots and a counter of 100, the
				// walk starts at slot 18, runs to 40 and wraps round to 17, visiting each slot
				// once.
				int target = Math.floorMod(player.field_6012 + step, inv.method_5439());
				if (mode == 1
						&& target != inv.field_7545 && target != 40) {
					continue;
				}

				// A mode value other than 0, 1 or 2 passes both filters and lets any slot be a
				// target.
				if (mode == 2 && (target < 36 || target > 39)) {
					continue;
				}

				class_1799 stack = inv.method_5438(target);
				// Batteries never charge other batteries, which also keeps the source slot from
				// being its own target.
				if (stack.method_7960() || stack.method_7909() instanceof PocketBatteryItem) {
					continue;
				}

				EnergyStorage from = ContainerItemContext.ofSingleSlot(slots.getSlot(source)).find(EnergyStorage.ITEM);
				EnergyStorage to = ContainerItemContext.ofSingleSlot(slots.getSlot(target)).find(EnergyStorage.ITEM);
				if (from == null || to == null) {
					continue;
				}

				try (Transaction tx = Transaction.openOuter()) {
					// The offer is capped by both the remaining budget and the battery's charge.
					// Example: with a budget of 500 and a battery holding 300, a target that takes
					// 300 leaves a budget of 200. If extraction falls short, the transaction
					// closes uncommitted and both sides roll back.
					long accepted = to.insert(Math.min(budget, from.getAmount()), tx);
					if (accepted > 0L && from.extract(accepted, tx) == accepted) {
						tx.commit();
						budget -= accepted;
					}
				}
			}
		}
	}
}
