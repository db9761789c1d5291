// Stand-in for Minecraft's Entity (class_1297), so the mod runs outside the game.
package net.minecraft;

public abstract class class_1297 {
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_ID = new java.util.concurrent.atomic.AtomicInteger();
    public int field_6012;
    public float field_6017;
    public boolean field_6037;
    /** Ticks left of the post-hit invulnerability window: kept as given, the window itself is not simulated. */
    public int field_6008;

    private final class_1299<?> type;
    private class_1937 world;
    private final java.util.Set<String> commandTags = new java.util.HashSet<>();
    private int id = NEXT_ID.incrementAndGet();
    private java.util.UUID uuid = java.util.UUID.randomUUID();
    private final class_2945 dataTracker = new class_2945();
    double x, y, z, prevX, prevY, prevZ;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround, sneaking, invisible;
    private int portalCooldown;
    private class_1297 vehicle;
    private class_2561 customName;
    private RemovalReason removalReason;

    /** Why an entity was removed (Entity.RemovalReason). */
    public enum RemovalReason { KILLED, DISCARDED }

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** Width and height: the type's dimensions (players and untyped entities: 0.6 x 1.8). */
    protected class_4048 standInDimensions() { return type != null && type.dimensions != null ? type.dimensions : class_4048.method_18385(0.6F, 1.8F); }
    /**
     * A player here gets 1.8 × 0.85 = 1.53 as eye height, while Minecraft gives a standing player
     * 1.62, so eye-based rays start lower here.
     */
    protected float standInEyeHeight() { return standInDimensions().height * 0.85F; }

    public class_2561 method_5476() {
        if (customName != null) return customName;
        class_2960 key = standInTypeId();
        return class_2561.method_43471(key == null ? "entity.unknown" : "entity." + key.method_12836() + "." + key.method_12832().replace('/', '.'));
    }
    /** The registered id of the type (null when the type is not registered). */
    public class_2960 standInTypeId() { class_2960 id = type == null ? null : class_7923.field_41177.method_10221(type); return id != null && class_7923.field_41177.method_10223(id) == type ? id : null; }
    public void method_5665(class_2561 name) { customName = name; }
    public boolean method_16914() { return customName != null; }
    public int method_5628() { return id; }
    public void standInSetId(int id) { this.id = id; }
    /**
     * Nothing is set alight in this stub; Minecraft's setOnFireFor gives the entity fire ticks for
     * the given seconds.
     */
    public void method_5639(int seconds) { }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public double method_5649(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }
    public void method_5652(class_2487 nbt) { }
    public Iterable<class_1799> method_5661() { return java.util.List.of(); }
    public java.util.UUID method_5667() { return uuid; }
    public void method_5826(java.util.UUID uuid) { this.uuid = uuid; }
    public void method_5673(class_1304 slot, class_1799 stack) { }
    /**
     * Only removal counts here and the source is ignored; Minecraft also treats an invulnerable
     * entity, and fire damage to a fire-immune entity, as blocked.
     */
    public boolean method_5679(class_1282 source) { return removalReason != null; }
    public net.minecraft.server.MinecraftServer method_5682() { return world == null || world.field_9236 ? null : world.method_8503(); }
    public double method_5707(class_243 v) { return method_5649(v.field_1352, v.field_1351, v.field_1350); }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public class_2350 method_5735() { return new class_2350[]{class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034}[(int) Math.floor(yaw / 90.0 + 0.5) & 3]; }
    public boolean method_5738(String a0) { return commandTags.remove(a0); }

    /** Ray from the eyes along the look vector; the first non-air block counts as a full cube. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // tickDelta and includeFluids are ignored: the ray starts at the current eye position and
        // fluids never stop it, unlike Minecraft, which interpolates the camera position and can
        // hit fluids.
        class_243 eye = new class_243(x, y + standInEyeHeight(), z);
        class_243 end = eye.method_1019(standInLook().method_1021(maxDistance));
        class_3965 hit = StandInRay.blocks(world, eye, end);
        return hit != null ? hit : new class_239(end) { };
    }
    class_243 standInLook() {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public void method_5749(class_2487 a0) { }

    public java.util.Set<String> method_5752() { return commandTags; }
    public void method_5762(double dx, double dy, double dz) { method_18799(velocity.method_1031(dx, dy, dz)); }
    public boolean method_5765() { return vehicle != null; }
    public boolean method_5767() { return invisible; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }

    /** Base tick: previous position, age, fire and portal cooldown count down. */
    public void method_5773() {
        // Unlike Minecraft's base tick, no fire, water, lava or portal travel is handled; only
        // previous position, age and portal cooldown change.
        prevX = x; prevY = y; prevZ = z;
        field_6012++;
        if (portalCooldown > 0) portalCooldown--;
    }

    public boolean method_5780(String a0) { return commandTags.add(a0); }
    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (sound != null) world.method_43128(null, x, y, z, sound, this instanceof class_1308 ? class_3419.field_15251 : class_3419.field_15248, volume, pitch);
    }
    public boolean method_5805() { return removalReason == null; }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); prevX = x; prevY = y; prevZ = z; this.yaw = yaw; this.pitch = pitch; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public static double method_5824() { return 1.0; }
    public class_238 method_5829() { float w = standInDimensions().width / 2; return new class_238(x - w, y, z - w, x + w, y + standInDimensions().height, z + w); }
    public class_238 method_5830() { return method_5829(); }
    public class_2945 method_5841() { return dataTracker; }
    public void method_5848() { vehicle = null; }
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    public class_1299<?> method_5864() { return type; }
    /**
     * The flag is dropped; Minecraft stores it in the data tracker and skips gravity while it is
     * set.
     */
    public void method_5875(boolean noGravity) { }
    public boolean method_7325() { return false; }
    public float method_17682() { return standInDimensions().height; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    /** Moves by the given offset; no collision is simulated. */
    public void method_5784(class_1313 type, class_243 movement) { method_5814(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350); }
    /** Drops the stack as an item entity yOffset above the feet; an empty stack or a client world drops nothing (null). */
    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960() || world.field_9236) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        world.method_8649(item);
        return item;
    }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23320() { return y + standInEyeHeight(); }
    public double method_23321() { return z; }
    public double method_23323(double heightScale) { return y + standInDimensions().height * heightScale; }
    public class_2338 method_24515() { return class_2338.method_49638(method_19538()); }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_30230() { return portalCooldown > 0; }
    public class_243 method_30950(float d) { return new class_243(prevX + (x - prevX) * d, prevY + (y - prevY) * d, prevZ + (z - prevZ) * d); }

    /** discard(): removed with reason DISCARDED; the world drops removed entities from its list. */
    public void method_31472() { standInRemove(RemovalReason.DISCARDED); }
    public void standInRemove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public boolean method_31481() { return removalReason != null; }
    public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public class_1937 method_37908() { return world; }

    /** Moves the entity to another world: out of the old world's list, into the new one's. */
    protected void standInMoveTo(class_1937 target, double x, double y, double z, float yaw, float pitch) {
        method_5808(x, y, z, yaw, pitch);
        if (target == world) return;
        method_5848();
        world.removeEntity(this);
        world = target;
        target.method_8649(this);
    }

    public class_8109 method_48923() { return world.method_48963(); }
    public void method_51850(int ticks) { portalCooldown = ticks; }

    @Override
    public String toString() {
        class_2960 key = standInTypeId();
        return getClass().getSimpleName() + "[" + (key != null ? key : "?") + " #" + id + " " + String.format(java.util.Locale.ROOT, "%.2f, %.2f, %.2f", x, y, z) + "]";
    }
}
