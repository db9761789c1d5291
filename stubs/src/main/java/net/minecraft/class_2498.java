// Stand-in for Minecraft's BlockSoundGroup (class_2498), so the mod runs outside the game.
package net.minecraft;

/**
 * Only volume and pitch are held; Minecraft's BlockSoundGroup also carries five sound events.
 */
public class class_2498 {
    public static final class_2498 field_29033 = new class_2498(1.0F, 1.0F);
    public static final class_2498 field_28700 = new class_2498(1.0F, 1.0F);
    public static final class_2498 field_27204 = new class_2498(1.0F, 1.0F);
    public static final class_2498 field_27203 = new class_2498(1.0F, 1.0F);
    public static final class_2498 field_27197 = new class_2498(1.0F, 1.0F);
    public static final class_2498 field_11537 = new class_2498(1.0F, 1.0F);
    public static final class_2498 field_11533 = new class_2498(1.0F, 1.0F);

    private final float volume;
    private final float pitch;

    public class_2498(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }
}
