// Stand-in for Minecraft 1.12.2 (stubs/): a player on the server; opLevel stands in for the
// server's operator list.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.ICommandSender;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICommandSender {
    public int opLevel;

    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String commandName) {
        return opLevel >= permissionLevel;
    }
}
