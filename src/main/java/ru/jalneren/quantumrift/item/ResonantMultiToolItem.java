/*
 * Energy multitool that treats four class_3481 tags as effective. It spends energy per mined block
 * and per hit, unless the user is a class_1657 for whom method_7337 holds. Plain use cycles a
 * mining size stored on the stack through MiningRules.next. Sneak-use opens a
 * MiningFilterScreenHandler built around the held stack. miningSize combines the stored value, the
 * transcendent flag and the area_mining module through MiningRules.mode. Both the use handler and
 * the tooltip go through miningSize.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_747;

import ru.jalneren.quantumrift.energy.ChargeVisuals;
import ru.jalneren.quantumrift.screen.MiningFilterScreenHandler;

public final class ResonantMultiToolItem extends class_1766 implements ResonantEnergyItem {
    /**
     * A full 20,000,000 charge covers 10,000 blocks, or about 1,333 hits.
     */
    public static final long MINE_COST = 2_000L;
    public static final long HIT_COST = 15_000L;
    /**
     * The raw value here is read only through MiningRules.mode inside miningSize.
     */
    private static final String MINING_MODE = "QuantumRiftMiningMode";
    private final boolean transcendent;

    /**
     * Breaking continues across a stack replacement whenever ChargeVisuals.energyOnlyChange
     * accepts the difference. The per-block MINE_COST changes the stack every time.
     */
    @Override public boolean allowContinuingBlockBreaking(class_1657 player, class_1799 oldStack, class_1799 newStack) { return ChargeVisuals.energyOnlyChange(oldStack, newStack); }

    public ResonantMultiToolItem(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        // This four-argument form builds a non-transcendent tool.
        this(material, attackDamage, attackSpeed, settings, false);
    }

    public ResonantMultiToolItem(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings, boolean transcendent) {
        super(attackDamage, attackSpeed, material, class_3481.field_33715, settings);
        this.transcendent = transcendent;
    }

    @Override public float method_7865(class_1799 stack, class_2680 state) {
        // A state in any of the four tags gets the material's method_8027 value directly; any
        // other state falls back to the superclass.
        return state.method_26164(class_3481.field_33715) || state.method_26164(class_3481.field_33713)
                || state.method_26164(class_3481.field_33716) || state.method_26164(class_3481.field_33714) ? method_8022().method_8027() : super.method_7865(stack, state);
    }
    @Override public boolean method_7856(class_2680 state) {
        return state.method_26164(class_3481.field_33715) || state.method_26164(class_3481.field_33713)
                || state.method_26164(class_3481.field_33716) || state.method_26164(class_3481.field_33714);
    }
    @Override public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Non-players are always charged, and players are charged unless method_7337 holds. The
        // method returns true in every case.
        if (!(miner instanceof class_1657 player) || !player.method_7337()) consume(stack, MINE_COST);
        return true;
    }
    @Override public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!(attacker instanceof class_1657 player) || !player.method_7337()) consume(stack, HIT_COST);
        return true;
    }

    @Override public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            if (user.method_5715()) {
                // The lambda captures this exact held stack for the new handler.
                user.method_17355(new class_747(
                        (id, inventory, player) -> new MiningFilterScreenHandler(id, inventory, stack),
                        class_2561.method_43471("container.ozzz_quantum_rift.mining_filter")));
                // Opening the filter returns without cycling the size.
                return class_1271.method_22427(stack);
            }
            // The next size is written on one side only. The message passes it twice, as both
            // translation arguments.
            int next = nextMiningSize(stack);
            stack.method_7948().method_10569(MINING_MODE, next);
            user.method_7353(class_2561.method_43469("message.ozzz_quantum_rift.multitool_mode", next, next), true);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    public static int miningSize(class_1799 stack) {
        // Transcendence is read from the stack's own item, so a stack of another item counts as
        // not upgraded.
        boolean upgraded = stack.method_7909() instanceof ResonantMultiToolItem tool && tool.transcendent;
        // Only a stack with no NBT at all defaults to 3. A stack whose NBT lacks the key is read
        // through method_10550 instead.
        int stored = stack.method_7985() ? stack.method_7969().method_10550(MINING_MODE) : 3;
        return MiningRules.mode(stored, upgraded, ModularGear.has(stack, "area_mining"));
    }
    /**
     * Cycling starts from the value miningSize reports, not from the raw NBT.
     */
    public static int nextMiningSize(class_1799 stack) { int current = miningSize(stack); boolean upgraded=stack.method_7909() instanceof ResonantMultiToolItem tool&&tool.transcendent; return MiningRules.next(current,upgraded,ModularGear.has(stack,"area_mining")); }

    public boolean isTranscendent() { return transcendent; }
    @Override public boolean method_31567(class_1799 stack) { return true; }
    @Override public int method_31569(class_1799 stack) { return energyBarStep(stack); }
    @Override public int method_31571(class_1799 stack) { return 0x35D9FF; }

    @Override public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        appendEnergyTooltip(stack, tooltip);
        tooltip.add(class_2561.method_43469("tooltip.ozzz_quantum_rift.multitool_cost", MINE_COST, HIT_COST));
        // Shows the same normalized size that use cycles from.
        int mode = miningSize(stack);
        tooltip.add(class_2561.method_43469("tooltip.ozzz_quantum_rift.multitool_mode", mode, mode));
        tooltip.add(class_2561.method_43471("tooltip.ozzz_quantum_rift.mining_filter"));
        ModularGear.appendInstalled(stack, tooltip);
    }
}
