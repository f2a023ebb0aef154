package com.daltara.client;

import java.util.Locale;

import net.minecraft.network.chat.Component;

/**
 * Where the HUD panel is anchored on screen; HudLayout places it from here.
 */
public enum HudAnchor {
	TOP_LEFT,
	TOP_RIGHT,
	BOTTOM_LEFT,
	BOTTOM_RIGHT,
	CENTER;

	public Component displayName() {
		return Component.translatable("daltara.configuration.hudAnchor." + name().toLowerCase(Locale.ROOT));
	}
}
