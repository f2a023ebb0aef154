/*
 * Common mod entry point: it registers Config.SPEC as a CLIENT config, so these settings live only
 * on the client, and it logs one line on load.
 */
package com.daltara;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(DaltaRa.MODID)
public class DaltaRa {
	public static final String MODID = "daltara";
	public static final Logger LOGGER = LogUtils.getLogger();

	public DaltaRa(ModContainer modContainer) {
		modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
		LOGGER.info("DaltaRa loaded — pin recipes in JEI to track ingredients");
	}
}
