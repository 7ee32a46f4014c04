// Stand-in for Minecraft's TextureManager: binding a texture prints it, and says when its file is not on the classpath.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** Each texture bound, and whether it was found. */
    public final List<String> bound = new ArrayList<String>();

    public static String file(ResourceLocation location) {
        return "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
    }

    public static boolean exists(ResourceLocation location) {
        return Thread.currentThread().getContextClassLoader().getResource(file(location)) != null;
    }

    public void func_110577_a(ResourceLocation location) {
        String note;
        if (location.toString().equals(TextureMap.field_110576_c.toString())) {
            note = "(the item atlas)";
        } else {
            // Minecraft binds its missing texture here; this only notes it.
            note = exists(location) ? "(found)" : "(MISSING: " + file(location) + ")";
        }
        bound.add(location + " " + note);
        System.out.println("[texture] bind " + location + " " + note);
    }
}
