/*
 * Settings screen that writes each widget change into the in-memory Config values at once, but
 * saves to disk only when the screen closes. init stacks one widget per setting in a centred
 * column, 24 px apart from y=36. Each widget's callback calls the matching set method. render
 * draws the real HUD panel every frame through RecipeTrackerHud.renderPanelAt with a fixed sample
 * recipe, so the preview follows the current anchor, offset and scale. The Done button and closing
 * the screen both go through onDone, which saves and then returns to the parent screen.
 */
package com.daltara.client;

import com.daltara.Config;
import com.daltara.tracking.IngredientNeed;
import com.daltara.tracking.IngredientProgress;
import com.daltara.tracking.TrackedRecipe;

import java.util.List;
import java.util.function.IntConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Editable settings screen with a live HUD preview using the same renderer as in-game.
 */
public class DaltaRaConfigScreen extends Screen {
	/**
	 * Sample recipe for the preview; its progress is computed against an empty inventory in
	 * render.
	 */
	private static final TrackedRecipe PREVIEW_RECIPE = new TrackedRecipe(
			"Oak Planks",
			List.of(
					new IngredientNeed(new ItemStack(Items.OAK_PLANKS), 6),
					new IngredientNeed(new ItemStack(Items.STICK), 2)
			)
	);

	/**
	 * Restored on close; when the screen was opened in-game with no screen showing this is null,
	 * and setScreen(null) returns to gameplay.
	 */
	private final Screen parent;

	public DaltaRaConfigScreen(Screen parent) {
		super(Component.translatable("daltara.configuration.screen.title"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		// Widgets are centred on this column; y advances by rowHeight for each new row.
		int centerX = width / 2;
		int y = 36;
		int rowHeight = 24;
		int buttonWidth = 210;
		int sliderWidth = 210;

		addRenderableWidget(CycleButton.onOffBuilder(Config.HUD_ENABLED.get())
				.displayOnlyValue()
				.create(centerX - buttonWidth / 2, y, buttonWidth, 20,
						Component.translatable("daltara.configuration.hudEnabled"),
						(button, value) -> Config.HUD_ENABLED.set(value)));

		y += rowHeight;
		addRenderableWidget(CycleButton.builder(HudAnchor::displayName)
				.withValues(HudAnchor.values())
				.withInitialValue(Config.HUD_ANCHOR.get())
				.displayOnlyValue()
				.create(centerX - buttonWidth / 2, y, buttonWidth, 20,
						Component.translatable("daltara.configuration.hudAnchor"),
						(button, value) -> Config.HUD_ANCHOR.set(value)));

		y += rowHeight;
		// The slider spans 0..200, a narrower range than the spec's 0..500.
		addRenderableWidget(createIntSlider(centerX - sliderWidth / 2, y, sliderWidth,
				Component.translatable("daltara.configuration.hudOffsetX"),
				Config.HUD_OFFSET_X.get(), 0, 200, Config.HUD_OFFSET_X::set));

		y += rowHeight;
		addRenderableWidget(createIntSlider(centerX - sliderWidth / 2, y, sliderWidth,
				Component.translatable("daltara.configuration.hudOffsetY"),
				Config.HUD_OFFSET_Y.get(), 0, 200, Config.HUD_OFFSET_Y::set));

		y += rowHeight;
		addRenderableWidget(createScaleSlider(centerX - sliderWidth / 2, y, sliderWidth));

		y += rowHeight;
		addRenderableWidget(CycleButton.onOffBuilder(Config.AUTO_HIDE_WHEN_COMPLETE.get())
				.displayOnlyValue()
				.create(centerX - buttonWidth / 2, y, buttonWidth, 20,
						Component.translatable("daltara.configuration.autoHideWhenComplete"),
						(button, value) -> Config.AUTO_HIDE_WHEN_COMPLETE.set(value)));

		y += rowHeight;
		addRenderableWidget(CycleButton.onOffBuilder(Config.INCLUDE_HOTBAR.get())
				.displayOnlyValue()
				.create(centerX - buttonWidth / 2, y, buttonWidth, 20,
						Component.translatable("daltara.configuration.includeHotbar"),
						(button, value) -> Config.INCLUDE_HOTBAR.set(value)));

		y += rowHeight;
		addRenderableWidget(CycleButton.onOffBuilder(Config.INCLUDE_OFFHAND.get())
				.displayOnlyValue()
				.create(centerX - buttonWidth / 2, y, buttonWidth, 20,
						Component.translatable("daltara.configuration.includeOffhand"),
						(button, value) -> Config.INCLUDE_OFFHAND.set(value)));

		addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onDone())
				.bounds(centerX - 100, height - 28, 200, 20)
				.build());
	}

	/**
	 * Maps the integer range onto the slider's 0..1 position and back. For example, current 8 with
	 * min 0 and max 200 gives position 0.04, and 0 + round(0.04 * 200) = 8. The max == min guard
	 * avoids dividing by zero.
	 */
	private AbstractSliderButton createIntSlider(int x, int y, int width, Component label, int current, int min, int max, IntConsumer onChange) {
		double initial = max == min ? 0.0 : (double) (current - min) / (max - min);
		return new AbstractSliderButton(x, y, width, 20, Component.empty(), initial) {
			{
				// The superclass is given an empty message, so the label is filled in once here
				// with the initial value.
				updateMessage();
			}

			@Override
			protected void updateMessage() {
				int value = min + Math.round((float) (this.value * (max - min)));
				setMessage(label.copy().append(": " + value));
			}

			@Override
			protected void applyValue() {
				// Runs as the slider moves, so the config value, and with it the live preview,
				// updates before anything is saved.
				int value = min + Math.round((float) (this.value * (max - min)));
				onChange.accept(value);
			}
		};
	}

	private AbstractSliderButton createScaleSlider(int x, int y, int width) {
		double current = Config.HUD_SCALE.get();
		double min = 0.5;
		double max = 1.5;
		// For example, the default 0.85 gives (0.85 - 0.5) / 1.0 = 0.35; the clamp below keeps the
		// position within the 0..1 the slider expects.
		double initial = (current - min) / (max - min);
		Component label = Component.translatable("daltara.configuration.hudScale");
		return new AbstractSliderButton(x, y, width, 20, Component.empty(), Mth.clamp(initial, 0.0, 1.0)) {
			{
				updateMessage();
			}

			@Override
			protected void updateMessage() {
				double scale = min + this.value * (max - min);
				setMessage(label.copy().append(String.format(": %.2f", scale)));
			}

			@Override
			protected void applyValue() {
				// The value is not rounded, so it can hold values like 0.8734 even though the
				// label shows two decimals.
				Config.HUD_SCALE.set(min + this.value * (max - min));
			}
		};
	}

	private void onDone() {
		// Saving happens before the screen switch, so every in-memory change made on this screen
		// reaches disk.
		ConfigSaver.saveClientConfig();
		Minecraft.getInstance().setScreen(parent);
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Widgets are drawn first; the title, hint and preview panel are drawn after them, on top.
		super.render(graphics, mouseX, mouseY, partialTick);

		graphics.drawCenteredString(font, title, width / 2, 12, 0xFFFFFF);
		graphics.drawCenteredString(font, Component.translatable("daltara.configuration.screen.preview_hint"), width / 2, height - 44, 0xAAAAAA);

		// A fresh empty inventory each frame, so the sample counts never change while the layout
		// settings do.
		List<IngredientProgress> previewProgress = PREVIEW_RECIPE.progressFor(new ItemStack[0]);
		// Uses the same size and position calculation as the in-game HUD, so the preview sits
		// exactly where the HUD would.
		RecipeTrackerHud.renderPanelAt(graphics, Minecraft.getInstance(), PREVIEW_RECIPE, previewProgress);
	}

	@Override
	public void onClose() {
		// Escape triggers onClose, so closing this way also saves rather than discarding the
		// edits.
		onDone();
	}
}
