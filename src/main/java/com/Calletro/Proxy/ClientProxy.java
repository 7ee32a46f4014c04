/*
 * Client-side subclass of CommonProxy, marked SideOnly so it exists only on the client.
 */
package com.Calletro.Proxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

}
