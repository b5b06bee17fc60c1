/*
 * Drives the mod end to end through the client classes. A properties file is written and ModSetup
 * is built once. Each test then opens a screen, feeds a key press through the keyboard handler or
 * a hit through the player's damage event, ticks the client and checks whether the screen is gone.
 * The Minecraft singleton, the ModConfigs fields and the ModSetup cooldown counters are static and
 * shared by all tests. So reset gives each test a fresh survival player and zeroed cooldowns, and
 * every test that switches a config flag sets it back.
 */
package mileza.sweetescape;

import mileza.sweetescape.config.ModConfigs;
import mileza.sweetescape.mixin.RecipeBookComponentAccessor;
import mileza.sweetescape.setup.ModSetup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.bus.api.BusBuilder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

class SweetEscapeTest {
    /**
     * Shared by all tests; reset does not clear its screen, so each test sets the screen it
     * checks.
     */
    private static final Minecraft mc = Minecraft.getInstance();

    @BeforeAll
    static void start() throws IOException {
        // Written before ModSetup is constructed so the values come from this text, since
        // SimpleConfig.request writes defaults only when the file is missing.
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/sweetescapeconfig.properties"), """
                close_screen_cooldown_time_from_attacks=40
                close_screen_cooldown_time_from_moving=5
                close_screen_classes=net.minecraft.client.gui.screens.inventory.MenuAccess.class, no.such.Screen
                can_close_in_creative=true
                """);
        // Constructed once for the whole class, after the file exists, so
        // settingsAreReadFromTheFile sees the written values.
        new ModSetup(BusBuilder.builder().build());
    }

    @BeforeEach
    void reset() {
        // A non-creative player, so the creative guard stays out of the way unless a test swaps
        // the player.
        mc.player = new LocalPlayer(false);
        ModSetup.cooldownTimeFromAttacks = 0;
        ModSetup.cooldownTimeFromMoving = 0;
    }

    private static void press(int action, int key) {
        // Goes through KeyboardHandler.keyPress, which calls the mixin's handler; the handle,
        // scancode and modifiers are all zero.
        mc.keyboardHandler.keyPress(0, action, new KeyEvent(key, 0, 0));
    }

    /**
     * Returns the screen left after one tick, so null means the press closed it.
     */
    private static Screen openPressWAndTick(Screen screen) {
        mc.setScreen(screen);
        press(GLFW_PRESS, GLFW_KEY_W);
        mc.tick();
        return mc.screen;
    }

    private static Screen openHitAndTick(Screen screen, String damageType) {
        mc.setScreen(screen);
        mc.player.handleDamageEvent(new DamageSource(damageType));
        mc.tick();
        return mc.screen;
    }

    @Test
    void settingsAreReadFromTheFile() {
        assertEquals(40, ModConfigs.closeScreenCooldownTimeFromAttacks);
        assertEquals(5, ModConfigs.closeScreenCooldownTimeFromMoving);
        assertTrue(ModConfigs.canCloseInCreative);
        // The file lists MenuAccess with a .class suffix and also a class that does not exist;
        // only MenuAccess is expected, so the suffix must be accepted and the unknown name
        // dropped.
        assertArrayEquals(new Class<?>[] {MenuAccess.class}, ModConfigs.closeScreenTypes);
    }

    @Test
    void movementKeyClosesListedScreenOnNextTickThenWaitsForItsCooldown() {
        mc.setScreen(new InventoryScreen());
        press(GLFW_PRESS, GLFW_KEY_W);
        // The press alone must not close the screen; the close is expected only after the next
        // tick.
        assertNotNull(mc.screen);
        mc.tick();
        assertNull(mc.screen);

        // Just after a close, the moving cooldown blocks another one.
        assertNotNull(openPressWAndTick(new InventoryScreen()));
        // With the configured 5, the press below comes six ticks after the close: one inside
        // openPressWAndTick and five here.
        for (int i = 0; i < ModConfigs.closeScreenCooldownTimeFromMoving; i++) {
            mc.tick();
        }
        assertNull(openPressWAndTick(new InventoryScreen()));
    }

    @Test
    void nothingClosesWhenAGuardHolds() {
        Screen inventory = new InventoryScreen();
        mc.setScreen(inventory);
        // Releasing a movement key and pressing a non-movement key must both leave the screen
        // open.
        press(GLFW_RELEASE, GLFW_KEY_W);
        press(GLFW_PRESS, GLFW_KEY_E);
        mc.tick();
        assertSame(inventory, mc.screen);
        // A plain Screen does not implement MenuAccess, the only configured class, so it stays
        // open.
        assertNotNull(openPressWAndTick(new Screen()));

        ModConfigs.closeScreenWhenMoving = false;
        assertNotNull(openPressWAndTick(inventory));
        ModConfigs.closeScreenWhenMoving = true;

        mc.player = new LocalPlayer(true);
        // A creative player closes nothing once canCloseInCreative is off.
        ModConfigs.canCloseInCreative = false;
        assertNotNull(openPressWAndTick(inventory));
        ModConfigs.canCloseInCreative = true;
        // Without a player, nothing closes either.
        mc.player = null;
        assertNotNull(openPressWAndTick(inventory));

        // Nothing is queued without a screen; a screen changed before the close stays.
        mc.player = new LocalPlayer(false);
        mc.setScreen(null);
        press(GLFW_PRESS, GLFW_KEY_W);
        mc.setScreen(new InventoryScreen());
        press(GLFW_PRESS, GLFW_KEY_W);
        mc.setScreen(inventory);
        mc.tick();
        assertSame(inventory, mc.screen);
        // No cooldown starts either, as no screen was closed.
        assertEquals(0, ModSetup.cooldownTimeFromMoving);
    }

    @Test
    void focusedTextFieldsKeepTheScreenOpen() {
        InventoryScreen withSearch = new InventoryScreen();
        ((RecipeBookComponentAccessor) withSearch.getRecipeBookComponent()).getSearchBox().setFocused(true);
        assertNotNull(openPressWAndTick(withSearch));
        for (GuiEventListener field : List.of(new EditBox(), new MultiLineEditBox())) {
            Screen inventory = new InventoryScreen();
            // Each field becomes a focused child, which Screen.getFocused returns.
            inventory.children().add(field);
            field.setFocused(true);
            assertNotNull(openPressWAndTick(inventory));
        }
    }

    @Test
    void hitOfATaggedTypeClosesListedScreenThenWaitsForItsCooldown() {
        assertNull(openHitAndTick(new InventoryScreen(), "minecraft:mob_attack"));
        // Right after the closing tick, the attack cooldown holds the full configured 40.
        assertEquals(ModConfigs.closeScreenCooldownTimeFromAttacks, ModSetup.cooldownTimeFromAttacks);
        // Still inside that cooldown, the same hit leaves the new screen open.
        assertNotNull(openHitAndTick(new InventoryScreen(), "minecraft:mob_attack"));
    }

    @Test
    void hitClosesNothingWhenAGuardHolds() {
        Screen inventory = new InventoryScreen();
        // A fall must not close the screen, so not every damage type counts.
        assertNotNull(openHitAndTick(inventory, "minecraft:fall"));
        ModConfigs.closeScreenWhenHurt = false;
        // With closeScreenWhenHurt off, an arrow hit closes nothing.
        assertNotNull(openHitAndTick(inventory, "minecraft:arrow"));
        ModConfigs.closeScreenWhenHurt = true;
        // A plain Screen is not a configured class, so a hit leaves it open too.
        assertNotNull(openHitAndTick(new Screen(), "minecraft:arrow"));
    }
}
