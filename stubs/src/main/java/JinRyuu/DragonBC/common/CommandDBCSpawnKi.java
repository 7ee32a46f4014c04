// Stand-in for DBC's dbcspawnki command (another mod's command): spawns a ki attack in a player's world.
package JinRyuu.DragonBC.common;

import JinRyuu.JRMCore.entity.EntityEnAttacks;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

public class CommandDBCSpawnKi extends CommandBase {
    @Override
    public String func_71517_b() {
        return "dbcspawnki";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/dbcspawnki <type> <speed> <damage> <0> <color> <density> <sound> <charge> <x> <y> <z> <player>";
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length != 12) {
            throw new CommandException("Usage: " + func_71518_a(sender));
        }
        EntityPlayerMP player = func_82359_c(sender, args[11]);
        if (player == null) {
            throw new CommandException("Player " + args[11] + " not found");
        }
        try {
            EntityEnAttacks attack = new EntityEnAttacks(player.field_70170_p);
            attack.damage = Integer.parseInt(args[2]);
            attack.owner = player.func_70005_c_();
            attack.func_70107_b(Double.parseDouble(args[8]), Double.parseDouble(args[9]), Double.parseDouble(args[10]));
            player.field_70170_p.func_72838_d(attack);
            System.out.println("[dbc] ki attack of " + attack.owner + ", damage " + attack.damage);
        } catch (NumberFormatException e) {
            throw new CommandException("Invalid number: " + e.getMessage());
        }
    }
}
