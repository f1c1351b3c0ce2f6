/*
 * Server-side proxy: preInit registers the shared GuiHandler for the mod. It also makes the
 * ChunkManager singleton both the forced-chunk-loading callback and an event-bus listener. init
 * and postInit do nothing.
 */
package mozg.brainanchor.common;

import mozg.brainanchor.common.util.misc.ChunkManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CommonProxy
{

	public EntityPlayer getPlayerEntity(MessageContext ctx)
	{
		// Takes the player from the server handler of the message context.
		return ctx.getServerHandler().field_147369_b;
	}

	public void init()
	{

	}

	public void preInit()
	{
		NetworkRegistry.INSTANCE.registerGuiHandler(BrainAnchor.instance, GuiHandler.instance);

		// Forge needs a loading callback registered before the mod can request tickets; the same
		// ChunkManager instance also receives bus events.
		ForgeChunkManager.setForcedChunkLoadingCallback(BrainAnchor.instance, ChunkManager.getInstance());
		MinecraftForge.EVENT_BUS.register(ChunkManager.getInstance());
	}

	public void postInit()
	{

	}
}
