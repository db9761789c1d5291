// Stand-in for Minecraft's DamageSources (class_8109), so the mod runs outside the game.
package net.minecraft;

public class class_8109 {
    private final class_2378<class_8110> registry;

    /**
     * This stub-only constructor uses the stub's own damage_type registry, while Minecraft's
     * DamageSources is built from a registry manager.
     */
    public class_8109() { this(class_8111.standInRegistry()); }
    public class_8109(class_2378<class_8110> registry) { this.registry = registry; }

    public class_1282 standInCreate(class_5321<class_8110> key, class_1297 source, class_1297 attacker) { return new class_1282(registry.method_40290(key), source, attacker); }
    public class_1282 standInGeneric() { return standInCreate(class_8111.GENERIC, null, null); }
    public class_1282 method_48802(class_1657 player) { return standInCreate(class_8111.PLAYER_ATTACK, player, player); }
    public class_1282 method_48803(class_1665 arrow, class_1297 attacker) { return standInCreate(class_8111.ARROW, arrow, attacker); }
    public class_1282 method_48812(class_1309 mob) { return standInCreate(class_8111.field_42360, mob, mob); }
}
