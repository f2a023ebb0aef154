package com.daltara.client;

import com.daltara.Config;

/**
 * Persists config changes from the {@link DaltaRaConfigScreen} to disk.
 */
public final class ConfigSaver {
	private ConfigSaver() {
	}

	/**
	 * Writes the in-memory values set by the screen's widgets to the config file.
	 */
	public static void saveClientConfig() {
		Config.SPEC.save();
	}
}
