// Stand-in for LWJGL's Mouse (the device): buttons (0 left, 1 right) are held down or let go by the host.
package org.lwjgl.input;

public class Mouse {
    private static final boolean[] down = new boolean[16];

    public static boolean isButtonDown(int button) {
        return down[button];
    }

    public static void setButtonDown(int button, boolean isDown) {
        down[button] = isDown;
    }
}
