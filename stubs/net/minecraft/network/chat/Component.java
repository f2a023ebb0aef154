// Stands in for Minecraft's text component: a literal or a translation key, plus appended text.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/**
 * A class here, whereas Minecraft's Component is an interface.
 */
public class Component {
	private final String text;
	private final boolean translatable;
	final StringBuilder appended = new StringBuilder();

	Component(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static MutableComponent translatable(String key) {
		return new MutableComponent(key, true);
	}

	public static MutableComponent literal(String text) {
		return new MutableComponent(text, false);
	}

	public static MutableComponent empty() {
		return literal("");
	}

	public String getString() {
		return (translatable ? Language.getOrDefault(text) : text) + appended;
	}

	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(text, translatable);
		copy.appended.append(appended);
		return copy;
	}
}
