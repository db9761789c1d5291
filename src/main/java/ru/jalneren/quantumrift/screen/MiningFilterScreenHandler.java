/*
 * Server-side menu for editing a tool's MiningBlacklist entries through "ghost" slots, which show
 * one item of each filtered type and never hold real items. Every slot is read-only: pickup and
 * insertion are refused, so clicks reach method_7593. That method edits the filter on the tool and
 * mirrors the change into the ghost inventory. With no tool, as when built from syncId and
 * inventory alone, the menu only stays valid on the client.
 */
package ru.jalneren.quantumrift.screen;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.item.MiningBlacklist;

public final class MiningFilterScreenHandler extends class_1703 {
	/**
	 * Display copy of the filter. It is filled from the tool in the constructor and kept in step
	 * by setGhost.
	 */
	private final class_1277 ghosts = new class_1277(MiningBlacklist.SIZE);
	private final class_1799 tool;

	public MiningFilterScreenHandler(int syncId, class_1661 playerInventory) {
		this(syncId, playerInventory, class_1799.field_8037);
	}

	public MiningFilterScreenHandler(int syncId, class_1661 playerInventory, class_1799 tool) {
		super(ModContent.MINING_FILTER_SCREEN_HANDLER, syncId);
		this.tool = tool;
		for (int i = 0; i < MiningBlacklist.SIZE; i++) {
			ghosts.method_5447(i, MiningBlacklist.get(tool, i));
			// Ghost slots are laid out five per row. For example, i = 7 lands at column 2, row 1:
			// x = 44 + 36 = 80, y = 31 + 18 = 49.
			method_7621(readOnlySlot(ghosts, i, 44 + (i % 5) * 18, 31 + (i / 5) * 18));
		}
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				method_7621(readOnlySlot(playerInventory, col + row * 9 + 9, 8 + col * 18, 158 + row * 18));
		for (int col = 0; col < 9; col++)
			method_7621(readOnlySlot(playerInventory, col, 8 + col * 18, 216));
	}

	private static class_1735 readOnlySlot(class_1263 inventory, int index, int x, int y) {
		return new class_1735(inventory, index, x, y) {
			@Override
			public boolean method_7674(class_1657 player) {
				return false;
			}

			@Override
			public boolean method_7680(class_1799 stack) {
				return false;
			}
		};
	}

	@Override
	public boolean method_7597(class_1657 player) {
		// The menu stays open only while the player is alive and the same stack object is in
		// either hand, so swapping it away closes it.
		return tool.method_7960()
			? player.method_37908().field_9236
			: player.method_5805() && (player.method_6047() == tool || player.method_6079() == tool);
	}

	@Override
	public void method_7593(int index, int button, class_1713 action, class_1657 player) {
		// Edits happen only on the server, while the menu is valid and for an index within the
		// slot list. Two click action kinds are handled and the rest are ignored.
		if (player.method_37908().field_9236 || !method_7597(player) || index < 0 || index >= field_7761.size()) return;
		if (action != class_1713.field_7790 && action != class_1713.field_7794) return;
		if (index >= MiningBlacklist.SIZE) {
			// Clicking an inventory slot copies its item into the first free filter slot
			class_1799 template = field_7761.get(index).method_7677();
			if (template.method_7960()) return;
			// An item type already in the filter is not added twice.
			for (int i = 0; i < MiningBlacklist.SIZE; i++)
				if (ghosts.method_5438(i).method_31574(template.method_7909())) return;
			for (int i = 0; i < MiningBlacklist.SIZE; i++)
				if (ghosts.method_5438(i).method_7960()) {
					setGhost(i, template);
					break;
				}
		} else if (button == 1) {
			setGhost(index, class_1799.field_8037);
		} else if (!method_34255().method_7960()) {
			setGhost(index, method_34255());
		}
		player.method_31548().method_5431();
		method_7623();
	}

	private void setGhost(int index, class_1799 template) {
		MiningBlacklist.set(tool, index, template);
		// Only the item type is shown, with a count of 1. The blacklist entry itself is written
		// with the full template.
		ghosts.method_5447(index, template.method_7960() ? class_1799.field_8037 : new class_1799(template.method_7909()));
	}

	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		return class_1799.field_8037;
	}
}
