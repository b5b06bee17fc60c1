// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.world.damagesource.DamageSource;

public class LocalPlayer {
    private final boolean creative;
    private DamageSource lastDamageSource;
    public int hurtTime;

    public LocalPlayer(boolean creative) {
        // Creative is fixed here, not read from the game mode.
        this.creative = creative;
    }

    public boolean isCreative() {
        return creative;
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public void handleDamageEvent(DamageSource source) {
        lastDamageSource = source;
        hurtTime = 10;
    }
}
