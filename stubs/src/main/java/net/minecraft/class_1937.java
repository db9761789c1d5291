// Stand-in for Minecraft's World (class_1937), so the mod runs outside the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A map of block states (air where unset), the block entities of the blocks that provide them, and a list of entities. */
public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public class_5819 field_9229 = class_5819.method_43047();
    public boolean field_9236;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    /** Every sound played here, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    /** Every entity status sent from here, in order. */
    public final List<EntityStatus> entityStatuses = new ArrayList<>();
    public class_1267 difficulty = class_1267.field_5802;
    public class_1863 recipeManager = new class_1863();
    public class_5455 registryManager = class_5455.create();
    private final class_2784 border = new class_2784();
    private class_8109 damageSources;
    private class_2338 spawnPos;
    private long time;
    private int bottomY = -64;
    private int height = 384;

    public record PlayedSound(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public record EntityStatus(class_1297 entity, byte status) {
    }

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    // Blocks

    public class_2680 method_8320(class_2338 pos) { class_2680 state = states.get(pos); return state == null ? class_2246.field_10124.method_9564() : state; }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public boolean method_22347(class_2338 a0) { return method_8320(a0).method_26215(); }

    /**
     * Sets the state. On the server the old block's onStateReplaced runs (which drops a provider's block entity when the block
     * changes); on the client the entity is dropped directly. A block entity that stays gets the new state; a providing block
     * without one gets a new one. Flag 2 passes the change on through updateListeners.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (isOutOfHeightLimit(pos)) return false;
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) states.remove(pos); else states.put(pos, state);
        if (!field_9236) old.method_26204().method_9536(old, this, pos, state, false);
        else if (!old.method_27852(state.method_26204())) removeBlockEntity(pos);
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null) blockEntity.setCachedState(state);
        else if (state.method_26204() instanceof class_2343 provider && (blockEntity = provider.method_10123(pos, state)) != null) addBlockEntity(blockEntity);
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        return true;
    }

    /** Keeps the block entity at its position, in place of any other there. */
    public void addBlockEntity(class_2586 blockEntity) {
        class_2586 old = blockEntities.put(blockEntity.method_11016(), blockEntity);
        if (old != null && old != blockEntity) old.removed = true;
        blockEntity.world = this;
        blockEntity.removed = false;
    }

    public void removeBlockEntity(class_2338 pos) { class_2586 old = blockEntities.remove(pos); if (old != null) old.removed = true; }
    public List<class_2586> getBlockEntities() { return List.copyOf(blockEntities.values()); }
    public Map<class_2338, class_2680> getBlockStates() { return java.util.Collections.unmodifiableMap(states); }

    /** Tells listeners (the client world linked to a server world) that the block changed. */
    public void method_8413(class_2338 a0, class_2680 a1, class_2680 a2, int a3) { }

    // Height, heightmaps, border, chunks

    public int method_31607() { return bottomY; }
    public int method_31600() { return bottomY + height; }
    public void setHeightLimits(int bottomY, int height) { this.bottomY = bottomY; this.height = height; }
    public boolean isOutOfHeightLimit(class_2338 pos) { return pos.method_10264() < bottomY || pos.method_10264() >= bottomY + height; }
    /** One above the highest state of the column the heightmap counts, or the bottom. */
    public int method_8624(class_2902.class_2903 a0, int a1, int a2) {
        for (int y = method_31600() - 1; y >= bottomY; y--) if (a0.counts(method_8320(new class_2338(a1, y, a2)))) return y + 1;
        return bottomY;
    }
    public class_2784 method_8621() { return border; }
    public class_2791 method_22350(class_2338 a0) { return new class_2791(new class_1923(a0)) { }; }
    /** The spawn set, else the column at 0, 0 above its highest movement-blocking block. */
    public class_2338 method_43126() { return spawnPos != null ? spawnPos : new class_2338(0, method_8624(class_2902.class_2903.field_13203, 0, 0), 0); }

    // World state

    public long method_8510() { return time; }
    public class_5819 method_8409() { return field_9229; }
    public class_5321<class_1937> method_27983() { return key; }
    public net.minecraft.server.MinecraftServer method_8503() { return null; }
    public class_1267 method_8407() { return difficulty; }
    public class_1266 method_8404(class_2338 a0) { return new class_1266(difficulty); }
    public class_5455 method_30349() { return registryManager; }
    public class_1863 method_8433() { return recipeManager; }
    public class_8109 method_48963() { if (damageSources == null) damageSources = new class_8109(); return damageSources; }
    public void method_8396(class_1657 a0, class_2338 a1, class_3414 a2, class_3419 a3, float a4, float a5) { method_43128(a0, a1.method_10263() + 0.5, a1.method_10264() + 0.5, a1.method_10260() + 0.5, a2, a3, a4, a5); }
    public void method_43128(class_1657 a0, double a1, double a2, double a3, class_3414 a4, class_3419 a5, float a6, float a7) { sounds.add(new PlayedSound(a0, a1, a2, a3, a4, a5, a6, a7)); }
    public void method_8421(class_1297 a0, byte a1) { entityStatuses.add(new EntityStatus(a0, a1)); }

    // Entities

    public boolean method_8649(class_1297 a0) { if (entities.contains(a0)) return false; entities.add(a0); return true; }
    public void removeEntity(class_1297 entity) { entities.remove(entity); }
    /** The entities listed here, in spawn order: not removed, and still in this world. */
    public List<class_1297> getEntities() { return entities.stream().filter(this::lists).toList(); }
    boolean lists(class_1297 e) { return !e.method_31481() && e.method_37908() == this; }
    public class_1297 method_8469(int a0) { for (class_1297 e : getEntities()) if (e.method_5628() == a0) return e; return null; }
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : getEntities()) if (type.isInstance(e) && e.method_5829().method_994(box) && (predicate == null || predicate.test(type.cast(e)))) found.add(type.cast(e));
        return found;
    }
    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : getEntities()) {
            T t = filter.method_31796(e);
            if (t != null && e.method_5829().method_994(box) && (predicate == null || predicate.test(t))) found.add(t);
        }
        return found;
    }
    public List<? extends class_1657> method_18456() { return getEntities().stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList(); }
    public class_1657 method_8604(double x, double y, double z, double maxDistance, Predicate<class_1297> targetPredicate) {
        class_1657 closest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1657 player : method_18456()) {
            double d = player.method_5649(x, y, z);
            if (d < best && (targetPredicate == null || targetPredicate.test(player))) { best = d; closest = player; }
        }
        return closest;
    }
    /** No block's collision shape overlaps the box (entities do not block). */
    public boolean method_8587(class_1297 a0, class_238 a1) {
        return class_2338.method_29715(a1).noneMatch(pos -> method_8320(pos).method_26220(this, pos).intersects(pos, a1));
    }
    public boolean method_17892(class_1297 a0) { return method_8587(a0, a0.method_5829()); }

    // Ticks and saving

    /** One world tick: time, the entities that live here, then the block entities through their blocks' tickers. */
    public void tick() {
        time++;
        for (class_1297 e : getEntities()) if (lists(e) && e.method_37908() == this) e.method_5773();
        entities.removeIf(e -> !lists(e));
        for (class_2586 blockEntity : getBlockEntities()) {
            if (blockEntity.removed) continue;
            class_2680 state = method_8320(blockEntity.method_11016());
            if (state.method_26204() instanceof class_2343 provider) tickBlockEntity(provider, state, blockEntity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2343 provider, class_2680 state, T blockEntity) {
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
        if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
    }

    /** As a save and a load would: each block entity is written to NBT and replaced by a new one of its type that reads it. */
    public void saveAndReload() {
        for (class_2586 old : getBlockEntities()) {
            class_2586 fresh = old.method_11017().instantiate(old.method_11016(), old.method_11010());
            fresh.method_11014(old.createNbt());
            addBlockEntity(fresh);
        }
    }
}
