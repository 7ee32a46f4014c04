/*
 * Declares the four hooks a proxy must supply: one per loading phase, each taking that phase's FML
 * event, plus an argument-free renderer registration.
 */
package com.Calletro.Proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public interface iProxy {

	public void preInit(FMLPreInitializationEvent event);
	public void init(FMLInitializationEvent event);
	public void postInit(FMLPostInitializationEvent event);
	public void registerRenderers();
	
}
