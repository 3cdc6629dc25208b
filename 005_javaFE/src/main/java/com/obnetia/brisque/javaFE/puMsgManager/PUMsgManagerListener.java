/*
 * Connects to the message-handler service through the UDP socket connector, subscribes with a
 * filter built from the user's preferences, and passes every received message to each registered
 * PUMsgManager. Answers go back to the service through sendResponse.
 */
package com.obnetia.brisque.javaFE.puMsgManager;

import com.obnetia.brisque.common.util.BrisquePreferences;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketConnectorFactory;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketServerStub;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnectorListener;
import com.obnetia.brisque.server.shared.UpdateHolder;
import com.obnetia.brisque.server.shared.mhandler.MHFilter;
import com.obnetia.brisque.server.shared.mhandler.MHMessage;

import java.util.Vector;

public class PUMsgManagerListener implements UDPSocketConnectorListener
{
	private SocketServerStub mhServerStub;
	private Vector pumsgManagers = new Vector();
	protected BCenter bCenter;

	public PUMsgManagerListener(BCenter b_center)
	{
		bCenter = b_center;
		// Both properties are set before the connector is obtained; the MH suffix is the same name
		// passed to getSocketServerStub below.
		System.setProperty("UDPSocketConnector.updateHolder.MH","com.obnetia.brisque.server.shared.mhandler.MHMessage");
		System.setProperty("UDPSocketConnector.port.MH","5990");
		try
		{
			mhServerStub = SocketConnectorFactory.getUDPSocketConnector(bCenter.getRemoteHostName()).getSocketServerStub("MH");
			mhServerStub.addListener(this);

			// Stays true unless the preferences give a type list in which none of the values maps
			// to a type.
			boolean should_activate = true;
			MHFilter mhf = new MHFilter();
			BrisquePreferences bp = bCenter.getBrisquePreferences();
			if(bp != null)
			{
				int[] msgsTypes = bp.getMessagesTypeArray();
				if(msgsTypes != null)
				{
					//map preference type values to message type filter chars
					StringBuffer sb = new StringBuffer();
					for(int i = 0; i < msgsTypes.length; i++)
						switch(msgsTypes[i])
						{
							case 2	: sb.append('E'); break;
							case 4	: sb.append('W'); break;
							case 8	: sb.append('Q'); break;
							case 16 : sb.append('I'); break;
						}
					mhf.mTypes = sb.toString();
					// An empty type string means no type was chosen, so the subscription is not
					// activated at all. When there are no preferences or no type array, mTypes
					// keeps the MHFilter default.
					if(mhf.mTypes.equals(""))
						should_activate = false;
				}
			}
			mhf.setUser(bCenter.getUserName());
			
			if(should_activate)
				mhServerStub.activate(mhf);
		}
		catch(Exception e)
		{
			// Failures are only printed; mhServerStub can then stay null.
			e.printStackTrace();
		}
	}

	public void onUpdate(UpdateHolder update)
	{
		// Every update is cast to MHMessage, matching the MH update-holder property set in the
		// constructor.
		MHMessage msg = (MHMessage)update;
		for(int i = 0; i < pumsgManagers.size(); i++)
			((PUMsgManager)pumsgManagers.elementAt(i)).onUpdate(msg);
	}

	public boolean performInEventQueue()
	{
		return true;
	}
	
	public void addPUMsgManager(PUMsgManager manager)
	{
		pumsgManagers.addElement(manager);	
	}
	
	public void removePUMsgManager(PUMsgManager manager)
	{
		pumsgManagers.removeElement(manager);	
	}

	/**
	 * Logs and then rethrows, so that MsgButtonsListener stops before removing the message, which
	 * therefore stays pending.
	 */
	public void sendResponse(MHMessage msg) throws Exception
	{
		try
		{
			mhServerStub.sendResponse(msg);
		}
		catch(Exception ex)
		{
			System.out.println("Failed to send response to mhServerStub.");
			ex.printStackTrace();
			throw ex;
		}
	}
}
