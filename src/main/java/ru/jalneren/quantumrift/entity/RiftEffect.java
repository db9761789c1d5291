/*
 * Effect whose category is field_18271 when beneficial and field_18272 otherwise, with the given
 * color.
 */
package ru.jalneren.quantumrift.entity;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public final class RiftEffect extends class_1291 { public RiftEffect(boolean beneficial,int color){super(beneficial?class_4081.field_18271:class_4081.field_18272,color);} }
