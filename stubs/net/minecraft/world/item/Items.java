// Stands in for Minecraft's item registry: only the items the mod, the example and the tests use.
package net.minecraft.world.item;

public class Items {
	public static final Item AIR = new Item("Air", 64);
	public static final Item OAK_PLANKS = new Item("Oak Planks", 64);
	public static final Item STICK = new Item("Stick", 64);
	public static final Item CRAFTING_TABLE = new Item("Crafting Table", 64);
	public static final Item MAP = new Item("Empty Map", 64);
	public static final Item FILLED_MAP = new Item("Map", 64);
}
