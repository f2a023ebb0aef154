// Stands in for NeoForge's Dist: the physical side a mod class loads on.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT,
	DEDICATED_SERVER
}
