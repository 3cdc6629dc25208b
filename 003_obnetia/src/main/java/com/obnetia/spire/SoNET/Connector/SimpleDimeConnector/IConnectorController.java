/*
 * Callback that switches dump mode on with a target folder, or off.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

public interface IConnectorController
{
	public void dumpConfig(boolean isDump,String dumpFolder);
}
