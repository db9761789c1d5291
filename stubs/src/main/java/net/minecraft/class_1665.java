// Stand-in for Minecraft's PersistentProjectileEntity (class_1665), so the mod runs outside the game.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1665.class_1666 field_7572;
    private double damage = 2.0;
    private boolean critical, inGround;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    /** Damage scaled by the shooter's pull: twice the modifier. */
    public void method_7435(class_1309 shooter, float damageModifier) { method_7438(damageModifier * 2.0); }
    public void method_7438(double damage) { this.damage = damage; }
    public void method_7439(boolean critical) { this.critical = critical; }
    public boolean method_7443() { return critical; }
    protected class_1799 method_7445() { return class_1799.field_8037; }
    public double method_7448() { return damage; }
    public void method_7449(int punch) { }
    @Override protected boolean standInStuck() { return inGround; }

    /** Arrow damage of ceil(speed x damage) from the owner (or the arrow), then the arrow is gone. */
    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 owner = method_24921();
        int amount = (int) Math.ceil(Math.max(0, method_18798().method_1033() * damage));
        hit.method_17782().method_5643(method_48923().method_48803(this, owner != null ? owner : this), amount);
        method_31472();
    }

    /** Sticks where it hit: in ground, no velocity. */
    @Override
    protected void method_24920(class_3965 hit) {
        method_33574(hit.method_17784());
        method_18799(class_243.field_1353);
        inGround = true;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        nbt.method_10549("damage", damage); nbt.method_10556("crit", critical); nbt.method_10556("inGround", inGround);
        if (field_7572 != null) nbt.method_10582("pickup", field_7572.name());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_10545("damage")) damage = nbt.method_10574("damage");
        critical = nbt.method_10577("crit"); inGround = nbt.method_10577("inGround");
        for (class_1666 p : class_1666.values()) if (p.name().equals(nbt.method_10558("pickup"))) field_7572 = p;
    }

    public enum class_1666 {
        field_7592;
    }
}
