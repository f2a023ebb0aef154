// Stands in for JEI's IAdvancedRegistration: takes recipe button factories and hands out JEI's helpers.
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.advanced.IRecipeButtonControllerFactory;

public interface IAdvancedRegistration {
	void addRecipeButtonFactory(IRecipeButtonControllerFactory factory);

	IJeiHelpers getJeiHelpers();
}
