/*
 * Calls RiftCombat.stopFlight at the end of every method_5773 and at the start of every
 * method_6091 on class_1657, so the call repeats on each update and before each movement input is
 * applied. method_23668 is forced to return false for grounded players.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.jalneren.quantumrift.entity.RiftCombat;

@Mixin(class_1657.class)
public abstract class GroundedPlayerMixin {
    @Inject(method = "method_5773()V", at = @At("TAIL")) private void stopFlight(CallbackInfo ci) { RiftCombat.stopFlight((class_1657) (Object) this); }
    @Inject(method = "method_6091(Lnet/minecraft/class_243;)V", at = @At("HEAD")) private void stopFlyingMovement(class_243 input, CallbackInfo ci) { RiftCombat.stopFlight((class_1657) (Object) this); }
    /**
     * For players that are not grounded, the original method runs untouched.
     */
    @Inject(method = "method_23668()Z", at = @At("HEAD"), cancellable = true)
    private void preventGlide(CallbackInfoReturnable<Boolean> cir) { if (RiftCombat.grounded((class_1657) (Object) this)) cir.setReturnValue(false); }
}
