/*
 * Builds, checks and runs a 7-wide, 9-tall portal frame anchored at a controller block, and moves
 * players between their world and the ZERO_NETWORK dimension. Activation checks the frame and
 * spends energy, then fills the interior with field blocks. It then finds or builds a paired
 * return portal in ZERO_NETWORK and records the link both on the controller and in a
 * PortalLinkState kept on the overworld. Teleporting from a field block finds the nearby active
 * controller: entry lands at the return portal, and leaving ZERO_NETWORK goes back to the paired
 * or remembered position. Landing spots are searched for solid, dry, open ground and are built
 * when none is found.
 */
package ru.jalneren.quantumrift.portal;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.Progression;
import ru.jalneren.quantumrift.QuantumRiftMod;
import ru.jalneren.quantumrift.block.DigitalPortalControllerBlock;
import ru.jalneren.quantumrift.block.DigitalPortalControllerBlockEntity;
import ru.jalneren.quantumrift.block.DigitalPortalFieldBlock;
import ru.jalneren.quantumrift.world.ModDimensions;

public final class PortalStructure {
    private PortalStructure() {}

    /**
     * Checks run in order: owner, then frame, then energy. A failed owner or frame check therefore
     * never spends energy, and field blocks appear only after the 1,000,000 charge succeeds. The
     * destination is resolved first, and ensureReturnPortal may then replace it with an adopted or
     * newly built portal, so the controller pair and the shared link record both hold the final
     * position.
     */
    public static boolean activate(DigitalPortalControllerBlockEntity controller, class_3222 player) {
        if (!(controller.method_10997() instanceof class_3218 source)) return false;
        // A controller with no owner can be activated by any player.
        if (controller.getOwner() != null && !controller.getOwner().equals(player.method_5667())) {
            player.method_7353(class_2561.method_43471("message.ozzz_quantum_rift.portal_not_owner"), true);
            return false;
        }
        if (!isValid(controller)) {
            player.method_7353(class_2561.method_43471("message.ozzz_quantum_rift.portal_invalid"), true);
            return false;
        }
        if (!controller.consume(1000000L)) {
            player.method_7353(class_2561.method_43469("message.ozzz_quantum_rift.portal_no_energy", 1000000L), true);
            return false;
        }
        fill(controller, true);
        class_2338 destination = resolveDestination(controller, source.method_8503());
        destination = ensureReturnPortal(source.method_8503(), destination, source.method_27983().method_29177(), controller.method_11016());
        controller.setPair(ModDimensions.ZERO_NETWORK.method_29177(), destination);
        // Kept on the overworld's state, so links made from every dimension share one record.
        PortalLinkState.get(source.method_8503().method_30002()).setDestination(
                source.method_27983().method_29177(), controller.method_11016(), destination);
        Progression.grant(player, "portal_active");
        player.method_7353(class_2561.method_43471("message.ozzz_quantum_rift.portal_activated"), true);
        return true;
    }

    /**
     * Checks the hollow 7×9 rectangle in the vertical plane through the controller, running
     * sideways along the clockwise turn of its facing. Rows y=0 and y=8 and columns u=±3 must be
     * quantum frame, except four stabilizers at u=±3 on y=2 and y=6, with the controller at bottom
     * centre. Interior cells are not checked. Example: facing north makes the side east, so u=-3
     * lies three blocks west.
     */
    public static boolean isValid(DigitalPortalControllerBlockEntity controller) {
        if (!(controller.method_10997() instanceof class_3218 level)) return false;
        class_2680 controllerState = controller.method_11010();
        if (!controllerState.method_27852(ModContent.DIGITAL_PORTAL_CONTROLLER)) return false;
        class_2350 front = controllerState.method_11654(DigitalPortalControllerBlock.FACING);
        class_2350 side = front.method_10170();
        class_2338 origin = controller.method_11016();
        for (int y = 0; y <= 8; y++) {
            for (int u = -3; u <= 3; u++) {
                class_2338 p = origin.method_10086(y).method_10079(side, u);
                boolean boundary = y == 0 || y == 8 || u == -3 || u == 3;
                if (!boundary) continue;
                if (y == 0 && u == 0) {
                    if (!p.equals(origin)) return false;
                    continue;
                }
                boolean stabilizer = Math.abs(u) == 3 && (y == 2 || y == 6);
                class_2248 expected = stabilizer ? ModContent.RESONANCE_STABILIZER : ModContent.QUANTUM_FRAME;
                if (!level.method_8320(p).method_27852(expected)) return false;
            }
        }
        return true;
    }

    public static void deactivate(DigitalPortalControllerBlockEntity controller) {
        fill(controller, false);
    }

    /**
     * Covers the 5×7 interior (u -2..2, y 1..7) that isValid leaves unchecked. Activating replaces
     * only air or replaceable blocks, so a solid block left inside stays and leaves a gap in the
     * field. Deactivating removes only field blocks. The field's axis follows the side direction
     * so it lines up with the frame. The controller's ACTIVE flag is set last either way, and
     * findController relies on it.
     */
    private static void fill(DigitalPortalControllerBlockEntity controller, boolean active) {
        if (!(controller.method_10997() instanceof class_3218 level)) return;
        class_2680 state = controller.method_11010();
        class_2350 front = state.method_11654(DigitalPortalControllerBlock.FACING);
        class_2350 side = front.method_10170();
        class_2350.class_2351 axis = side.method_10166();
        for (int y = 1; y <= 7; y++) {
            for (int u = -2; u <= 2; u++) {
                class_2338 p = controller.method_11016().method_10086(y).method_10079(side, u);
                if (active) {
                    if (level.method_8320(p).method_26215() || level.method_8320(p).method_45474()) {
                        level.method_8652(p, ModContent.DIGITAL_PORTAL_FIELD.method_9564().method_11657(DigitalPortalFieldBlock.AXIS, axis), 3);
                    }
                } else if (level.method_8320(p).method_27852(ModContent.DIGITAL_PORTAL_FIELD)) {
                    level.method_8652(p, class_2246.field_10124.method_9564(), 3);
                }
            }
        }
        level.method_8652(controller.method_11016(), state.method_11657(DigitalPortalControllerBlock.ACTIVE, active), 3);
    }

    /**
     * Inside ZERO_NETWORK this returns the player. A controller found near the hit supplies its
     * pair; failing that, the player's remembered entry in PortalLinkState is used; failing that,
     * the overworld spawn. An unknown target world falls back to the overworld. In any other world
     * it enters ZERO_NETWORK through the controller found from the hit, after recording where the
     * player came from.
     */
    public static void teleport(class_1657 player, class_2338 hit) {
        if (!(player instanceof class_3222 serverPlayer) || !(player.method_37908() instanceof class_3218 sourceLevel)) return;
        MinecraftServer server = sourceLevel.method_8503();
        if (sourceLevel.method_27983().equals(ModDimensions.ZERO_NETWORK)) {
            DigitalPortalControllerBlockEntity start = findController(sourceLevel, hit);
            class_3218 overworld = server.method_30002();
            var remembered = PortalLinkState.get(overworld).get(player.method_5667());
            class_2960 worldId = start != null && start.hasPair()
                    ? start.getPairedWorld()
                    : remembered == null ? overworld.method_27983().method_29177() : remembered.world();
            class_2338 startPos = start != null && start.hasPair()
                    ? start.getPairedPos()
                    : remembered == null ? overworld.method_43126() : remembered.pos();
            class_3218 target = server.method_3847(class_5321.method_29179(class_7924.field_41223, worldId));
            if (target == null) target = overworld;
            // Loads the chunk at the start position before its blocks are read.
            target.method_22350(startPos);
            // arrivalAnchor steps four blocks in front of a controller when one stands at
            // startPos, so the player lands beside the portal rather than in its frame.
            class_2338 result = findSafePosition(target, arrivalAnchor(target, startPos));
            serverPlayer.method_51850(100);
            serverPlayer.method_14251(target, result.method_10263() + 0.5, result.method_10264(), result.method_10260() + 0.5, serverPlayer.method_36454(), serverPlayer.method_36455());
            // Re-checks the actual feet position after the move and relocates the player if the
            // landing turned out blocked.
            ensureSafeAfterTeleport(serverPlayer, target, startPos);
            QuantumRiftMod.LOGGER.info("Portal return: {} {} -> {} controller={}, feet={}",
                    sourceLevel.method_27983().method_29177(), start == null ? hit : start.method_11016(), target.method_27983().method_29177(), startPos, serverPlayer.method_24515());
            return;
        }

        DigitalPortalControllerBlockEntity controller = findController(sourceLevel, hit);
        if (controller == null) return;
        class_3218 zero = server.method_3847(ModDimensions.ZERO_NETWORK);
        if (zero == null) {
            serverPlayer.method_7353(class_2561.method_43471("message.ozzz_quantum_rift.dimension_missing"), true);
            return;
        }
        var links = PortalLinkState.get(server.method_30002());
        // Recorded before the jump so the return trip can fall back to it when no paired
        // controller is found near the exit.
        links.set(player.method_5667(), sourceLevel.method_27983().method_29177(), controller.method_11016());

        // Repeats the pairing steps of activate, so each entry re-checks the destination portal,
        // which may have been broken since activation.
        class_2338 destination = resolveDestination(controller, server);
        destination = ensureReturnPortal(server, destination, sourceLevel.method_27983().method_29177(), controller.method_11016());
        controller.setPair(ModDimensions.ZERO_NETWORK.method_29177(), destination);
        links.setDestination(sourceLevel.method_27983().method_29177(), controller.method_11016(), destination);
        class_2338 result = prepareArrival(zero, destination);
        serverPlayer.method_51850(100);
        serverPlayer.method_14251(zero, result.method_10263() + 0.5, result.method_10264(), result.method_10260() + 0.5, serverPlayer.method_36454(), serverPlayer.method_36455());
        ensureSafeAfterTeleport(serverPlayer, zero, destination);
        QuantumRiftMod.LOGGER.info("Portal entry: {} {} -> {} controller={}, feet={}",
                sourceLevel.method_27983().method_29177(), controller.method_11016(), zero.method_27983().method_29177(), destination, serverPlayer.method_24515());
    }

    /**
     * The hit is a field block somewhere in the 5×7 interior, so the controller lies 1 to 7 below
     * and up to 2 to the side. All four horizontal directions are tried because the frame's
     * orientation is not known here. Only an ACTIVE controller counts, and the first match in y,
     * u, direction order is returned.
     */
    private static DigitalPortalControllerBlockEntity findController(class_3218 level, class_2338 hit) {
        for (int y = 1; y <= 7; y++) {
            for (int u = -2; u <= 2; u++) {
                for (class_2350 d : class_2350.class_2353.field_11062) {
                    class_2338 p = hit.method_10087(y).method_10079(d, u);
                    if (level.method_8321(p) instanceof DigitalPortalControllerBlockEntity controller
                            && controller.method_11010().method_11654(DigitalPortalControllerBlock.ACTIVE)) return controller;
                }
            }
        }
        return null;
    }

    /**
     * Preference order: first the destination stored in PortalLinkState for this controller, then
     * the controller's own pair if it points into ZERO_NETWORK. Each is used only if a valid
     * return portal that is unpaired or paired to this source still stands there. Otherwise a new
     * site is chosen near the source's x and z. Without ZERO_NETWORK it returns x, 96, z directly.
     */
    private static class_2338 resolveDestination(DigitalPortalControllerBlockEntity source, MinecraftServer server) {
        class_3218 zero = server.method_3847(ModDimensions.ZERO_NETWORK);
        if (zero == null) return new class_2338(source.method_11016().method_10263(), 96, source.method_11016().method_10260());
        var links = PortalLinkState.get(server.method_30002());
        class_2338 remembered = links.getDestination(source.method_10997().method_27983().method_29177(), source.method_11016());
        if (remembered != null) {
            zero.method_22350(remembered);
            if (isMatchingReturnPortal(zero, remembered, source.method_10997().method_27983().method_29177(), source.method_11016())) return remembered;
        }
        if (source.hasPair() && source.getPairedWorld().equals(ModDimensions.ZERO_NETWORK.method_29177())) {
            class_2338 paired = source.getPairedPos();
            zero.method_22350(paired);
            if (isMatchingReturnPortal(zero, paired, source.method_10997().method_27983().method_29177(), source.method_11016())) {
                return paired;
            }
        }
        int x = source.method_11016().method_10263();
        int z = source.method_11016().method_10260();
        zero.method_22350(new class_2338(x, 96, z));
        // One above the heightmap, clamped to between 8 above the minimum build height and 12
        // below the top, which leaves room for the 9-tall frame. Example: with a top of 320, a
        // height of 200 gives 201 and a height of 315 gives 308.
        int y = zero.method_8624(class_2902.class_2903.field_13203, x, z) + 1;
        y = Math.max(zero.method_31607() + 8, Math.min(zero.method_31600() - 12, y));
        class_2338 candidate = new class_2338(x, y, z);
        // Tries 16 sites 32 apart along +x. For x = 100 that is 100, 132 … 580. A site is taken if
        // no paired controller, other than one paired back to this source, stands where the new
        // portal's cleared box would reach its frame or its landing (8 along x, 5 along z, 9 up or
        // down).
        sites:
        for (int attempt = 0; attempt < 16; attempt++) {
            class_2338 p = candidate.method_10069(attempt * 32, 0, 0);
            zero.method_22350(p);
            for (int dx = -8; dx <= 8; dx++) for (int dy = -9; dy <= 9; dy++) for (int dz = -5; dz <= 5; dz++) {
                if (zero.method_8321(p.method_10069(dx, dy, dz)) instanceof DigitalPortalControllerBlockEntity other
                        && other.hasPair()
                        && !(other.getPairedWorld().equals(source.method_10997().method_27983().method_29177())
                        && other.getPairedPos().equals(source.method_11016()))) {
                    continue sites;
                }
            }
            return p;
        }
        // When all 16 sites are taken, the position 512 along +x, past the last site at +480, is
        // returned without a check.
        return candidate.method_10069(512, 0, 0);
    }

    /**
     * Makes sure a valid return portal paired to the source stands near base and returns its
     * controller position, which may differ from base. It first reuses a return anchor exactly at
     * base, then adopts a matching portal found nearby, and otherwise builds one. Each path
     * re-pairs the controller and clears a landing pad. If ZERO_NETWORK is missing, base is
     * returned untouched.
     */
    private static class_2338 ensureReturnPortal(MinecraftServer server, class_2338 base, class_2960 sourceWorld, class_2338 sourcePos) {
        class_3218 level = server.method_3847(ModDimensions.ZERO_NETWORK);
        if (level == null) return base;
        level.method_22350(base);
        if (level.method_8321(base) instanceof DigitalPortalControllerBlockEntity existing
                && existing.isReturnAnchor()
                && isValid(existing)) {
            existing.setPair(sourceWorld, sourcePos);
            prepareArrival(level, base);
            return base;
        }
        class_2338 adopted = findExistingReturnPortal(level, base, sourceWorld, sourcePos);
        if (adopted != null) {
            DigitalPortalControllerBlockEntity existing = (DigitalPortalControllerBlockEntity) level.method_8321(adopted);
            existing.setReturnAnchor(true);
            existing.setPair(sourceWorld, sourcePos);
            prepareArrival(level, adopted);
            return adopted;
        }

        // Sampled before clearing, so the platform matches the original ground rather than the air
        // about to be made.
        class_2680 platformBlock = selectNeutralSurface(level, base);
        // Clear the space the new return portal will occupy.
        for (int x = -5; x <= 5; x++) {
            for (int z = -4; z <= 4; z++) {
                for (int y = 0; y <= 9; y++) level.method_8652(base.method_10069(x, y, z), class_2246.field_10124.method_9564(), 3);
            }
        }
        // Lay a platform from the surrounding surface block beneath the portal.
        for (int x = -5; x <= 5; x++) {
            for (int z = -4; z <= 4; z++) level.method_8652(base.method_10069(x, -1, z), platformBlock, 3);
        }
        // A built frame always runs east-west with the controller facing north, so its landing
        // sits four blocks north, on the z=-4 edge of the cleared box.
        class_2350 side = class_2350.field_11034;
        for (int y = 0; y <= 8; y++) {
            for (int u = -3; u <= 3; u++) {
                boolean boundary = y == 0 || y == 8 || u == -3 || u == 3;
                if (!boundary) continue;
                class_2338 p = base.method_10086(y).method_10079(side, u);
                if (y == 0 && u == 0) {
                    level.method_8652(p, ModContent.DIGITAL_PORTAL_CONTROLLER.method_9564()
                            .method_11657(DigitalPortalControllerBlock.FACING, class_2350.field_11043), 3);
                    continue;
                }
                boolean stabilizer = Math.abs(u) == 3 && (y == 2 || y == 6);
                level.method_8652(p, (stabilizer ? ModContent.RESONANCE_STABILIZER : ModContent.QUANTUM_FRAME).method_9564(), 3);
            }
        }
        // fill needs the block entity created by placing the controller. It also sets ACTIVE,
        // which lets findController locate this portal on the way back.
        if (level.method_8321(base) instanceof DigitalPortalControllerBlockEntity controller) {
            controller.setReturnAnchor(true);
            controller.setPair(sourceWorld, sourcePos);
            fill(controller, true);
        }
        prepareArrival(level, base);
        return base;
    }

    /**
     * The landing point is four blocks in front of the controller, or north when no controller
     * stands there. A 3×3 pad of the neutral surface block goes one below it with three layers of
     * air above. findSafePosition then picks the actual spot, normally the cleared centre.
     */
    private static class_2338 prepareArrival(class_3218 level, class_2338 portalBase) {
        class_2350 front = level.method_8320(portalBase).method_27852(ModContent.DIGITAL_PORTAL_CONTROLLER)
                ? level.method_8320(portalBase).method_11654(DigitalPortalControllerBlock.FACING)
                : class_2350.field_11043;
        class_2338 arrival = portalBase.method_10079(front, 4);
        class_2680 platformBlock = selectNeutralSurface(level, portalBase);
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                level.method_8652(arrival.method_10069(x, -1, z), platformBlock, 3);
                for (int y = 0; y <= 2; y++) level.method_8652(arrival.method_10069(x, y, z), class_2246.field_10124.method_9564(), 3);
            }
        }
        return findSafePosition(level, arrival);
    }

    private static class_2338 findSafePosition(class_3218 level, class_2338 around) {
        // Heights 0 to 6 above are tried before -1 and -2. At each height, rings widen from radius
        // 0 to 6, and the skip keeps only cells on the ring's edge, so radius 2 visits the 16
        // border cells of its 5×5 square.
        int[] verticalOffsets = {0, 1, 2, 3, 4, 5, 6, -1, -2};
        for (int dy : verticalOffsets) {
            for (int radius = 0; radius <= 6; radius++) {
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        if (radius > 0 && Math.abs(dx) != radius && Math.abs(dz) != radius) continue;
                        class_2338 p = around.method_10069(dx, dy, dz);
                        if (isSafe(level, p)) return p;
                    }
                }
            }
        }
        // No safe cell exists across the 9 heights × 13×13 area, so the spot is made usable by
        // placing a floor below and clearing three blocks of air, then returned.
        class_2680 neutral = selectNeutralSurface(level, around);
        level.method_8652(around.method_10074(), neutral, 3);
        for (int y = 0; y <= 2; y++) level.method_8652(around.method_10086(y), class_2246.field_10124.method_9564(), 3);
        return around;
    }

    /**
     * Returns the position unchanged when it holds no controller, as with the overworld spawn or a
     * remembered position.
     */
    private static class_2338 arrivalAnchor(class_3218 level, class_2338 portalBase) {
        if (!level.method_8320(portalBase).method_27852(ModContent.DIGITAL_PORTAL_CONTROLLER)) return portalBase;
        class_2350 front = level.method_8320(portalBase).method_11654(DigitalPortalControllerBlock.FACING);
        return portalBase.method_10079(front, 4);
    }

    /**
     * Safe means the block below is solid and dry, and the feet block and the two above have empty
     * collision shapes and no fluid. A 0.6-wide, 1.9-tall box at the feet must also be free of
     * collisions.
     */
    private static boolean isSafe(class_3218 level, class_2338 pos) {
        class_2680 floor = level.method_8320(pos.method_10074());
        return floor.method_26212(level, pos.method_10074()) && floor.method_26227().method_15769()
                && level.method_8320(pos).method_26220(level, pos).method_1110() && level.method_8320(pos).method_26227().method_15769()
                && level.method_8320(pos.method_10084()).method_26220(level, pos.method_10084()).method_1110() && level.method_8320(pos.method_10084()).method_26227().method_15769()
                && level.method_8320(pos.method_10086(2)).method_26220(level, pos.method_10086(2)).method_1110() && level.method_8320(pos.method_10086(2)).method_26227().method_15769()
                && level.method_8587(null, new class_238(pos.method_10263() + 0.2, pos.method_10264(), pos.method_10260() + 0.2, pos.method_10263() + 0.8, pos.method_10264() + 1.9, pos.method_10260() + 0.8));
    }

    /**
     * Accepts a return anchor with a valid frame that is either unpaired or paired to exactly this
     * source world and position. One paired to a different source is left alone.
     */
    private static boolean isMatchingReturnPortal(class_3218 level, class_2338 position, class_2960 sourceWorld, class_2338 sourcePos) {
        if (!(level.method_8321(position) instanceof DigitalPortalControllerBlockEntity controller)) return false;
        return controller.isReturnAnchor()
                && isValid(controller)
                && (!controller.hasPair()
                || (controller.getPairedWorld().equals(sourceWorld) && controller.getPairedPos().equals(sourcePos)));
    }

    /**
     * Searches up to 24 blocks sideways and 12 up or down, one layer at a time from dy=-12 upward,
     * with rings widening inside each layer. A lower portal is therefore found before a nearer,
     * higher one. Up to 25×49×49, about 60,000, cells may be checked.
     */
    private static class_2338 findExistingReturnPortal(class_3218 level, class_2338 around, class_2960 sourceWorld, class_2338 sourcePos) {
        for (int dy = -12; dy <= 12; dy++) {
            for (int radius = 0; radius <= 24; radius++) {
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        if (radius > 0 && Math.abs(dx) != radius && Math.abs(dz) != radius) continue;
                        class_2338 p = around.method_10069(dx, dy, dz);
                        if (isMatchingReturnPortal(level, p, sourceWorld, sourcePos)) return p;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Samples the top block of each column in an 11×9 footprint, the size of a return portal's
     * cleared area. It returns the most frequent block that is solid, dry and not one of this
     * mod's portal or ore blocks, so platforms blend in. With no such block (all air, fluid or
     * portal blocks) it returns resonant soil.
     */
    private static class_2680 selectNeutralSurface(class_3218 level, class_2338 around) {
        Map<class_2680, Integer> counts = new HashMap<>();
        for (int dx = -5; dx <= 5; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                int x = around.method_10263() + dx;
                int z = around.method_10260() + dz;
                // One below the heightmap value, giving the topmost block rather than the air
                // above it.
                int y = level.method_8624(class_2902.class_2903.field_13203, x, z) - 1;
                class_2338 sample = new class_2338(x, y, z);
                class_2680 state = level.method_8320(sample);
                if (state.method_26215()
                        || !state.method_26227().method_15769()
                        || !state.method_26212(level, sample)
                        || state.method_27852(ModContent.QUANTUM_FRAME)
                        || state.method_27852(ModContent.RESONANCE_STABILIZER)
                        || state.method_27852(ModContent.DIGITAL_PORTAL_CONTROLLER)
                        || state.method_27852(ModContent.RESONITE_ORE)) {
                    continue;
                }
                counts.merge(state, 1, Integer::sum);
            }
        }
        return counts.entrySet().stream()
                .max(Map.Entry.comparingByValue())
                .map(Map.Entry::getKey)
                .orElse(ModContent.RESONANT_SOIL.method_9564());
    }

    /**
     * Checks the player's real position after the teleport. If the block is unsafe or the player's
     * own box collides, the player is moved again to a spot found around the portal's landing
     * anchor.
     */
    private static void ensureSafeAfterTeleport(class_3222 player, class_3218 level, class_2338 around) {
        class_2338 feet = player.method_24515();
        if (isSafe(level, feet) && level.method_8587(player, player.method_5829())) return;
        class_2338 fallback = findSafePosition(level, arrivalAnchor(level, around));
        player.method_14251(level, fallback.method_10263() + 0.5, fallback.method_10264(), fallback.method_10260() + 0.5, player.method_36454(), player.method_36455());
    }
}
