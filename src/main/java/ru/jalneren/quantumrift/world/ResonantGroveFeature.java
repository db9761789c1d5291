/*
 * Decorates one chunk of resonant soil or crystal dust with up to nine plants. Each attempt picks
 * a random spot at the sampled top and places a fern or flower there; on the first two attempts it
 * may instead grow a small tree. Returns true if anything was placed.
 */
package ru.jalneren.quantumrift.world;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

import ru.jalneren.quantumrift.ModContent;

public final class ResonantGroveFeature extends class_3031<class_3111> {
	public ResonantGroveFeature() {
		super(class_3111.field_24893);
	}

	@Override
	public boolean method_13151(class_5821<class_3111> context) {
		class_5281 world = context.method_33652();
		class_5819 random = context.method_33654();
		class_2338 origin = context.method_33655();
		int startX = (origin.method_10263() >> 4) << 4;
		int startZ = (origin.method_10260() >> 4) << 4;
		boolean generated = false;

		for (int i = 0; i < 9; i++) {
			// Offsets 3 to 12 inside the chunk leave room for a radius-2 canopy without crossing
			// the chunk edge.
			int x = startX + 3 + random.method_43048(10);
			int z = startZ + 3 + random.method_43048(10);
			int y = world.method_8624(class_2902.class_2903.field_13195, x, z);
			class_2338 pos = new class_2338(x, y, z);
			class_2680 ground = world.method_8320(pos.method_10074());
			if ((ground.method_27852(ModContent.RESONANT_SOIL) || ground.method_27852(ModContent.CRYSTAL_DUST))
					&& world.method_22347(pos)) {
				// Only the first two attempts may grow a tree; the rest place flowers or ferns.
				if (i < 2 && random.method_43048(3) == 0) {
					int trunk = 4 + random.method_43048(3);
					boolean free = true;
					// The tree needs all air in a 5 by 5 column from the base to two above the
					// trunk; otherwise the attempt is skipped and counts for nothing.
					for (class_2338 check : class_2338.method_10097(pos.method_10069(-2, 0, -2), pos.method_10069(2, trunk + 2, 2))) {
						if (!world.method_22347(check)) {
							free = false;
							break;
						}
					}
					if (!free) {
						continue;
					}

					for (int dy = trunk - 2; dy <= trunk + 1; dy++) {
						// The top canopy layer has radius 1 and the three below it radius 2.
						int radius = dy == trunk + 1 ? 1 : 2;
						for (int dx = -radius; dx <= radius; dx++) {
							for (int dz = -radius; dz <= radius; dz++) {
								// With radius 2 this drops only the four (±2, ±2) corners; with
								// radius 1 the whole 3 by 3 stays.
								if (Math.abs(dx) + Math.abs(dz) <= radius + 1) {
									world.method_8652(pos.method_10069(dx, dy, dz), ModContent.SIGNAL_LEAVES.method_9564(), 2);
								}
							}
						}
					}
					// Logs are written after the leaves so they overwrite the two canopy layers
					// the trunk passes through.
					for (int dy = 0; dy < trunk; dy++) {
						world.method_8652(pos.method_10086(dy), ModContent.SIGNAL_LOG.method_9564(), 2);
					}
				} else {
					world.method_8652(pos, (random.method_43048(4) == 0 ? ModContent.LUMEN_BLOOM : ModContent.SIGNAL_FERN)
							.method_9564(), 2);
				}
				generated = true;
			}
		}

		return generated;
	}
}
