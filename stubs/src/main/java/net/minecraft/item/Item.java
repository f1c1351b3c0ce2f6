// Stand-in for Minecraft 1.12.2 (stubs/).
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();

    public static Item func_150898_a(Block block) {
        // A block with no item gives null here, where Minecraft gives air.
        return BLOCK_TO_ITEM.get(block);
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
    }
}
