// Stand-in for Minecraft's Options.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {
    /**
     * Default keys only; no saved options are loaded.
     */
    public final KeyMapping keyUp = new KeyMapping(GLFW.GLFW_KEY_W);
    public final KeyMapping keyDown = new KeyMapping(GLFW.GLFW_KEY_S);
    public final KeyMapping keyLeft = new KeyMapping(GLFW.GLFW_KEY_A);
    public final KeyMapping keyRight = new KeyMapping(GLFW.GLFW_KEY_D);
    public final KeyMapping keyJump = new KeyMapping(GLFW.GLFW_KEY_SPACE);
}
