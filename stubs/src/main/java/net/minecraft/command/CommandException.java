// Stand-in for Minecraft's CommandException: a command's failure, told to its sender in red.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    private final Object[] errorObjects;

    public CommandException(String message, Object... errorObjects) {
        super(message);
        this.errorObjects = errorObjects;
    }

    public Object[] func_74844_a() {
        return errorObjects;
    }
}
