// Stands in for the player's inventory: 41 slots (0-8 hotbar, 9-35 main, 36-39 armour, 40 offhand).
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public static final int INVENTORY_SIZE = 36;
	public static final int SLOT_OFFHAND = 40;

	private final ItemStack[] slots = new ItemStack[41];

	public Inventory() {
		Arrays.fill(slots, ItemStack.EMPTY);
	}

	public static int getSelectionSize() {
		return 9;
	}

	public ItemStack getItem(int slot) {
		// A slot above 40 throws here, while Minecraft's inventory returns ItemStack.EMPTY.
		return slots[slot];
	}

	public void setItem(int slot, ItemStack stack) {
		slots[slot] = stack;
	}
}
