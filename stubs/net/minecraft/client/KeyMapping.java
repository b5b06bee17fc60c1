// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import net.minecraft.client.input.KeyEvent;

public record KeyMapping(int key) {
    public boolean matches(KeyEvent event) {
        // Compares only the fixed key code, while Minecraft's binding can be changed by the
        // player.
        return event.key() == key;
    }
}
