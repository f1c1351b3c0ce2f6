/*
 * Client-only static helper that returns the World held by the Minecraft singleton. The private
 * constructor prevents instances.
 */
package mozg.brainanchor.common.util.misc;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class Game {

	private Game() {
	}

	@SideOnly(Side.CLIENT)
	public static World getWorld() {
		return Minecraft.func_71410_x().field_71441_e;
	}
}
