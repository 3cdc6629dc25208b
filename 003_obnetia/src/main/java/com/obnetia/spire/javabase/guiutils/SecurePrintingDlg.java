/*
 * Builds a modal dialog that checks the typed password against a regular expression built from
 * PASSWORD_LENGTH. Enter in the field runs the same check as OK. A passing password is sent as
 * bytes to listeners kept in a copy-on-write Vector. The dialog then stays open with its buttons
 * disabled until a listener acts.
 */
package com.obnetia.spire.javabase.guiutils;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.beans.BRoundButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Asks for the 4-digit password of a secured job. OK with a legal password disables the buttons
 * and tells the OkSecurePrintingListeners, which dispose the dialog, or call setButtonsEnabled
 * to let the user try again; Cancel closes it.
 */
public class SecurePrintingDlg extends JDialog
{
	static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.javabase.guiutils.lang.GuiUtilsRes");

	public static final int PASSWORD_LENGTH = 4;

	/**
	 * The width is two columns more than the password length and is only a display size; it does
	 * not limit how many characters can be typed.
	 */
	protected JPasswordField passwordField = new JPasswordField(PASSWORD_LENGTH + 2);
	protected BRoundButton okButton = new BRoundButton();
	protected BRoundButton cancelButton = new BRoundButton();
	private transient Vector okSecurePrintingListeners = new Vector();

	public SecurePrintingDlg(Frame owner)
	{
		super(owner, res.getString("Secure_Printing"), true);
		try
		{
			// Layout errors are only printed, and the constructor still returns.
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		JPanel passwordPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
		passwordPanel.add(new JLabel(res.getString("Password")));
		passwordPanel.add(passwordField);
		Box box = new Box(BoxLayout.Y_AXIS);
		box.setBorder(BorderFactory.createEmptyBorder(15, 10, 15, 10));
		box.add(passwordPanel);
		box.add(Box.createVerticalStrut(10));
		box.add(new JLabel(res.getString("Type4Digits")));

		okButton.setText(res.getString("OK"));
		cancelButton.setText(res.getString("Cancel"));
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okButton_actionPerformed();
			}
		});
		passwordField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okButton_actionPerformed();
			}
		});
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(box, BorderLayout.CENTER);
		getContentPane().add(BComponents.createButtonPanel(new JButton[] {okButton, cancelButton}), BorderLayout.SOUTH);
		setResizable(false);
		pack();
		setLocationRelativeTo(getOwner());
	}

	void okButton_actionPerformed()
	{
		String password = new String(passwordField.getPassword());
		// With PASSWORD_LENGTH 4 the pattern is [0-9]{4}, and matches needs the whole string to
		// fit: 1234 passes, while 123, 12345 and 12a4 fail.
		if (!password.matches("[0-9]{" + PASSWORD_LENGTH + "}"))
		{
			SOptionPane.showMessageDialog(this, res.getString("IllegalPassword"), getTitle(), JOptionPane.ERROR_MESSAGE);
			passwordField.setText("");
			passwordField.requestFocus();
			return;
		}
		// Both buttons are disabled before the listeners run, so setButtonsEnabled is the way back
		// to a usable dialog when it stays open.
		okButton.setEnabled(false);
		cancelButton.setEnabled(false);
		// getBytes uses the platform default charset, which for ASCII digits gives one byte per
		// digit.
		fireDataChanged(new OkSecurePrintingEvent(this, password.getBytes()));
	}

	/**
	 * Lets the user type another password after a refused one.
	 */
	public void setButtonsEnabled()
	{
		okButton.setEnabled(true);
		cancelButton.setEnabled(true);
		passwordField.setText("");
		passwordField.requestFocus();
	}

	public synchronized void addOkSecurePrintingListener(OkSecurePrintingListener l)
	{
		// Copy-on-write: the list is cloned, changed and swapped in, so a fireDataChanged already
		// looping over the old Vector is not disturbed. A listener already present is not added
		// twice.
		Vector v = (Vector)okSecurePrintingListeners.clone();
		if (!v.contains(l))
		{
			v.addElement(l);
			okSecurePrintingListeners = v;
		}
	}

	protected void fireDataChanged(OkSecurePrintingEvent e)
	{
		// The current Vector is read once, so listeners added during the loop go into a new Vector
		// and are not called for this event.
		Vector listeners = okSecurePrintingListeners;
		for (int i = 0; i < listeners.size(); i++)
		{
			((OkSecurePrintingListener)listeners.elementAt(i)).dataChanged(e);
		}
	}
}
