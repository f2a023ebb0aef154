// Stands in for Minecraft's MutableComponent: a component that more text can be appended to.
package net.minecraft.network.chat;

public class MutableComponent extends Component {
	MutableComponent(String text, boolean translatable) {
		super(text, translatable);
	}

	public MutableComponent append(String text) {
		appended.append(text);
		return this;
	}
}
