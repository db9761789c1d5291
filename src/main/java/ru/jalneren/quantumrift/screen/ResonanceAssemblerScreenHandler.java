/*
 * Server and client menu for the Resonance Assembler. It shows a 27-slot machine inventory and
 * seven synced properties next to the player's inventory. Slots 0 to 25 are inputs and slot 26 is
 * an output that refuses insertion. The accessors decode the properties for display. Shift-clicks
 * move stacks between the machine slots (0 to 26) and the player slots (27 to 62).
 */
package ru.jalneren.quantumrift.screen;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

import ru.jalneren.quantumrift.ModContent;

public final class ResonanceAssemblerScreenHandler extends class_1703 {
	private static final int INPUT_SIZE = 26;
	private final class_1263 inventory;
	private final class_3913 properties;

	public ResonanceAssemblerScreenHandler(int syncId, class_1661 playerInventory) {
		// Client-side form: an empty local inventory and properties that the server fills by
		// syncing.
		this(syncId, playerInventory, new class_1277(27), new class_3919(7));
	}

	public ResonanceAssemblerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 properties) {
		super(ModContent.RESONANCE_ASSEMBLER_SCREEN_HANDLER, syncId);
		// Both checks run before anything else, so a smaller inventory or property set fails here.
		method_17359(inventory, 27);
		method_17361(properties, 7);
		this.inventory = inventory;
		this.properties = properties;
		inventory.method_5435(playerInventory.field_7546);

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				int slot = row * 9 + column;
				if (slot == INPUT_SIZE) {
					// Slot 26 is placed apart from the grid.
					method_7621(new OutputSlot(inventory, slot, 185, 49));
				} else {
					method_7621(new class_1735(inventory, slot, 8 + column * 18, 34 + row * 18));
				}
			}
		}
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				method_7621(new class_1735(playerInventory, column + row * 9 + 9, 8 + column * 18, 128 + row * 18));
			}
		}
		for (int column = 0; column < 9; column++) {
			method_7621(new class_1735(playerInventory, column, 8 + column * 18, 184));
		}
		method_17360(properties);
	}

	public int progress() { return properties.method_17390(0); }
	/**
	 * At least 1, so a progress ratio divided by it never divides by zero.
	 */
	public int maxProgress() { return Math.max(1, properties.method_17390(1)); }
	// Energy and capacity (below 2^32) are synced as low and high 16-bit halves, as a property travels as a short
	public long energy() { return (properties.method_17390(2) & 0xFFFF) | ((long) (properties.method_17390(3) & 0xFFFF) << 16); }
	/**
	 * For example, property 2 = 0x4240 and property 3 = 0x000F decode to 0xF4240, which is
	 * 1,000,000.
	 */
	public long capacity() { return (properties.method_17390(4) & 0xFFFF) | ((long) (properties.method_17390(5) & 0xFFFF) << 16); }
	public boolean structureValid() { return properties.method_17390(6) != 0; }

	@Override
	public boolean method_7597(class_1657 player) {
		return inventory.method_5443(player);
	}

	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1735 slot = field_7761.get(index);
		if (!slot.method_7681()) return class_1799.field_8037;
		class_1799 original = slot.method_7677();
		class_1799 copy = original.method_7972();
		// Machine stacks, output included, go to the player slots, filling from the end. Player
		// stacks go only to indices 0 to 25, never into the output.
		if (index < 27) {
			if (!method_7616(original, 27, 63, true)) return class_1799.field_8037;
		} else if (!method_7616(original, 0, INPUT_SIZE, false)) return class_1799.field_8037;
		// An emptied slot is set to empty explicitly. Otherwise the slot is only told it changed.
		if (original.method_7960()) slot.method_53512(class_1799.field_8037);
		else slot.method_7668();
		return copy;
	}

	@Override
	public void method_7595(class_1657 player) {
		super.method_7595(player);
		// The machine inventory is told the player has closed it, matching the open call in the
		// constructor.
		inventory.method_5432(player);
	}

	private static final class OutputSlot extends class_1735 {
		private OutputSlot(class_1263 inventory, int index, int x, int y) {
			super(inventory, index, x, y);
		}
		@Override
		public boolean method_7680(class_1799 stack) {
			return false;
		}
	}
}
