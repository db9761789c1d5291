// Stand-in for Minecraft's ServerWorld (class_3218), so the mod runs outside the game.
package net.minecraft;

public class class_3218 extends class_1937 implements class_5281 {
    private final net.minecraft.server.MinecraftServer server;
    private final class_26 persistentStates = new class_26();
    private class_638 client;
    /** Particle spawns per particle type: how many calls, and in total how many particles were asked for. */
    public final java.util.Map<class_2394, int[]> particles = new java.util.LinkedHashMap<>();

    public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> key) {
        super(key, false);
        this.server = server;
    }

    @Override public net.minecraft.server.MinecraftServer method_8503() { return server; }
    public class_3218 method_8410() { return this; }
    public class_26 method_17983() { return persistentStates; }

    /** Recorded, not shown; returns how many players are here to see them. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        int[] seen = particles.computeIfAbsent(particle, p -> new int[2]);
        seen[0]++;
        seen[1] += Math.max(count, 1);
        return method_18456().size();
    }

    public java.util.List<class_3222> method_18766(java.util.function.Predicate<? super class_3222> predicate) { return method_18456().stream().filter(p -> predicate == null || predicate.test(p)).toList(); }
    public Iterable<class_1297> method_27909() { return getEntities(); }
    @Override public java.util.List<class_3222> method_18456() { return getEntities().stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList(); }

    /** Links the client world that mirrors this one: it gets every block state, block entity data (initial chunk data) and entity now, and later changes. */
    public void setClientWorld(class_638 client) {
        this.client = client;
        if (client == null) return;
        getBlockStates().forEach((pos, state) -> client.method_8652(pos, state, 0));
        for (class_2586 blockEntity : getBlockEntities()) if (client.method_8321(blockEntity.method_11016()) != null) client.method_8321(blockEntity.method_11016()).method_11014(blockEntity.method_16887());
        for (class_1297 e : getEntities()) if (!client.entities.contains(e)) client.entities.add(e);
    }

    public class_638 getClientWorld() { return client; }

    /** Copies the state to the linked client world, and the block entity's data through its update packet, if it sends one. */
    @Override
    public void method_8413(class_2338 a0, class_2680 a1, class_2680 a2, int a3) {
        if (client == null) return;
        client.method_8652(a0, a2, a3);
        class_2586 blockEntity = method_8321(a0), mirror = client.method_8321(a0);
        if (blockEntity != null && mirror != null && blockEntity.method_38235() instanceof class_2622 update) mirror.method_11014(update.getNbt());
    }

    @Override
    public boolean method_8649(class_1297 a0) {
        if (!super.method_8649(a0)) return false;
        if (client != null && !client.entities.contains(a0)) client.entities.add(a0);
        return true;
    }

    @Override
    public void removeEntity(class_1297 entity) {
        super.removeEntity(entity);
        if (client != null) client.entities.remove(entity);
    }

    /** The server's world tick (the stand-in keeps no time budget). */
    public void method_18765(java.util.function.BooleanSupplier shouldKeepTicking) { tick(); }

    @Override
    public void tick() {
        super.tick();
        if (client != null) client.entities.removeIf(e -> e.method_37908() != client && (e.method_31481() || e.method_37908() != this));
    }

    /** Block entities and persistent states go through NBT, as a save and a load would. */
    @Override
    public void saveAndReload() {
        super.saveAndReload();
        persistentStates.method_125();
    }
}
