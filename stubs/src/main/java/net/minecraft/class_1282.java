// Stand-in for Minecraft's DamageSource (class_1282), so the mod runs outside the game.
package net.minecraft;

/**
 * Keeps only a damage type and attacker and drops the source entity, unlike Minecraft; tag tests
 * use the tag's classpath entries.
 */
public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null);
    }

    public class_1297 method_5529() { return attacker; }
    public class_6880<class_8110> standInType() { return type; }

    /** In the tag when its data/*&#47;tags/damage_type file (on the classpath) lists this type's id; never otherwise. */
    public boolean method_48789(class_6862<class_8110> tag) {
        for (class_2960 id : tag.entries())
            if (type.method_40225(class_5321.method_29179(class_7924.field_42534, id))) return true;
        return false;
    }

    public boolean method_49708(class_5321<class_8110> key) { return type.method_40225(key); }

    @Override
    public String toString() {
        class_2378<class_8110> r = class_8111.standInRegistry();
        for (class_8110 t : r) {
            class_2960 id = r.method_10221(t);
            if (type.method_40225(class_5321.method_29179(class_7924.field_42534, id))) return "DamageSource[" + id + (attacker != null ? " by " + attacker : "") + "]";
        }
        return "DamageSource[?]";
    }
}
