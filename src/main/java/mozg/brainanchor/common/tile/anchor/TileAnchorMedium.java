/*
 * Medium anchor variant of TileAnchorSmall: its constructor sets ANCHOR_RADIUS to 2, it requests a
 * NORMAL Forge chunk ticket for BrainAnchor in its own world, and getInventoryName returns a
 * string decoded once, when the class loads, into this class's own table.
 */
package mozg.brainanchor.common.tile.anchor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import mozg.brainanchor.common.BrainAnchor;

import net.minecraftforge.common.ForgeChunkManager;

public class TileAnchorMedium extends TileAnchorSmall {
    private static String[] strings;
    private String username;
    private long ticksSincePlayerLogged;

    static {
        initStrings();
    }

    public TileAnchorMedium() {
        super();
        // Assigned after super() so it takes the place of any radius the parent constructor sets.
        ANCHOR_RADIUS = 2;
    }

    @Override
    protected ForgeChunkManager.Ticket getTicketFromForge() {
        return ForgeChunkManager.requestTicket(BrainAnchor.instance, field_145850_b, ForgeChunkManager.Type.NORMAL);
    }

    @Override
    public String getInventoryName() {
        // Null when decoding at class load failed, since desDecrypt then returns null.
        return strings[0];
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = desDecrypt("", "");
    }

    private static String desDecrypt(String data, String key) {
        try {
            // The key digest is cut or zero-padded to the 8 bytes DES needs; any exception is
            // printed and null is returned.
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
