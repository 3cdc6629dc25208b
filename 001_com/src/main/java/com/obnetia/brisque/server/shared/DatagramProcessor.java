/*
 * Abstract logging base whose subclasses handle one received datagram per call.
 */
package com.obnetia.brisque.server.shared;

import java.net.DatagramPacket;

public abstract class DatagramProcessor extends Logger
{
	protected abstract void processDatagram(DatagramPacket dg) throws Exception;
}
