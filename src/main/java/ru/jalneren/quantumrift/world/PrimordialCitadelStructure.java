/*
 * Picks a flat enough spot near a chunk and lays out the citadel as an 8 by 8 grid of template
 * pieces 16 blocks apart. Heights are sampled on a 5 by 5 grid spaced 28 blocks, and the highest
 * sample sets the base of every piece.
 */
package ru.jalneren.quantumrift.world;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_7151;

import ru.jalneren.quantumrift.ModContent;

public final class PrimordialCitadelStructure extends class_3195 {
	public static final Codec<PrimordialCitadelStructure> CODEC = class_3195.method_42699(
			PrimordialCitadelStructure::new);

	public PrimordialCitadelStructure(class_3195.class_7302 config) {
		super(config);
	}

	@Override
	protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
		int x = context.comp_568().method_8326() - 48;
		int z = context.comp_568().method_8328() - 48;
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;

		for (int dx : new int[] { 0, 28, 56, 84, 112 }) {
			for (int dz : new int[] { 0, 28, 56, 84, 112 }) {
				int y = context.comp_562().method_20402(x + dx, z + dz,
						class_2902.class_2903.field_13195, context.comp_569(), context.comp_564());
				min = Math.min(min, y);
				max = Math.max(max, y);
			}
		}

		// Rejects a lowest sample under 25, a spread over 24 blocks, or a highest sample within 50
		// of the upper height bound.
		if (min < 25 || max - min > 24 || max + 50 >= context.comp_569().method_31600()) {
			return Optional.empty();
		}

		// Using the maximum puts every piece at the highest sample; the pieces fill any gaps
		// beneath themselves.
		class_2338 origin = new class_2338(x, max, z);
		// The reported position is 56 blocks in on both axes and 2 up from the corner.
		return Optional.of(new class_3195.class_7150(origin.method_10069(56, 2, 56), collector -> {
			for (int px = 0; px < 8; px++) {
				for (int pz = 0; pz < 8; pz++) {
					collector.method_35462(new PrimordialCitadelPiece(context.comp_565(),
							px + "_" + pz, origin.method_10069(px * 16, 0, pz * 16)));
				}
			}
		}));
	}

	@Override
	public class_7151<?> method_41618() {
		return ModContent.PRIMORDIAL_CITADEL_STRUCTURE;
	}
}
