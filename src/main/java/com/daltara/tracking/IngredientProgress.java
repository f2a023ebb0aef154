/*
 * Pairs a need with the inventory count found, to judge completion and shortfall.
 */
package com.daltara.tracking;

public record IngredientProgress(IngredientNeed need, int available) {
    public boolean isComplete() {
        return available >= need.required();
    }

    public int missing() {
        // Clamped at zero: 5 held against 3 required gives 0, not -2.
        return Math.max(0, need.required() - available);
    }

    public String statusText() {
        if (isComplete()) {
            return "✓";
        }
        return available + "/" + need.required();
    }
}
