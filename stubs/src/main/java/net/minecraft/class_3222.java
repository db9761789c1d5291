// Stand-in for Minecraft's ServerPlayerEntity (class_3222), so the mod runs outside the game.
package net.minecraft;

public class class_3222 extends class_1657 {
    /** Set by the host: called after method_17355 opened a server handler, to build the client half. */
    public static java.util.function.BiConsumer<class_3222, class_3908> standInScreenOpened;

    public class_3225 field_13974;
    public class_3244 field_13987;
    private final net.minecraft.server.MinecraftServer server;
    private final class_2985 advancements = new class_2985(this);
    private int syncId;

    public class_3222(net.minecraft.server.MinecraftServer server, class_3218 world) {
        super(world);
        this.server = server;
    }

    public class_3222(net.minecraft.server.MinecraftServer server, class_3218 world, com.mojang.authlib.GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    @Override public net.minecraft.server.MinecraftServer method_5682() { return server; }
    public class_2985 method_14236() { return advancements; }
    /** Teleport; to another world the player leaves the old world's list and joins the new one. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) { standInMoveTo(world, x, y, z, yaw, pitch); }
    public class_3218 method_51469() { return (class_3218) method_37908(); }

    /** Closes the open handler, builds the new one through the factory and keeps it in field_7512. */
    @Override
    public java.util.OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return java.util.OptionalInt.empty();
        if (field_7512 != null) standInCloseScreen();
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.createMenu(syncId, method_31548(), this);
        if (handler == null) return java.util.OptionalInt.empty();
        field_7512 = handler;
        if (standInScreenOpened != null) standInScreenOpened.accept(this, factory);
        return java.util.OptionalInt.of(syncId);
    }

    /** Closes the open screen handler (its onClosed runs). */
    public void standInCloseScreen() {
        class_1703 open = field_7512;
        field_7512 = null;
        if (open != null) open.method_7595(this);
    }
}
