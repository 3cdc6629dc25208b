package com.obnetia.spire.remotetools.remoteutils.scan;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows the popup menu where the popup trigger (the right button) is pressed or released.
 */
public class PopupListener extends MouseAdapter
{
	private final JPopupMenu m_popup;

	public PopupListener( JPopupMenu popup )
	{
		m_popup = popup;
	}

	/**
	 * Both press and release are checked because, depending on the platform, the trigger comes on
	 * either one.
	 */
	public void mousePressed( MouseEvent e )
	{
		showPopup( e );
	}

	public void mouseReleased( MouseEvent e )
	{
		showPopup( e );
	}

	private void showPopup( MouseEvent e )
	{
		if( e.isPopupTrigger() )
		{
			m_popup.show( e.getComponent(), e.getX(), e.getY() );
		}
	}
}
