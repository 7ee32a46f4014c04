// Stand-in for FML's SimpleNetworkWrapper: passes messages between the client and the integrated server through a buffer.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper {
    private final String channel;
    private final Map<String, IMessageHandler<IMessage, IMessage>> handlers = new HashMap<String, IMessageHandler<IMessage, IMessage>>();
    private final Map<Integer, Class<?>> discriminators = new HashMap<Integer, Class<?>>();

    public SimpleNetworkWrapper(String channel) {
        this.channel = channel;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler,
            Class<REQ> type, int discriminator, Side side) {
        Class<?> known = discriminators.put(discriminator, type);
        if (known != null && known != type) {
            throw new IllegalArgumentException("Discriminator " + discriminator + " is used twice on channel " + channel);
        }
        try {
            handlers.put(key(type, side), (IMessageHandler<IMessage, IMessage>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make handler " + handler.getName(), e);
        }
    }

    /** Server to the player's client. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, new MessageContext(null, Side.CLIENT), player);
    }

    /** The client to the server, from the client's own player. */
    public void sendToServer(IMessage message) {
        EntityPlayerMP player = (EntityPlayerMP) Minecraft.func_71410_x().field_71439_g;
        deliver(message, new MessageContext(player.field_71135_a, Side.SERVER), player);
    }

    /**
     * Delivery runs at once on the calling thread, so onMessage and any reply finish before sendTo
     * or sendToServer returns; FML 1.7.10 sends over the network and runs handlers on its netty
     * thread.
     */
    private void deliver(IMessage message, MessageContext context, EntityPlayerMP player) {
        IMessageHandler<IMessage, IMessage> handler = handlers.get(key(message.getClass(), context.side));
        if (handler == null) {
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered for the " + context.side + " on channel " + channel);
        }
        ByteBuf buffer = Unpooled.buffer();
        message.toBytes(buffer);
        IMessage received;
        try {
            received = message.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " has no empty constructor", e);
        }
        received.fromBytes(buffer);
        if (context.side == Side.CLIENT && player != Minecraft.func_71410_x().field_71439_g) {
            return; // another player's client is not here: only the local player's client gets its messages
        }
        IMessage reply = handler.onMessage(received, context);
        if (reply != null) {
            if (context.side == Side.SERVER) {
                sendTo(reply, player);
            } else {
                sendToServer(reply);
            }
        }
    }

    private static String key(Class<?> type, Side side) {
        return type.getName() + "@" + side;
    }
}
