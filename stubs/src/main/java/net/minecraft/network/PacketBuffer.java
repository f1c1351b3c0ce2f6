// Stand-in for Minecraft 1.12.2 (stubs/): writes and reads a compound on a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.minecraft.nbt.NBTTagCompound;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public PacketBuffer func_150786_a(NBTTagCompound nbt) throws IOException {
        // Java serialization replaces Minecraft's NBT encoding, so only func_150793_b here can
        // read these bytes back.
        ObjectOutputStream output = new ObjectOutputStream(new ByteBufOutputStream(buf));
        output.writeObject(nbt);
        output.flush();
        return this;
    }

    public NBTTagCompound func_150793_b() throws IOException, ClassNotFoundException {
        return (NBTTagCompound) new ObjectInputStream(new ByteBufInputStream(buf)).readObject();
    }
}
