/*
 * Holds the mod's fixed id, name, version, dependency list and proxy class names as static string
 * constants.
 */
package com.Calletro.reference;

public class reference
{

    public static final String MOD_ID = "dbmc";

    public static final String MOD_NAME = "DragonBlock MineCraft";

    public static final String MOD_VERSION = "1.0";

    /**
     * Three semicolon-separated entries, each prefixed with required-after.
     */
    public static final String DEPENDENCIES = "required-after:jinryuujrmcore;required-after:jinryuudragonblockc;required-after:jinryuubetterrenderaddon";

    public static final String CLIENT_PROXY_CLASS = "com.Calletro.Proxy.ClientProxy";

    public static final String SERVER_PROXY_CLASS = "com.Calletro.Proxy.ServerProxy";

    /**
     * An instance method, so callers need a reference object to get the id.
     */
    public String getModId(){ return MOD_ID; }

}
