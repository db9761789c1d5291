// Stand-in for RebornCore's RebornRecipe, so the mod runs outside the game.
package reborncore.common.crafting;

import net.minecraft.class_1263;
import net.minecraft.class_1860;

/** A machine recipe: time in ticks and power in E/tick, kept as given. */
public abstract class RebornRecipe implements class_1860<class_1263> {
    private final int time;
    private final int power;

    protected RebornRecipe(int time, int power) {
        this.time = time;
        this.power = power;
    }

    public int getTime() {
        return time;
    }

    public int getPower() {
        return power;
    }
}
