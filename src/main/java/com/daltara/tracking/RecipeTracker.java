package com.daltara.tracking;

/**
 * Holds the one recipe tracked in this session. Nothing tracked is the empty recipe, never null.
 */
public final class RecipeTracker {
    private static TrackedRecipe active = TrackedRecipe.empty();

    private RecipeTracker() {
    }

    public static TrackedRecipe getActive() {
        return active;
    }

    public static void setActive(TrackedRecipe recipe) {
        active = recipe;
    }

    public static void clear() {
        active = TrackedRecipe.empty();
    }

    public static boolean isTracking(TrackedRecipe recipe) {
        return active.matches(recipe);
    }
}
