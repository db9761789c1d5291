/*
 * Server side of the network portal screen. A client's ACTION packet is checked against the
 * player's open NetworkPortalScreenHandler, applied by apply to the portal's
 * NetworkPortalState.Entry, and answered by send with a full DATA snapshot. apply edits copies of
 * the name, target and guest map and writes one new Entry through be.set. Toggle calls be.enabled
 * directly instead. The offline guest lookup writes asynchronously, rebuilding from whatever
 * be.config() holds when it finishes. screen.page, screen.guestPage, screen.status and
 * screen.lastLookup are per-screen state shared by apply and send.
 */
package ru.jalneren.quantumrift.portal;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import ru.jalneren.quantumrift.QuantumRiftMod;
import ru.jalneren.quantumrift.block.NetworkPortalBlockEntity;
import ru.jalneren.quantumrift.screen.NetworkPortalScreenHandler;

public final class NetworkPortalNetworking {
    public static final class_2960 DATA = QuantumRiftMod.id("network_portal_data");
    public static final class_2960 ACTION = QuantumRiftMod.id("network_portal_action");

    public static void initialize() {
        ServerPlayNetworking.registerGlobalReceiver(ACTION, (server, player, handler, buf, sender) -> {
            // The read order must match the client's write: the sync id, then an action of up to
            // 16 characters, then a value of up to 64. Only the reads happen here, and the rest
            // runs in server.execute.
            int sync = buf.method_10816();
            String action = buf.method_10800(16);
            String value = buf.method_10800(64);
            server.execute(() -> {
                // The packet is dropped if the open handler is not a portal screen, its field_7763
                // differs from the sent sync id (a stale screen), or method_7597 fails.
                if (!(player.field_7512 instanceof NetworkPortalScreenHandler screen)
                        || screen.field_7763 != sync || !screen.method_7597(player)) {
                    return;
                }
                apply(player, screen, action, value);
                // A snapshot is sent after every accepted packet, even when apply ignored the
                // action, so the client is resynced.
                send(player, screen);
            });
        });
    }

    public static void apply(class_3222 player, NetworkPortalScreenHandler screen, String action, String value) {
        // Re-checked here because apply is public and can be called without going through the
        // receiver.
        if (!screen.method_7597(player) || screen.portal == null) {
            return;
        }
        NetworkPortalBlockEntity be = screen.portal;
        NetworkPortalState.Entry e = be.config();
        if (e == null) {
            return;
        }
        // Any viewer may page, not only the owner. Only the lower bound of 0 is enforced here, and
        // send clamps the upper bound. Any value other than "next" moves back, so "prev" on page 0
        // stays on 0.
        if (action.equals("page")) {
            screen.page = Math.max(0, screen.page + (value.equals("next") ? 1 : -1));
            return;
        }
        if (action.equals("guests")) {
            screen.guestPage = Math.max(0, screen.guestPage + (value.equals("next") ? 1 : -1));
            return;
        }
        // Every action below this point is owner-only and silently ignored for guests.
        if (!e.owner().equals(player.method_5667())) {
            return;
        }
        // Cleared so an earlier error is not resent. It is set again only by a failing branch.
        screen.status = "";
        String name = e.name();
        UUID target = e.target();
        // Copied because the Entry constructor stores an unmodifiable Map.copyOf.
        HashMap<UUID, String> guests = new HashMap<>(e.guests());
        switch (action) {
            // Toggle returns before the final set. Enabling requires NetworkPortals.valid,
            // otherwise status becomes "invalid".
            case "toggle" -> {
                if (e.enabled()) {
                    be.enabled(false);
                } else if (NetworkPortals.valid(be)) {
                    be.enabled(true);
                } else {
                    screen.status = "invalid";
                }
                return;
            }
            // Strips control characters and §, then trims, so "  Base§a " becomes "Basea". Blank
            // results are rejected, and the 40-character cap matches the limit send writes with.
            case "name" -> { name = value.replaceAll("[\\p{Cntrl}§]", "").strip(); if (name.isBlank()) return; if (name.length() > 40) name = name.substring(0, 40); }
            // The value must parse as a UUID naming an existing entry that is not this portal and
            // that allows this portal's owner. Otherwise nothing is written.
            case "target" -> { try { target = UUID.fromString(value); } catch (IllegalArgumentException ex) { return; }
                NetworkPortalState.Entry entry = NetworkPortalState.get(player.method_5682()).get(target);
                if (entry == null || target.equals(e.id()) || !entry.allows(e.owner())) return; }
            // A null target is left out of the NBT by Entry.nbt and sent as an empty string by
            // send.
            case "clear" -> target = null;
            case "add" -> {
                // Only 1 to 16 letters, digits or underscores are accepted before any player
                // lookup.
                if (!value.matches("[A-Za-z0-9_]{1,16}")) { screen.status = "unknown_player"; return; }
                // 64 is the same cap Entry.read applies when loading guests.
                if (guests.size() >= 64) { screen.status = "guest_limit"; return; }
                class_3222 online = player.method_5682().method_3760().method_14566(value);
                if (online == null) {
                    // Offline players are resolved through the profile cache, at most once per 40 ticks.
                    long now = player.method_37908().method_8510();
                    // Rate limit on world time: after a lookup at tick 100, the next is accepted
                    // at 140. Earlier requests are dropped with no status.
                    if (now - screen.lastLookup < 40) return;
                    screen.lastLookup = now;
                    MinecraftServer server = player.method_5682();
                    // The callback hops back onto the server with server.execute. The return below
                    // skips the final be.set, so this path writes only inside the callback.
                    server.method_3793().method_37156(value).whenComplete((lookup, error) -> server.execute(() -> {
                        // While the lookup ran, the player may have left the screen, or the entry
                        // may be gone, replaced or owned by someone else. Any of these aborts
                        // silently.
                        if (player.field_7512 != screen || !screen.method_7597(player)
                                || be.config() == null || !be.config().id().equals(e.id())
                                || !be.config().owner().equals(player.method_5667())) return;
                        if (error != null || lookup == null || lookup.isEmpty()) {
                            screen.status = "unknown_player";
                            send(player, screen);
                            return;
                        }
                        // Rebuilt from the current config rather than e, so changes made while
                        // waiting are kept.
                        NetworkPortalState.Entry current = be.config();
                        HashMap<UUID, String> allowed = new HashMap<>(current.guests());
                        GameProfile found = lookup.get();
                        // The limit is rechecked against the current guests, and the owner is
                        // never added. Putting an existing guest replaces the stored name.
                        if (allowed.size() >= 64 || found.getId().equals(current.owner())) return;
                        allowed.put(found.getId(), found.getName());
                        be.set(new NetworkPortalState.Entry(current.id(), current.owner(), current.ownerName(), current.dimension(),
                                current.pos(), current.name(), current.enabled(), current.target(), allowed));
                        send(player, screen);
                    }));
                    return;
                }
                GameProfile profile = online.method_7334();
                // Online path: the owner is skipped silently, and control falls through to the
                // final set.
                if (!profile.getId().equals(e.owner())) guests.put(profile.getId(), profile.getName());
            }
            // An unparsable UUID aborts. Removing an absent id still writes an unchanged entry,
            // which put in NetworkPortalState does not mark dirty.
            case "remove" -> { try { guests.remove(UUID.fromString(value)); } catch (IllegalArgumentException ex) { return; } }
            default -> { return; }
        }
        // e.enabled is carried over unchanged, since only toggle alters it.
        be.set(new NetworkPortalState.Entry(e.id(), e.owner(), e.ownerName(), e.dimension(), e.pos(), name, e.enabled(), target, guests));
    }

    public static void send(class_3222 player, NetworkPortalScreenHandler screen) {
        // Nothing is sent while the portal has no config.
        NetworkPortalState.Entry e = screen.portal.config();
        if (e == null) {
            return;
        }
        // available already drops this portal and keeps only entries that allow the owner. A
        // non-owner viewer additionally sees only entries that allow them.
        List<NetworkPortalState.Entry> list = NetworkPortalState.get(player.method_5682()).available(e.owner(), e.id());
        if (!e.owner().equals(player.method_5667())) {
            list = list.stream().filter(candidate -> candidate.allows(player.method_5667())).toList();
        }
        // Six entries per page with ceiling division and at least one page. For example, 13
        // entries give (13+5)/6 = 3 pages, and 0 entries give 1.
        int pages = Math.max(1, (list.size() + 5) / 6);
        // Pulls back a page pushed too far by "next". For example, page 5 with 3 pages becomes 2.
        screen.page = Math.min(screen.page, pages - 1);
        // Guests are sorted by name case-insensitively and paged four at a time, the same way as
        // the list above.
        List<Map.Entry<UUID, String>> guests = e.guests().entrySet().stream()
                .sorted(Map.Entry.comparingByValue(String.CASE_INSENSITIVE_ORDER)).toList();
        int guestPages = Math.max(1, (guests.size() + 3) / 4);
        screen.guestPage = Math.min(screen.guestPage, guestPages - 1);
        class_2540 out = PacketByteBufs.create();
        // Wire order the client must read: sync id, name, enabled, viewer-is-owner, target, page,
        // pages, count and entries, guest page, guest pages, count and guests, then status.
        out.method_10804(screen.field_7763);
        out.method_10788(e.name(), 40);
        out.method_52964(e.enabled());
        out.method_52964(e.owner().equals(player.method_5667()));
        out.method_10788(e.target() == null ? "" : e.target().toString(), 36);
        out.method_10804(screen.page);
        out.method_10804(pages);
        // Safe after the clamp. For example, 13 entries on page 2 give subList(12, 13).
        List<NetworkPortalState.Entry> page = list.subList(screen.page * 6, Math.min(list.size(), screen.page * 6 + 6));
        out.method_10804(page.size());
        for (NetworkPortalState.Entry p : page) {
            out.method_10797(p.id());
            out.method_10788(p.name(), 40);
            out.method_10788(p.ownerName(), 16);
            out.method_10788(p.dimension().toString(), 128);
            out.method_52964(p.enabled());
            out.method_10807(p.pos());
        }
        out.method_10804(screen.guestPage);
        out.method_10804(guestPages);
        List<Map.Entry<UUID, String>> guestPage = guests.subList(screen.guestPage * 4, Math.min(guests.size(), screen.guestPage * 4 + 4));
        out.method_10804(guestPage.size());
        for (Map.Entry<UUID, String> g : guestPage) {
            out.method_10797(g.getKey());
            out.method_10788(g.getValue(), 16);
        }
        // Empty after a successful owner action, otherwise the key of the last failure.
        out.method_10788(screen.status, 32);
        ServerPlayNetworking.send(player, DATA, out);
    }
}
