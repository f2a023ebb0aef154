// Stands in for FML's ModContainer: loads the mod's lang file and keeps its configs and extension points.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.locale.Language;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	private final String modId;
	private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

	public ModContainer(String modId) {
		this.modId = modId;
		// Loading the lang file is this stub's own step, since FML's ModContainer does not fill
		// the language table.
		Language.load(modId);
	}

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		spec.load(Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
	}

	public <T> void registerExtensionPoint(Class<T> type, T extension) {
		extensionPoints.put(type, extension);
	}

	public <T> Optional<T> getCustomExtension(Class<T> type) {
		return Optional.ofNullable(type.cast(extensionPoints.get(type)));
	}
}
