/*
 * Keeps one looping charge sound in the static current field. progress starts it or restarts it
 * while amount is positive, sets field_5441 from 0.8 up to 1.3, and stops it when amount is zero
 * or below. method_16896 ends the sound and clears current once field_1724 is null.
 */
package ru.jalneren.quantumrift.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import ru.jalneren.quantumrift.ModContent;

@Environment(EnvType.CLIENT)
public final class PortalChargeSound extends class_1101 {
	private static PortalChargeSound current;

	private PortalChargeSound() {
		super(ModContent.PORTAL_CHARGE, class_3419.field_15245, class_5819.method_43047());
		this.field_18936 = true;
		this.field_5446 = true;
		this.field_5451 = 0;
		this.field_5442 = 0.65F;
		this.field_5440 = class_1113.class_1114.field_5478;
	}

	public static void progress(float amount) {
		var manager = class_310.method_1551().method_1483();
		if (amount <= 0f) {
			if (current != null) {
				manager.method_4870(current);
				current = null;
			}
			return;
		}
		// A new instance is created when the manager no longer reports the tracked one through
		// method_4877.
		if (current == null || !manager.method_4877(current)) {
			current = new PortalChargeSound();
			manager.method_4873(current);
		}
		// Amount is clamped at 1: 0.5 gives 1.05, and 2 gives 1.3.
		current.field_5441 = 0.8f + Math.min(1f, amount) * 0.5f;
	}

	@Override
	public void method_16896() {
		if (class_310.method_1551().field_1724 == null) {
			method_24876();
			current = null;
		}
	}
}
