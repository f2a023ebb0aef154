// Stands in for Minecraft's ItemStack: an item and a count; the stand-in has no data components.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

	private final Item item;
	private int count;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() {
		return item;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isEmpty() {
		return item == Items.AIR || count <= 0;
	}

	public ItemStack copy() {
		// Copying an empty stack gives a new stack here, while Minecraft returns EMPTY itself.
		return new ItemStack(item, count);
	}

	public int getMaxStackSize() {
		return item.maxStackSize;
	}

	public Component getHoverName() {
		return Component.literal(item.name);
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.item == b.item;
	}

	@Override
	public String toString() {
		return count + " " + item.name;
	}
}
