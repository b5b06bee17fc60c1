/*
 * Mixin accessor that exposes the private searchBox field of RecipeBookComponent, so the key
 * handler can see when the recipe search is taking input.
 */
package mileza.sweetescape.mixin;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = RecipeBookComponent.class, remap = false)
public interface RecipeBookComponentAccessor {
    @Accessor("searchBox")
    public EditBox getSearchBox();
}
