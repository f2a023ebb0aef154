// Plays Minecraft, NeoForge and JEI for one short session and prints what the mod did.
package example;

import com.daltara.DaltaRa;
import com.daltara.client.DaltaRaClient;
import com.daltara.jei.DaltaRaJeiPlugin;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.buttons.IButtonState;
import mezz.jei.api.gui.buttons.IIconButtonController;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.advanced.IRecipeButtonControllerFactory;
import mezz.jei.api.registration.IAdvancedRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

public final class ExampleHost {
	private static IRecipeButtonControllerFactory factory;

	public static void main(String[] args) {
		// NeoForge loads the mod and its client side.
		ModContainer container = new ModContainer(DaltaRa.MODID);
		// Unlike NeoForge, where the loader hands the mod its event bus, the host builds a bare
		// bus itself.
		IEventBus modBus = BusBuilder.builder().build();
		new DaltaRa(container);
		new DaltaRaClient(container, modBus);
		// Posted by hand once both constructors have run, where NeoForge would fire it while the
		// client loads.
		modBus.post(new RegisterKeyMappingsEvent());

		// JEI loads the plug-in and shows a Crafting Table recipe from four Oak Planks.
		IJeiHelpers helpers = () -> stack -> (graphics, x, y) -> graphics.renderItem(stack, x, y);
		new DaltaRaJeiPlugin().registerAdvanced(new IAdvancedRegistration() {
			@Override
			public void addRecipeButtonFactory(IRecipeButtonControllerFactory added) {
				factory = added;
			}

			@Override
			public IJeiHelpers getJeiHelpers() {
				return helpers;
			}
		});
		IRecipeSlotView plank = () -> Stream.of(new ItemStack(Items.OAK_PLANKS));
		IRecipeSlotView table = () -> Stream.of(new ItemStack(Items.CRAFTING_TABLE));
		IRecipeLayoutDrawable<?> layout = () -> role -> role == RecipeIngredientRole.INPUT ? List.of(plank, plank, plank, plank)
				: role == RecipeIngredientRole.OUTPUT ? List.of(table) : List.of();
		IIconButtonController button = factory.createButtonController(layout);

		System.out.println("Track button before the press:");
		printButton(button);
		// A lambda only works because this stub's IJeiUserInput has a single method; JEI's
		// interface has several.
		button.onPress(() -> 0);
		System.out.println("Track button after the press:");
		printButton(button);

		// The player holds three planks; one game tick and one frame pass.
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.player = new LocalPlayer();
		minecraft.player.getInventory().setItem(0, new ItemStack(Items.OAK_PLANKS, 3));
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		GuiGraphics hud = new GuiGraphics();
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(hud));
		System.out.println("HUD:");
		hud.lines().forEach(line -> System.out.println("  " + line));

		// The mods list opens the settings screen; the player looks, then presses Escape.
		Screen settings = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
		minecraft.setScreen(settings);
		GuiGraphics screen = new GuiGraphics();
		settings.render(screen, 0, 0, 0);
		System.out.println("Settings screen:");
		screen.lines().forEach(line -> System.out.println("  " + line));
		settings.keyPressed(256, 0, 0);
		System.out.println("Config saved to " + Path.of("config", "daltara-client.toml").toAbsolutePath());
	}

	private static void printButton(IIconButtonController button) {
		GuiGraphics graphics = new GuiGraphics();
		button.updateState(new IButtonState() {
			@Override
			public void setVisible(boolean visible) {
				System.out.println("  visible: " + visible);
			}

			@Override
			public void setActive(boolean active) {
				System.out.println("  active: " + active);
			}

			@Override
			public void setIcon(IDrawable icon) {
				icon.draw(graphics, 0, 0);
			}

			@Override
			public void setForcePressed(boolean forcePressed) {
				System.out.println("  pressed: " + forcePressed);
			}
		});
		button.drawExtras(graphics, new Rect2i(0, 0, 16, 16), 0, 0, 0);
		graphics.lines().forEach(line -> System.out.println("  " + line));
		button.getTooltips(line -> System.out.println("  tooltip: " + line.getString()));
	}
}
