// Stand-in for Team Reborn Energy's SimpleEnergyItem, so the mod runs outside the game.
package team.reborn.energy.api.base;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

public interface SimpleEnergyItem {
    long getEnergyCapacity(class_1799 stack);

    long getEnergyMaxInput(class_1799 stack);

    long getEnergyMaxOutput(class_1799 stack);

    default long getStoredEnergy(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt == null ? 0 : nbt.method_10537("energy");
    }

    default void setStoredEnergy(class_1799 stack, long newAmount) {
        if (newAmount == 0) {
            class_2487 nbt = stack.method_7969();
            if (nbt != null) nbt.method_10551("energy");
        } else {
            stack.method_7948().method_10544("energy", newAmount);
        }
    }

    default boolean tryUseEnergy(class_1799 stack, long amount) {
        if (stack.method_7947() != 1) throw new IllegalArgumentException("Energy can only be used from a stack of one item.");
        long stored = getStoredEnergy(stack);
        if (stored < amount) return false;
        setStoredEnergy(stack, stored - amount);
        return true;
    }
}
