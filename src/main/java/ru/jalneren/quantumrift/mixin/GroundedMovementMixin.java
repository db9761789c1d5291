/*
 * Hooks two class_1297 movement methods so RiftCombat can limit them: frozen entities lose all
 * motion and grounded ones lose upward lift.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1313;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.jalneren.quantumrift.entity.RiftCombat;

@Mixin(class_1297.class)
public abstract class GroundedMovementMixin {
    @ModifyVariable(method = "method_18799(Lnet/minecraft/class_243;)V", at = @At("HEAD"), argsOnly = true)
    private class_243 denyLift(class_243 motion) {
        class_1297 entity = (class_1297) (Object) this;
        if (RiftCombat.frozen(entity)) return class_243.field_1353;
        return RiftCombat.grounded(entity) && motion.field_1351 > 0.0D ? new class_243(motion.field_1352, 0.0D, motion.field_1350) : motion;
    }

    @Inject(method = "method_5784(Lnet/minecraft/class_1313;Lnet/minecraft/class_243;)V", at = @At("HEAD"), cancellable = true)
    private void freezeMovement(class_1313 type, class_243 movement, CallbackInfo ci) {
        if (RiftCombat.frozen((class_1297) (Object) this)) ci.cancel();
    }
}
