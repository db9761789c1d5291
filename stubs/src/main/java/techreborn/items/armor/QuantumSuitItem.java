// Stand-in for Tech Reborn's QuantumSuitItem, so the mod runs outside the game.
package techreborn.items.armor;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import team.reborn.energy.api.base.SimpleEnergyItem;

/** An armor piece holding energy in its NBT; the suit's worn effects (flight, vision...) are not rebuilt. */
public class QuantumSuitItem extends class_1738 implements SimpleEnergyItem {
    public static final long CAPACITY = 40_000_000L;
    public static final long MAX_INPUT = 8_192L;

    public QuantumSuitItem(class_1741 material, class_1738.class_8051 slot) {
        super(material, slot, new class_1792.class_1793().method_7889(1));
    }

    @Override
    public long getEnergyCapacity(class_1799 stack) {
        return CAPACITY;
    }

    @Override
    public long getEnergyMaxInput(class_1799 stack) {
        return MAX_INPUT;
    }

    @Override
    public long getEnergyMaxOutput(class_1799 stack) {
        return 0;
    }
}
