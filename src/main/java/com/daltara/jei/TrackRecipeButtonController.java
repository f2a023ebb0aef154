package com.daltara.jei;

import com.daltara.client.RecipeTrackerHud;
import com.daltara.tracking.RecipeIngredientParser;
import com.daltara.tracking.RecipeTracker;
import com.daltara.tracking.TrackedRecipe;

import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.buttons.IButtonState;
import mezz.jei.api.gui.buttons.IIconButtonController;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.inputs.IJeiUserInput;
import mezz.jei.api.helpers.IJeiHelpers;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.lwjgl.glfw.GLFW;

/**
 * Per-recipe-instance controller for the JEI "Track" toolbar button.
 *
 * <p>One of these is created per recipe layout. The underlying recipe is
 * parsed once at construction; subsequent state checks resolve "is this the
 * currently tracked recipe?" via {@link RecipeTracker#isTracking}.
 *
 * <p>A plain click starts tracking this recipe. Shift-clicking clears tracking
 * if this recipe is the one currently tracked.
 *
 * <p>While the button belongs to the actively tracked recipe, we draw a
 * subtle tint overlay so the user has a permanent visual indicator that
 * this recipe is the one being tracked.
 */
public class TrackRecipeButtonController implements IIconButtonController {
    private final TrackedRecipe parsed;
    private final IDrawable icon;
    private final IDrawable trackedIcon;

    public TrackRecipeButtonController(IRecipeLayoutDrawable<?> layout, IJeiHelpers helpers) {
        this.parsed = RecipeIngredientParser.fromLayout(layout);
        this.icon = helpers.getGuiHelper().createDrawableItemStack(new ItemStack(Items.MAP));
        this.trackedIcon = helpers.getGuiHelper().createDrawableItemStack(new ItemStack(Items.FILLED_MAP));
    }

    @Override
    public boolean onPress(IJeiUserInput input) {
        // A recipe with no parsed ingredients has nothing to track, so the press is consumed and
        // tracking stays as it was.
        if (parsed.isEmpty()) {
            return true;
        }

        // Shift only ever clears tracking. Shift-clicking a recipe that isn't tracked does nothing
        // and never starts tracking.
        if ((input.getModifiers() & GLFW.GLFW_MOD_SHIFT) != 0) {
            if (isCurrentlyTracked()) {
                RecipeTracker.clear();
            }
        } else {
            RecipeTracker.setActive(parsed);
            RecipeTrackerHud.onTrackingStarted();
        }

        // Both branches report the click as handled.
        return true;
    }

    @Override
    public void getTooltips(ITooltipBuilder tooltip) {
        if (isCurrentlyTracked()) {
            tooltip.add(Component.translatable("daltara.jei.tracked"));
        } else {
            tooltip.add(Component.translatable("daltara.jei.untracked"));
        }
        tooltip.add(Component.translatable("daltara.jei.track.description"));
        tooltip.add(Component.translatable("daltara.jei.track.shift_clear"));
    }

    @Override
    public void initState(IButtonState state) {
        updateState(state);
    }

    @Override
    public void updateState(IButtonState state) {
        state.setVisible(true);
        // This disables the button for ingredient-less recipes, matching the early return in
        // onPress.
        state.setActive(!parsed.isEmpty());
        // The icon and pressed look are recomputed on every update rather than cached, so tracking
        // changes made elsewhere show up here.
        state.setIcon(isCurrentlyTracked() ? trackedIcon : icon);
        state.setForcePressed(isCurrentlyTracked());
    }

    @Override
    public void drawExtras(GuiGraphics guiGraphics, Rect2i buttonArea, int mouseX, int mouseY, float partialTicks) {
        // The 0x40 alpha keeps the orange tint translucent, so the icon underneath stays readable.
        if (isCurrentlyTracked()) {
            guiGraphics.fill(
                    buttonArea.getX(),
                    buttonArea.getY(),
                    buttonArea.getX() + buttonArea.getWidth(),
                    buttonArea.getY() + buttonArea.getHeight(),
                    0x40FFAA00);
        }
    }

    /**
     * This asks RecipeTracker on every call instead of keeping a flag, because tracking can change
     * outside this button.
     */
    private boolean isCurrentlyTracked() {
        return RecipeTracker.isTracking(parsed);
    }
}
