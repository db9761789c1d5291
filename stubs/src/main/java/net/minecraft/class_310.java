// Stand-in for Minecraft's MinecraftClient (class_310), so the mod runs outside the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.impl.networking.Loopback;

/**
 * The one client: its world and own player, options, text renderer, sounds, screen, entity models and renderers. It
 * ticks when the host ticks; a frame draws the world (counted) and then the HUD and the open screen (text kept).
 */
public class class_310 extends class_1255<Runnable> {
    /** The scaled window size screens and the HUD get. */
    public static final int WIDTH = 427, HEIGHT = 240;
    private static class_310 instance;

    public class_638 field_1687;
    public class_315 field_1690 = new class_315();
    public class_746 field_1724;
    public class_437 field_1755;
    public class_327 field_1772 = new class_327();

    private final class_3300 resources = class_3300.classpath(class_3264.field_14188);
    private final class_1144 sounds = new class_1144(resources);
    private final class_5599 models = new class_5599();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final Map<class_2591<?>, class_827<?>> blockRenderers = new HashMap<>();

    public class_310() { instance = this; }

    public class_3300 method_1478() { return resources; }
    public class_1144 method_1483() { return sounds; }
    public void method_1507(class_437 a0) { field_1755 = a0; if (a0 != null) a0.standInInit(this, WIDTH, HEIGHT); }
    public static class_310 method_1551() { return instance; }
    public class_5599 method_31974() { return models; }

    /** A resource reload: the entity model layers, then the entity and block entity renderers, then the reload listeners. */
    public void standInReload() {
        models.standInReload(EntityModelLayerRegistry.standInProviders());
        class_5617.class_5618 context = new class_5617.class_5618(models);
        renderers.clear();
        blockRenderers.clear();
        EntityRendererRegistry.standInFactories().forEach((type, factory) -> renderers.put(type, factory.create(context)));
        BlockEntityRendererRegistry.standInFactories().forEach((type, factory) -> blockRenderers.put(type, factory.create(new class_5614.class_5615())));
        ResourceManagerHelper.get(class_3264.field_14188).standInReload(resources);
    }

    /** Joins a world: the own player takes the server player's profile, id and place, and stands for it in the world's lists. */
    public void standInJoin(class_638 world, class_1657 server) {
        field_1687 = world;
        field_1724 = new class_746(world, server.method_7334());
        field_1724.standInSetId(server.method_5628());
        field_1724.method_5808(server.method_23317(), server.method_23318(), server.method_23321(), server.method_36454(), server.method_36455());
        world.standInPlayer = field_1724;
        world.method_8649(field_1724);
    }

    /** Leaves the world: DISCONNECT, then no screen, player or world. */
    public void standInDisconnect() {
        if (field_1687 == null) return;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(Loopback.CLIENT_HANDLER, this);
        method_1507(null);
        field_1724 = null;
        field_1687 = null;
    }

    /** A client tick: tasks from other threads, the world, the sounds, then END_CLIENT_TICK. */
    public void standInTick() {
        standInRunTasks();
        if (field_1687 != null) field_1687.tick();
        sounds.standInTick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public record StandInFrame(class_332 gui, class_4597.StandInCounter world) {
    }

    /**
     * A frame from the own player's eyes: each entity in view its renderer draws (a player also its armor, not the own one in
     * first person), each block entity within its renderer's distance, then AFTER_ENTITIES; then the HUD (unless hidden) and
     * the open screen with the mouse at (mouseX, mouseY).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public StandInFrame standInFrame(int mouseX, int mouseY, float tickDelta) {
        class_4597.StandInCounter counter = new class_4597.StandInCounter();
        class_638 world = field_1687;
        if (world != null && field_1724 != null) {
            class_243 eye = field_1724.method_30950(tickDelta).method_1031(0, 1.62, 0);
            class_4587 matrices = new class_4587();
            class_4604 frustum = new class_4604(new class_238(eye.field_1352, eye.field_1351, eye.field_1350, eye.field_1352, eye.field_1351, eye.field_1350).method_1014(192));
            int light = 0xF000F0;
            for (class_1297 e : world.getEntities()) {
                if (e == field_1724 && field_1690.method_31044().method_31034()) continue;
                class_897 renderer = renderers.get(e.method_5864());
                class_243 at = e.method_30950(tickDelta).method_1020(eye);
                matrices.method_22903();
                matrices.method_22904(at.field_1352, at.field_1351, at.field_1350);
                if (renderer != null && renderer.method_4068(e, frustum, eye.field_1352, eye.field_1351, eye.field_1350)) renderer.method_3936(e, e.method_36454(), tickDelta, matrices, counter, light);
                if (e instanceof class_1657 player) for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
                    ArmorRenderer armor = ArmorRenderer.standInGet(player.method_6118(slot).method_7909());
                    if (armor != null) armor.render(matrices, counter, player.method_6118(slot), player, slot, light, class_572.standInEmpty());
                }
                matrices.method_22909();
            }
            for (class_2586 blockEntity : world.getBlockEntities()) {
                class_827 renderer = blockRenderers.get(blockEntity.method_11017());
                class_2338 pos = blockEntity.method_11016();
                class_243 at = new class_243(pos.method_10263() - eye.field_1352, pos.method_10264() - eye.field_1351, pos.method_10260() - eye.field_1350);
                if (renderer == null || at.method_1031(0.5, 0.5, 0.5).method_1033() > renderer.method_33893()) continue;
                matrices.method_22903();
                matrices.method_22904(at.field_1352, at.field_1351, at.field_1350);
                renderer.method_3569(blockEntity, tickDelta, matrices, counter, light, class_4608.field_21444);
                matrices.method_22909();
            }
            class_4184 camera = new class_4184(eye);
            WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
                @Override public class_638 world() { return world; }
                @Override public float tickDelta() { return tickDelta; }
                @Override public class_4587 matrixStack() { return matrices; }
                @Override public class_4184 camera() { return camera; }
                @Override public class_4597 consumers() { return counter; }
            });
        }
        class_332 gui = new class_332(WIDTH, HEIGHT);
        if (!field_1690.field_1842) HudRenderCallback.EVENT.invoker().onHudRender(gui, tickDelta);
        if (field_1755 != null) field_1755.method_25394(gui, mouseX, mouseY, tickDelta);
        return new StandInFrame(gui, counter);
    }
}
