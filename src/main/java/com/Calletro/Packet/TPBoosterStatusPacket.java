/*
 * Network message carrying a booster on/off flag and a remaining time in seconds. On receipt, the
 * handler copies these into the static fields of all four TP booster classes, which HUDRenderer
 * reads to draw its timer.
 */
package com.Calletro.Packet;

import com.Calletro.items.TPCaps.TPBooster10Percent;
import com.Calletro.items.TPCaps.TPBooster15Percent;
import com.Calletro.items.TPCaps.TPBooster20Percent;
import com.Calletro.items.TPCaps.TPBooster5Percent;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class TPBoosterStatusPacket implements IMessage {
    private boolean isActive;
    private int remainingSeconds;

    /**
     * The network wrapper needs this no-argument constructor to create an instance before calling
     * fromBytes.
     */
    public TPBoosterStatusPacket() {
    }

    public TPBoosterStatusPacket(boolean isActive, int remainingSeconds) {
        this.isActive = isActive;
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Fields must be read in the order toBytes writes them: the boolean first, then the int.
        isActive = buf.readBoolean();
        remainingSeconds = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(isActive);
        buf.writeInt(remainingSeconds);
    }

    public static class TPBoosterStatusPacketHandler implements IMessageHandler<TPBoosterStatusPacket, IMessage> {

        @Override
        public IMessage onMessage(TPBoosterStatusPacket message, MessageContext ctx) {
            // The single flag and time are applied to all four booster classes alike.
            TPBooster5Percent.TPBooster5 = message.isActive;
            TPBooster10Percent.TPBooster10 = message.isActive;
            TPBooster15Percent.TPBooster15 = message.isActive;
            TPBooster20Percent.TPBooster20 = message.isActive;
            // The seconds are split into minutes and leftover seconds, so 125 becomes 2 and 5.
            // With Java division, -5 gives 0 and -5, which the HUD treats as inactive.
            TPBooster5Percent.remainingMinutes = message.remainingSeconds / 60;
            TPBooster5Percent.remainingSeconds = message.remainingSeconds % 60;
            TPBooster10Percent.remainingMinutes = message.remainingSeconds / 60;
            TPBooster10Percent.remainingSeconds = message.remainingSeconds % 60;
            TPBooster15Percent.remainingMinutes = message.remainingSeconds / 60;
            TPBooster15Percent.remainingSeconds = message.remainingSeconds % 60;
            TPBooster20Percent.remainingMinutes = message.remainingSeconds / 60;
            TPBooster20Percent.remainingSeconds = message.remainingSeconds % 60;
            // Returning null sends no reply message.
            return null;
        }
    }
}
