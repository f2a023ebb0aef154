// Stands in for JEI's IModPlugin: what a mod's JEI plug-in offers to JEI.
package mezz.jei.api;

import mezz.jei.api.registration.IAdvancedRegistration;

import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
	ResourceLocation getPluginUid();

	default void registerAdvanced(IAdvancedRegistration registration) {
	}
}
