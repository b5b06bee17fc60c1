package mileza.sweetescape.setup;

import mileza.sweetescape.config.ModConfigs;

import aquariusplayz.libs.helper.RegisterFunctions;

import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(ModSetup.MODID)
public final class ModSetup {
    public static final String MODID = "sweetescape";
    public static int cooldownTimeFromAttacks = 0;
    /**
     * The key handler skips closing while this is above zero.
     */
    public static int cooldownTimeFromMoving = 0;

    public static final TagKey<DamageType> CLOSE_ON_DAMAGE =
            RegisterFunctions.createDamageTypeTag(MODID, "close_on_damage");

    /**
     * Configs load during mod construction, so the ModConfigs fields hold the file's values early.
     */
    public ModSetup(IEventBus context) {
        ModConfigs.registerConfigs();
    }
}
