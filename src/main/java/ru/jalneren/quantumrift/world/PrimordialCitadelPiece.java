/*
 * Places one part of a saved template named primordial_citadel/<part>. Before placing it, fills
 * the gap beneath with deep voidstone columns reaching down to solid ground. Both constructors
 * share the same placement settings, so a piece rebuilt from saved data places like a fresh one.
 */
package ru.jalneren.quantumrift.world;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3470;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.QuantumRiftMod;

public final class PrimordialCitadelPiece extends class_3470 {
	private static class_3492 placement() {
		return new class_3492().method_15133(true).method_35476(false);
	}

	public PrimordialCitadelPiece(class_3485 manager, String part, class_2338 origin) {
		super(ModContent.PRIMORDIAL_CITADEL_PIECE, 0, manager,
				QuantumRiftMod.id("primordial_citadel/" + part),
				QuantumRiftMod.id("primordial_citadel/" + part).toString(), placement(), origin);
	}

	public PrimordialCitadelPiece(class_3485 manager, class_2487 nbt) {
		// Reloaded pieces ignore the stored id and reuse placement(), matching the first
		// constructor.
		super(ModContent.PRIMORDIAL_CITADEL_PIECE, nbt, manager, id -> placement());
	}

	/**
	 * Data markers in the template place nothing.
	 */
	@Override
	protected void method_15026(String metadata, class_2338 pos, class_5425 world, class_5819 random,
			class_3341 box) {
	}

	@Override
	public void method_14931(class_5281 world, class_5138 accessor, class_2794 generator, class_5819 random,
			class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
		// Fill the gap below the template down to solid ground, at most 32 blocks.
		for (int x = field_15315.method_35415(); x <= field_15315.method_35418(); x++) {
			for (int z = field_15315.method_35417(); z <= field_15315.method_35420(); z++) {
				// Scans down from one below the piece's origin for at most 32 blocks, never below
				// the world floor: with origin y 70 it checks 69 down to 38.
				for (int y = field_15432.method_10264() - 1; y >= Math.max(world.method_31607(), field_15432.method_10264() - 32); y--) {
					class_2338 support = new class_2338(x, y, z);
					// Stops at the first block outside this chunk's box or one already solid, so a
					// column fills only through a gap.
					if (!chunkBox.method_14662(support) || world.method_8320(support).method_26212(world, support)) {
						break;
					}
					world.method_8652(support, ModContent.DEEP_VOIDSTONE.method_9564(), 2);
				}
			}
		}
		// Support goes in first; the parent then places the template itself.
		super.method_14931(world, accessor, generator, random, chunkBox, chunkPos, pivot);
	}
}
