// Stand-in for Minecraft 1.12.2 and Forge (stubs/): a block with one state, and the calls the game makes on it.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    private final IBlockState defaultState = () -> this;
    private CreativeTabs tab;

    public Block(Material material) {
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    public int func_176201_c(IBlockState state) {
        return 0;
    }

    public void func_149752_b(float resistance) {
    }

    public void func_149711_c(float hardness) {
    }

    public void func_149672_a(SoundType sound) {
    }

    public void func_149675_a(boolean ticksRandomly) {
    }

    public void func_149663_c(String name) {
    }

    public void setHarvestLevel(String toolClass, int level) {
    }

    public void func_149647_a(CreativeTabs tab) {
        this.tab = tab;
    }

    public CreativeTabs func_149708_J() {
        return tab;
    }

    /**
     * Fixed at false, where Forge answers true for any ITileEntityProvider.
     */
    public boolean hasTileEntity(IBlockState state) {
        return false;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return null;
    }

    /**
     * Adds nothing, where Minecraft adds one stack of this block.
     */
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
    }

    /**
     * Returns an empty list without calling the other overload, which Forge's version fills it
     * from.
     */
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        return new ArrayList<ItemStack>();
    }

    /**
     * Skips the harvest callback that Forge runs before it replaces the block with air.
     */
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        return world.func_175698_g(pos);
    }

    public boolean func_149744_f(IBlockState state) {
        return false;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
    }
}
