/*
 * A projectile with gravity off that is held at SPEED and collides only with players who fail
 * neither of the two mode checks. On the server, a damaging hit deals 8 damage of a fixed damage
 * type credited to the owner, may add a status effect whose length depends on difficulty, and
 * heals the owner when the hit kills. Every block or entity impact moves it to the hit point,
 * plays a sound and removes it server-side; a pulse that hits nothing is removed after 100 ticks.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_7924;
import net.minecraft.class_8111;

public final class BossPulseEntity extends class_1667 {
	public static final double SPEED = 2.4;

	public BossPulseEntity(class_1299<? extends class_1667> type, class_1937 world) {
		super(type, world);
		// The same flag is set again at the start of every tick.
		this.method_5875(true);
		this.field_7572 = class_1665.class_1666.field_7592;
	}

	@Override
	protected boolean method_26958(class_1297 entity) {
		return entity instanceof class_1657 player && !player.method_7337() && !player.method_7325()
				&& super.method_26958(entity);
	}

	@Override
	public void method_5773() {
		this.method_5875(true);
		// Velocity is rescaled to SPEED each tick, e.g. (0.3, 0, 0.4) becomes (1.44, 0, 1.92).
		// Velocities with a squared length of at most 1e-4 are left as they are rather than blown
		// up.
		if (this.method_18798().method_1027() > 1.0e-4) {
			this.method_18799(this.method_18798().method_1029().method_1021(SPEED));
		}

		super.method_5773();
		if (!this.method_37908().field_9236 && this.field_6012 >= 100) {
			this.method_31472();
		}
	}

	@Override
	protected void method_7454(class_3966 hit) {
		if (!this.method_37908().field_9236 && hit.method_17782() instanceof class_1657 player) {
			class_1282 source = new class_1282(this.method_37908().method_30349()
					.method_30530(class_7924.field_42534).method_40290(class_8111.field_42327), this, this.method_24921());
			if (player.method_5643(source, 8f)) {
				// Effect length is 800 ticks on one difficulty, 200 on another and 0 on the rest,
				// where no effect is applied; the amplifier is 1.
				int duration = this.method_37908().method_8407() == class_1267.field_5807 ? 800
						: this.method_37908().method_8407() == class_1267.field_5802 ? 200 : 0;
				if (duration > 0) {
					player.method_37222(new class_1293(class_1294.field_5920, duration, 1), this.method_24921());
				}

				// The owner heals 5 only if the player is dead after the damage and the owner is a
				// living entity.
				if (!player.method_5805() && this.method_24921() instanceof class_1309 owner) {
					owner.method_6025(5f);
				}
			}
		}

		// Impact runs whether or not damage was dealt, so the pulse stops at any entity it hits;
		// removal happens only on the server, inside impact.
		this.impact(hit.method_17784());
	}

	@Override
	protected void method_24920(class_3965 hit) {
		this.impact(hit.method_17784());
	}

	private void impact(class_243 pos) {
		this.method_33574(pos);
		if (!this.method_37908().field_9236) {
			this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
					class_3417.field_43154, class_3419.field_15251, 0.8f, 0.7f);
			this.method_31472();
		}
	}

	@Override
	protected class_1799 method_7445() {
		// An empty stack means nothing can be recovered from a spent pulse.
		return class_1799.field_8037;
	}
}
