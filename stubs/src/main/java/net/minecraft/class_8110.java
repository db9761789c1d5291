// Stand-in for Minecraft's DamageType (class_8110), so the mod runs outside the game.
package net.minecraft;

public class class_8110 {
    private final String messageId;
    private final float exhaustion;

    public class_8110(String messageId, float exhaustion) {
        this.messageId = messageId;
        this.exhaustion = exhaustion;
    }

    public String messageId() { return messageId; }
    public float exhaustion() { return exhaustion; }

    @Override
    public String toString() { return "DamageType[" + messageId + "]"; }
}
