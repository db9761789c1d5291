/*
 * Once method_12083 of class_3244 has finished handling a class_2842 packet, calls
 * RiftCombat.stopFlight on the connection's player field_14140. Injecting at TAIL runs stopFlight
 * after the packet's own effect, so its outcome is what remains.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_2842;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.jalneren.quantumrift.entity.RiftCombat;

@Mixin(class_3244.class)
public abstract class GroundedAbilitiesMixin {
    @Shadow public class_3222 field_14140;
    @Inject(method = "method_12083(Lnet/minecraft/class_2842;)V", at = @At("TAIL")) private void noFlightPacket(class_2842 packet, CallbackInfo ci) { RiftCombat.stopFlight(field_14140); }
}
