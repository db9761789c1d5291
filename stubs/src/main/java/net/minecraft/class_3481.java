// Stand-in for Minecraft's BlockTags (class_3481), so the mod runs outside the game.
package net.minecraft;

/**
 * Holds only the four mineable tags, unlike the game's BlockTags, which defines many more.
 */
public final class class_3481 {
    public static final class_6862<class_2248> field_33716 = new class_6862<>(new class_2960("block"), new class_2960("mineable/shovel"));
    public static final class_6862<class_2248> field_33715 = new class_6862<>(new class_2960("block"), new class_2960("mineable/pickaxe"));
    public static final class_6862<class_2248> field_33714 = new class_6862<>(new class_2960("block"), new class_2960("mineable/hoe"));
    public static final class_6862<class_2248> field_33713 = new class_6862<>(new class_2960("block"), new class_2960("mineable/axe"));
}
