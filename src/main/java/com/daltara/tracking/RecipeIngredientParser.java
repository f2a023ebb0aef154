/*
 * Turns a JEI recipe layout into a TrackedRecipe by walking its input slots in order, summing
 * stacks of the same item and components into IngredientNeeds, then naming the result after the
 * first output slot's first stack; it keeps no state between calls.
 */
package com.daltara.tracking;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.world.item.ItemStack;

public final class RecipeIngredientParser {
    private RecipeIngredientParser() {
    }

    /**
     * Each input slot counts with its first stack. Slots of the same item merge into one need in
     * the order first seen, so two layouts of one recipe parse alike. The title is the output's
     * name.
     */
    public static TrackedRecipe fromLayout(IRecipeLayoutDrawable<?> layout) {
        IRecipeSlotsView slots = layout.getRecipeSlotsView();
        List<IngredientNeed> needs = new ArrayList<>();
        for (IRecipeSlotView slot : slots.getSlotViews(RecipeIngredientRole.INPUT)) {
            // A slot showing no stacks is skipped, and a slot that cycles through alternatives
            // only ever contributes its first one, so an input-free layout gives an empty need
            // list.
            Optional<ItemStack> first = slot.getItemStacks().findFirst();
            if (first.isEmpty()) {
                continue;
            }
            ItemStack stack = first.get();
            // Example: inputs Stick, Plank, Stick x2, Plank find the Stick at index 0 on the third
            // slot, giving Stick 3 then Plank 2, in first-seen order.
            int index = indexOf(needs, stack);
            if (index < 0) {
                needs.add(new IngredientNeed(stack, stack.getCount()));
            } else {
                IngredientNeed need = needs.get(index);
                // The need is replaced, keeping the first stack as template, so that stack's
                // components decide every later match for this item.
                needs.set(index, new IngredientNeed(need.template(), need.required() + stack.getCount()));
            }
        }

        List<IRecipeSlotView> outputs = slots.getSlotViews(RecipeIngredientRole.OUTPUT);
        // No output slot, or one with no stacks, gives an empty title rather than an exception.
        String title = outputs.isEmpty() ? "" : outputs.get(0).getItemStacks().findFirst()
                .map(stack -> stack.getHoverName().getString())
                .orElse("");
        return new TrackedRecipe(title, needs);
    }

    /**
     * Returns the first same-item, same-components need or -1; since each item is added once, at
     * most one can match.
     */
    private static int indexOf(List<IngredientNeed> needs, ItemStack stack) {
        for (int i = 0; i < needs.size(); i++) {
            if (ItemStack.isSameItemSameComponents(needs.get(i).template(), stack)) {
                return i;
            }
        }
        return -1;
    }
}
