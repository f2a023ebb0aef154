/*
 * Tests the JEI track button and the tracking model. A plain press tracks the layout's recipe,
 * after which the button shows a filled-map icon, a pressed state and an overlay; a shift press
 * clears only the recipe that is tracked; a layout without inputs gives an inactive button. It
 * also checks parser merging, TrackedRecipe.matches, and IngredientProgress's text and shortfall.
 * RecipeTracker is static, so each test starts by clearing it.
 */
package com.daltara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltara.tracking.IngredientNeed;
import com.daltara.tracking.IngredientProgress;
import com.daltara.tracking.RecipeIngredientParser;
import com.daltara.tracking.RecipeTracker;
import com.daltara.tracking.TrackedRecipe;

import java.util.List;

import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.buttons.IButtonState;
import mezz.jei.api.gui.buttons.IIconButtonController;
import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class TrackButtonTest {
	private static final ItemStack PLANK = new ItemStack(Items.OAK_PLANKS);
	private static final ItemStack STICK = new ItemStack(Items.STICK);
	private static final ItemStack TABLE = new ItemStack(Items.CRAFTING_TABLE);

	/**
	 * Records what the controller sets on the button; visibility is dropped because no test reads
	 * it.
	 */
	private static final class State implements IButtonState {
		boolean active;
		boolean pressed;
		IDrawable icon;

		@Override
		public void setVisible(boolean visible) {
		}

		@Override
		public void setActive(boolean active) {
			this.active = active;
		}

		@Override
		public void setIcon(IDrawable icon) {
			this.icon = icon;
		}

		@Override
		public void setForcePressed(boolean forcePressed) {
			pressed = forcePressed;
		}
	}

	@BeforeEach
	void clearTracking() {
		RecipeTracker.clear();
	}

	@Test
	void plainPressTracksTheRecipeAndShowsItTracked() {
		IRecipeLayoutDrawable<?> layout = TestHost.layout(TABLE, PLANK, PLANK, PLANK, PLANK);
		IIconButtonController button = TestHost.button(layout);
		assertTrue(button.onPress(() -> 0));
		// A freshly parsed recipe is compared, so tracking is recognised by value, not by the same
		// object.
		assertTrue(RecipeTracker.isTracking(RecipeIngredientParser.fromLayout(layout)));

		State state = new State();
		button.updateState(state);
		// The icon is TestHost's Icon record, so its stack tells which item the button displays.
		assertEquals(Items.FILLED_MAP, ((TestHost.Icon) state.icon).stack().getItem());
		assertTrue(state.pressed);
		GuiGraphics graphics = new GuiGraphics();
		button.drawExtras(graphics, new Rect2i(0, 0, 16, 16), 0, 0, 0);
		// A tracked recipe's button gets exactly one fill covering its whole 16x16 area.
		assertEquals(List.of("fill 0,0 to 16,16 #40FFAA00"), graphics.lines());
	}

	@Test
	void shiftPressClearsOnlyTheTrackedRecipe() {
		IIconButtonController table = TestHost.button(TestHost.layout(TABLE, PLANK, PLANK, PLANK, PLANK));
		IIconButtonController stick = TestHost.button(TestHost.layout(STICK, PLANK, PLANK));
		table.onPress(() -> 0);
		// Shift on the stick, which is not tracked, leaves the tracked table in place.
		stick.onPress(() -> GLFW.GLFW_MOD_SHIFT);
		assertEquals("Crafting Table", RecipeTracker.getActive().title());
		table.onPress(() -> GLFW.GLFW_MOD_SHIFT);
		assertTrue(RecipeTracker.getActive().isEmpty());
	}

	@Test
	void recipeWithoutItemInputsGivesAnInactiveButtonThatTracksNothing() {
		// A layout with only an output has no input slots, so its parsed recipe has no needs.
		IIconButtonController button = TestHost.button(TestHost.layout(TABLE));
		State state = new State();
		button.initState(state);
		assertFalse(state.active);
		button.onPress(() -> 0);
		// Pressing the inactive button still leaves nothing tracked.
		assertTrue(RecipeTracker.getActive().isEmpty());
	}

	@Test
	void parserMergesAnItemsSlotsInFirstSeenOrderAndNamesTheOutput() {
		// Stick 1 + Stick 2 = 3 stays at the first stick's place, and Plank 1 + 1 = 2 follows it.
		TrackedRecipe recipe = RecipeIngredientParser.fromLayout(TestHost.layout(TABLE, STICK, PLANK, new ItemStack(Items.STICK, 2), PLANK));
		assertEquals("Crafting Table", recipe.title());
		assertEquals(List.of("Stick x3", "Oak Planks x2"), recipe.ingredients().stream()
				.map(need -> need.template().getHoverName().getString() + " x" + need.required()).toList());
		// A null output gives no output slot and so an empty title.
		assertEquals("", RecipeIngredientParser.fromLayout(TestHost.layout(null, STICK)).title());
	}

	@Test
	void matchesNeedsTheSameTitleIngredientsOrderAndCounts() {
		TrackedRecipe recipe = recipe("Table", PLANK, 4, STICK, 1);
		assertTrue(recipe.matches(recipe("Table", PLANK, 4, STICK, 1)));
		assertFalse(recipe.matches(recipe("Chest", PLANK, 4, STICK, 1)));
		// The same needs in swapped order do not match, so order counts as well as title and
		// counts.
		assertFalse(recipe.matches(recipe("Table", STICK, 1, PLANK, 4)));
		assertFalse(recipe.matches(recipe("Table", PLANK, 3, STICK, 1)));
		// Even two empty recipes do not match each other.
		assertFalse(TrackedRecipe.empty().matches(TrackedRecipe.empty()));
	}

	@Test
	void progressShowsTheShortfallAndTheIconStopsAtAFullStack() {
		IngredientNeed need = new IngredientNeed(PLANK, 100);
		// Holding 30 of 100 shows 30/100 with 70 missing; holding 120 shows the tick and missing
		// stays 0 instead of going to -20.
		assertEquals("30/100", new IngredientProgress(need, 30).statusText());
		assertEquals(70, new IngredientProgress(need, 30).missing());
		assertEquals("✓", new IngredientProgress(need, 120).statusText());
		assertEquals(0, new IngredientProgress(need, 120).missing());
		// The display stack stops at 64 although 100 are needed.
		assertEquals(64, need.displayStack().getCount());
	}

	/**
	 * Builds a two-need recipe so each match case changes one thing at a time.
	 */
	private static TrackedRecipe recipe(String title, ItemStack first, int firstCount, ItemStack second, int secondCount) {
		return new TrackedRecipe(title, List.of(new IngredientNeed(first, firstCount), new IngredientNeed(second, secondCount)));
	}
}
