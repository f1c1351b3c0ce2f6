// Stand-in for Minecraft 1.12.2 (stubs/): one side's world, holding block states, tile entities and spawned
// entities by position. Air is no state (null); setting a block first breaks the one it replaces.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<BlockPos, TileEntity>();

    public World(int dimension, boolean isRemote) {
        field_72995_K = isRemote;
        field_73011_w = new WorldProvider(dimension);
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return states.get(pos);
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    /**
     * Flags are ignored and no neighbours are told; unlike Minecraft, setting the current state
     * again still breaks the old block, replaces its tile entity and returns true.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        IBlockState old = states.get(pos);
        if (old != null) {
            old.func_177230_c().func_180663_b(this, pos, old);
        }
        TileEntity oldTile = tiles.remove(pos);
        if (oldTile != null) {
            oldTile.func_145843_s();
        }
        if (state == null) {
            states.remove(pos);
            return old != null;
        }
        states.put(pos, state);
        Block block = state.func_177230_c();
        TileEntity tile = block.hasTileEntity(state) ? block.createTileEntity(this, state) : null;
        if (tile != null) {
            tile.func_145834_a(this);
            tile.func_174878_a(pos);
            tiles.put(pos, tile);
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, null, 3);
    }

    public boolean func_72838_d(Entity entity) {
        return field_72996_f.add(entity);
    }

    /**
     * Ticks only tile entities; Minecraft's updateEntities also updates entities.
     */
    public void func_72939_s() {
        for (TileEntity tile : new ArrayList<TileEntity>(tiles.values())) {
            if (tile instanceof ITickable && !tile.func_145837_r()) {
                ((ITickable) tile).func_73660_a();
            }
        }
    }
}
