package com.obnetia.spire.printermonitor;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * Base of the printer monitor window: tells the documents' listeners each time a view is closed,
 * so they can drop what was shown only while it was open.
 */
public class PrinterMonitorViewBase extends JDialog
{
	/**
	 * Copy-on-write and static: registering replaces the whole vector, so fireViewClosed can walk
	 * its copy without a lock. Every view shares these listeners.
	 */
	private static Vector viewClosedListeners = new Vector();

	public PrinterMonitorViewBase(Frame owner, String title)
	{
		super(owner, title, false);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// This runs only when the window is closed from its frame; hiding or disposing it
				// in code fires nothing.
				fireViewClosed(new PrinterMonitorViewClosedEvent(PrinterMonitorViewBase.this));
			}
		});
	}

	public static synchronized void addPrinterMonitorViewClosedListener(PrinterMonitorViewClosedListener l)
	{
		Vector v = (Vector)viewClosedListeners.clone();
		if (!v.contains(l))
		{
			v.addElement(l);
			viewClosedListeners = v;
		}
	}

	protected static void fireViewClosed(PrinterMonitorViewClosedEvent e)
	{
		// Reads the reference once, so a listener added during dispatch is not called this time.
		Vector listeners = viewClosedListeners;
		for (int i = 0; i < listeners.size(); i++)
		{
			((PrinterMonitorViewClosedListener)listeners.elementAt(i)).viewClosed(e);
		}
	}
}
