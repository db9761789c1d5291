// Stand-in for Tech Reborn's ApplyArmorToDamageHandler, so the mod runs outside the game.
package techreborn.events;

import net.minecraft.class_1282;
import net.minecraft.class_1657;

/** Tech Reborn's armor damage hook; the stand-in applies no reduction of its own. */
public class ApplyArmorToDamageHandler {
    public float applyArmorToDamage(class_1657 player, class_1282 source, float amount) {
        return amount;
    }
}
