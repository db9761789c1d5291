/*
 * A single-stack item whose use handler sends an empty open_guide packet to the using player
 * through ServerPlayNetworking, and whose tooltip adds one translated line.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import ru.jalneren.quantumrift.QuantumRiftMod;

public final class QuantumGuideItem extends class_1792 {
    public QuantumGuideItem(class_1792.class_1793 settings) { super(settings.method_7889(1)); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The packet goes out only when world.field_9236 is false and the user is a class_3222, so
        // one use sends at most one packet and carries nothing but the identifier from
        // QuantumRiftMod.id.
        if (!world.field_9236 && user instanceof class_3222 player)
            ServerPlayNetworking.send(player, QuantumRiftMod.id("open_guide"), PacketByteBufs.empty());
        // Both sides return a result built from the same stack, with field_9236 passed as the
        // flag, so the flag differs by side.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("tooltip.ozzz_quantum_rift.guide_open").method_27692(class_124.field_1075));
    }
}
