/*
 * Registers the mod's content: entity types, items, blocks with their item forms, effects, sounds,
 * a world feature, structure pieces and types, block entity types, screen handler types and an
 * item group. Each is a static final field whose initializer calls the registry directly, so
 * everything is registered when the class initializes, in declaration order. The helpers block(),
 * item(), module(), sound(), entity() and armor() wrap the repeated registry calls and return the
 * object they were given, so each field keeps it. Later fields read earlier ones, so their order
 * matters. initialize() then does the wiring that needs finished fields: fuel and flammability,
 * sided energy lookups, entity attributes and spawn rules, and filling the item group.
 */
package ru.jalneren.quantumrift;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_1834;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2741;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3414;
import net.minecraft.class_3773;
import net.minecraft.class_3917;
import net.minecraft.class_4048;
import net.minecraft.class_4174;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7151;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import ru.jalneren.quantumrift.block.DigitalPortalControllerBlock;
import ru.jalneren.quantumrift.block.DigitalPortalControllerBlockEntity;
import ru.jalneren.quantumrift.block.DigitalPortalFieldBlock;
import ru.jalneren.quantumrift.block.EnergyCoreBlock;
import ru.jalneren.quantumrift.block.EnergyCoreBlockEntity;
import ru.jalneren.quantumrift.block.NetworkPortalBlockEntity;
import ru.jalneren.quantumrift.block.NetworkPortalControllerBlock;
import ru.jalneren.quantumrift.block.ResonanceAssemblerBlock;
import ru.jalneren.quantumrift.block.ResonanceAssemblerBlockEntity;
import ru.jalneren.quantumrift.block.ResonanceInjectorBlock;
import ru.jalneren.quantumrift.block.SignalPlantBlock;
import ru.jalneren.quantumrift.block.SingularityReactorBlock;
import ru.jalneren.quantumrift.block.SingularityReactorBlockEntity;
import ru.jalneren.quantumrift.entity.BossPulseEntity;
import ru.jalneren.quantumrift.entity.EnergyLeechEntity;
import ru.jalneren.quantumrift.entity.NullifierArrowEntity;
import ru.jalneren.quantumrift.entity.NullifierEntity;
import ru.jalneren.quantumrift.entity.PhaseHunterEntity;
import ru.jalneren.quantumrift.entity.ResonantArrowEntity;
import ru.jalneren.quantumrift.entity.RiftArchitectEntity;
import ru.jalneren.quantumrift.entity.RiftCombat;
import ru.jalneren.quantumrift.entity.RiftEffect;
import ru.jalneren.quantumrift.entity.RiftSentinelEntity;
import ru.jalneren.quantumrift.entity.SingularityHeartEntity;
import ru.jalneren.quantumrift.item.BossSigilItem;
import ru.jalneren.quantumrift.item.GearModuleItem;
import ru.jalneren.quantumrift.item.NetworkSaladItem;
import ru.jalneren.quantumrift.item.PocketBatteryItem;
import ru.jalneren.quantumrift.item.PrimordialFragmentItem;
import ru.jalneren.quantumrift.item.QuantumGuideItem;
import ru.jalneren.quantumrift.item.ResonantArmorItem;
import ru.jalneren.quantumrift.item.ResonantBowItem;
import ru.jalneren.quantumrift.item.ResonantMultiToolItem;
import ru.jalneren.quantumrift.item.ResonantSwordItem;
import ru.jalneren.quantumrift.item.TranscendentSwordItem;
import ru.jalneren.quantumrift.screen.MiningFilterScreenHandler;
import ru.jalneren.quantumrift.screen.NetworkPortalScreenHandler;
import ru.jalneren.quantumrift.screen.ResonanceAssemblerScreenHandler;
import ru.jalneren.quantumrift.world.PrimordialCitadelPiece;
import ru.jalneren.quantumrift.world.PrimordialCitadelStructure;
import ru.jalneren.quantumrift.world.ResonantGroveFeature;
import ru.jalneren.quantumrift.world.RiftComplexPiece;
import ru.jalneren.quantumrift.world.RiftComplexStructure;
import ru.jalneren.quantumrift.world.RiftMobRules;
import ru.jalneren.quantumrift.world.ZeroNetworkSpawnRules;

import team.reborn.energy.api.EnergyStorage;

/**
 * Holds only static members and cannot be instantiated. The first call to initialize() loads the
 * class, and Java runs every static field initializer below, top to bottom, before that method's
 * body starts. All registry calls in the fields have therefore finished by the time initialize()
 * wires fuel, energy and spawn rules onto them.
 */
public final class ModContent {
	// Field order is registration order
	public static final class_1299<BossPulseEntity> BOSS_PULSE = entity("boss_pulse", FabricEntityTypeBuilder.create(class_1311.field_17715, BossPulseEntity::new)
		.dimensions(class_4048.method_18385(0.5F, 0.5F))
		.trackRangeBlocks(128)
		.trackedUpdateRate(1)
		.build());

	/**
	 * Both batteries use the same item class and differ only in the long passed to its
	 * constructor. QUASAR's 100,000,000 is five times PULSAR's 20,000,000. Neither is given
	 * settings here; whatever the constructor builds is used as is.
	 */
	public static final class_1792 PULSAR = item("pulsar", new PocketBatteryItem(20_000_000L));
	public static final class_1792 QUASAR = item("quasar", new PocketBatteryItem(100_000_000L));

	/**
	 * Goes through block(), so an item form is registered under the same id. The per-state
	 * function passed to method_9631 reads the boolean property class_2741.field_12548: it yields
	 * 8 when the property is true and 0 otherwise. The assembler below uses the same pattern with
	 * 12 or 0. The method_9629 pair (18.0, 1200.0) is shared with QUANTUM_FRAME and
	 * DIGITAL_PORTAL_CONTROLLER.
	 */
	public static final class_2248 NETWORK_PORTAL_CONTROLLER = block(
		"network_portal_controller",
		new NetworkPortalControllerBlock(class_4970.class_2251.method_9637()
			.method_9629(18.0F, 1200.0F)
			.method_29292()
			.method_9626(class_2498.field_11533)
			.method_9631(state -> state.method_11654(class_2741.field_12548) ? 8 : 0))
	);

	/**
	 * Registered straight into field_41175 rather than through block(), so no class_1747 item is
	 * registered for it, and addEntries does not list it. Its settings are copied from
	 * class_2246.field_10316, with method_9631 fixed at 10 for every state and method_42327
	 * applied. It reuses DigitalPortalFieldBlock, the class behind DIGITAL_PORTAL_FIELD, which
	 * differs only in its fixed value of 13.
	 */
	public static final class_2248 NETWORK_PORTAL_FIELD = class_2378.method_10230(
		class_7923.field_41175,
		QuantumRiftMod.id("network_portal_field"),
		new DigitalPortalFieldBlock(class_4970.class_2251.method_9630(class_2246.field_10316)
			.method_9631(state -> 10)
			.method_42327())
	);

	/**
	 * The type is built for exactly one block, NETWORK_PORTAL_CONTROLLER, so the field must stay
	 * below that block's field. The id repeats the block's path, which does not collide because it
	 * goes into a different registry, field_41181.
	 */
	public static final class_2591<NetworkPortalBlockEntity> NETWORK_PORTAL_BLOCK_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		QuantumRiftMod.id("network_portal_controller"),
		FabricBlockEntityTypeBuilder.create(NetworkPortalBlockEntity::new, NETWORK_PORTAL_CONTROLLER).build()
	);

	/**
	 * Uses Fabric's ExtendedScreenHandlerType, whose factory also receives extra data sent by the
	 * server when the screen opens. The assembler and mining filter handlers below use the plain
	 * class_3917 and receive no such data.
	 */
	public static final class_3917<NetworkPortalScreenHandler> NETWORK_PORTAL_SCREEN_HANDLER = class_2378.method_10230(
		class_7923.field_41187,
		QuantumRiftMod.id("network_portal"),
		new ExtendedScreenHandlerType<>(NetworkPortalScreenHandler::new)
	);

	/**
	 * Settings are copied unchanged from class_2246.field_10161. initialize() later makes this
	 * block a fuel and flammable, so the field must exist before that call.
	 */
	public static final class_2248 SIGNAL_PLANKS = block("signal_planks", new class_2248(class_4970.class_2251.method_9630(class_2246.field_10161)));

	/**
	 * Both effects come from RiftEffect and differ in the boolean first argument and the int
	 * second argument. STASIS passes false, SALAD_SHIELD passes true.
	 */
	public static final class_1291 STASIS = class_2378.method_10230(
		class_7923.field_41174,
		QuantumRiftMod.id("stasis"),
		new RiftEffect(false, 0x743ACC)
	);

	public static final class_1291 SALAD_SHIELD = class_2378.method_10230(
		class_7923.field_41174,
		QuantumRiftMod.id("salad_shield"),
		new RiftEffect(true, 0x72E4A4)
	);

	/**
	 * Uses the item() helper, not block(), with its own settings. method_7889 gets 64 here,
	 * compared with 16 for SINGULARITY_CORE and RESONANCE_MODULE, 4 for TRANSCENDENCE_CORE and 1
	 * for the matrix, bow and sigils. The class_4174 builder chain sets 2 and 0.1 and then applies
	 * two flag calls with no arguments.
	 */
	public static final class_1792 NETWORK_SALAD = item("network_salad", new NetworkSaladItem(
		new class_1792.class_1793()
			.method_7889(64)
			.method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.1F).method_19240().method_19242())
	));

	/**
	 * A world feature type with no constructor arguments. It goes into field_41144, which none of
	 * the other fields here use.
	 */
	public static final class_3031<class_3111> RESONANT_GROVE = class_2378.method_10230(
		class_7923.field_41144,
		QuantumRiftMod.id("resonant_grove"),
		new ResonantGroveFeature()
	);

	/**
	 * Unlike the planks and leaves, this uses class_2465 rather than class_2248, with settings
	 * copied from class_2246.field_10431. The field is still typed as class_2248.
	 */
	public static final class_2248 SIGNAL_LOG = block("signal_log", new class_2465(class_4970.class_2251.method_9630(class_2246.field_10431)));

	/**
	 * method_22488 is applied here and also to the assembler and injector, and nowhere else in
	 * this class. method_9631 gives a fixed 2 for every state.
	 */
	public static final class_2248 SIGNAL_LEAVES = block("signal_leaves", new class_2248(class_4970.class_2251.method_9630(class_2246.field_10503)
		.method_22488()
		.method_9631(state -> 2)));

	/**
	 * The fern and LUMEN_BLOOM share the class and copied base settings (class_2246.field_10112).
	 * They differ only in the fixed method_9631 value: 2 here, 5 for the bloom.
	 */
	public static final class_2248 SIGNAL_FERN = block("signal_fern", new SignalPlantBlock(class_4970.class_2251.method_9630(class_2246.field_10112)
		.method_9631(state -> 2)));

	public static final class_2248 LUMEN_BLOOM = block("lumen_bloom", new SignalPlantBlock(class_4970.class_2251.method_9630(class_2246.field_10112)
		.method_9631(state -> 5)));

	/**
	 * Each sound's id is its dotted name under the mod's namespace, for example
	 * "entity.energy_leech.ambient". Every mob type below has an ambient, hurt and death sound
	 * here, except the arrows and BOSS_PULSE.
	 */
	public static final class_3414 ENERGY_LEECH_AMBIENT = sound("entity.energy_leech.ambient");
	public static final class_3414 ENERGY_LEECH_HURT = sound("entity.energy_leech.hurt");
	public static final class_3414 ENERGY_LEECH_DEATH = sound("entity.energy_leech.death");
	public static final class_3414 PHASE_HUNTER_AMBIENT = sound("entity.phase_hunter.ambient");
	public static final class_3414 PHASE_HUNTER_HURT = sound("entity.phase_hunter.hurt");
	public static final class_3414 PHASE_HUNTER_DEATH = sound("entity.phase_hunter.death");
	public static final class_3414 NULLIFIER_AMBIENT = sound("entity.nullifier.ambient");
	public static final class_3414 NULLIFIER_HURT = sound("entity.nullifier.hurt");
	public static final class_3414 NULLIFIER_DEATH = sound("entity.nullifier.death");
	public static final class_3414 RIFT_SENTINEL_AMBIENT = sound("entity.rift_sentinel.ambient");
	public static final class_3414 RIFT_SENTINEL_HURT = sound("entity.rift_sentinel.hurt");
	public static final class_3414 RIFT_SENTINEL_DEATH = sound("entity.rift_sentinel.death");
	public static final class_3414 RIFT_ARCHITECT_AMBIENT = sound("entity.rift_architect.ambient");
	public static final class_3414 RIFT_ARCHITECT_HURT = sound("entity.rift_architect.hurt");
	public static final class_3414 RIFT_ARCHITECT_DEATH = sound("entity.rift_architect.death");
	public static final class_3414 SINGULARITY_HEART_AMBIENT = sound("entity.singularity_heart.ambient");
	public static final class_3414 SINGULARITY_HEART_HURT = sound("entity.singularity_heart.hurt");
	public static final class_3414 SINGULARITY_HEART_DEATH = sound("entity.singularity_heart.death");
	/**
	 * These three sound ids leave the "entity." prefix and use their own groups, "shield." and
	 * "machine.". REACTOR_WORK, declared further down, also joins "machine.".
	 */
	public static final class_3414 RESONANT_SHIELD_ABSORB = sound("shield.absorb");
	public static final class_3414 ASSEMBLER_WORK = sound("machine.assembler");
	public static final class_3414 CORE_WORK = sound("machine.core");

	/**
	 * Registered in the same registry as STASIS and SALAD_SHIELD, but its instance comes from the
	 * nested RiftCombat.GroundedEffect, not RiftEffect. Because of the field-order rule, it
	 * registers between two runs of sounds.
	 */
	public static final class_1291 GROUNDED = class_2378.method_10230(
		class_7923.field_41174,
		QuantumRiftMod.id("grounded"),
		new RiftCombat.GroundedEffect()
	);

	public static final class_3414 REACTOR_WORK = sound("machine.reactor");
	public static final class_3414 PORTAL_CHARGE = sound("portal.charge");
	public static final class_3414 FLIGHT_ENGINE = sound("flight.engine");

	/**
	 * The piece factory ignores the context argument and rebuilds the piece from nbt alone.
	 * PRIMORDIAL_CITADEL_PIECE below also passes context.comp_135(). The same "rift_complex" path
	 * is used here and for the structure type, without collision, since field_41146 and
	 * field_41147 are separate registries.
	 */
	public static final class_3773 RIFT_COMPLEX_PIECE = class_2378.method_10230(
		class_7923.field_41146,
		QuantumRiftMod.id("rift_complex"),
		(context, nbt) -> new RiftComplexPiece(nbt)
	);
	/**
	 * The structure type is registered as a supplier returning the structure's static CODEC. The
	 * codec is read only when the supplier is called, not during this field's initialization.
	 */
	public static final class_7151<RiftComplexStructure> RIFT_COMPLEX_STRUCTURE = class_2378.method_10230(
		class_7923.field_41147,
		QuantumRiftMod.id("rift_complex"),
		() -> RiftComplexStructure.CODEC
	);
	/**
	 * Unlike the rift complex piece, this factory passes context.comp_135() together with the nbt
	 * into the piece constructor.
	 */
	public static final class_3773 PRIMORDIAL_CITADEL_PIECE = class_2378.method_10230(
		class_7923.field_41146,
		QuantumRiftMod.id("primordial_citadel"),
		(context, nbt) -> new PrimordialCitadelPiece(context.comp_135(), nbt)
	);
	public static final class_7151<PrimordialCitadelStructure> PRIMORDIAL_CITADEL_STRUCTURE = class_2378.method_10230(
		class_7923.field_41147,
		QuantumRiftMod.id("primordial_citadel"),
		() -> PrimordialCitadelStructure.CODEC
	);

	/**
	 * A plain class_2248 built from fresh settings (method_9637) rather than copied ones. Its
	 * method_9629 values, method_29292 call and class_2498.field_11533 are the same as
	 * DIGITAL_PORTAL_CONTROLLER's; only the class differs.
	 */
	public static final class_2248 QUANTUM_FRAME = block("quantum_frame", new class_2248(class_4970.class_2251.method_9637()
		.method_9629(18.0F, 1200.0F)
		.method_29292()
		.method_9626(class_2498.field_11533)));
	/**
	 * Fixed method_9631 of 9, with the class_2498.field_27197 setting it shares with
	 * RESONANT_CRYSTAL. Its first method_9629 value of 14.0 is lower than the frame's 18.0.
	 */
	public static final class_2248 RESONANCE_STABILIZER = block("resonance_stabilizer", new class_2248(class_4970.class_2251.method_9637()
		.method_9629(14.0F, 1200.0F)
		.method_9631(state -> 9)
		.method_9626(class_2498.field_27197)));

	/**
	 * block() returns its argument typed as class_2248, so the cast back to
	 * DigitalPortalControllerBlock cannot fail. The typed field lets
	 * PORTAL_CONTROLLER_BLOCK_ENTITY and callers use it without casting again. The same cast
	 * pattern is used for the assembler, energy core and reactor.
	 */
	public static final DigitalPortalControllerBlock DIGITAL_PORTAL_CONTROLLER = (DigitalPortalControllerBlock) block("digital_portal_controller", new DigitalPortalControllerBlock(class_4970.class_2251.method_9637()
		.method_9629(18.0F, 1200.0F)
		.method_29292()
		.method_9626(class_2498.field_11533)));

	/**
	 * Like NETWORK_PORTAL_FIELD, it bypasses block(), so it has no item form and is absent from
	 * addEntries. Its fixed value is 13 instead of 10. method_10230's return type follows the
	 * value passed in, which is why the field can be typed DigitalPortalFieldBlock with no cast.
	 */
	public static final DigitalPortalFieldBlock DIGITAL_PORTAL_FIELD = class_2378.method_10230(
		class_7923.field_41175,
		QuantumRiftMod.id("digital_portal_field"),
		new DigitalPortalFieldBlock(class_4970.class_2251.method_9630(class_2246.field_10316)
			.method_9631(state -> 13)
			.method_42327())
	);

	/**
	 * Copies class_2246.field_29029, then overrides method_9629 to (5.5, 8.0) and method_9631 to
	 * 3.
	 */
	public static final class_2248 RESONITE_ORE = block("resonite_ore", new class_2248(class_4970.class_2251.method_9630(class_2246.field_29029)
		.method_9629(5.5F, 8.0F)
		.method_9631(state -> 3)));

	/**
	 * The two resonite storage blocks copy different bases (field_10201 and field_22108). The
	 * awakened one overrides both method_9629 values much higher, (30.0, 1200.0) against (7.0,
	 * 12.0), and raises method_9631 from 7 to 12.
	 */
	public static final class_2248 RESONITE_BLOCK = block("resonite_block", new class_2248(class_4970.class_2251.method_9630(class_2246.field_10201)
		.method_9629(7.0F, 12.0F)
		.method_9631(state -> 7)));

	public static final class_2248 AWAKENED_RESONITE_BLOCK = block("awakened_resonite_block", new class_2248(class_4970.class_2251.method_9630(class_2246.field_22108)
		.method_9629(30.0F, 1200.0F)
		.method_9631(state -> 12)));

	/**
	 * VOIDSTONE and DEEP_VOIDSTONE share class_2498.field_29033 and copy different bases,
	 * field_10340 and field_28888. The deep variant's method_9629 pair (5.0, 10.0) is higher than
	 * the plain one's (3.5, 7.0).
	 */
	public static final class_2248 VOIDSTONE = block("voidstone", new class_2248(class_4970.class_2251.method_9630(class_2246.field_10340)
		.method_9629(3.5F, 7.0F)
		.method_9626(class_2498.field_29033)));

	public static final class_2248 DEEP_VOIDSTONE = block("deep_voidstone", new class_2248(class_4970.class_2251.method_9630(class_2246.field_28888)
		.method_9629(5.0F, 10.0F)
		.method_9626(class_2498.field_29033)));

	/**
	 * Copies class_2246.field_10253, with method_9631 at 1, the lowest non-zero fixed value in
	 * this class.
	 */
	public static final class_2248 RESONANT_SOIL = block("resonant_soil", new class_2248(class_4970.class_2251.method_9630(class_2246.field_10253)
		.method_9629(1.2F, 4.0F)
		.method_9631(state -> 1)
		.method_9626(class_2498.field_28700)));

	public static final class_2248 CRYSTAL_DUST = block("crystal_dust", new class_2248(class_4970.class_2251.method_9630(class_2246.field_27114)
		.method_9629(1.0F, 3.0F)
		.method_9631(state -> 3)
		.method_9626(class_2498.field_27203)));

	/**
	 * ANCIENT_ALLOY_BRICKS, DATA_STONE and CORRODED_PLATING all start from fresh settings with
	 * method_29292 applied. They differ in method_9629, in the method_9631 value (DATA_STONE has
	 * 4, the others none) and in the class_2498 setting.
	 */
	public static final class_2248 ANCIENT_ALLOY_BRICKS = block("ancient_alloy_bricks", new class_2248(class_4970.class_2251.method_9637()
		.method_9629(8.0F, 18.0F)
		.method_29292()
		.method_9626(class_2498.field_11533)));

	public static final class_2248 DATA_STONE = block("data_stone", new class_2248(class_4970.class_2251.method_9637()
		.method_9629(6.0F, 14.0F)
		.method_29292()
		.method_9631(state -> 4)
		.method_9626(class_2498.field_11533)));

	/**
	 * Copies class_2246.field_27115 and sets method_9631 to 10 with class_2498.field_11537, which
	 * appears only on this block.
	 */
	public static final class_2248 ENERGY_GLASS = block("energy_glass", new class_2248(class_4970.class_2251.method_9630(class_2246.field_27115)
		.method_9629(2.0F, 8.0F)
		.method_9631(state -> 10)
		.method_9626(class_2498.field_11537)));

	public static final class_2248 CORRODED_PLATING = block("corroded_plating", new class_2248(class_4970.class_2251.method_9637()
		.method_9629(5.0F, 12.0F)
		.method_29292()
		.method_9626(class_2498.field_27204)));

	public static final class_2248 RESONANT_CRYSTAL = block("resonant_crystal", new class_2248(class_4970.class_2251.method_9630(class_2246.field_27159)
		.method_9629(4.0F, 9.0F)
		.method_9631(state -> 12)
		.method_9626(class_2498.field_27197)));

	/**
	 * The only block whose method_9631 result depends on state. It is 12 while
	 * class_2741.field_12548 is true and 0 otherwise, the same pattern as the network portal
	 * controller's 8 or 0. RESONANCE_ASSEMBLER_BLOCK_ENTITY reads this typed field, so it must
	 * stay above that field.
	 */
	public static final ResonanceAssemblerBlock RESONANCE_ASSEMBLER = (ResonanceAssemblerBlock) block("resonance_assembler", new ResonanceAssemblerBlock(class_4970.class_2251.method_9637()
		.method_9629(12.0F, 1200.0F)
		.method_29292()
		.method_22488()
		.method_9631(state -> state.method_11654(class_2741.field_12548) ? 12 : 0)
		.method_9626(class_2498.field_11533)));
	/**
	 * Kept as plain class_2248 with no cast, because no block entity type below is built for it,
	 * unlike the assembler, core and reactor.
	 */
	public static final class_2248 RESONANCE_INJECTOR = block("resonance_injector", new ResonanceInjectorBlock(class_4970.class_2251.method_9637()
		.method_22488()
		.method_9629(10.0F, 1200.0F)
		.method_29292()
		.method_9631(state -> 5)
		.method_9626(class_2498.field_11533)));
	/**
	 * The core and reactor are cast back to their classes for the same reason as the assembler:
	 * ENERGY_CORE_BLOCK_ENTITY and SINGULARITY_REACTOR_BLOCK_ENTITY are built from these typed
	 * fields. Their first method_9629 values are 25.0 and 30.0, against 12.0 for the assembler.
	 */
	public static final EnergyCoreBlock RESONANCE_ENERGY_CORE = (EnergyCoreBlock) block("resonance_energy_core", new EnergyCoreBlock(class_4970.class_2251.method_9637()
		.method_9629(25.0F, 1200.0F)
		.method_29292()
		.method_9631(state -> 10)
		.method_9626(class_2498.field_11533)));
	public static final SingularityReactorBlock SINGULARITY_REACTOR = (SingularityReactorBlock) block("singularity_reactor", new SingularityReactorBlock(class_4970.class_2251.method_9637()
		.method_9629(30.0F, 1200.0F)
		.method_29292()
		.method_9631(state -> 12)
		.method_9626(class_2498.field_11533)));

	/**
	 * Plain class_1792 items with default settings. The items that follow add method_24359,
	 * method_7889 or both.
	 */
	public static final class_1792 RESONANT_CRYSTAL_SHARD = item("resonant_crystal_shard", new class_1792(new class_1792.class_1793()));
	public static final class_1792 RESONITE_SHARD = item("resonite_shard", new class_1792(new class_1792.class_1793()));
	public static final class_1792 RESONITE_DUST = item("resonite_dust", new class_1792(new class_1792.class_1793()));
	public static final class_1792 RESONITE_INGOT = item("resonite_ingot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 AWAKENED_RESONITE = item("awakened_resonite", new class_1792(new class_1792.class_1793().method_24359()));
	/**
	 * method_7889 caps this at 16, RESONANCE_MODULE also at 16, TRANSCENDENCE_CORE at 4 and the
	 * matrix at 1. The items with no method_7889 call keep the default of class_1793.
	 */
	public static final class_1792 SINGULARITY_CORE = item("singularity_core", new class_1792(new class_1792.class_1793().method_24359().method_7889(16)));
	public static final class_1792 RIFT_COORDINATE_MATRIX = item("rift_coordinate_matrix", new class_1792(new class_1792.class_1793().method_7889(1)));
	public static final class_1792 RESONANCE_MODULE = item("resonance_module", new class_1792(new class_1792.class_1793().method_7889(16)));
	public static final class_1792 TRANSCENDENCE_CORE = item("transcendence_core", new class_1792(new class_1792.class_1793().method_24359().method_7889(4)));
	/**
	 * The only item here given method_7894, with class_1814.field_8904. It is also the only
	 * crafting-material item with a class of its own, PrimordialFragmentItem.
	 */
	public static final class_1792 PRIMORDIAL_FRAGMENT = item("primordial_fragment", new PrimordialFragmentItem(new class_1792.class_1793().method_24359().method_7894(class_1814.field_8904)));

	/**
	 * All seven modules go through module(), so their registry ids end in "_module". For example,
	 * "shield_capacity" is registered as "shield_capacity_module", while GearModuleItem receives
	 * the bare name.
	 */
	public static final class_1792 SHIELD_CAPACITY_MODULE = module("shield_capacity", false);
	public static final class_1792 SHIELD_RECHARGE_MODULE = module("shield_recharge", false);
	public static final class_1792 SPEED_MODULE = module("speed", false);
	/**
	 * FLIGHT_MODULE and EXPLOSIVE_SHOT_MODULE are the only modules created with the flag set, so
	 * only these two get method_24359.
	 */
	public static final class_1792 FLIGHT_MODULE = module("flight", true);
	public static final class_1792 AREA_MINING_MODULE = module("area_mining", false);
	public static final class_1792 PROJECTILE_MODULE = module("projectile", false);
	public static final class_1792 EXPLOSIVE_SHOT_MODULE = module("explosive_shot", true);
	public static final class_1792 QUANTUM_RIFT_GUIDE = item("quantum_rift_guide", new QuantumGuideItem(new class_1792.class_1793()));

	/**
	 * All six mob types use category class_1311.field_6302 and the shared tracking range
	 * RiftMobRules.TRACKING_BLOCKS, and none sets trackedUpdateRate. BOSS_PULSE and the two arrows
	 * use field_17715 and fixed ranges instead. The two dimension floats are (0.7, 1.6) here.
	 */
	public static final class_1299<EnergyLeechEntity> ENERGY_LEECH = entity("energy_leech", FabricEntityTypeBuilder.create(class_1311.field_6302, EnergyLeechEntity::new)
		.dimensions(class_4048.method_18385(0.7F, 1.6F))
		.trackRangeBlocks(RiftMobRules.TRACKING_BLOCKS)
		.build());

	public static final class_1299<PhaseHunterEntity> PHASE_HUNTER = entity("phase_hunter", FabricEntityTypeBuilder.create(class_1311.field_6302, PhaseHunterEntity::new)
		.dimensions(class_4048.method_18385(0.6F, 2.9F))
		.trackRangeBlocks(RiftMobRules.TRACKING_BLOCKS)
		.build());

	public static final class_1299<NullifierEntity> NULLIFIER = entity("nullifier", FabricEntityTypeBuilder.create(class_1311.field_6302, NullifierEntity::new)
		.dimensions(class_4048.method_18385(0.6F, 1.99F))
		.trackRangeBlocks(RiftMobRules.TRACKING_BLOCKS)
		.build());

	public static final class_1299<RiftSentinelEntity> RIFT_SENTINEL = entity("rift_sentinel", FabricEntityTypeBuilder.create(class_1311.field_6302, RiftSentinelEntity::new)
		.dimensions(class_4048.method_18385(0.8F, 2.7F))
		.trackRangeBlocks(RiftMobRules.TRACKING_BLOCKS)
		.build());

	public static final class_1299<RiftArchitectEntity> RIFT_ARCHITECT = entity("rift_architect", FabricEntityTypeBuilder.create(class_1311.field_6302, RiftArchitectEntity::new)
		.dimensions(class_4048.method_18385(0.9F, 3.5F))
		.trackRangeBlocks(RiftMobRules.TRACKING_BLOCKS)
		.build());

	/**
	 * The largest of the six dimension pairs, (1.2, 4.0). The heart and the architect get no spawn
	 * egg and no spawn rule. They are reached through SINGULARITY_SIGIL and ARCHITECT_SIGIL
	 * instead.
	 */
	public static final class_1299<SingularityHeartEntity> SINGULARITY_HEART = entity("singularity_heart", FabricEntityTypeBuilder.create(class_1311.field_6302, SingularityHeartEntity::new)
		.dimensions(class_4048.method_18385(1.2F, 4.0F))
		.trackRangeBlocks(RiftMobRules.TRACKING_BLOCKS)
		.build());

	/**
	 * The resonant arrow is tracked within 64 blocks, as the game's own arrows, and updated every
	 * 20 ticks. The nullifier arrow below uses 128 blocks and every 3 ticks.
	 */
	public static final class_1299<ResonantArrowEntity> RESONANT_ARROW = entity("resonant_arrow", FabricEntityTypeBuilder.<ResonantArrowEntity>create(class_1311.field_17715, ResonantArrowEntity::new)
		.dimensions(class_4048.method_18385(0.5F, 0.5F))
		.trackRangeBlocks(64)
		.trackedUpdateRate(20)
		.build());

	public static final class_1299<NullifierArrowEntity> NULLIFIER_ARROW = entity("nullifier_arrow", FabricEntityTypeBuilder.create(class_1311.field_17715, NullifierArrowEntity::new)
		.dimensions(class_4048.method_18385(0.5F, 0.5F))
		.trackRangeBlocks(128)
		.trackedUpdateRate(3)
		.build());

	/**
	 * Each egg is built from an entity type registered above, so these fields must stay below the
	 * entity fields. Only four of the six mob types get a class_1826 egg, each with two int
	 * arguments of its own.
	 */
	public static final class_1792 ENERGY_LEECH_SPAWN_EGG = item("energy_leech_spawn_egg", new class_1826(ENERGY_LEECH, 0x17203A, 0x26E6FF, new class_1792.class_1793()));
	public static final class_1792 PHASE_HUNTER_SPAWN_EGG = item("phase_hunter_spawn_egg", new class_1826(PHASE_HUNTER, 0x1B1028, 0xA649FF, new class_1792.class_1793()));
	public static final class_1792 NULLIFIER_SPAWN_EGG = item("nullifier_spawn_egg", new class_1826(NULLIFIER, 0x26323B, 0xFF4060, new class_1792.class_1793()));
	public static final class_1792 RIFT_SENTINEL_SPAWN_EGG = item("rift_sentinel_spawn_egg", new class_1826(RIFT_SENTINEL, 0x10151D, 0x42CFF5, new class_1792.class_1793()));
	/**
	 * The two sigils hand the boss entity type to BossSigilItem in place of an egg. method_7889(1)
	 * and method_24359 apply to both.
	 */
	public static final class_1792 ARCHITECT_SIGIL = item("architect_sigil", new BossSigilItem(RIFT_ARCHITECT, new class_1792.class_1793().method_7889(1).method_24359()));
	public static final class_1792 SINGULARITY_SIGIL = item("singularity_sigil", new BossSigilItem(SINGULARITY_HEART, new class_1792.class_1793().method_7889(1).method_24359()));

	/**
	 * armor() takes a material, a slot from class_1738.class_8051 and an int tier. The four
	 * RESONANT pieces pass tier 1 and the four TRANSCENDENT pieces pass tier 2, across the same
	 * four slots, field_41934 through field_41937.
	 */
	public static final class_1792 QUANTUM_RESONANT_HELMET = armor("quantum_resonant_helmet", ModArmorMaterial.RESONANT, class_1738.class_8051.field_41934, 1);
	public static final class_1792 QUANTUM_RESONANT_CHESTPLATE = armor("quantum_resonant_chestplate", ModArmorMaterial.RESONANT, class_1738.class_8051.field_41935, 1);
	public static final class_1792 QUANTUM_RESONANT_LEGGINGS = armor("quantum_resonant_leggings", ModArmorMaterial.RESONANT, class_1738.class_8051.field_41936, 1);
	public static final class_1792 QUANTUM_RESONANT_BOOTS = armor("quantum_resonant_boots", ModArmorMaterial.RESONANT, class_1738.class_8051.field_41937, 1);

	public static final class_1792 TRANSCENDENT_HELMET = armor("transcendent_helmet", ModArmorMaterial.TRANSCENDENT, class_1738.class_8051.field_41934, 2);
	public static final class_1792 TRANSCENDENT_CHESTPLATE = armor("transcendent_chestplate", ModArmorMaterial.TRANSCENDENT, class_1738.class_8051.field_41935, 2);
	public static final class_1792 TRANSCENDENT_LEGGINGS = armor("transcendent_leggings", ModArmorMaterial.TRANSCENDENT, class_1738.class_8051.field_41936, 2);
	public static final class_1792 TRANSCENDENT_BOOTS = armor("transcendent_boots", ModArmorMaterial.TRANSCENDENT, class_1738.class_8051.field_41937, 2);
	/**
	 * The sword and both multitools share class_1834.field_22033. The sword passes int 34 and
	 * -2.0F, and the multitools pass floats with -2.6F.
	 */
	public static final class_1792 RESONANT_SWORD = item("resonant_sword", new ResonantSwordItem(class_1834.field_22033, 34, -2.0F, new class_1792.class_1793().method_24359()));
	public static final class_1792 RESONANT_MULTITOOL = item("resonant_multitool", new ResonantMultiToolItem(class_1834.field_22033, 24.0F, -2.6F, new class_1792.class_1793().method_24359()));
	public static final class_1792 RESONANT_BOW = item("resonant_bow", new ResonantBowItem(new class_1792.class_1793().method_7889(1).method_24359()));
	/**
	 * Differs from RESONANT_MULTITOOL in its first float, 34.0 instead of 24.0, and in the extra
	 * trailing true, which selects a different ResonantMultiToolItem constructor.
	 */
	public static final class_1792 TRANSCENDENT_MULTITOOL = item("transcendent_multitool", new ResonantMultiToolItem(class_1834.field_22033, 34.0F, -2.6F, new class_1792.class_1793().method_24359(), true));
	public static final class_1792 TRANSCENDENT_SWORD = item("transcendent_sword", new TranscendentSwordItem(new class_1792.class_1793().method_24359()));

	/**
	 * Each of these block entity types is built for the single typed block field it names. They
	 * must stay below RESONANCE_ASSEMBLER, RESONANCE_ENERGY_CORE and SINGULARITY_REACTOR and
	 * DIGITAL_PORTAL_CONTROLLER. initialize() then attaches energy storage lookups to all four.
	 */
	public static final class_2591<DigitalPortalControllerBlockEntity> PORTAL_CONTROLLER_BLOCK_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		QuantumRiftMod.id("digital_portal_controller"),
		FabricBlockEntityTypeBuilder.create(DigitalPortalControllerBlockEntity::new, DIGITAL_PORTAL_CONTROLLER).build()
	);

	public static final class_2591<ResonanceAssemblerBlockEntity> RESONANCE_ASSEMBLER_BLOCK_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		QuantumRiftMod.id("resonance_assembler"),
		FabricBlockEntityTypeBuilder.create(ResonanceAssemblerBlockEntity::new, RESONANCE_ASSEMBLER).build()
	);

	public static final class_2591<EnergyCoreBlockEntity> ENERGY_CORE_BLOCK_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		QuantumRiftMod.id("resonance_energy_core"),
		FabricBlockEntityTypeBuilder.create(EnergyCoreBlockEntity::new, RESONANCE_ENERGY_CORE).build()
	);

	public static final class_2591<SingularityReactorBlockEntity> SINGULARITY_REACTOR_BLOCK_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		QuantumRiftMod.id("singularity_reactor"),
		FabricBlockEntityTypeBuilder.create(SingularityReactorBlockEntity::new, SINGULARITY_REACTOR).build()
	);

	/**
	 * The assembler's screen handler shares the id path "resonance_assembler" with its block and
	 * block entity type. This is allowed because each lives in its own registry.
	 */
	public static final class_3917<ResonanceAssemblerScreenHandler> RESONANCE_ASSEMBLER_SCREEN_HANDLER = class_2378.method_10230(
		class_7923.field_41187,
		QuantumRiftMod.id("resonance_assembler"),
		new class_3917<>(ResonanceAssemblerScreenHandler::new, class_7701.field_40182)
	);

	/**
	 * Registered beside the assembler handler with the same plain type and class_7701.field_40182.
	 * No block in this class is tied to it.
	 */
	public static final class_3917<MiningFilterScreenHandler> MINING_FILTER_SCREEN_HANDLER = class_2378.method_10230(
		class_7923.field_41187,
		QuantumRiftMod.id("mining_filter"),
		new class_3917<>(MiningFilterScreenHandler::new, class_7701.field_40182)
	);

	/**
	 * The key is built first and kept as its own field. It is used twice: to register ITEM_GROUP
	 * and to subscribe addEntries in initialize().
	 */
	public static final class_5321<class_1761> ITEM_GROUP_KEY = class_5321.method_29179(
		class_7924.field_44688,
		QuantumRiftMod.id("main")
	);

	/**
	 * The builder sets only the title text and the icon, and lists no items. The icon lambda reads
	 * RESONITE_SHARD when it is called rather than during this initializer. The contents come from
	 * addEntries through the entries event.
	 */
	public static final class_1761 ITEM_GROUP = class_2378.method_39197(
		class_7923.field_44687,
		ITEM_GROUP_KEY,
		FabricItemGroup.builder()
			.method_47321(class_2561.method_43471("itemGroup.ozzz_quantum_rift.main"))
			.method_47320(() -> new class_1799(RESONITE_SHARD))
			.method_47324()
	);

	private ModContent() {
	}

	/**
	 * Must run after the registry fields, which Java guarantees because calling it triggers class
	 * initialization. Each step here reads a finished field, so none of them can move into the
	 * field initializers above without changing that order.
	 */
	public static void initialize() {
		// Fabric's FuelRegistry counts burn time in ticks, so 300 is 15 seconds at 20 ticks per
		// second. The block is passed directly because FuelRegistry accepts item-convertible
		// values.
		FuelRegistry.INSTANCE.add(SIGNAL_PLANKS, 300);
		// Fabric's flammable registry takes a burn chance and then a spread chance, here 5 and 20
		// for SIGNAL_PLANKS only. The log and leaves get no entry.
		FlammableBlockRegistry.getDefaultInstance().add(SIGNAL_PLANKS, 5, 20);
		// The lookup is registered per block entity type, and the lambda gets the typed block
		// entity. For the portal controller it returns the same storage for every direction.
		EnergyStorage.SIDED.registerForBlockEntity(
			(blockEntity, direction) -> blockEntity.energyStorage(),
			PORTAL_CONTROLLER_BLOCK_ENTITY
		);
		// The assembler only accepts energy from below
		EnergyStorage.SIDED.registerForBlockEntity(
			(blockEntity, direction) -> direction == class_2350.field_11033 ? blockEntity.energyStorage() : null,
			RESONANCE_ASSEMBLER_BLOCK_ENTITY
		);
		// The energy core and reactor, like the portal controller, expose one storage on all
		// sides. Only the assembler filters by direction.
		EnergyStorage.SIDED.registerForBlockEntity(
			(blockEntity, direction) -> blockEntity.energyStorage(),
			ENERGY_CORE_BLOCK_ENTITY
		);
		EnergyStorage.SIDED.registerForBlockEntity(
			(blockEntity, direction) -> blockEntity.energyStorage(),
			SINGULARITY_REACTOR_BLOCK_ENTITY
		);
		// Runs after the energy lookups and before the group subscription. None of these three
		// steps reads another's result.
		registerRiftEntities();
		// Subscribes addEntries to this group's entries event. The item list is added when the
		// event fires, not during this call.
		ItemGroupEvents.modifyEntriesEvent(ITEM_GROUP_KEY).register(ModContent::addEntries);
	}

	/**
	 * Registers the block in field_41175 and then a class_1747 wrapping it in field_41178, the
	 * registry item() uses, both under the same id. Any block that must not get an item form is
	 * registered directly, as the two portal fields are.
	 */
	private static class_2248 block(String name, class_2248 block) {
		class_2378.method_10230(class_7923.field_41175, QuantumRiftMod.id(name), block);
		class_2378.method_10230(class_7923.field_41178, QuantumRiftMod.id(name), new class_1747(block, new class_1792.class_1793()));
		return block;
	}

	/**
	 * Returns method_10230's result so a field can be assigned and registered in one expression.
	 * armor() and module() both end up here.
	 */
	private static class_1792 item(String name, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, QuantumRiftMod.id(name), item);
	}

	/**
	 * The settings builder is created per call and method_24359 is applied to it in place only
	 * when the flag is true. Passing false leaves default settings.
	 */
	private static class_1792 module(String name, boolean fireproof) {
		class_1792.class_1793 settings = new class_1792.class_1793();
		if (fireproof) {
			settings.method_24359();
		}

		// The suffix goes only into the registry id. GearModuleItem receives the bare name, for
		// example "flight" rather than "flight_module".
		return item(name + "_module", new GearModuleItem(name, settings));
	}

	/**
	 * The same id both keys the registry entry and is handed to class_3414.method_47908, so the
	 * sound object carries the id it is registered under.
	 */
	private static class_3414 sound(String name) {
		class_2960 id = QuantumRiftMod.id(name);
		return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
	}

	/**
	 * Generic so each entity field keeps its exact class_1299 type. This lets the typed fields be
	 * passed to class_1826, BossSigilItem and the attribute registry.
	 */
	private static <T extends class_1297> class_1299<T> entity(String name, class_1299<T> type) {
		return class_2378.method_10230(class_7923.field_41177, QuantumRiftMod.id(name), type);
	}

	/**
	 * Only builds a ResonantArmorItem from the three arguments and routes it through item(). The
	 * tier passed is 1 for the resonant set and 2 for the transcendent set.
	 */
	private static class_1792 armor(String name, ModArmorMaterial material, class_1738.class_8051 type, int tier) {
		return item(name, new ResonantArmorItem(material, type, tier));
	}

	/**
	 * Default attributes are registered for all six mob types, but spawn rules only for four.
	 * RIFT_ARCHITECT and SINGULARITY_HEART have none, which matches their lack of spawn eggs.
	 */
	private static void registerRiftEntities() {
		FabricDefaultAttributeRegistry.register(ENERGY_LEECH, EnergyLeechEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(PHASE_HUNTER, PhaseHunterEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(NULLIFIER, NullifierEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(RIFT_SENTINEL, RiftSentinelEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(RIFT_ARCHITECT, RiftArchitectEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(SINGULARITY_HEART, SingularityHeartEntity.createAttributes());
		// The four spawn rules use the same class_1317.class_1319.field_6317 and
		// class_2902.class_2903.field_13203 and differ only in the ZeroNetworkSpawnRules predicate
		// each passes.
		class_1317.method_20637(ENERGY_LEECH, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, ZeroNetworkSpawnRules::leech);
		class_1317.method_20637(PHASE_HUNTER, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, ZeroNetworkSpawnRules::hunter);
		class_1317.method_20637(NULLIFIER, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, ZeroNetworkSpawnRules::nullifier);
		class_1317.method_20637(RIFT_SENTINEL, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, ZeroNetworkSpawnRules::sentinel);
	}

	/**
	 * The call order here sets the order of entries in the group, which differs from the field
	 * order above. Blocks are passed directly; each came through block() and so has a class_1747
	 * registered. The two portal field blocks, the entity types without eggs, the effects and the
	 * sounds are not listed.
	 */
	private static void addEntries(FabricItemGroupEntries entries) {
		entries.method_45421(PULSAR);
		entries.method_45421(QUASAR);
		entries.method_45421(NETWORK_PORTAL_CONTROLLER);
		entries.method_45421(SIGNAL_PLANKS);
		entries.method_45421(NETWORK_SALAD);
		entries.method_45421(SIGNAL_LOG);
		entries.method_45421(SIGNAL_LEAVES);
		entries.method_45421(SIGNAL_FERN);
		entries.method_45421(LUMEN_BLOOM);
		entries.method_45421(QUANTUM_FRAME);
		entries.method_45421(RESONANCE_STABILIZER);
		entries.method_45421(DIGITAL_PORTAL_CONTROLLER);
		entries.method_45421(RESONANCE_ASSEMBLER);
		entries.method_45421(RESONANCE_INJECTOR);
		entries.method_45421(RESONANCE_ENERGY_CORE);
		entries.method_45421(SINGULARITY_REACTOR);
		entries.method_45421(VOIDSTONE);
		entries.method_45421(DEEP_VOIDSTONE);
		entries.method_45421(RESONANT_SOIL);
		entries.method_45421(CRYSTAL_DUST);
		entries.method_45421(ANCIENT_ALLOY_BRICKS);
		entries.method_45421(DATA_STONE);
		entries.method_45421(ENERGY_GLASS);
		entries.method_45421(CORRODED_PLATING);
		entries.method_45421(RESONANT_CRYSTAL);
		entries.method_45421(RESONANT_CRYSTAL_SHARD);
		entries.method_45421(RESONITE_ORE);
		entries.method_45421(RESONITE_BLOCK);
		entries.method_45421(AWAKENED_RESONITE_BLOCK);
		entries.method_45421(RESONITE_SHARD);
		entries.method_45421(RESONITE_DUST);
		entries.method_45421(RESONITE_INGOT);
		entries.method_45421(AWAKENED_RESONITE);
		entries.method_45421(SINGULARITY_CORE);
		entries.method_45421(RIFT_COORDINATE_MATRIX);
		entries.method_45421(RESONANCE_MODULE);
		entries.method_45421(TRANSCENDENCE_CORE);
		entries.method_45421(PRIMORDIAL_FRAGMENT);
		entries.method_45421(SHIELD_CAPACITY_MODULE);
		entries.method_45421(SHIELD_RECHARGE_MODULE);
		entries.method_45421(SPEED_MODULE);
		entries.method_45421(FLIGHT_MODULE);
		entries.method_45421(AREA_MINING_MODULE);
		entries.method_45421(PROJECTILE_MODULE);
		entries.method_45421(EXPLOSIVE_SHOT_MODULE);
		entries.method_45421(QUANTUM_RIFT_GUIDE);
		entries.method_45421(QUANTUM_RESONANT_HELMET);
		entries.method_45421(QUANTUM_RESONANT_CHESTPLATE);
		entries.method_45421(QUANTUM_RESONANT_LEGGINGS);
		entries.method_45421(QUANTUM_RESONANT_BOOTS);
		entries.method_45421(TRANSCENDENT_HELMET);
		entries.method_45421(TRANSCENDENT_CHESTPLATE);
		entries.method_45421(TRANSCENDENT_LEGGINGS);
		entries.method_45421(TRANSCENDENT_BOOTS);
		entries.method_45421(RESONANT_SWORD);
		entries.method_45421(RESONANT_MULTITOOL);
		entries.method_45421(RESONANT_BOW);
		entries.method_45421(TRANSCENDENT_MULTITOOL);
		entries.method_45421(TRANSCENDENT_SWORD);
		// Only the four mobs with class_1826 eggs appear here. The two bosses follow as their
		// sigils, closing the list.
		entries.method_45421(ENERGY_LEECH_SPAWN_EGG);
		entries.method_45421(PHASE_HUNTER_SPAWN_EGG);
		entries.method_45421(NULLIFIER_SPAWN_EGG);
		entries.method_45421(RIFT_SENTINEL_SPAWN_EGG);
		entries.method_45421(ARCHITECT_SIGIL);
		entries.method_45421(SINGULARITY_SIGIL);
	}
}
