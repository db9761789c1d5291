/*
 * Keeps eligible equipped gear that a player has tagged as their own from dropping when they die
 * in the ZERO_NETWORK dimension, and hands it back later for energy. registerEquipped writes the
 * owner's UUID onto each eligible equipped stack. The death hook moves tagged stacks into the
 * shared RecoveryState. tryRecover returns them one at a time, taking a per-item energy cost from
 * a portal controller.
 */
package ru.jalneren.quantumrift.recovery;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1766;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import ru.jalneren.quantumrift.block.DigitalPortalControllerBlockEntity;
import ru.jalneren.quantumrift.item.ResonantArmorItem;
import ru.jalneren.quantumrift.world.ModDimensions;

public final class RecoveryEvents {
	private static final String INSURED_OWNER = "QuantumRiftInsuredOwner";
	/**
	 * The six slots scanned both when tagging and at death; anything held outside them is never
	 * tagged or kept.
	 */
	private static final List<class_1304> SLOTS = List.of(
		class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166,
		class_1304.field_6173, class_1304.field_6171
	);

	private RecoveryEvents() {}

	public static void initialize() {
		// Always returns true, so death still happens. Only the matching stacks are taken out
		// before anything drops.
		ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
			if (!(entity instanceof class_3222 player)
				|| !player.method_37908().method_27983().equals(ModDimensions.ZERO_NETWORK)) return true;

			// Insured gear is moved into storage instead of dropping on death
			RecoveryState state = RecoveryState.get(player.method_5682().method_30002());
			for (class_1304 slot : SLOTS) {
				class_1799 stack = player.method_6118(slot);
				if (isInsuredFor(stack, player) && isEligible(stack)) {
					// A copy is stored and the slot then set empty, so the item is not also
					// dropped with the rest.
					class_1799 original = stack.method_7972();
					player.method_5673(slot, class_1799.field_8037);
					state.add(player.method_5667(), original);
				}
			}
			return true;
		});
	}

	/**
	 * Stamps the player's UUID on each eligible stack in SLOTS, replacing any earlier owner, and
	 * returns how many were stamped (0 to 6).
	 */
	public static int registerEquipped(class_3222 player) {
		int count = 0;
		for (class_1304 slot : SLOTS) {
			class_1799 stack = player.method_6118(slot);
			if (!isEligible(stack)) continue;
			stack.method_7948().method_25927(INSURED_OWNER, player.method_5667());
			count++;
		}
		return count;
	}

	/**
	 * Returns false only when nothing is stored. Out-of-space and out-of-energy both message the
	 * player and return true with the stack left in storage.
	 */
	public static boolean tryRecover(class_3222 player, DigitalPortalControllerBlockEntity controller) {
		RecoveryState state = RecoveryState.get(player.method_5682().method_30002());
		List<class_1799> stored = state.get(player.method_5667());
		if (stored.isEmpty()) return false;

		// Only the oldest stored stack is handled per call, so several items take several calls.
		class_1799 stack = stored.get(0);
		long cost = recoveryCost(stack);
		// Space is checked before energy is taken, so a full inventory never costs energy.
		if (!canReceive(player, stack)) {
			player.method_7353(class_2561.method_43471("message.ozzz_quantum_rift.recovery_inventory_full"), true);
			return true;
		}
		if (!controller.consume(cost)) {
			player.method_7353(class_2561.method_43469("message.ozzz_quantum_rift.recovery_no_energy", cost), true);
			return true;
		}

		// The owner tag is cleared before handing the item back, so it must be registered again to
		// be kept on a later death.
		stack.method_7948().method_10551(INSURED_OWNER);
		give(player, stack.method_7972());
		state.remove(player.method_5667(), stack);
		player.method_7353(class_2561.method_43469("message.ozzz_quantum_rift.recovery_complete", stack.method_7964(), cost), true);
		return true;
	}

	private static boolean isEligible(class_1799 stack) {
		if (stack.method_7960()) return false;
		return stack.method_7909() instanceof class_1738
			|| stack.method_7909() instanceof class_1829
			|| stack.method_7909() instanceof class_1753
			|| stack.method_7909() instanceof class_1764
			|| stack.method_7909() instanceof class_1835
			|| stack.method_7909() instanceof class_1766;
	}

	/**
	 * Needs both the owner key and an exact UUID match. Stacks tagged by another player are left
	 * to drop.
	 */
	private static boolean isInsuredFor(class_1799 stack, class_3222 player) {
		return stack.method_7985() && stack.method_7969().method_25928(INSURED_OWNER)
			&& player.method_5667().equals(stack.method_7969().method_25926(INSURED_OWNER));
	}

	/**
	 * ResonantArmorItem costs 3,000,000 at shield tier 2 or above and 1,000,000 below. A
	 * "techreborn" item whose path starts with "quantum_" costs 250,000. A "gobber2" item whose
	 * path contains "dragon" costs 1,500,000. Everything else costs 500,000.
	 */
	private static long recoveryCost(class_1799 stack) {
		if (stack.method_7909() instanceof ResonantArmorItem armor) {
			return armor.shieldTier() >= 2 ? 3_000_000L : 1_000_000L;
		}
		class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
		if (id.method_12836().equals("techreborn") && id.method_12832().startsWith("quantum_"))
			return 250_000L;
		if (id.method_12836().equals("gobber2") && id.method_12832().contains("dragon"))
			return 1_500_000L;
		return 500_000L;
	}

	/**
	 * Armor whose own slot is empty can always be received. Otherwise a free inventory slot is
	 * needed.
	 */
	private static boolean canReceive(class_3222 player, class_1799 stack) {
		if (stack.method_7909() instanceof class_1738 armor)
			if (player.method_6118(armor.method_7685()).method_7960()) return true;
		return player.method_31548().method_7376() >= 0;
	}

	/**
	 * Matches canReceive: armor goes straight into its empty slot, and anything else goes into the
	 * inventory.
	 */
	private static void give(class_3222 player, class_1799 stack) {
		if (stack.method_7909() instanceof class_1738 armor && player.method_6118(armor.method_7685()).method_7960())
			player.method_5673(armor.method_7685(), stack);
		else
			player.method_31548().method_7394(stack);
	}
}
