// Stands in for NeoForge's ModConfigSpec: typed values with defaults and ranges, read from and written to a TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private Path file;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = List.copyOf(values);
	}

	// Host side: gives the spec its file and reads the file when it exists.
	public void load(Path file) {
		this.file = file;
		// A missing file is not created here, while NeoForge writes a new file holding the
		// defaults.
		if (!Files.exists(file)) {
			return;
		}
		try (FileConfig config = FileConfig.builder(file, TomlFormat.instance()).sync().build()) {
			config.load();
			for (ConfigValue<?> value : values) {
				value.read(config.get(value.path));
			}
		}
	}

	public void save() {
		try {
			Files.createDirectories(file.toAbsolutePath().getParent());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		try (FileConfig config = FileConfig.builder(file, TomlFormat.instance()).sync().build()) {
			for (ConfigValue<?> value : values) {
				config.set(value.path, value.written());
			}
			config.save();
		}
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();

		/**
		 * The lines are dropped and never reach the file here, unlike NeoForge, which writes them
		 * as a TOML comment above the next value.
		 */
		public Builder comment(String... comment) {
			return this;
		}

		/**
		 * The key is ignored here, while NeoForge keeps it so its config screen can show a
		 * translated name for the next value.
		 */
		public Builder translation(String key) {
			return this;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(path, defaultValue));
		}

		public <E extends Enum<E>> EnumValue<E> defineEnum(String path, E defaultValue) {
			return add(new EnumValue<>(path, defaultValue));
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path, defaultValue, min, max));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(path, defaultValue, min, max));
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(values);
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}
	}

	public abstract static class ConfigValue<T> {
		final String path;
		private final T defaultValue;
		private T value;

		ConfigValue(String path, T defaultValue) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}

		// The file's value when it is of the right type and in range, else null.
		abstract T accept(Object stored);

		Object written() {
			return value;
		}

		void read(Object stored) {
			T accepted = stored == null ? null : accept(stored);
			value = accepted != null ? accepted : defaultValue;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, boolean defaultValue) {
			super(path, defaultValue);
		}

		@Override
		Boolean accept(Object stored) {
			return stored instanceof Boolean flag ? flag : null;
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		private final int min;
		private final int max;

		IntValue(String path, int defaultValue, int min, int max) {
			super(path, defaultValue);
			this.min = min;
			this.max = max;
		}

		@Override
		Integer accept(Object stored) {
			return stored instanceof Integer number && number >= min && number <= max ? number : null;
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		private final double min;
		private final double max;

		DoubleValue(String path, double defaultValue, double min, double max) {
			super(path, defaultValue);
			this.min = min;
			this.max = max;
		}

		@Override
		Double accept(Object stored) {
			return stored instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max ? number.doubleValue() : null;
		}
	}

	public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
		private final Class<E> type;

		EnumValue(String path, E defaultValue) {
			super(path, defaultValue);
			this.type = defaultValue.getDeclaringClass();
		}

		@Override
		E accept(Object stored) {
			for (E constant : type.getEnumConstants()) {
				if (constant.name().equals(stored)) {
					return constant;
				}
			}
			return null;
		}

		@Override
		Object written() {
			return get().name();
		}
	}
}
