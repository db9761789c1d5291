/*
 * Defines an item that summons its configured boss entity, and only inside the ZERO_NETWORK
 * dimension on the server. The boss appears 3 blocks above and 12 blocks along +z from the user,
 * facing the user's yaw. Unless method_7337 holds for the user, one item is consumed. The tooltip
 * picks its text by comparing this instance with ModContent.ARCHITECT_SIGIL.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.world.ModDimensions;

public final class BossSigilItem extends class_1792 {
    private final class_1299<? extends class_1297> boss;
    public BossSigilItem(class_1299<? extends class_1297> boss, class_1793 settings) { super(settings); this.boss = boss; }
    @Override public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        var stack = user.method_5998(hand);
        // On the client, or in any other dimension, the stack is handed back through method_22431
        // with nothing spawned or used.
        if (!(world instanceof class_3218 server) || !world.method_27983().equals(ModDimensions.ZERO_NETWORK)) return class_1271.method_22431(stack);
        var entity = boss.method_5883(server);
        if (entity == null) return class_1271.method_22431(stack);
        // A user at (10, 64, -5) gets the boss at (10, 67, 7), with pitch 0.
        entity.method_5808(user.method_23317(), user.method_23318() + 3.0, user.method_23321() + 12.0, user.method_36454(), 0.0f);
        server.method_8649(entity);
        if (!user.method_7337()) stack.method_7934(1);
        return new class_1271<>(class_1269.field_21466, stack);
    }
    @Override public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Only the ARCHITECT_SIGIL instance gets the architect line; every other sigil shows the
        // singularity line. A shared usage line follows.
        tooltip.add(class_2561.method_43471(this == ModContent.ARCHITECT_SIGIL ? "tooltip.ozzz_quantum_rift.architect_sigil" : "tooltip.ozzz_quantum_rift.singularity_sigil"));
        tooltip.add(class_2561.method_43471("tooltip.ozzz_quantum_rift.sigil_use"));
    }
}
