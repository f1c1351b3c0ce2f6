// Stand-in for Forge 1.12.2 (stubs/): tickets that keep chunks loaded, each with its mod data, live until
// released. loadForcedChunks, the world load, hands a dimension's tickets to the new world with their mod data
// and no chunks, each mod's to its loading callback.
package net.minecraftforge.common;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ListMultimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

public class ForgeChunkManager {
    private static final Map<Object, LoadingCallback> callbacks = new HashMap<Object, LoadingCallback>();
    private static final List<Ticket> tickets = new ArrayList<Ticket>();

    public enum Type {
        NORMAL
    }

    public interface LoadingCallback {
        void ticketsLoaded(List<Ticket> tickets, World world);
    }

    public static class Ticket {
        private final Object mod;
        private final NBTTagCompound modData = new NBTTagCompound();
        private final Set<ChunkPos> chunks = new LinkedHashSet<ChunkPos>();
        private World world;

        Ticket(Object mod, World world) {
            this.mod = mod;
            this.world = world;
        }

        public NBTTagCompound getModData() {
            return modData;
        }
    }

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) {
        callbacks.put(mod, callback);
    }

    public static LoadingCallback getLoadingCallback(Object mod) {
        return callbacks.get(mod);
    }

    /**
     * No callback or ticket limit is checked, unlike Forge, which returns null once a mod reaches
     * its ticket limit.
     */
    public static Ticket requestTicket(Object mod, World world, Type type) {
        Ticket ticket = new Ticket(mod, world);
        tickets.add(ticket);
        return ticket;
    }

    /**
     * Only records the chunk, where Forge also drops the oldest chunk past the ticket's depth and
     * fires a force event.
     */
    public static void forceChunk(Ticket ticket, ChunkPos chunk) {
        ticket.chunks.add(chunk);
    }

    public static void releaseTicket(Ticket ticket) {
        tickets.remove(ticket);
    }

    public static ImmutableSetMultimap<ChunkPos, Ticket> getForcedChunks(World world) {
        ImmutableSetMultimap.Builder<ChunkPos, Ticket> forced = ImmutableSetMultimap.builder();
        for (Ticket ticket : tickets) {
            if (ticket.world == world) {
                for (ChunkPos chunk : ticket.chunks) {
                    forced.put(chunk, ticket);
                }
            }
        }
        return forced.build();
    }

    public static void loadForcedChunks(World world) {
        ListMultimap<Object, Ticket> loaded = ArrayListMultimap.create();
        for (Ticket ticket : tickets) {
            if (ticket.world != world && ticket.world.field_73011_w.getDimension() == world.field_73011_w.getDimension()) {
                ticket.world = world;
                ticket.chunks.clear();
                loaded.put(ticket.mod, ticket);
            }
        }
        for (Object mod : loaded.keySet()) {
            callbacks.get(mod).ticketsLoaded(loaded.get(mod), world);
        }
    }
}
