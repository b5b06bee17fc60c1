/*
 * Holds the mod's settings as static fields that start at their defaults and are replaced by
 * values from the "sweetescapeconfig" file. registerConfigs must run before the values are
 * trusted. It declares each key with its default and a type name on a provider, requests the
 * config through that provider, and then copies every stored value back into the public fields.
 * closeScreenClasses is also resolved into closeScreenTypes, the list of screen classes that the
 * key handler and the tick handler test the open screen against.
 */
package mileza.sweetescape.config;

import mileza.sweetescape.setup.ClassLoaderUtil;

import aquariusplayz.libs.config.ModConfigProvider;
import aquariusplayz.libs.config.SimpleConfig;

import com.mojang.datafixers.util.Pair;

public class ModConfigs {
    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;

    public static boolean canCloseInCreative_DEFAULT = false;
    public static boolean canCloseInCreative = canCloseInCreative_DEFAULT;

    /**
     * Cooldowns are counted in client ticks, because ModSetup lowers them by one per tick; 300 is
     * about 15 seconds at the usual 20 ticks per second.
     */
    public static int closeScreenCooldownTimeFromAttacks_DEFAULT = 300;
    public static int closeScreenCooldownTimeFromAttacks = closeScreenCooldownTimeFromAttacks_DEFAULT;

    public static int closeScreenCooldownTimeFromMoving_DEFAULT = 100;
    public static int closeScreenCooldownTimeFromMoving = closeScreenCooldownTimeFromMoving_DEFAULT;

    public static boolean closeScreenWhenMoving_DEFAULT = true;
    public static boolean closeScreenWhenMoving = closeScreenWhenMoving_DEFAULT;

    public static boolean closeScreenWhenHurt_DEFAULT = true;
    public static boolean closeScreenWhenHurt = closeScreenWhenHurt_DEFAULT;

    public static String closeScreenClasses_DEFAULT =
            "net.minecraft.client.gui.screens.inventory.MenuAccess.class, " +
                    "net.minecraft.client.gui.screens.inventory.BookEditScreen.class, " +
                    "net.minecraft.client.gui.screens.inventory.BookViewScreen.class, " +
                    "net.minecraft.client.gui.screens.inventory.LecternScreen.class, " +
                    "net.minecraft.client.gui.screens.inventory.AbstractSignEditScreen.class";
    public static String closeScreenClasses = closeScreenClasses_DEFAULT;

    /**
     * Resolved once when the class loads, so the default types are usable even before
     * registerConfigs runs; names that fail to resolve are skipped, so this array can be shorter
     * than the list in the string.
     */
    public static Class<?>[] closeScreenTypes = ClassLoaderUtil.convertStringToClassArray(closeScreenClasses);

    /**
     * The order matters: the provider must hold every key before request() builds the config from
     * it, and assignConfigs reads CONFIG, so it must run after CONFIG is set.
     */
    public static void registerConfigs() {
        configs = new ModConfigProvider();
        createConfigs();

        CONFIG = SimpleConfig.of("sweetescapeconfig").provider(configs).request();

        assignConfigs();
    }

    private static void createConfigs() {
        // Each key here must match the string used in assignConfigs exactly, or that setting
        // silently falls back to its default.
        configs.addKeyValuePair(new Pair<>("close_screen_cooldown_time_from_attacks", closeScreenCooldownTimeFromAttacks_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("close_screen_cooldown_time_from_moving", closeScreenCooldownTimeFromMoving_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("close_screen_when_hurt", closeScreenWhenHurt_DEFAULT), "boolean");
        configs.addKeyValuePair(new Pair<>("close_screen_classes", closeScreenClasses_DEFAULT), "String");
        configs.addKeyValuePair(new Pair<>("close_screen_when_moving", closeScreenWhenMoving_DEFAULT), "boolean");
        configs.addKeyValuePair(new Pair<>("can_close_in_creative", canCloseInCreative_DEFAULT), "boolean");
    }

    private static void assignConfigs() {
        // getOrDefault hands back the given default when a key is absent, so a config file that
        // lacks a key keeps the built-in value.
        closeScreenCooldownTimeFromAttacks =
                CONFIG.getOrDefault("close_screen_cooldown_time_from_attacks", closeScreenCooldownTimeFromAttacks_DEFAULT);
        closeScreenCooldownTimeFromMoving =
                CONFIG.getOrDefault("close_screen_cooldown_time_from_moving", closeScreenCooldownTimeFromMoving_DEFAULT);
        closeScreenWhenHurt =
                CONFIG.getOrDefault("close_screen_when_hurt", closeScreenWhenHurt_DEFAULT);
        closeScreenClasses =
                CONFIG.getOrDefault("close_screen_classes", closeScreenClasses_DEFAULT);
        closeScreenWhenMoving =
                CONFIG.getOrDefault("close_screen_when_moving", closeScreenWhenMoving_DEFAULT);
        canCloseInCreative =
                CONFIG.getOrDefault("can_close_in_creative", canCloseInCreative_DEFAULT);

        // Recomputed only after closeScreenClasses is assigned, so a class list edited in the
        // config file replaces the one built at class load.
        closeScreenTypes =
                ClassLoaderUtil.convertStringToClassArray(closeScreenClasses);

        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }
}
