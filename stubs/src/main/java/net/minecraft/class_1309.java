// Stand-in for Minecraft's LivingEntity (class_1309), so the mod runs outside the game.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    public float field_6220;
    public float field_6283;

    private final java.util.Map<class_1320, class_1324> attributes = new java.util.LinkedHashMap<>();
    private final java.util.Map<class_1291, class_1293> effects = new java.util.LinkedHashMap<>();
    private final java.util.EnumMap<class_1304, class_1799> equipment = new java.util.EnumMap<>(class_1304.class);
    private final class_5819 random = class_5819.method_43047();
    private float health, absorption;
    private class_1799 activeItem = class_1799.field_8037;
    private class_1268 activeHand;
    private int useTimeLeft;
    private boolean fallFlying, dead;
    private class_1282 lastDamageSource;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5132.standInGet(type);
        (defaults != null ? defaults.values : standInDefaultAttributes().values).forEach((a, v) -> attributes.put(a, new class_1324(a, v)));
        attributes.computeIfAbsent(class_5134.field_23716, a -> new class_1324(a, a.method_6169()));
        health = method_6063();
    }

    /** Attributes when the type has no registered defaults (FabricDefaultAttributeRegistry). */
    protected class_5132.class_5133 standInDefaultAttributes() { return class_5132.standInLiving(false, false); }

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
    public double method_26825(class_1320 attribute) { class_1324 i = attributes.get(attribute); return i != null ? i.method_6194() : attribute.method_6169(); }

    static class_1304 slot(class_1268 hand) { return hand == class_1268.field_5810 ? class_1304.field_6171 : class_1304.field_6173; }
    public class_1799 method_5998(class_1268 hand) { return method_6118(slot(hand)); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(slot(hand), stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    @Override public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack == null ? class_1799.field_8037 : stack); }
    @Override public Iterable<class_1799> method_5661() { return java.util.List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172), method_6118(class_1304.field_6174), method_6118(class_1304.field_6169)); }

    protected class_3414 method_6002() { return null; }
    protected class_3414 method_6011(class_1282 source) { return null; }

    /** Starts using the stack in the hand for the item's max use time. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItem = stack;
        activeHand = hand;
        useTimeLeft = stack.method_7909().method_7881(stack);
    }
    public void method_6021() { activeItem = class_1799.field_8037; activeHand = null; useTimeLeft = 0; }
    /** Releases the use: Item.onStoppedUsing with the ticks left, then clears. */
    public void method_6075() {
        if (method_6115()) activeItem.method_7909().method_7840(activeItem, method_37908(), this, useTimeLeft);
        method_6021();
    }
    /** Ticks the active item has been used. */
    public int method_6048() { return method_6115() ? activeItem.method_7909().method_7881(activeItem) - useTimeLeft : 0; }
    public class_1799 method_6030() { return activeItem; }
    public boolean method_6115() { return !activeItem.method_7960(); }
    public class_1268 method_6058() { return activeHand; }

    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    public float method_6032() { return health; }
    public void method_6033(float value) { health = Math.max(0, Math.min(value, method_6063())); }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public float method_6067() { return absorption; }
    public void method_6073(float value) { absorption = Math.max(0, value); }
    public class_5819 method_6051() { return random; }

    /** Line of sight: same world and no non-air block between the eyes. */
    public boolean method_6057(class_1297 other) {
        if (other.method_37908() != method_37908()) return false;
        class_243 from = new class_243(method_23317(), method_23320(), method_23321()), to = new class_243(other.method_23317(), other.method_23320(), other.method_23321());
        // Any non-air block blocks sight here as a full cube; Minecraft traces collision shapes,
        // so a block without collision, such as tall grass, does not block sight there.
        return from.method_1020(to).method_1027() < 128 * 128 && StandInRay.blocks(method_37908(), from, to) == null;
    }

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }
    public boolean method_6016(class_1291 effect) { return effects.remove(effect) != null; }
    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }
    /** Adds the effect; an existing one is replaced by a stronger, or equally strong and longer, one. */
    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1293 old = effects.get(effect.method_5579());
        // Example: with amplifier 1 for 100 ticks active, a new amplifier 1 for 100 ticks is
        // refused and 101 ticks replaces it. The old effect is simply dropped, while Minecraft
        // keeps a longer, weaker one hidden and resumes it after the stronger one ends.
        if (old != null && (effect.method_5578() < old.method_5578() || effect.method_5578() == old.method_5578() && effect.method_5584() <= old.method_5584())) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }

    /** Melee hit: mob-attack damage of the attack-damage attribute. */
    public boolean method_6121(class_1297 target) { return target.method_5643(method_48923().method_48812(this), (float) method_26825(class_5134.field_23721)); }
    public boolean method_6128() { return fallFlying; }
    public void standInSetFallFlying(boolean value) { fallFlying = value; }
    public boolean method_18395(class_1309 target) { return target != this && target.method_5805() && !(target instanceof class_1657 p && (p.method_7337() || p.method_7325())); }
    protected float method_49484() { return 0.02F; }
    /** Mixin targets only: movement and fall damage are not simulated. */
    private float method_18802(float slipperiness) { return method_49484(); }
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; }
    /** Entity statuses drive client animations and particles, which are not rebuilt. */
    public void method_5711(byte status) { }
    public class_1282 standInLastDamageSource() { return lastDamageSource; }

    @Override public void method_5652(class_2487 nbt) { nbt.method_10548("Health", health); nbt.method_10548("AbsorptionAmount", absorption); }
    @Override public void method_5749(class_2487 nbt) { if (nbt.method_10545("Health")) health = nbt.method_10583("Health"); absorption = nbt.method_10583("AbsorptionAmount"); }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }

    /**
     * Server side only: ServerLivingEntityEvents.ALLOW_DAMAGE, then absorption and health; the hurt or death sound;
     * at zero health ALLOW_DEATH, and when allowed the death (drops, AFTER_DEATH).
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // No armor, protection enchantment, resistance effect, shield or post-hit invulnerability
        // window lowers or blocks the amount here, unlike Minecraft.
        if (method_37908().field_9236 || method_5679(source) || dead || health <= 0) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        float absorbed = Math.min(absorption, Math.max(0, amount));
        absorption -= absorbed;
        method_6033(health - (amount - absorbed));
        lastDamageSource = source;
        if (health <= 0) {
            if (ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
                method_5783(method_6002(), 1F, 1F);
                method_6078(source);
            } else if (health <= 0) health = 1;
        } else {
            method_5783(method_6011(source), 1F, 1F);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        standInDrop(source);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        if (!(this instanceof class_1657)) standInRemove(RemovalReason.KILLED);
    }
    public boolean standInDead() { return dead; }
    /** Brings a dead entity back at full health (the host's respawn). */
    public void standInRevive() { dead = false; health = method_6063(); effects.clear(); method_6021(); }

    /** What the death drops into the world; nothing here. */
    protected void standInDrop(class_1282 source) { }

    /** Base tick, then status effects count down and the used item ticks (Item.usageTick, then finishUsing at 0). */
    @Override
    public void method_5773() {
        super.method_5773();
        // Effects only count down here; Minecraft also applies their periodic actions, such as
        // poison damage. A duration of 1 drops to 0, so that effect is removed on this tick.
        effects.values().removeIf(e -> !e.standInTick());
        if (!method_6115()) return;
        class_1799 stack = method_5998(activeHand);
        // The hand must hold this very stack object; Minecraft only needs an equal item there and
        // then uses the hand's stack.
        if (stack != activeItem) { method_6021(); return; }
        stack.method_7909().method_7852(method_37908(), this, stack, useTimeLeft);
        if (activeItem == stack && method_6115() && --useTimeLeft <= 0 && !method_37908().field_9236) {
            class_1268 hand = activeHand;
            class_1799 result = stack.method_7909().method_7861(stack, method_37908(), this);
            method_6021();
            method_5673(slot(hand), result);
        }
    }
}
