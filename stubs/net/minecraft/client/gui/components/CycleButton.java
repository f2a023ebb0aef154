// Stands in for Minecraft's CycleButton: a click moves to the next value and reports it.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
	private final List<T> values;
	private final Function<T, Component> valueText;
	private final Component label;
	private final boolean displayOnlyValue;
	private final OnValueChange<T> onValueChange;
	private int index;

	private CycleButton(int x, int y, int width, int height, Builder<T> builder, Component label, OnValueChange<T> onValueChange) {
		super(x, y, width, height, Component.empty());
		this.values = builder.values;
		this.valueText = builder.valueText;
		this.label = label;
		this.displayOnlyValue = builder.displayOnlyValue;
		this.onValueChange = onValueChange;
		this.index = Math.max(0, values.indexOf(builder.initialValue));
		updateMessage();
	}

	public static Builder<Boolean> onOffBuilder(boolean initialValue) {
		// Literal ON and OFF here, while Minecraft uses its translated on and off option texts.
		return new Builder<Boolean>(value -> Component.literal(value ? "ON" : "OFF"))
				.withValues(true, false)
				.withInitialValue(initialValue);
	}

	public static <T> Builder<T> builder(Function<T, Component> valueText) {
		return new Builder<>(valueText);
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		// Always steps forward here, unlike Minecraft, which steps back through the values when
		// Shift is held.
		index = (index + 1) % values.size();
		updateMessage();
		onValueChange.onValueChanged(this, values.get(index));
	}

	private void updateMessage() {
		Component value = valueText.apply(values.get(index));
		setMessage(displayOnlyValue ? value : label.copy().append(": " + value.getString()));
	}

	public interface OnValueChange<T> {
		void onValueChanged(CycleButton<T> button, T value);
	}

	public static class Builder<T> {
		private final Function<T, Component> valueText;
		private List<T> values = List.of();
		private T initialValue;
		private boolean displayOnlyValue;

		private Builder(Function<T, Component> valueText) {
			this.valueText = valueText;
		}

		@SafeVarargs
		public final Builder<T> withValues(T... values) {
			this.values = List.of(values);
			return this;
		}

		public Builder<T> withInitialValue(T initialValue) {
			this.initialValue = initialValue;
			return this;
		}

		public Builder<T> displayOnlyValue() {
			this.displayOnlyValue = true;
			return this;
		}

		public CycleButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) {
			return new CycleButton<>(x, y, width, height, this, label, onValueChange);
		}
	}
}
