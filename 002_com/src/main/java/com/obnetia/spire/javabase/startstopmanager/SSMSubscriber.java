/*
 * Callbacks that StartStopManager makes to its owner as server shutdown, close, connection and
 * trace events arrive or time out.
 */
package com.obnetia.spire.javabase.startstopmanager;

public interface SSMSubscriber 
{
	public void canShutDown(boolean isRestart);
	public void canClose(); 
	
	public void shutdownRequired(String requester, boolean restart);
	public void connectionEstablished();
	public void connectionLost();
	
	public void stopLogsCollection();
	public void stopTraceFinished();
	
	public void clientWillDisconnect();
}
