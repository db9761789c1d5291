/*
 * Defines the field block that fills a portal frame: it records the frame's horizontal axis and
 * gives the field a thin outline in that plane but no collision. Players therefore walk into it
 * freely, and the default axis is X until the placing code sets another.
 */
package ru.jalneren.quantumrift.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * The field of both portal kinds. It does no teleporting itself: PortalEvents polls the players
 * standing in it.
 */
public final class DigitalPortalFieldBlock extends class_2248 {
    public static final MapCodec<DigitalPortalFieldBlock> CODEC = method_54094(DigitalPortalFieldBlock::new);
    /** The horizontal axis of the frame the field fills. */
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12529;
    /**
     * Along X the slab spans the full width and only pixels 6 to 10 in Z, four pixels thick and
     * centred; Z_SHAPE is the same turned a quarter.
     */
    private static final class_265 X_SHAPE = method_9541(0, 0, 6, 16, 16, 10);
    private static final class_265 Z_SHAPE = method_9541(6, 0, 0, 10, 16, 16);

    public DigitalPortalFieldBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(AXIS, class_2350.class_2351.field_11048));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS);
    }

    @Override protected MapCodec<? extends class_2248> method_53969() { return CODEC; }
    // A thin slab in the frame's plane.
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return state.method_11654(AXIS) == class_2350.class_2351.field_11048 ? X_SHAPE : Z_SHAPE; }
    /**
     * No collision, so players can walk into the field and stand there.
     */
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1073(); }
}
