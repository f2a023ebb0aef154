package com.daltara.tracking;

import net.minecraft.world.item.ItemStack;

/**
 * A single ingredient that the active recipe needs.
 *
 * <p>{@code template} is the canonical ItemStack we match inventory contents
 * against (count = 1). {@code required} is the total quantity needed across the
 * recipe.
 */
public record IngredientNeed(ItemStack template, int required) {
    /**
     * The stack is copied first so the caller's stack is never mutated, then the count is set to 1
     * so matching ignores stack size.
     */
    public IngredientNeed {
        template = template.copy();
        template.setCount(1);
    }

    /**
     * Returns an icon-display version of the ingredient with count capped at the
     * max stack size of the underlying item; the actual {@link #required()} value
     * is preserved separately.
     */
    public ItemStack displayStack() {
        ItemStack s = template.copy();
        // For example, needing 100 of an item that stacks to 64 displays 64, while required stays
        // 100.
        s.setCount(Math.min(required, s.getMaxStackSize()));
        return s;
    }
}
