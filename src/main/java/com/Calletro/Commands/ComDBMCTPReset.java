/*
 * Command that sets a player's "jrmcTpint" TP value inside their "PlayerPersisted" NBT compound
 * back to 0. The target is args[0] when given, otherwise the sending player. Console and
 * command-block senders must name a player. Errors are thrown as CommandException rather than sent
 * as chat.
 */
package com.Calletro.Commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class ComDBMCTPReset extends CommandBase {

    @Override
    public String func_71517_b() {
        return "dbmctpreset";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/dbmctpreset [playerName]";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        EntityPlayer targetPlayer;

        // Only args[0] is read, and any further arguments are ignored.
        if (args.length > 0) {
            // If a player name is specified, reset the Player's TP
            String playerName = args[0];
            // The lookup matches an online player by username and returns null when no such player
            // is online.
            targetPlayer = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(playerName);

            if (targetPlayer == null) {
                throw new CommandException("Player " + playerName + " not found");
            }
        } else if (sender instanceof EntityPlayer) {
            // If no player name is specified and sender is a player, reset his TP
            targetPlayer = (EntityPlayer) sender;
        } else {
            throw new CommandException("Please specify a player name when using this command from console or command block");
        }

        // Reset TP for the target player
        NBTTagCompound nbt = targetPlayer.getEntityData().func_74775_l("PlayerPersisted");
        nbt.func_74768_a("jrmcTpint", 0);

        // The confirmation goes to the sender, not to the reset player.
        sender.func_145747_a(new ChatComponentText("Reset completed for player " + targetPlayer.func_70005_c_()));
    }
}
