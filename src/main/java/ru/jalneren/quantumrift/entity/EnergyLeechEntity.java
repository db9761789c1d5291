/*
 * A hostile mob with its own attributes and sounds that runs rift detection enforcement both
 * before and after each parent tick and reports its spawn reason to population control. When a
 * melee attack lands on a player, it takes up to 20000 energy from each energy-storing armor piece
 * and, for server players, drains up to 5 shield. It then heals from the total drained and shows
 * particles and a sound on server worlds.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.shield.ResonantShieldSystem;
import ru.jalneren.quantumrift.world.RiftDetection;
import ru.jalneren.quantumrift.world.ZeroNetworkPopulationControl;

import team.reborn.energy.api.base.SimpleEnergyItem;

public final class EnergyLeechEntity extends class_1642 {
	public EnergyLeechEntity(class_1299<? extends class_1642> type, class_1937 world) {
		super(type, world);
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1642.method_26940().method_26868(class_5134.field_23716, 48.0)
				.method_26868(class_5134.field_23721, 7.0).method_26868(class_5134.field_23719, 0.31)
				.method_26868(class_5134.field_23717, 16.0);
	}

	@Override
	public void method_5773() {
		// Calling enforce on both sides of the parent tick applies it to the state before the tick
		// and again to any change the tick made.
		RiftDetection.enforce(this, 16.0);
		super.method_5773();
		RiftDetection.enforce(this, 16.0);
	}

	@Override
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason,
			class_1315 entityData, class_2487 entityNbt) {
		class_1315 result = super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
		// Spawn marking runs after parent initialization, and the parent's result is passed
		// through unchanged.
		ZeroNetworkPopulationControl.markSpawn(this, spawnReason);
		return result;
	}

	@Override
	protected class_3414 method_5994() {
		return ModContent.ENERGY_LEECH_AMBIENT;
	}

	@Override
	protected class_3414 method_6011(class_1282 source) {
		return ModContent.ENERGY_LEECH_HURT;
	}

	@Override
	protected class_3414 method_6002() {
		return ModContent.ENERGY_LEECH_DEATH;
	}

	@Override
	public boolean method_6121(class_1297 target) {
		boolean hit = super.method_6121(target);
		// A miss or a non-player target returns the parent's result with no draining.
		if (!hit || !(target instanceof class_1657 player)) {
			return hit;
		}

		long drained = 0L;
		for (class_1799 armor : player.method_5661()) {
			if (!(armor.method_7909() instanceof SimpleEnergyItem energyItem)) {
				continue;
			}

			// Each piece loses at most 20000: a piece holding 35000 drops to 15000, and one
			// holding 8000 drops to 0.
			long amount = Math.min(20000L, energyItem.getStoredEnergy(armor));
			if (amount <= 0L) {
				continue;
			}

			energyItem.setStoredEnergy(armor, energyItem.getStoredEnergy(armor) - amount);
			drained += amount;
		}

		float shieldDrained = player instanceof class_3222 serverPlayer
				? ResonantShieldSystem.drainShield(serverPlayer, 5f) : 0f;

		if (drained > 0L || shieldDrained > 0f) {
			// Healing is drained / 10000 plus the shield drained times 0.15, capped at 12.
			// Example: two pieces at 20000 each give 4, plus 5 shield gives 0.75, so the heal is
			// 4.75.
			this.method_6025(Math.min(12f, drained / 10000f + shieldDrained * 0.15f));
			// Particles and sound are sent only from a server world; healing has already happened
			// either way.
			if (this.method_37908() instanceof class_3218 serverWorld) {
				serverWorld.method_14199(class_2398.field_29644, player.method_23317(),
						player.method_23323(0.55), player.method_23321(), 18, 0.35, 0.55, 0.35, 0.08);
				serverWorld.method_14199(class_2398.field_22246, this.method_23317(),
						this.method_23323(0.6), this.method_23321(), 8, 0.2, 0.35, 0.2, 0.03);
				serverWorld.method_8396(null, player.method_24515(), class_3417.field_19344,
						class_3419.field_15251, 0.9f, 1.55f);
			}
		}

		return hit;
	}
}
