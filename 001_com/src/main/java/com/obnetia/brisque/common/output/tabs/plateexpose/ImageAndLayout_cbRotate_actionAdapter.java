/*
 * Forwards rotate combo events to cbRotate_actionPerformed, which turns the preview by the
 * selected index times 90 degrees.
 */
package com.obnetia.brisque.common.output.tabs.plateexpose;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageAndLayout_cbRotate_actionAdapter implements ActionListener
{
	ImageAndLayout adaptee;

	ImageAndLayout_cbRotate_actionAdapter(ImageAndLayout adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.cbRotate_actionPerformed(e);
	}
}
