/*
 * Server command that turns one of three permanent states (Majin, Divine or Legendary) on or off
 * for a named player. The executor checks the argument count, the target name and a strict
 * true/false flag, in that order, and then hands off to applyEffect. applyEffect sets the matching
 * "Perm..." boolean, adds or strips a one-letter code in the "jrmcStatusEff" string, messages the
 * target, and writes the compound back under "PlayerPersisted". Tab completion suggests by
 * position: state names, then server player names, then True/False.
 */
package com.Calletro.Commands;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class ComDBMCState extends CommandBase {

    @Override
    public String func_71517_b() {
        return "dbmcstate";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/DBMCState <Majin/Divine/Legendary> <Player> <True/False>";
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return super.func_71519_b(sender); // Use the command's required permission level
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"Majin", "Divine", "Legendary"});
        } else if (args.length == 2) {
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        } else if (args.length == 3) {
            return func_71530_a(args, new String[]{"True", "False"});
        }
        // Past the third argument no suggestion list is returned.
        return null;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Fewer than three arguments prints the usage in red and stops. Extra arguments beyond
        // three are accepted and ignored.
        if (args.length < 3) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Usage: " + this.func_71518_a(sender)));
            return;
        }

        // The type is lower-cased here, and applyEffect also compares ignoring case, so "MAJIN"
        // and "Majin" both match. An unknown type is only reported after the player lookup and the
        // flag check have both passed.
        String effectType = args[0].toLowerCase();
        String targetPlayerName = args[1];
        EntityPlayerMP targetPlayer = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(targetPlayerName);
        if (targetPlayer == null) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Player not found."));
            return;
        }

        boolean enableEffect;
        try {
            // This explicit check is needed because Boolean.parseBoolean returns false for any
            // text other than "true". Without it, "yes" or "1" would quietly switch the state off
            // instead of being rejected.
            if (!args[2].equalsIgnoreCase("true") && !args[2].equalsIgnoreCase("false")) {
                throw new IllegalArgumentException(args[2]);
            }
            enableEffect = Boolean.parseBoolean(args[2]);
        } catch (Exception e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid argument: " + args[2]));
            return;
        }

        applyEffect(sender, targetPlayer, effectType, enableEffect);
    }

    /**
     * Each branch sets its Perm flag, edits the status string and messages the target player. The
     * sender only hears back for an unknown type.
     */
    private void applyEffect(ICommandSender sender, EntityPlayerMP player, String effectType, boolean enable) {
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        String curEffects = nbt.func_74779_i("jrmcStatusEff");

        if ("majin".equalsIgnoreCase(effectType)) {
            if (enable) {
                nbt.func_74757_a("PermMajin", true);
                // The contains check looks at the whole string, so the letter is never added
                // twice: "" becomes "J", while "VJ" stays "VJ".
                if (!curEffects.contains("J")) {
                    nbt.func_74778_a("jrmcStatusEff", curEffects + "J");
                }
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "You are now subjected with the " + EnumChatFormatting.RED + "MAJIN " + EnumChatFormatting.GOLD + "curse mark"));
            } else {
                nbt.func_74757_a("PermMajin", false);
                nbt.func_74778_a("jrmcStatusEff", removeEffect(curEffects, "J"));
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "You are no longer subjected with the " + EnumChatFormatting.RED + "MAJIN " + EnumChatFormatting.GOLD + "curse mark"));
            }
        } else if ("divine".equalsIgnoreCase(effectType)) {
            if (enable) {
                nbt.func_74757_a("PermDivine", true);
                if (!curEffects.contains("V")) {
                    nbt.func_74778_a("jrmcStatusEff", curEffects + "V");
                }
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "You now have " + EnumChatFormatting.DARK_PURPLE + "Divine Energy!"));
            } else {
                nbt.func_74757_a("PermDivine", false);
                nbt.func_74778_a("jrmcStatusEff", removeEffect(curEffects, "V"));
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "You no longer have " + EnumChatFormatting.DARK_PURPLE + "Divine Energy!"));
            }
        } else if ("legendary".equalsIgnoreCase(effectType)) {
            if (enable) {
                nbt.func_74757_a("PermLegendary", true);
                if (!curEffects.contains("L")) {
                    nbt.func_74778_a("jrmcStatusEff", curEffects + "L");
                }
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "You are now a " + EnumChatFormatting.GREEN + "Legendary Super Saiyan!"));
            } else {
                nbt.func_74757_a("PermLegendary", false);
                nbt.func_74778_a("jrmcStatusEff", removeEffect(curEffects, "L"));
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "You are no longer a " + EnumChatFormatting.GREEN + "Legendary Super Saiyan!"));
            }
        } else {
            // An unknown type leaves nbt unchanged, yet the write-back below still runs.
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Invalid effect type: " + effectType));
        }

        // The same compound that was read at the start is stored back under "PlayerPersisted" on
        // every path through the method.
        player.getEntityData().func_74782_a("PlayerPersisted", nbt);
    }

    /**
     * String.replace removes every occurrence of the letter, so "JVJ" minus "J" gives "V". A
     * letter that is absent leaves the string as it was.
     */
    private String removeEffect(String currentEffects, String effect) {
        return currentEffects.replace(effect, "");
    }
}
