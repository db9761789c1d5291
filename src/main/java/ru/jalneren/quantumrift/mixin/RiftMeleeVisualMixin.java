/*
 * Calls RiftAttackVisuals.attack at the start of every method_6121 on class_1308, before the
 * original runs, so it fires whether or not the attack then succeeds. The injection neither
 * cancels the call nor changes its result.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.jalneren.quantumrift.entity.RiftAttackVisuals;

@Mixin(class_1308.class)
public abstract class RiftMeleeVisualMixin {
    @Inject(method = "method_6121(Lnet/minecraft/class_1297;)Z", at = @At("HEAD"))
    private void rift$meleeOnset(class_1297 target, CallbackInfoReturnable<Boolean> cir) {
        RiftAttackVisuals.attack((class_1308) (Object) this);
    }
}
