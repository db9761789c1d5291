/*
 * A plain block whose only custom behaviour is its outline shape, made from three stacked boxes.
 * The codec rebuilds the block through the same settings constructor.
 */
package ru.jalneren.quantumrift.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public final class ResonanceInjectorBlock extends class_2248 {
    public static final MapCodec<ResonanceInjectorBlock> CODEC = method_54094(ResonanceInjectorBlock::new);

    public ResonanceInjectorBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override protected MapCodec<? extends class_2248> method_53969() { return CODEC; }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Coordinates are in sixteenths of a block: a 14-wide base from y 0 to 3, a 6-wide column
        // up to y 11 and a 10-wide cap up to y 15, merged into one shape.
        return class_259.method_17786(method_9541(1, 0, 1, 15, 3, 15), method_9541(5, 3, 5, 11, 11, 11), method_9541(3, 11, 3, 13, 15, 13));
    }
}
