package com.obnetia.spire.messageviewerapp;

import com.obnetia.spire.messageviewerapp.utils.ViewerCreator;

import javax.swing.JFrame;

/**
 * This class actually returns instance of one of the MessageViewers.
 * 
 * It is a Creator ( a Singleton ) who creates a MessageViewer (maybe
 * the name is not so descriptive).
 * 
 * @see com.obnetia.spire.messageviewerapp.utils.ViewerCreator
 *
 */
public class MessageViewerCreator 
{
	
	/**
	 * Only the first call creates the viewer. Every later call prints a warning and returns null,
	 * so callers must keep the first result. The unsynchronized flag assumes calls come from one
	 * thread.
	 */
	public static MessageViewer getViewer(JFrame frame)
	{
		if (!alreadyCalled)
		{
			alreadyCalled = true;
			return ViewerCreator.createViewer(frame);
		}
		System.out.println("Attempting to create multiple MessageViewer instances - forbidden...");
		return null;
	}
	
	private MessageViewerCreator() {}
	
	//flag which shows if the creator was already called and
	//shouldn't be called again
	private static boolean alreadyCalled = false;

}
