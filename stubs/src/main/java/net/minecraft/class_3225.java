// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225), so the mod runs outside the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    protected final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /** Use of an item: Item.use, and the stack it hands back goes into the hand. Nothing while the item cools down. */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        int count = stack.method_7947();
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        class_1799 out = result.getValue();
        if (out != stack || out.method_7947() != count) player.method_6122(hand, out.method_7960() ? class_1799.field_8037 : out);
        return result.getResult();
    }

    /**
     * Use on a block: UseBlockCallback, then the block's onUse (skipped while sneaking with something in a hand), then,
     * for a BlockItem in the hand, placement against the hit side.
     */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        if (!(player.method_5715() && (!player.method_6047().method_7960() || !player.method_6079().method_7960()))) {
            result = state.method_26204().method_9534(state, world, pos, player, hand, hit);
            if (result.isAccepted()) return result;
        }
        if (stack.method_7909() instanceof class_1747 blockItem) return blockItem.method_7712(new class_1750(player, hand, stack, hit));
        return class_1269.field_5811;
    }

    /**
     * Breaks the block as this player: PlayerBlockBreakEvents.BEFORE (false stops it), the block's onBreak, removal
     * (air), the tool's postMine, the drops of the block's loot table unless creative, then PlayerBlockBreakEvents.AFTER.
     */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, blockEntity)) return false;
        if (state.method_26215()) return false;
        class_2248 block = state.method_26204();
        block.method_9576(world, pos, state, player);
        if (!world.method_8652(pos, class_2246.field_10124.method_9564(), 3)) return false;
        if (!player.method_7337()) {
            class_1799 tool = player.method_6047();
            boolean harvest = !state.method_29291() || tool.method_7951(state);
            if (!tool.method_7960()) tool.method_7909().method_7879(tool, world, state, pos, player);
            if (harvest) {
                for (class_1799 drop : drops(block)) {
                    world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, drop));
                }
            }
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
        return true;
    }

    private static java.util.Map<class_2960, JsonObject> lootTables;

    /** One stack per roll of each item entry in data/<ns>/loot_tables/blocks/<path>.json (conditions and functions are not read). */
    static List<class_1799> drops(class_2248 block) {
        if (lootTables == null) lootTables = StandInData.load("loot_tables/blocks");
        List<class_1799> drops = new ArrayList<>();
        JsonObject table = lootTables.get(class_7923.field_41175.method_10221(block));
        if (table == null || !table.has("pools")) return drops;
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            JsonElement rolls = pool.getAsJsonObject().get("rolls");
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject e = entry.getAsJsonObject();
                if (!e.get("type").getAsString().equals("minecraft:item")) continue;
                for (int i = rolls != null && rolls.isJsonPrimitive() ? rolls.getAsInt() : 1; i > 0; i--) {
                    drops.add(new class_1799(class_7923.field_41178.method_10223(new class_2960(e.get("name").getAsString()))));
                }
            }
        }
        return drops;
    }
}
