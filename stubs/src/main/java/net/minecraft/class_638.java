// Stand-in for Minecraft's ClientWorld (class_638), so the mod runs outside the game.
package net.minecraft;

/** The client's copy of a world: what the linked server world passes on, plus what the client adds itself. */
public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(key, true);
    }

    /** The client's own player, standing here for its server counterpart (same id). */
    public class_746 standInPlayer;

    /** Also what the linked server world passed on, until it is removed. */
    @Override boolean lists(class_1297 e) { return !e.method_31481() && !(e instanceof class_3222 && standInPlayer != null && e.method_5628() == standInPlayer.method_5628()); }
    @Override public java.util.List<class_746> method_18456() { return getEntities().stream().filter(e -> e instanceof class_746).map(e -> (class_746) e).toList(); }
}
