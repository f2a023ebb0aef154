/*
 * Computes the top-left pixel of the HUD panel in GUI-scaled coordinates. The anchor picks a
 * screen edge or the centre, and the offsets push the panel inward from that edge. The result is
 * then clamped so the panel stays SCREEN_MARGIN pixels inside the window.
 */
package com.daltara.client;

import com.daltara.Config;

import net.minecraft.client.Minecraft;

/**
 * Resolves where the HUD panel should be drawn from anchor presets and offsets.
 */
public final class HudLayout {
	public static final int SCREEN_MARGIN = 6;

	private HudLayout() {
	}

	public static int[] resolvePosition(Minecraft minecraft, int panelWidth, int panelHeight) {
		int screenW = minecraft.getWindow().getGuiScaledWidth();
		int screenH = minecraft.getWindow().getGuiScaledHeight();

		HudAnchor anchor = Config.HUD_ANCHOR.get();
		int offsetX = Math.max(0, Config.HUD_OFFSET_X.get());
		int offsetY = Math.max(0, Config.HUD_OFFSET_Y.get());

		int x = switch (anchor) {
			case TOP_LEFT, BOTTOM_LEFT -> offsetX;
			// For example, screen width 427, panel width 109 and offset 8 give x = 310, so the
			// right edge lands 8 px from the screen edge.
			case TOP_RIGHT, BOTTOM_RIGHT -> screenW - panelWidth - offsetX;
			// For the centred anchor the offset is a shift added to the centred position; since
			// offsets are at least 0 it can only move the panel right or down.
			case CENTER -> screenW / 2 - panelWidth / 2 + Config.HUD_OFFSET_X.get();
		};

		int y = switch (anchor) {
			case TOP_LEFT, TOP_RIGHT -> offsetY;
			case BOTTOM_LEFT, BOTTOM_RIGHT -> screenH - panelHeight - offsetY;
			case CENTER -> screenH / 2 - panelHeight / 2 + Config.HUD_OFFSET_Y.get();
		};

		return clampToScreen(x, y, panelWidth, panelHeight, screenW, screenH);
	}

	public static int[] clampToScreen(int x, int y, int panelWidth, int panelHeight, int screenW, int screenH) {
		// The min is applied first and the max last, so when the panel is wider than the screen
		// the left margin wins and x becomes 6.
		x = Math.max(SCREEN_MARGIN, Math.min(x, screenW - panelWidth - SCREEN_MARGIN));
		y = Math.max(SCREEN_MARGIN, Math.min(y, screenH - panelHeight - SCREEN_MARGIN));
		return new int[]{x, y};
	}
}
