/*
 * A plant block whose floor check accepts only two of the mod's blocks, resonant soil or crystal
 * dust, so it can be placed and kept only on those.
 */
package ru.jalneren.quantumrift.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import ru.jalneren.quantumrift.ModContent;

public final class SignalPlantBlock extends class_2261 {
    public static final MapCodec<SignalPlantBlock> CODEC = method_54094(SignalPlantBlock::new);

    public SignalPlantBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override protected MapCodec<? extends class_2261> method_53969() { return CODEC; }
    /**
     * The superclass check is replaced, not extended, so every other floor fails the test.
     */
    @Override protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_27852(ModContent.RESONANT_SOIL) || floor.method_27852(ModContent.CRYSTAL_DUST);
    }
}
