// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.events.GuiEventListener;

import java.util.ArrayList;
import java.util.List;

public class Screen {
    private final List<GuiEventListener> children = new ArrayList<>();

    public List<GuiEventListener> children() {
        return children;
    }

    public GuiEventListener getFocused() {
        return children.stream().filter(GuiEventListener::isFocused).findFirst().orElse(null);
    }

    /**
     * Does nothing here, while Minecraft's Screen.onClose sets the client's screen to null.
     */
    public void onClose() {
    }
}
