/*
 * A chat command that spawns a TaoPillar entity at the block position of the player who typed it.
 * It does this only when the sender is a player and the sender's world is on the server. After
 * spawning, it confirms with a chat message to the sender.
 */
package com.Calletro.items.TaoPillar;

import com.Calletro.Entities.EntityTaoPillar;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class CommandSpawnTaoPillar extends CommandBase {

    @Override
    public String func_71517_b() {
        return "spawnTaoPillar";
    }

    public String func_71518_a(ICommandSender sender) {
        return "/spawnTaoPillar";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Senders that are not players, such as the console, get no reply and nothing spawns.
        if (sender instanceof EntityPlayer) {
            World world = sender.func_130014_f_();
            if (!world.field_72995_K) {
                EntityTaoPillar entityTaoPillar = new EntityTaoPillar(world);
                // Uses the sender's whole-block coordinates, so the entity appears at the block
                // corner and not at the player's exact position.
                entityTaoPillar.func_70107_b(sender.func_82114_b().field_71574_a, sender.func_82114_b().field_71572_b, sender.func_82114_b().field_71573_c);
                world.func_72838_d(entityTaoPillar);
                sender.func_145747_a(new ChatComponentText("TaoPillar spawned!"));
            }
        }
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // Returning true lets any sender run the command, whatever their permission level.
        return true;
    }
}
