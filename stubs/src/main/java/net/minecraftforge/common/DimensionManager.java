// Stand-in for Forge's DimensionManager: the running server's worlds by dimension.
package net.minecraftforge.common;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class DimensionManager {
    public static World getWorld(int dimension) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        // Any dimension but 0 gives null here. Forge returns any loaded dimension.
        return server == null || dimension != 0 ? null : server.getWorld();
    }
}
