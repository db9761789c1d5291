package ru.jalneren.quantumrift.block;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.portal.NetworkPortalState;
import ru.jalneren.quantumrift.portal.NetworkPortals;
import ru.jalneren.quantumrift.screen.NetworkPortalScreenHandler;

public final class NetworkPortalBlockEntity extends class_2586 implements ExtendedScreenHandlerFactory {
    /** Null until a player places the node; such a node has no owner and is in no directory. */
    private NetworkPortalState.Entry config;

    public NetworkPortalBlockEntity(class_2338 pos, class_2680 state) { super(ModContent.NETWORK_PORTAL_BLOCK_ENTITY, pos, state); }
    public NetworkPortalState.Entry config() { return config; }

    /** Stores the entry here and mirrors it into the server's directory. */
    public void set(NetworkPortalState.Entry e) {
        config = e;
        method_5431();
        if (method_10997() instanceof class_3218 world) NetworkPortalState.get(world.method_8503()).put(e);
    }

    /** Writes the flag, then opens or closes the field and sets LIT. */
    public void enabled(boolean on) {
        set(new NetworkPortalState.Entry(config.id(), config.owner(), config.ownerName(), config.dimension(), config.pos(), config.name(), on, config.target(), config.guests()));
        NetworkPortals.fill(this, on);
    }

    // The client handler reads exactly this one position.
    @Override public void writeScreenOpeningData(class_3222 player, class_2540 buf) { buf.method_10807(method_11016()); }
    @Override public class_2561 method_5476() { return class_2561.method_43471("container.ozzz_quantum_rift.network_portal"); }
    @Override public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) { return new NetworkPortalScreenHandler(syncId, playerInventory, this); }
    @Override protected void method_11007(class_2487 nbt) { super.method_11007(nbt); if (config != null) nbt.method_10566("Config", config.nbt()); }
    @Override public void method_11014(class_2487 nbt) { super.method_11014(nbt); config = nbt.method_10545("Config") ? NetworkPortalState.Entry.read(nbt.method_10562("Config")) : null; }
}
