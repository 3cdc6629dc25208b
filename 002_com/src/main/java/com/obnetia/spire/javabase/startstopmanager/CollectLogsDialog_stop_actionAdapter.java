/*
 * Forwards the Stop button's action events to CollectLogsDialog.stop_actionPerformed, which stays
 * package-private.
 */
package com.obnetia.spire.javabase.startstopmanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CollectLogsDialog_stop_actionAdapter implements ActionListener
{
	CollectLogsDialog adaptee;

	CollectLogsDialog_stop_actionAdapter(CollectLogsDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.stop_actionPerformed(e);
	}
}
