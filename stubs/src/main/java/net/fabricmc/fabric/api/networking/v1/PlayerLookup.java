// Stand-in for Fabric API's PlayerLookup, so the mod runs outside the game.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class PlayerLookup {
    private PlayerLookup() {
    }

    public static Collection<class_3222> all(MinecraftServer server) {
        return server.method_3760().method_14571();
    }

    /** Players in the entity's world within its type's tracking range (the entity itself excluded). */
    public static Collection<class_3222> tracking(class_1297 entity) {
        if (!(entity.method_37908() instanceof class_3218 world)) throw new IllegalArgumentException("Only supported on server worlds!");
        // Fabric returns the players that the server's entity tracker has tracking the entity;
        // this stub instead counts a player when its larger x or z gap is within range.
        double range = FabricEntityTypeBuilder.trackRange(entity.method_5864());
        List<class_3222> players = new ArrayList<>();
        for (class_3222 player : world.method_18456()) {
            if (player != entity && horizontalDistance(player.method_19538(), entity.method_19538()) <= range) players.add(player);
        }
        return players;
    }

    public static Collection<class_3222> around(class_3218 world, class_243 pos, double radius) {
        List<class_3222> players = new ArrayList<>();
        for (class_3222 player : world.method_18456()) if (player.method_5707(pos) <= radius * radius) players.add(player);
        return players;
    }

    private static double horizontalDistance(class_243 a, class_243 b) {
        return Math.max(Math.abs(a.field_1352 - b.field_1352), Math.abs(a.field_1350 - b.field_1350));
    }
}
