/*
 * Makes a class_1667 subclass whose hits are filtered by accepts and which, when explosive, deals
 * splash damage to accepted class_1309 within BLAST_RADIUS. The splash is a quarter of the shot
 * damage. An entity hit detonates around the primary, which is excluded from the splash. A block
 * hit moves the arrow to the hit point, detonates it and calls method_31472. The detonated flag
 * allows one blast per arrow. All three flags are kept in NBT, and field_7572 is set to
 * class_1666.field_7592 both at construction and after loading.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public final class ResonantArrowEntity extends class_1667 {
    public static final double BLAST_RADIUS = 7.0;
    public static final float BLAST_DAMAGE_FRACTION = 0.25f;
    /**
     * Blast only happens when this is set through setExplosive; it is false by default.
     */
    private boolean explosive;
    /**
     * Needed before any class_1657 can be hit; set through setPvp.
     */
    private boolean pvp;
    /**
     * Becomes true at the first blast and is saved, so a reloaded arrow stays spent.
     */
    private boolean detonated;
    public void setPvp(boolean value){pvp=value;}
    /**
     * The owner is never accepted. A class_1657 is accepted only if pvp is on, the victim is
     * neither method_7337 nor method_7325, the owner is a class_1657 for whom method_7256(victim)
     * is true, and either field_9236 is true or the server's method_3852 is true.
     */
    public boolean accepts(class_1297 target) {
        if (target == method_24921()) return false;
        if (target instanceof class_1657 victim)
            return pvp && !victim.method_7337() && !victim.method_7325()
                    && method_24921() instanceof class_1657 shooter
                    && shooter.method_7256(victim)
                    && (method_37908().field_9236 || method_37908().method_8503().method_3852());
        // Any entity that is neither a player nor a class_1588 is rejected.
        return target instanceof class_1588;
    }

    @Override
    protected boolean method_26958(class_1297 target) {
        // accepts is checked first, so super is never asked about rejected targets.
        return accepts(target) && super.method_26958(target);
    }

    public ResonantArrowEntity(class_1299<? extends class_1667> type, class_1937 world) {
        super(type, world);
        field_7572 = class_1665.class_1666.field_7592;
    }

    public ResonantArrowEntity(class_1299<? extends class_1667> type, class_1937 world, class_1309 owner) {
        this(type, world);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    public void setExplosive(boolean explosive) {
        this.explosive = explosive;
    }

    @Override
    protected void method_7454(class_3966 hitResult) {
        class_1297 primary = hitResult.method_17782();
        // Returning before super means a rejected entity takes no direct hit and causes no blast.
        if (!accepts(primary))
            return;
        // Damage is read before super.method_7454 runs, so it uses the impact speed. For example,
        // speed 3.0 times method_7448 of 2.0 gives 6.0, which becomes 7.5 when method_7443 is
        // true, for a splash of 1.875.
        float calculatedShotDamage = (float) Math.max(0, method_18798().method_1033() * method_7448());
        if (method_7443()) calculatedShotDamage *= 1.25f;
        super.method_7454(hitResult);
        detonate(primary, calculatedShotDamage);
    }

    @Override
    protected void method_24920(class_3965 hitResult) {
        // Same formula as for entity hits, also taken before super runs.
        float damage = (float) Math.max(0, method_18798().method_1033() * method_7448());
        if (method_7443()) damage *= 1.25f;
        super.method_24920(hitResult);
        // Only an explosive arrow where field_9236 is false blasts on a block. A non-explosive
        // arrow keeps super's behaviour.
        if (explosive && !method_37908().field_9236) {
            method_33574(hitResult.method_17784());
            detonate(null, damage);
            method_31472();
        }
    }

    private void detonate(class_1297 primary, float calculatedShotDamage) {
        // Returns with nothing done if the arrow is not explosive, has already blasted, or its
        // world is not a class_3218.
        if (!explosive || detonated
                || !(method_37908() instanceof class_3218 world)) return;
        // Set before any damage is dealt, so every later call stops at the guard above.
        detonated = true;
        float splashDamage = calculatedShotDamage * BLAST_DAMAGE_FRACTION;
        world.method_14199(class_2398.field_11221, method_23317(), method_23318(), method_23321(), 1, 0, 0, 0, 0);
        world.method_14199(class_2398.field_29644, method_23317(), method_23318(), method_23321(), 36, 1.2, 1.2, 1.2, 0.18);
        world.method_8396(null, method_24515(), class_3417.field_15152,
                class_3419.field_15248, 1.25f, 1.25f);
        class_1297 owner = method_24921();
        class_238 area = method_5829().method_1014(BLAST_RADIUS);
        // The primary already took the direct hit and the owner is never splashed, so both are
        // left out along with dead or unaccepted entities.
        for (class_1309 target : world.method_8390(class_1309.class, area,
                candidate -> candidate.method_5805()
                        && candidate != primary && candidate != owner && accepts(candidate))) {
            // Players are skipped unless method_3852 is true and the shooter's method_7256 passes
            // for the victim, checked again here for the blast.
            if (target instanceof class_1657 victim && owner instanceof class_1657 shooter
                    && (!world.method_8503().method_3852() || !shooter.method_7256(victim)))
                continue;
            // The search area is a box, so its corners lie beyond the radius. A target offset by
            // (6, 0, 6) is about 8.49 away and is skipped.
            double distance = Math.sqrt(target.method_5707(method_19538()));
            if (distance > BLAST_RADIUS || splashDamage <= 0f) continue;
            // The damage source names this arrow and its owner.
            target.method_5643(method_48923().method_48803(this, owner), splashDamage);
        }
    }

    @Override
    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Explosive", explosive);
        nbt.method_10556("Pvp", pvp);
        nbt.method_10556("Detonated", detonated);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        explosive = nbt.method_10577("Explosive");
        pvp = nbt.method_10577("Pvp");
        detonated = nbt.method_10577("Detonated");
        // Set again after super.method_5749, so it holds the constructor's value whatever super
        // read.
        field_7572 = class_1665.class_1666.field_7592;
    }
}
