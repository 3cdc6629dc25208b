/*
 * Builds the panel for a message, confirm, input or custom dialog and runs it as a BApplication
 * inside a BInternalFrame. initApp reads a positional array: [0] Integer type, [1] owning
 * BApplication, [2] data handed back unchanged, [3] a message Component or any object shown as a
 * label, then optional [4] title, [5] icon, [6] String[] labels or Integer option set, [7] initial
 * input text and [8] BTextFieldFilter. The host calls setAppInternalFrame after initApp. A button
 * click or closeDialog stores a result code and closes the frame, and getReturnValue then reports
 * that code together with the data.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

//-------------------------------------------------------------------------------------
// BDialogs
//-------------------------------------------------------------------------------------
public class BDialogs implements BApplication, ActionListener
{
	/**
	 * MESSAGE_DIALOG and CONFIRM_DIALOG are handled alike; the buttons come from parameters[6],
	 * not from the type, and only INPUT_DIALOG and CUSTOM_DIALOG change the layout.
	 */
	public static final int MESSAGE_DIALOG = 0;
	public static final int CONFIRM_DIALOG = 1;
	public static final int INPUT_DIALOG   = 2;
	public static final int CUSTOM_DIALOG  = 3;

	/**
	 * Option sets selected by an Integer in parameters[6]; DEFAULT_OPTION and any unknown value
	 * give a single OK button.
	 */
	public static final int DEFAULT_OPTION       = -1;
	public static final int YES_NO_OPTION        = 0;
	public static final int YES_NO_CANCEL_OPTION = 1;
	public static final int OK_CANCEL_OPTION     = 2;

	/**
	 * YES_OPTION and OK_OPTION share 0, so a test for one also matches the other; CLOSED_OPTION is
	 * reported when the frame is closed without pressing a button.
	 */
	public static final int YES_OPTION    = 0;
	public static final int NO_OPTION     = 1;
	public static final int CANCEL_OPTION = 2;
	public static final int OK_OPTION     = 0;
	public static final int CLOSED_OPTION = -1;

	/**
	 * Each code array is parallel to the text array of the same set: button i shows TEXT[i] and
	 * returns CODE[i]. Buttons are laid out in array order, so the affirmative choice is
	 * rightmost, e.g. YES_NO shows No, then Yes.
	 */
	public static final int[] DEFAULT_CODE        = { OK_OPTION };
	public static final int[] YES_NO_CODE         = { NO_OPTION, YES_OPTION };
	public static final int[] YES_NO_CANCEL_CODE  = { CANCEL_OPTION, NO_OPTION, YES_OPTION };
	public static final int[] OK_CANCEL_CODE      = { CANCEL_OPTION, OK_OPTION };
	public static final String[] DEFAULT_TEXT     = { "OK" };
	public static final String[] YES_NO_TEXT      = { "No", "Yes" };
	public static final String[] YES_NO_CANCEL_TEXT = { "Cancel", "No", "Yes" };
	public static final String[] OK_CANCEL_TEXT   = { "Cancel", "OK" };

	/**
	 * Icons are read from the current look and feel when the class loads; callers pass them as
	 * parameters[5].
	 */
	public static final Icon ERROR_ICON       = UIManager.getIcon ("OptionPane.errorIcon");
	public static final Icon INFORMATION_ICON = UIManager.getIcon ("OptionPane.informationIcon");
	public static final Icon WARNING_ICON     = UIManager.getIcon ("OptionPane.warningIcon");
	public static final Icon QUESTION_ICON    = UIManager.getIcon ("OptionPane.questionIcon");

	private static final String APP_ID = "BDIALOGS";
	private static final Color DIALOG_BG_COLOR = new Color (238, 238, 238);

	private BCenter bCenter;
	private BInternalFrame bif;
	private BApplication ba;
	/**
	 * Caller data returned untouched as element 1 of getReturnValue.
	 */
	private Object appData;
	private Icon appIcon;
	private String appTitle;
	private String inputValue;
	private JPanel appPanel;
	private Component messageComp;
	/**
	 * Code of the pressed button, or CLOSED_OPTION if none was pressed.
	 */
	private int returnValue;
	private int dialogType;
	private int[] optionCode;
	private String[] optionText;
	private JButton[] optionButton;
	/**
	 * Created only for INPUT_DIALOG and null for the other types.
	 */
	private JTextField inputTextField;

	// only for InputDialogs
	private IFAdapter ifAdapter;

	//-------------------------------------------------------------------------------------
	public void initApp (BCenter center, Object[] parameters)
	{
		this.bCenter = center;
		
		initApp(parameters);
	}

	//-------------------------------------------------------------------------------------
	public void initApp (Object[] parameters)
	{
		JPanel mPanel, msgPanel, p, bPanel, p1;
		JLabel iconLabel, msgLabel;
		Icon msgIcon;
		int w, i;
		Dimension dm, d;

		// Get initial parameters
		dialogType = ((Integer) parameters[0]).intValue ();
		ba = (BApplication) parameters[1];
		appData = parameters[2];
		// parameters[3] must not be null: anything that is not a Component becomes a plain black
		// label built from its toString.
		if (parameters[3] instanceof Component) {
			messageComp = (Component) parameters[3];
		} else {
			msgLabel = new JLabel (parameters[3].toString ());
			msgLabel.setFont (BUI.getPlainFont ());
			msgLabel.setForeground (Color.black);
			messageComp = msgLabel;
		}
		// The title falls back to the owner's title, so ba must be non-null when parameters[4] is
		// missing or null.
		appTitle = (parameters.length > 4 && parameters[4] != null) ? parameters[4].toString () : ba.getAppTitle ();
		msgIcon = (parameters.length > 5 && parameters[5] != null) ? (Icon) parameters[5] : null;
		// A custom dialog gets no buttons and leaves optionText null, which closeApp checks.
		if (dialogType != CUSTOM_DIALOG) {
			optionText = DEFAULT_TEXT;
			optionCode = DEFAULT_CODE;
			if (parameters.length > 6) {
				// Custom labels return their position, e.g. for {"Save", "Discard", "Cancel"} a
				// click on Discard yields 1.
				if (parameters[6] instanceof String[]) {
					optionText = (String[]) parameters[6];
					optionCode = new int[optionText.length];
					for (i = 0; i < optionText.length; i++) {
						optionCode[i] = i;
					}
				} else if (parameters[6] instanceof Integer) {
					switch (((Integer) parameters[6]).intValue ()) {
					case YES_NO_OPTION:
						optionText = YES_NO_TEXT;
						optionCode = YES_NO_CODE;
						break;
					case YES_NO_CANCEL_OPTION:
						optionText = YES_NO_CANCEL_TEXT;
						optionCode = YES_NO_CANCEL_CODE;
						break;
					case OK_CANCEL_OPTION:
						optionText = OK_CANCEL_TEXT;
						optionCode = OK_CANCEL_CODE;
						break;
					default:
						optionText = DEFAULT_TEXT;
						optionCode = DEFAULT_CODE;
						break;
					}
				}
			}
		}
		// Missing initial text becomes the empty string, so setText below always receives a value.
		inputValue = (parameters.length > 7 && parameters[7] != null) ? parameters[7].toString () : "";
		BTextFieldFilter tf = (parameters.length > 8 && parameters[8] != null) ? (BTextFieldFilter) parameters[8] : null;

		// Create the UI
		appPanel = new JPanel (new BorderLayout ());
		appPanel.setBackground (DIALOG_BG_COLOR);

		if (dialogType != CUSTOM_DIALOG) {
			// Create the message with optional input field
			msgPanel = new JPanel (new BorderLayout ());
			msgPanel.setBackground (DIALOG_BG_COLOR);
			msgPanel.setBorder (BorderFactory.createEmptyBorder (16, 11, 20, 11));
			msgPanel.add (messageComp, BorderLayout.NORTH);
			if (dialogType == INPUT_DIALOG) {
				inputTextField = new BTextField ();
				if (tf != null) {
					// The filtering document is installed before setText, so the initial value
					// also passes through the filter.
					inputTextField.setDocument (tf);
				}
				inputTextField.setText (inputValue);
				msgPanel.add (Box.createVerticalStrut (8), BorderLayout.CENTER);
				msgPanel.add (inputTextField, BorderLayout.SOUTH);
			}

			// Add icon (if available)
			mPanel = new JPanel (new BorderLayout ());
			mPanel.setBackground (DIALOG_BG_COLOR);
			// Without an icon the message panel takes the whole width.
			if (msgIcon != null) {
				iconLabel = new JLabel ();
				iconLabel.setBorder (BorderFactory.createEmptyBorder (16, 0, 20, 0));
				iconLabel.setIcon (msgIcon);
				mPanel.add (iconLabel, BorderLayout.WEST);
			}
			mPanel.add (msgPanel, BorderLayout.CENTER);

			// Create the buttons
			dm = null;
			// Finds the widest preferred button size; every button is then given that size so the
			// row is uniform, e.g. widths 48 and 60 both become 60.
			w = -1;
			optionButton = new BRoundButton[optionText.length];
			for (i = 0; i < optionText.length; i++) {
				optionButton[i] = new BRoundButton (optionText[i]);
				// The code travels as the action command string and is parsed back in
				// actionPerformed.
				optionButton[i].setActionCommand ("" + optionCode[i]);
				optionButton[i].addActionListener (this);
				d = optionButton[i].getPreferredSize ();
				if (d.width > w) {
					w = d.width;
					dm = d;
				}
			}
			p1 = new JPanel ();
			p1.setLayout (new BoxLayout (p1, BoxLayout.X_AXIS));
			p1.setBackground (DIALOG_BG_COLOR);
			// Every button, the last included, is followed by an 8-pixel strut, which keeps a gap
			// at the right edge.
			for (i = 0; i < optionText.length; i++) {
				optionButton[i].setPreferredSize (dm);
				p1.add (optionButton[i]);
				p1.add (Box.createHorizontalStrut (8));
			}
			p = new JPanel (new BorderLayout ());
			p.setBackground (DIALOG_BG_COLOR);
			p.setBorder (BorderFactory.createEmptyBorder (12, 0, 8, 0));
			// EAST keeps the button row right-aligned at any dialog width.
			p.add (p1, BorderLayout.EAST);
			bPanel = new JPanel (new BorderLayout ());
			bPanel.setBackground (DIALOG_BG_COLOR);
			bPanel.add (new BSeparator (), BorderLayout.NORTH);
			bPanel.add (p, BorderLayout.CENTER);

			// Add a border and add all components to the app Panel
			appPanel.setBorder (BorderFactory.createEmptyBorder (4, 4, 4, 4));
			appPanel.add (mPanel, BorderLayout.CENTER);
			appPanel.add (bPanel, BorderLayout.SOUTH);
		} else {
			// Just create a dialog with the given component and icon
			appIcon = msgIcon;
			appPanel.add (messageComp, BorderLayout.CENTER);
		}

		// Default return value is "dialog closed"
		returnValue = CLOSED_OPTION;
	}

	//-------------------------------------------------------------------------------------
	public void closeApp ()
	{
		// Custom dialogs have no buttons, hence the null check.
		if (optionText != null) {
			for (int i = 0; i < optionText.length; i++) {
				optionButton[i].removeActionListener (this);
			}
		}
		// bif must still be set here for input dialogs, because the focus listener was added to it
		// in setAppInternalFrame.
		if (dialogType == INPUT_DIALOG) {
			bif.removeInternalFrameListener (ifAdapter);
		}
		// After the references are cleared, closeDialog and button clicks would fail, so they must
		// not run after closeApp.
		bif = null;
		bCenter = null;
	}

	//-------------------------------------------------------------------------------------
	public String getAppID ()
	{
		return APP_ID;
	}

	//-------------------------------------------------------------------------------------
	public JComponent getAppComponent ()
	{
		return appPanel;
	}

	//-------------------------------------------------------------------------------------
	public String getAppTitle ()
	{
		return appTitle;
	}

	//-------------------------------------------------------------------------------------
	public String getAppIconifyTitle ()
	{
		return "";
	}

	//-------------------------------------------------------------------------------------
	public Icon getAppIcon ()
	{
		// A custom dialog's own icon takes precedence; otherwise the owner's icon is reused, which
		// requires ba.
		return (appIcon != null) ? appIcon : ba.getAppIcon ();
	}

	//-------------------------------------------------------------------------------------
	public boolean isAppClosable ()
	{
		// Dialog frames can be closed but not iconified, maximized or resized.
		return true;
	}

	//-------------------------------------------------------------------------------------
	public boolean isAppIconifiable ()
	{
		return false;
	}

	//-------------------------------------------------------------------------------------
	public boolean isAppMaximizable ()
	{
		return false;
	}

	//-------------------------------------------------------------------------------------
	public boolean isAppResizable ()
	{
		return false;
	}

	//-------------------------------------------------------------------------------------
	public void setAppInternalFrame (BInternalFrame f)
	{
		// Must come after initApp, because dialogType decides whether the focus listener is
		// installed.
		bif = f;

		// For input dialogs we must set the focus to the JTextField
		if (dialogType == INPUT_DIALOG) {
			ifAdapter = new IFAdapter (this);
			bif.addInternalFrameListener (ifAdapter);
		}
	}

	//-------------------------------------------------------------------------------------
	public Object[] getReturnValue (String id)
	{
		// Element 0 holds the result and element 1 the caller's appData; the id argument is not
		// used.
		Object[] returnObject = new Object[2];

		// For an input dialog return the value in the field (only if OK/YES is pressed)
		if (dialogType == INPUT_DIALOG) {
			// Text is returned only for code 0 (YES, OK, or the first custom label); No, Cancel or
			// closing the frame gives null.
			returnObject[0] = (returnValue == YES_OPTION) ? inputTextField.getText () : null;			
		} else {
			// Other dialogs return the code as an Integer, e.g. 2 for Cancel in an OK_CANCEL
			// dialog, or -1 when the frame was closed.
			returnObject[0] = new Integer (returnValue);			
		}
		returnObject[1] = appData;
		return returnObject;
	}

	//-------------------------------------------------------------------------------------
	public void modalAppClosed (Object[] returnValues)
	{
	}

	//-------------------------------------------------------------------------------------
	public void updateAppStatus (Object[] parameters)
	{
	}

	//-------------------------------------------------------------------------------------
	public void closeDialog (int status)
	{
		// Closes the dialog from code with any status, which getReturnValue then reports like a
		// button code.
		returnValue = status;
		bif.closeBInternalFrame ();
	}

	//-------------------------------------------------------------------------------------
	// ActionListener methods
	//-------------------------------------------------------------------------------------
	public void actionPerformed (ActionEvent e)
	{
		// Set the return value and close the dialog
		returnValue = Integer.parseInt (e.getActionCommand ());
		// The code is stored before the frame closes, so it is already set when the result is
		// read.
		bif.closeBInternalFrame ();
	}


	//-------------------------------------------------------------------------------------
	// IFAdapter
	//-------------------------------------------------------------------------------------
	private static class IFAdapter extends InternalFrameAdapter
	{
		/**
		 * The nested class is static, so it keeps an explicit reference to reach the dialog's
		 * private inputTextField.
		 */
		private final BDialogs dialogs;

		private IFAdapter (BDialogs dialogs)
		{
			this.dialogs = dialogs;
		}

		/**
		 * On every activation the field gets the focus and all of its text is selected, so typing
		 * replaces the initial value.
		 */
		public void internalFrameActivated (InternalFrameEvent e)
		{
			String s = dialogs.inputTextField.getText ();
			dialogs.inputTextField.requestFocus ();
			dialogs.inputTextField.setSelectionStart (0);
			dialogs.inputTextField.setSelectionEnd (s.length ());
		}
	}
}
