// Stands in for NeoForge's IConfigScreenFactory: how the mods list opens a mod's settings screen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public interface IConfigScreenFactory {
	Screen createScreen(ModContainer container, Screen modListScreen);
}
