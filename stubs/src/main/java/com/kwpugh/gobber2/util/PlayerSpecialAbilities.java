// Stand-in for Gobber's PlayerSpecialAbilities, so the mod runs outside the game.
package com.kwpugh.gobber2.util;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_238;

public final class PlayerSpecialAbilities {
    private PlayerSpecialAbilities() {
    }

    /** Removes the projectiles not shot by the player within hRadius horizontally and vRadius vertically of it. */
    public static void giveProjectileShield(class_1937 world, class_1657 player, int vRadius, int hRadius) {
        double x = player.method_23317(), y = player.method_23318(), z = player.method_23321();
        List<class_1297> listShield = world.method_8390(class_1297.class,
                new class_238(x - hRadius, y - vRadius, z - hRadius, x + hRadius, y + vRadius, z + hRadius), e -> e instanceof class_1676);
        for (class_1297 entity : listShield) {
            if (((class_1676) entity).method_24921() != player) entity.method_31472();
        }
    }
}
