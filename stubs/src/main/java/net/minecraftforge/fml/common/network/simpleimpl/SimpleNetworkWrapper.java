// Stand-in for Forge 1.12.2 (stubs/): a channel to this machine's one client. A message sent is written with
// toBytes, read into a new instance with fromBytes and handed to the handler registered for its class.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final Map<Class<?>, Class<?>> handlers = new HashMap<Class<?>, Class<?>>();

    public SimpleNetworkWrapper(String channelName) {
    }

    /**
     * Discriminator and side are ignored; handlers are keyed by message class only.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        handlers.put(type, handler);
    }

    public boolean isRegistered(Class<? extends IMessage> type) {
        return handlers.containsKey(type);
    }

    /**
     * The player is ignored; the local client always receives it.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message);
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player != null && player.field_70170_p.field_73011_w.getDimension() == point.dimension) {
            double dx = player.field_70165_t - point.x;
            double dy = player.field_70163_u - point.y;
            double dz = player.field_70161_v - point.z;
            if (dx * dx + dy * dy + dz * dz < point.range * point.range) {
                deliver(message);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(IMessage message) {
        try {
            ByteBuf buf = Unpooled.buffer();
            message.toBytes(buf);
            IMessage received = message.getClass().newInstance();
            received.fromBytes(buf);
            IMessageHandler<IMessage, ?> handler = (IMessageHandler<IMessage, ?>) handlers.get(message.getClass()).newInstance();
            // Runs at once on the calling thread, and any reply is dropped, unlike Forge.
            handler.onMessage(received, new MessageContext(null, Side.CLIENT));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
