/*
 * Keeps the chunks around a small anchor loaded through Forge chunk tickets. On a server tick with
 * no ticket held, the tile requests one and writes its block position into the ticket's mod data.
 * It then forces the square of chunks around itself. After a world load, ChunkManager calls
 * forceChunks directly with the saved ticket instead. hasActiveTicket and releaseTicket expose and
 * drop that ticket.
 */
package mozg.brainanchor.common.tile.anchor;

import mozg.brainanchor.common.BrainAnchor;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraftforge.common.ForgeChunkManager;

public class TileAnchorSmall extends TileAnchor {
    /**
     * Null until a ticket is obtained or handed back. It also serves as the check that stops each
     * later tick from asking for another one.
     */
    private ForgeChunkManager.Ticket ticket;

    public TileAnchorSmall() {
        // Radius 1 gives a 3 by 3 square, 9 chunks, which is the count AnchorTest expects for the
        // small anchor.
        ANCHOR_RADIUS = 1;
    }

    protected ForgeChunkManager.Ticket getTicketFromForge() {
        // Forge's requestTicket can return null, for example once the mod's ticket allowance is
        // used up. In that case ticket stays null and the next tick tries again.
        return ForgeChunkManager.requestTicket(BrainAnchor.instance, field_145850_b, ForgeChunkManager.Type.NORMAL);
    }

    public String getInventoryName() {
        return "Small World Anchor";
    }

    @Override
    public void func_73660_a() {
        if (!field_145850_b.field_72995_K && ticket == null) {
            ForgeChunkManager.Ticket newTicket = getTicketFromForge();
            if (newTicket != null) {
                BlockPos pos = func_174877_v();
                // ChunkManager reads these three values after a world load to find this tile.
                // Without them, the saved ticket would be released instead of returned.
                newTicket.getModData().func_74768_a("x", pos.func_177958_n());
                newTicket.getModData().func_74768_a("y", pos.func_177956_o());
                newTicket.getModData().func_74768_a("z", pos.func_177952_p());
                forceChunks(newTicket);
            }
        }
    }

    /**
     * Forces every chunk within ANCHOR_RADIUS of this anchor's chunk; also takes a ticket handed back after a
     * world load.
     */
    public void forceChunks(ForgeChunkManager.Ticket newTicket) {
        // Stored before forcing, so hasActiveTicket is already true and later ticks request
        // nothing more.
        ticket = newTicket;
        ChunkPos center = new ChunkPos(func_174877_v());
        // Offsets run from -r to r inclusive, so radius r forces (2r + 1)² chunks: 9, 25 and 49
        // for radii 1, 2 and 3.
        for (int x = -ANCHOR_RADIUS; x <= ANCHOR_RADIUS; x++) {
            for (int z = -ANCHOR_RADIUS; z <= ANCHOR_RADIUS; z++) {
                ForgeChunkManager.forceChunk(ticket, new ChunkPos(center.field_77276_a + x, center.field_77275_b + z));
            }
        }
        // AnchorTest shows the client copy of the tile reading isActive once this has run on the
        // server.
        markForBlockUpdate(true);
    }

    @Override
    public boolean hasActiveTicket() {
        return ticket != null;
    }

    @Override
    public void releaseTicket() {
        ForgeChunkManager.releaseTicket(ticket);
        // Clearing the field lets the next server tick request a new ticket.
        ticket = null;
    }
}
