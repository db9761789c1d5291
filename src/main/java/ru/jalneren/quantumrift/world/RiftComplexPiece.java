/*
 * Builds one of four hand-coded buildings inside a single piece whose box reaches 18 blocks
 * sideways, 8 down and 24 up from a centre. The variant is fixed at construction, written to and
 * read back from saved data, and selects the builder on each generation call. Builders write only
 * through set, fill, hollowBox, cylinder, ring and chest, which clip to the given chunk box, so
 * each call draws just the part inside that box. Order matters inside a builder: later steps
 * overwrite earlier ones, which is how doorways and towers cut into walls.
 */
package ru.jalneren.quantumrift.world;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6625;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.QuantumRiftMod;

public final class RiftComplexPiece extends class_3443 {
	/**
	 * Block-update flag passed with every write.
	 */
	private static final int FLAGS = 2;
	/**
	 * 0 gives the citadel, 1 the archive, 2 the foundry, and any other value the observatory.
	 */
	private final int variant;

	public RiftComplexPiece(class_2338 center, int variant) {
		// The box is 37 blocks on x and z and 33 blocks tall.
		super(ModContent.RIFT_COMPLEX_PIECE, 0, new class_3341(center.method_10263() - 18, center.method_10264() - 8,
				center.method_10260() - 18, center.method_10263() + 18, center.method_10264() + 24, center.method_10260() + 18));
		this.variant = variant;
	}

	public RiftComplexPiece(class_2487 nbt) {
		super(ModContent.RIFT_COMPLEX_PIECE, nbt);
		this.variant = nbt.method_10550("Variant");
	}

	@Override
	protected void method_14943(class_6625 context, class_2487 nbt) {
		nbt.method_10569("Variant", variant);
	}

	@Override
	public void method_14931(class_5281 world, class_5138 accessor, class_2794 generator, class_5819 random,
			class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
		// Recovers the centre from the saved box: min y plus 8 undoes the -8 used in the
		// constructor, and the midpoints give x and z.
		class_2338 origin = new class_2338((field_15315.method_35415() + field_15315.method_35418()) / 2,
				field_15315.method_35416() + 8, (field_15315.method_35417() + field_15315.method_35420()) / 2);
		switch (variant) {
			case 0 -> citadel(world, chunkBox, origin, random);
			case 1 -> archive(world, chunkBox, origin, random);
			case 2 -> foundry(world, chunkBox, origin, random);
			default -> observatory(world, chunkBox, origin, random);
		}
	}

	private void citadel(class_5281 world, class_3341 box, class_2338 o, class_5819 random) {
		foundation(world, box, o, 15, 15);
		fill(world, box, o.method_10069(-15, 0, -15), o.method_10069(15, 1, 15), ModContent.ANCIENT_ALLOY_BRICKS.method_9564());
		// Walls, roof and a floor layer at y 2, with the interior cleared to air.
		hollowBox(world, box, o.method_10069(-11, 2, -11), o.method_10069(11, 12, 11), ModContent.ANCIENT_ALLOY_BRICKS.method_9564());
		for (int sx : new int[] { -13, 13 }) {
			for (int sz : new int[] { -13, 13 }) {
				// The corner towers are drawn after the walls, so they overwrite the hall's
				// corners; each is 17 tall, which puts the crystal at y 19 on top.
				cylinder(world, box, o.method_10069(sx, 2, sz), 4, 17, ModContent.DATA_STONE.method_9564());
				set(world, box, o.method_10069(sx, 19, sz), ModContent.RESONANT_CRYSTAL.method_9564());
			}
		}
		// Doorway through the wall at z = -11, cut after the walls so the air wins.
		fill(world, box, o.method_10069(-2, 2, -12), o.method_10069(2, 6, -10), class_2246.field_10124.method_9564());
		// Seven windows per long wall, at x = -9, -6, and so on up to 9.
		for (int x = -9; x <= 9; x += 3) {
			set(world, box, o.method_10069(x, 7, -11), ModContent.ENERGY_GLASS.method_9564());
			set(world, box, o.method_10069(x, 7, 11), ModContent.ENERGY_GLASS.method_9564());
		}
		// Dais of data stone at floor level under the central crystal.
		fill(world, box, o.method_10069(-4, 2, -4), o.method_10069(4, 2, 4), ModContent.DATA_STONE.method_9564());
		set(world, box, o.method_10069(0, 3, 0), ModContent.RESONANT_CRYSTAL.method_9564());
		chest(world, box, o.method_10069(0, 3, 6), loot("citadel"), random);
		chest(world, box, o.method_10069(-7, 3, 0), loot("citadel_armory"), random);
	}

	private void archive(class_5281 world, class_3341 box, class_2338 o, class_5819 random) {
		foundation(world, box, o, 13, 16);
		fill(world, box, o.method_10069(-13, 0, -16), o.method_10069(13, 1, 16), ModContent.DATA_STONE.method_9564());
		hollowBox(world, box, o.method_10069(-12, 2, -15), o.method_10069(12, 10, 15), ModContent.ANCIENT_ALLOY_BRICKS.method_9564());
		// Five shelf pairs at z = -11, -6, -1, 4 and 9, each three wide, seven tall and two deep,
		// with glass replacing the shelf's middle at y 6.
		for (int z = -11; z <= 11; z += 5) {
			fill(world, box, o.method_10069(-10, 2, z), o.method_10069(-8, 8, z + 1), ModContent.CORRODED_PLATING.method_9564());
			fill(world, box, o.method_10069(8, 2, z), o.method_10069(10, 8, z + 1), ModContent.CORRODED_PLATING.method_9564());
			set(world, box, o.method_10069(-9, 6, z), ModContent.ENERGY_GLASS.method_9564());
			set(world, box, o.method_10069(9, 6, z), ModContent.ENERGY_GLASS.method_9564());
		}
		// Doorway through the wall at z = -15.
		fill(world, box, o.method_10069(-2, 2, -16), o.method_10069(2, 6, -14), class_2246.field_10124.method_9564());
		// Crystals at z = -10, -6, -2, 2, 6 and 10 down the aisle.
		for (int z = -10; z <= 10; z += 4) {
			set(world, box, o.method_10069(0, 2, z), ModContent.RESONANT_CRYSTAL.method_9564());
		}
		chest(world, box, o.method_10069(0, 3, 12), loot("archive"), random);
		chest(world, box, o.method_10069(-6, 3, -8), loot("archive_data"), random);
	}

	private void foundry(class_5281 world, class_3341 box, class_2338 o, class_5819 random) {
		foundation(world, box, o, 15, 13);
		fill(world, box, o.method_10069(-15, 0, -13), o.method_10069(15, 1, 13), ModContent.CORRODED_PLATING.method_9564());
		hollowBox(world, box, o.method_10069(-14, 2, -12), o.method_10069(14, 11, 12), ModContent.ANCIENT_ALLOY_BRICKS.method_9564());
		// Four machine blocks, each 3 wide, 7 tall and 4 deep, with a glass core 5 tall and 2
		// deep.
		for (int x : new int[] { -9, -3, 3, 9 }) {
			fill(world, box, o.method_10069(x - 1, 2, -7), o.method_10069(x + 1, 8, -4), ModContent.DATA_STONE.method_9564());
			fill(world, box, o.method_10069(x, 3, -6), o.method_10069(x, 7, -5), ModContent.ENERGY_GLASS.method_9564());
		}
		fill(world, box, o.method_10069(-3, 2, 1), o.method_10069(3, 2, 7), ModContent.DATA_STONE.method_9564());
		set(world, box, o.method_10069(0, 3, 4), ModContent.RESONANT_CRYSTAL.method_9564());
		// Doorway through the wall at z = -12.
		fill(world, box, o.method_10069(-2, 2, -13), o.method_10069(2, 6, -11), class_2246.field_10124.method_9564());
		chest(world, box, o.method_10069(9, 3, 7), loot("foundry"), random);
		chest(world, box, o.method_10069(-9, 3, 7), loot("foundry_components"), random);
	}

	private void observatory(class_5281 world, class_3341 box, class_2338 o, class_5819 random) {
		foundation(world, box, o, 14, 14);
		// Base disc of radius 14, two blocks thick, then a data stone drum of radius 10 reaching
		// up to y 13.
		cylinder(world, box, o, 14, 2, ModContent.ANCIENT_ALLOY_BRICKS.method_9564());
		cylinder(world, box, o.method_10086(2), 10, 12, ModContent.DATA_STONE.method_9564());
		// Hollows the drum from y 4 to y 11 within radius 8.
		cylinder(world, box, o.method_10086(4), 8, 8, class_2246.field_10124.method_9564());
		// Dome narrowing towards the top.
		for (int y = 4; y <= 17; y++) {
			// The radius steps down by one every three layers: 8 for y 4 to 6, then 7, 6 and 5,
			// and 4 for y 16 and 17.
			ring(world, box, o.method_10086(y), Math.max(2, 8 - (y - 4) / 3), ModContent.ANCIENT_ALLOY_BRICKS.method_9564());
		}
		for (int d = -6; d <= 6; d += 3) {
			set(world, box, o.method_10069(d, 8, -8), ModContent.ENERGY_GLASS.method_9564());
			set(world, box, o.method_10069(d, 8, 8), ModContent.ENERGY_GLASS.method_9564());
		}
		set(world, box, o.method_10086(18), ModContent.RESONANT_CRYSTAL.method_9564());
		// Entrance through the drum wall at z=-10 and the ring bricks inside it, up to the hall at
		// z=-5, placed after the drum and rings.
		fill(world, box, o.method_10069(-2, 2, -11), o.method_10069(2, 6, -6), class_2246.field_10124.method_9564());
		chest(world, box, o.method_10069(0, 3, 5), loot("observatory"), random);
	}

	private static class_2960 loot(String name) {
		// Tables live under chests/ in the mod's namespace.
		return QuantumRiftMod.id("chests/" + name);
	}

	private static void chest(class_5281 world, class_3341 box, class_2338 pos, class_2960 table, class_5819 random) {
		// Skipping chests outside the chunk box keeps both the write and the loot call inside it.
		if (!box.method_14662(pos)) {
			return;
		}
		world.method_8652(pos, class_2246.field_10034.method_9564(), FLAGS);
		// Loot is assigned only if the block entity there is the expected chest type, with a seed
		// drawn from random.
		if (world.method_8321(pos) instanceof class_2595 chest) {
			chest.method_54867(table, random.method_43055());
		}
	}

	// Fills up to eight air blocks below the floor with support.
	private static void foundation(class_5281 world, class_3341 box, class_2338 o, int rx, int rz) {
		for (int x = -rx; x <= rx; x++) {
			for (int z = -rz; z <= rz; z++) {
				class_2338 p = o.method_10069(x, -1, z);
				// Walks down from y -1 while the block is air; the air test reads the world even
				// where set will not write.
				for (int y = 0; y < 8 && world.method_8320(p).method_26215(); y++, p = p.method_10074()) {
					set(world, box, p, ModContent.DEEP_VOIDSTONE.method_9564());
				}
			}
		}
	}

	private static void hollowBox(class_5281 world, class_3341 box, class_2338 a, class_2338 b, class_2680 wall) {
		// The loops run from a to b, so callers pass a as the lower corner on every axis.
		for (int x = a.method_10263(); x <= b.method_10263(); x++) {
			for (int y = a.method_10264(); y <= b.method_10264(); y++) {
				for (int z = a.method_10260(); z <= b.method_10260(); z++) {
					// A block becomes wall if it lies on any of the six faces; everything inside
					// becomes air, erasing what was there.
					boolean edge = x == a.method_10263() || x == b.method_10263() || y == a.method_10264() || y == b.method_10264()
							|| z == a.method_10260() || z == b.method_10260();
					set(world, box, new class_2338(x, y, z), edge ? wall : class_2246.field_10124.method_9564());
				}
			}
		}
	}

	private static void cylinder(class_5281 world, class_3341 box, class_2338 center, int radius, int height,
			class_2680 state) {
		// Comparing squared distances avoids roots: radius 4 keeps (4, 0) at 16 but drops (3, 3)
		// at 18.
		int r2 = radius * radius;
		// Layers stack upward from the centre's y, from 0 to height - 1.
		for (int y = 0; y < height; y++) {
			for (int x = -radius; x <= radius; x++) {
				for (int z = -radius; z <= radius; z++) {
					if (x * x + z * z <= r2) {
						set(world, box, center.method_10069(x, y, z), state);
					}
				}
			}
		}
	}

	private static void ring(class_5281 world, class_3341 box, class_2338 center, int radius, class_2680 state) {
		int outer = radius * radius;
		// Keeps a band about two blocks thick: radius 8 keeps squared distances 36 to 64, and
		// radius 2 gives a full disc.
		int inner = Math.max(0, (radius - 2) * (radius - 2));
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				int d = x * x + z * z;
				if (d <= outer && d >= inner) {
					set(world, box, center.method_10069(x, 0, z), state);
				}
			}
		}
	}

	private static void fill(class_5281 world, class_3341 box, class_2338 a, class_2338 b, class_2680 state) {
		// min and max let the corners come in either order.
		for (int x = Math.min(a.method_10263(), b.method_10263()); x <= Math.max(a.method_10263(), b.method_10263()); x++) {
			for (int y = Math.min(a.method_10264(), b.method_10264()); y <= Math.max(a.method_10264(), b.method_10264()); y++) {
				for (int z = Math.min(a.method_10260(), b.method_10260()); z <= Math.max(a.method_10260(), b.method_10260()); z++) {
					set(world, box, new class_2338(x, y, z), state);
				}
			}
		}
	}

	private static void set(class_5281 world, class_3341 box, class_2338 pos, class_2680 state) {
		// Every helper funnels through here, so nothing lands outside the chunk box.
		if (box.method_14662(pos)) {
			world.method_8652(pos, state, FLAGS);
		}
	}
}
