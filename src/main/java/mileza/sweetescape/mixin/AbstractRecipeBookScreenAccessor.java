/*
 * Mixin accessor that exposes the private recipeBookComponent field of AbstractRecipeBookScreen,
 * so the key handler can reach the recipe book and its search box.
 */
package mileza.sweetescape.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractRecipeBookScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = AbstractRecipeBookScreen.class, remap = false)
public interface AbstractRecipeBookScreenAccessor {
    @Accessor("recipeBookComponent")
    public RecipeBookComponent getRecipeBookComponent();
}
