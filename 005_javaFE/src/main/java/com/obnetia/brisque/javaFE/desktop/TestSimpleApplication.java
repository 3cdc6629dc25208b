/*
 * Shows a test panel with a label, a WIDTH button and an OK button, which resize or close the host
 * internal frame. It reads the application, center and internal frame from client properties that
 * the host must set. It asks for a new width through an input dialog and receives the answer back
 * in dialogClosed.
 */
package com.obnetia.brisque.javaFE.desktop;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.appclient.BDialogs;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TestSimpleApplication extends JPanel implements ActionListener,
		BDialogListener
{
	public TestSimpleApplication(String s)
	{
	  super();
	  JButton b = new JButton("OK");
	  b.addActionListener(this);

	  JButton bw = new JButton("WIDTH");
	  bw.addActionListener(this);

	  add(new JLabel(s));
	  add(bw);
	  add(b);

	  // The preferred size is measured after all three components are added, and it sets the
	  // baseline height used when resizing.
	  Dimension d = getPreferredSize();
	  initWidth  = d.width;
	  initHeight = d.height;
	}

	public TestSimpleApplication() { this("TestSimpleApplication"); }

	public void actionPerformed(ActionEvent e)
	{
		String s = e.getActionCommand();
		if (s.equals("WIDTH"))
		{
			BApplication ba = (BApplication ) getClientProperty("B_APPLICATION");
			BCenter bCenter = (BCenter)       getClientProperty("B_CENTER");
			// Offers the current width as the default text. The reply arrives in dialogClosed.
			bCenter.showInputDialog(ba, this, null, "New Width: ", "Input Dialog Title",
									BDialogs.QUESTION_ICON, "" + getWidth() );
		}
		else  ((BInternalFrame)getClientProperty("B_INTERNAL_FRAME")).closeBInternalFrame();
	}

	public void dialogClosed(String addID, Object[] args)
	{
		if (args[0] == null) return;
		int w = BUtils.stringToInt(args[0].toString());
		// A width below the initial one adds 22 pixels of height. For example, with initWidth 200
		// and initHeight 40, entering 150 gives 150 by 62, while 250 gives 250 by 40.
		int h = (w >= initWidth) ? initHeight : (initHeight + 22);
		BInternalFrame f = (BInternalFrame)getClientProperty("B_INTERNAL_FRAME");
		f.setContentPanePreferredSize(w, h);
		f.pack();
	}

	int initWidth;
	int initHeight;
}
