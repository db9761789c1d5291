// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244), so the mod runs outside the game.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public static final class_2960 OPEN_EXTENDED_SCREEN = new class_2960("fabric-screen-handler-api-v1", "open_screen");
    public class_3222 field_14140;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.field_14140 = player;
    }

    /** A movement packet from the client: position when it carries one, then look and on-ground. */
    public void method_12063(class_2828 packet) {
        if (packet.changePosition) field_14140.method_5814(packet.x, packet.y, packet.z);
        field_14140.method_36456(packet.method_12271(field_14140.method_36454()));
        field_14140.method_36457(packet.method_12270(field_14140.method_36455()));
        field_14140.method_24830(packet.onGround);
    }

    /** The client's flying flag, as the packet carries it. */
    public void method_12083(class_2842 packet) {
        field_14140.method_31549().field_7479 = packet.flying;
    }

    /**
     * The player opened the screen of this factory (its server handler is field_7512): an extended factory writes its
     * opening buffer, sent on Fabric's channel, and the client half is built through the handler's type.
     */
    public void standInOpenScreen(class_3908 factory) {
        class_1703 handler = field_14140.field_7512;
        class_2540 buf = PacketByteBufs.create();
        if (factory instanceof ExtendedScreenHandlerFactory extended) {
            extended.writeScreenOpeningData(field_14140, buf);
            Loopback.log.add(new Loopback.Sent("S2C", OPEN_EXTENDED_SCREEN, Loopback.name(field_14140), buf.readableBytes(), true));
        }
        class_3917<?> type = handler.method_17358();
        class_1661 inventory = field_14140.method_31548();
        class_1703 client = type instanceof ExtendedScreenHandlerType<?> extendedType
                ? extendedType.create(handler.field_7763, inventory, buf) : type.create(handler.field_7763, inventory);
        Loopback.CLIENT_SCREENS.put(field_14140, client);
        if (field_14140 == Loopback.clientPlayer && Loopback.client != null) class_3929.standInOpen(client, Loopback.client, factory.method_5476());
        handler.linkClient(client);
    }
}
