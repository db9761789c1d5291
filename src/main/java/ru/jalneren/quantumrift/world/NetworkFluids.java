/*
 * Turns water in generated fluid levels into fluids from a fixed list, with one choice per large
 * jittered region. wrap decorates an existing fluid picker: the original answers first and
 * anything but water passes through unchanged. Water goes to selection, which hashes the nearest
 * region point through mix into either keep-water or a fluid index. The returned picker keeps two
 * size-capped caches that all of its calls share.
 */
package ru.jalneren.quantumrift.world;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_6350;
import net.minecraft.class_7138;

import ru.jalneren.quantumrift.QuantumRiftMod;
import ru.jalneren.quantumrift.mixin.FluidLevelAccessor;

import techreborn.init.ModFluids;

public final class NetworkFluids {
	private static final int REGION = 384;
	private static final ModFluids[] FLUIDS = ModFluids.values();

	private NetworkFluids() {
	}

	public static long mix(long value) {
		value = (value ^ (value >>> 30)) * -4658895280553007687L;
		value = (value ^ (value >>> 27)) * -7723592293110705685L;
		return value ^ (value >>> 31);
	}

	// Picks the fluid of the nearest jittered region point; -1 keeps the original water.
	public static int selection(long seed, int x, int z) {
		// floorDiv keeps negative coordinates in the right cell: x = -1 lands in cell -1, not 0.
		int rx = Math.floorDiv(x, REGION);
		int rz = Math.floorDiv(z, REGION);
		long best = 0;
		double distance = Double.MAX_VALUE;

		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				int cx = rx + dx;
				int cz = rz + dz;
				long value = mix(seed ^ ((long) cx * 7146057691288625177L) ^ ((long) cz * -7046029254386353131L));
				// Each point sits in the middle half of its cell, 96 to 288 blocks in, using the
				// low 16 bits for x and the next 16 for z.
				double px = cx * (double) REGION + REGION / 4.0 + (value & 65535L) / 65536.0 * (REGION / 2.0);
				double pz = cz * (double) REGION + REGION / 4.0 + ((value >>> 16) & 65535L) / 65536.0
						* (REGION / 2.0);
				double current = (x - px) * (x - px) + (z - pz) * (z - pz);
				if (current < distance) {
					distance = current;
					// Mixing again keeps the fluid choice independent of the bits that placed the
					// point.
					best = mix(value);
				}
			}
		}

		// One chance in four keeps water; otherwise the upper bits pick an index into FLUIDS.
		return (best & 3L) == 0 ? -1 : Math.floorMod(best >>> 2, FLUIDS.length);
	}

	public static class_6350.class_6565 wrap(class_6350.class_6565 original, class_7138 noise) {
		long seed = noise.method_41560(QuantumRiftMod.id("fluid_provinces")).method_38418(0, 0, 0).method_43055();
		class_2680[] states = Arrays.stream(FLUIDS).map(fluid -> fluid.getBlock().method_9564()).toArray(class_2680[]::new);
		HashMap<Long, Integer> columns = new HashMap<>();
		HashMap<Long, class_6350.class_6351> levels = new HashMap<>();

		return (x, y, z) -> {
			class_6350.class_6351 base = original.computeFluid(x, y, z);
			if (!base.method_38318(Integer.MIN_VALUE).method_27852(class_2246.field_10382)) {
				return base;
			}

			// x fills the high 32 bits and z the masked low 32, so each column gets its own key.
			long column = ((long) x << 32) ^ (z & 0xFFFFFFFFL);
			Integer choice = columns.get(column);
			if (choice == null) {
				choice = selection(seed, x, z);
				// Past 4096 entries, results are still computed but no longer stored, so the map
				// stops growing.
				if (columns.size() < 4096) {
					columns.put(column, choice);
				}
			}

			if (choice < 0) {
				return base;
			}

			int level = ((FluidLevelAccessor) (Object) base).quantumRift$getY();
			long key = ((long) level << 32) ^ choice;
			class_6350.class_6351 result = levels.get(key);
			if (result == null) {
				result = new class_6350.class_6351(level, states[choice]);
				if (levels.size() < 4096) {
					levels.put(key, result);
				}
			}
			return result;
		};
	}
}
