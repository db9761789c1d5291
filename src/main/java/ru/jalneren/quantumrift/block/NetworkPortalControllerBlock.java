/*
 * Defines the network portal node block, which faces the placing player and starts unlit. Placing
 * it as a server player builds a fresh directory entry and stores it through the block entity, and
 * using it opens the node's screen. When the block is replaced by a different block, its entry is
 * dropped from the server directory and its field is closed before the block entity goes away.
 */
package ru.jalneren.quantumrift.block;

import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import ru.jalneren.quantumrift.portal.NetworkPortalState;
import ru.jalneren.quantumrift.portal.NetworkPortals;

public final class NetworkPortalControllerBlock extends class_2237 {
    public static final MapCodec<NetworkPortalControllerBlock> CODEC = method_54094(NetworkPortalControllerBlock::new);

    public NetworkPortalControllerBlock(class_4970.class_2251 settings) {
        super(settings);
        // Starts facing north and unlit; getPlacementState sets the real facing.
        method_9590(method_9595().method_11664().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(class_2741.field_12548, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, class_2741.field_12548);
    }

    @Override protected MapCodec<? extends class_2237> method_53969() { return CODEC; }
    @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new NetworkPortalBlockEntity(pos, state); }
    // Faces the player, so the frame runs across the player's view and the exit is on the player's side.
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153()); }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        // A node placed by a player joins the directory disabled, with no target and no guests.
        if (world.field_9236 || !(placer instanceof class_3222 player) || !(world.method_8321(pos) instanceof NetworkPortalBlockEntity portal)) return;
        // A random id, so two nodes never share a directory key by chance; its first eight
        // characters form the default name.
        UUID id = UUID.randomUUID();
        // The entry records owner id and name, the dimension and position, the name, disabled, no
        // target and an empty guest map.
        portal.set(new NetworkPortalState.Entry(id, player.method_5667(), player.method_7334().getName(),
                world.method_27983().method_29177(), pos, "Portal " + id.toString().substring(0, 8), false, null, Map.of()));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The screen handler itself decides who may keep the screen open.
        if (!world.field_9236 && player instanceof class_3222 serverPlayer && world.method_8321(pos) instanceof NetworkPortalBlockEntity portal) serverPlayer.method_17355(portal);
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only when the block goes away, not on a LIT change. The lookup runs before super removes the entity.
        if (!state.method_27852(newState.method_26204()) && world instanceof class_3218 serverWorld && world.method_8321(pos) instanceof NetworkPortalBlockEntity portal) {
            // A node with no config was never in the directory, so only the field is closed.
            if (portal.config() != null) NetworkPortalState.get(serverWorld.method_8503()).remove(portal.config().id());
            // Closing the field here, while the entity still exists, is why this runs before
            // super.
            NetworkPortals.fill(portal, false);
        }
        // Called last, since super removes the block entity the lookups above need.
        super.method_9536(state, world, pos, newState, moved);
    }
}
