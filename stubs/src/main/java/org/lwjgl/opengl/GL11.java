// Stand-in for LWJGL's GL11 (the renderer): keeps the matrix stack of translations and scales.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;

public class GL11 {
    private static final Deque<float[]> stack = new ArrayDeque<float[]>();
    /** Translation x, y, z and scale x, y, z of the current matrix. */
    private static float[] current = {0, 0, 0, 1, 1, 1};

    public static void glPushMatrix() {
        stack.push(current.clone());
    }

    public static void glPopMatrix() {
        // OpenGL only records a stack-underflow error here, but this stub throws.
        if (stack.isEmpty()) {
            throw new IllegalStateException("Stack underflow");
        }
        current = stack.pop();
    }

    public static void glTranslatef(float x, float y, float z) {
        current[0] += x * current[3];
        current[1] += y * current[4];
        current[2] += z * current[5];
    }

    public static void glScalef(float x, float y, float z) {
        current[3] *= x;
        current[4] *= y;
        current[5] *= z;
    }

    public static int depth() {
        return stack.size();
    }
}
