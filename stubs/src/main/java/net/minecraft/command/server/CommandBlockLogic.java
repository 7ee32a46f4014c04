// Stand-in for Minecraft's CommandBlockLogic: a command block's command, run through the server as sender "@".
package net.minecraft.command.server;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public abstract class CommandBlockLogic implements ICommandSender {
    private String command = "";
    private int successCount;

    public void func_145752_a(String command) {
        this.command = command;
    }

    public String func_145753_i() {
        return command;
    }

    public void func_145755_a(World world) {
        // This stub does not check whether the server allows command blocks, unlike Minecraft.
        if (!world.field_72995_K) {
            successCount = MinecraftServer.func_71276_C().func_71187_D().func_71556_a(this, command);
        }
    }

    public int func_145760_g() {
        return successCount;
    }

    @Override
    public String func_70005_c_() {
        return "@";
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        System.out.println("[@] " + EnumChatFormatting.func_110646_a(message.func_150254_d()));
    }

    /** A command block may run the commands of level 2 and below. */
    @Override
    public boolean func_70003_b(int level, String command) {
        return level <= 2;
    }
}
