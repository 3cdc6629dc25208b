package com.obnetia.brisque.server.hiresServer;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup.PltConfigRMI;

import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class PltConfigRMI_impl extends UnicastRemoteObject
		implements PltConfigRMI
{
	configJNI config = new configJNI();

	//	 creates PltConfigRMI_impl object and binds it in the RMI registry
	public PltConfigRMI_impl() throws RemoteException
	{
		super();
		// Create and install a security manager
		if (System.getSecurityManager() == null)
		{
			System.setSecurityManager(new RMISecurityManager());
		}

		try
		{
			StringBuffer buff = new StringBuffer();

			buff.append("//").append(InetAddress.getLocalHost().getHostAddress()); // start url part
			buff.append(":").append("1199").append("/ConfigHiResServer"); // url part - port for RMI and object name in RMI registry
			Naming.rebind(buff.toString(), this);
			System.out.println("hiresServerObj bound to " + buff.toString());
		}
		catch (Exception e)
		{
			System.out.println("PltConfigRMI_impl ctor");
			e.printStackTrace();
		}

	}


	/**
	 * -1 is returned when config.getStatus throws.
	 */
	public int getStatus()
	{
		int status = -1;

		try
		{
			status = config.getStatus();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * No catch here, unlike getStatus, so a runtime exception from config reaches the remote
	 * caller.
	 */
	public String[] getSheetSizeList(boolean sheetInch)
	{
		return config.getSheetSizeList(sheetInch);
	}
}
