// Stands in for JEI's IButtonState: the state JEI draws a recipe button with.
package mezz.jei.api.gui.buttons;

import mezz.jei.api.gui.drawable.IDrawable;

public interface IButtonState {
	void setVisible(boolean visible);

	void setActive(boolean active);

	void setIcon(IDrawable icon);

	void setForcePressed(boolean forcePressed);
}
