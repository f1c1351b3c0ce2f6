/*
 * Runs the mod inside the game host built by Host and Main and checks five paths end to end. These
 * are what loading registers, what the creative tab offers, what ticking a placed anchor forces,
 * how saved tickets find their anchors after a load, and how breaking treats fake, creative and
 * ordinary players. Host loads the mod once, so the AnchorList in BrainAnchor.instance keeps
 * anchors from earlier tests. That is why counts of it are taken relative to a starting value.
 */
package mozg.brainanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mozg.brainanchor.commands.AnchorTheWorld;
import mozg.brainanchor.common.BrainAnchor;
import mozg.brainanchor.common.GuiHandler;
import mozg.brainanchor.common.blocks.BlockAnchor;
import mozg.brainanchor.common.tile.anchor.TileAnchor;
import mozg.brainanchor.common.tile.anchor.TileAnchorBig;
import mozg.brainanchor.common.tile.anchor.TileAnchorMedium;
import mozg.brainanchor.common.tile.anchor.TileAnchorSmall;
import mozg.brainanchor.common.util.misc.ChunkManager;
import mozg.brainanchor.common.util.network.MessageAnchorInfo;
import mozg.brainanchor.common.util.network.MessageTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.main.Main;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Test;

public class AnchorTest {
    /**
     * Block 8, 64, 8 lies in chunk 0, 0, so its forced square is centred on that chunk.
     */
    private static final BlockPos POS = new BlockPos(8, 64, 8);

    @Test
    public void lifecycleRegistersBlocksTilesMessagesHandlersAndCommand() {
        Host.game(0);
        // The first entry of the server's command map must be the mod's command.
        assertTrue(Main.SERVER.func_71187_D().func_71555_a().values().iterator().next() instanceof AnchorTheWorld);
        List<Class<?>> tiles = new ArrayList<Class<?>>();
        // Every registered block is cast to BlockAnchor, which relies on the registry holding only
        // this mod's blocks. Each block's tile class must give a non-null result from
        // TileEntity.func_190559_a, meaning it was registered.
        for (Block block : ForgeRegistries.BLOCKS.getValuesCollection()) {
            tiles.add(((BlockAnchor) block).tile);
            assertTrue(TileEntity.func_190559_a(((BlockAnchor) block).tile) != null);
        }
        // Order matters: preInit registers small, medium and big in that order.
        assertEquals(Arrays.asList(TileAnchorSmall.class, TileAnchorMedium.class, TileAnchorBig.class), tiles);
        // One ItemBlock per block gives exactly three items.
        assertEquals(3, ForgeRegistries.ITEMS.getValuesCollection().size());
        assertTrue(BrainAnchor.networkWrapper.isRegistered(MessageAnchorInfo.class) && BrainAnchor.networkWrapper.isRegistered(MessageTileEntity.class));
        // Forge must hold these same singletons, so that opening a screen and reloading tickets
        // reach the mod's code.
        assertSame(GuiHandler.instance, NetworkRegistry.INSTANCE.getGuiHandler(BrainAnchor.instance));
        assertSame(ChunkManager.getInstance(), ForgeChunkManager.getLoadingCallback(BrainAnchor.instance));
    }

    @Test
    public void creativeTabOffersAnchorsBoundToTheClientPlayer() {
        Host.game(0);
        // One stack per anchor size, and each stack must carry some string value equal to the
        // player name Steve.
        assertEquals(3, Main.creativeTab().size());
        for (ItemStack stack : Main.creativeTab()) {
            NBTTagCompound tag = stack.func_77978_p();
            boolean named = false;
            // The test does not rely on a particular key, so it checks every key. Keys that are
            // not strings read as empty and never match.
            for (String key : tag.func_150296_c()) {
                named |= tag.func_74779_i(key).equals("Steve");
            }
            assertTrue(named);
        }
    }

    @Test
    public void tickedAnchorForcesItsChunksAndActivatesTheClientTile() {
        // Expected forced chunks for tab stacks 0, 1 and 2: 3x3, 5x5 and 7x7 squares.
        int[] chunks = {9, 25, 49};
        for (int size = 0; size < 3; size++) {
            // A fresh host per size, so each count is read from a world holding only that one
            // anchor.
            Main game = Host.game(0);
            // place puts the block in the client world first and then the server world, so both
            // tile copies exist before the tick.
            game.place(Main.creativeTab().get(size), POS);
            TileAnchor tile = (TileAnchor) game.serverWorld.func_175625_s(POS);
            // The buyer and UUID keys are hidden, so the placed anchor reads no buyer and no UUID.
            assertEquals("", tile.nameBuy());
            assertNull(tile.getUUID());
            // This server-world call gives the tile its first update, which requests the ticket.
            // Before it, nothing is forced.
            game.serverWorld.func_72939_s();
            assertEquals(chunks[size], ForgeChunkManager.getForcedChunks(game.serverWorld).keySet().size());
            // Only the server world was ticked, yet the client copy reads active.
            assertTrue(((TileAnchor) game.clientWorld.func_175625_s(POS)).isActive);
        }
    }

    @Test
    public void worldLoadGivesTicketsBackToTheirAnchorsAndReleasesTheRest() {
        Main game = Host.game(7);
        BlockPos gone = new BlockPos(200, 64, 200);
        game.place(Main.creativeTab().get(0), POS);
        // 200 >> 4 = 12, so this anchor's square around chunk 12, 12 cannot overlap the one around
        // chunk 0, 0.
        game.place(Main.creativeTab().get(0), gone);
        // Both anchors obtain tickets here, each recording its own position.
        game.serverWorld.func_72939_s();
        IBlockState state = game.serverWorld.func_180495_p(POS);
        // A new World of the same dimension plays the reloaded world. Only POS holds an anchor
        // again, so the ticket saved for the other position finds no tile and is released.
        World loaded = new World(7, false);
        loaded.func_180501_a(POS, state, 3);
        ForgeChunkManager.loadForcedChunks(loaded);
        // Only the returned ticket forces chunks: 9 rather than 18.
        assertEquals(9, ForgeChunkManager.getForcedChunks(loaded).keySet().size());
        // The released ticket does not come back with the next load, even with an anchor there again.
        World again = new World(7, false);
        again.func_180501_a(POS, state, 3);
        again.func_180501_a(gone, state, 3);
        ForgeChunkManager.loadForcedChunks(again);
        assertEquals(9, ForgeChunkManager.getForcedChunks(again).keySet().size());
    }

    @Test
    public void breakingRefusesFakePlayersAndDropsTheAnchorOnlyOutsideCreative() {
        Main game = Host.game(0);
        game.place(Main.creativeTab().get(0), POS);
        TileEntity tile = game.serverWorld.func_175625_s(POS);
        game.serverWorld.func_72939_s();
        IBlockState state = game.serverWorld.func_180495_p(POS);
        Block block = state.func_177230_c();
        // Counted before breaking, because the mod-wide list may still hold anchors from earlier
        // tests.
        int listed = BrainAnchor.instance.info.getInfo().func_150296_c().size();
        // A FakePlayer is refused: the call returns false, and the very same tile object stays in
        // place.
        assertFalse(block.removedByPlayer(state, game.serverWorld, POS, new FakePlayer(game.serverWorld, Main.PROFILE), true));
        assertSame(tile, game.serverWorld.func_175625_s(POS));

        EntityPlayerMP creative = new EntityPlayerMP(game.serverWorld, Main.PROFILE);
        creative.field_71075_bZ.field_75098_d = true;
        // In creative mode the block and tile go away without dropping an item, and the anchor
        // leaves the list, which then has one entry fewer.
        assertTrue(block.removedByPlayer(state, game.serverWorld, POS, creative, true));
        assertNull(game.serverWorld.func_175625_s(POS));
        assertTrue(game.serverWorld.field_72996_f.isEmpty());
        assertEquals(listed - 1, BrainAnchor.instance.info.getInfo().func_150296_c().size());

        // The earlier state object is reused, which works because this block has a single state.
        game.place(Main.creativeTab().get(0), POS);
        // An ordinary player breaks it, and the block comes back as the first item entity in the
        // world.
        assertTrue(block.removedByPlayer(state, game.serverWorld, POS, game.player, true));
        ItemStack drop = ((EntityItem) game.serverWorld.field_72996_f.get(0)).func_92059_d();
        assertSame(block, ((ItemBlock) drop.func_77973_b()).func_179223_d());
        // With no buyer read through the hidden keys, the drop carries no tag.
        assertNull(drop.func_77978_p());
    }
}
