/*
 * Feeds the Roughly Enough Items recipe viewer on the client with one custom category for the
 * resonance assembler, plus information pages for mod items. registerCategories adds
 * AssemblerCategory and ties the assembler block to the ASSEMBLER identifier as its workstation.
 * registerDisplays builds AssemblerDisplay instances from the two recipe lists and from
 * hand-written fusion, transcendent and module rules, then adds text entries. Each
 * AssemblerDisplay carries its inputs, one output and two label strings. AssemblerCategory lays
 * these out as a grid of input slots, an arrow with a tooltip, and one output slot, and the shared
 * ASSEMBLER identifier is what links the displays to the category.
 */
package ru.jalneren.quantumrift.compat.rei;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;
import me.shedaniel.rei.plugin.common.displays.DefaultInformationDisplay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.QuantumRiftMod;
import ru.jalneren.quantumrift.item.ModularGear;
import ru.jalneren.quantumrift.item.NetworkRecipes;
import ru.jalneren.quantumrift.item.TranscendentToolRecipes;

// Категория сборщика и информационные записи REI, построенные из рецептов и предметов мода.
@Environment(EnvType.CLIENT)
public final class QuantumRiftReiClientPlugin implements REIClientPlugin {
    /**
     * Returned by both AssemblerDisplay and AssemblerCategory and used as the workstation key, so
     * changing it here keeps all three uses in step.
     */
    public static final CategoryIdentifier<AssemblerDisplay> ASSEMBLER =
            CategoryIdentifier.of(QuantumRiftMod.MOD_ID, "resonance_assembler");

    @Override
    public void registerCategories(CategoryRegistry registry) {
        registry.add(new AssemblerCategory());
        // Registers the assembler block stack against the same identifier the displays return, so
        // the category can be reached from the block itself.
        registry.addWorkstations(ASSEMBLER, EntryStacks.of(ModContent.RESONANCE_ASSEMBLER));
    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {
        registerAssemblerOperations(registry);
        registerInformation(registry);
    }

    private static void registerAssemblerOperations(DisplayRegistry registry) {
        for (NetworkRecipes.Recipe recipe : NetworkRecipes.recipes()) {
            // Each recipe output is wrapped in a fresh class_1799, and every display here uses the
            // same fixed labels "5 с" and "2,0M E". Those strings only appear in the arrow tooltip
            // and are not checked against any machine logic in this code.
            registry.add(new AssemblerDisplay(recipe.inputs(), new class_1799(recipe.output()), "5 с", "2,0M E"));
        }
        for (TranscendentToolRecipes.Recipe recipe : TranscendentToolRecipes.recipes()) {
            registry.add(new AssemblerDisplay(recipe.inputs(), new class_1799(recipe.output()), "5 с", "2,0M E"));
        }

        // Fusion turns each Tech Reborn quantum armor piece, looked up by registry id, into the
        // matching quantum resonant piece.
        addFusion(registry, item("techreborn", "quantum_helmet"), ModContent.QUANTUM_RESONANT_HELMET);
        addFusion(registry, item("techreborn", "quantum_chestplate"), ModContent.QUANTUM_RESONANT_CHESTPLATE);
        addFusion(registry, item("techreborn", "quantum_leggings"), ModContent.QUANTUM_RESONANT_LEGGINGS);
        addFusion(registry, item("techreborn", "quantum_boots"), ModContent.QUANTUM_RESONANT_BOOTS);
        // Transcendent upgrades take the resonant piece made by the fusion step above together
        // with a Gobber dragon piece, so the two groups form a two-stage chain for each armor
        // slot.
        addTranscendent(registry, ModContent.QUANTUM_RESONANT_HELMET,
                item("gobber2", "gobber2_helmet_dragon"), ModContent.TRANSCENDENT_HELMET);
        addTranscendent(registry, ModContent.QUANTUM_RESONANT_CHESTPLATE,
                item("gobber2", "gobber2_chestplate_dragon"), ModContent.TRANSCENDENT_CHESTPLATE);
        addTranscendent(registry, ModContent.QUANTUM_RESONANT_LEGGINGS,
                item("gobber2", "gobber2_leggings_dragon"), ModContent.TRANSCENDENT_LEGGINGS);
        addTranscendent(registry, ModContent.QUANTUM_RESONANT_BOOTS,
                item("gobber2", "gobber2_boots_dragon"), ModContent.TRANSCENDENT_BOOTS);

        // Both chestplates get the same three chest modules, which gives six displays and keeps
        // the pairing identical for the base and upgraded tiers.
        for (class_1792 chest : List.of(ModContent.QUANTUM_RESONANT_CHESTPLATE, ModContent.TRANSCENDENT_CHESTPLATE)) {
            addModule(registry, chest, ModContent.SHIELD_CAPACITY_MODULE, "shield_capacity");
            addModule(registry, chest, ModContent.SHIELD_RECHARGE_MODULE, "shield_recharge");
            addModule(registry, chest, ModContent.FLIGHT_MODULE, "flight");
        }
        // Speed is offered for the four leggings and boots items, one display each.
        for (class_1792 gear : List.of(ModContent.QUANTUM_RESONANT_LEGGINGS, ModContent.QUANTUM_RESONANT_BOOTS,
                ModContent.TRANSCENDENT_LEGGINGS, ModContent.TRANSCENDENT_BOOTS)) {
            addModule(registry, gear, ModContent.SPEED_MODULE, "speed");
        }
        addModule(registry, ModContent.RESONANT_MULTITOOL, ModContent.AREA_MINING_MODULE, "area_mining");
        addModule(registry, ModContent.RESONANT_BOW, ModContent.PROJECTILE_MODULE, "projectile");
        addModule(registry, ModContent.RESONANT_BOW, ModContent.EXPLOSIVE_SHOT_MODULE, "explosive_shot");
    }

    /**
     * Three inputs: the base piece, four resonite ingots and one resonance module. All three fit
     * in the first row of the four-wide input grid.
     */
    private static void addFusion(DisplayRegistry registry, class_1792 base, class_1792 result) {
        registry.add(new AssemblerDisplay(List.of(new class_1799(base), new class_1799(ModContent.RESONITE_INGOT, 4),
                new class_1799(ModContent.RESONANCE_MODULE)), new class_1799(result), "5 с", "2,0M E"));
    }

    /**
     * Five inputs, so the fifth one (index 4) wraps to the second row of the grid at column 0, 20
     * pixels below the first row.
     */
    private static void addTranscendent(DisplayRegistry registry, class_1792 base, class_1792 dragon, class_1792 result) {
        registry.add(new AssemblerDisplay(List.of(new class_1799(base), new class_1799(dragon),
                new class_1799(ModContent.AWAKENED_RESONITE, 4), new class_1799(ModContent.TRANSCENDENCE_CORE),
                new class_1799(ModContent.PRIMORDIAL_FRAGMENT)), new class_1799(result), "5 с", "2,0M E"));
    }

    /**
     * ModularGear.install is applied only to the output stack. That stack is a separate instance
     * from the input stack built below, so whatever install writes does not reach the displayed
     * input, even though both show the same gear item.
     */
    private static void addModule(DisplayRegistry registry, class_1792 gear, class_1792 module, String moduleId) {
        class_1799 output = new class_1799(gear);
        ModularGear.install(output, moduleId);
        registry.add(new AssemblerDisplay(List.of(new class_1799(gear), new class_1799(module)),
                output, "5 с", "2,0M E"));
    }

    /**
     * Each entry attaches one text line to an item's information page. Block entries are passed
     * through method_8389 because info accepts only a class_1792.
     */
    private static void registerInformation(DisplayRegistry registry) {
        info(registry, ModContent.PRIMORDIAL_FRAGMENT,
                "Только Сердце сингулярности оставляет ровно 1 осколок. Нужен по одному на каждую деталь трансцендентной брони, клинок и мультитул. Крафт и сундуки его не дают.");
        info(registry, ModContent.DIGITAL_PORTAL_CONTROLLER.method_8389(), "Контроллер рамы 7×9. Нужны 4 стабилизатора, матрица координат и 1 000 000 E для запуска; активный портал расходует 100 E/тик.");
        info(registry, ModContent.RESONANCE_ASSEMBLER.method_8389(), "Синтезирует экипировку и устанавливает модули: 2 000 000 E и 5 с. Четыре инжектора в 2 блоках по сторонам; промежутки и два блока над сборщиком должны быть воздухом. Энергия поступает только снизу.");
        info(registry, ModContent.RESONANCE_INJECTOR.method_8389(), "Один из четырёх обязательных инжекторов сборщика. Ставится в двух блоках к северу, югу, востоку и западу от машины.");
        info(registry, ModContent.RESONANCE_ENERGY_CORE.method_8389(), "Хранит 5 000 000 000 E, принимает и отдаёт до 2 000 000 E/тик напрямую соседним блокам и через кабели.");
        info(registry, ModContent.SINGULARITY_REACTOR.method_8389(), "Преобразует Ядро сингулярности в 250 000 E/тик на протяжении 72 000 тиков и питает соседние блоки без обязательного кабеля.");
        info(registry, ModContent.RESONITE_ORE.method_8389(), "Генерируется только в Нулевой сети между Y −48 и Y 64 в пустотном камне. Требует инструмент алмазного уровня.");
        info(registry, ModContent.RESONITE_SHARD, "Выпадает из резонитовой руды и обычных мобов Нулевой сети. Дробилка Tech Reborn превращает осколок в резонитовую пыль.");
        info(registry, ModContent.RESONITE_DUST, "Получается в дробилке из осколка и выпадает с нуллификатора. Промышленная доменная печь превращает пыль в слиток резонита.");
        info(registry, ModContent.RESONANT_CRYSTAL_SHARD,
                "Разбейте природный резонансный кристалл в древнем комплексе: выпадет отдельный кристалл, который нельзя установить в мир. Старый блок нужно установить и разбить. Компонент инжектора и улучшенного мультитула; редко выпадает со Стража Разлома.");
        info(registry, ModContent.ARCHITECT_SIGIL, "Создаётся в верстаке. Использование в Нулевой сети призывает Архитектора Разлома, с которого выпадает 1–4 пробуждённого резонита.");
        info(registry, ModContent.SINGULARITY_SIGIL, "Создаётся после победы над Архитектором. Призывает Сердце Сингулярности — источник Ядра сингулярности и 8 пробуждённого резонита.");
        info(registry, ModContent.FLIGHT_MODULE, "Устанавливается только в Резонансном сборщике в нагрудник. Повышает скорость полёта с 0,10 до 0,20 и защищает от падения.");
        info(registry, ModContent.AREA_MINING_MODULE, "Устанавливается в мультитул только через сборщик. Добавляет к переключаемым по ПКМ режимам 1×1 и 3×3 дополнительный режим 6×6.");
        info(registry, ModContent.PROJECTILE_MODULE, "Устанавливается в Резонансный лук через сборщик. Сокращает полное натяжение до 0,2 секунды и усиливает энергетический снаряд.");
        info(registry, ModContent.EXPLOSIVE_SHOT_MODULE, "Устанавливается в Резонансный лук через сборщик. Попадание создаёт безопасный для блоков взрыв радиусом 7 блоков, наносящий соседним целям 25% рассчитанного урона выстрела, и расходует дополнительно 80 000 E.");
        info(registry, ModContent.RESONANT_SWORD, "Базовый урон около 39; расход 25 000 E за удар. Без энергии атака блокируется, предмет не ломается.");
        info(registry, ModContent.TRANSCENDENT_SWORD, "Улучшение резонансного клинка. Shift+ПКМ: PvE/PvP. ПКМ: 5 импульсов по 10 урона, один в секунду, радиус 15 блоков. КД 25 с с момента запуска; расход 125 000 E. PvP подчиняется правилам сервера.");
        info(registry, ModContent.TRANSCENDENT_MULTITOOL, "ПКМ: 1×1 → 3×3 → 6×6 → 9×9. Shift+ПКМ: чёрный список добычи на 25 отпечатков. Заряд, зачарования и настройки исходного мультитула сохраняются при улучшении.");
        info(registry, ModContent.RESONANT_MULTITOOL, "ПКМ переключает область 1×1 или 3×3; с модулем доступен режим 6×6. Расход 2 000 E за каждый добытый блок и 15 000 E за удар.");
        info(registry, ModContent.RESONANT_BOW, "Сам создаёт энергетические стрелы. Натяжение 0,6 секунды, урон примерно 35–45, расход от 40 000 E.");
    }

    /**
     * The page title comes from the item's method_7848 result. The body is the given text as a
     * single literal component, not a translation key, so the Russian text shows unchanged in
     * every language.
     */
    private static void info(DisplayRegistry registry, class_1792 item, String line) {
        registry.add(DefaultInformationDisplay.createFromEntry(EntryStacks.of(item), item.method_7848())
                .line(class_2561.method_43470(line)));
    }

    /**
     * Resolves an item from another mod by namespace and path through the class_7923 registry
     * field, so this class needs no imports from Tech Reborn or Gobber.
     */
    private static class_1792 item(String namespace, String path) {
        return class_7923.field_41178.method_10223(new class_2960(namespace, path));
    }

    /**
     * Display for one assembler operation. Each input becomes its own ingredient slot in list
     * order, and the output becomes the sole output entry.
     */
    @Environment(EnvType.CLIENT)
    public static final class AssemblerDisplay extends BasicDisplay {
        /**
         * Label for the operation time; it is only read for the arrow tooltip.
         */
        private final String time;
        /**
         * Label for the energy cost; it is also only read for the arrow tooltip.
         */
        private final String energy;

        public AssemblerDisplay(List<class_1799> inputs, class_1799 output, String time, String energy) {
            // Each input stack maps to its own EntryIngredients entry, so the order of the list
            // decides slot positions in the category grid. The empty Optional leaves the display
            // without a recipe location.
            super(inputs.stream().map(EntryIngredients::of).toList(), List.of(EntryIngredients.of(output)), Optional.empty());
            this.time = time;
            this.energy = energy;
        }

        @Override
        public CategoryIdentifier<?> getCategoryIdentifier() {
            return ASSEMBLER;
        }

        public String time() {
            return time;
        }

        public String energy() {
            return energy;
        }
    }

    /**
     * Draws every AssemblerDisplay in a fixed 158 by 72 area, whatever the number of inputs.
     */
    @Environment(EnvType.CLIENT)
    private static final class AssemblerCategory implements DisplayCategory<AssemblerDisplay> {
        @Override
        public CategoryIdentifier<? extends AssemblerDisplay> getCategoryIdentifier() {
            return ASSEMBLER;
        }

        @Override
        public class_2561 getTitle() {
            return class_2561.method_43470("Резонансный сборщик");
        }

        @Override
        public Renderer getIcon() {
            return EntryStacks.of(ModContent.RESONANCE_ASSEMBLER);
        }

        @Override
        public int getDisplayWidth(AssemblerDisplay display) {
            return 158;
        }

        @Override
        public int getDisplayHeight() {
            return 72;
        }

        @Override
        public List<Widget> setupDisplay(AssemblerDisplay display, Rectangle bounds) {
            List<Widget> widgets = new ArrayList<>();
            widgets.add(Widgets.createRecipeBase(bounds));
            // Slots go four per row, 20 pixels apart, starting 8 pixels in: index i sits at column
            // i % 4 and row i / 4. For example, index 3 lands at bounds.x + 68, bounds.y + 8, and
            // index 4 at bounds.x + 8, bounds.y + 28.
            for (int i = 0; i < display.getInputEntries().size(); i++) {
                Point p = new Point(bounds.x + 8 + (i % 4) * 20, bounds.y + 8 + (i / 4) * 20);
                widgets.add(Widgets.createSlot(p).entries(display.getInputEntries().get(i)).markInput());
            }
            // The arrow sits between the input grid and the output slot, and hovering over it
            // shows the time and energy strings stored on the display.
            widgets.add(Widgets.withTooltip(Widgets.createArrow(new Point(bounds.x + 91, bounds.y + 21)),
                    class_2561.method_43470("Время: " + display.time()), class_2561.method_43470("Энергия: " + display.energy())));
            // Only the first output entry is shown. The constructor always builds a single-element
            // output list, so index 0 is present for every display.
            widgets.add(Widgets.createSlot(new Point(bounds.x + 128, bounds.y + 20)).entries(display.getOutputEntries().get(0)).markOutput());
            return widgets;
        }
    }
}
