/*
 * Carries an NBT compound to the client and shows it in a GuiAnchorTheWorld screen. Each instance
 * starts with the compound from BrainAnchor.instance.info.getInfo(); toBytes writes it, fromBytes
 * replaces it with the received one, and on the client onMessage hands that received compound to
 * openGui.
 */
package mozg.brainanchor.common.util.network;

import io.netty.buffer.ByteBuf;

import mozg.brainanchor.client.gui.GuiAnchorTheWorld;
import mozg.brainanchor.common.BrainAnchor;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MessageAnchorInfo implements IMessageHandler<MessageAnchorInfo, IMessage>, IMessage {
	/**
	 * Filled at construction, so an instance built for decoding already holds the local info; if
	 * fromBytes throws, the exception is swallowed and this local value is what the screen shows.
	 */
	private NBTTagCompound nbt = BrainAnchor.instance.info.getInfo();

	@Override
	public void toBytes(final ByteBuf buf) {
		final PacketBuffer buffer = new PacketBuffer(buf);
		try {
			buffer.func_150786_a(this.nbt);
		} catch (Exception e) {
		}
	}

	@Override
	public IMessage onMessage(final MessageAnchorInfo message, final MessageContext ctx) {
		// Only the client side opens the screen, and returning null sends no reply.
		if (intToBool(ctx.side.isClient() ? 1 : 0)) {
			this.openGui(message.nbt);
		}
		return null;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		final PacketBuffer buffer = new PacketBuffer(buf);
		try {
			this.nbt = buffer.func_150793_b();
		} catch (Exception e) {
		}
	}
	
	private static boolean intToBool(int integer) {
		return (integer != 0);  		
	}

	@SideOnly(Side.CLIENT)
	public void openGui(final NBTTagCompound nbt) {
		Minecraft.func_71410_x().func_147108_a(new GuiAnchorTheWorld(nbt));
	}
}
