/*
 * Defines a food item that, when eaten by a server player, gives a 20-second effect and adds 20
 * temporary shield to the player's entry in ShieldState. Non-creative players also get a bowl
 * back, either as the remaining stack or in their inventory.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.shield.ShieldState;

public final class NetworkSaladItem extends class_1792 {
    public NetworkSaladItem(class_1792.class_1793 settings) { super(settings); }
    @Override
    public void method_7851(class_1799 stack, class_1937 world,
            List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("20 временного щита на 20 секунд"));
        tooltip.add(class_2561.method_43470("Повторная порция обновляет эффект"));
    }
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The parent call does the eating and returns what is left of the stack, which decides
        // below whether the bowl replaces it.
        class_1799 remainder = super.method_7861(stack, world, user);
        if (user instanceof class_3222 p) {
            p.method_6092(new class_1293(
                    ModContent.SALAD_SHIELD, 400, 0, false, true, true));
            // The shield entry is read from the ShieldState of the world returned by method_30002,
            // keyed by player UUID.
            ShieldState state = ShieldState.get(p.method_5682().method_30002());
            state.entry(p.method_5667()).temporary(20.0F);
            state.changed();
        }
        if (user instanceof class_1657 player && !player.method_7337()) {
            // If the last portion was eaten, the bowl becomes the returned stack. Otherwise, on
            // the server only, it goes into the inventory or is dropped when the inventory is
            // full.
            if (remainder.method_7960()) {
                return new class_1799(class_1802.field_8428);
            }
            if (!world.field_9236) {
                class_1799 bowl = new class_1799(class_1802.field_8428);
                if (!player.method_31548().method_7394(bowl)) {
                    player.method_7328(bowl, false);
                }
            }
        }
        return remainder;
    }
}
