package com.obnetia.spire.rmttools.rfchooser.utils;

import com.obnetia.spire.rmttools.rfchooser.RemoteFileChooser;
import com.obnetia.spire.rmttools.rfchooser.RemoteFileChooserDialog;

import java.awt.Component;

/**
 * Creates the chooser of the server's files.
 */
public class RFChooserCreator
{
	private RFChooserCreator()
	{
	}

	/**
	 * A chooser shown over the parent (none when null).
	 */
	public static RemoteFileChooser createViewer(Component parent)
	{
		// Each call builds a new chooser; none is shared.
		return new RemoteFileChooserDialog(parent);
	}
}
