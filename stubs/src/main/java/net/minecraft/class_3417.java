// Stand-in for Minecraft's SoundEvents (class_3417), so the mod runs outside the game.
package net.minecraft;

public final class class_3417 {
    /**
     * Nothing is put in the sound registry here, unlike the game, which registers each sound event
     * it declares.
     */
    public static final class_3414 field_43154 = class_3414.method_47908(new class_2960("block.amethyst.block.resonate"));
    public static final class_3414 field_26980 = class_3414.method_47908(new class_2960("block.amethyst.block.chime"));
    public static final class_3414 field_21866 = class_3414.method_47908(new class_2960("item.armor.equip.netherite"));
    public static final class_3414 field_19344 = class_3414.method_47908(new class_2960("block.beacon.deactivate"));
    public static final class_3414 field_15152 = class_3414.method_47908(new class_2960("entity.generic.explode"));
    public static final class_3414 field_14891 = class_3414.method_47908(new class_2960("block.beacon.power.select"));
    public static final class_3414 field_14703 = class_3414.method_47908(new class_2960("block.beacon.activate"));
    public static final class_3414 field_14600 = class_3414.method_47908(new class_2960("entity.arrow.shoot"));
}
