package mileza.sweetescape;

import mileza.sweetescape.config.ModConfigs;
import mileza.sweetescape.mixin.RecipeBookComponentAccessor;
import mileza.sweetescape.setup.ModSetup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.LecternScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.BusBuilder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

class SweetEscapeTest {
    private static final Minecraft mc = Minecraft.getInstance();

    @BeforeAll
    static void start() throws IOException {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/sweetescapeconfig.properties"), """
                close_screen_cooldown_time_from_attacks=40
                close_screen_cooldown_time_from_moving=5
                close_screen_classes=net.minecraft.client.gui.screens.inventory.MenuAccess.class, no.such.Screen, \
                net.minecraft.client.gui.screens.inventory.LecternScreen
                can_close_in_creative=true
                """);
        new ModSetup(BusBuilder.builder().build());
    }

    @BeforeEach
    void reset() {
        mc.screen = null;
        mc.player = new LocalPlayer(false);
        ModSetup.cooldownTimeFromAttacks = 0;
        ModSetup.cooldownTimeFromMoving = 0;
    }

    private static void press(int action, int key) {
        mc.keyboardHandler.keyPress(0, action, new KeyEvent(key, 0, 0));
    }

    private static Screen openPressWAndTick(Screen screen) {
        mc.setScreen(screen);
        press(GLFW_PRESS, GLFW_KEY_W);
        mc.tick();
        return mc.screen;
    }

    // A listed screen whose onClose opens another one, as a screen with a parent does.
    private static Screen openingOnClose(Screen next) {
        return new InventoryScreen() {
            @Override
            public void onClose() {
                mc.setScreen(next);
            }
        };
    }

    @Test
    void settingsAreReadFromTheFile() {
        assertEquals(40, ModConfigs.closeScreenCooldownTimeFromAttacks);
        assertEquals(5, ModConfigs.closeScreenCooldownTimeFromMoving);
        assertTrue(ModConfigs.closeScreenWhenHurt && ModConfigs.closeScreenWhenMoving && ModConfigs.canCloseInCreative);
        assertArrayEquals(new Class<?>[] {MenuAccess.class, LecternScreen.class}, ModConfigs.closeScreenWhenMoveScreens);
    }

    @Test
    void movementKeyClosesListedScreenOnNextTick() {
        mc.setScreen(new InventoryScreen());
        press(GLFW_PRESS, GLFW_KEY_W);
        assertNotNull(mc.screen);
        mc.tick();
        assertNull(mc.screen);
        Screen next = new Screen();
        assertSame(next, openPressWAndTick(openingOnClose(next)));
    }

    @Test
    void nothingClosesWhenAGuardHolds() {
        Screen inventory = new InventoryScreen();
        mc.setScreen(inventory);
        press(GLFW_RELEASE, GLFW_KEY_W);
        press(GLFW_PRESS, GLFW_KEY_E);
        mc.tick();
        assertSame(inventory, mc.screen);
        Screen plain = new Screen();
        assertSame(plain, openPressWAndTick(plain));

        ModConfigs.closeScreenWhenMoving = false;
        assertSame(inventory, openPressWAndTick(inventory));
        ModConfigs.closeScreenWhenMoving = true;
        ModSetup.cooldownTimeFromMoving = 50;
        assertSame(inventory, openPressWAndTick(inventory));
        ModSetup.cooldownTimeFromMoving = 0;

        mc.player = new LocalPlayer(true);
        ModConfigs.canCloseInCreative = false;
        assertSame(inventory, openPressWAndTick(inventory));
        ModConfigs.canCloseInCreative = true;
        assertNull(openPressWAndTick(inventory));
        mc.player = null;
        assertSame(inventory, openPressWAndTick(inventory));

        // With no screen at the press nothing is queued; a screen changed before the close ran stays.
        mc.player = new LocalPlayer(false);
        mc.setScreen(null);
        press(GLFW_PRESS, GLFW_KEY_W);
        mc.setScreen(openingOnClose(null));
        press(GLFW_PRESS, GLFW_KEY_W);
        mc.setScreen(inventory);
        mc.tick();
        assertSame(inventory, mc.screen);
    }

    @Test
    void focusedTextFieldsKeepTheScreenOpen() {
        InventoryScreen withSearch = new InventoryScreen();
        ((RecipeBookComponentAccessor) withSearch.getRecipeBookComponent()).getSearchBox().setFocused(true);
        assertSame(withSearch, openPressWAndTick(withSearch));
        Screen withEditBox = new LecternScreen();
        withEditBox.addWidget(new EditBox()).setFocused(true);
        assertSame(withEditBox, openPressWAndTick(withEditBox));
        Screen withMultiLine = new LecternScreen();
        withMultiLine.addWidget(new MultiLineEditBox()).setFocused(true);
        assertSame(withMultiLine, openPressWAndTick(withMultiLine));
    }
}
