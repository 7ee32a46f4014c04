package com.Calletro.items.OverCharge;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;

/**
 * {@link IMessage} 是 {@link SimpleNetworkWrapper} 自带的独特接口类 用于定义数据包。
 * 这个类用于服务器处理客户端发送的关于已经按下的按键状态的更改。
 */
public class KeyPressPacket implements IMessage {
    private boolean isKeyPressed;

    public KeyPressPacket() {
        // 默认构造函数时什么都不做 因为这是需要

    }


    public KeyPressPacket(boolean isKeyPressed) {
        // 构造函数时 按键状态赋值给 isKeyPressed变量
        this.isKeyPressed = isKeyPressed;
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        //函数从ByteBuf中读取数据 ByteBuf是一个用于高效读写二进制数据的类。
        PacketBuffer packetBuffer = new PacketBuffer(buf);
        // Wrapping in PacketBuffer leaves the format unchanged: one boolean, read in the same
        // order toBytes writes it.
        this.isKeyPressed = packetBuffer.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        //函数 isKeyPressed变量而言 将布尔值信息写入ByteBuf
        PacketBuffer packetBuffer = new PacketBuffer(buf);
        packetBuffer.writeBoolean(this.isKeyPressed);
    }

    /**
     * {@link IMessageHandler<KeyPressPacket, IMessage>} 服务器响应收到的包。
     * 在这个方法中，上下文还包含其他信息，比如发送者、接收者等。
     * 它返回的 {@link IMessage} 将会发回给发送者。
     *
     * @param message the message that was received. It contains the custom Boolean value whether
     *                the key was held or not
     * @param ctx    所收到据包的相关的信息.
     * @return 响应消息，若无回应时，返回 {@code null}。
     */
    public static class Handler implements IMessageHandler<KeyPressPacket, IMessage> {
        @Override
        public IMessage onMessage(KeyPressPacket message, MessageContext ctx) {
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            NBTTagCompound playerData = player.getEntityData();
            NBTTagCompound nbt = playerData.func_74775_l("PlayerPersisted");

            // A press restarts the hold timer. A release only clears the flag and leaves
            // keyPressStartTime as it was, so OverCharge stops counting through isKeyPressed
            // alone.
            if (message.isKeyPressed) {
                nbt.func_74772_a("keyPressStartTime", System.currentTimeMillis());
                nbt.func_74757_a("isKeyPressed", true);
            } else {
                nbt.func_74757_a("isKeyPressed", false);
            }

            // Stores the compound back under PlayerPersisted, where OverCharge.onPlayerTick reads
            // isKeyPressed and keyPressStartTime.
            playerData.func_74782_a("PlayerPersisted", nbt);
            return null;


        }
    }
}
