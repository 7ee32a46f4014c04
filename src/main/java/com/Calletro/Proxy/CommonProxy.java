/*
 * Gives all four iProxy hooks empty bodies, so a subclass overrides only the phases it needs; the
 * extra no-argument init just prints a line to standard output.
 */
package com.Calletro.Proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public abstract class CommonProxy implements iProxy {

	@Override
	public void registerRenderers() {
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		
	}

	public void init(FMLInitializationEvent event) {
		
	}

	@Override
	public void postInit(FMLPostInitializationEvent event) {
		
	}
	
    public void init() {
        System.out.println("Common initialization logic executed");
    }

	
	
	
}
