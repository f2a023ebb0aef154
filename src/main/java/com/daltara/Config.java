/*
 * Builds the client config spec that the HUD and the settings screen read and write. Each field
 * defines one value on the shared builder as the class initialises, top to bottom. SPEC is built
 * last, so it holds every value declared above it. Range checks and defaults come from the spec
 * itself: offsets are 0..500 and scale is 0.5..1.5.
 */
package com.daltara;

import com.daltara.client.HudAnchor;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
	/**
	 * Each define call below appends one entry to this builder, in field order.
	 */
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

	/**
	 * The translation key is also the label key used for the matching widget on
	 * DaltaRaConfigScreen.
	 */
	public static final ModConfigSpec.BooleanValue HUD_ENABLED = BUILDER
			.comment("Show the ingredient tracking HUD in-game.")
			.translation("daltara.configuration.hudEnabled")
			.define("hudEnabled", true);

	public static final ModConfigSpec.EnumValue<HudAnchor> HUD_ANCHOR = BUILDER
			.comment("Screen corner used as the HUD anchor point.", "CENTER = middle of screen, TOP_RIGHT = upper-right corner, etc.")
			.translation("daltara.configuration.hudAnchor")
			.defineEnum("hudAnchor", HudAnchor.TOP_LEFT);

	/**
	 * The spec accepts 0..500, but the settings screen slider only covers 0..200.
	 */
	public static final ModConfigSpec.IntValue HUD_OFFSET_X = BUILDER
			.comment("Distance in pixels from the left/right screen edge (or horizontal shift when centered).")
			.translation("daltara.configuration.hudOffsetX")
			.defineInRange("hudOffsetX", 8, 0, 500);

	public static final ModConfigSpec.IntValue HUD_OFFSET_Y = BUILDER
			.comment("Distance in pixels from the top/bottom screen edge (or vertical shift when centered).")
			.translation("daltara.configuration.hudOffsetY")
			.defineInRange("hudOffsetY", 8, 0, 500);

	/**
	 * These bounds match the min and max hardcoded in the settings screen's scale slider.
	 */
	public static final ModConfigSpec.DoubleValue HUD_SCALE = BUILDER
			.comment("HUD size multiplier. 1.0 = default compact size, lower = smaller.")
			.translation("daltara.configuration.hudScale")
			.defineInRange("hudScale", 0.85, 0.5, 1.5);

	public static final ModConfigSpec.BooleanValue AUTO_HIDE_WHEN_COMPLETE = BUILDER
			.comment("Hide the HUD automatically when you have all required ingredients.")
			.translation("daltara.configuration.autoHideWhenComplete")
			.define("autoHideWhenComplete", true);

	/**
	 * Read again on every HUD frame, so a change applies on the next render.
	 */
	public static final ModConfigSpec.BooleanValue INCLUDE_HOTBAR = BUILDER
			.comment("Count items in the hotbar when checking inventory.")
			.translation("daltara.configuration.includeHotbar")
			.define("includeHotbar", true);

	public static final ModConfigSpec.BooleanValue INCLUDE_OFFHAND = BUILDER
			.comment("Count items in the offhand when checking inventory.")
			.translation("daltara.configuration.includeOffhand")
			.define("includeOffhand", true);

	/**
	 * This must stay the last static field: static initialisers run in textual order, so a value
	 * defined after build() would be missing from the built spec.
	 */
	public static final ModConfigSpec SPEC = BUILDER.build();
}
