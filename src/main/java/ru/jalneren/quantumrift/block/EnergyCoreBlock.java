/*
 * Defines the energy core block: it creates the core's block entity and registers its ticker only
 * on the server. Using the block flips the core's sound flag and reports the new state to the
 * player in the action bar.
 */
package ru.jalneren.quantumrift.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import ru.jalneren.quantumrift.ModContent;

public final class EnergyCoreBlock extends class_2237 {
    public static final MapCodec<EnergyCoreBlock> CODEC = method_54094(EnergyCoreBlock::new);

    public EnergyCoreBlock(class_4970.class_2251 settings) { super(settings); }

    @Override protected MapCodec<? extends class_2237> method_53969() { return CODEC; }
    @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new EnergyCoreBlockEntity(pos, state); }
    /**
     * On the client no ticker is returned, so all energy movement and syncing runs on the server.
     */
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.field_9236 ? null : method_31618(type, ModContent.ENERGY_CORE_BLOCK_ENTITY, (w, p, s, e) -> EnergyCoreBlockEntity.tick(w, p, s, e));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Any use toggles the sound; toggleSound returns the new muted flag, so true shows "sound_off".
        if (!world.field_9236 && world.method_8321(pos) instanceof EnergyCoreBlockEntity core) player.method_7353(class_2561.method_43471(core.toggleSound() ? "message.ozzz_quantum_rift.sound_off" : "message.ozzz_quantum_rift.sound_on"), true);
        // SUCCESS on the client swings the hand; on the server the same call gives CONSUME.
        return class_1269.method_29236(world.field_9236);
    }
}
