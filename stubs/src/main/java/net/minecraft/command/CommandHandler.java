// Stand-in for Minecraft's CommandHandler: finds a command by name, checks its permission, runs it and logs it.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Aliases overwrite any entry here, even another command's own name, where Minecraft keeps an
 * entry whose command has that name.
 */
public class CommandHandler implements ICommandManager {
    private final Map<String, ICommand> commands = new TreeMap<String, ICommand>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        List aliases = command.func_71514_a();
        if (aliases != null) {
            for (Object alias : aliases) {
                commands.put((String) alias, command);
            }
        }
        return command;
    }

    public Map<String, ICommand> func_71555_a() {
        return commands;
    }

    /** Returns 1 when the command ran, 0 otherwise. */
    @Override
    public int func_71556_a(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) {
            line = line.substring(1);
        }
        System.out.println("[command] " + sender.func_70005_c_() + ": /" + line);
        String[] words = line.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        // No selector such as @p is expanded, so the result is 0 or 1; Minecraft runs once per
        // matched player and returns the count.
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unknown command. Try /help for a list of commands"));
            return 0;
        }
        if (!command.func_71519_b(sender)) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You do not have permission to use this command."));
            return 0;
        }
        try {
            command.func_71515_b(sender, args);
            return 1;
        } catch (CommandException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + String.format(e.getMessage(), e.func_74844_a())));
            return 0;
        } catch (RuntimeException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "An unknown error occurred while attempting to perform this command"));
            e.printStackTrace(System.out);
            return 0;
        }
    }

    /** The names that complete a partial command, or the command's completions of its last argument. */
    @Override
    public List func_71558_b(ICommandSender sender, String line) {
        if (line.startsWith("/")) {
            line = line.substring(1);
        }
        String[] words = line.split(" ", -1);
        if (words.length == 1) {
            List<String> names = new ArrayList<String>();
            for (Map.Entry<String, ICommand> command : commands.entrySet()) {
                if (command.getKey().startsWith(words[0]) && command.getValue().func_71519_b(sender)) {
                    names.add(command.getKey());
                }
            }
            return names;
        }
        ICommand command = commands.get(words[0]);
        return command == null ? null : command.func_71516_a(sender, Arrays.copyOfRange(words, 1, words.length));
    }
}
