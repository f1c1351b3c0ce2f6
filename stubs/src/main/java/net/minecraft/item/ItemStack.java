// Stand-in for Minecraft 1.12.2 (stubs/).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    private final Item item;
    private final int count;
    private NBTTagCompound tag;

    public ItemStack(Block block, int count, int damage) {
        this.item = Item.func_150898_a(block);
        // The damage argument is dropped, unlike Minecraft's ItemStack.
        this.count = count;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return count;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }
}
