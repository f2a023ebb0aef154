// Stands in for Minecraft's KeyMapping: a bound key code and the presses queued on it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.LinkedHashSet;
import java.util.Set;

public class KeyMapping {
	// The mappings handed to the game through RegisterKeyMappingsEvent; only these hear presses.
	public static final Set<KeyMapping> REGISTERED = new LinkedHashSet<>();

	private int keyCode;
	private int clicks;

	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public boolean consumeClick() {
		if (clicks == 0) {
			return false;
		}
		clicks--;
		return true;
	}

	public void setKey(int keyCode) {
		this.keyCode = keyCode;
	}

	public static void click(int keyCode) {
		for (KeyMapping mapping : REGISTERED) {
			if (mapping.keyCode != -1 && mapping.keyCode == keyCode) {
				mapping.clicks++;
			}
		}
	}
}
