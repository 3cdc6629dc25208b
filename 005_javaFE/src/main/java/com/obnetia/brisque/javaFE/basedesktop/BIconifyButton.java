package com.obnetia.brisque.javaFE.basedesktop;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;

/**
 * The button that stands for an iconified internal frame at the right edge of the desktop;
 * pressing it restores the frame.
 */
public class BIconifyButton extends JButton
{
	private JInternalFrame	jifIcon;
	private ActionListener	listener;

	public BIconifyButton(JInternalFrame jifIcon, String title, Icon icon, int desktopWidth, ActionListener listener)
	{
		super(title, icon);
		this.jifIcon = jifIcon;
		this.listener = listener;
		setHorizontalAlignment(LEFT);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setBorderPainted(false);
		// The tool tip drops the spaces that pad the title on the button.
		setToolTipText(title.trim());
		addActionListener(listener);
	}

	/**
	 * Detaches the listener and drops the references to it and to the frame, so the button keeps
	 * neither.
	 */
	public void removeListener()
	{
		removeActionListener(listener);
		listener = null;
		jifIcon = null;
	}
}
