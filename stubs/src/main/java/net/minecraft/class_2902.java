// Stand-in for Minecraft's Heightmap (class_2902), so the mod runs outside the game.
package net.minecraft;

public class class_2902 {
    static final class_6862<class_2248> LEAVES = new class_6862<>(new class_2960("block"), new class_2960("leaves"));

    public enum class_2903 {
        field_13194, field_13195, field_13203;

        /** Whether a state counts for this heightmap: any non-air block; solid (no fluid); movement-blocking except leaves. */
        public boolean counts(class_2680 state) {
            return switch (this) {
                case field_13194 -> !state.method_26215();
                case field_13195 -> state.blocksMotion() && state.method_26227().method_15769();
                case field_13203 -> state.blocksMotion() && !state.method_26164(LEAVES);
            };
        }
    }
}
