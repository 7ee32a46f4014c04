/*
 * Wraps a single NBT compound as a network message. toBytes writes it into the buffer with
 * ByteBufUtils.writeTag, and fromBytes reads it back. The no-argument constructor lets the
 * receiving side build an empty message for fromBytes to fill.
 */
package com.Calletro.Packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Carries a player's persisted data to that player's client.
 */
public class SyncPlayerDataPacket implements IMessage {
    private NBTTagCompound nbt;

    public SyncPlayerDataPacket() {
    }

    public SyncPlayerDataPacket(NBTTagCompound nbt) {
        this.nbt = nbt;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        nbt = ByteBufUtils.readTag(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeTag(buf, nbt);
    }
}
