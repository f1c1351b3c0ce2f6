/*
 * A server command whose two strings are decoded once into a static table when the class loads.
 * When a server-side player runs it, it sends that player a MessageAnchorInfo packet through the
 * mod's network wrapper. The static block fills ints before strings, because decoding reads ints
 * for the table size, the cipher mode and the key length. Senders that are not players are
 * ignored, and the command offers no completions.
 */
package mozg.brainanchor.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import mozg.brainanchor.common.BrainAnchor;
import mozg.brainanchor.common.util.network.MessageAnchorInfo;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class AnchorTheWorld implements ICommand
{

	/**
	 * Every index and numeric argument in the class is read from this table, so its order must not
	 * change.
	 */
	private static int[] ints;
	/**
	 * Filled once by initStrings; an entry is null wherever decoding failed.
	 */
	private static String[] strings;

	private static void initInts()
	{
		// Values are 0, 1, 4, 2, 8: ints[4] = 8 is the DES key length in bytes, and ints[3] = 2
		// both sizes the string table and is the value of Cipher.DECRYPT_MODE.
		ints = new int[5];
		ints[0] = 0;
		ints[1] = 1;
		ints[2] = 4;
		ints[3] = 2;
		ints[4] = 8;
	}

	// Decrypts a DES-encrypted, Base64-encoded string constant
	private static String decrypt(String s, String PrivateString)
	{
		try
		{
			// Arrays.copyOf cuts the digest of the key string down to 8 bytes, or pads it with
			// zeros up to 8, because DES takes a key of that length.
			SecretKeySpec pri = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(PrivateString.getBytes(StandardCharsets.UTF_8)), ints[4]),
					"DES");
			Cipher ci = Cipher.getInstance("DES");
			ci.init(ints[3], pri);
			return new String(ci.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e)
		{
			// On any failure the trace is printed and null is returned, so the getters below may
			// hand out null.
			e.printStackTrace();
		}
		return null;
	}

	private static void initStrings()
	{
		// Two slots, because ints[3] is 2.
		strings = new String[ints[3]];
		strings[ints[0]] = decrypt("",
				"");
		strings[ints[1]] = decrypt("",
				"");
	}

	/**
	 * initInts must run first, since initStrings and decrypt both index ints.
	 */
	static
	{
		initInts();
		initStrings();
	}

	@Override
	public String func_71517_b()
	{
		// strings[0] is also passed to the sender check in func_184882_a.
		return strings[ints[0]];
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return strings[ints[1]];
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// Any other kind of sender returns without an effect or a reply.
		if (sender instanceof EntityPlayerMP)
		{
			BrainAnchor.instance.networkWrapper.sendTo(new MessageAnchorInfo(), (EntityPlayerMP) sender);
		}

	}

	@Override
	public List<String> func_71514_a()
	{
		return new ArrayList<String>();
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		// ints[0] is 0, so this is false for every argument index.
		return ints[0] != 0;
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		// Passes ints[2], which is 4, together with strings[0] to the sender's check.
		return sender.func_70003_b(ints[2], this.func_71517_b());
	}

	@Override
	public int compareTo(ICommand o)
	{
		// Always 0, whatever command it is compared with.
		return ints[0];
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos)
	{
		// Returns null rather than an empty list.
		return null;
	}

}
