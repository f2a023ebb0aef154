/*
 * Drives the mod's client through TestHost: a player holding Oak Planks tracks a Stick recipe by
 * pressing the JEI button, then tests post tick and render events on the NeoForge bus and read the
 * text lines the HUD drew. It covers counting by inventory section, auto-hide on completion, the
 * three key bindings and the panel position per anchor. Config, the Minecraft singleton and
 * RecipeTracker are static and shared, so the setup sets the flags, scale, player and tracked
 * recipe again before every test.
 */
package com.daltara;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltara.client.DaltaRaClient;
import com.daltara.client.DaltaRaConfigScreen;
import com.daltara.client.HudAnchor;
import com.daltara.client.HudLayout;
import com.daltara.tracking.RecipeTracker;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
	/**
	 * The singleton is shared with every other test class, so its player, options and screen carry
	 * over between tests.
	 */
	private final Minecraft minecraft = Minecraft.getInstance();
	private Inventory inventory;

	/**
	 * Tracks Stick from 5 Oak Planks while the player holds 2 in the hotbar, 1 in the main
	 * inventory and 1 in the offhand.
	 */
	@BeforeEach
	void trackWithPlanksInEveryPart() {
		Config.HUD_ENABLED.set(true);
		Config.AUTO_HIDE_WHEN_COMPLETE.set(true);
		Config.INCLUDE_HOTBAR.set(true);
		Config.INCLUDE_OFFHAND.set(true);
		Config.HUD_SCALE.set(0.85);
		minecraft.options.hideGui = false;
		minecraft.player = new LocalPlayer();
		inventory = minecraft.player.getInventory();
		// Slots 0-8 are the hotbar, 9-35 the main inventory and 40 the offhand, giving 2 + 1 + 1 =
		// 4 planks held.
		inventory.setItem(0, new ItemStack(Items.OAK_PLANKS, 2));
		inventory.setItem(9, new ItemStack(Items.OAK_PLANKS, 1));
		inventory.setItem(40, new ItemStack(Items.OAK_PLANKS, 1));
		track();
	}

	private static void track() {
		ItemStack plank = new ItemStack(Items.OAK_PLANKS);
		// Five plank slots merge into one need of 5 with the Stick output as title; modifiers 0 is
		// a plain press, which tracks.
		TestHost.button(TestHost.layout(new ItemStack(Items.STICK), plank, plank, plank, plank, plank)).onPress(() -> 0);
	}

	private static void tick() {
		// KeyMapping.click only queues a press on the mapping; tests post this tick so the queued
		// press is consumed.
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	@Test
	void drawsTheTitleAndHaveOverNeedCountingHotbarAndOffhandOnlyWhenIncluded() {
		String hud = TestHost.renderHud();
		// All three sections give 4/5; without the hotbar 1 + 1 = 2, without the offhand 2 + 1 =
		// 3.
		assertTrue(hud.contains("\"Tracking\"") && hud.contains("\"Stick\"") && hud.contains("\"Oak Planks\"") && hud.contains("\"4/5\""), hud);
		Config.INCLUDE_HOTBAR.set(false);
		assertTrue(TestHost.renderHud().contains("\"2/5\""));
		Config.INCLUDE_HOTBAR.set(true);
		Config.INCLUDE_OFFHAND.set(false);
		assertTrue(TestHost.renderHud().contains("\"3/5\""));
	}

	@Test
	void completeRecipeHidesWithAutoHideAndShowsATickWithout() {
		// A fifth plank in the main inventory makes 5/5, so auto-hide empties the HUD and without
		// it the need shows a tick instead of a count.
		inventory.setItem(20, new ItemStack(Items.OAK_PLANKS, 1));
		assertEquals("", TestHost.renderHud());
		Config.AUTO_HIDE_WHEN_COMPLETE.set(false);
		assertTrue(TestHost.renderHud().contains("\"✓\""));
	}

	@Test
	void drawsNothingWhenDisabledHiddenOrNothingTracked() {
		// Each condition alone empties the HUD: the config switch, the game's hide-GUI option, and
		// an empty tracked recipe.
		Config.HUD_ENABLED.set(false);
		assertEquals("", TestHost.renderHud());
		Config.HUD_ENABLED.set(true);
		minecraft.options.hideGui = true;
		assertEquals("", TestHost.renderHud());
		minecraft.options.hideGui = false;
		RecipeTracker.clear();
		assertEquals("", TestHost.renderHud());
	}

	@Test
	void deleteKeyClearsTracking() {
		// 261 is GLFW's Delete key; no test rebinds the clear mapping, so this relies on its
		// default key.
		KeyMapping.click(261);
		tick();
		assertTrue(RecipeTracker.getActive().isEmpty());
	}

	@Test
	void toggleKeyHidesTheHudUntilTheNextTrack() {
		// Binding with setKey makes click(72) reach this mapping whatever its default is.
		DaltaRaClient.TOGGLE_HUD.setKey(72);
		KeyMapping.click(72);
		tick();
		assertEquals("", TestHost.renderHud());
		// Tracking again brings the HUD back, so the toggle's hidden state lasts only until the
		// next track.
		track();
		assertNotEquals("", TestHost.renderHud());
	}

	@Test
	void settingsKeyOpensTheScreenOverTheCurrentOneAndEscapeSavesAndReturns() throws IOException {
		Screen current = new Screen(Component.literal("Inventory")) {
		};
		minecraft.setScreen(current);
		DaltaRaClient.OPEN_SETTINGS.setKey(79);
		KeyMapping.click(79);
		tick();
		assertInstanceOf(DaltaRaConfigScreen.class, minecraft.screen);
		// Deleting first means the file existing afterwards shows that Escape (256) saved the
		// config.
		Files.deleteIfExists(TestHost.CONFIG_FILE);
		minecraft.screen.keyPressed(256, 0, 0);
		assertSame(current, minecraft.screen);
		assertTrue(Files.exists(TestHost.CONFIG_FILE));
	}

	@Test
	void layoutAnchorsThePanelAndKeepsItSixPixelsInside() {
		Config.HUD_OFFSET_X.set(8);
		Config.HUD_OFFSET_Y.set(8);
		// In the 320x240 window: right x = 320 - 109 - 8 = 203, bottom y = 240 - 36 - 8 = 196,
		// centre x = (320 - 109) / 2 + 8 = 113.5 expected as 114, and y = (240 - 36) / 2 + 8 =
		// 110.
		Map<HudAnchor, String> expected = Map.of(HudAnchor.TOP_LEFT, "8,8", HudAnchor.TOP_RIGHT, "203,8",
				HudAnchor.BOTTOM_LEFT, "8,196", HudAnchor.BOTTOM_RIGHT, "203,196", HudAnchor.CENTER, "114,110");
		for (HudAnchor anchor : HudAnchor.values()) {
			Config.HUD_ANCHOR.set(anchor);
			int[] position = HudLayout.resolvePosition(minecraft, 109, 36);
			assertEquals(expected.get(anchor), position[0] + "," + position[1], anchor.name());
		}
		Config.HUD_ANCHOR.set(HudAnchor.TOP_RIGHT);
		Config.HUD_OFFSET_X.set(0);
		Config.HUD_OFFSET_Y.set(0);
		// With zero offsets the panel still stays 6 inside, 320 - 109 - 6 = 205; a 400x300 panel
		// larger than the window falls back to 6,6.
		assertArrayEquals(new int[]{205, 6}, HudLayout.resolvePosition(minecraft, 109, 36));
		assertArrayEquals(new int[]{6, 6}, HudLayout.resolvePosition(minecraft, 400, 300));
	}
}
