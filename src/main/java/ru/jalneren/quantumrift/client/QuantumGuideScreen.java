/*
 * Shows an in-game guide with a searchable list of sections on the left and a scrollable pane on
 * the right that draws each page's text, an optional block-layout diagram and recipe cards. The
 * panel geometry is computed in method_25426 from the window size and then reused by drawing,
 * clicking, dragging and wheel handling, so those handlers depend on it having run first. Choosing
 * a section goes through select, which resets scrolling, rebuilds the recipe cards from the
 * world's recipe manager and the mod's own recipe lists, and relabels the navigation buttons. Each
 * render pass measures the content height to derive maxScroll, which the scroll bar and wheel
 * handlers clamp against. The last chosen section is kept in a static field, so a new instance
 * opens on it.
 */
package ru.jalneren.quantumrift.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1869;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_3955;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

import reborncore.common.crafting.RebornRecipe;

import ru.jalneren.quantumrift.QuantumRiftMod;
import ru.jalneren.quantumrift.item.NetworkRecipes;
import ru.jalneren.quantumrift.item.TranscendentToolRecipes;

@Environment(EnvType.CLIENT)
public final class QuantumGuideScreen extends class_437 {
	/**
	 * One guide section. Icon and recipe entries are item ids resolved through stack. Diagram
	 * picks the grid drawn in render: "portal" draws 7×9, "assembler" draws a top view, any other
	 * non-empty value draws the 5×5 network portal, and an empty string draws nothing.
	 */
	@Environment(EnvType.CLIENT)
	public record Page(String title, String icon, String body, String diagram, List<String> recipes) {
	}

	/**
	 * Wraps the varargs recipe ids with List.of, which gives an unmodifiable list and rejects null
	 * elements.
	 */
	private static Page p(String title, String icon, String body, String diagram, String... recipes) {
		return new Page(title, icon, body, diagram, List.of(recipes));
	}

	/**
	 * List position is the page index used by pageIndex, remembered and navigation. Search matches
	 * the title plus the body text, so rewording a body changes which queries find its section.
	 */
	public static final List<Page> PAGES = List.of(
			p("Маршрут", "quantum_rift_guide", """
					Квантовый разлом — развитие от квантовой брони до трансцендентной экипировки.

					1. Подготовьте полный защитный комплект и постройте большой портал.
					2. В Нулевой сети добудьте резонит и кристаллы.
					3. Соберите установку синтеза и резонансную броню.
					4. Победите Архитектора: его пробуждённый резонит открывает оружие и призыв Сердца.
					5. Победите Сердце: каждый осколок первоисточника открывает одну трансцендентную вещь.

					Слева — разделы и поиск. Прокручивайте содержимое; на иконках работают обычные подсказки. Схемы рецептов ниже текста показывают реальные ингредиенты. Полное дерево задач есть в достижениях.""",
					""),
			p("Подготовка", "quantum_resonant_chestplate", """
					Для Нулевой сети наденьте все четыре детали: квантовые Tech Reborn, драконьи Gobber, квантово-резонансные или трансцендентные. Эти виды можно смешивать для защиты от среды, но щиту нужны все четыре наши детали. При смешивании резонансных и трансцендентных деталей используется младший уровень.
					Без защиты каждые 15 секунд обновляются слепота, замедление и отравление.

					Возьмите источник энергии, алмазную кирку или лучше, еду и оружие. До первого похода зарегистрируйте экипировку у домашнего контроллера: раздел «Восстановление».""",
					""),
			p("Большой портал", "digital_portal_controller", """
					Внешний размер 7×9, проём 5×7. Нужно 23 квантовые рамы, 4 стабилизатора и контроллер. Контроллер — снизу по центру; стабилизаторы — на высоте 2 и 6 с обеих сторон.
					Подведите энергию к контроллеру, накопите 1 000 000 E и используйте матрицу координат. Поддержание: 100 E/тик. Материалы входного портала доступны до добычи резонита.
					Для перехода стойте внутри 4 секунды. Звук и рябь показывают ожидание; выход из поля отменяет переход. Разборка рамы отключает портал.""",
					"portal", "quantum_frame", "resonance_stabilizer", "digital_portal_controller", "rift_coordinate_matrix"),
			p("Ресурсы", "resonite_ore", """
					Резонит ищите только в Нулевой сети, под землёй от Y −48 до 64, в пустотном и глубинном камне. Нужна кирка алмазного уровня.
					Осколок руды перерабатывается в пыль в дробилке, затем в слиток в промышленной доменной печи. Промышленной доменной печи нужен нагрев 2500.
					Кристаллические блоки встречаются в комплексах: разбейте блок, чтобы получить отдельный резонансный кристалл. Его нельзя поставить обратно; Шёлковое касание этого не меняет.
					С обычных мобов резонит выпадает очень редко. Пробуждённый резонит добывается с боссов.""",
					"", "resonite_dust", "resonite_ingot", "resonance_module"),
			p("Сборщик", "resonance_assembler", """
					Поставьте четыре инжектора на одном уровне со сборщиком, на расстоянии двух блоков по сторонам света. Между ними и сборщиком оставьте воздух, а над сборщиком — ещё два блока воздуха. Энергию подавайте снизу.
					Ингредиенты положите во входные ячейки; результат появляется отдельно справа. Синтез занимает 5 секунд и 2 000 000 E. Подсказка на предупреждении объясняет, чего не хватает.
					Сборщик также быстро заряжает совместимые электрические вещи во входах, включая квантовую броню и наносаблю: до 131 072 E/тик суммарно при наличии энергии.""",
					"assembler", "resonance_assembler", "resonance_injector"),
			p("Броня и щит", "quantum_resonant_chestplate", """
					Резонансная деталь создаётся в сборщике из соответствующей квантовой детали, 4 слитков резонита и резонансного модуля. Заряд и чары сохраняются.
					Полный комплект даёт 100 щита. Каждая разряженная деталь уменьшает предел на 25; снятая деталь отключает щит целиком. Щит восстанавливается за счёт энергии комплекта.
					Полёт доступен с полным комплектом; фазовый модуль ускоряет его. Следите за зарядом и эффектом гравитационного захвата: боссы и Страж способны временно запретить взлёт.""",
					"", "quantum_resonant_helmet", "quantum_resonant_chestplate", "quantum_resonant_leggings",
					"quantum_resonant_boots"),
			p("Оружие", "resonant_bow", """
					Резонансный клинок основан на наносабле, мультитул — на Мульти-инструменте Края, лук — на Посохе снайпера. Это энергетические предметы: заряжайте их в сборщике.
					Shift+ПКМ переключает PvE/PvP: в PvE лук поражает только враждебных мобов, в PvP — также игроков. Режим действует и на взрыв. Лук создаёт энергетические стрелы. Удерживайте ПКМ для последовательных выстрелов: движение не замедляется. Обычное натяжение — 0,6 секунды, с модулем снарядов — 0,2.
					Модуль взрывного выстрела срабатывает и при попадании в землю. Радиус 7 блоков; соседние цели получают 25% рассчитанного урона выстрела до своей защиты. Блоки не разрушаются; дополнительный расход — 80 000 E. PvP учитывает правила сервера и команды.""",
					"", "resonant_sword", "resonant_bow", "resonant_multitool"),
			p("Модули", "shield_capacity_module", """
					Установка только в сборщике: совместимая вещь + модуль, 5 секунд и 2 000 000 E. Повторный или несовместимый модуль не расходуется.
					Ёмкость щита — увеличивает его предел. Восстановление щита — ускоряет восстановление. Кинетическое ускорение — ускоряет передвижение. Фазовый полёт — улучшает полёт. Отдельная клавиша «Фазовый рывок» (по умолчанию R, переназначается в управлении) во время полёта даёт ускорение ×5 на 5 секунд; перезарядка 30 секунд от запуска. Индикатор показывает готовность и оставшееся время. Нужны полный комплект и заряд нагрудника.
					Площадная добыча — добавляет мультитулу 6×6. Ускорение снарядов — ускоряет натяжение лука. Взрывной выстрел — добавляет урон по площади.
					Щит и полёт устанавливаются в нагрудник; скорость — в поножи или ботинки. Подсказки показывают установленные модули.""",
					"", "shield_capacity_module", "shield_recharge_module", "speed_module", "flight_module",
					"area_mining_module", "projectile_module", "explosive_shot_module"),
			p("Архитектор", "architect_sigil", """
					Создайте печать Архитектора и используйте её в Нулевой сети. Подготовьте заряженную броню, оружие и свободное пространство.
					Архитектор имеет 650 здоровья, стреляет прямыми энергетическими импульсами в игроков и призывает нуллификаторов (до трёх, один раз в 6 секунд). Его атаки частично обходят щит. Снаряды проходят сквозь мобов и не взрывают окружение.
					Награда: 1–4 пробуждённых резонита.""",
					"", "architect_sigil"),
			p("Сердце", "singularity_sigil", """
					Печать Сингулярности призывает Сердце в Нулевой сети. Для её изготовления нужен пробуждённый резонит.
					У босса 1600 здоровья. Раз в 10 секунд в радиусе 36 блоков он запрещает полёт на 5 секунд. Его прямые энергетические снаряды нацелены на игроков; во второй фазе опасны также импульсы вокруг босса. Раз в 10 секунд он призывает нуллификатора и стража, до двух каждого вида. Раз в 15 секунд останавливает движение на 4 секунды в радиусе 36 блоков: камера, атаки и использование вещей остаются доступны.
					После победы выпадает ровно 1 осколок первоисточника. Это обязательный трофей для каждой трансцендентной вещи.""",
					"", "singularity_sigil"),
			p("Трансценденция", "transcendent_chestplate", """
					Все улучшения выполняются в сборщике с осколком первоисточника. Броня объединяет резонансную и драконью детали; заряд и чары сохраняются. Полный щит — 300, каждая разряженная деталь уменьшает предел на 50.
					Клинок: Shift+ПКМ переключает PvE/PvP. ПКМ запускает 5 импульсов раз в секунду по 10 урона, радиус 15 блоков. Расход 125 000 E; перезарядка 25 секунд. PvE поражает враждебных мобов, PvP добавляет игроков с учётом правил сервера.
					Улучшенный мультитул получает режим 9×9; фильтр и модули сохраняются.""",
					"", "transcendence_core", "transcendent_helmet", "transcendent_chestplate", "transcendent_leggings",
					"transcendent_boots", "transcendent_sword", "transcendent_multitool"),
			p("Добыча и фильтр", "resonant_multitool", """
					ПКМ переключает область: 1×1 и 3×3; модуль добавляет 6×6. У трансцендентного мультитула доступны также 6×6 и 9×9. Каждый блок требует энергии и разрешения на разрушение.
					Shift+ПКМ открывает 25 ячеек чёрного списка. Нажмите на предмет в инвентаре: появится его голограмма, оригинал останется у вас. ПКМ по голограмме удаляет её.
					Предметы из списка не выпадают при добыче этим инструментом. Чары и прочность шаблона не важны. Уже лежащие на земле вещи фильтр не удаляет.""",
					""),
			p("Энергетика", "resonance_energy_core", """
					Энергосердце хранит 5 млрд E. Голубые шкалы на блоке показывают реальную заполненность. Оно обменивается энергией с соседними совместимыми блоками, провода не обязательны. ПКМ включает и выключает его звук.
					Сингулярный реактор производит 250 000 E/тик; одно ядро сингулярности работает 72 000 тиков. Реактор тоже питает соседей напрямую. Shift+ПКМ переключает звук, не останавливая работу.
					Сборщик принимает питание только снизу: не закрывайте его рабочее пространство.""",
					"", "resonance_energy_core", "singularity_reactor", "singularity_core"),
			p("Аккумуляторы", "pulsar", """
					Пульсар: 20 млн E. Квазар: 100 млн E. Изготовление и зарядка — в сборщике. Квазар сохраняет заряд и режим своего Пульсара.
					ПКМ в руке переключает: выключено → обе руки → надетая броня → весь инвентарь и экипировка. Аккумулятор работает, пока лежит в инвентаре.
					До 8192 E/тик суммарно, с учётом совместимости и входного лимита получателей. Другие карманные аккумуляторы не заряжаются. По умолчанию режим выключен.""",
					"", "pulsar", "quasar"),
			p("Сетевые порталы", "network_portal_controller", """
					Малый портал связывает любые измерения. Внешний размер 5×5: 13 рам, 2 стабилизатора по центру боков и сетевой узел снизу. Проём 3×3 — воздух. Узел создаётся в сборщике с кольцами путешествия, пустоты и телепортации — по одному.
					ПКМ по узлу: название, включение, назначение и доступ игроков. Только владелец меняет настройки; гости пользуются. Список показывает ваши и разрешённые вам порталы, включая выгруженные.
					Нужны права на оба конца, целые включённые порталы и свободный выход с твёрдым полом. Переход занимает 4 секунды. Если выход перекрыт, телепортация отменяется. Направление выбирается отдельно на каждом узле.""",
					"network", "network_portal_controller"),
			p("Восстановление", "digital_portal_controller", """
					До похода присядьте и нажмите пустой рукой ПКМ по домашнему контроллеру: надетая броня и оружие регистрируются на владельца.
					При смерти в Нулевой сети зарегистрированные оригиналы сохраняются вместо выпадения. Обычный ПКМ по контроллеру возвращает по одному предмету за энергию. Новый резонит для выкупа не нужен.
					Цена за предмет: квантовый — 250 000 E; резонансный — 1 млн E; драконий Gobber — 1,5 млн E; трансцендентный — 3 млн E. Остальные поддерживаемые вещи — 500 000 E.""",
					""),
			p("Обычные угрозы", "energy_leech_spawn_egg", """
					Пиявка высасывает щит и энергию; дополнительно похищает 1 сердечко сквозь защиту, восстанавливая здоровье.
					Фазовый охотник преследует в ближнем бою. Страж разлома запрещает взлёт на 3 секунды после попадания, даже через щит.
					Нуллификатор стреляет пробивающими снарядами и полностью блокирует одно попадание раз в 3 секунды. Его урон частично обходит щит.
					Обычный резонит со всех этих мобов — редкая награда, а не основной способ добычи. Плотность естественной популяции ограничена; призванные существа учитываются иначе.""",
					""),
			p("Сооружения и быт", "signal_log", """
					В Нулевой сети ищите архивы, литейные комплексы, обсерватории, цитадели и редкую многоэтажную Цитадель первоисточника. Внутри — сундуки, кристаллы и опасные спавнеры.
					Сигнальная древесина даёт обычные по применению доски: их можно использовать в рецептах на любые доски. Папоротник, люменовый цветок и миска дают салат: один значок голода и 20 временного щита на 20 секунд. Этот щит тратится первым и не восстанавливается. Повторная порция обновляет щит до 20 и его срок. Салат складывается по 64, миски возвращаются после еды.""",
					"", "signal_planks", "network_salad")
	);
	/**
	 * Static, so it outlives the screen instance: select writes it, and the next screen reads it
	 * as its starting pageIndex.
	 */
	private static int remembered;

	/**
	 * Inputs holds one list of alternative stacks per slot, which render cycles through. Columns
	 * is how many slots go in a row before the next row starts.
	 */
	@Environment(EnvType.CLIENT)
	public record Card(String label, List<List<class_1799>> inputs, class_1799 output, int columns) {
	}

	/**
	 * navStart indexes the filtered match list, not PAGES. left, top, pw and ph are the panel
	 * rectangle, and side is the width of the navigation column. maxScroll is recomputed by every
	 * render.
	 */
	private int pageIndex = remembered, navStart, scroll, maxScroll, left, top, pw, ph, side;
	private boolean dragging;
	private class_342 search;
	private final List<class_4185> nav = new ArrayList<>();
	private List<Card> cards = List.of();
	/**
	 * Cleared at the start of each render and set by icon when the cursor is over a drawn stack.
	 * The tooltip is drawn last so it covers the widgets.
	 */
	private class_1799 hovered = class_1799.field_8037;

	public QuantumGuideScreen() {
		super(class_2561.method_43470("Квантовый разлом • руководство"));
	}

	/**
	 * Rebuilds all widgets from the current window size. Clearing nav first means updateNav and
	 * the row lambdas only ever see buttons created in this pass.
	 */
	@Override
	protected void method_25426() {
		nav.clear();
		// The panel is at most 520×410 and keeps a 6-pixel margin on smaller windows. For example,
		// a 400-wide window gives pw 388, which is under 400, so side becomes the narrower 90.
		pw = Math.min(520, this.field_22789 - 12);
		ph = Math.min(410, this.field_22790 - 12);
		left = (this.field_22789 - pw) / 2;
		top = (this.field_22790 - ph) / 2;
		side = pw < 400 ? 90 : 124;
		search = new class_342(this.field_22793, left + 7, top + 27, side - 14, 18,
				class_2561.method_43470("Поиск раздела"));
		search.method_47404(class_2561.method_43470("Поиск…"));
		// Every edit restarts the list at the first match; updateNav then clamps the start and
		// relabels the buttons.
		search.method_1863(s -> {
			navStart = 0;
			updateNav();
		});
		method_37063(search);
		// Counts the 20-pixel rows that fit between the search box and the arrow buttons. For
		// example, ph 410 gives (410-94)/20 = 15 rows; a tiny window still keeps one row.
		int rows = Math.max(1, (ph - 94) / 20);
		// Positions the list so the current page lands on the last visible row when it would
		// otherwise be below it. For example, pageIndex 16 with 15 rows gives navStart 2. With an
		// empty query, match indices equal page indices, so this lines up.
		navStart = Math.max(0, pageIndex - rows + 1);
		for (int i = 0; i < rows; i++) {
			// Copied into a final local so each button's lambda keeps its own row offset into the
			// filtered list.
			int row = i;
			nav.add(method_37063(class_4185.method_46430(class_2561.method_43473(), b -> selectVisible(row))
					.method_46434(left + 7, top + 50 + i * 20, side - 14, 18).method_46431()));
		}
		method_37063(class_4185.method_46430(class_2561.method_43470("↑"), b -> {
			navStart = Math.max(0, navStart - 1);
			updateNav();
		}).method_46434(left + 7, top + ph - 31, 30, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("↓"), b -> {
			// Has no upper bound here; updateNav clamps it back so the last matches fill the
			// column.
			navStart++;
			updateNav();
		}).method_46434(left + side - 37, top + ph - 31, 30, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Закрыть"), b -> method_25419())
				.method_46434(left + pw - 80, top + ph - 28, 72, 20).method_46431());
		// updateNav needs the buttons to exist because it trims labels to their width. buildCards
		// reads the client world; with no world, only the mod's fixed recipe lists contribute
		// cards.
		updateNav();
		buildCards();
	}

	/**
	 * Filters pages by a case-insensitive substring of title plus body, so an empty query matches
	 * every page. It then fills buttons from navStart and switches off buttons past the last
	 * match. The button for the current page is made inactive.
	 */
	private void updateNav() {
		String q = search == null ? "" : search.method_1882().toLowerCase(Locale.ROOT);
		ArrayList<Integer> matches = new ArrayList<>();
		for (int i = 0; i < PAGES.size(); i++)
			if ((PAGES.get(i).title + " " + PAGES.get(i).body).toLowerCase(Locale.ROOT).contains(q))
				matches.add(i);
		// The largest valid start is the match count minus the button count. For example, 17
		// matches and 15 buttons allow navStart 0 to 2; fewer matches than buttons pin it at 0.
		navStart = Math.max(0, Math.min(navStart, Math.max(0, matches.size() - nav.size())));
		for (int i = 0; i < nav.size(); i++) {
			var b = nav.get(i);
			b.field_22764 = navStart + i < matches.size();
			if (b.field_22764) {
				int index = matches.get(navStart + i);
				// Titles wider than the button minus 8 pixels are trimmed; the full title appears
				// in the tooltip set below.
				b.method_25355(class_2561.method_43470(
						this.field_22793.method_27523(PAGES.get(index).title, b.method_25368() - 8)));
				b.field_22763 = index != pageIndex;
				b.method_47400(class_7919.method_47407(class_2561.method_43470(PAGES.get(index).title)));
			}
		}
	}

	/**
	 * Resets scroll so a new page opens at its top. Cards must be rebuilt before updateNav so the
	 * new page's state is complete when the buttons are relabelled.
	 */
	private void select(int index) {
		pageIndex = index;
		remembered = index;
		scroll = 0;
		buildCards();
		updateNav();
	}

	/**
	 * Ids without a colon get the mod namespace, so "pulsar" and "techreborn:quantum_helmet" both
	 * resolve.
	 */
	private static class_1799 stack(String id) {
		return new class_1799(
				class_7923.field_41178.method_10223(new class_2960(id.contains(":") ? id : QuantumRiftMod.MOD_ID + ":" + id)));
	}

	/**
	 * For each recipe id of the current page, gathers cards from three sources. The first is at
	 * most one recipe from the world's recipe manager: the first crafting recipe with a matching
	 * output, or, for resonite dust and ingot only, the first mod-namespace machine recipe with
	 * that output. The second is every matching entry in NetworkRecipes and
	 * TranscendentToolRecipes. The third is fixed assembler recipes for the armour slots.
	 */
	private void buildCards() {
		ArrayList<Card> result = new ArrayList<>();
		for (String id : PAGES.get(pageIndex).recipes) {
			class_1799 output = stack(id);
			// Ids that resolve to an empty stack are skipped, so that entry shows no card.
			if (output.method_7960())
				continue;
			if (this.field_22787.field_1687 != null)
				for (class_8786<?> entry : this.field_22787.field_1687.method_8433().method_8126()) {
					var r = entry.comp_1933();
					// Dust and ingot are excluded here, so their cards come only from the machine
					// branch below.
					if (r instanceof class_3955 && !id.equals("resonite_ingot") && !id.equals("resonite_dust") && r
							.method_8110(this.field_22787.field_1687.method_30349()).method_31574(output.method_7909())) {
						// A shaped recipe sets the columns to its own grid width, and other
						// crafting recipes use 3. Empty ingredient slots have no alternatives and
						// render draws them as a bare frame.
						result.add(new Card("Верстак",
								r.method_8117().stream().map(g -> Arrays.asList(g.method_8105())).toList(),
								r.method_8110(this.field_22787.field_1687.method_30349()).method_7972(),
								r instanceof class_1869 s ? s.method_8150() : 3));
						// Stops at the first match, so each id gets at most one recipe-manager
						// card.
						break;
					}
					if (r instanceof RebornRecipe machine
							&& (entry.comp_1932().method_12836().equals(QuantumRiftMod.MOD_ID)
									&& (id.equals("resonite_dust") || id.equals("resonite_ingot"))
									&& machine.method_8110(this.field_22787.field_1687.method_30349())
											.method_31574(output.method_7909()))) {
						// Time is divided by 20 with integer division: 300 gives "15 с" and 310
						// also gives "15 с".
						String label = machine.method_17447().method_7964().getString() + " · " + machine.getTime() / 20
								+ " с · " + machine.getPower() + " E/тик";
						result.add(new Card(label,
								machine.method_8117().stream().map(g -> Arrays.asList(g.method_8105()))
										.toList(),
								machine.method_8110(this.field_22787.field_1687.method_30349()).method_7972(), 3));
						break;
					}
				}
			// Matched by item identity; every matching entry adds a card, whether or not a world
			// is loaded.
			for (var r : NetworkRecipes.recipes())
				if (r.output() == output.method_7909())
					result.add(card(r.inputs(), output));
			for (var r : TranscendentToolRecipes.recipes())
				if (r.output() == output.method_7909())
					result.add(card(r.inputs(), output));
			// Armour upgrade cards come from fixed ids per slot. For example, id
			// transcendent_boots yields quantum_resonant_boots, gobber2:gobber2_boots_dragon, 4
			// awakened_resonite, transcendence_core and primordial_fragment.
			for (String slot : List.of("helmet", "chestplate", "leggings", "boots")) {
				if (id.equals("quantum_resonant_" + slot))
					result.add(card(List.of(stack("techreborn:quantum_" + slot), count("resonite_ingot", 4),
							stack("resonance_module")), output));
				if (id.equals("transcendent_" + slot))
					result.add(card(List.of(stack("quantum_resonant_" + slot), stack("gobber2:gobber2_" + slot + "_dragon"),
							count("awakened_resonite", 4), stack("transcendence_core"), stack("primordial_fragment")),
							output));
			}
		}
		// Stored as an unmodifiable copy for render to iterate.
		cards = List.copyOf(result);
	}

	/**
	 * Builds a stack for the id and sets its size, for example 4 resonite ingots, so the count
	 * shows on the icon.
	 */
	private static class_1799 count(String id, int count) {
		class_1799 s = stack(id);
		s.method_7939(count);
		return s;
	}

	/**
	 * Each input becomes a one-element alternatives list, so these slots never cycle. The label is
	 * fixed text, not read from any recipe.
	 */
	private static Card card(List<class_1799> inputs, class_1799 output) {
		return new Card("Сборщик · 5 с · 2 млн E", inputs.stream().map(List::of).toList(), output, 3);
	}

	/**
	 * Hover only counts inside the content clip band from top+47 to top+ph-34, so a stack scrolled
	 * out of view gives no tooltip. Later icons overwrite hovered, so the last one drawn under the
	 * cursor wins.
	 */
	private void icon(class_332 graphics, class_1799 s, int x, int y, int mx, int my) {
		if (s.method_7960())
			return;
		graphics.method_51427(s, x, y);
		graphics.method_51431(this.field_22793, s, x, y);
		if (mx >= x && mx < x + 16 && my >= y && my < y + 16 && my >= top + 47 && my < top + ph - 34)
			hovered = s;
	}

	/**
	 * Splitting with limit -1 keeps empty pieces, so a blank line adds 7 pixels instead of
	 * vanishing. Each paragraph wraps to w, and every wrapped line adds 12 pixels; "a\n\nb"
	 * advances 12+7+12 = 31. Returns the y below the text so callers can chain calls.
	 */
	private int text(class_332 graphics, String value, int x, int y, int w, int color) {
		for (String paragraph : value.split("\n", -1)) {
			if (paragraph.isEmpty()) {
				y += 7;
				continue;
			}
			for (var line : this.field_22793.method_1728(class_2561.method_43470(paragraph), w)) {
				graphics.method_35720(this.field_22793, line, x, y, color);
				y += 12;
			}
		}
		return y;
	}

	/**
	 * Draws in order: panel, clipped scrolling content, scroll bar, child widgets, then the
	 * tooltip, so each layer covers the ones before it.
	 */
	@Override
	public void method_25394(class_332 graphics, int mx, int my, float delta) {
		this.method_25420(graphics, mx, my, delta);
		graphics.method_25294(left, top, left + pw, top + ph, 0xF0141C27);
		graphics.method_49601(left, top, pw, ph, 0xFF3A7C94);
		graphics.method_25303(this.field_22793, "Разделы", left + 8, top + 10, 0x7ADDF2);
		graphics.method_25294(left + side, top + 5, left + side + 1, top + ph - 5, 0xFF304654);
		Page p = PAGES.get(pageIndex);
		graphics.method_25303(this.field_22793, this.field_22793.method_27523(p.title, pw - side - 20), left + side + 9,
				top + 13, 0x7ADDF2);
		// y starts scroll pixels higher, which shifts the whole content block. start keeps that
		// origin so the total content height can be measured afterwards.
		int x = left + side + 9, w = pw - side - 27, y = top + 50 - scroll, start = y;
		hovered = class_1799.field_8037;
		// Clips content to the band between the title and the bottom buttons. The matching disable
		// call after the cards must run before the scroll bar and widgets are drawn.
		graphics.method_44379(x, top + 47, left + pw - 14, top + ph - 34);
		icon(graphics, stack(p.icon), x, y, mx, my);
		y += 24;
		y = text(graphics, p.body, x, y, w, 0xDCE6EE) + 12;
		if (!p.diagram.isEmpty()) {
			y = text(graphics,
					p.diagram.equals("assembler") ? "Вид сверху · питание снизу" : "Вид спереди · один значок = блок", x, y,
					w, 0x7ADDF2) + 4;
			// In the portal grid, border cells are frames, the bottom-centre cell is the
			// controller and the edge columns at rows 2 and 6 are stabilizers. That gives 28
			// border cells, so 23 frames, 4 stabilizers and 1 controller. The 5×5 network grid
			// gives 16 border cells: 13 frames, 2 stabilizers and 1 controller.
			int cols = p.diagram.equals("portal") ? 7 : 5;
			int rows = p.diagram.equals("portal") ? 9 : 5;
			for (int r = 0; r < rows; r++)
				for (int c = 0; c < cols; c++) {
					String id = "";
					// The assembler sits in the centre cell, with injectors two cells away along
					// each axis; the cells between them stay empty.
					if (p.diagram.equals("assembler")) {
						if (r == 2 && c == 2)
							id = "resonance_assembler";
						else if ((r == 2 && (c == 0 || c == 4)) || (c == 2 && (r == 0 || r == 4)))
							id = "resonance_injector";
					} else if (r == 0 || r == rows - 1 || c == 0 || c == cols - 1) {
						id = "quantum_frame";
						if (r == rows - 1 && c == cols / 2)
							id = p.diagram.equals("portal") ? "digital_portal_controller" : "network_portal_controller";
						else if (((c == 0 || c == cols - 1) && (p.diagram.equals("portal") ? r == 2 || r == 6 : r == 2)))
							id = "resonance_stabilizer";
					}
					// Each cell is an 18-pixel frame on a 19-pixel pitch, with the item inset by
					// 1.
					graphics.method_49601(x + c * 19, y + r * 19, 18, 18, 0xFF344957);
					if (!id.isEmpty())
						icon(graphics, stack(id), x + c * 19 + 1, y + r * 19 + 1, mx, my);
				}
			y += rows * 19 + 12;
		}
		for (Card card : cards) {
			y = text(graphics, card.output.method_7964().getString(), x, y, w, 0x7ADDF2);
			y = text(graphics, card.label, x, y, w, 0x94ACBA) + 3;
			// Uses ceiling division: 5 inputs at 3 columns need 2 rows. Zero inputs still reserve
			// one row for the output slot.
			int rowCount = Math.max(1, (card.inputs.size() + card.columns - 1) / card.columns);
			for (int i = 0; i < card.inputs.size(); i++) {
				// Slot position comes from the index: index 4 with 3 columns lands at column 1,
				// row 1, offset by 20 and 20 pixels.
				int sx = x + i % card.columns * 20, sy = y + i / card.columns * 20;
				graphics.method_49601(sx, sy, 18, 18, 0xFF48606F);
				var alternatives = card.inputs.get(i);
				// cycle through ingredient alternatives every 1.5 s
				if (!alternatives.isEmpty())
					icon(graphics, alternatives.get((int) (System.currentTimeMillis() / 1500 % alternatives.size())),
							sx + 1, sy + 1, mx, my);
			}
			// The arrow and output slot sit at fixed x offsets sized for three 20-pixel input
			// columns.
			graphics.method_25303(this.field_22793, "→", x + 69, y + 5, 0x7ADDF2);
			graphics.method_49601(x + 93, y, 18, 18, 0xFF48606F);
			icon(graphics, card.output, x + 94, y + 1, mx, my);
			y += rowCount * 20 + 16;
		}
		graphics.method_44380();
		// Content height beyond the visible height ph-84. For example, 500 pixels of content in a
		// 326-pixel view gives maxScroll 174. Clamping scroll right after keeps it valid when a
		// shorter page replaces a longer one.
		maxScroll = Math.max(0, y - start - (ph - 84));
		scroll = Math.min(scroll, maxScroll);
		if (maxScroll > 0) {
			// The thumb shrinks as overflow grows but stays at least 14 pixels: track 326 and
			// maxScroll 174 give 326*326/500 = 212. Its top moves linearly down the track as
			// scroll goes from 0 to maxScroll.
			int track = ph - 84, thumb = Math.max(14, track * track / (track + maxScroll)),
					sy = top + 48 + (track - thumb) * scroll / maxScroll;
			graphics.method_25294(left + pw - 10, top + 48, left + pw - 6, top + 48 + track, 0xFF283844);
			graphics.method_25294(left + pw - 10, sy, left + pw - 6, sy + thumb, 0xFF69C7DC);
		}
		// Child widgets are drawn here, after the content, so the buttons and search box cover it.
		for (class_364 child : this.method_25396())
			if (child instanceof class_4068 drawable)
				drawable.method_25394(graphics, mx, my, delta);
		if (!hovered.method_7960())
			graphics.method_51446(this.field_22793, hovered, mx, my);
	}

	/**
	 * Recomputes the same filter as updateNav instead of keeping the match list. Both must use the
	 * same matching rule, or a row would open a different page than its label shows.
	 */
	private void selectVisible(int row) {
		String q = search.method_1882().toLowerCase(Locale.ROOT);
		ArrayList<Integer> ids = new ArrayList<>();
		for (int j = 0; j < PAGES.size(); j++)
			if ((PAGES.get(j).title + " " + PAGES.get(j).body).toLowerCase(Locale.ROOT).contains(q))
				ids.add(j);
		if (navStart + row < ids.size())
			select(ids.get(navStart + row));
	}

	@Override
	public boolean method_25402(double x, double y, int button) {
		// A left click in the 13-pixel strip at the panel's right edge, inside the content band,
		// starts a drag and jumps scroll to the cursor.
		if (button == 0 && x >= left + pw - 13 && x < left + pw && y >= top + 47 && y < top + ph - 34) {
			dragging = true;
			drag(y);
			return true;
		}
		return super.method_25402(x, y, button);
	}

	private void drag(double y) {
		// Maps cursor y linearly onto 0 to maxScroll over the track. With ph 410 and maxScroll
		// 174, a cursor 163 pixels below top+48 gives 163/326*174 = 87. When maxScroll is 0,
		// scroll stays 0.
		scroll = (int) Math.max(0, Math.min(maxScroll, (y - top - 48.0) / (ph - 84) * maxScroll));
	}

	@Override
	public boolean method_25403(double x, double y, int button, double dx, double dy) {
		if (dragging) {
			drag(y);
			return true;
		}
		return super.method_25403(x, y, button, dx, dy);
	}

	@Override
	public boolean method_25406(double x, double y, int button) {
		// Cleared on release of any button, so a drag cannot outlive the mouse press.
		dragging = false;
		return super.method_25406(x, y, button);
	}

	@Override
	public boolean method_25401(double x, double y, double horizontal, double vertical) {
		// Over the content side, each wheel notch scrolls 28 pixels. Over the navigation column,
		// each notch shifts the list one entry, upward for positive values, and updateNav clamps
		// the result. Wheel values below 1 are truncated to no list movement.
		if (x >= left + side)
			scroll = Math.max(0, Math.min(maxScroll, scroll - (int) (vertical * 28)));
		else {
			navStart -= (int) vertical;
			updateNav();
		}
		return true;
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}
