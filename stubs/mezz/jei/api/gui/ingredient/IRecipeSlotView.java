// Stands in for JEI's IRecipeSlotView: the item stacks one slot cycles through.
package mezz.jei.api.gui.ingredient;

import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotView {
	Stream<ItemStack> getItemStacks();
}
