/*
 * Server command that changes an online player's TP total, held as the integer "jrmcTpint" inside
 * the player's "PlayerPersisted" NBT compound. Checks run in order: argument count, integer parse,
 * then player lookup, and each failure sends a red chat line and stops. Positive amounts are
 * scaled by the player's stored "TPBoosterMultiplier" float before being added. The target player,
 * not the sender, then gets a chat message.
 */
package com.Calletro.Commands;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class ComDBMCTP extends CommandBase {

    @Override
    public String func_71517_b() {
        return "dbmctp";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/dbmctp <player> <amount>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        // The command needs exactly two arguments. Fewer or more prints the usage line and changes
        // nothing.
        if (args.length != 2) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Usage: /dbmctp <player> <amount>"));
            return;
        }

        String playerName = args[0];
        int TPAmount;
        try {
            // Negative values parse fine here and lead to the removal branch below.
            TPAmount = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid TP amount."));
            return;
        }

        // Retrieve the player
        EntityPlayerMP player = func_82359_c(sender, playerName);
        if (player == null) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Player not found."));
            return;
        }

        // Get the player's NBT data
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

        // Apply TP Booster
        int ModifiedTPAmount = (int) Math.round((double) TPAmount *(1.0f+ nbt.func_74760_g("TPBoosterMultiplier")));

        // Add or remove TP based on the value.
        if (ModifiedTPAmount > 0) {
            // The amount reaching this point was scaled as round(TPAmount * (1 + multiplier)), and
            // an absent multiplier key reads as 0. For example, 100 with multiplier 0.15 gives
            // 115. A scaled result of exactly 0 matches neither branch, so nothing is stored and
            // no message is sent.
            int curTP = nbt.func_74762_e("jrmcTpint");
            nbt.func_74768_a("jrmcTpint", (ModifiedTPAmount+ curTP));
            MinecraftServer server = MinecraftServer.func_71276_C();
            // The loop scans every online player for an exact name match and returns at the first
            // hit. Only that player sees the "Granted" line.
            for (Object obj : server.func_71203_ab().field_72404_b) {
                if (obj instanceof EntityPlayer) {
                    EntityPlayer playerSend = (EntityPlayer) obj;
                    if (playerSend.func_70005_c_().equals(playerName)) {
                        playerSend.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "DBMC SERVER: " + EnumChatFormatting.GOLD + "Granted " +ModifiedTPAmount + " TP to " + playerName + "."));
                        return;
                    }
                }
            }
        } else if (ModifiedTPAmount < 0) {
            // This branch adds the raw TPAmount, not the scaled value. For example, -50 with
            // multiplier 0.2 lowers the total by exactly 50.
            int curTP = nbt.func_74762_e("jrmcTpint");
            nbt.func_74768_a("jrmcTpint", (TPAmount + curTP));
            MinecraftServer server = MinecraftServer.func_71276_C();
            for (Object obj : server.func_71203_ab().field_72404_b) {
                if (obj instanceof EntityPlayer) {
                    EntityPlayer playerSend = (EntityPlayer) obj;
                    if (playerSend.func_70005_c_().equals(playerName)) {
                        // The message shows the signed raw amount, so a removal reads as, for
                        // example, "Granted -50 TP".
                        playerSend.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "DBMC SERVER: " + EnumChatFormatting.GOLD + "Granted " + TPAmount + " TP to " + playerName + "."));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Only the first argument gets completions, drawn from the online player names. Later
        // arguments get none.
        if (args.length == 1) {
            // Provide a list of online players as tab complete options
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        }
        return null;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // Operators only: a player must not grant himself TP
        return super.func_71519_b(sender);
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        // Allow tab completion for the first argument (player name)
        return index == 0;
    }

    private EntityPlayerMP getPlayerByUsername(ICommandSender sender, String playerName) {
        return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(playerName);
    }
}
