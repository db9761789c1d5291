/*
 * Defines a single-stack energy item with a fixed capacity and an 8192 maximum output, built on
 * ResonantEnergyItem. Using it cycles a charge mode from 0 to 3, stored under "ChargeMode" and
 * announced to the player. The bar and tooltip show the stored energy against capacity.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public final class PocketBatteryItem extends class_1792 implements ResonantEnergyItem {
    private final long capacity;
    public static final long TRANSFER = 8192;
    public PocketBatteryItem(long capacity) {
        super(new class_1792.class_1793().method_7889(1).method_24359());
        this.capacity = capacity;
    }
    @Override public long getEnergyCapacity(class_1799 stack) { return capacity; }
    @Override public long getEnergyMaxOutput(class_1799 stack) { return TRANSFER; }
    public static int mode(class_1799 stack) {
        // floorMod keeps any stored value in 0..3, so -1 reads as 3 and 6 as 2, and an untagged
        // stack is mode 0.
        return stack.method_7985() ? Math.floorMod(stack.method_7969().method_10550("ChargeMode"), 4) : 0;
    }
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!world.field_9236) {
            // The mode changes only on the server; 3 wraps to 0. The message reads the mode again
            // after the write, so it shows the new mode.
            stack.method_7948().method_10569("ChargeMode", (mode(stack) + 1) % 4);
            player.method_7353(class_2561.method_43471("tooltip.ozzz_quantum_rift.battery.mode." + mode(stack)), true);
            player.method_31548().method_5431();
        }
        return class_1271.method_29237(stack, world.field_9236);
    }
    @Override public boolean method_31567(class_1799 stack) { return true; }
    @Override public int method_31569(class_1799 stack) { return energyBarStep(stack); }
    @Override public int method_31571(class_1799 stack) {
        // Capacities above 20,000,000 get a different bar colour from smaller ones.
        return capacity > 20_000_000 ? 0xCE44FF : 0x32DFFF;
    }
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Locale.ROOT with "%,d" always groups digits with commas, so 1234567 shows as 1,234,567.
        tooltip.add(class_2561.method_43469("tooltip.ozzz_quantum_rift.energy", String.format(Locale.ROOT, "%,d", getStoredEnergy(stack)), String.format(Locale.ROOT, "%,d", getEnergyCapacity(stack))).method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("tooltip.ozzz_quantum_rift.battery.mode." + mode(stack)).method_27692(class_124.field_1054));
        tooltip.add(class_2561.method_43471("tooltip.ozzz_quantum_rift.battery").method_27692(class_124.field_1080));
    }
}
