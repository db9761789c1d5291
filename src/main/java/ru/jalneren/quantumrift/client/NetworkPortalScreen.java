/*
 * Client screen for a network portal, where the owner renames the portal, switches it on or off,
 * picks a destination from a paged list of six rows, and manages a paged list of four guests.
 * Button clicks change no local state: each one calls send with an action name and a value, and
 * the screen changes only when a DATA packet comes back. initialize registers the receiver for
 * that packet. The receiver parses it, drops it unless the open screen's handler field_7763
 * matches, copies the values into the screen and calls refresh to relabel, show, hide or enable
 * the fixed widget rows.
 */
package ru.jalneren.quantumrift.client;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_7919;

import ru.jalneren.quantumrift.portal.NetworkPortalNetworking;
import ru.jalneren.quantumrift.screen.NetworkPortalScreenHandler;

@Environment(EnvType.CLIENT)
public final class NetworkPortalScreen extends class_465<NetworkPortalScreenHandler> {
	/**
	 * One destination row as parsed from DATA; id is the value sent on "target", enabled false
	 * adds a marker, and name, owner, world and pos make up the tooltip.
	 */
	@Environment(EnvType.CLIENT)
	private record Destination(UUID id, String name, String owner, String world, boolean enabled, class_2338 pos) {
	}
	@Environment(EnvType.CLIENT)
	private record Guest(UUID id, String name) {
	}

	/**
	 * Holds only the page the server last sent, so button index i maps straight to list index i;
	 * both lists stay empty until the first matching packet.
	 */
	private List<Destination> destinations = List.of();
	private List<Guest> guests = List.of();
	/**
	 * Fixed button pools (six destination rows, four guest rows), cleared and rebuilt on every
	 * method_25426 so they never hold widgets from a previous layout.
	 */
	private final List<class_4185> rows = new ArrayList<>();
	private final List<class_4185> guestRows = new ArrayList<>();
	private class_342 name;
	private class_342 friend;
	private class_4185 toggle;
	private class_4185 save;
	private class_4185 add;
	private class_4185 clear;
	private boolean owner;
	private boolean enabled;
	/**
	 * Stays false until the first packet for this screen arrives; it selects the "loading" footer
	 * and lets that first packet overwrite the name field unconditionally.
	 */
	private boolean received;
	private String serverName = "";
	/**
	 * Destination id as a string, compared with each row's id to place the selection arrow.
	 */
	private String target = "";
	private String status = "";
	/**
	 * Zero-based page index; the footer shows page + 1 against pages.
	 */
	private int page;
	private int pages = 1;
	private int guestPage;
	private int guestPages = 1;

	public NetworkPortalScreen(NetworkPortalScreenHandler handler, class_1661 inv, class_2561 title) {
		super(handler, inv, title);
		// Sets 304 by 226, the same extent method_2389 fills as the outer panel.
		field_2792 = 304;
		field_2779 = 226;
	}

	private class_2561 label(String key) {
		return class_2561.method_43471("gui.ozzz_quantum_rift.network." + key);
	}

	/**
	 * Every button is 18 high and placed relative to field_2776 and field_2800, and is registered
	 * through method_37063 so the screen draws it and routes clicks to it.
	 */
	private class_4185 button(int dx, int dy, int w, class_2561 text, Runnable action) {
		return method_37063(class_4185.method_46430(text, b -> action.run())
				.method_46434(field_2776 + dx, field_2800 + dy, w, 18).method_46431());
	}

	@Override
	protected void method_25426() {
		// Text is captured before the widgets are recreated so that a rebuild keeps what the user
		// typed; before the first build the name falls back to serverName.
		String oldName = name == null ? serverName : name.method_1882();
		String oldFriend = friend == null ? "" : friend.method_1882();
		super.method_25426();
		rows.clear();
		guestRows.clear();
		name = method_37063(new class_342(field_22793, field_2776 + 10, field_2800 + 27, 150, 18, label("name")));
		name.method_1880(40);
		name.method_1852(oldName);
		name.method_1870(false);
		save = button(165, 27, 60, label("save"), () -> send("name", name.method_1882()));
		toggle = button(230, 27, 64, label("off"), () -> send("toggle", ""));
		// Six rows spaced 19 apart from y 64, so the last sits at 64 + 5 * 19 = 159; clicking a
		// row past the current list size sends nothing.
		for (int i = 0; i < 6; i++) {
			int row = i;
			rows.add(button(10, 64 + i * 19, 170, class_2561.method_43473(), () -> {
				if (row < destinations.size()) send("target", destinations.get(row).id.toString());
			}));
		}
		// Arrows only ask the server for "prev" or "next"; the page number changes when the reply
		// arrives.
		button(10, 181, 25, class_2561.method_43470("‹"), () -> send("page", "prev"));
		button(88, 181, 25, class_2561.method_43470("›"), () -> send("page", "next"));
		clear = button(118, 181, 62, label("clear"), () -> send("clear", ""));
		// Four guest rows; clicking one sends "remove" with that guest's id.
		for (int i = 0; i < 4; i++) {
			int row = i;
			guestRows.add(button(190, 64 + i * 19, 104, class_2561.method_43473(), () -> {
				if (row < guests.size()) send("remove", guests.get(row).id.toString());
			}));
		}
		button(190, 142, 25, class_2561.method_43470("‹"), () -> send("guests", "prev"));
		button(269, 142, 25, class_2561.method_43470("›"), () -> send("guests", "next"));
		friend = method_37063(new class_342(field_22793, field_2776 + 190, field_2800 + 163, 104, 17, label("player")));
		friend.method_1880(16);
		friend.method_1852(oldFriend);
		// Sends the friend field text exactly as typed; send caps the value at 64 characters.
		add = button(190, 183, 104, label("add"), () -> send("add", friend.method_1882()));
		button(230, 204, 64, label("close"), this::method_25419);
		// Reapplies the last received state to the freshly built widgets.
		refresh();
	}

	/**
	 * Layout: the handler's field_7763 value, then the action capped at 16 and the value capped at
	 * 64, sent on ACTION for the server to match against its own handler.
	 */
	private void send(String action, String value) {
		class_2540 buf = PacketByteBufs.create();
		buf.method_10804(field_2797.field_7763);
		buf.method_10788(action, 16);
		buf.method_10788(value, 64);
		ClientPlayNetworking.send(NetworkPortalNetworking.ACTION, buf);
	}

	private void refresh() {
		// Returns while widgets do not exist yet; state stored by the receiver is applied later by
		// the refresh at the end of method_25426.
		if (toggle == null) return;
		toggle.method_25355(label(enabled ? "on" : "off"));
		// Every control's field_22763 follows owner, so a non-owner gets the same layout, and the
		// footer then says "readonly".
		toggle.field_22763 = owner;
		save.field_22763 = owner;
		add.field_22763 = owner;
		clear.field_22763 = owner;
		name.method_1888(owner);
		friend.method_1888(owner);
		name.method_47400(class_7919.method_47407(class_2561.method_43470(serverName)));
		friend.method_47400(class_7919.method_47407(label("player")));
		for (int i = 0; i < rows.size(); i++) {
			class_4185 b = rows.get(i);
			// Rows past the list are hidden: with 4 destinations, rows 4 and 5 disappear.
			b.field_22764 = i < destinations.size();
			b.field_22763 = owner;
			if (b.field_22764) {
				Destination d = destinations.get(i);
				// "▶ " marks the row whose id equals target, "○ " marks a disabled destination;
				// the label is trimmed to 154 while the tooltip keeps the full name, owner, world
				// and position.
				String line = (d.id.toString().equals(target) ? "▶ " : "") + (d.enabled ? "" : "○ ") + d.name;
				b.method_25355(class_2561.method_43470(field_22793.method_27523(line, 154)));
				b.method_47400(class_7919.method_47407(class_2561.method_43470(d.name + "\n" + d.owner + " • " + d.world + "\n" + d.pos.method_23854())));
			}
		}
		for (int i = 0; i < guestRows.size(); i++) {
			class_4185 b = guestRows.get(i);
			b.field_22764 = i < guests.size();
			b.field_22763 = owner;
			if (b.field_22764) {
				// The name is trimmed to 76 before " ×" is appended, so the suffix is never cut
				// off.
				b.method_25355(class_2561.method_43470(field_22793.method_27523(guests.get(i).name, 76) + " ×"));
				b.method_47400(class_7919.method_47407(class_2561.method_43470(guests.get(i).name + "\n").method_10852(label("revoke"))));
			}
		}
	}

	public static void initialize() {
		ClientPlayNetworking.registerGlobalReceiver(NetworkPortalNetworking.DATA, (client, handler, buf, sender) -> {
			// Fields are read in a fixed order with fixed string caps, which must match what the
			// server writes or every later field misparses.
			final int sync = buf.method_10816();
			final String name = buf.method_10800(40);
			final boolean enabled = buf.readBoolean();
			final boolean owner = buf.readBoolean();
			final String target = buf.method_10800(36);
			final int page = buf.method_10816();
			final int pages = buf.method_10816();
			final int count = buf.method_10816();
			// A count outside 0..6 discards the whole packet before any row is read, matching the
			// six row buttons; the guest check below mirrors this with four.
			if (count < 0 || count > 6) return;
			final var list = new ArrayList<Destination>();
			for (int i = 0; i < count; i++) {
				list.add(new Destination(buf.method_10790(), buf.method_10800(40), buf.method_10800(16),
						buf.method_10800(128), buf.readBoolean(), buf.method_10811()));
			}
			final int guestPage = buf.method_10816();
			final int guestPages = buf.method_10816();
			final int guestCount = buf.method_10816();
			if (guestCount < 0 || guestCount > 4) return;
			final var guests = new ArrayList<Guest>();
			for (int i = 0; i < guestCount; i++) guests.add(new Guest(buf.method_10790(), buf.method_10800(16)));
			final String status = buf.method_10800(32);
			// Parsing stays in the receiver, and the screen fields are only written inside
			// client.execute.
			client.execute(() -> {
				if (client.field_1755 instanceof NetworkPortalScreen screen
						&& screen.field_2797.field_7763 == sync) {
					boolean first = !screen.received;
					String old = screen.serverName;
					screen.received = true;
					screen.serverName = name;
					screen.enabled = enabled;
					screen.owner = owner;
					screen.target = target;
					screen.page = page;
					screen.pages = pages;
					screen.guestPage = guestPage;
					screen.guestPages = guestPages;
					screen.destinations = list;
					screen.guests = guests;
					screen.status = status;
					// The name field is overwritten only on the first packet or while its text
					// still equals the previous server name; if the user typed "Base2" over
					// "Base", later packets leave "Base2" alone.
					if (screen.name != null && (first || screen.name.method_1882().equals(old))) {
						screen.name.method_1852(name);
						screen.name.method_1870(false);
					}
					screen.refresh();
				}
			});
		});
	}

	@Override
	protected void method_2389(class_332 draw, float delta, int mx, int my) {
		// Outer panel first, then the destination and guest list panels on top.
		draw.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xFF1B2430);
		draw.method_25294(field_2776 + 7, field_2800 + 61, field_2776 + 183, field_2800 + 201, 0xFF111922);
		draw.method_25294(field_2776 + 187, field_2800 + 61, field_2776 + 297, field_2800 + 201, 0xFF111922);
	}

	@Override
	protected void method_2388(class_332 draw, int mx, int my) {
		draw.method_51439(field_22793, field_22785, 10, 9, 0xD9F9FF, false);
		draw.method_51439(field_22793, label("destinations"), 10, 52, 0x56DFF4, false);
		draw.method_51439(field_22793, label("guests"), 190, 52, 0x56DFF4, false);
		// page + 1 is integer addition before string concatenation, so page 0 of 3 reads "1 / 3".
		draw.method_51439(field_22793, class_2561.method_43470(page + 1 + " / " + pages), 41, 186, 0xFFFFFF, false);
		draw.method_51439(field_22793, class_2561.method_43470((guestPage + 1) + " / " + guestPages), 223, 147, 0xFFFFFF, false);
		// With no status, the footer reports loading, owner or read-only state; otherwise it
		// translates the status key and draws it trimmed to 210 in a different colour.
		class_2561 footer = status.isEmpty()
				? label(!received ? "loading" : owner ? "owner" : "readonly")
				: class_2561.method_43471("message.ozzz_quantum_rift.network." + status);
		draw.method_51433(field_22793, field_22793.method_27523(footer.getString(), 210), 10, 209,
				status.isEmpty() ? 0xA9B6C8 : 0xFF7777, false);
	}

	@Override
	public void method_25394(class_332 draw, int mx, int my, float delta) {
		super.method_25394(draw, mx, my, delta);
		method_2380(draw, mx, my);
		// Because the footer is trimmed, hovering its strip (x 10..220, y 204..224 relative) shows
		// the full status message wrapped at 240.
		if (!status.isEmpty() && mx >= field_2776 + 10 && mx < field_2776 + 220 && my >= field_2800 + 204 && my < field_2800 + 224) {
			draw.method_51447(field_22793, field_22793.method_1728(class_2561.method_43471(
					"message.ozzz_quantum_rift.network." + status), 240), mx, my);
		}
	}

	@Override
	public boolean method_25404(int key, int scan, int mods) {
		// Key code 256 always goes to the superclass; while either text field is focused, every
		// other key goes only to the focused element, and false is returned if there is none.
		if (key == 256) return super.method_25404(key, scan, mods);
		if (name.method_25370() || friend.method_25370())
			return method_25399() != null && method_25399().method_25404(key, scan, mods);
		return super.method_25404(key, scan, mods);
	}
}
