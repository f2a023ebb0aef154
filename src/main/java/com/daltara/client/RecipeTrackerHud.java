/*
 * Client HUD that shows the active tracked recipe and per-ingredient counts. Each tick,
 * onClientTick drains the queued key presses to toggle visibility, clear tracking or open
 * settings. onRenderHud runs after the GUI is drawn: it checks the config, the visibility flag,
 * the player and the active recipe, builds the counted inventory and draws the panel. Panel size
 * comes from HUD_SCALE and HudLayout places it; renderPanelContent draws it, and the settings
 * screen reaches the same drawing through renderPanelAt.
 */
package com.daltara.client;

import com.daltara.Config;
import com.daltara.DaltaRa;
import com.daltara.tracking.IngredientProgress;
import com.daltara.tracking.RecipeTracker;
import com.daltara.tracking.TrackedRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = DaltaRa.MODID, value = Dist.CLIENT)
public class RecipeTrackerHud {
	/**
	 * Sizes at scale 1.0; they are multiplied by HUD_SCALE, rounded, and held above a per-size
	 * floor.
	 */
	private static final int BASE_ICON_SIZE = 12;
	private static final int BASE_PADDING = 4;
	private static final int BASE_LINE_HEIGHT = 9;
	private static final int BASE_PANEL_WIDTH = 128;
	private static final int BASE_ROW_GAP = 1;
	/**
	 * Held only in memory, so it starts true each session; the toggle key and onTrackingStarted
	 * share it.
	 */
	private static boolean hudVisible = true;

	/**
	 * Forces the panel visible again even if it was hidden with the toggle key.
	 */
	public static void onTrackingStarted() {
		hudVisible = true;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft minecraft = Minecraft.getInstance();
		// Returns before reading any keys when no player exists.
		if (minecraft.player == null) {
			return;
		}

		// The loop consumes every press queued this tick, so two presses in one tick toggle twice
		// and leave the state unchanged.
		while (DaltaRaClient.TOGGLE_HUD.consumeClick()) {
			hudVisible = !hudVisible;
		}

		while (DaltaRaClient.CLEAR_TRACKING.consumeClick()) {
			RecipeTracker.clear();
		}

		while (DaltaRaClient.OPEN_SETTINGS.consumeClick()) {
			// The current screen becomes the parent, so closing settings returns to it.
			minecraft.setScreen(new DaltaRaConfigScreen(minecraft.screen));
		}
	}

	@SubscribeEvent
	public static void onRenderHud(RenderGuiEvent.Post event) {
		// The cheap flag checks come first, so most frames return early when the HUD is off.
		if (!Config.HUD_ENABLED.get() || !hudVisible) {
			return;
		}

		Minecraft minecraft = Minecraft.getInstance();
		// hideGui is set when the player hides the interface, and the panel hides with it.
		if (minecraft.player == null || minecraft.options.hideGui) {
			return;
		}

		TrackedRecipe tracked = RecipeTracker.getActive();
		if (tracked.isEmpty()) {
			return;
		}

		ItemStack[] stacks = filteredInventory(minecraft);
		// Completeness is checked against the same filtered stacks that are used for the progress
		// rows below.
		if (Config.AUTO_HIDE_WHEN_COMPLETE.get() && tracked.isComplete(stacks)) {
			return;
		}

		List<IngredientProgress> progress = tracked.progressFor(stacks);
		renderPanel(event.getGuiGraphics(), minecraft, tracked, progress);
	}

	/**
	 * Collects the stacks counted toward progress. Of the extra slots after the main ones, only
	 * SLOT_OFFHAND is counted: the armour slots before it are worn, not carried. The first
	 * getSelectionSize() main slots are the hotbar.
	 */
	private static ItemStack[] filteredInventory(Minecraft minecraft) {
		Inventory inventory = minecraft.player.getInventory();
		List<ItemStack> stacks = new ArrayList<>();

		// When included, the offhand stack is always at index 0 of the returned array.
		if (Config.INCLUDE_OFFHAND.get()) {
			stacks.add(inventory.getItem(Inventory.SLOT_OFFHAND));
		}

		for (int slot = 0; slot < Inventory.INVENTORY_SIZE; slot++) {
			// Slots 0 to getSelectionSize()-1 are skipped when the hotbar is excluded; the rest of
			// the main inventory is always counted.
			if (!Config.INCLUDE_HOTBAR.get() && slot < Inventory.getSelectionSize()) {
				continue;
			}
			stacks.add(inventory.getItem(slot));
		}

		return stacks.toArray(ItemStack[]::new);
	}

	private static void renderPanel(GuiGraphics graphics, Minecraft minecraft, TrackedRecipe tracked, List<IngredientProgress> progress) {
		// At scale 0.85: icon round(10.2) = 10, padding 3, line height 8, width 109, gap 1, row
		// height 11. At 0.5 the floors take over: icon 8, padding 2, line height 7, width 90.
		float scale = Config.HUD_SCALE.get().floatValue();
		int iconSize = Math.max(8, Math.round(BASE_ICON_SIZE * scale));
		int padding = Math.max(2, Math.round(BASE_PADDING * scale));
		int lineHeight = Math.max(7, Math.round(BASE_LINE_HEIGHT * scale));
		int panelWidth = Math.max(90, Math.round(BASE_PANEL_WIDTH * scale));
		int rowGap = Math.max(0, Math.round(BASE_ROW_GAP * scale));
		int rowHeight = iconSize + rowGap;

		// One header line plus one row per ingredient; two rows at scale 0.85 give 3 * 2 + 8 + 2 *
		// 11 = 36.
		int panelHeight = padding * 2 + lineHeight + progress.size() * rowHeight;
		int[] anchor = HudLayout.resolvePosition(minecraft, panelWidth, panelHeight);
		int x = anchor[0];
		int y = anchor[1];

		renderPanelContent(graphics, minecraft, tracked, progress, x, y, panelWidth, panelHeight, iconSize, padding, lineHeight, rowHeight);
	}

	/**
	 * Public entry used by the settings preview; it sizes and places the panel the same way as
	 * renderPanel.
	 */
	public static void renderPanelAt(GuiGraphics graphics, Minecraft minecraft, TrackedRecipe tracked, List<IngredientProgress> progress) {
		float scale = Config.HUD_SCALE.get().floatValue();
		int iconSize = Math.max(8, Math.round(BASE_ICON_SIZE * scale));
		int padding = Math.max(2, Math.round(BASE_PADDING * scale));
		int lineHeight = Math.max(7, Math.round(BASE_LINE_HEIGHT * scale));
		int panelWidth = Math.max(90, Math.round(BASE_PANEL_WIDTH * scale));
		int rowGap = Math.max(0, Math.round(BASE_ROW_GAP * scale));
		int rowHeight = iconSize + rowGap;

		int panelHeight = padding * 2 + lineHeight + progress.size() * rowHeight;
		int[] anchor = HudLayout.resolvePosition(minecraft, panelWidth, panelHeight);
		int x = anchor[0];
		int y = anchor[1];

		renderPanelContent(graphics, minecraft, tracked, progress, x, y, panelWidth, panelHeight, iconSize, padding, lineHeight, rowHeight);
	}

	private static void renderPanelContent(GuiGraphics graphics, Minecraft minecraft, TrackedRecipe tracked,
			List<IngredientProgress> progress, int x, int y, int panelWidth, int panelHeight,
			int iconSize, int padding, int lineHeight, int rowHeight) {
		// Draws a 1 px dark border, then a translucent body, then a lighter top line (colours are
		// ARGB).
		graphics.fill(x - 1, y - 1, x + panelWidth + 1, y + panelHeight + 1, 0xFF1A1A1A);
		graphics.fill(x, y, x + panelWidth, y + panelHeight, 0xE0101010);
		graphics.fill(x, y, x + panelWidth, y + 1, 0xFF404040);

		int textX = x + padding;
		int textY = y + padding;

		graphics.drawString(minecraft.font, Component.translatable("daltara.hud.title"), textX, textY, 0xFF55FFFF, false);

		String recipeTitle = tracked.title();
		// The recipe title starts after the width of "Tracking" plus 4 px; it is cut 4 px shorter
		// than the space so the ellipsis fits.
		int titleMaxWidth = panelWidth - padding * 2 - minecraft.font.width("Tracking") - 4;
		if (titleMaxWidth > 0 && minecraft.font.width(recipeTitle) > titleMaxWidth) {
			recipeTitle = minecraft.font.plainSubstrByWidth(recipeTitle, titleMaxWidth - 4) + "…";
		}

		graphics.drawString(minecraft.font, Component.literal(recipeTitle), textX + minecraft.font.width("Tracking") + 4, textY, 0xFFFFFFFF, false);

		// The first row starts one pixel below the header line.
		int rowY = textY + lineHeight + 1;
		int nameX = x + padding + iconSize + 3;
		int statusRight = x + panelWidth - padding;

		for (IngredientProgress entry : progress) {
			ItemStack icon = entry.need().displayStack();
			graphics.pose().pushPose();
			// Items render at 16 px, so the pose is scaled to iconSize; push and pop stop the
			// scale from affecting the text drawn after.
			float itemScale = iconSize / 16f;
			graphics.pose().translate(x + padding, rowY, 0.0F);
			graphics.pose().scale(itemScale, itemScale, 1f);
			graphics.renderItem(icon, 0, 0);
			graphics.renderItemDecorations(minecraft.font, icon, 0, 0);
			graphics.pose().popPose();

			int nameColor = entry.isComplete() ? 0xFF55FF55 : 0xFFFFFF55;
			String name = entry.need().template().getHoverName().getString();
			// The name's width budget leaves room for the status text plus a 4 px gap.
			int nameMaxWidth = statusRight - nameX - minecraft.font.width(entry.statusText()) - 4;
			if (nameMaxWidth > 0 && minecraft.font.width(name) > nameMaxWidth) {
				name = minecraft.font.plainSubstrByWidth(name, nameMaxWidth - 4) + "…";
			}

			graphics.drawString(minecraft.font, Component.literal(name), nameX, rowY + 2, nameColor, false);

			String status = entry.statusText();
			int statusColor = entry.isComplete() ? 0xFF55FF55 : 0xFFFFAA00;
			int statusWidth = minecraft.font.width(status);
			// The status is right-aligned to the inner padding edge by subtracting its width.
			graphics.drawString(minecraft.font, Component.literal(status), statusRight - statusWidth, rowY + 2, statusColor, false);

			rowY += rowHeight;
		}
	}
}
