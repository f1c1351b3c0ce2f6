/*
 * Forge calls this single shared instance when a world loads with saved tickets. For each ticket,
 * the stored x, y and z pick the tile to check. Any TileAnchorSmall there, or any subclass of it,
 * takes the ticket back and forces its chunks again. Otherwise the ticket is released, and
 * AnchorTest shows it does not return on later loads.
 */
package mozg.brainanchor.common.util.misc;

import java.util.List;

import mozg.brainanchor.common.tile.anchor.TileAnchorSmall;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

/**
 * Hands each ticket saved with a world back to the anchor at the position in its mod data.
 */
public final class ChunkManager implements ForgeChunkManager.LoadingCallback {

	private static final ChunkManager instance = new ChunkManager();

	public static ChunkManager getInstance() {
		return instance;
	}

	@Override
	public void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, World world) {
		for (ForgeChunkManager.Ticket ticket : tickets) {
			NBTTagCompound data = ticket.getModData();
			TileEntity tile = world.func_175625_s(new BlockPos(data.func_74762_e("x"), data.func_74762_e("y"), data.func_74762_e("z")));
			if (tile instanceof TileAnchorSmall) {
				((TileAnchorSmall) tile).forceChunks(ticket);
			} else {
				ForgeChunkManager.releaseTicket(ticket);
			}
		}
	}
}
