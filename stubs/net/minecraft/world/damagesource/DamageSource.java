// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public record DamageSource(String type) {
    public boolean is(TagKey<DamageType> tag) {
        String[] id = tag.location().split(":");
        try (InputStream in = DamageSource.class.getResourceAsStream(
                "/data/" + id[0] + "/tags/" + tag.registry() + "/" + id[1] + ".json")) {
            // A text match on the tag file; Minecraft also follows nested #tags.
            return in != null && new String(in.readAllBytes()).contains('"' + type + '"');
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
