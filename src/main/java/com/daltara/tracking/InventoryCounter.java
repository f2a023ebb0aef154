package com.daltara.tracking;

import net.minecraft.world.item.ItemStack;

public final class InventoryCounter {
    private InventoryCounter() {
    }

    /**
     * Sums the counts of the non-empty stacks of the template's item and components.
     */
    public static int countMatching(ItemStack[] stacks, ItemStack template) {
        int total = 0;
        for (ItemStack stack : stacks) {
            if (!stack.isEmpty() && ItemStack.isSameItemSameComponents(stack, template)) {
                total += stack.getCount();
            }
        }
        return total;
    }
}
