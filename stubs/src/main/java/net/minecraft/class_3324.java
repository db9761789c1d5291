// Stand-in for Minecraft's PlayerManager (class_3324), so the mod runs outside the game.
package net.minecraft;

public class class_3324 {
    private final java.util.List<class_3222> players = new java.util.ArrayList<>();

    public class_3324(net.minecraft.server.MinecraftServer server) { }

    /** The host adds a player when it joins and removes it when it leaves. */
    public void standInAdd(class_3222 player) { if (!players.contains(player)) players.add(player); }
    public void standInRemove(class_3222 player) { players.remove(player); }

    public class_3222 method_14566(String name) { for (class_3222 p : players) if (p.method_7334().getName().equalsIgnoreCase(name)) return p; return null; }
    public java.util.List<class_3222> method_14571() { return java.util.Collections.unmodifiableList(players); }
    public class_3222 method_14602(java.util.UUID id) { for (class_3222 p : players) if (p.method_5667().equals(id)) return p; return null; }
}
