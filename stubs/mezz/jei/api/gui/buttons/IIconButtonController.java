// Stands in for JEI's IIconButtonController: what a recipe's icon button does and shows.
package mezz.jei.api.gui.buttons;

import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.inputs.IJeiUserInput;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.Rect2i;

public interface IIconButtonController {
	boolean onPress(IJeiUserInput input);

	void getTooltips(ITooltipBuilder tooltip);

	void initState(IButtonState state);

	void updateState(IButtonState state);

	void drawExtras(GuiGraphics guiGraphics, Rect2i buttonArea, int mouseX, int mouseY, float partialTicks);
}
