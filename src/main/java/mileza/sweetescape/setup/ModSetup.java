/*
 * Mod entry point: the constructor loads the configs and registers a client tick listener. Two
 * static counters, also read and set by KeyboardHandlerMixin, hold cooldowns in ticks; the
 * listener lowers both by one each tick and never takes them below zero. When the player has just
 * been hurt by damage tagged close_on_damage and the attack cooldown has run out, a screen that
 * matches a configured type is closed and the attack cooldown starts again.
 */
package mileza.sweetescape.setup;

import mileza.sweetescape.config.ModConfigs;

import aquariusplayz.libs.helper.RegisterFunctions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(ModSetup.MODID)
public final class ModSetup {
    public static final String MODID = "sweetescape";
    public static int cooldownTimeFromAttacks = 0;
    /**
     * Set by KeyboardHandlerMixin after a close; zero means key presses may close a screen again.
     */
    public static int cooldownTimeFromMoving = 0;

    public static final TagKey<DamageType> CLOSE_ON_DAMAGE =
            RegisterFunctions.createDamageTypeTag(MODID, "close_on_damage");

    public ModSetup(IEventBus modEventBus) {
        ModConfigs.registerConfigs();
        NeoForge.EVENT_BUS.addListener(ModSetup::onClientTick);
    }

    /** Counts the cooldowns down and closes a listed screen on a CLOSE_ON_DAMAGE hit. */
    private static void onClientTick(ClientTickEvent.Post event) {
        // Both counters are lowered before any check, so they run down even when no screen is
        // open; for example, 100 reaches 0 after 100 ticks.
        cooldownTimeFromAttacks = Math.max(0, cooldownTimeFromAttacks - 1);
        cooldownTimeFromMoving = Math.max(0, cooldownTimeFromMoving - 1);

        Minecraft mc = Minecraft.getInstance();
        Screen screen = mc.screen;
        // hurtTime stays positive for several ticks after a hit, so without the attack cooldown
        // the same hit could also close a screen opened during those ticks.
        if (!ModConfigs.closeScreenWhenHurt || cooldownTimeFromAttacks > 0 || mc.player == null
                || mc.player.hurtTime <= 0 || mc.player.getLastDamageSource() == null
                || !mc.player.getLastDamageSource().is(CLOSE_ON_DAMAGE)) {
            return;
        }

        for (Class<?> clazz : ModConfigs.closeScreenTypes) {
            // isInstance returns false for a null screen, so nothing happens when no screen is
            // open.
            if (clazz.isInstance(screen)) {
                screen.onClose();
                if (mc.screen == screen) {
                    mc.setScreen(null);
                }
                cooldownTimeFromAttacks = ModConfigs.closeScreenCooldownTimeFromAttacks;
                return;
            }
        }
    }
}
