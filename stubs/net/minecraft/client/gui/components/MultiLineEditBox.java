// Stand-in for Minecraft's MultiLineEditBox.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;

public class MultiLineEditBox extends GuiEventListener {
}
