// Stand-in for Minecraft's KeyboardHandler; keyPress runs the mixin's handler first, as Mixin would.
package net.minecraft.client;

import mileza.sweetescape.mixin.KeyboardHandlerMixin;

import net.minecraft.client.input.KeyEvent;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.lang.reflect.Method;

public class KeyboardHandler {
    /**
     * The handle is ignored and nothing runs after the handler; Minecraft's keyPress then
     * processes the key.
     */
    public void keyPress(long handle, int action, KeyEvent event) {
        try {
            Method handler = KeyboardHandlerMixin.class.getDeclaredMethod(
                    "onCustomKeyPress", long.class, int.class, KeyEvent.class, CallbackInfo.class);
            handler.setAccessible(true);
            handler.invoke(new KeyboardHandlerMixin(), handle, action, event, new CallbackInfo("keyPress", false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
