// Stand-in for Minecraft's DefaultAttributeContainer (class_5132), so the mod runs outside the game.
package net.minecraft;

public class class_5132 {
    private static final java.util.Map<class_1299<?>, class_5132> DEFAULTS = new java.util.HashMap<>();
    final java.util.Map<class_1320, Double> values;

    class_5132(java.util.Map<class_1320, Double> values) { this.values = java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<>(values)); }

    /** Called by Fabric's FabricDefaultAttributeRegistry.register: the type's default attributes. */
    public static void standInPut(class_1299<?> type, class_5133 builder) { DEFAULTS.put(type, builder.standInBuild()); }

    /** The registered defaults of a type, or null. */
    public static class_5132 standInGet(class_1299<?> type) { return DEFAULTS.get(type); }

    /** Builder with the generic attributes every living entity has; mobs add follow range, hostiles attack damage. */
    static class_5133 standInLiving(boolean mob, boolean hostile) {
        class_5133 b = new class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719).method_26867(class_5134.field_23724).method_26867(class_5134.field_23718);
        if (mob) b.method_26867(class_5134.field_23717);
        if (hostile) b.method_26867(class_5134.field_23721);
        return b;
    }

    public static class class_5133 {
        final java.util.Map<class_1320, Double> values = new java.util.LinkedHashMap<>();

        public class_5132.class_5133 method_26868(class_1320 a0, double a1) { values.put(a0, a1); return this; }
        public class_5132.class_5133 method_26867(class_1320 a0) { values.put(a0, a0.method_6169()); return this; }
        public class_5132 standInBuild() { return new class_5132(values); }
    }
}
