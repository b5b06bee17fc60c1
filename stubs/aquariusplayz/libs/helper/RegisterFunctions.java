// Stand-in for the aquariusplayz.libs helpers.
package aquariusplayz.libs.helper;

import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class RegisterFunctions {
    public static TagKey<DamageType> createDamageTypeTag(String modid, String name) {
        return new TagKey<>("damage_type", modid + ":" + name);
    }
}
