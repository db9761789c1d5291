/*
 * Block half of the reactor. It adds one boolean state property that defaults to false and creates
 * the block entity that holds fuel and energy. It also runs that entity's tick only on the server.
 * Sneak-use toggles the entity's mute flag and reports the new setting in the action bar, and
 * plain use opens the entity's inventory screen. When the block is replaced by a different block,
 * the entity's items are dropped before the superclass removes it.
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
import net.minecraft.class_2561;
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

public final class SingularityReactorBlock extends class_2237 {
    public static final MapCodec<SingularityReactorBlock> CODEC = method_54094(SingularityReactorBlock::new);

    public SingularityReactorBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(class_2741.field_12548, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12548);
    }

    @Override protected MapCodec<? extends class_2237> method_53969() { return CODEC; }
    /**
     * Blocks with entities default to an invisible render type, so the normal model render type
     * has to be returned here.
     */
    @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new SingularityReactorBlockEntity(pos, state); }
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // On the client no ticker is returned, so nothing ticks there. On the server the helper
        // yields a ticker only when the requested type is the reactor's entity type.
        return world.field_9236 ? null : method_31618(type, ModContent.SINGULARITY_REACTOR_BLOCK_ENTITY, (w, p, s, e) -> SingularityReactorBlockEntity.tick(w, p, s, e));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (player.method_5715()) {
            // toggleSound returns the new muted flag, so true shows the sound-off message. The
            // true argument sends the text to the action bar instead of chat.
            if (!world.field_9236 && world.method_8321(pos) instanceof SingularityReactorBlockEntity reactor) player.method_7353(class_2561.method_43471(reactor.toggleSound() ? "message.ozzz_quantum_rift.sound_off" : "message.ozzz_quantum_rift.sound_on"), true);
            // This gives success on the client and consume on the server, so the interaction ends
            // here on both sides and never falls through to item use.
            return class_1269.method_29236(world.field_9236);
        }
        // Opening a screen needs the server-side player. The entity itself acts as the named menu
        // factory.
        if (!world.field_9236 && player instanceof class_3222 serverPlayer && world.method_8321(pos) instanceof SingularityReactorBlockEntity reactor) serverPlayer.method_17355(reactor);
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Contents drop only when the block changes to a different block. State-only changes, such
        // as the boolean property flipping, keep the entity and its items.
        if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof SingularityReactorBlockEntity reactor) class_1264.method_5451(world, pos, reactor);
        super.method_9536(state, world, pos, newState, moved);
    }
}
