// Stands in for JEI's IDrawable: something JEI can draw at a point.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphics;

public interface IDrawable {
	void draw(GuiGraphics guiGraphics, int x, int y);
}
