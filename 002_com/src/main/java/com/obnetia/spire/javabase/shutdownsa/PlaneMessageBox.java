/*
 * Shows a modal, fixed-size warning box: a grey panel holding one bold label with a warning icon
 * and the message. The constructor builds the absolute layout once. showMessage sets the text,
 * centres the 400 by 150 window on the screen and opens it from a new thread, so the caller
 * returns while the modal box stays open.
 */
package com.obnetia.spire.javabase.shutdownsa;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

class PlaneMessageBox extends JDialog
{
	private String msg;
	private JLabel label = new JLabel();
	private ImageIcon warning_icon = BAAUtils.loadImageIcon("Images/warning_big.gif");
	/**
	 * Lets the anonymous thread below refer to this dialog.
	 */
	private PlaneMessageBox	box = this;

	public PlaneMessageBox(JFrame owner)
	{
		super(owner, true);
		getContentPane().setLayout(null);
		label.setBounds(50, 30, 300, 50);
		getContentPane().add(label);
		getContentPane().setBackground(new Color(220, 220, 220));
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setResizable(false);
		label.setBackground(new Color(220, 220, 220));
		label.setFont(new Font("Dialog", Font.BOLD, 11));
		label.setIcon(warning_icon);
		label.setIconTextGap(50);
	}

	public void showMessage(String message)
	{
		msg   = message;

		label.setText("<html><p align=center>" + msg +"</html>");
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// On a 1920 by 1080 screen this gives x = (1920 - 400) / 2 = 760 and y = (1080 - 150) / 2
		// = 465.
		this.setBounds((dim.width - 400)/2, (dim.height - 150)/2, 400, 150);

		// Show this dialog in a separate thread as it is a modal one
		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				box.setVisible(true);
			}
		};
		t.start();
	}
}
