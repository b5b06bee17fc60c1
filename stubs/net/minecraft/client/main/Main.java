// Stand-in for the game's start: loads the mod, then plays standard input.
package net.minecraft.client.main;

import mileza.sweetescape.setup.ModSetup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.bus.api.BusBuilder;

import org.lwjgl.glfw.GLFW;

import java.util.Scanner;

public class Main {
    /**
     * Unlike Minecraft's Main, this starts no game; a trailing command without its argument makes
     * the second input.next() throw NoSuchElementException.
     */
    public static void main(String[] args) throws Exception {
        new ModSetup(BusBuilder.builder().build());
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer(args.length > 0 && args[0].equals("creative"));
        Scanner input = new Scanner(System.in);
        while (input.hasNext()) {
            String command = input.next(), arg = input.next();
            switch (command) {
                case "open" -> mc.setScreen((Screen) Class.forName(arg).getDeclaredConstructor().newInstance());
                case "key" -> mc.keyboardHandler.keyPress(0, GLFW.GLFW_PRESS, new KeyEvent(Integer.parseInt(arg), 0, 0));
                case "tick" -> {
                    for (int i = Integer.parseInt(arg); i > 0; i--) {
                        mc.tick();
                    }
                }
                case "hurt" -> mc.player.handleDamageEvent(new DamageSource(arg));
                default -> throw new IllegalArgumentException("unknown command: " + command);
            }
            System.out.println(command + " " + arg + " -> " + (mc.screen == null ? "no screen" : mc.screen.getClass().getSimpleName()));
        }
    }
}
