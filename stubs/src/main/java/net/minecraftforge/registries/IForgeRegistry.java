// Stand-in for Forge 1.12.2 (stubs/).
package net.minecraftforge.registries;

import java.util.Collection;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    Collection<V> getValuesCollection();
}
