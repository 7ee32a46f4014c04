/*
 * Opens the mod's "dbmc" network channel and registers five message types on it.
 */
package com.Calletro.Packet;

import com.Calletro.items.Clothes.RightClickMessage;
import com.Calletro.items.KiBlast.LeftClickMessage;
import com.Calletro.items.KiBlast.QisPressedMessage;
import com.Calletro.items.OverCharge.KeyPressPacket;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class ModPacketHandler {
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("dbmc");

    public static void registerMessages() {
        // Discriminators are handed out in call order, 0 through 4. Client and server must both
        // register in this same order, and reordering changes the ids.
        int id = 0;
        // This message is handled on the client side. The other four are handled on the server
        // side.
        INSTANCE.registerMessage(TPBoosterStatusPacket.TPBoosterStatusPacketHandler.class, TPBoosterStatusPacket.class, id++, Side.CLIENT);
        INSTANCE.registerMessage(RightClickMessage.Handler.class, RightClickMessage.class, id++, Side.SERVER);
        INSTANCE.registerMessage(LeftClickMessage.Handler.class, LeftClickMessage.class, id++, Side.SERVER);
        INSTANCE.registerMessage(QisPressedMessage.Handler.class, QisPressedMessage.class, id++, Side.SERVER);
        INSTANCE.registerMessage(KeyPressPacket.Handler.class, KeyPressPacket.class, id++, Side.SERVER);


    }
}
