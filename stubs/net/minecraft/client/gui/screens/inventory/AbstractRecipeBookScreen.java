// Stand-in for Minecraft's AbstractRecipeBookScreen, implementing the accessor as Mixin would.
package net.minecraft.client.gui.screens.inventory;

import mileza.sweetescape.mixin.AbstractRecipeBookScreenAccessor;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

/**
 * Extends Screen directly; in Minecraft it extends AbstractContainerScreen, through which it gets
 * MenuAccess.
 */
public abstract class AbstractRecipeBookScreen extends Screen implements MenuAccess, AbstractRecipeBookScreenAccessor {
    private final RecipeBookComponent recipeBookComponent = new RecipeBookComponent();

    public RecipeBookComponent getRecipeBookComponent() {
        return recipeBookComponent;
    }
}
