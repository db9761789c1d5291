/*
 * Energy sword that charges HIT_COST per hit and shows its charge on the item bar and tooltip
 * through ResonantEnergyItem. A class_1657 for whom method_7337 holds pays nothing. Mining with it
 * is free.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

public class ResonantSwordItem extends class_1829 implements ResonantEnergyItem {
    /**
     * A full 20,000,000 charge covers 800 hits.
     */
    public static final long HIT_COST = 25_000L;

    public ResonantSwordItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The hit returns true whatever consume reports.
        if (!(attacker instanceof class_1657 player) || !player.method_7337()) consume(stack, HIT_COST);
        return true;
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Returns true without spending energy or calling super, so breaking blocks takes no
        // charge.
        return true;
    }

    @Override public boolean method_31567(class_1799 stack) { return true; }
    @Override public int method_31569(class_1799 stack) { return energyBarStep(stack); }
    /**
     * The bar color 0x35D9FF is the same one the bow and multitool use.
     */
    @Override public int method_31571(class_1799 stack) { return 0x35D9FF; }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        appendEnergyTooltip(stack, tooltip);
        // The tooltip passes the raw HIT_COST number as the translation argument.
        tooltip.add(class_2561.method_43469("tooltip.ozzz_quantum_rift.sword_cost", HIT_COST));
    }
}
