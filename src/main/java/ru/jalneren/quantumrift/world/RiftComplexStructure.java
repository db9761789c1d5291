/*
 * Places a single rift complex piece at the centre of a chunk, at the height sampled there. One of
 * four building variants is drawn from the context's random.
 */
package ru.jalneren.quantumrift.world;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_7151;

import ru.jalneren.quantumrift.ModContent;

public final class RiftComplexStructure extends class_3195 {
	public static final Codec<RiftComplexStructure> CODEC = class_3195.method_42699(RiftComplexStructure::new);

	public RiftComplexStructure(class_3195.class_7302 config) {
		super(config);
	}

	@Override
	protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
		class_1923 chunk = context.comp_568();
		int x = chunk.method_8326() + 8;
		int z = chunk.method_8328() + 8;
		int y = context.comp_562().method_20402(x, z, class_2902.class_2903.field_13194,
				context.comp_569(), context.comp_564());
		// Sampled heights outside 25 to 220 produce no structure.
		if (y < 25 || y > 220) {
			return Optional.empty();
		}

		class_2338 origin = new class_2338(x, y, z);
		int variant = context.comp_566().method_43048(4);
		// The piece's box extends 18 blocks past this centre, into neighbouring chunks.
		return Optional.of(new class_3195.class_7150(origin, collector -> collector.method_35462(
				new RiftComplexPiece(origin, variant))));
	}

	@Override
	public class_7151<?> method_41618() {
		return ModContent.RIFT_COMPLEX_STRUCTURE;
	}
}
