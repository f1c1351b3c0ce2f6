/*
 * Base tile entity for an anchor block that keeps an owner profile, an optional purchase name and
 * UUID, and creative and active flags. On placement the owner comes from the placing player and
 * the purchase data from the item's tag, and the anchor joins BrainAnchor.instance.info only if a
 * UUID is then set. On breaking it leaves that registry and copies the purchase data back onto the
 * stack it drops. The two compound overrides store and restore the same fields, and
 * markForBlockUpdate refreshes the registry and notifies nearby clients. Every tag key comes from
 * the static strings table, which is filled once when the class loads.
 */
package mozg.brainanchor.common.tile.anchor;

import com.google.common.collect.MapMaker;
import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import mozg.brainanchor.api.core.IOwnable;
import mozg.brainanchor.common.BrainAnchor;
import mozg.brainanchor.common.util.network.MessageTileEntity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class TileAnchor extends TileEntity implements ITickable, IOwnable {
    private static String[] strings;
    /**
     * Map from UUID to Forge ticket, built by Guava's MapMaker as a concurrent map and shared by
     * every anchor instance.
     */
    private static final Map<UUID, ForgeChunkManager.Ticket> tickets;
    public boolean isActive;
    /**
     * The subclasses set this in their constructors, to 2 in TileAnchorMedium and 3 in
     * TileAnchorBig.
     */
    public byte ANCHOR_RADIUS;
    private boolean isCreative = false;
    private boolean breakCreative = false;
    /**
     * Static initialization finishes before any instance exists, so strings[0] is already filled
     * when this initializer runs.
     */
    private GameProfile owner = new GameProfile(null, strings[0]);
    private String nameBuy;
    private UUID uuid;

    static {
        // Must stay first in this block: the owner default and every key lookup read the table it
        // fills.
        initStrings();
        tickets = new MapMaker().makeMap();
    }

    public boolean hasActiveTicket() {
        return false;
    }

    public void releaseTicket() {
    }

    public void breakCreative() {
        // Nothing in this class clears the flag, so once it is set, every later onBlockBreak on
        // this tile skips the drop.
        breakCreative = true;
    }

    public boolean onBlockBreak(ItemStack stack) {
        // The anchor leaves the registry first, whether or not the stack gets a tag.
        BrainAnchor.instance.info.removeAnchor(this);
        boolean hasDroppedItemWithTag = false;
        // A tag is built only when nameBuy is non-empty and uuid is set; otherwise the stack is
        // used as passed and false is returned.
        if (nameBuy != null && !nameBuy.isEmpty() && uuid != null) {
            final NBTTagCompound tagCompound = new NBTTagCompound();
            tagCompound.func_74778_a(strings[18], nameBuy);

            tagCompound.func_74778_a(strings[19], uuid.toString());
            tagCompound.func_74757_a(strings[20], isCreative);
            stack.func_77982_d(tagCompound);
            hasDroppedItemWithTag = true;
        }
        if (!breakCreative) {
            BlockPos pos = func_174877_v();
            // The item spawns at the block's integer corner with no centring offset; for a block
            // at (10, 64, -5) it appears at 10.0, 64.0, -5.0.
            field_145850_b.func_72838_d(new EntityItem(field_145850_b, pos.func_177958_n(), pos.func_177956_o(),
                    pos.func_177952_p(), stack));
        }
        // Reports only whether purchase data went onto the stack, not whether the stack was
        // dropped.
        return hasDroppedItemWithTag;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        // Owner name, owner id, nameBuy and uuid are each passed only when present, while both
        // flags are passed every time.
        if (owner.getName() != null) {
            compound.func_74778_a(strings[10], owner.getName());
        }
        if (owner.getId() != null) {
            compound.func_74778_a(strings[11], owner.getId().toString());
        }
        if (nameBuy != null && !nameBuy.isEmpty()) {
            compound.func_74778_a(strings[12], nameBuy);
        }
        if (uuid != null) {
            compound.func_74778_a(strings[13], uuid.toString());
        }
        compound.func_74757_a(strings[20], isCreative);
        compound.func_74757_a(strings[14], isActive);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // If the strings[2] check fails, the name falls back to strings[1] and the id to null.
        String playerName = strings[1];
        if (compound.func_74764_b(strings[2])) {
            playerName = compound.func_74779_i(strings[3]);
        }
        UUID id = null;
        if (compound.func_74764_b(strings[4])) {
            // UUID.fromString throws IllegalArgumentException on malformed text, which would end
            // the load here.
            id = UUID.fromString(compound.func_74779_i(strings[5]));
        }
        owner = new GameProfile(id, playerName);
        // Read with no presence check, unlike the owner fields and uuid.
        nameBuy = compound.func_74779_i(strings[6]);
        if (compound.func_74764_b(strings[7])) {
            uuid = UUID.fromString(compound.func_74779_i(strings[8]));
        }
        // isCreative is read under strings[17], while both save paths use strings[20].
        isActive = compound.func_74767_n(strings[9]);
        isCreative = compound.func_74767_n(strings[17]);
    }

    public void onNeighborBlockChange(IBlockState state) {
    }

    public void onBlockPlacedBy(EntityLivingBase placer, ItemStack stack) {
        if (placer instanceof EntityPlayer) {
            final EntityPlayer player = (EntityPlayer) placer;
            // The item's tag does not affect the owner; any earlier owner is replaced by the
            // placing player's profile.
            owner = player.func_146103_bH();
            NBTTagCompound nbt = stack.func_77978_p();
            if (nbt != null) {
                nameBuy = nbt.func_74779_i(strings[15]);
                String nameBuyUUID = nbt.func_74779_i(strings[16]);
                // A null or empty UUID string leaves uuid as it was.
                if (nameBuyUUID != null && !nameBuyUUID.isEmpty()) {
                    uuid = UUID.fromString(nameBuyUUID);
                }
                isCreative = nbt.func_74767_n(strings[17]);
            }
            // Only anchors with a UUID enter the registry, and that UUID may come from the item or
            // from data loaded earlier.
            if (uuid != null) {
                BrainAnchor.instance.info.addAnchor(this);
            }
        }
    }

    public final UUID getUUID() {
        return uuid;
    }

    public final String nameBuy() {
        return nameBuy;
    }

    public final boolean isCreative() {
        return isCreative;
    }

    @Override
    public final GameProfile getOwner() {
        return owner;
    }

    public void markForBlockUpdate(boolean active) {
        // The registry update and packet happen only when the world's field_72995_K flag is false,
        // while isActive is set on either side, after the packet is built.
        if (!field_145850_b.field_72995_K) {
            BrainAnchor.instance.info.updateAnchor(this);
            BlockPos pos = func_174877_v();
            // Clients within a 48.0 radius of the block in the same dimension receive the packet.
            BrainAnchor.networkWrapper.sendToAllAround(new MessageTileEntity(this), new
                    NetworkRegistry.TargetPoint(field_145850_b.field_73011_w.getDimension(), pos.func_177958_n(),
                    pos.func_177956_o(), pos.func_177952_p(), 48.0));
        }
        isActive = active;
    }

    public static boolean isUseableByPlayerHelper(TileEntity tile, EntityPlayer player) {
        boolean returnVal;
        // False for a tile flagged by func_145837_r or one no longer at its position in its world;
        // otherwise the result of func_174818_b for the block position is compared with 64.0.
        if (tile.func_145837_r()) {
            returnVal = false;
        } else if (tile.func_145831_w().func_175625_s(tile.func_174877_v()) != tile) {
            returnVal = false;
        } else {
            returnVal = player.func_174818_b(tile.func_174877_v()) <= 64.0;
        }
        return returnVal;
    }

    private static void initStrings() {
        // Twenty-one slots, indexed 0 to 20, matching the highest index used above.
        strings = new String[21];
        strings[0] = desDecrypt("", "");
        strings[1] = digestKeyDecrypt("", "");
        strings[2] = xorDecode("", "");
        strings[3] = digestKeyDecrypt("", "");
        strings[4] = digestKeyDecrypt("", "");
        strings[5] = desDecrypt("", "");
        strings[6] = desDecrypt("", "");
        strings[7] = xorDecode("", "");
        strings[8] = desDecrypt("", "");
        strings[9] = desDecrypt("", "");
        strings[10] = desDecrypt("", "");
        strings[11] = xorDecode("", "");
        strings[12] = desDecrypt("", "");
        strings[13] = xorDecode("", "");
        strings[14] = digestKeyDecrypt("", "");
        strings[15] = xorDecode("", "");
        strings[16] = xorDecode("", "");
        strings[17] = desDecrypt("", "");
        strings[18] = desDecrypt("", "");
        strings[19] = digestKeyDecrypt("", "");
        strings[20] = desDecrypt("", "");
    }

    private static String xorDecode(String data, String key) {
        // The text is Base64-decoded and read as UTF-8, then each char is XORed with the key char
        // at the same index modulo the key length; with a 3-char key, char 3 uses key char 0
        // again.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String digestKeyDecrypt(String data, String key) {
        try {
            // The digest of the key text becomes the key bytes, with digest, key and cipher
            // algorithm names taken from the given strings.
            final SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher c = Cipher.getInstance("");
            c.init(Cipher.DECRYPT_MODE, k);
            return new String(c.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String desDecrypt(String data, String key) {
        try {
            // DES takes an 8-byte key, so the digest is cut or zero-padded to exactly 8 bytes by
            // Arrays.copyOf.
            final SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, k);
            return new String(c.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
