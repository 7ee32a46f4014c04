// Stand-in for Minecraft's ICommandManager: runs command lines.
package net.minecraft.command;

import java.util.List;

public interface ICommandManager {
    int func_71556_a(ICommandSender sender, String line);

    List func_71558_b(ICommandSender sender, String line);
}
