// Stand-in for Minecraft's AquiferSampler (class_6350), so the mod runs outside the game.
package net.minecraft;

public interface class_6350 {

    public static final class class_6351 {
        final int field_33576;
        final class_2680 state;

        public class_6351(int y, class_2680 state) {
            this.field_33576 = y;
            this.state = state;
        }

        public class_2680 method_38318(int a0) { return a0 < field_33576 ? state : class_2246.field_10124.method_9564(); }
    }

    public interface class_6565 {
        class_6350.class_6351 computeFluid(int x, int y, int z);
    }
}
