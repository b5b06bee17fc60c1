// Stand-in for Minecraft's RecipeBookComponent, implementing the accessor as Mixin would.
package net.minecraft.client.gui.screens.recipebook;

import mileza.sweetescape.mixin.RecipeBookComponentAccessor;

import net.minecraft.client.gui.components.EditBox;

public class RecipeBookComponent implements RecipeBookComponentAccessor {
    private final EditBox searchBox = new EditBox();

    public EditBox getSearchBox() {
        return searchBox;
    }
}
