// Stand-in for Minecraft's AbstractSignEditScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public abstract class AbstractSignEditScreen extends Screen {
}
