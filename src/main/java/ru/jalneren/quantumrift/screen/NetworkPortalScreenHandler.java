/*
 * Server and client menu for a network portal block. It holds no item slots. On the server it
 * stays valid only while the player is close to an unchanged portal whose config allows them.
 * Through method_7623 it pushes portal data to the player with NetworkPortalNetworking. The client
 * builds it from a packet carrying only the position, so there portal is null.
 */
package ru.jalneren.quantumrift.screen;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.block.NetworkPortalBlockEntity;
import ru.jalneren.quantumrift.portal.NetworkPortalNetworking;

public final class NetworkPortalScreenHandler extends class_1703 {
	public final class_2338 pos;
	public final NetworkPortalBlockEntity portal;
	private final class_1657 player;
	private int ticks;
	public int page;
	public int guestPage;
	public long lastLookup = -100;
	public String status = "";

	public NetworkPortalScreenHandler(int id, class_1661 inv, class_2540 buf) {
		this(id, inv, buf.method_10811(), null);
	}

	public NetworkPortalScreenHandler(int id, class_1661 inv, NetworkPortalBlockEntity be) {
		this(id, inv, be.method_11016(), be);
	}

	private NetworkPortalScreenHandler(int id, class_1661 inv, class_2338 pos, NetworkPortalBlockEntity be) {
		super(ModContent.NETWORK_PORTAL_SCREEN_HANDLER, id);
		this.pos = pos;
		this.portal = be;
		this.player = inv.field_7546;
	}

	@Override
	public boolean method_7597(class_1657 p) {
		// With no portal, as on the client, validity follows the world's client-side flag. On the
		// server the portal must be in the player's world, still be the block entity at pos and
		// have a config that allows the player's UUID. The player must also be within squared
		// distance 64 of pos.
		return portal == null
			? p.method_37908().field_9236
			: portal.method_10997() == p.method_37908() && p.method_5707(pos.method_46558()) <= 64
			&& p.method_37908().method_8321(pos) == portal && portal.config() != null && portal.config().allows(p.method_5667());
	}

	@Override
	public class_1799 method_7601(class_1657 p, int index) {
		return class_1799.field_8037;
	}

	@Override
	public void method_7623() {
		super.method_7623();
		// Resync portal data to the client about once per second
		if (++ticks % 20 == 1 && player instanceof class_3222 sp && method_7597(sp))
			NetworkPortalNetworking.send(sp, this);
	}
}
