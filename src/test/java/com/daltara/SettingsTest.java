/*
 * Checks the settings path: values written by ConfigSaver are read back when DaltaRa is built
 * again, the client supplies a config screen and registers three key mappings, the screen draws
 * slider labels and a sample-recipe preview, and mouse clicks change the live Config while Done
 * writes the file. Tests act on the static Config and the shared Minecraft singleton, so each sets
 * the values it asserts on.
 */
package com.daltara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltara.client.ConfigSaver;
import com.daltara.client.DaltaRaClient;
import com.daltara.client.DaltaRaConfigScreen;
import com.daltara.client.HudAnchor;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.junit.jupiter.api.Test;

class SettingsTest {
	private final Minecraft minecraft = Minecraft.getInstance();

	/**
	 * setScreen calls init with the 320x240 window, so widgets are laid out before any click or
	 * render.
	 */
	private Screen open() {
		Screen screen = TestHost.settingsScreen(null);
		minecraft.setScreen(screen);
		return screen;
	}

	@Test
	void savedSettingsComeBackWhenTheModLoadsAgain() throws IOException {
		// The values are saved, then changed in memory, so only reading the file on the new
		// DaltaRa can restore 42 and CENTER.
		Files.deleteIfExists(TestHost.CONFIG_FILE);
		Config.HUD_OFFSET_X.set(42);
		Config.HUD_ANCHOR.set(HudAnchor.CENTER);
		ConfigSaver.saveClientConfig();
		Config.HUD_OFFSET_X.set(0);
		Config.HUD_ANCHOR.set(HudAnchor.TOP_LEFT);
		new DaltaRa(new ModContainer(DaltaRa.MODID));
		assertEquals(42, Config.HUD_OFFSET_X.get());
		assertEquals(HudAnchor.CENTER, Config.HUD_ANCHOR.get());
	}

	@Test
	void clientStartOffersTheSettingsScreenAndRegistersTheThreeKeys() {
		Screen parent = new Screen(Component.literal("Mods")) {
		};
		Screen screen = TestHost.settingsScreen(parent);
		assertInstanceOf(DaltaRaConfigScreen.class, screen);
		minecraft.setScreen(screen);
		// Closing returns to the parent screen the factory was given.
		screen.onClose();
		assertSame(parent, minecraft.screen);

		// Emptying the set first makes the equality show that this event alone adds exactly these
		// three mappings.
		KeyMapping.REGISTERED.clear();
		TestHost.MOD_BUS.post(new RegisterKeyMappingsEvent());
		assertEquals(Set.of(DaltaRaClient.TOGGLE_HUD, DaltaRaClient.CLEAR_TRACKING, DaltaRaClient.OPEN_SETTINGS), KeyMapping.REGISTERED);
	}

	@Test
	void openedScreenShowsEachSliderValueAndPreviewsTheSampleRecipe() {
		Config.HUD_OFFSET_X.set(8);
		Config.HUD_OFFSET_Y.set(30);
		Config.HUD_SCALE.set(0.85);
		GuiGraphics graphics = new GuiGraphics();
		open().render(graphics, 0, 0, 0);
		// The assertions look for each drawn label in quotes within these lines.
		String screen = String.join("\n", graphics.lines());
		assertTrue(screen.contains("\"Offset X: 8\"") && screen.contains("\"Offset Y: 30\"") && screen.contains("\"HUD Scale: 0.85\""), screen);
		// The preview shows a sample recipe of 6 Oak Planks and 2 Sticks, each at 0 held.
		assertTrue(screen.contains("\"Oak Planks\"") && screen.contains("\"0/6\"") && screen.contains("\"Stick\"") && screen.contains("\"0/2\""), screen);
	}

	@Test
	void clicksEditTheLiveConfigAndDoneWritesTheFile() throws IOException {
		Config.HUD_ENABLED.set(true);
		Config.HUD_OFFSET_X.set(8);
		Screen screen = open();
		// HUD Enabled is the first row; Offset X is the third, 210 wide from x 55, over 0..200.
		screen.mouseClicked(160, 40, 0);
		// A click a quarter of the way along maps to 0.25 * 200 = 50, the value asserted below.
		screen.mouseClicked(55 + 210 * 0.25, 88, 0);
		assertFalse(Config.HUD_ENABLED.get());
		assertEquals(50, Config.HUD_OFFSET_X.get());

		// Deleting here means only the Done click can have written the file read below.
		Files.deleteIfExists(TestHost.CONFIG_FILE);
		// Done spans y 212 to 232; the last row above it ends at 224.
		screen.mouseClicked(160, 228, 0);
		String file = Files.readString(TestHost.CONFIG_FILE);
		// The file holds the clicked values, not the ones the screen opened with, so Done saves
		// the live Config.
		assertTrue(file.contains("hudEnabled = false") && file.contains("hudOffsetX = 50"), file);
	}
}
