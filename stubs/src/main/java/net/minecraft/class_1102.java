// Stand-in for Minecraft's AbstractSoundInstance (class_1102), so the mod runs outside the game.
package net.minecraft;

/**
 * Keeps the sound, category and random; the id is the sound's.
 */
public abstract class class_1102 implements class_1113 {
    public class_1113.class_1114 field_5440;
    public float field_5441;
    public float field_5442;
    public boolean field_5446;
    public int field_5451;
    public boolean field_18936;

    protected final class_3414 sound;
    protected final class_3419 category;
    protected final class_5819 random;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.sound = sound;
        this.category = category;
        this.random = random;
    }

    public class_2960 standInId() { return sound.standInId(); }
}
