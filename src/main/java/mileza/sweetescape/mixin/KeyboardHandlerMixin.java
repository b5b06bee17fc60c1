/*
 * Hooks the start of every client key press and closes the open screen when a movement or jump key
 * is pressed and the screen is an instance of a configured type. The checks run in sequence and
 * each one returns early: only fresh presses, the feature is enabled, the moving cooldown has run
 * out, a screen and a player exist, the creative rule allows it, and no text box is taking input.
 * The close is deferred to the client thread and starts the moving cooldown that ModSetup counts
 * down each tick.
 */
package mileza.sweetescape.mixin;

import mileza.sweetescape.config.ModConfigs;
import mileza.sweetescape.setup.ModSetup;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractRecipeBookScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.input.KeyEvent;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = KeyboardHandler.class, remap = false)
public class KeyboardHandlerMixin {
    @Inject(method = "keyPress", at = @At("HEAD"))
    private void onCustomKeyPress(long handle, int action, KeyEvent event, CallbackInfo ci) {
        // Only GLFW_PRESS passes, so key repeats and releases while a key is held do not close
        // anything again; a positive cooldown means a screen was closed by movement only a short
        // time ago.
        if (action != GLFW.GLFW_PRESS || !ModConfigs.closeScreenWhenMoving || (ModSetup.cooldownTimeFromMoving > 0)) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        if (mc.screen == null || mc.options == null || mc.player == null) {
            return;
        }

        Screen currentScreen = mc.screen;
        if (!ModConfigs.canCloseInCreative && mc.player.isCreative()) {
            return; // Skip closing screen in Creative mode
        }

        // The recipe book's search box is not among the screen's children, so the loop below would
        // miss it; it is reached through the two accessor interfaces instead.
        if (currentScreen instanceof AbstractRecipeBookScreen) {
            RecipeBookComponent recipeComponent =
                    ((AbstractRecipeBookScreenAccessor) currentScreen).getRecipeBookComponent();

            if (recipeComponent != null) {
                EditBox searchBox = ((RecipeBookComponentAccessor) recipeComponent).getSearchBox();

                if (searchBox != null && (searchBox.isFocused() ||
                        searchBox.canConsumeInput())) {
                    return;
                }
            }
        }

        // Any focused or input-ready text field means the key is being typed, so pressing W in a
        // search field types the letter instead of closing the screen.
        for (GuiEventListener child : currentScreen.children()) {
            if (child instanceof EditBox editBox) {
                if (editBox.isFocused() || editBox.canConsumeInput()) {
                    return;
                }
            }

            if (child instanceof MultiLineEditBox editBox) {
                if (editBox.isFocused()) {
                    return;
                }
            }
        }


        if (currentScreen.getFocused() instanceof EditBox ||
                currentScreen.getFocused() instanceof MultiLineEditBox) {
            return;
        }

        // KeyMapping.matches checks the key against the player's current bindings, so rebound
        // movement keys also work.
        boolean isMovementKey =
                mc.options.keyUp.matches(event) ||
                        mc.options.keyDown.matches(event) ||
                        mc.options.keyLeft.matches(event) ||
                        mc.options.keyRight.matches(event) ||
                        mc.options.keyJump.matches(event);

        if (!isMovementKey) return;

        for (Class<?> clazz : ModConfigs.closeScreenTypes) {
            if (clazz.isInstance(currentScreen)) {
                // The close is queued, so the screen may have changed by the time it runs; the
                // identity check stops it from closing a different screen, and setScreen(null) is
                // used only when onClose left this screen open.
                mc.execute(() -> {
                    if (mc.screen == currentScreen) { // Ensure screen hasn't changed
                        currentScreen.onClose();
                        if (mc.screen == currentScreen) { // Force close if still open
                            mc.setScreen(null);
                        }
                        ModSetup.cooldownTimeFromMoving = ModConfigs.closeScreenCooldownTimeFromMoving;
                    }
                });
                // Returns after the first matching type, so a screen that matches several types is
                // still closed only once.
                return; // Exit after processing the first matching screen
            }
        }
    }
}
