/*
 * Larger anchor variant of TileAnchorSmall: its constructor sets ANCHOR_RADIUS to 3, it asks Forge
 * for a NORMAL chunk ticket for BrainAnchor in its own world, and its inventory name is a fixed
 * string decoded once into its own strings table.
 */
package mozg.brainanchor.common.tile.anchor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import mozg.brainanchor.common.BrainAnchor;

import net.minecraftforge.common.ForgeChunkManager;

public class TileAnchorBig extends TileAnchorSmall {
    private static String[] strings;
    private String username;
    private long ticksSincePlayerLogged;

    static {
        initStrings();
    }

    public TileAnchorBig() {
        super();
        // Set after super() so it takes the place of any radius the parent constructor assigns.
        ANCHOR_RADIUS = 3;
    }

    @Override
    protected ForgeChunkManager.Ticket getTicketFromForge() {
        return ForgeChunkManager.requestTicket(BrainAnchor.instance, field_145850_b, ForgeChunkManager.Type.NORMAL);
    }

    @Override
    public String getInventoryName() {
        return strings[0];
    }

    private static final int MINUTES_BEFORE_DISABLE = 5;

    private static void initStrings() {
        strings = new String[1];
        // Uses the same Base64 and cycling XOR scheme as the decoder in TileAnchor, kept private
        // here.
        strings[0] = xorDecode("", "");
    }

    private static String xorDecode(String data, String key) {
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
}
