// Stand-in for Minecraft's PlayerEntity (class_1657), so the mod runs outside the game.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public class_1703 field_7512;

    /** A message sent to the player (sendMessage); actionBar is the overlay flag. */
    public record Message(class_2561 text, boolean actionBar) {
        @Override public String toString() { return (actionBar ? "[action bar] " : "") + text; }
    }

    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();
    private final java.util.List<Message> messages = new java.util.ArrayList<>();
    private com.mojang.authlib.GameProfile profile;
    private class_1934 gameMode = class_1934.field_9215;

    protected class_1657(class_1937 world) {
        this(world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Player"));
    }

    protected class_1657(class_1937 world, com.mojang.authlib.GameProfile profile) {
        super(null, world);
        this.profile = profile;
        method_5826(profile.getId());
    }

    /** Player attributes: max health 20, movement speed 0.1, attack damage 1, armor, knockback resistance. */
    @Override
    protected class_5132.class_5133 standInDefaultAttributes() {
        return class_5132.standInLiving(false, false).method_26868(class_5134.field_23719, 0.1).method_26868(class_5134.field_23721, 1.0);
    }
    @Override protected float standInEyeHeight() { return method_5715() ? 1.27F : 1.62F; }

    /** Teams are not simulated: any player may hurt any other. */
    public boolean method_7256(class_1657 other) { return true; }
    public void method_7259(class_3445<?> stat) { }

    /** Drops the stack as an item entity in front of the eyes (spawned into the world). */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }
    public com.mojang.authlib.GameProfile method_7334() { return profile; }
    @Override public class_2561 method_5476() { return class_2561.method_43470(profile.getName()); }

    /** Sets the game mode and the abilities that follow from it. */
    public void standInSetGameMode(class_1934 mode) {
        gameMode = mode;
        boolean creative = mode == class_1934.field_9220, spectator = mode == class_1934.field_9219;
        abilities.field_7477 = creative;
        abilities.field_7478 = abilities.field_7480 = creative || spectator;
        abilities.field_7479 = spectator || creative && abilities.field_7479;
        abilities.field_7476 = !spectator && mode != class_1934.field_9216;
    }
    public boolean method_7337() { return gameMode == class_1934.field_9220; }
    @Override public boolean method_7325() { return gameMode == class_1934.field_9219; }

    public void method_7353(class_2561 text, boolean actionBar) { messages.add(new Message(text, actionBar)); }
    public java.util.List<class_2561> standInMessages() { return messages.stream().map(Message::text).toList(); }
    public java.util.List<Message> standInSentMessages() { return messages; }
    /** Nothing to send: the stand-in has no client for the abilities. */
    public void method_7355() { }
    public class_1796 method_7357() { return cooldowns; }
    public float standInAttackDamage() { return (float) method_26825(class_5134.field_23721); }

    /** Living tick, then item cooldowns count down and an open screen handler sends its content updates. */
    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.standInTick();
        if (field_7512 != null) field_7512.method_7623();
    }
    /** A plain player opens no screen; the server player builds one. */
    public java.util.OptionalInt method_17355(class_3908 factory) { return java.util.OptionalInt.empty(); }
    public void method_23670() { standInSetFallFlying(false); }
    /** Mixin target only: gliding is not simulated. */
    public boolean method_23668() { return false; }
    /** Movement physics is not rebuilt. */
    public void method_6091(class_243 movementInput) { }
    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }

    @Override public class_1799 method_6118(class_1304 slot) { return inventory.method_5438(class_1661.slotOf(slot, inventory.field_7545)); }
    @Override public void method_5673(class_1304 slot, class_1799 stack) { inventory.method_5447(class_1661.slotOf(slot, inventory.field_7545), stack); }

    /** Abilities' invulnerability (creative, spectator) stops damage that does not bypass it. */
    @Override
    public boolean method_5679(class_1282 source) {
        return super.method_5679(source) || abilities.field_7480 && !source.method_48789(class_8103.field_42242);
    }

    /** The whole inventory drops as item entities. */
    @Override
    protected void standInDrop(class_1282 source) {
        for (int i = 0; i < inventory.method_5439(); i++) method_7328(inventory.method_5441(i), true);
    }

    @Override
    public String toString() { return "Player[" + profile.getName() + "]"; }
}
