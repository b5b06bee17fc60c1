// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;

public class EditBox extends GuiEventListener {
    /**
     * Only focus counts here; Minecraft's canConsumeInput also requires the box to be visible and
     * editable.
     */
    public boolean canConsumeInput() {
        return isFocused();
    }
}
