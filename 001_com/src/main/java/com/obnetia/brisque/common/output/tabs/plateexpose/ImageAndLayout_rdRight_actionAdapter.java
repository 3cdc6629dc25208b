/*
 * Forwards action events from either exposure radio button to rdRight_actionPerformed, without the
 * event, so the preview flip follows the selection.
 */
package com.obnetia.brisque.common.output.tabs.plateexpose;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageAndLayout_rdRight_actionAdapter implements ActionListener
{
	ImageAndLayout adaptee;

	ImageAndLayout_rdRight_actionAdapter(ImageAndLayout adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.rdRight_actionPerformed();
	}
}
