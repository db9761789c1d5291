/*
 * Holds one constant key, built from a registry constant and the mod id zero_network, for naming a
 * dimension elsewhere.
 */
package ru.jalneren.quantumrift.world;

import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import ru.jalneren.quantumrift.QuantumRiftMod;

public final class ModDimensions {
	private ModDimensions() {
	}

	public static final class_5321<class_1937> ZERO_NETWORK = class_5321.method_29179(class_7924.field_41223,
			QuantumRiftMod.id("zero_network"));
}
