/*
 * Keeps a per-tool filter of up to 25 item ids as an NBT string list. get reads one slot back as
 * an item stack, and set rewrites the whole list through MiningRules.withGhost. blocks reports
 * whether a dropped item's id matches any slot, using MiningRules.blocks, and applies only to
 * resonant multi-tools.
 */
package ru.jalneren.quantumrift.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class MiningBlacklist {
    public static final int SIZE = 25;
    private static final String KEY = "QuantumRiftMiningBlacklist";
    private MiningBlacklist() {}
    public static class_1799 get(class_1799 tool, int slot) {
        // A tool without a tag has no filter, so every slot reads as empty.
        if (!tool.method_7985()) {
            return class_1799.field_8037;
        }
        // 8 is the NBT string tag type
        class_2499 list = tool.method_7969().method_10554(KEY, 8);
        // Negative, too-high or not-yet-written slots read as the empty stack rather than failing.
        if (slot < 0 || slot >= SIZE || slot >= list.size()) {
            return class_1799.field_8037;
        }
        // An id string that cannot be parsed yields the empty stack.
        class_2960 id = class_2960.method_12829(list.method_10608(slot));
        return id == null ? class_1799.field_8037 : new class_1799(class_7923.field_41178.method_10223(id));
    }
    public static void set(class_1799 tool, int slot, class_1799 stack) {
        if (slot < 0 || slot >= SIZE) {
            return;
        }
        // The rewritten list always has 25 entries: unwritten slots are padded with
        // "minecraft:air", and clearing a slot stores air too.
        class_2499 updated = new class_2499();
        String id = stack.method_7960() ? "minecraft:air"
                : class_7923.field_41178.method_10221(stack.method_7909()).toString();
        for (String value : MiningRules.withGhost(ids(tool), slot, id)) {
            updated.add(class_2519.method_23256(value));
        }
        tool.method_7948().method_10566(KEY, updated);
    }
    public static boolean blocks(class_1799 tool, class_1799 drop) {
        // Other tools, untagged tools and empty drops are never blocked.
        if (!(tool.method_7909() instanceof ResonantMultiToolItem) || !tool.method_7985() || drop.method_7960()) {
            return false;
        }
        String id = class_7923.field_41178.method_10221(drop.method_7909()).toString();
        return MiningRules.blocks(ids(tool), id);
    }
    private static List<String> ids(class_1799 tool) {
        if (!tool.method_7985()) {
            return List.of();
        }
        class_2499 list = tool.method_7969().method_10554(KEY, 8);
        // Reads at most SIZE entries, so any extra stored entries are ignored.
        List<String> result = new ArrayList<>(Math.min(SIZE, list.size()));
        for (int i = 0; i < Math.min(SIZE, list.size()); i++) {
            result.add(list.method_10608(i));
        }
        return result;
    }
}
