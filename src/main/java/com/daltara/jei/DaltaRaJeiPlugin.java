package com.daltara.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IAdvancedRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class DaltaRaJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // The UID has to be unique among JEI plugins, and the "daltara" namespace keeps it
        // apart from other mods.
        return ResourceLocation.fromNamespaceAndPath("daltara", "jei");
    }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {
        // This one factory serves every recipe layout and builds a separate button controller for
        // each one.
        registration.addRecipeButtonFactory(new TrackRecipeButtonFactory(registration.getJeiHelpers()));
    }
}
