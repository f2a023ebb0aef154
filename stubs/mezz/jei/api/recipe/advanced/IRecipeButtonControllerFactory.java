// Stands in for JEI's IRecipeButtonControllerFactory: makes the button controller of one recipe layout.
package mezz.jei.api.recipe.advanced;

import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.buttons.IIconButtonController;

import org.jetbrains.annotations.Nullable;

public interface IRecipeButtonControllerFactory {
	@Nullable
	IIconButtonController createButtonController(IRecipeLayoutDrawable<?> recipeLayout);
}
