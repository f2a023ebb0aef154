/*
 * Gives JEI one Track button controller per recipe layout, each sharing the JEI helpers captured
 * at registration.
 */
package com.daltara.jei;

import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.buttons.IIconButtonController;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.advanced.IRecipeButtonControllerFactory;

import org.jetbrains.annotations.Nullable;

public class TrackRecipeButtonFactory implements IRecipeButtonControllerFactory {
    private final IJeiHelpers helpers;

    public TrackRecipeButtonFactory(IJeiHelpers helpers) {
        this.helpers = helpers;
    }

    @Nullable
    @Override
    public IIconButtonController createButtonController(IRecipeLayoutDrawable recipeLayoutDrawable) {
        // The controller parses the layout's recipe in its constructor, so parsing happens once
        // per button here.
        return new TrackRecipeButtonController(recipeLayoutDrawable, helpers);
    }
}
