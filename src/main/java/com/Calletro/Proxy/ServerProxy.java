/*
 * Server-side subclass of CommonProxy that adds no members of its own.
 */
package com.Calletro.Proxy;

public class ServerProxy extends CommonProxy {

}
