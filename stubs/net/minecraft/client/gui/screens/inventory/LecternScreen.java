// Stand-in for Minecraft's LecternScreen.
package net.minecraft.client.gui.screens.inventory;

public class LecternScreen extends BookViewScreen {
}
