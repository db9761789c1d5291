/*
 * Keeps a per-player energy shield that stands in front of damage while all four armor slots hold
 * resonant armor. The damage hook set up in initialize spends an optional temporary pool first,
 * then the shield, and deals any unabsorbed remainder through a second method_5643 call that a
 * thread-local flag lets through untouched. An end-of-tick hook clears, caps and recharges the
 * pools, paying for recharge from the armor's combined energy, and sends current and maximum
 * values to the client. Both paths share one ShieldState entry per player UUID and call changed
 * after modifying it so the change is saved.
 */
package ru.jalneren.quantumrift.shield;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_8111;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.QuantumRiftMod;
import ru.jalneren.quantumrift.entity.EnergyLeechEntity;
import ru.jalneren.quantumrift.entity.LifeDrainQueue;
import ru.jalneren.quantumrift.entity.NullifierEntity;
import ru.jalneren.quantumrift.entity.RiftArchitectEntity;
import ru.jalneren.quantumrift.entity.RiftCombat;
import ru.jalneren.quantumrift.entity.RiftSentinelEntity;
import ru.jalneren.quantumrift.entity.SingularityHeartEntity;
import ru.jalneren.quantumrift.item.ModularGear;
import ru.jalneren.quantumrift.item.ResonantArmorItem;

import team.reborn.energy.api.base.SimpleEnergyItem;

public final class ResonantShieldSystem {
    private ResonantShieldSystem() {}
    /**
     * Tag keys of an older per-item store; migrateLegacy copies them into ShieldState and strips
     * them from the chest stack.
     */
    private static final String LEGACY_SHIELD = "QuantumRiftShield";
    private static final String LEGACY_LAST_HIT = "QuantumRiftLastHit";

    /**
     * True only around the nested remainder damage call, so the hook lets that call through
     * instead of splitting it again; being thread-local, it affects only the calling thread.
     */
    private static final ThreadLocal<Boolean> APPLYING_REMAINDER = ThreadLocal.withInitial(() -> false);

    /**
     * Takes up to amount from the shield pool only, not the temporary pool, and returns what it
     * took, or 0 without a full set or for a non-positive amount. For example, shield 30 and
     * amount 50 return 30 and leave 0. A positive drain also restarts the recharge delay and
     * resyncs the client.
     */
    public static float drainShield(class_3222 player, float amount) {
        if (fullSetTier(player) == 0 || amount <= 0.0F) return 0.0F;
        ShieldState state = state(player);
        ShieldState.Entry entry = state.entry(player.method_5667());
        // Runs before the pool is read so a value still stored on the chest item counts.
        migrateLegacy(player, entry, state);
        float absorbed = Math.min(entry.shield(), amount);
        if (absorbed > 0.0F) {
            entry.shield(entry.shield() - absorbed);
            entry.lastHit(player.method_37908().method_8510());
            state.changed();
            sync(player, entry.shield(), maximum(player));
        }
        return absorbed;
    }

    public static void initialize() {
        // Returning false cancels the original hit; any part that should get through is dealt by a
        // fresh method_5643 call instead.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (!(entity instanceof class_3222 player)) return true;
            // The remainder call below re-enters here; letting it pass keeps it from being
            // absorbed twice or recursing.
            if (APPLYING_REMAINDER.get()) return true;
            if (source.method_49708(RiftCombat.LIFE_DRAIN)) return true;
            // Kept so the no-armor path can tell whether the temporary pool took anything.
            float incomingDamage = amount;
            // These side effects run for positive hits before any absorption or invulnerability
            // check, so they still happen when the hit is then blocked.
            if (source.method_49708(class_8111.field_42360) && amount > 0.0F) {
                if (source.method_5529() instanceof RiftSentinelEntity) RiftCombat.ground(player);
                if (source.method_5529() instanceof EnergyLeechEntity leech) LifeDrainQueue.enqueue(leech, player);
            }
            int tier = fullSetTier(player);
            class_1799 chest = player.method_6118(class_1304.field_6174);
            // With tier 2, or a chest "flight" module on a full set, damage of this source type is
            // cancelled outright, before either pool is spent.
            if ((tier >= 2 || tier > 0 && ModularGear.has(chest, "flight")) && source.method_49708(class_8111.field_42345)) return false;
            // Inside the post-hit invulnerability window the game itself decides the hit (one no
            // stronger than the last is ignored), so no pool is spent and the recharge delay stays.
            if (player.field_6008 > 10) return true;
            // The SALAD_SHIELD pool spends first, even without armor; Entry caps it at 20.
            if (player.method_6059(ModContent.SALAD_SHIELD) && amount > 0.0F) {
                ShieldState temporaryState = state(player);
                ShieldState.Entry temporary = temporaryState.entry(player.method_5667());
                float absorbed = Math.min(amount, temporary.temporary());
                temporary.temporary(temporary.temporary() - absorbed);
                temporaryState.changed();
                if (absorbed > 0.0F) {
                    player.method_37908().method_8396(null, player.method_24515(), ModContent.RESONANT_SHIELD_ABSORB, class_3419.field_15248, 0.72F, 1.1F);
                }
                amount -= absorbed;
                // Fully covered: the hit is cancelled, leaving the shield pool and recharge delay
                // untouched.
                if (amount <= 0.0F) return false;
            }
            // No full set: an untouched hit proceeds as is, while a reduced one is dealt through
            // the flagged nested call.
            if (tier == 0) {
                if (amount == incomingDamage) return true;
                APPLYING_REMAINDER.set(true);
                try { player.method_5643(source, amount); }
                finally { APPLYING_REMAINDER.set(false); }
                return false;
            }
            ShieldState state = state(player);
            ShieldState.Entry entry = state.entry(player.method_5667());
            migrateLegacy(player, entry, state);
            // Any hit reaching here restarts the recharge delay, even with an empty shield.
            entry.lastHit(player.method_37908().method_8510());
            // Hits from these attackers are only half absorbable: 20 damage against 8 shield gives
            // absorbable 10, unavoidable 10, absorbed 8 and remainder 10 + 2 = 12.
            boolean splitSourceDamage = source.method_5529() instanceof NullifierEntity
                    || source.method_5529() instanceof RiftArchitectEntity
                    || source.method_5529() instanceof SingularityHeartEntity;
            float absorbableDamage = splitSourceDamage ? amount * 0.5F : amount;
            float unavoidableDamage = splitSourceDamage ? amount - absorbableDamage : 0.0F;
            float absorbed = Math.min(entry.shield(), absorbableDamage);
            entry.shield(entry.shield() - absorbed);
            state.changed();
            if (absorbed > 0.0F) {
                player.method_37908().method_8396(null, player.method_24515(),
                        ModContent.RESONANT_SHIELD_ABSORB, class_3419.field_15248,
                        0.72F, 0.96F + player.method_6051().method_43057() * 0.08F);
            }
            // Without a split, unavoidable is 0 and the remainder is just what the shield could
            // not cover.
            float remainder = unavoidableDamage + (absorbableDamage - absorbed);
            if (remainder > 0.0F) {
                APPLYING_REMAINDER.set(true);
                try { player.method_5643(source, remainder); }
                finally { APPLYING_REMAINDER.set(false); }
            }
            // Sent even when nothing was absorbed, so the client shows the drained value.
            sync(player, entry.shield(), maximum(player));
            return false;
        });
        // Runs tick for every player in the server's list once per server tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) tick(player);
        });
    }

    /**
     * Clears the temporary pool when its effect is gone or the player is dead, empties the shield
     * without a full set, clamps it to the current maximum, recharges it, and for tier 2 or more
     * renews effects and regenerates health.
     */
    private static void tick(class_3222 player) {
        ShieldState state = state(player);
        ShieldState.Entry entry = state.entry(player.method_5667());
        if (!player.method_6059(ModContent.SALAD_SHIELD) || !player.method_5805()) {
            if (entry.temporary() > 0.0F) {
                entry.temporary(0.0F);
                state.changed();
            }
        }
        int tier = fullSetTier(player);
        if (tier == 0) {
            if (entry.shield() != 0.0F) {
                entry.shield(0.0F);
                state.changed();
            }
            // Sent every tick so the client bar falls to zero, or shows only the temporary pool
            // while that effect is active.
            sync(player, 0.0F, 0.0F);
            return;
        }
        migrateLegacy(player, entry, state);
        float max = maximum(player);
        // The maximum drops when an armor piece runs dry, so a fuller pool is cut down here.
        if (entry.shield() > max) { entry.shield(max); state.changed(); }
        class_1799 chest = player.method_6118(class_1304.field_6174);
        if (entry.shield() < max) {
            // Recharge waits 100 world-time ticks after the last hit, or 60 with the
            // shield_recharge module. Each step costs 80 energy at tier 1 or 200 at tier 2 and
            // above, and does nothing if that cannot be paid.
            long delay = ModularGear.has(chest, "shield_recharge") ? 60L : 100L;
            if (player.method_37908().method_8510() - entry.lastHit() >= delay && consumeCombinedEnergy(player, tier >= 2 ? 200L : 80L)) {
                // Gain per paid tick is 1 or 2 by tier, doubled by the module, and capped at max;
                // tier 2 with the module goes from 298 of 300 to 300.
                float boost = tier >= 2 ? 2.0F : 1.0F;
                if (ModularGear.has(chest, "shield_recharge")) boost *= 2.0F;
                entry.shield(Math.min(max, entry.shield() + boost));
                state.changed();
            }
        }
        if (tier >= 2) {
            // 30-tick effects renewed every tick, so they do not lapse while the tier-2 set stays
            // on.
            player.method_6092(new class_1293(class_1294.field_5918, 30, 0, true, false));
            player.method_6092(new class_1293(class_1294.field_5923, 30, 0, true, false));
            player.method_6092(new class_1293(class_1294.field_5922, 30, 0, true, false));
            // Heals 1 every 40 ticks of method_6012's counter while below method_6063.
            if (player.field_6012 % 40 == 0 && player.method_6032() < player.method_6063()) {
                player.method_6025(1.0F);
            }
        }
        sync(player, entry.shield(), max);
    }

    /**
     * Charges amount across all four armor slots together; returns false without charging unless
     * every slot holds a SimpleEnergyItem and their stored total covers amount.
     */
    private static boolean consumeCombinedEnergy(class_3222 player, long amount) {
        List<class_1799> items = new ArrayList<>(4);
        List<Long> storedEnergy = new ArrayList<>(4);
        long available = 0;
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174,
                class_1304.field_6172, class_1304.field_6166}) {
            class_1799 stack = player.method_6118(slot);
            if (!(stack.method_7909() instanceof SimpleEnergyItem energy)) continue;
            items.add(stack);
            long stored = energy.getStoredEnergy(stack);
            storedEnergy.add(stored);
            available += stored;
        }
        if (available < amount || items.size() != 4) return false;

        // Расход делится поровну между всеми четырьмя частями; порядок обхода
        // сдвигается каждый тик, чтобы остаток от деления списывался с разных частей.
        long[] allocated = new long[items.size()];
        long remaining = amount;
        int rotation = Math.floorMod(player.field_6012, items.size());
        // Repeatedly gives each piece with energy left a share of what remains. With 80 owed,
        // stores 100, 100, 100 and 5, and rotation 0, shares of 20 take 20, 20, 20 and 5. The last
        // 15 then splits 5 each over the three pieces still holding energy, for totals of 25, 25,
        // 25 and 5.
        while (remaining > 0) {
            int activeItems = 0;
            for (int i = 0; i < storedEnergy.size(); i++) if (storedEnergy.get(i) - allocated[i] > 0) activeItems++;
            if (activeItems == 0) return false;
            // Ceiling division, so one pass of shares can cover remaining; the min with remaining
            // stops overspend.
            long perItem = (remaining + activeItems - 1) / activeItems;
            for (int step = 0; step < items.size() && remaining > 0; step++) {
                int index = (rotation + step) % items.size();
                long free = storedEnergy.get(index) - allocated[index];
                long use = Math.min(remaining, Math.min(perItem, free));
                if (use > 0) {
                    allocated[index] += use;
                    remaining -= use;
                }
            }
        }
        // Energy is taken only after the whole split is planned, and only from pieces given a
        // share.
        for (int i = 0; i < items.size(); i++) {
            if (allocated[i] <= 0) continue;
            SimpleEnergyItem energy = (SimpleEnergyItem) items.get(i).method_7909();
            if (!energy.tryUseEnergy(items.get(i), allocated[i])) return false;
        }
        return true;
    }

    /**
     * Copies the chest tag's shield and last-hit values into the state only when the stored pool
     * is empty, then removes both keys whether or not they were used; stacks without a tag are
     * left alone.
     */
    private static void migrateLegacy(class_3222 player, ShieldState.Entry entry, ShieldState state) {
        class_1799 stack = player.method_6118(class_1304.field_6174);
        if (!stack.method_7985()) return;
        if (entry.shield() <= 0.0F && stack.method_7969().method_10545(LEGACY_SHIELD)) {
            entry.shield(stack.method_7969().method_10583(LEGACY_SHIELD));
            entry.lastHit(stack.method_7969().method_10537(LEGACY_LAST_HIT));
            state.changed();
        }
        stack.method_7969().method_10551(LEGACY_SHIELD);
        stack.method_7969().method_10551(LEGACY_LAST_HIT);
    }

    /**
     * Starts at 100 (tier 1) or 300 (tier 2 and above) and loses 25 or 50 per slot whose item is
     * not an energy item or holds no energy. The result is floored at 0 and multiplied by 1.5 with
     * shield_capacity. Tier 2 with one empty piece and the module gives (300 - 50) * 1.5 = 375.
     */
    private static float maximum(class_3222 player) {
        int tier = fullSetTier(player);
        if (tier == 0) return 0.0F;
        float max = tier >= 2 ? 300.0F : 100.0F;
        float loss = tier >= 2 ? 50.0F : 25.0F;
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            class_1799 stack = player.method_6118(slot);
            if (!(stack.method_7909() instanceof SimpleEnergyItem energy) || energy.getStoredEnergy(stack) <= 0L) max -= loss;
        }
        max = Math.max(0.0F, max);
        class_1799 chest = player.method_6118(class_1304.field_6174);
        if (ModularGear.has(chest, "shield_capacity")) max *= 1.5F;
        return max;
    }
    /**
     * Always read from the method_30002 world, so one state holds players wherever they are.
     */
    private static ShieldState state(class_3222 player) { return ShieldState.get(player.method_5682().method_30002()); }


    /**
     * Writes current then max as two floats on shield_sync; with SALAD_SHIELD active the temporary
     * pool and its cap of 20 are added, showing one combined bar.
     */
    private static void sync(class_3222 player, float current, float max) {
        if (player.method_6059(ModContent.SALAD_SHIELD)) {
            current += state(player).entry(player.method_5667()).temporary();
            max += 20.0F;
        }
        class_2540 data = PacketByteBufs.create();
        data.method_52941(current);
        data.method_52941(max);
        ServerPlayNetworking.send(player, QuantumRiftMod.id("shield_sync"), data);
    }

    /**
     * Lowest shieldTier over the four slots, or 0 if any slot lacks a ResonantArmorItem; tiers 2,
     * 2, 1 and 2 give 1.
     */
    public static int fullSetTier(class_3222 player) {
        int tier = Integer.MAX_VALUE;
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            class_1799 stack = player.method_6118(slot);
            if (!(stack.method_7909() instanceof ResonantArmorItem armor)) return 0;
            tier = Math.min(tier, armor.shieldTier());
        }
        return tier == Integer.MAX_VALUE ? 0 : tier;
    }
}
