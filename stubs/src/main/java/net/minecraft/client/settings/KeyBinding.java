// Stand-in for Minecraft's KeyBinding: a control and its key code (negative codes are mouse buttons, -100 + button).
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private final int keyCode;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        // Category dropped; Minecraft keeps it.
        this.keyCode = keyCode;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public String func_151464_g() {
        return description;
    }
}
