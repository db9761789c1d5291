/*
 * Checks, powers and uses network portals: a 5-by-5 upright frame whose bottom-centre block is the
 * controller that holds the portal's configuration. valid confirms the frame, fill places or
 * clears the 3-by-3 field inside it and sets the controller's boolean state, and find works back
 * from a field block to the controller below it. teleport runs the whole trip. It checks the
 * source, resolves the target through the NetworkPortalState directory, re-reads the live target
 * controller, asks safeArrival for a standing spot beside the target and moves the player. Every
 * refusal goes through fail, which shows a translated reason and returns false.
 */
package ru.jalneren.quantumrift.portal;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.Progression;
import ru.jalneren.quantumrift.block.DigitalPortalFieldBlock;
import ru.jalneren.quantumrift.block.NetworkPortalBlockEntity;

public final class NetworkPortals {
    /**
     * The frame runs along the controller's facing turned sideways, with u going across it from -2
     * to 2 and y going up from 0 to 4. The controller sits at u 0, y 0 and is skipped. The border
     * (y 0, y 4 and u ±2) must be frame blocks, except u ±2 at y 2, which must be stabilizers. The
     * 3-by-3 interior may only hold air or field blocks. For example, u 1, y 0 needs a frame block
     * and u -2, y 2 needs a stabilizer.
     */
    public static boolean valid(NetworkPortalBlockEntity be) {
        class_1937 w = be.method_10997();
        // Fails when the block entity has no world or its block is no longer a controller, so a
        // leftover block entity never passes.
        if (w == null || !w.method_8320(be.method_11016()).method_27852(ModContent.NETWORK_PORTAL_CONTROLLER)) return false;
        var side = be.method_11010().method_11654(class_2741.field_12481).method_10170();
        for (int y = 0; y <= 4; y++) for (int u = -2; u <= 2; u++) {
            if (y == 0 && u == 0) continue;
            var p = be.method_11016().method_10086(y).method_10079(side, u);
            var s = w.method_8320(p);
            if (y == 0 || y == 4 || Math.abs(u) == 2) {
                var e = Math.abs(u) == 2 && y == 2 ? ModContent.RESONANCE_STABILIZER : ModContent.QUANTUM_FRAME;
                if (!s.method_27852(e)) return false;
            } else if (!s.method_26215() && !s.method_27852(ModContent.NETWORK_PORTAL_FIELD)) return false;
        }
        return true;
    }

    /**
     * Only the 3-by-3 interior is touched. Activating fills just the air cells with field blocks
     * aligned to the frame's axis, and deactivating removes just field blocks, so anything else
     * standing inside is left in place. Afterwards the controller's boolean state is set to match
     * active.
     */
    public static void fill(NetworkPortalBlockEntity be, boolean active) {
        class_1937 w = be.method_10997();
        if (w == null) return;
        var side = be.method_11010().method_11654(class_2741.field_12481).method_10170();
        for (int y = 1; y <= 3; y++) for (int u = -1; u <= 1; u++) {
            var p = be.method_11016().method_10086(y).method_10079(side, u);
            if (active && w.method_22347(p)) w.method_8652(p, ModContent.NETWORK_PORTAL_FIELD.method_9564().method_11657(DigitalPortalFieldBlock.AXIS, side.method_10166()), 3);
            else if (!active && w.method_8320(p).method_27852(ModContent.NETWORK_PORTAL_FIELD)) w.method_8652(p, class_2246.field_10124.method_9564(), 3);
        }
        // The controller's state is updated only while the controller block is still in place,
        // since the property belongs to that block.
        if (w.method_8320(be.method_11016()).method_27852(ModContent.NETWORK_PORTAL_CONTROLLER)) {
            w.method_8652(be.method_11016(), w.method_8320(be.method_11016()).method_11657(class_2741.field_12548, active), 3);
        }
    }

    /**
     * Works backward from a field block. Its axis property picks the sideways direction: X maps to
     * one horizontal direction, any other axis to the other. It then searches 1 to 3 blocks below
     * and up to one block to each side for a controller. A candidate counts only if its
     * configuration is enabled and its own sideways axis matches the field's, so a neighbouring
     * frame at right angles is not picked. For a field at the middle of the top interior row, the
     * controller is found at y 3, u 0. Returns null when the block is not a field or nothing
     * matches.
     */
    public static NetworkPortalBlockEntity find(class_3218 w, class_2338 field) {
        var s = w.method_8320(field);
        if (!s.method_27852(ModContent.NETWORK_PORTAL_FIELD)) return null;
        var side = s.method_11654(DigitalPortalFieldBlock.AXIS) == class_2350.class_2351.field_11048 ? class_2350.field_11034 : class_2350.field_11035;
        for (int y = 1; y <= 3; y++) for (int u = -1; u <= 1; u++) {
            if (w.method_8321(field.method_10087(y).method_10079(side, u)) instanceof NetworkPortalBlockEntity be && be.config() != null && be.config().enabled()
                    && be.method_11010().method_11654(class_2741.field_12481).method_10170().method_10166() == side.method_10166()) return be;
        }
        return null;
    }

    /**
     * Checks run in order. First come the source's configuration, the player's access and the
     * source frame. Then the directory entry for the target must be enabled, admit both the player
     * and the source's owner, and not be the source itself. Last come the target's world and its
     * live controller. Returns true only after the player has been moved.
     */
    public static boolean teleport(class_3222 player, NetworkPortalBlockEntity source) {
        var s = source.config();
        var server = player.method_5682();
        if (s == null || server == null || !s.enabled() || !s.allows(player.method_5667()) || !valid(source)) return fail(player, "denied");
        var directory = NetworkPortalState.get(server);
        var dest = s.target() == null ? null : directory.get(s.target());
        if (dest == null || !dest.enabled() || !dest.allows(player.method_5667()) || !dest.allows(s.owner()) || dest.id().equals(s.id())) return fail(player, "unavailable");
        var world = server.method_3847(class_5321.method_29179(class_7924.field_41223, dest.dimension()));
        if (world == null) return fail(player, "unavailable");
        // Fetches the chunk at the target position so the block entity read on the next line is
        // available.
        world.method_22350(dest.pos());
        // If no controller with the same id stands there, the directory entry is stale and is
        // dropped, so later lookups stop reaching it.
        if (!(world.method_8321(dest.pos()) instanceof NetworkPortalBlockEntity target) || target.config() == null || !target.config().id().equals(dest.id())) {
            directory.remove(dest.id()); return fail(player, "unavailable");
        }
        // The directory is refreshed from the live configuration. The access and frame checks are
        // repeated on it because the stored entry may be out of date.
        var live = target.config(); directory.put(live);
        if (!live.enabled() || !live.allows(player.method_5667()) || !live.allows(s.owner()) || !valid(target)) return fail(player, "unavailable");
        var facing = target.method_11010().method_11654(class_2741.field_12481);
        var safe = safeArrival(world, dest.pos(), facing, player);
        if (safe == null) return fail(player, "blocked");
        // Before the move, the player is dismounted, given a 100-tick cooldown, stopped and has
        // fall distance cleared, so no momentum or fall carries across.
        player.method_5848(); player.method_51850(100); player.method_18799(class_243.field_1353); player.field_6017 = 0;
        // Arrival is at the centre of the chosen block, facing the target's direction, with pitch
        // 0.
        player.method_14251(world, safe.method_10263() + 0.5, safe.method_10264(), safe.method_10260() + 0.5, facing.method_10144(), 0);
        Progression.grant(player, "network_travel"); return true;
    }


    /**
     * Scans up to 54 candidates. The side the target faces is tried first, then the opposite side.
     * On each side it tries 1 to 3 blocks out, at the same height before one up and one down, and
     * centred before one step to each side. So the very first try is one block in front at the
     * same height. A spot is accepted when all of these hold: it is inside the world border and
     * the height range with two blocks of room; it stands on a full solid top face with no fluid
     * that is not one of four excluded blocks; it has air at feet and head; and the player's box
     * moved there collides with nothing. Returns the first such spot, or null.
     */
    public static class_2338 safeArrival(class_3218 world, class_2338 origin, class_2350 facing, class_3222 player) {
        for (var exit : new class_2350[]{facing, facing.method_10153()}) for (int distance = 1; distance <= 3; distance++)
            for (int dy : new int[]{0, 1, -1}) for (int side : new int[]{0, -1, 1}) {
                var p = origin.method_10079(exit, distance).method_10086(dy).method_10079(exit.method_10170(), side);
                var floor = world.method_8320(p.method_10074()); var feet = world.method_8320(p); var head = world.method_8320(p.method_10084());
                if (!world.method_8621().method_11952(p) || p.method_10264() <= world.method_31607() || p.method_10264() + 2 >= world.method_31600()
                        || !floor.method_26206(world, p.method_10074(), class_2350.field_11036) || !floor.method_26227().method_15769()
                        || floor.method_27852(class_2246.field_10029) || floor.method_27852(class_2246.field_23860) || floor.method_27852(class_2246.field_10092) || floor.method_27852(class_2246.field_17350)
                        || !feet.method_26215() || !head.method_26215()) continue;
                // The box is shifted by the gap between the candidate's centre and the player's
                // current position, so its size matches the player exactly.
                var box = player.method_5829().method_989(p.method_10263() + 0.5 - player.method_23317(), p.method_10264() - player.method_23318(), p.method_10260() + 0.5 - player.method_23321());
                if (world.method_8587(null, box)) return p;
            }
        return null;
    }

    /**
     * Sets a 40-tick cooldown and shows the reason on the action bar as a translation key under
     * the network message prefix. It returns false so callers can return its result directly.
     */
    private static boolean fail(class_3222 player, String reason) { player.method_51850(40); player.method_7353(class_2561.method_43471("message.ozzz_quantum_rift.network." + reason), true); return false; }
}
