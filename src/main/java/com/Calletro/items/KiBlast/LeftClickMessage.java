package com.Calletro.items.KiBlast;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/**
 * {@link IMessage} 是 {@link SimpleNetworkWrapper} 自带的独特接口类，用于定义数据包。
 * 这个类为服务器处理关于左击动作状态（点击或非点击）的更改提供了基础。
 */
public class LeftClickMessage implements IMessage {

    private boolean isPressed;

    /**
     * The network layer needs this to create an empty instance before fromBytes fills it.
     */
    public LeftClickMessage() {
    }

    public LeftClickMessage(boolean isPressed) {
        this.isPressed = isPressed;
    }

    /**
     * Exactly one boolean goes on the wire, and fromBytes must read it in the same order toBytes
     * writes it.
     */
    public void fromBytes(ByteBuf buf) {
        this.isPressed = buf.readBoolean();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(this.isPressed);
    }

    /**
     * {@link IMessageHandler<LeftClickMessage, IMessage>} 服务器响应收到的包。
     * 在这个方法中，上下文还包含其他信息，比如发送者、接收者等。
     * 它返回的 {@link IMessage} 将会发回给发送者。
     *
     * @param message 收到的消息。其中包含客户端是否执行了左键点击的自定义布尔值。
     * @param ctx     收到的消息上下文。
     *
     * @return 响应消息，返回 {@code null} 如果没有响应会回复。
     *
     * 需要拿到玩家nbt存储它的左键点击状态。
     */
    public static class Handler implements IMessageHandler<LeftClickMessage, IMessage> {
        @Override
        public IMessage onMessage(LeftClickMessage message, MessageContext ctx) {
            // ctx.getServerHandler().field_147369_b 是发送数据包的玩家
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            // The flag lives in the sender's PlayerPersisted compound, where KiBlast.onPlayerTick
            // reads it as "LeftClick".
            NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

            // 更新玩家的状态。从服务器数据包中得到的布尔值当然是当前玩家执行了左键点击的真实反映。
            nbt.func_74757_a("LeftClick", message.isPressed);
            return null;


        }
    }

}
