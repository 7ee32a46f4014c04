/*
 * Clears the nine rank flags held in a player's "PlayerPersisted" compound, either for the player
 * named in the first argument or, with no argument, for the player who ran the command. The target
 * is resolved first, and a CommandException is thrown before any data is touched, so a bad name or
 * a nameless console call changes nothing. The confirmation goes to the sender, not to the target.
 */
package com.Calletro.Commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class ComDBMCRankReset extends CommandBase {

    @Override
    public String func_71517_b() {
        return "dbmcrankreset";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/dbmcrankreset";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        // Check if a player name was provided
        EntityPlayer targetPlayer;
        // Only args[0] is read, so any further arguments are ignored.
        if (args.length > 0) {
            // Get the player by name
            String playerName = args[0];
            targetPlayer = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(playerName);
            if (targetPlayer == null) {
                throw new CommandException("Player " + playerName + " not found");
            }
        } else {
            // Use the sender if it's a player and no name was provided
            if (sender instanceof EntityPlayer) {
                // With no argument, a player sender resets its own ranks.
                targetPlayer = (EntityPlayer) sender;
            } else {
                throw new CommandException("Please specify a player name when using this command from console or command block");
            }
        }

        // Get the player's persisted NBT data
        NBTTagCompound nbt = targetPlayer.getEntityData().func_74775_l("PlayerPersisted");

        // Reset all rank boolean values to false
        nbt.func_74757_a("Warrior", false);
        // Every key is written as false without being read first, so a player with no rank ends in
        // the same state as one holding all nine.
        nbt.func_74757_a("ZFighter", false);
        nbt.func_74757_a("Champion", false);
        nbt.func_74757_a("Elite", false);
        nbt.func_74757_a("Kai", false);
        nbt.func_74757_a("SupremeKai", false);
        nbt.func_74757_a("Deity", false);
        nbt.func_74757_a("GOD", false);
        nbt.func_74757_a("Angel", false);

        // Send confirmation message
        sender.func_145747_a(new ChatComponentText("Reset completed for player " + targetPlayer.func_70005_c_()));
    }
}
