/*
 * Intercepts every Supplier.get call inside two class_3754 methods. For generators whose settings
 * entry is the zero_network key, it wraps the supplied object with NetworkFluids.wrap, using the
 * noise argument of the intercepted method. Generators with other settings get the original object
 * back unchanged. Both redirects share quantumRift$wrap, so the fluid-sampler path and the
 * height-sampler path use identical checks.
 */
package ru.jalneren.quantumrift.mixin;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_3754;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5284;
import net.minecraft.class_5321;
import net.minecraft.class_5539;
import net.minecraft.class_6350;
import net.minecraft.class_6748;
import net.minecraft.class_6880;
import net.minecraft.class_7138;
import net.minecraft.class_7924;

import org.apache.commons.lang3.mutable.MutableObject;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import ru.jalneren.quantumrift.QuantumRiftMod;
import ru.jalneren.quantumrift.world.NetworkFluids;

@Mixin(class_3754.class)
public abstract class NetworkFluidGenerationMixin {
    @Shadow @Final private class_6880<class_5284> field_24774;

    @Unique
    private Object quantumRift$wrap(Supplier<?> supplier, class_7138 noise) {
        // The original supplier always runs first, so its side effects stay whether or not the
        // result is wrapped.
        Object original = supplier.get();
        // The key is rebuilt on each call; on a match the result is cast to class_6350.class_6565,
        // so for zero_network generators the supplier must yield that type or the cast throws
        // ClassCastException.
        return field_24774.method_40225(class_5321.method_29179(class_7924.field_41243, QuantumRiftMod.id("zero_network")))
                ? NetworkFluids.wrap((class_6350.class_6565) original, noise)
                : original;
    }

    /**
     * Only noise is used here; the other parameters are required so the handler signature matches
     * the target method.
     */
    @Redirect(method = "method_41537(Lnet/minecraft/class_2791;Lnet/minecraft/class_5138;Lnet/minecraft/class_6748;Lnet/minecraft/class_7138;)Lnet/minecraft/class_6568;", at = @At(value = "INVOKE", target = "Ljava/util/function/Supplier;get()Ljava/lang/Object;"))
    private Object fluidSampler(Supplier<?> supplier, class_2791 chunk, class_5138 structures,
                                class_6748 blender, class_7138 noise) {
        return quantumRift$wrap(supplier, noise);
    }

    @Redirect(method = "method_26263(Lnet/minecraft/class_5539;Lnet/minecraft/class_7138;IILorg/apache/commons/lang3/mutable/MutableObject;Ljava/util/function/Predicate;)Ljava/util/OptionalInt;", at = @At(value = "INVOKE", target = "Ljava/util/function/Supplier;get()Ljava/lang/Object;"))
    private Object heightSampler(Supplier<?> supplier, class_5539 world,
                                 class_7138 noise, int x, int z, MutableObject<class_4966> column,
                                 Predicate<class_2680> predicate) {
        return quantumRift$wrap(supplier, noise);
    }
}
