// Stand-in for Forge 1.12.2 (stubs/).
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/**
 * Unlike Forge's, this can pass command permission checks.
 */
public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(World world, GameProfile name) {
        super(world, name);
    }
}
