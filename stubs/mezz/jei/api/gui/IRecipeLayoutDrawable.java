// Stands in for JEI's IRecipeLayoutDrawable: a shown recipe, only its slots.
package mezz.jei.api.gui;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;

public interface IRecipeLayoutDrawable<R> {
	IRecipeSlotsView getRecipeSlotsView();
}
