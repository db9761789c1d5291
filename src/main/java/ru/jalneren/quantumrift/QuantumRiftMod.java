/*
 * Runs the common mod setup: it registers content and the mod's event systems, then adds two
 * handlers of its own. One stops network portal blocks from being broken by anyone except the
 * owner recorded in their configuration. The other gives sneaking players block actions on
 * singularity reactors and portal controllers.
 */
package ru.jalneren.quantumrift;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.jalneren.quantumrift.block.DigitalPortalControllerBlockEntity;
import ru.jalneren.quantumrift.block.NetworkPortalBlockEntity;
import ru.jalneren.quantumrift.block.SingularityReactorBlockEntity;
import ru.jalneren.quantumrift.energy.PocketCharging;
import ru.jalneren.quantumrift.entity.LifeDrainQueue;
import ru.jalneren.quantumrift.item.GearModuleEvents;
import ru.jalneren.quantumrift.item.TranscendentSwordItem;
import ru.jalneren.quantumrift.network.VersionHandshake;
import ru.jalneren.quantumrift.portal.NetworkPortalNetworking;
import ru.jalneren.quantumrift.portal.PortalEvents;
import ru.jalneren.quantumrift.recovery.RecoveryEvents;
import ru.jalneren.quantumrift.shield.ResonantShieldSystem;
import ru.jalneren.quantumrift.world.ZeroNetworkExposure;
import ru.jalneren.quantumrift.world.ZeroNetworkPopulationControl;

public final class QuantumRiftMod implements ModInitializer {
	/**
	 * Namespace for every identifier built by id, and the name of the shared logger.
	 */
	public static final String MOD_ID = "ozzz_quantum_rift";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_2960 id(String path) {
		return new class_2960(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		VersionHandshake.initialize();
		ModContent.initialize();
		CompletionAchievements.initialize();
		PortalEvents.initialize();
		PocketCharging.initialize();
		NetworkPortalNetworking.initialize();
		// Returning false cancels the break. A portal block entity without a configuration can be
		// broken by anyone, and one with a configuration only by the player whose UUID matches its
		// owner.
		PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, be) ->
				!(be instanceof NetworkPortalBlockEntity portal) || portal.config() == null
						|| portal.config().owner().equals(player.method_5667()));
		RecoveryEvents.initialize();
		ResonantShieldSystem.initialize();
		LifeDrainQueue.initialize();
		GearModuleEvents.initialize();
		TranscendentSwordItem.initialize();
		ZeroNetworkPopulationControl.initialize();
		ZeroNetworkExposure.initialize();
		UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
			// Spectators and players who aren't sneaking get the pass result, leaving normal block
			// use untouched.
			if (player.method_7325() || !player.method_5715()) {
				return class_1269.field_5811;
			}
			class_2586 blockEntity = world.method_8321(hit.method_17777());
			if (blockEntity instanceof SingularityReactorBlockEntity reactor) {
				// The message is sent only on the server and shown as an overlay; a true result
				// from toggleSound selects the sound_off message.
				if (!world.field_9236) {
					player.method_7353(class_2561.method_43471(reactor.toggleSound()
							? "message.ozzz_quantum_rift.sound_off"
							: "message.ozzz_quantum_rift.sound_on"), true);
				}
				// Both sides return method_29236 of the client flag instead of passing, so the
				// sneak-click is handled here.
				return class_1269.method_29236(world.field_9236);
			}
			// An empty main hand on a portal controller insures the worn armor and the weapons in either hand.
			if (blockEntity instanceof DigitalPortalControllerBlockEntity && player.method_6047().method_7960()) {
				// Insuring runs only on the server and needs the server player type.
				if (!world.field_9236 && player instanceof class_3222 serverPlayer) RecoveryEvents.registerEquipped(serverPlayer);
				return class_1269.method_29236(world.field_9236);
			}
			// Any other block passes.
			return class_1269.field_5811;
		});
		LOGGER.info("Ozzz: Quantum Rift initialized");
	}
}
