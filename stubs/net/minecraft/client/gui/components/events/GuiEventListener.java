// Stand-in for Minecraft's GuiEventListener.
package net.minecraft.client.gui.components.events;

/**
 * A class storing the focus flag here, while Minecraft's GuiEventListener is an interface.
 */
public class GuiEventListener {
    private boolean focused;

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }
}
