/*
 * Loads the mod once per JVM in its static block: DaltaRa and DaltaRaClient are built on a private
 * mod bus, key mappings are registered, and the JEI plug-in is registered through a fake
 * registration that keeps its button factory and hands out helpers whose item drawables are Icon
 * records. Tests then use its helpers to get fake recipe layouts, buttons from the kept factory,
 * the settings screen from the container's extension, and the HUD's drawn lines after one render
 * event. All of it is static and shared by every test class.
 */
package com.daltara;

import com.daltara.client.DaltaRaClient;
import com.daltara.jei.DaltaRaJeiPlugin;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.buttons.IIconButtonController;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.advanced.IRecipeButtonControllerFactory;
import mezz.jei.api.registration.IAdvancedRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Loads the mod once, as the host does, and joins the tests to it the same way.
 */
final class TestHost {
	/**
	 * settingsScreen reads the config screen extension from this same container.
	 */
	static final ModContainer CONTAINER = new ModContainer(DaltaRa.MODID);
	static final IEventBus MOD_BUS = BusBuilder.builder().build();
	static final Path CONFIG_FILE = Path.of("config", "daltara-client.toml");
	/**
	 * Set once by the plug-in in the static block; if no factory is registered it stays null and
	 * button() throws NullPointerException.
	 */
	private static IRecipeButtonControllerFactory factory;

	static {
		new DaltaRa(CONTAINER);
		new DaltaRaClient(CONTAINER, MOD_BUS);
		// Only registered mappings count clicks, so without this post KeyMapping.click would reach
		// none of the mod's bindings.
		MOD_BUS.post(new RegisterKeyMappingsEvent());
		new DaltaRaJeiPlugin().registerAdvanced(new IAdvancedRegistration() {
			@Override
			public void addRecipeButtonFactory(IRecipeButtonControllerFactory added) {
				factory = added;
			}

			@Override
			public IJeiHelpers getJeiHelpers() {
				// Both helper interfaces have one method here, so this lambda yields a GUI helper
				// that wraps each stack in an Icon.
				return () -> Icon::new;
			}
		});
	}

	private TestHost() {
	}

	/**
	 * Drawing does nothing; the record only keeps the stack so tests can see which item a button
	 * shows.
	 */
	record Icon(ItemStack stack) implements IDrawable {
		@Override
		public void draw(GuiGraphics graphics, int x, int y) {
		}
	}

	static IRecipeLayoutDrawable<?> layout(ItemStack output, ItemStack... inputs) {
		// Each input becomes a slot showing only that stack; a null output gives no output slot,
		// and any other role gets none.
		List<IRecipeSlotView> in = Stream.of(inputs).map(stack -> (IRecipeSlotView) () -> Stream.of(stack)).toList();
		List<IRecipeSlotView> out = output == null ? List.of() : List.of(() -> Stream.of(output));
		return () -> role -> role == RecipeIngredientRole.INPUT ? in : role == RecipeIngredientRole.OUTPUT ? out : List.of();
	}

	static IIconButtonController button(IRecipeLayoutDrawable<?> layout) {
		return factory.createButtonController(layout);
	}

	static Screen settingsScreen(Screen parent) {
		return CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(CONTAINER, parent);
	}

	static String renderHud() {
		GuiGraphics graphics = new GuiGraphics();
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		return String.join("\n", graphics.lines());
	}
}
