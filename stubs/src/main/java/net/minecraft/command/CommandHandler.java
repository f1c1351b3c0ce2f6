// Stand-in for Minecraft 1.12.2 (stubs/).
package net.minecraft.command;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class CommandHandler {
    private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();
    private final MinecraftServer server;

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    public ICommand func_71560_a(ICommand command) {
        // Aliases from func_71514_a are not mapped here, unlike Minecraft, so the command is found
        // only by its name.
        commandMap.put(command.func_71517_b(), command);
        return command;
    }

    public Map<String, ICommand> func_71555_a() {
        return commandMap;
    }

    public boolean func_175786_a(ICommandSender sender, String[] args, ICommand command, String input) {
        if (!command.func_184882_a(server, sender)) {
            return false;
        }
        try {
            command.func_184881_a(server, sender, args);
            return true;
        } catch (CommandException e) {
            // No error message reaches the sender, unlike Minecraft.
            return false;
        }
    }
}
