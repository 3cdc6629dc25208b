/*
 * Serves as the JNDI initial context factory, returning a new UGDirCtx built from the given
 * environment on each call.
 */
package com.obnetia.brisque.server.spi.ug;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

public class UGInitCtxFactory implements InitialContextFactory
{
	public Context getInitialContext(Hashtable env)
	{
		return new UGDirCtx(env);
	}
}
