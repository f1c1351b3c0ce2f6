/*
 * Sends a TileAnchor's position, meta and ticket state to the client so the client can refresh
 * that block. The server builds a message from the tile and toBytes writes it. The client rebuilds
 * it through the empty constructor and fromBytes. onMessage then finds the tile at that position
 * and calls markForBlockUpdate with the ticket flag.
 */
package mozg.brainanchor.common.util.network;

import io.netty.buffer.ByteBuf;

import mozg.brainanchor.common.tile.anchor.TileAnchor;
import mozg.brainanchor.common.util.misc.Game;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Wire order is x, y, z, meta as ints, then hasTicket as a boolean; toBytes and fromBytes must stay
 * in step.
 */
public class MessageTileEntity implements IMessageHandler<MessageTileEntity, IMessage>, IMessage {
	private int meta;
	private boolean hasTicket;
	private int x;
	private int y;
	private int z;

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(this.x);
		buf.writeInt(this.y);
		buf.writeInt(this.z);
		buf.writeInt(this.meta);
		buf.writeBoolean(this.hasTicket);
	}

	/**
	 * Snapshots the tile at send time, so changes made to the tile after this point are not
	 * carried.
	 */
	public MessageTileEntity(final TileAnchor tile) {
		final BlockPos pos = tile.func_174877_v();
		this.x = pos.func_177958_n();
		this.y = pos.func_177956_o();
		this.z = pos.func_177952_p();
		this.meta = tile.func_145832_p();
		this.hasTicket = tile.hasActiveTicket();
	}

	/**
	 * Lets the network code create an empty instance before fromBytes fills it.
	 */
	public MessageTileEntity() {
	}
	
	private static boolean intToBool(int integer) {
		return (integer != 0);  		
	}
	
	private static boolean intsEqual(int integerFirst, int integerSecond) {
		return (integerFirst == integerSecond);  		
	}

	@Override
	public IMessage onMessage(final MessageTileEntity message, final MessageContext ctx) {
		if (intToBool(ctx.side.isClient() ? 1 : 0)) {
			final TileEntity te = Game.getWorld().func_175625_s(new BlockPos(message.x, message.y, message.z));
			// A missing tile gives null, which fails instanceof, so nothing happens.
			if (intToBool(te instanceof TileAnchor ? 1 : 0)) {
				final TileAnchor anchor = (TileAnchor) te;
				// The update is applied only when the local meta equals the sent meta; for
				// example, a message with meta 3 is ignored by a tile whose meta is 2.
				if (intsEqual(anchor.func_145832_p(), message.meta)) {
					anchor.markForBlockUpdate(message.hasTicket);
				}
			}
		}
		return null;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void fromBytes(final ByteBuf buf) {
		this.x = buf.readInt();
		this.y = buf.readInt();
		this.z = buf.readInt();
		this.meta = buf.readInt();
		this.hasTicket = buf.readBoolean();
	}
}
