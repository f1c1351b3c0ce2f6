// Stand-in for Minecraft 1.12.2 (stubs/): a block's data object, with its world, position and registered id.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private static final Map<Class<?>, ResourceLocation> REGISTRY = new HashMap<Class<?>, ResourceLocation>();
    protected World field_145850_b;
    protected BlockPos field_174879_c;
    protected boolean field_145846_f;

    public static void func_190560_a(String id, Class<? extends TileEntity> type) {
        REGISTRY.put(type, new ResourceLocation(id));
    }

    public static ResourceLocation func_190559_a(Class<? extends TileEntity> type) {
        return REGISTRY.get(type);
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        field_145850_b = world;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void func_174878_a(BlockPos pos) {
        field_174879_c = pos;
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    /**
     * Read anew on each call, where Minecraft caches the value after the first read.
     */
    public int func_145832_p() {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        return state.func_177230_c().func_176201_c(state);
    }

    /**
     * Only x, y and z are written; Minecraft also writes the registered id under "id".
     */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public void func_145839_a(NBTTagCompound compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }
}
