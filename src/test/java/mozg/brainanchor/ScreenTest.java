/*
 * Checks both screens and the UUID colours. Right-clicking an anchor opens its screen and limits
 * how far away the player can stay. The operator command opens the world list only once opLevel is
 * 4. AnchorInfo marks shared or missing UUIDs red and unique ones green. Drawn text is captured
 * with Host.drawn, since the font renderer prints each drawn string.
 */
package mozg.brainanchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.util.Arrays;
import java.util.UUID;

import mozg.brainanchor.api.AnchorInfo;
import mozg.brainanchor.client.gui.GuiAnchorTheWorld;
import mozg.brainanchor.client.gui.GuiWorldAnchor;
import mozg.brainanchor.common.BrainAnchor;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.main.Main;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import org.junit.Test;

public class ScreenTest {
    @Test
    public void rightClickOpensTheAnchorScreenForPlayersInReach() {
        final Main game = Host.game(0);
        final BlockPos pos = new BlockPos(0, 64, 0);
        game.place(Main.creativeTab().get(0), pos);
        final IBlockState state = game.serverWorld.func_180495_p(pos);
        String text = Host.drawn(new Runnable() {
            public void run() {
                // The server player activates the block; the captured text is whatever the client
                // screen draws while this runs.
                state.func_177230_c().func_180639_a(game.serverWorld, pos, state, game.player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
            }
        });
        assertTrue(game.mc.field_71462_r instanceof GuiWorldAnchor);
        // Both host players use the same profile, so the owner reads Steve.
        assertTrue(text.contains("Owner: Steve"));
        // The buyer reads empty through the hidden keys, so the id is 1: not bought by its owner.
        assertTrue(text.contains("Not bought by its owner"));
        // At 7 blocks along z the container still counts as usable, and at 9 it no longer does, so
        // the reach limit lies between them.
        game.player.func_70107_b(0, 64, 7);
        assertTrue(game.player.field_71070_bA.func_75145_c(game.player));
        game.player.func_70107_b(0, 64, 9);
        assertFalse(game.player.field_71070_bA.func_75145_c(game.player));
    }

    @Test
    public void operatorCommandListsEveryAnchorAndRefusesOthers() {
        final Main game = Host.game(3);
        // Anchors from earlier tests stay in the mod-wide list, so the test counts from here.
        int before = BrainAnchor.instance.info.getInfo().func_150296_c().size();
        for (int size = 0; size < 3; size++) {
            // Positions 16 blocks apart along x fall in chunks 0, 1 and 2.
            game.place(Main.creativeTab().get(size), new BlockPos(16 * size, 64, 0));
        }
        game.serverWorld.func_72939_s();
        final CommandHandler commands = Main.SERVER.func_71187_D();
        final ICommand command = commands.func_71555_a().values().iterator().next();
        // With no operator level the call fails and no screen is shown.
        assertFalse(commands.func_175786_a(game.player, new String[0], command, ""));
        assertNull(game.mc.field_71462_r);

        // At level 4 the same call runs and opens the world list.
        game.player.opLevel = 4;
        String text = Host.drawn(new Runnable() {
            public void run() {
                commands.func_175786_a(game.player, new String[0], command, "");
            }
        });
        assertTrue(game.mc.field_71462_r instanceof GuiAnchorTheWorld);
        // One AnchorInfo per listed anchor gives exactly three more than before.
        assertEquals(before + 3, AnchorInfo.anchors.size());
        // Each anchor prints one line containing UUID, and n occurrences split the text into n + 1
        // pieces. For example, two anchors give 3 pieces, and 3 − 1 = 2.
        assertEquals(before + 3, text.split("UUID").length - 1);
    }

    /**
     * Starts from an empty compound and then sets only x and uuid. A null uuid plays an anchor
     * without one.
     */
    private static AnchorInfo anchor(int x, UUID uuid) {
        AnchorInfo anchor = new AnchorInfo(new NBTTagCompound());
        anchor.x = x;
        anchor.uuid = uuid;
        return anchor;
    }

    @Test
    public void sharedOrMissingUuidIsRedAndAFreeOneGreen() {
        // first and second share a UUID, none has no UUID, and alone has its own, so only alone
        // should turn green.
        UUID shared = UUID.randomUUID();
        AnchorInfo first = anchor(0, shared);
        AnchorInfo second = anchor(16, shared);
        AnchorInfo none = anchor(32, null);
        AnchorInfo alone = anchor(48, UUID.randomUUID());
        // Clearing the static list first means only these four anchors take part.
        AnchorInfo.anchors.clear();
        AnchorInfo.anchors.addAll(Arrays.asList(first, second, none, alone));
        // Colours every listed anchor in one pass, so it must run after the list is complete.
        AnchorInfo.loadedInfo();
        assertEquals(Arrays.asList(ChatFormatting.RED, ChatFormatting.RED, ChatFormatting.RED, ChatFormatting.GREEN),
                Arrays.asList(first.colorUUID, second.colorUUID, none.colorUUID, alone.colorUUID));

        // A UUID already in the list is red, a string that is not a UUID is red, and a fresh UUID
        // string is green.
        assertEquals(ChatFormatting.RED, AnchorInfo.checkUUID(shared));
        assertEquals(ChatFormatting.RED, AnchorInfo.checkUUID("not a uuid"));
        assertEquals(ChatFormatting.GREEN, AnchorInfo.checkUUID(UUID.randomUUID().toString()));
    }
}
