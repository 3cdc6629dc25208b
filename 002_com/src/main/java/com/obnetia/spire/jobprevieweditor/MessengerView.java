package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.javabase.guiutils.SOptionPane;

import java.awt.Component;

/*
   Class which is implementation of Messenger interface.
*/
public class MessengerView implements Messenger
{
	// Parent component
	private Component m_parent;
    
    /*
       Class constructor.
       Params:
        parent - parent component for all messages;
    */
    public MessengerView(Component parent)
    {
    	// The parent may be null, in which case the message box is placed without an owner.
    	m_parent = parent;
    }

    /*
       Method shows a message box using all necessary parameters.
       Params:
        message - string representation of the message

        type - integer representation of message type (error, warning etc.)
    */
	public void showMessage(String message, int type)
 	{
   		// The title is always empty, and type is passed straight through as the option pane
   		// message type.
   		SOptionPane.showMessageDialog(m_parent, message, "",type);
 	}
    
}
