// Stand-in for Minecraft's ServerConfigurationManager: the online players and the operators.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();
    /**
     * Operators are kept by lowercase name here; vanilla keys them by game profile.
     */
    private final Set<String> ops = new HashSet<String>();

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : field_72404_b) {
            if (player.func_70005_c_().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public void func_152605_a(String name) {
        ops.add(name.toLowerCase());
    }

    public boolean func_152596_g(String name) {
        return ops.contains(name.toLowerCase());
    }
}
