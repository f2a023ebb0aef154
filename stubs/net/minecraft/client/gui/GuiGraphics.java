// Stands in for Minecraft's GuiGraphics: draws nothing, and keeps one readable line per draw call for the host to print.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	private final List<String> lines = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public List<String> lines() {
		return lines;
	}

	public PoseStack pose() {
		return pose;
	}

	public void fill(int x1, int y1, int x2, int y2, int colour) {
		lines.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, colour));
	}

	/**
	 * Font and dropShadow are ignored and nothing is drawn here, unlike Minecraft, which renders
	 * the text in that font with an optional shadow.
	 */
	public void drawString(Font font, Component text, int x, int y, int colour, boolean dropShadow) {
		lines.add(String.format("text \"%s\" at %d,%d #%08X", text.getString(), x, y, colour));
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int colour) {
		lines.add(String.format("centred text \"%s\" at %d,%d #%08X", text.getString(), x, y, colour));
	}

	public void renderItem(ItemStack stack, int x, int y) {
		lines.add(String.format("item %s at %d,%d", stack, x, y));
	}

	public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
		lines.add(String.format("item count %d at %d,%d", stack.getCount(), x, y));
	}
}
