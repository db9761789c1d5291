// Stand-in for Minecraft's AbstractBlock (class_4970), so the mod runs outside the game.
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_1792 method_8389() { return class_1747.itemOf(this); }
    public class_265 method_9530(class_2680 a0, class_1922 a1, class_2338 a2, class_3726 a3) { return class_259.fullCube(); }
    public class_1269 method_9534(class_2680 a0, class_1937 a1, class_2338 a2, class_1657 a3, class_1268 a4, class_3965 a5) { return class_1269.field_5811; }
    /** A block that provides block entities loses its entity when it is replaced by another block. */
    public void method_9536(class_2680 a0, class_1937 a1, class_2338 a2, class_2680 a3, boolean a4) { if (this instanceof class_2343 && !a0.method_27852(a3.method_26204())) a1.removeBlockEntity(a2); }
    public class_2464 method_9604(class_2680 a0) { return class_2464.field_11458; }
    protected abstract com.mojang.serialization.MapCodec<? extends class_4970> method_53969();
    /**
     * Ignores the settings-to-block function and returns an empty codec, unlike Minecraft, whose
     * block codec builds the block from its settings.
     */
    protected static <B extends class_2248> com.mojang.serialization.MapCodec<B> method_54094(java.util.function.Function<class_4970.class_2251, B> blockFromSettings) { return new com.mojang.serialization.MapCodec<B>() { }; }
    public class_265 method_9549(class_2680 a0, class_1922 a1, class_2338 a2, class_3726 a3) { return settings.collidable ? method_9530(a0, a1, a2, a3) : class_259.method_1073(); }

    public static class class_2251 {
        boolean opaque = true;
        boolean toolRequired;
        boolean dropsNothing;
        boolean air;
        boolean collidable = true;
        boolean replaceable;
        boolean fluid;

        /**
         * Sound group, strength and luminance are ignored here and leave the settings unchanged,
         * unlike Minecraft, which stores them on the settings.
         */
        public class_4970.class_2251 method_9626(class_2498 a0) { return this; }
        public class_4970.class_2251 method_9629(float a0, float a1) { return this; }
        public static class_4970.class_2251 method_9630(class_4970 a0) {
            class_2251 from = a0.settings, copy = new class_2251();
            copy.opaque = from.opaque; copy.toolRequired = from.toolRequired;
            copy.dropsNothing = from.dropsNothing; copy.air = from.air; copy.collidable = from.collidable; copy.replaceable = from.replaceable; copy.fluid = from.fluid;
            return copy;
        }
        public class_4970.class_2251 method_9631(java.util.function.ToIntFunction<class_2680> luminance) { return this; }
        public static class_4970.class_2251 method_9637() { return new class_2251(); }
        public class_4970.class_2251 method_22488() { this.opaque = false; return this; }
        public class_4970.class_2251 method_29292() { this.toolRequired = true; return this; }
        public class_4970.class_2251 method_42327() { this.dropsNothing = true; return this; }
        // Flags of the stand-in's own vanilla blocks (class_2246).
        class_2251 air() { air = true; return noCollision().replaceable(); }
        class_2251 noCollision() { collidable = false; opaque = false; return this; }
        class_2251 replaceable() { replaceable = true; return this; }
        class_2251 fluid() { fluid = true; return noCollision().replaceable(); }

        public boolean dropsNothing() { return dropsNothing; }
    }

    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        private class_2680 self() { return (class_2680) this; }
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(class_7923.field_41175.method_10221(owner)); }
        public class_2248 method_26204() { return owner; }
        public boolean method_26206(class_1922 a0, class_2338 a1, class_2350 a2) { return method_26220(a0, a1).coversFace(a2); }
        public boolean method_26212(class_1922 a0, class_2338 a1) { return owner.settings.opaque && method_26220(a0, a1).isFullCube(); }
        public boolean method_26215() { return owner.settings.air; }
        public class_265 method_26220(class_1922 a0, class_2338 a1) { return owner.method_9549(self(), a0, a1, class_3726.ABSENT); }
        /**
         * Any block flagged as fluid reports a water fluid state here, whereas in Minecraft each
         * fluid block reports the state of its own fluid.
         */
        public class_3610 method_26227() { return owner.settings.fluid ? class_3610.WATER : class_3610.EMPTY; }
        public boolean method_27852(class_2248 a0) { return owner == a0; }
        public boolean method_45474() { return owner.settings.replaceable; }
        public boolean method_29291() { return owner.settings.toolRequired; }
        /** Blocks movement: has a collision shape or is a fluid (heightmaps). */
        boolean blocksMotion() { return owner.settings.collidable || owner.settings.fluid; }
    }
}
