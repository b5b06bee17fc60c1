// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer {
    private final boolean creative;

    public LocalPlayer(boolean creative) {
        this.creative = creative;
    }

    public boolean isCreative() {
        return creative;
    }
}
