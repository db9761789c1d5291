/*
 * A projectile with gravity off that is held at NullifierFlightRules.SPEED and removed server-side
 * after MAX_TICKS. On the server, hitting a living entity other than its owner deals damage of the
 * nullifier_bolt type, scaled from the arrow's damage value. Any block or entity impact moves it
 * to the hit point, sends that position to tracking players, plays a sound and removes it. Its
 * item is a resonant crystal shard stack.
 */
package ru.jalneren.quantumrift.entity;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.QuantumRiftMod;

public final class NullifierArrowEntity extends class_1667 implements class_3856 {
	/**
	 * The damage source looks this key up in the world's damage type registry, so a matching
	 * damage type must be registered there.
	 */
	public static final class_5321<class_8110> DAMAGE =
			class_5321.method_29179(class_7924.field_42534, QuantumRiftMod.id("nullifier_bolt"));

	public NullifierArrowEntity(class_1299<? extends class_1667> type, class_1937 world) {
		super(type, world);
		this.field_7572 = class_1665.class_1666.field_7592;
		this.method_5875(true);
	}

	@Override
	public class_1799 method_7495() {
		return new class_1799(ModContent.RESONANT_CRYSTAL_SHARD);
	}

	@Override
	public void method_5773() {
		this.method_5875(true);
		if (this.method_18798().method_1027() > 1.0e-4) {
			this.method_18799(this.method_18798().method_1029().method_1021(NullifierFlightRules.SPEED));
		}

		super.method_5773();
		if (!this.method_37908().field_9236 && this.field_6012 >= NullifierFlightRules.MAX_TICKS) {
			this.method_31472();
		}
	}

	private void impact() {
		if (this.method_37908() instanceof class_3218 world) {
			// The packet holds x, y and z as doubles in that order, and receivers must read them
			// in the same order.
			for (class_3222 player : PlayerLookup.tracking(this)) {
				class_2540 packet = PacketByteBufs.create();
				packet.method_52940(this.method_23317());
				packet.method_52940(this.method_23318());
				packet.method_52940(this.method_23321());
				ServerPlayNetworking.send(player, QuantumRiftMod.id("nullifier_impact"), packet);
			}
			world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
					class_3417.field_43154, class_3419.field_15251, 0.6f, 1.8f);
		}
	}

	@Override
	protected void method_24920(class_3965 hit) {
		// The position is set before impact so the packet and the sound use the hit point, not the
		// last tick's position.
		this.method_33574(hit.method_17784());
		this.impact();
		this.method_31472();
	}

	@Override
	protected void method_7454(class_3966 hit) {
		// On the client nothing happens here; the server's removal ends the arrow.
		if (this.method_37908().field_9236) {
			return;
		}

		// The owner is never damaged by its own arrow, but the arrow still stops at the owner on
		// impact.
		if (hit.method_17782() instanceof class_1309 target && target != this.method_24921()) {
			float damage = NullifierFlightRules.damage(this.method_7448());
			class_1282 source = new class_1282(this.method_37908().method_30349().method_30530(class_7924.field_42534)
					.method_40290(DAMAGE), this, this.method_24921());
			target.method_5643(source, damage);
		}

		this.method_33574(hit.method_17784());
		this.impact();
		this.method_31472();
	}

	@Override
	protected class_1799 method_7445() {
		return class_1799.field_8037;
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		// Reapplied after the parent reads saved data, so a loaded arrow keeps the same pickup
		// setting as the constructor gives it.
		this.field_7572 = class_1665.class_1666.field_7592;
	}
}
