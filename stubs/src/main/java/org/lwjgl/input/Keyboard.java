// Stand-in for LWJGL's Keyboard (the device): keys are held down or let go by the host.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_Q = 16;
    public static final int KEY_C = 46;
    private static final boolean[] down = new boolean[256];

    public static boolean isKeyDown(int key) {
        return down[key];
    }

    public static void setKeyDown(int key, boolean isDown) {
        down[key] = isDown;
    }
}
