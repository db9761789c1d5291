/*
 * Energy-driven bow. Sneak-use toggles a PvP/PvE flag on the stack. A normal use starts drawing
 * only if the stack holds one shot's cost or method_7337 holds for the player. Modules read
 * through ModularGear change cost, draw time, speed and damage. method_7852 fires as soon as the
 * draw threshold passes, sets AUTO_CYCLE and restarts the draw. method_7840 fires on release, but
 * only when AUTO_CYCLE is clear, so an automatic shot is never doubled.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.entity.ResonantArrowEntity;

public final class ResonantBowItem extends class_1753 implements ResonantEnergyItem {
    /**
     * A stack without NBT counts as PvE.
     */
    public static boolean pvp(class_1799 stack) { return stack.method_7985() && stack.method_7969().method_10577("QuantumRiftBowPvp"); }
    /**
     * Set by the automatic path so the next method_7840 skips firing. method_7836 clears it
     * whenever a fresh draw starts.
     */
    private static final String AUTO_CYCLE = "OzzzAutoBowCycle";
    /**
     * A plain shot costs 40,000, or 60,000 with the projectile module, and explosive_shot adds
     * 80,000. With both modules a shot costs 140,000, so a full 20,000,000 charge covers 142
     * shots, against 500 plain.
     */
    public static final long SHOT_COST = 40_000L;
    public static final long UPGRADED_SHOT_COST = 60_000L;
    public static final long EXPLOSIVE_SURCHARGE = 80_000L;

    public ResonantBowItem(class_1792.class_1793 settings) { super(settings); }
    @Override public int method_24792() { return 30; }
    /**
     * Returns 1.75 when the Focused flag is set, and 1.35 otherwise, including when the stack has
     * no NBT.
     */
    public float projectileMultiplier(class_1799 stack) { return stack.method_7985() && stack.method_7969().method_10577("Focused") ? 1.75F : 1.35F; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_5715()) {
            if (!world.field_9236) {
                // Written only where field_9236 is false. The message reads pvp(stack) after the
                // write, so it shows the new mode.
                stack.method_7948().method_10556("QuantumRiftBowPvp", !pvp(stack));
                user.method_7353(class_2561.method_43470("Режим лука: " + (pvp(stack) ? "PvP" : "PvE")), true);
            }
            // A mode toggle never starts a draw.
            return class_1271.method_22427(stack);
        }
        boolean upgraded = ModularGear.has(stack, "projectile");
        boolean explosive = ModularGear.has(stack, "explosive_shot");
        // Must match energyCost(stack, upgraded), which both firing paths charge. For example, the
        // projectile module alone gives 60,000 + 0 = 60,000.
        long energyCost = (upgraded ? UPGRADED_SHOT_COST : SHOT_COST) + (explosive ? EXPLOSIVE_SURCHARGE : 0L);
        // Only one shot's cost is checked, and a method_7337 player skips the check entirely.
        if (user.method_7337() || hasEnergy(stack, energyCost)) {
            // Clears a flag left over from an earlier cycle, so releasing this draw can fire.
            stack.method_7948().method_10556(AUTO_CYCLE, false);
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22431(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        appendEnergyTooltip(stack, tooltip);
        tooltip.add(class_2561.method_43470("Режим: " + (pvp(stack) ? "PvP" : "PvE") + " · Shift+ПКМ"));
        boolean upgraded = ModularGear.has(stack, "projectile");
        boolean explosive = ModularGear.has(stack, "explosive_shot");
        // These damage and draw strings are fixed text chosen by the projectile module, not values
        // computed in fire().
        tooltip.add(class_2561.method_43469("tooltip.ozzz_quantum_rift.bow_damage", upgraded ? "55–75" : "35–45"));
        tooltip.add(class_2561.method_43469("tooltip.ozzz_quantum_rift.bow_draw", upgraded ? "0.2" : "0.6"));
        tooltip.add(class_2561.method_43469("tooltip.ozzz_quantum_rift.bow_cost", (upgraded ? UPGRADED_SHOT_COST : SHOT_COST) + (explosive ? EXPLOSIVE_SURCHARGE : 0L)));
        ModularGear.appendInstalled(stack, tooltip);
    }

    // Fires automatically once fully drawn and restarts the draw while energy lasts.
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        final boolean upgraded = ModularGear.has(stack, "projectile");
        // ticks is how long the draw has lasted: the maximum use time minus the remaining ticks.
        final int ticks = this.method_7881(stack) - remainingUseTicks;
        // The automatic threshold is 4 ticks with the projectile module and 12 without.
        if (ticks < (upgraded ? 4 : 12)) return;
        long energyCost = energyCost(stack, upgraded);
        // When energy runs out mid-draw, the use is ended through method_6021 instead of firing.
        if (!player.method_7337() && !hasEnergy(stack, energyCost)) { player.method_6021(); return; }
        class_1268 hand = player.method_6058();
        // Automatic shots always use pull 1.0, so they get full speed and pass the exact full-pull
        // check in fire().
        this.fire(stack, world, player, 1.0F, upgraded, energyCost);
        // Set before method_6075 ends this use, so a later method_7840 for this draw sees it and
        // does not fire again.
        stack.method_7948().method_10556(AUTO_CYCLE, true);
        player.method_6075();
        // The draw restarts only if another shot is affordable.
        if (player.method_7337() || hasEnergy(stack, energyCost)) player.method_6019(hand);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        final boolean upgraded = ModularGear.has(stack, "projectile");
        long energyCost = energyCost(stack, upgraded);
        // The energy check runs before the AUTO_CYCLE check, so when energy is short the flag
        // stays set until method_7836 clears it.
        if (!player.method_7337() && !hasEnergy(stack, energyCost)) return;
        if (stack.method_7985() && stack.method_7969().method_10577(AUTO_CYCLE)) { stack.method_7969().method_10556(AUTO_CYCLE, false); return; }
        final int ticks = this.method_7881(stack) - remainingUseTicks;
        final float pull = fastPullProgress(ticks, upgraded ? 4F : 12F);
        // Pull below 0.1 does nothing. One tick of a 12-tick draw gives v≈0.083 and
        // (0.0069+0.167)/3≈0.058, so nothing fires; two ticks give ≈0.120, which fires.
        if (pull < 0.1F) return;
        this.fire(stack, world, player, pull, upgraded, energyCost);
    }

    private void fire(class_1799 stack, class_1937 world, class_1657 player, float pull, boolean upgraded, long energyCost) {
        // explosive is read again here. The energyCost passed in already includes its surcharge.
        final boolean explosive = ModularGear.has(stack, "explosive_shot");
        // Spawning, energy use and stats all happen only where field_9236 is false, so energy is
        // drawn once per shot.
        if (world.field_9236) return;
        ResonantArrowEntity projectile = new ResonantArrowEntity(ModContent.RESONANT_ARROW, world, player);
        projectile.setExplosive(explosive);
        projectile.setPvp(pvp(stack));
        // Speed is pull times 4.25 with the module or 3.5 without, and divergence is 0.25 against
        // 0.5.
        projectile.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, pull * (upgraded ? 4.25F : 3.5F), upgraded ? 0.25F : 0.5F);
        // Damage starts at 10.0 and changes step by step. The 1.35 module factor comes last, so it
        // also scales the enchantment bonus: with level 2 of field_9103, 10 + 2*0.5 + 0.5 = 11.5,
        // and 11.5 * 1.35 = 15.525.
        projectile.method_7438(10.0);
        // Needs exactly 1.0, which fastPullProgress returns once ticks reach the full draw time.
        if (pull == 1.0F) projectile.method_7439(true);
        int power = class_1890.method_8225(class_1893.field_9103, stack);
        if (power > 0) projectile.method_7438(projectile.method_7448() + power * 0.5 + 0.5);
        int punch = class_1890.method_8225(class_1893.field_9116, stack);
        if (punch > 0) projectile.method_7449(punch);
        if (class_1890.method_8225(class_1893.field_9126, stack) > 0) projectile.method_5639(100);
        if (upgraded) projectile.method_7438(projectile.method_7448() * 1.35);
        if (!player.method_7337()) consume(stack, energyCost);
        world.method_8649(projectile);
        // Pitch combines random spread with up to 0.5 added from pull.
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14600, class_3419.field_15248, 1.0F, 1.0F / (world.method_8409().method_43057() * 0.4F + 1.2F) + pull * 0.5F);
        player.method_7259(class_3468.field_15372.method_14956(this));
    }

    private static long energyCost(class_1799 stack, boolean upgraded) { return (upgraded ? UPGRADED_SHOT_COST : SHOT_COST) + (ModularGear.has(stack, "explosive_shot") ? EXPLOSIVE_SURCHARGE : 0L); }

    /**
     * The energy bar is always shown; its length of 0 to 13 comes from energyBarStep.
     */
    @Override public boolean method_31567(class_1799 stack) { return true; }
    @Override public int method_31569(class_1799 stack) { return energyBarStep(stack); }
    @Override public int method_31571(class_1799 stack) { return 0x35D9FF; }

    /**
     * v = useTicks / fullDrawTicks is mapped through (v² + 2v) / 3 and capped at 1. For example, 6
     * of 12 ticks gives v = 0.5 and (0.25 + 1) / 3 ≈ 0.417.
     */
    private static float fastPullProgress(int useTicks, float fullDrawTicks) {
        float value = useTicks / fullDrawTicks;
        value = (value * value + value * 2.0F) / 3.0F;
        return Math.min(value, 1.0F);
    }
}
