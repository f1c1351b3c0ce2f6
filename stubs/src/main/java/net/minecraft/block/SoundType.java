// Stand-in for Minecraft 1.12.2 (stubs/).
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185858_k = new SoundType();
}
