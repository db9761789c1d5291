/*
 * Defines the resonance assembler block, whose LIT state starts false. It creates the assembler's
 * block entity, registers a ticker only on the server and opens the assembler screen on use. When
 * the block is replaced by a different block, it scatters the inventory into the world before the
 * block entity is removed.
 */
package ru.jalneren.quantumrift.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import ru.jalneren.quantumrift.ModContent;

public final class ResonanceAssemblerBlock extends class_2237 {
    public static final MapCodec<ResonanceAssemblerBlock> CODEC = method_54094(ResonanceAssemblerBlock::new);

    public ResonanceAssemblerBlock(class_4970.class_2251 settings) {
        super(settings);
        // LIT drives the light level (ModContent) and the beams (AssemblerEnergyRenderer).
        method_9590(method_9595().method_11664().method_11657(class_2741.field_12548, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12548);
    }

    @Override protected MapCodec<? extends class_2237> method_53969() { return CODEC; }
    @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new ResonanceAssemblerBlockEntity(pos, state); }
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker runs only on the server; the client gets state through the screen and block
        // updates.
        return world.field_9236 ? null : method_31618(type, ModContent.RESONANCE_ASSEMBLER_BLOCK_ENTITY, (w, p, s, e) -> ResonanceAssemblerBlockEntity.tick(w, p, s, e));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The block entity serves as the screen factory, so its name and menu are used.
        if (!world.field_9236 && player instanceof class_3222 serverPlayer && world.method_8321(pos) instanceof ResonanceAssemblerBlockEntity assembler) serverPlayer.method_17355(assembler);
        // SUCCESS on the client swings the hand; on the server the same call gives CONSUME.
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only a different block drops the contents; a LIT change keeps them.
        if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof ResonanceAssemblerBlockEntity assembler) class_1264.method_5451(world, pos, assembler);
        // Called after the drop, since super removes the block entity whose stacks are scattered.
        super.method_9536(state, world, pos, newState, moved);
    }
}
