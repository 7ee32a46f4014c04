// Stand-in for Minecraft's EntityPlayerMP: a player on the server, with its network handler.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    public final ItemInWorldManager field_71134_c = new ItemInWorldManager();

    public EntityPlayerMP(World world, String name) {
        super(world, name);
        field_71135_a = new NetHandlerPlayServer(this);
    }
}
