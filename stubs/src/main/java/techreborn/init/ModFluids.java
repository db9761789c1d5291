// Stand-in for Tech Reborn's ModFluids, so the mod runs outside the game.
package techreborn.init;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/** A few of Tech Reborn's fluids, each with a plain block of its own (registered nowhere). */
public enum ModFluids {
    BERYLLIUM, CALCIUM, MERCURY, NITROGEN, OIL, SODIUM;

    private final class_2248 block = new class_2248(class_4970.class_2251.method_9637().method_42327());

    public class_2248 getBlock() {
        return block;
    }
}
