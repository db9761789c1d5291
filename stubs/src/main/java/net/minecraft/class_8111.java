// Stand-in for Minecraft's DamageTypes (class_8111), so the mod runs outside the game.
package net.minecraft;

/**
 * Minecraft's DamageTypes holds only the keys. The registry built by standInRegistry, with its
 * fixed message ids and exhaustion, belongs to this stub alone.
 */
public final class class_8111 {
    public static final class_5321<class_8110> field_42360 = key("mob_attack");
    public static final class_5321<class_8110> field_42345 = key("fall");
    public static final class_5321<class_8110> field_42327 = key("wither_skull");
    static final class_5321<class_8110> PLAYER_ATTACK = key("player_attack");
    static final class_5321<class_8110> ARROW = key("arrow");
    static final class_5321<class_8110> GENERIC = key("generic");
    private static class_2370<class_8110> registry;

    private static class_5321<class_8110> key(String path) { return class_5321.method_29179(class_7924.field_42534, new class_2960(path)); }

    /** The damage_type registry: the vanilla types named here plus every data/*&#47;damage_type/*.json on the classpath. */
    public static synchronized class_2378<class_8110> standInRegistry() {
        if (registry == null) {
            class_2370<class_8110> r = new class_2370<>(class_7924.field_42534);
            for (class_5321<class_8110> k : java.util.List.of(field_42360, field_42345, field_42327, PLAYER_ATTACK, ARROW, GENERIC)) {
                String id = k.method_29177().method_12832();
                r.add(k.method_29177(), new class_8110(id.equals("player_attack") ? "player" : id.equals("mob_attack") ? "mob" : id.equals("wither_skull") ? "witherSkull" : id, 0.1F));
            }
            StandInData.load("damage_type").forEach((id, json) -> r.add(id, new class_8110(json.get("message_id").getAsString(),
                    json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0F)));
            registry = r;
        }
        return registry;
    }
}
