package com.daltara.tracking;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Snapshot of a recipe's ingredient requirements at the time the player chose
 * to track it.
 *
 * <p>{@code title} identifies the recipe; {@code ingredients} is the list of
 * what's needed.
 *
 * <p>{@link #matches(TrackedRecipe)} compares by content, so two
 * {@code TrackedRecipe}s built from different JEI layouts of the same logical
 * recipe match.
 */
public record TrackedRecipe(String title, List<IngredientNeed> ingredients) {
    /**
     * This placeholder has no ingredients, so isEmpty is true and it never matches anything, not
     * even itself.
     */
    public static TrackedRecipe empty() {
        return new TrackedRecipe("", List.of());
    }

    public boolean isEmpty() {
        return ingredients.isEmpty();
    }

    /**
     * Strictly compares the structural content of two recipes: same title and
     * the same ingredient templates with the same required counts, in order.
     * Empty recipes never match.
     */
    public boolean matches(TrackedRecipe other) {
        // Empty recipes never match, not even each other, so "nothing tracked" can never count as
        // tracking a recipe.
        if (isEmpty() || other.isEmpty()) {
            return false;
        }
        if (!title.equals(other.title) || ingredients.size() != other.ingredients.size()) {
            return false;
        }
        // Order matters here: the same ingredients listed in a different order do not match.
        for (int i = 0; i < ingredients.size(); i++) {
            IngredientNeed a = ingredients.get(i);
            IngredientNeed b = other.ingredients.get(i);
            if (a.required() != b.required()) {
                return false;
            }
            // Templates always have count 1, so only the item and its components are compared
            // here; quantity was checked just above.
            if (!ItemStack.isSameItemSameComponents(a.template(), b.template())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result keeps ingredient order, with one entry per need.
     */
    public List<IngredientProgress> progressFor(ItemStack[] inventoryStacks) {
        List<IngredientProgress> result = new ArrayList<>(ingredients.size());
        for (IngredientNeed need : ingredients) {
            int available = InventoryCounter.countMatching(inventoryStacks, need.template());
            result.add(new IngredientProgress(need, available));
        }
        return result;
    }

    public boolean isComplete(ItemStack[] inventoryStacks) {
        // A recipe with no ingredients counts as complete, because allMatch on an empty stream is
        // true.
        return progressFor(inventoryStacks).stream().allMatch(IngredientProgress::isComplete);
    }
}
