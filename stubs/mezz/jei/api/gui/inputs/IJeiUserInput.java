// Stands in for JEI's IJeiUserInput: only the GLFW modifier keys held during the input.
package mezz.jei.api.gui.inputs;

public interface IJeiUserInput {
	int getModifiers();
}
