/*
 * Adds at most one minion per call, and only for a boss on a server world that currently has a
 * target. Minions are counted by a tag built from the boss's UUID. Each placement attempt picks a
 * random point 4 blocks from the boss and lowers it to the first block with a solid top face. The
 * first spot where the mob fits gets the tags, protection, initialization and the boss's target
 * before the mob is added to the world.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import ru.jalneren.quantumrift.world.ZeroNetworkPopulationControl;

/** Summons minions around a boss, capped by the number already alive for that boss. */
public final class BossReinforcements {
	public static void summon(class_1308 boss, class_1299<? extends class_1308> type, int limit) {
		if (boss.method_37908() instanceof class_3218 world && boss.method_5968() != null) {
			String tag = "rift_owner_" + boss.method_5667();
			int count = 0;
			for (class_1297 entity : world.method_27909()) {
				if (entity.method_5805() && entity.method_5864() == type && entity.method_5752().contains(tag)
						&& ++count >= limit) {
					return;
				}
			}

			for (int attempt = 0; attempt < 12; attempt++) {
				class_1308 mob = type.method_5883(world);
				// A failed creation ends the call instead of using up the remaining attempts.
				if (mob == null) {
					return;
				}

				double angle = world.field_9229.method_43058() * Math.PI * 2.0;
				class_243 pos = boss.method_19538().method_1031(Math.cos(angle) * 4.0, 0.0, Math.sin(angle) * 4.0);
				class_2338 feet = class_2338.method_49638(pos);
				while (feet.method_10264() > world.method_31607() + 1
						&& !world.method_8320(feet.method_10074()).method_26206(world, feet.method_10074(), class_2350.field_11036)) {
					feet = feet.method_10074();
				}

				// Sinking to one block above the world's bottom counts as a failed attempt: the
				// mob is discarded and the next angle is tried.
				if (feet.method_10264() <= world.method_31607() + 1) {
					mob.method_31472();
				} else {
					mob.method_5808(pos.field_1352, feet.method_10264(), pos.field_1350, 0f, 0f);
					// A spot where the mob does not fit is also discarded; after 12 failures
					// nothing spawns.
					if (!world.method_17892(mob)) {
						mob.method_31472();
					} else {
						mob.method_5780("rift_reinforcement");
						mob.method_5780(tag);
						ZeroNetworkPopulationControl.markProtected(mob);
						mob.method_5943(world, world.method_8404(mob.method_24515()), class_3730.field_16471, null, null);
						mob.method_5980(boss.method_5968());
						world.method_8649(mob);
						return;
					}
				}
			}
		}
	}
}
