/*
 * Builds the screens for anchor tiles: the server gets a ContainerAnchor and the client a
 * GuiWorldAnchor. Both are bound to the player's inventory and to the tile entity at x, y, z.
 */
package mozg.brainanchor.common;

import mozg.brainanchor.client.gui.GuiWorldAnchor;
import mozg.brainanchor.common.container.ContainerAnchor;
import mozg.brainanchor.common.tile.anchor.TileAnchorSmall;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public final class GuiHandler implements IGuiHandler {

	/**
	 * Single shared instance; the constructor is private.
	 */
	public static final GuiHandler instance = new GuiHandler();

	private GuiHandler() {
	}

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// The cast requires a TileAnchorSmall at that position; any other tile type throws
		// ClassCastException. ID is not used on this side.
		return new ContainerAnchor(player.field_71071_by, (TileAnchorSmall) world.func_175625_s(new BlockPos(x, y, z)));
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// ID goes on to the screen; BlockAnchor opens either 0 or 1, depending on whether the
		// owner's name matches.
		return new GuiWorldAnchor(player.field_71071_by, (TileAnchorSmall) world.func_175625_s(new BlockPos(x, y, z)), ID);
	}

}
