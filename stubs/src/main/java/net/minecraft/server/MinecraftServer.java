// Stand-in for Minecraft's integrated server: world 0, the players, the command manager and the game tick.
package net.minecraft.server;

import JinRyuu.DragonBC.common.CommandDBCSpawnKi;
import JinRyuu.JRMCore.JRMCoreH;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer implements ICommandSender {
    private static MinecraftServer mcServer;
    private final World world = new World(false);
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    private final CommandHandler commandManager = new CommandHandler();
    /** Every message the console got, without colour codes. */
    public final List<String> chat = new ArrayList<String>();

    public MinecraftServer() {
        mcServer = this;
    }

    public static MinecraftServer func_71276_C() {
        return mcServer;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configurationManager;
    }

    public ICommandManager func_71187_D() {
        return commandManager;
    }

    public String[] func_71213_z() {
        String[] names = new String[configurationManager.field_72404_b.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = configurationManager.field_72404_b.get(i).func_70005_c_();
        }
        return names;
    }

    public World getWorld() {
        return world;
    }

    /** DBC's command, the mods' commands, then the world is loaded. */
    public void start(Loader loader) {
        commandManager.func_71560_a(new CommandDBCSpawnKi());
        loader.serverStarting(this);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
    }

    public void stop() {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
    }

    /** A player joins at 0 64 0 with a DBC character; the first is an operator and the client's own player. */
    public EntityPlayerMP join(String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        player.func_70107_b(0, 64, 0);
        if (configurationManager.field_72404_b.isEmpty()) {
            configurationManager.func_152605_a(name);
        }
        configurationManager.field_72404_b.add(player);
        world.func_72838_d(player);
        JRMCoreH.createCharacter(player);
        Minecraft client = Minecraft.func_71410_x();
        if (client != null && client.field_71439_g == null) {
            client.field_71439_g = player;
        }
        return player;
    }

    /** A player leaves: gone from the players and the world, and dead. */
    public void leave(EntityPlayerMP player) {
        configurationManager.field_72404_b.remove(player);
        player.func_70106_y();
    }

    /** One game tick: the world's time, each player, each other entity, then the client. */
    public void tick() {
        world.func_82738_a(world.func_82737_E() + 1);
        for (EntityPlayerMP player : new ArrayList<EntityPlayerMP>(configurationManager.field_72404_b)) {
            // START and END are posted back to back here; vanilla updates the player between them.
            FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
            ItemStack[] main = player.field_71071_by.field_70462_a;
            for (int slot = 0; slot < main.length; slot++) {
                if (main[slot] != null) {
                    main[slot].func_77973_b().func_77663_a(main[slot], world, player, slot, slot == player.field_71071_by.field_70461_c);
                }
            }
            player.field_71071_by.tickArmor(world);
            player.updateItemUse();
        }
        for (Entity entity : new ArrayList<Entity>(world.field_72996_f)) {
            if (!(entity instanceof EntityPlayer) && !entity.field_70128_L) {
                entity.func_70071_h_();
                if (entity.field_70153_n != null) {
                    // Here the rider sits at the mount's full height; vanilla uses three quarters
                    // of it plus the rider's own offset.
                    entity.field_70153_n.func_70107_b(entity.field_70165_t, entity.field_70163_u + entity.field_70131_O, entity.field_70161_v);
                }
            }
        }
        for (EntityPlayerMP player : configurationManager.field_72404_b) {
            player.updatePotionEffects();
        }
        Minecraft client = Minecraft.func_71410_x();
        if (client != null) {
            client.func_71407_l();
        }
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        String text = EnumChatFormatting.func_110646_a(message.func_150254_d());
        chat.add(text);
        System.out.println("[Server] " + text);
    }

    @Override
    public boolean func_70003_b(int level, String command) {
        return true;
    }

    @Override
    public ChunkCoordinates func_82114_b() {
        return new ChunkCoordinates(0, 0, 0);
    }

    @Override
    public World func_130014_f_() {
        return world;
    }
}
