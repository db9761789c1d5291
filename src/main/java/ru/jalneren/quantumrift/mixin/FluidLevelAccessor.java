/*
 * Exposes the int field field_33576 of class_6350.class_6351 through a getter, so other code can
 * read it without reflection.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_6350;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_6350.class_6351.class)
public interface FluidLevelAccessor { @Accessor("field_33576") int quantumRift$getY(); }
