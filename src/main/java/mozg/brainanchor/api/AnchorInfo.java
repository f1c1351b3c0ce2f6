/*
 * Holds one anchor's block position, dimension, variant, flags, names and optional UUID, read from
 * an NBTTagCompound in the constructor and partly written back by getNBT. A shared static list of
 * anchors backs two UUID checks: checkUUID reports a UUID as GREEN when it is free and RED when it
 * is missing or already taken, and loadedInfo colours every listed anchor by whether an anchor
 * elsewhere shares its UUID. Every NBT key and anchor name comes from a static string table that
 * is filled at class load by three decoding helpers. A parallel int table supplies the indices
 * into it, so the int table must be built first.
 */
package mozg.brainanchor.api;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.nbt.NBTTagCompound;

public class AnchorInfo {
    public String nameAnchor;
    public boolean isCreative;
    public int y;
    public int x;
    /**
     * Lookup table of NBT keys and anchor names, sized and indexed through ints; slots 0 to 12 are
     * read keys and 13 to 16 are write keys.
     */
    private static String[] strings;
    public int meta;
    /**
     * Shared registry that both checkUUID overloads and loadedInfo scan; it is created empty in
     * the static block after both tables exist.
     */
    public static final List<AnchorInfo> anchors;
    public boolean isActive;
    public String namePlace;
    public int dim;
    public String nameBuy;
    public UUID uuid;
    /**
     * Stays GOLD until loadedInfo sets it to RED or GREEN.
     */
    public ChatFormatting colorUUID = ChatFormatting.GOLD;
    public int z;
    /**
     * Index table in which each slot i ends up holding the value i, so strings[ints[5]] is simply
     * strings[5].
     */
    private static int[] ints;

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    // Decrypts a Base64 string constant with DES, using the first bytes of the hashed key.
    private static String desDecryptTruncated(String s, String s2) {
        String s3;
        try {
            // DES keys are 8 bytes long, so only the first ints[8] = 8 bytes of the digest are
            // kept as the key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode ints[2] = 2 is Cipher.DECRYPT_MODE.
            cipher.init(ints[2], secretKeySpec);
            String string = new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return string;
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any failure leaves a null in the strings table instead of stopping class loading.
            s3 = null;
        }
        return s3;
    }

    /**
     * Key slots 0 to 4 give the position, variant and dimension, slots 8 to 12 give the flags, the
     * two names and the UUID text.
     */
    public AnchorInfo(NBTTagCompound nbt) {
        this.x = nbt.func_74762_e(strings[ints[0]]);
        this.y = nbt.func_74762_e(strings[ints[1]]);
        this.z = nbt.func_74762_e(strings[ints[2]]);
        this.meta = nbt.func_74762_e(strings[ints[3]]);
        this.dim = nbt.func_74762_e(strings[ints[4]]);
        // Variants 0, 1 and 2 pick their display name from slots 5 to 7; any other meta leaves
        // nameAnchor null.
        switch (this.meta) {
            case 0: {
                this.nameAnchor = strings[ints[5]];
                break;
            }
            case 1: {
                this.nameAnchor = strings[ints[6]];
                break;
            }
            case 2: {
                this.nameAnchor = strings[ints[7]];
                break;
            }
            default: {
                break;
            }
        }
        this.isCreative = nbt.func_74767_n(strings[ints[8]]);
        this.isActive = nbt.func_74767_n(strings[ints[9]]);
        this.nameBuy = nbt.func_74779_i(strings[ints[10]]);
        this.namePlace = nbt.func_74779_i(strings[ints[11]]);
        // The UUID is kept only when the stored text is non-null and non-empty; malformed
        // non-empty text makes UUID.fromString throw out of the constructor.
        String uuidString = nbt.func_74779_i(strings[ints[12]]);

        if (AnchorInfo.isNotNull(uuidString)) {
            if (AnchorInfo.isFalse(uuidString.isEmpty() ? 1 : 0)) {
                this.uuid = UUID.fromString(uuidString);
            }
        }
    }

    private static void initStrings() {
        AnchorInfo.strings = new String[ints[17]];
        AnchorInfo.strings[ints[0]] = AnchorInfo.cipherDecrypt("", "");
        AnchorInfo.strings[ints[1]] = AnchorInfo.xorDecode("", "");
        AnchorInfo.strings[ints[2]] = AnchorInfo.xorDecode("", "");
        AnchorInfo.strings[ints[3]] = AnchorInfo.desDecryptTruncated("", "");
        AnchorInfo.strings[ints[4]] = AnchorInfo.desDecryptTruncated("", "");
        AnchorInfo.strings[ints[5]] = AnchorInfo.desDecryptTruncated("", "");
        AnchorInfo.strings[ints[6]] = AnchorInfo.cipherDecrypt("", "");
        AnchorInfo.strings[ints[7]] = AnchorInfo.desDecryptTruncated("", "");
        AnchorInfo.strings[ints[8]] = AnchorInfo.cipherDecrypt("", "");
        AnchorInfo.strings[ints[9]] = AnchorInfo.xorDecode("", "");
        AnchorInfo.strings[ints[10]] = AnchorInfo.xorDecode("", "");
        AnchorInfo.strings[ints[11]] = AnchorInfo.desDecryptTruncated("", "");
        AnchorInfo.strings[ints[12]] = AnchorInfo.desDecryptTruncated("", "");
        AnchorInfo.strings[ints[13]] = AnchorInfo.xorDecode("", "");
        AnchorInfo.strings[ints[14]] = AnchorInfo.xorDecode("", "");
        AnchorInfo.strings[ints[15]] = AnchorInfo.cipherDecrypt("", "");
        AnchorInfo.strings[ints[16]] = AnchorInfo.cipherDecrypt("", "");
    }

    /**
     * For example, a UUID held by any listed anchor gives RED, and one held by none gives GREEN;
     * anchors whose own uuid is null are never matched.
     */
    public static ChatFormatting checkUUID(UUID uuid) {
        if (AnchorInfo.isNull(uuid)) {
            return ChatFormatting.RED;
        }
        for (AnchorInfo anchorInfo : anchors) {
            if (AnchorInfo.isNotNull(anchorInfo.uuid) && AnchorInfo.isTrue(anchorInfo.uuid.equals(uuid) ? 1 : 0)) return ChatFormatting.RED;
        }
        return ChatFormatting.GREEN;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    /**
     * Writes only x, y, z and dim, using key slots 13 to 16, so meta, the flags, the names and the
     * UUID are not stored here.
     */
    public NBTTagCompound getNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a(strings[ints[13]], this.x);
        nbt.func_74768_a(strings[ints[14]], this.y);
        nbt.func_74768_a(strings[ints[15]], this.z);
        nbt.func_74768_a(strings[ints[16]], this.dim);
        return nbt;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    public static void loadedInfo() {
        for (AnchorInfo anchorInfo : anchors) {
            // Flag set to 1 that means the anchor should end GREEN; the inner loop clears it once
            // it finds a clash.
            int green = ints[1];

            // Each anchor also meets itself here, and that pair is always skipped when it has a
            // UUID because the positions match, so only another anchor at a different x, y or z
            // can trigger RED.
            for (AnchorInfo other : anchors) {
                // An anchor turns red when it has no UUID or another anchor at a different position shares it.
                if (AnchorInfo.isNotNull(anchorInfo.uuid) && (!AnchorInfo.isNotNull(other.uuid) || AnchorInfo.isEqual(other.x, anchorInfo.x) && AnchorInfo.isEqual(other.y, anchorInfo.y) && !AnchorInfo.isNotEqual(other.z, anchorInfo.z) || !AnchorInfo.isTrue(other.uuid.equals(anchorInfo.uuid) ? 1 : 0))) {
                    continue;
                }
                anchorInfo.colorUUID = ChatFormatting.RED;
                green = ints[0];
                break;
            }

            // Reached with the flag still 1 only when every pair was skipped, so an anchor ends
            // with exactly one of the two colours.
            if (AnchorInfo.isTrue(green)) {
                anchorInfo.colorUUID = ChatFormatting.GREEN;
            }
        }
    }

    private static void initInts() {
        // Must run before initStrings, which reads ints[17] for the table size and ints[0..16] as
        // slot indices.
        AnchorInfo.ints = new int[18];
        AnchorInfo.ints[0] = 0;
        AnchorInfo.ints[1] = " ".length();
        AnchorInfo.ints[2] = "  ".length();
        AnchorInfo.ints[3] = "   ".length();
        AnchorInfo.ints[4] = 2 ^ 6;
        AnchorInfo.ints[5] = 5;
        AnchorInfo.ints[6] = 6;
        AnchorInfo.ints[7] = 7;
        AnchorInfo.ints[8] = 8;
        AnchorInfo.ints[9] = 9;
        AnchorInfo.ints[10] = 10;
        AnchorInfo.ints[11] = 11;
        AnchorInfo.ints[12] = 12;
        AnchorInfo.ints[13] = 13;
        AnchorInfo.ints[14] = 14;
        AnchorInfo.ints[15] = ("  ".length() ^ (0x57 ^ 0x5A));
        AnchorInfo.ints[16] = 16;
        AnchorInfo.ints[17] = 17;
    }

    public static ChatFormatting checkUUID(String uuidString) {
        UUID uuid = null;

        try {
            // A malformed string and a null string both throw here, leave uuid null and so yield
            // RED.
            uuid = UUID.fromString(uuidString);
        }
        catch (Exception exception) {
            return AnchorInfo.checkUUID(uuid);
        }

        return AnchorInfo.checkUUID(uuid);
    }

    // Decodes a Base64 string constant and XORs it with the repeated key.
    private static String xorDecode(String s, String s2) {
        // The constant is first turned from Base64 back into text and then unmasked one character
        // at a time.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder stringBuilder = new StringBuilder();
        int n = ints[0];
        char[] cArray = s2.toCharArray();
        int n2 = ints[0];
        char[] cArray2 = s.toCharArray();
        int n3 = cArray2.length;

        int n4 = n2;

        while (AnchorInfo.isLess(n4, n3)) {
            char c = cArray2[n4];
            // n and n4 advance together, so character i is XORed with key character i modulo the
            // key length; for example a two-character key cycles its first, second and first
            // characters over three input characters.
            stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
            ++n;
            ++n4;
        }

        return String.valueOf(stringBuilder);
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    // Decrypts a Base64 string constant with a key derived from the hashed key string.
    private static String cipherDecrypt(String s, String s2) {
        String s3;
        try {
            // Unlike desDecryptTruncated, the whole digest becomes the key, with no truncation.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], secretKeySpec);
            String string = new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return string;
        } catch (Exception exception) {
            exception.printStackTrace();
            s3 = null;
        }
        return s3;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * The boolean tests in this class pass 1 or 0 so that conditions go through these int helpers.
     */
    private static boolean isTrue(int n) {
        return n != 0;
    }

    private static boolean isFalse(int n) {
        return n == 0;
    }

    static {
        // The order matters: initStrings indexes through ints, and the anchors list comes last.
        AnchorInfo.initInts();
        AnchorInfo.initStrings();
        anchors = new ArrayList<AnchorInfo>();
    }
}
