/*
 * Runs a command string on behalf of a sender through the current MinecraftServer and logs before
 * and after the attempt; when there is no server, it logs an error and tells the sender.
 */
package com.Calletro.items;

import cpw.mods.fml.common.FMLLog;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class CommandUtil {

    /**
     * sender is used on both branches, for its name in the log and for the error reply, so it must
     * not be null.
     */
    public static void executeCommand(ICommandSender sender, String command) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null) {
            FMLLog.info("Attempting to execute command: " + command + " for player: " + sender.func_70005_c_());
            server.func_71187_D().func_71556_a(sender, command);
            FMLLog.info("Command execution attempt completed.");
        } else {
            FMLLog.severe("Error: Server not found when trying to execute command: " + command);
            sender.func_145747_a(new ChatComponentText("Error: Server not found."));
        }
    }
}
