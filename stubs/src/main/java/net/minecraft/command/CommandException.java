// Stand-in for Minecraft 1.12.2 (stubs/).
package net.minecraft.command;

public class CommandException extends Exception {
    public CommandException(String message, Object... args) {
        super(message);
    }
}
