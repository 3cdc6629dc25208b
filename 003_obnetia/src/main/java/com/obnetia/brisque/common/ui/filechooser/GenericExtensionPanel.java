/*
 * An extension panel for a BFileChooser that titles its dialog "Select Multiple Paths".
 */
package com.obnetia.brisque.common.ui.filechooser;

public class GenericExtensionPanel extends AbstractExtensionPanel
{
	public GenericExtensionPanel(BFileChooser fc)
	{
		super(fc);
	}
	
	public String getDialogTitle()
	{
		return "Select Multiple Paths";
	}
}
