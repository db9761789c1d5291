package ru.jalneren.quantumrift.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.jalneren.quantumrift.item.MiningBlacklist;

@Mixin(class_2248.class)
public abstract class MiningFilterDropMixin {
    /**
     * Drops computed for a block mined with a tool lose every stack the tool's mining blacklist
     * names. The list is copied, so block drop lists that cannot be changed are left alone.
     */
    @Inject(method = "method_9609(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;Lnet/minecraft/class_1297;Lnet/minecraft/class_1799;)Ljava/util/List;",
            at = @At("RETURN"), cancellable = true)
    private static void quantumRift$filterDrops(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity,
                                                class_1297 entity, class_1799 tool, CallbackInfoReturnable<List<class_1799>> cir) {
        List<class_1799> drops = new ArrayList<>(cir.getReturnValue());
        if (drops.removeIf(drop -> MiningBlacklist.blocks(tool, drop))) cir.setReturnValue(drops);
    }
}
