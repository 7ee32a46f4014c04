// Stand-in for Minecraft's GameSettings: the key bindings, and whether a binding's key or button is down.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GameSettings {
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");

    public static boolean func_100015_a(KeyBinding binding) {
        int code = binding.func_151463_i();
        return code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code);
    }
}
