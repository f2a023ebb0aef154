// Stands in for Minecraft's options: only the hidden-GUI flag (F1).
package net.minecraft.client;

public class Options {
	public boolean hideGui;
}
