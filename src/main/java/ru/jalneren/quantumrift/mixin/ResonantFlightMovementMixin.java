/*
 * Replaces the result of method_18802 with method_49484 for class_1657 instances that pass every
 * check below; all other entities keep the original value.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.jalneren.quantumrift.entity.RiftCombat;
import ru.jalneren.quantumrift.item.ResonantArmorItem;

@Mixin(class_1309.class)
public abstract class ResonantFlightMovementMixin {
    @Shadow protected abstract float method_49484();

    @Inject(method = "method_18802(F)F", at = @At("HEAD"), cancellable = true)
    private void quantumRift$useFlyingAcceleration(float slipperiness, CallbackInfoReturnable<Float> cir) {
        // Non-players return first, then players with method_31549().field_7479 false or
        // method_5765 true. After that, the field_6174 slot must hold a ResonantArmorItem and
        // RiftCombat.grounded must be false, so being grounded restores normal behavior. When the
        // value is replaced, the slipperiness argument is ignored.
        if (!((Object) this instanceof class_1657 player)) return;
        if (!player.method_31549().field_7479 || player.method_5765()) return;
        if (player.method_6118(class_1304.field_6174).method_7909() instanceof ResonantArmorItem && !RiftCombat.grounded(player))
            cir.setReturnValue(this.method_49484());
    }
}
