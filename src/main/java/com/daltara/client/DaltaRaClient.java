/*
 * Client-only entry point that wires the mod into the game. It offers DaltaRaConfigScreen as the
 * mod's config screen and registers three key mappings on the mod bus. It also subscribes
 * RecipeTrackerHud's static handlers to the game event bus. The mappings are static fields so
 * RecipeTrackerHud can poll them every tick.
 */
package com.daltara.client;

import com.daltara.DaltaRa;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

@Mod(value = DaltaRa.MODID, dist = Dist.CLIENT)
public class DaltaRaClient {
	/**
	 * GLFW_KEY_UNKNOWN leaves the mapping unbound until the player assigns one.
	 */
	public static final KeyMapping TOGGLE_HUD = new KeyMapping("key.daltara.toggle_hud", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_UNKNOWN, "key.categories.daltara");
	/**
	 * Only this mapping has a default key (Delete); the other two start unbound.
	 */
	public static final KeyMapping CLEAR_TRACKING = new KeyMapping("key.daltara.clear_tracking", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_DELETE, "key.categories.daltara");
	public static final KeyMapping OPEN_SETTINGS = new KeyMapping("key.daltara.open_settings", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_UNKNOWN, "key.categories.daltara");

	public DaltaRaClient(ModContainer modContainer, IEventBus modEventBus) {
		modContainer.registerExtensionPoint(IConfigScreenFactory.class, (container, parent) -> new DaltaRaConfigScreen(parent));

		// Key mappings can only be registered through RegisterKeyMappingsEvent, which is fired on
		// the mod bus during startup.
		modEventBus.addListener(DaltaRaClient::registerKeys);

		// Registering the class rather than an instance subscribes its static @SubscribeEvent
		// methods.
		NeoForge.EVENT_BUS.register(RecipeTrackerHud.class);
	}

	private static void registerKeys(RegisterKeyMappingsEvent event) {
		event.register(TOGGLE_HUD);
		event.register(CLEAR_TRACKING);
		event.register(OPEN_SETTINGS);
	}
}
