/*
 * Keeps the server's anchor tiles in insertion order, keyed by dimension and block position, and
 * flattens them to NBT for the operators' list. Putting a tile under a key that is already held
 * replaces the old entry but keeps its place in the order, which is why updateAnchor can simply
 * add the tile again.
 */
package mozg.brainanchor.common;

import com.google.common.base.Strings;

import java.util.LinkedHashMap;
import java.util.Map;

import mozg.brainanchor.common.tile.anchor.TileAnchor;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * The server's anchors, one per dimension and position; getInfo() is what the operators' screen lists.
 */
public class AnchorList
{

	private final Map<String, TileAnchor> anchors = new LinkedHashMap<String, TileAnchor>();

	private static String key(TileAnchor tile)
	{
		// For example, dimension 0 and position 8, 64, 8 give "0 " followed by the BlockPos text.
		return tile.func_145831_w().field_73011_w.getDimension() + " " + tile.func_174877_v();
	}

	public void addAnchor(TileAnchor tile)
	{
		anchors.put(key(tile), tile);
	}

	public void updateAnchor(TileAnchor tile)
	{
		addAnchor(tile);
	}

	public void removeAnchor(TileAnchor tile)
	{
		anchors.remove(key(tile));
	}

	public NBTTagCompound getInfo()
	{
		NBTTagCompound info = new NBTTagCompound();
		// LinkedHashMap iteration follows first insertion, so the child tags come out in the order
		// the anchors were first added.
		for (TileAnchor tile : anchors.values())
		{
			BlockPos pos = tile.func_174877_v();
			NBTTagCompound anchor = new NBTTagCompound();
			anchor.func_74768_a("x", pos.func_177958_n());
			anchor.func_74768_a("y", pos.func_177956_o());
			anchor.func_74768_a("z", pos.func_177952_p());
			// Small, medium and big anchors have radius 1, 2 and 3.
			anchor.func_74768_a("meta", tile.ANCHOR_RADIUS - 1);
			anchor.func_74768_a("dim", tile.func_145831_w().field_73011_w.getDimension());
			anchor.func_74757_a("creative", tile.isCreative());
			anchor.func_74757_a("active", tile.isActive);
			// nullToEmpty stores a missing buyer or placer name as an empty string.
			anchor.func_74778_a("buyer", Strings.nullToEmpty(tile.nameBuy()));
			anchor.func_74778_a("placer", Strings.nullToEmpty(tile.getOwner().getName()));
			// A tile without a UUID gets no uuid key at all, not an empty one.
			if (tile.getUUID() != null)
			{
				anchor.func_74778_a("uuid", tile.getUUID().toString());
			}
			// The child key is the number of tags already written, giving 0, 1, 2 and so on. An
			// empty list returns an empty compound.
			info.func_74782_a(String.valueOf(info.func_150296_c().size()), anchor);
		}
		return info;
	}
}
