// Stand-in host (stubs/), the example: plays the game around the mod, which it knows only by its @Mod class
// name and what that registers: a server world and a client world, with Steve in each. Screens print their
// text through the stand-in renderer.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.util.Collection;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommand;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Session;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Unlike Minecraft's client Main, which holds only the launch entry point, each instance here
 * builds a server world, a client world and a server player. It also points the Minecraft
 * singleton at the client side.
 */
public class Main {
    public static final MinecraftServer SERVER = new MinecraftServer();
    public static final GameProfile PROFILE = new GameProfile(UUID.randomUUID(), "Steve");
    public final World serverWorld;
    public final World clientWorld;
    public final EntityPlayerMP player;
    public final Minecraft mc = Minecraft.func_71410_x();

    public Main(int dimension) {
        serverWorld = new World(dimension, false);
        clientWorld = new World(dimension, true);
        player = new EntityPlayerMP(serverWorld, PROFILE);
        mc.field_71441_e = clientWorld;
        mc.field_71439_g = new EntityPlayer(clientWorld, PROFILE);
        mc.field_71439_g.func_70107_b(0, 64, 0);
        mc.field_71449_j = new Session(PROFILE.getName());
        mc.field_71462_r = null;
    }

    public static NonNullList<ItemStack> creativeTab() {
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        ForgeRegistries.BLOCKS.getValuesCollection().iterator().next().func_149708_J().func_78018_a(items);
        return items;
    }

    public void place(ItemStack stack, BlockPos pos) {
        ItemBlock item = (ItemBlock) stack.func_77973_b();
        item.placeBlockAt(stack, mc.field_71439_g, clientWorld, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F, item.func_179223_d().func_176223_P());
        item.placeBlockAt(stack, player, serverWorld, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F, item.func_179223_d().func_176223_P());
    }

    /**
     * Unlike the real entry point, this ignores its arguments and plays a fixed script. It loads
     * the mod, places each tab stack 16 blocks apart and ticks once. Then it right-clicks, runs
     * every command as an operator and breaks the first anchor.
     */
    public static void main(String[] args) throws Exception {
        Loader.loadMod("mozg.brainanchor.common.BrainAnchor", SERVER);
        Main game = new Main(0);
        NonNullList<ItemStack> items = creativeTab();
        for (int i = 0; i < items.size(); i++) {
            System.out.println("Placing " + items.get(i).func_77973_b().getRegistryName() + " at x=" + 16 * i + " y=64 z=0");
            game.place(items.get(i), new BlockPos(16 * i, 64, 0));
        }
        game.serverWorld.func_72939_s();
        for (Collection<ChunkPos> chunks : ForgeChunkManager.getForcedChunks(game.serverWorld).inverse().asMap().values()) {
            System.out.println("A ticket forces " + chunks.size() + " chunks");
        }

        BlockPos first = new BlockPos(0, 64, 0);
        IBlockState state = game.serverWorld.func_180495_p(first);
        System.out.println("Right-clicking the anchor at x=0 y=64 z=0");
        state.func_177230_c().func_180639_a(game.serverWorld, first, state, game.player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);

        game.player.opLevel = 4;
        for (ICommand command : SERVER.func_71187_D().func_71555_a().values()) {
            System.out.println("Running the command " + command.func_71517_b());
            SERVER.func_71187_D().func_175786_a(game.player, new String[0], command, "");
        }

        System.out.println("Breaking the anchor at x=0 y=64 z=0");
        state.func_177230_c().removedByPlayer(state, game.serverWorld, first, game.player, true);
        for (Entity entity : game.serverWorld.field_72996_f) {
            ItemStack drop = ((EntityItem) entity).func_92059_d();
            System.out.println("Dropped: " + drop.func_77973_b().getRegistryName() + " x" + drop.func_190916_E());
        }
    }
}
