/*
 * Forge entry point for the mod. During pre-initialisation it builds the creative tab and
 * registers the small, medium and big anchor blocks, each with an item and a tile class. It also
 * opens a network channel with two client-bound messages and then calls the proxy's preInit. The
 * init and postInit events go straight to the same CommonProxy. On each server start it adds the
 * AnchorTheWorld command. Forge fills the instance field, and that instance carries the
 * server-wide AnchorList.
 */
package mozg.brainanchor.common;

import mozg.brainanchor.commands.AnchorTheWorld;
import mozg.brainanchor.common.blocks.BlockAnchor;
import mozg.brainanchor.common.tile.anchor.TileAnchorBig;
import mozg.brainanchor.common.tile.anchor.TileAnchorMedium;
import mozg.brainanchor.common.tile.anchor.TileAnchorSmall;
import mozg.brainanchor.common.util.network.MessageAnchorInfo;
import mozg.brainanchor.common.util.network.MessageTileEntity;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = BrainAnchor.MODID)
public class BrainAnchor
{

	public static final String MODID = "brainanchor";

	@Mod.Instance(MODID)
	public static BrainAnchor instance;

	public static SimpleNetworkWrapper networkWrapper;

	private static final CommonProxy proxy = new CommonProxy();

	/**
	 * Final and created with the instance, so this one list lasts for the whole game session,
	 * across worlds and tests.
	 */
	public final AnchorList info = new AnchorList();

	public CreativeTabs creativeTabs;

	private BlockAnchor anchorSmall;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// The icon method reads anchorSmall only when it is called. The field is still null when
		// the tab is built and is set two statements later.
		creativeTabs = new CreativeTabs(MODID)
		{
			@Override
			public ItemStack func_78016_d()
			{
				return new ItemStack(anchorSmall, 1, 0);
			}
		};
		// Registration order is small, medium, big. The tests depend on it when they take stacks
		// 0, 1 and 2 from the tab.
		anchorSmall = register("anchor_small", TileAnchorSmall.class);
		register("anchor_medium", TileAnchorMedium.class);
		register("anchor_big", TileAnchorBig.class);

		// Discriminators 0 and 1 identify each message on the wire, so both sides must register
		// the same numbers. Side.CLIENT means both messages are handled on the client.
		networkWrapper = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
		networkWrapper.registerMessage(MessageAnchorInfo.class, MessageAnchorInfo.class, 0, Side.CLIENT);
		networkWrapper.registerMessage(MessageTileEntity.class, MessageTileEntity.class, 1, Side.CLIENT);

		proxy.preInit();
	}

	/**
	 * Registers the block and an ItemBlock under the same registry name. It then registers the
	 * tile class under the mod id and the given name, and returns the block so preInit can keep
	 * the small one.
	 */
	private static BlockAnchor register(String name, Class<? extends TileEntity> tile)
	{
		BlockAnchor block = new BlockAnchor(name, tile);
		ForgeRegistries.BLOCKS.register(block);
		ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
		GameRegistry.registerTileEntity(tile, new ResourceLocation(MODID, name));
		return block;
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		proxy.init();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		proxy.postInit();
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		// Runs on every server start, so each server gets its own command object.
		event.registerServerCommand(new AnchorTheWorld());
	}
}
