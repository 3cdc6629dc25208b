package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.server.bjtmessages.BJTMessages;
import com.obnetia.brisque.server.bjtmessages.JTMessage;

import java.util.Vector;

/**
 * Reads the messages of a job ticket on the server, where BAppServer executes it.
 * mTypes holds the message types to keep (e.g. "E" for errors); m the texts found.
 */
public class BCmdGetJTMessages implements ExecutionInterface {

	public String   jtFileName;
	public String   mTypes;
	public String[] m;


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() {
		// m stays null when the ticket gives no message list, and is empty when none match.
		m = null;
		JTMessage[] all = BJTMessages.getAllMessages(jtFileName);
		if (all == null) {
			return;
		}
		Vector v = new Vector();
		for (int i = 0; i < all.length; i++) {
			String type = all[i].getMessageType();
			// mTypes is matched as a substring, so "EW" keeps types E and W. A null mTypes keeps
			// all messages, and a null type is kept only then.
			if (mTypes == null || (type != null && mTypes.indexOf(type) >= 0)) {
				v.addElement(all[i].getMessageText());
			}
		}
		m = (String[]) v.toArray(new String[v.size()]);
	}
}
