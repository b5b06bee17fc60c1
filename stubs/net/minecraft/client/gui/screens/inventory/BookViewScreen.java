// Stand-in for Minecraft's BookViewScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public class BookViewScreen extends Screen {
}
