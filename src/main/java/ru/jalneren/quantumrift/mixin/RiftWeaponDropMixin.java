package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.jalneren.quantumrift.entity.RiftAttackVisuals;

@Mixin(class_1297.class)
public abstract class RiftWeaponDropMixin {
    /**
     * Every stack an entity drops passes here, equipment included. Stacks suppressDrop names
     * produce no item entity, the same result as dropping an empty stack.
     */
    @Inject(method = "method_5699(Lnet/minecraft/class_1799;F)Lnet/minecraft/class_1542;", at = @At("HEAD"), cancellable = true)
    private void quantumRift$noWeaponDrop(class_1799 stack, float yOffset, CallbackInfoReturnable<class_1542> cir) {
        if (RiftAttackVisuals.suppressDrop((class_1297) (Object) this, stack)) cir.setReturnValue(null);
    }
}
