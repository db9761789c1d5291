/*
 * Draws the resonance assembler's GUI entirely from filled and outlined rectangles: 26 input
 * slots, one output slot, a progress bar, a status line, an energy readout and the player
 * inventory. All values come from the handler's structureValid, progress, maxProgress, energy and
 * capacity. method_2389 paints the shapes, method_2388 the text, and method_25394 adds item
 * tooltips and a structure hint over both. Labels are fixed Russian strings, not translation keys.
 */
package ru.jalneren.quantumrift.client;

import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

import ru.jalneren.quantumrift.screen.ResonanceAssemblerScreenHandler;

@Environment(EnvType.CLIENT)
public final class ResonanceAssemblerScreen
		extends class_465<ResonanceAssemblerScreenHandler> {
	public ResonanceAssemblerScreen(
			ResonanceAssemblerScreenHandler handler,
			class_1661 inventory,
			class_2561 title
	) {
		super(handler, inventory, title);
		// 220 by 207; the 117 in field_25270 is also the y at which method_2388 draws field_29347.
		this.field_2792 = 220;
		this.field_2779 = 207;
		this.field_25270 = 117;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		super.method_25394(context, mouseX, mouseY, delta);
		method_2380(context, mouseX, mouseY);

		// The three-line structure hint appears only while the structure is invalid and the cursor
		// is over the status row (y 103..115 relative), where the status text sits at y 105.
		if (!field_2797.structureValid()
				&& mouseX >= field_2776 + 8
				&& mouseX < field_2776 + 212
				&& mouseY >= field_2800 + 103
				&& mouseY < field_2800 + 115) {
			context.method_51434(field_22793, List.of(
					class_2561.method_43470("4 инжектора на расстоянии 2 блоков."),
					class_2561.method_43470("Промежутки до них и 2 блока сверху — воздух."),
					class_2561.method_43470("Энергия подводится снизу.")
			), mouseX, mouseY);
		}
	}

	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		int left = field_2776;
		int top = field_2800;
		context.method_25294(left, top, left + field_2792, top + field_2779, 0xFA161D26);
		context.method_49601(left, top, field_2792, field_2779, 0xFF506070);

		drawPanel(context, left + 5, top + 25, 168, 65);
		drawPanel(context, left + 177, top + 25, 38, 65);
		// Slot index 26 (row 2, column 8) is skipped, leaving 26 input boxes beside the single
		// output box drawn in the output style.
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				int slot = row * 9 + column;
				if (slot >= 26) {
					continue;
				}
				drawSlot(context, left + 8 + column * 18, top + 34 + row * 18, false);
			}
		}
		drawSlot(context, left + 185, top + 49, true);

		// Bar width scales progress onto 204 pixels: 50 of 200 ticks gives round(51.0) = 51.
		int progress = Math.round(204f * field_2797.progress() / field_2797.maxProgress());
		context.method_25294(left + 8, top + 94, left + 212, top + 101, 0xFF0A1017);
		context.method_25294(left + 8, top + 94, left + 8 + progress, top + 101, 0xFF43DCF4);
		context.method_49601(left + 7, top + 93, 206, 9, 0xFF506070);

		// Three inventory rows from y 128, then the hotbar row at y 184.
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				drawSlot(context, left + 8 + column * 18, top + 128 + row * 18, false);
			}
		}
		for (int column = 0; column < 9; column++) {
			drawSlot(context, left + 8 + column * 18, top + 184, false);
		}
	}

	@Override
	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		context.method_51439(field_22793, field_22785, 8, 8, 0xFFEAF7FF, false);
		context.method_51439(field_22793, class_2561.method_43470("Входы"), 8, 26, 0xFF9DB2C5, false);
		String output = "Выход";
		// Centred on x 196 by subtracting half the text width.
		context.method_51439(field_22793, class_2561.method_43470(output),
				196 - field_22793.method_1727(output) / 2, 26, 0xFF9DB2C5, false);

		String status = field_2797.structureValid()
				? field_2797.progress() > 0 ? "Инжекторы: СИНТЕЗ" : "Инжекторы: ГОТОВЫ"
				: "Проверьте установку";
		context.method_51439(field_22793, class_2561.method_43470(status), 8, 105,
				field_2797.structureValid() ? 0xFF55EE8A : 0xFFFF6B6B, false);
		if (field_2797.progress() > 0) {
			// Remaining ticks divided by 20: max 200 with progress 50 gives 7.5, shown as "7.5 с";
			// Locale.ROOT keeps the decimal point regardless of user locale.
			float seconds = (field_2797.maxProgress() - field_2797.progress()) / 20f;
			String remaining = String.format(Locale.ROOT, "%.1f с", seconds);
			context.method_51439(field_22793, class_2561.method_43470(remaining),
					212 - field_22793.method_1727(remaining), 105, 0xFFFFD66B, false);
		}

		// Right-aligned to x 212 by subtracting the text width, like the countdown above.
		String energy = compact(field_2797.energy()) + " / " + compact(field_2797.capacity()) + " E";
		context.method_51439(field_22793, class_2561.method_43470(energy),
				212 - field_22793.method_1727(energy), 115, 0xFF58DCF5, false);
		context.method_51439(field_22793, field_29347, 8, field_25270, 0xFF9DB2C5, false);
	}

	private static void drawPanel(class_332 context, int x, int y, int width, int height) {
		context.method_25294(x, y, x + width, y + height, 0xFF10161E);
		context.method_49601(x, y, width, height, 0xFF334252);
	}

	private static void drawSlot(class_332 context, int x, int y, boolean output) {
		context.method_25294(x - 1, y - 1, x + 17, y + 17, output ? 0xFF132630 : 0xFF0C1219);
		context.method_49601(x - 1, y - 1, 18, 18, output ? 0xFF55DDF5 : 0xFF435160);
	}

	/**
	 * Picks the largest suffix whose threshold is reached and prints one decimal, so 12_345
	 * becomes "12.3K" and values under 1000 print as plain integers.
	 */
	private static String compact(long value) {
		if (value >= 1_000_000_000L) return String.format(Locale.ROOT, "%.1fG", value / 1_000_000_000D);
		if (value >= 1_000_000L) return String.format(Locale.ROOT, "%.1fM", value / 1_000_000D);
		if (value >= 1_000L) return String.format(Locale.ROOT, "%.1fK", value / 1_000D);
		return Long.toString(value);
	}
}
