// Stand-in for Forge 1.12.2 (stubs/): the block and item registries, in the order things were registered.
package net.minecraftforge.fml.common.registry;

import java.util.Collection;
import java.util.LinkedHashMap;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<Block>();
    public static final IForgeRegistry<Item> ITEMS = new Registry<Item>();

    private static class Registry<V extends IForgeRegistryEntry<V>> extends LinkedHashMap<Object, V> implements IForgeRegistry<V> {
        @Override
        public void register(V value) {
            // A null name is stored like any other key, where Forge rejects it.
            put(value.getRegistryName(), value);
        }

        @Override
        public Collection<V> getValuesCollection() {
            return values();
        }
    }
}
