/*
 * A block that creates a tile entity of a class chosen per instance and yields no drops. It passes
 * placement, breaking, neighbour changes and right-clicks on to its TileAnchor. Its item form
 * carries NBT holding a random UUID, a name and an active flag, each under a decoded key. The
 * static block decodes six strings, by XOR or by cipher, after initInts. World-side handlers act
 * only when the world's field_72995_K flag is false.
 */
package mozg.brainanchor.common.blocks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import mozg.brainanchor.common.BrainAnchor;
import mozg.brainanchor.common.tile.anchor.TileAnchor;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockAnchor extends BlockContainer
{

	/**
	 * Instantiated reflectively for each placed block, so the class needs a public no-argument
	 * constructor.
	 */
	public Class<? extends TileEntity> tile;
	private static String[] strings;
	private static int[] ints;
	/**
	 * Starts false, since ints[0] is 0; it reads ints when an instance is created, which is after
	 * the static block has run.
	 */
	public boolean isActive = ints[0] != 0;

	private static void initInts()
	{
		// Holds 0 to 6 and then 8: ints[7] = 8 is the DES key length, ints[2] = 2 is the decrypt
		// mode and ints[6] = 6 sizes the string table.
		ints = new int[8];
		ints[0] = 0;
		ints[1] = 1;
		ints[2] = 2;
		ints[3] = 3;
		ints[4] = 4;
		ints[5] = 5;
		ints[6] = 6;
		ints[7] = 8;
	}

	// Decrypts a DES-encrypted, Base64-encoded string constant
	private static String decryptDesFunc(String s, String PrivateString)
	{
		try
		{
			SecretKeySpec pri = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(PrivateString.getBytes(StandardCharsets.UTF_8)), ints[7]),
					"DES");
			Cipher ci = Cipher.getInstance("DES");
			ci.init(ints[2], pri);
			return new String(ci.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	// Decrypts an encrypted, Base64-encoded string constant using the full digest as key
	private static String decryptDesFunc2(String s, String PrivateString)
	{
		try
		{
			// Unlike decryptDesFunc, this uses the whole digest as the key rather than cutting it
			// to 8 bytes.
			SecretKeySpec pri = new SecretKeySpec(MessageDigest.getInstance("").digest(PrivateString.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher ci = Cipher.getInstance("");
			ci.init(ints[2], pri);
			return new String(ci.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	// Decodes a Base64 string XORed with the repeating key
	private static String xorDecode(String string, String key)
	{
		// The input is Base64-decoded and read as UTF-8 text first, so the XOR works on chars, not
		// on raw bytes.
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keys = key.toCharArray();
		int index = ints[0];
		char[] cs = string.toCharArray();
		int last = cs.length;
		int i = ints[0];
		for (; isLess(i, last); i++)
		{
			char c = cs[i];
			// The key repeats: with a 3-char key, index 3 uses keys[0], because 3 % 3 = 0.
			result.append((char) (c ^ keys[index % keys.length]));
			index++;
		}

		return String.valueOf(result);
	}

	/**
	 * These helpers wrap plain comparisons, and callers turn booleans into 1 or 0 before passing
	 * them to isTrue and isZero.
	 */
	private static boolean isTrue(int n)
	{
		return n != 0;
	}

	private static boolean isZero(int i)
	{
		if (i == 0)
		{
			return true;
		} else
		{
			return false;
		}
	}

	private static boolean isLess(int i1, int j1)
	{
		return i1 < j1;
	}

	private static boolean isNotNull(Object o)
	{
		if (o != null)
		{
			return true;
		}
		return false;
	}

	private static void initStrings()
	{
		// Slots 0, 1 and 5 are XOR-decoded, slot 2 uses the truncated DES key and slots 3 and 4
		// use the full digest. Slots 0 and 1 are name prefixes, 2 is the harvest tool and 3 to 5
		// are NBT keys.
		strings = new String[ints[6]];
		strings[ints[0]] = xorDecode("",
				"");
		strings[ints[1]] = xorDecode("",
				"");
		strings[ints[2]] = decryptDesFunc("",
				"");
		strings[ints[3]] = decryptDesFunc2("",
				"");
		strings[ints[4]] = decryptDesFunc2("",
				"");
		strings[ints[5]] = xorDecode("",
				"");
	}

	static
	{
		initInts();
		initStrings();
	}

	public BlockAnchor(String name, Class<? extends TileEntity> entity)
	{
		super(Material.field_151576_e);
		func_149752_b(4.5F);
		func_149711_c(2.0F);
		func_149672_a(SoundType.field_185858_k);
		// ints[1] is 1, so true is passed.
		func_149675_a(ints[1] != 0);

		// StringBuilder.append writes a null prefix as the text "null".
		setRegistryName(String.valueOf(new StringBuilder().append(strings[ints[0]]).append(name)));
		func_149663_c(String.valueOf(new StringBuilder().append(strings[ints[1]]).append(name)));

		this.tile = entity;
		func_149647_a(BrainAnchor.instance.creativeTabs);
		// Harvest level ints[3] = 3, with the tool class taken from strings[2].
		setHarvestLevel(strings[ints[2]], ints[3]);
	}

	@Override
	@Nullable
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		// The Forge createTileEntity below supplies the tile instead.
		return null;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		try
		{
			// Any reflective failure, such as a missing no-argument constructor, yields null, and
			// the block then has no tile.
			return tile.newInstance();
		} catch (Exception e)
		{
			return null;
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149666_a(CreativeTabs p_149666_1_, NonNullList<ItemStack> p_149666_2_)
	{
		// Client-only: the creative-tab stack takes the local session's user name, with damage 0
		// and active set to true.
		String mainPlayerName = Minecraft.func_71410_x().func_110432_I().func_111285_a();
		p_149666_2_.add(getAnchor(ints[0], mainPlayerName, ints[1] != 0));
	}

	public ItemStack getAnchor(int damage, String nameBuy, boolean active)
	{
		// Count ints[1] = 1; each call writes a fresh random UUID, so every stack gets its own
		// value.
		ItemStack anchor = new ItemStack(this, ints[1], damage);
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a(strings[ints[3]], UUID.randomUUID().toString());
		nbt.func_74778_a(strings[ints[4]], nameBuy);
		nbt.func_74757_a(strings[ints[5]], active);
		anchor.func_77982_d(nbt);
		return anchor;
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		TileEntity entity = world.func_175625_s(pos);
		// The int conversions only feed the helpers; this runs when the flag is false and the tile
		// is a TileAnchor.
		if (isZero(world.field_72995_K ? 1 : 0) && isTrue(entity instanceof TileAnchor ? 1 : 0))
		{
			((TileAnchor) entity).onBlockPlacedBy(placer, stack);
		}
	}

	/**
	 * Both getDrops overloads yield nothing, so breaking the block gives no item by this path.
	 */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{

	}

	@Override
	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		return new ArrayList<ItemStack>();

	}

	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		// A FakePlayer can never remove the block: false is returned before the world is touched.
		if (isTrue(player instanceof FakePlayer ? 1 : 0))
		{
			return ints[0] != 0;
		}

		TileEntity tile = world.func_175625_s(pos);
		// breakCreative runs when field_71075_bZ.field_75098_d is set, before func_175698_g, while
		// the tile can still be fetched.
		if (isTrue(tile instanceof TileAnchor ? 1 : 0) && isTrue(player.field_71075_bZ.field_75098_d ? 1 : 0))
		{
			((TileAnchor) tile).breakCreative();
		}

		return world.func_175698_g(pos);
	}

	@Override
	public boolean func_149744_f(IBlockState state)
	{
		// Always true.
		return ints[1] != 0;
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileEntity entity = world.func_175625_s(pos);
		if (isZero(world.field_72995_K ? 1 : 0) && isTrue(entity instanceof TileAnchor ? 1 : 0))
		{
			TileAnchor anchor = (TileAnchor) entity;

			// GUI id 0 when the tile's nameBuy is non-null and equals the owner's name ignoring
			// case, otherwise 1; for example "Steve" against "steve" gives 0. A null nameBuy gives
			// 1 without calling getOwner.
			player.openGui(BrainAnchor.instance, isNotNull(anchor.nameBuy()) && isTrue(anchor.nameBuy().equalsIgnoreCase(anchor.getOwner().getName()) ? 1 : 0) ? ints[0] : ints[1], player.field_70170_p, pos.func_177958_n(), pos.func_177956_o(),
					pos.func_177952_p());
			// True after opening; false when the flag is set or there is no TileAnchor.
			return ints[1] != 0;
		}

		return ints[0] != 0;
	}

	@Override
	public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor)
	{
		TileEntity entity = world.func_175625_s(pos);
		if (isTrue(entity instanceof TileAnchor ? 1 : 0))
		{
			((TileAnchor) entity).onNeighborBlockChange(world.func_180495_p(pos));
		}

		// Called in every case, after the tile has been notified.
		super.onNeighborChange(world, pos, neighbor);
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		TileEntity tile = world.func_175625_s(pos);
		if (isZero(world.field_72995_K ? 1 : 0) && isTrue(tile instanceof TileAnchor ? 1 : 0))
		{
			TileAnchor tileAnchor = (TileAnchor) tile;
			// Builds a one-item stack of this block with the tile's func_145832_p value; the
			// ticket is released only if onBlockBreak returns true.
			if (isTrue(tileAnchor.onBlockBreak(new ItemStack(state.func_177230_c(), ints[1], tile.func_145832_p())) ? 1 : 0))
			{
				tileAnchor.releaseTicket();
			}
		}
	}
}
