/*
 * Cancels method_5747 on class_1309 at its start and returns false whenever the entity's
 * method_5752 set holds "rift_reinforcement". Entities without that tag run the original method,
 * so the tag alone decides.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class ReinforcementFallMixin {
    @Inject(method = "method_5747(FFLnet/minecraft/class_1282;)Z", at = @At("HEAD"), cancellable = true)
    private void safeFall(float distance, float multiplier, class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        if (((class_1309) (Object) this).method_5752().contains("rift_reinforcement")) cir.setReturnValue(false);
    }
}
