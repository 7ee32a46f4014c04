package com.Calletro;

import cpw.mods.fml.common.Loader;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

/**
 * The mod, booted once for all tests through the stand-in loader as the client with its integrated server
 * (the mod's classes keep static state), and what players do, as the console does it.
 */
public final class Game {
    /**
     * Shared by every test and booted once per JVM, so each test must remove what it adds.
     */
    private static MinecraftServer server;
    private static int players;

    /**
     * Synchronized so that concurrent callers cannot boot the game twice.
     */
    public static synchronized MinecraftServer server() {
        if (server == null) {
            try {
                Loader.startClient(new File("classes"), Game.class.getClassLoader());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            server = MinecraftServer.func_71276_C();
            // The first join is the client's own player, the one local() returns.
            server.join("Admin");
        }
        return server;
    }

    /** The client's own player, the first to join: an operator. */
    public static EntityPlayerMP local() {
        server();
        return (EntityPlayerMP) Minecraft.func_71410_x().field_71439_g;
    }

    /** A new player, not an operator. */
    public static EntityPlayerMP join() {
        // Pre-increment gives the names Player1, Player2 and so on, never "Admin".
        return server().join("Player" + ++players);
    }

    public static NBTTagCompound nbt(EntityPlayer player) {
        // The mod's player values live in the "PlayerPersisted" compound.
        return player.getEntityData().func_74775_l("PlayerPersisted");
    }

    public static String lastChat(EntityPlayer player) {
        return player.chat.isEmpty() ? "" : player.chat.get(player.chat.size() - 1);
    }

    public static void command(net.minecraft.command.ICommandSender sender, String line) {
        server().func_71187_D().func_71556_a(sender, line);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server().tick();
        }
    }

    /** Puts the stack in the player's hand (slot 0). */
    public static ItemStack hold(EntityPlayer player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.field_71071_by.field_70461_c = 0;
        player.field_71071_by.field_70462_a[0] = stack;
        return stack;
    }

    /** Right-click with the held stack, as the game does it; returns what the hand holds afterwards. */
    public static ItemStack use(EntityPlayerMP player) {
        player.field_71134_c.func_73085_a(player, server().getWorld(), player.func_71045_bC());
        return player.func_71045_bC();
    }
}
