/*
 * Sets up the client side of the mod: renderers, model layers, screens, render layers, item tints
 * and a bow model predicate, plus receivers for server packets. Packet handlers read their values
 * on the receive thread and hand them to the client thread with client.execute. There they update
 * static state or the impact and sound helpers. Two HUD callbacks draw from that state: a
 * full-screen portal charge overlay and a shield bar. Disconnect handlers reset it.
 */
package ru.jalneren.quantumrift;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_5272;
import net.minecraft.class_954;

import ru.jalneren.quantumrift.client.FlightBurstInput;
import ru.jalneren.quantumrift.client.MiningFilterScreen;
import ru.jalneren.quantumrift.client.NetworkPortalScreen;
import ru.jalneren.quantumrift.client.PortalChargeSound;
import ru.jalneren.quantumrift.client.QuantumGuideScreen;
import ru.jalneren.quantumrift.client.ResonanceAssemblerScreen;
import ru.jalneren.quantumrift.client.model.AssemblerEnergyRenderer;
import ru.jalneren.quantumrift.client.model.BossPulseRenderer;
import ru.jalneren.quantumrift.client.model.EnergyCoreRenderer;
import ru.jalneren.quantumrift.client.model.EnergyImpactRenderer;
import ru.jalneren.quantumrift.client.model.FlightJetRenderer;
import ru.jalneren.quantumrift.client.model.NetworkCreatureModel;
import ru.jalneren.quantumrift.client.model.NetworkMobRenderer;
import ru.jalneren.quantumrift.client.model.NetworkModelLayers;
import ru.jalneren.quantumrift.client.model.NullifierBoltRenderer;
import ru.jalneren.quantumrift.client.model.ResonantArmorRenderer;
import ru.jalneren.quantumrift.network.VersionHandshake;

@Environment(EnvType.CLIENT)
public final class QuantumRiftClient implements ClientModInitializer {
    /**
     * Shield values from the shield_sync packet; a maximum of zero or less hides the bar.
     */
    private static float syncedShield;
    private static float syncedShieldMaximum;
    /**
     * Last portal_progress value; at zero or below, the overlay is skipped.
     */
    private static float portalProgress;

    @Override
    public void onInitializeClient() {
        // Answers the server's login query on the handshake channel at once with this client's
        // handshake payload.
        ClientLoginNetworking.registerGlobalReceiver(VersionHandshake.CHANNEL,
                (client, handler, buffer, listenerAdder) -> CompletableFuture.completedFuture(VersionHandshake.payload()));
        FlightBurstInput.initialize();
        FlightJetRenderer.initialize();
        EntityRendererRegistry.register(ModContent.BOSS_PULSE, BossPulseRenderer::new);
        NetworkPortalScreen.initialize();
        class_3929.method_17542(ModContent.NETWORK_PORTAL_SCREEN_HANDLER, NetworkPortalScreen::new);
        BlockRenderLayerMap.INSTANCE.putBlock(ModContent.NETWORK_PORTAL_FIELD, class_1921.method_23583());
        ResonantArmorRenderer.initialize();

        // A fully opaque white tint for every tint index leaves these spawn egg textures
        // uncoloured.
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> 0xFFFFFFFF,
                ModContent.ENERGY_LEECH_SPAWN_EGG, ModContent.PHASE_HUNTER_SPAWN_EGG,
                ModContent.NULLIFIER_SPAWN_EGG, ModContent.RIFT_SENTINEL_SPAWN_EGG);
        BlockEntityRendererRegistry.register(ModContent.ENERGY_CORE_BLOCK_ENTITY, EnergyCoreRenderer::new);
        BlockEntityRendererRegistry.register(ModContent.RESONANCE_ASSEMBLER_BLOCK_ENTITY, AssemblerEnergyRenderer::new);
        EnergyImpactRenderer.initialize();
        ClientPlayNetworking.registerGlobalReceiver(QuantumRiftMod.id("nullifier_impact"),
                (client, handler, buffer, responseSender) -> {
                    // Coordinates are read in order here, before scheduling, so the client-thread
                    // task captures plain values rather than the buffer.
                    class_243 point = new class_243(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
                    client.execute(() -> EnergyImpactRenderer.add(point));
                });
        // Drops queued impacts so none carry over into the next world.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> EnergyImpactRenderer.clear());
        // Reports 1 only while the holder is using an item and that item is this very stack; with
        // no entity, as when shown outside a world, it reports 0.
        class_5272.method_27879(ModContent.RESONANT_BOW, new class_2960("pulling"),
                (stack, world, entity, seed) -> entity != null && entity.method_6115() && entity.method_6030() == stack ? 1f : 0f);
        ClientPlayNetworking.registerGlobalReceiver(QuantumRiftMod.id("portal_progress"), (client, handler, buffer, responseSender) -> {
            float progress = buffer.readFloat();
            // The same value drives both the overlay and the charge sound.
            client.execute(() -> { portalProgress = progress; PortalChargeSound.progress(progress); });
        });
        // Resetting on disconnect stops the overlay, the charge sound and the shield bar after leaving.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> { portalProgress = 0f; syncedShield = 0f; syncedShieldMaximum = 0f; PortalChargeSound.progress(0f); });
        HudRenderCallback.EVENT.register((draw, delta) -> {
            if (portalProgress <= 0f) return;
            int w = draw.method_51421(), h = draw.method_51443();
            // Overlay alpha scales with progress: 1.0 gives 110 of 255 and 0.5 gives 55. Shifting
            // it left 24 bits puts it in the alpha byte of the ARGB colour.
            int alpha = (int) (portalProgress * 110f);
            draw.method_25294(0, 0, w, h, alpha << 24 | 0x5324A8);
            // Moves the line pattern down one pixel every 35 ms, wrapping after 24, so a full
            // cycle takes 840 ms.
            int offset = (int) (System.currentTimeMillis() / 35L % 24L);
            // Draws 2-pixel lines every 24 pixels at half the overlay alpha, which is 27 when
            // progress is 0.5.
            for (int y = offset; y < h; y += 24) draw.method_25294(0, y, w, y + 2, (alpha / 2) << 24 | 0x64E4FA);
        });
        class_3929.method_17542(ModContent.RESONANCE_ASSEMBLER_SCREEN_HANDLER, ResonanceAssemblerScreen::new);
        class_3929.method_17542(ModContent.MINING_FILTER_SCREEN_HANDLER, MiningFilterScreen::new);
        // The guide packet carries no data; receiving it opens the guide screen on the client
        // thread.
        ClientPlayNetworking.registerGlobalReceiver(QuantumRiftMod.id("open_guide"), (client, handler, buffer, responseSender) ->
                client.execute(() -> client.method_1507(new QuantumGuideScreen())));
        ClientPlayNetworking.registerGlobalReceiver(QuantumRiftMod.id("shield_sync"), (client, handler, buffer, responseSender) -> {
            // The server must write the current shield first and the maximum second.
            float shield = buffer.readFloat();
            float maximum = buffer.readFloat();
            client.execute(() -> { syncedShield = shield; syncedShieldMaximum = maximum; });
        });
        BlockRenderLayerMap.INSTANCE.putBlock(ModContent.DIGITAL_PORTAL_FIELD, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModContent.ENERGY_GLASS, class_1921.method_23583());
        EntityModelLayerRegistry.registerModelLayer(NetworkModelLayers.LEECH, NetworkCreatureModel::leech);
        EntityModelLayerRegistry.registerModelLayer(NetworkModelLayers.HUNTER, NetworkCreatureModel::hunter);
        EntityModelLayerRegistry.registerModelLayer(NetworkModelLayers.NULLIFIER, NetworkCreatureModel::nullifier);
        EntityModelLayerRegistry.registerModelLayer(NetworkModelLayers.SENTINEL, NetworkCreatureModel::sentinel);
        EntityModelLayerRegistry.registerModelLayer(NetworkModelLayers.ARCHITECT, NetworkCreatureModel::architect);
        EntityModelLayerRegistry.registerModelLayer(NetworkModelLayers.SINGULARITY, NetworkCreatureModel::singularity);
        EntityRendererRegistry.register(ModContent.ENERGY_LEECH, ctx ->
                new NetworkMobRenderer<>(ctx, NetworkModelLayers.LEECH, QuantumRiftMod.id("textures/entity/energy_leech.png"), 0.45f, 0.85f));
        EntityRendererRegistry.register(ModContent.PHASE_HUNTER, ctx ->
                new NetworkMobRenderer<>(ctx, NetworkModelLayers.HUNTER, QuantumRiftMod.id("textures/entity/phase_hunter.png"), 0.65f, 1.0f));
        EntityRendererRegistry.register(ModContent.NULLIFIER, ctx ->
                new NetworkMobRenderer<>(ctx, NetworkModelLayers.NULLIFIER, QuantumRiftMod.id("textures/entity/nullifier.png"), 0.55f, 0.9f));
        EntityRendererRegistry.register(ModContent.RIFT_SENTINEL, ctx ->
                new NetworkMobRenderer<>(ctx, NetworkModelLayers.SENTINEL, QuantumRiftMod.id("textures/entity/rift_sentinel.png"), 0.8f, 1.0f));
        EntityRendererRegistry.register(ModContent.RIFT_ARCHITECT, ctx ->
                new NetworkMobRenderer<>(ctx, NetworkModelLayers.ARCHITECT, QuantumRiftMod.id("textures/entity/rift_architect.png"), 1.0f, 1.35f));
        EntityRendererRegistry.register(ModContent.SINGULARITY_HEART, ctx ->
                new NetworkMobRenderer<>(ctx, NetworkModelLayers.SINGULARITY, QuantumRiftMod.id("textures/entity/singularity_heart.png"), 1.25f, 1.6f));
        EntityRendererRegistry.register(ModContent.RESONANT_ARROW, class_954::new);
        EntityRendererRegistry.register(ModContent.NULLIFIER_ARROW, NullifierBoltRenderer::new);
        // These three blocks use a different render layer from the portal fields and glass above.
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), ModContent.SIGNAL_FERN, ModContent.LUMEN_BLOOM, ModContent.SIGNAL_LEAVES);
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // Skipped with no player in the world, when the options flag field_1842 is set, or
            // when no positive maximum has been synced.
            if (client.field_1724 == null || client.field_1690.field_1842 || syncedShieldMaximum <= 0f) return;
            // Clamping the shield to the maximum keeps the fill from running past the frame.
            float maximum = syncedShieldMaximum, shield = Math.min(maximum, syncedShield);
            // A 120 by 7 bar, centred horizontally, with its top 82 pixels above the bottom of the
            // screen.
            int width = 120, height = 7, x = (drawContext.method_51421() - width) / 2, y = drawContext.method_51443() - 82;
            drawContext.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, 0xCC0B1018);
            // Fill width is proportional, so 45 of 90 fills round(120 × 0.5) = 60 pixels; a
            // maximum of 300 or more switches to the second colour.
            drawContext.method_25294(x, y, x + Math.round(width * shield / maximum), y + height, maximum >= 300f ? 0xFFD44CFF : 0xFF32DFFF);
            String label = Math.round(shield) + " / " + Math.round(maximum);
            // The label, such as 45 / 90, is centred over the bar 10 pixels above it.
            drawContext.method_27535(client.field_1772, class_2561.method_43470(label), x + (width - client.field_1772.method_1727(label)) / 2, y - 10, 0xFFE9FAFF);
        });
    }
}
