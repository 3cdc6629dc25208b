/*
 * Shows a modal, fixed-size warning dialog with an icon and a message, centered on the screen.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

class SPlaneMessage extends JDialog {
	private String msg;

	private JLabel label = new JLabel();

	private ImageIcon warning_icon = BAAUtils.loadImageIcon("Images/warning_big.gif");

	public SPlaneMessage(JFrame owner) {
		super(owner, true);
		getContentPane().setLayout(null);
		label.setBounds(50, 30, 300, 50);
		getContentPane().add(label);
		getContentPane().setBackground(new Color(220, 220, 220));
	    // The window's close control does nothing, and because the dialog is modal, showMessage
	    // blocks until other code hides it.
	    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setResizable(false);

		label.setBackground(new Color(220, 220, 220));
		label.setFont(new Font("Dialog", Font.BOLD, 11));
		label.setIcon(warning_icon);
		label.setIconTextGap(50);
	}

	public void showMessage(String message){
		msg = message;
		// HTML text lets a long message wrap inside the 300-pixel label.
		label.setText("<html><p align=center>" + msg + "</html>");

		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

		// Centers a 400 by 150 dialog on the screen.
		setBounds((dim.width - 400) / 2, (dim.height - 150) / 2, 400, 150);
		setVisible(true);

	}
}
