/*
 * Carries no data, since its arrival alone is the signal: on the server its handler sets the
 * sender's "RightClick" flag in the "PlayerPersisted" compound, which Super17Outfit.Absorb reads
 * and then clears.
 */
package com.Calletro.items.Clothes;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class RightClickMessage implements IMessage {

    public RightClickMessage() {}

    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<RightClickMessage, IMessage> {
        @Override
        public IMessage onMessage(RightClickMessage message, MessageContext ctx) {
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
            nbt.func_74757_a("RightClick", true);
            // Returning null sends no reply to the client.
            return null;
        }
    }
}
