package ru.jalneren.quantumrift.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.portal.PortalStructure;
import ru.jalneren.quantumrift.recovery.RecoveryEvents;

public final class DigitalPortalControllerBlock extends class_2237 {
    public static final MapCodec<DigitalPortalControllerBlock> CODEC = method_54094(DigitalPortalControllerBlock::new);
    /** The front; the frame runs along FACING rotated clockwise, and arrivals land in front. */
    public static final class_2753 FACING = class_2741.field_12481;
    /** Set by PortalStructure while the field is open. */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public DigitalPortalControllerBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(FACING, class_2350.field_11043).method_11657(ACTIVE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, ACTIVE);
    }

    @Override protected MapCodec<? extends class_2237> method_53969() { return CODEC; }
    @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new DigitalPortalControllerBlockEntity(pos, state); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(FACING, ctx.method_8042().method_10153()); }
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.field_9236 ? null : method_31618(type, ModContent.PORTAL_CONTROLLER_BLOCK_ENTITY, (w, p, s, e) -> DigitalPortalControllerBlockEntity.tick(w, p, s, e));
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        // Only the placing player may activate it; controllers built by the portal code keep no owner.
        if (!world.field_9236 && placer instanceof class_1657 player && world.method_8321(pos) instanceof DigitalPortalControllerBlockEntity controller) controller.setOwner(player.method_5667());
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The matrix activates; any other use buys back one stored item (the sneak-use that insures
        // the worn gear is QuantumRiftMod's UseBlockCallback).
        if (!world.field_9236 && player instanceof class_3222 serverPlayer && world.method_8321(pos) instanceof DigitalPortalControllerBlockEntity controller) {
            class_1799 held = player.method_5998(hand);
            if (held.method_31574(ModContent.RIFT_COORDINATE_MATRIX)) PortalStructure.activate(controller, serverPlayer);
            else RecoveryEvents.tryRecover(serverPlayer, controller);
        }
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // PortalStructure.fill writes the controller state back, so the field is closed here, while
        // the block still stands, and never after removal.
        if (!world.field_9236 && state.method_11654(ACTIVE) && world.method_8321(pos) instanceof DigitalPortalControllerBlockEntity controller) PortalStructure.deactivate(controller);
        return super.method_9576(world, pos, state, player);
    }
}
