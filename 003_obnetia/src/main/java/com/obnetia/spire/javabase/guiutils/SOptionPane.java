package com.obnetia.spire.javabase.guiutils;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * An option pane: the JOptionPane dialogs shown through SModalDialog, with the message
 * icons of BComponents and the button texts of the GuiUtilsRes bundle. The result of a dialog is
 * the JOptionPane constant of the pressed button, or the option's index when the caller gives its
 * own options.
 */
public class SOptionPane extends JOptionPane
{
	static java.util.ResourceBundle res = java.util.ResourceBundle.getBundle("com.obnetia.spire.javabase.guiutils.lang.GuiUtilsRes");

	/**
	 * Message icons; a type not listed, such as PLAIN_MESSAGE, has no icon.
	 */
	private static final Object[][] MSG_TYPES = { { new Integer(ERROR_MESSAGE), BComponents.ERROR_ICON },
												{ new Integer(INFORMATION_MESSAGE), BComponents.INFORMATION_ICON },
												{ new Integer(WARNING_MESSAGE), BComponents.WARNING_ICON },
												{ new Integer(QUESTION_MESSAGE), BComponents.QUESTION_ICON } };

	/**
	 * Each value array lines up index for index with its text array.
	 */
	public static final int[] DEFAULT_VALUE = { OK_OPTION };

	public static final int[] YES_NO_VALUE = { YES_OPTION, NO_OPTION };

	/**
	 * Buttons run Cancel, No, Yes and the values follow the same order, so button index 2 gives
	 * YES_OPTION.
	 */
	public static final int[] YES_NO_CANCEL_VALUE = { CANCEL_OPTION, NO_OPTION, YES_OPTION };

	public static final int[] OK_CANCEL_VALUE = { OK_OPTION, CANCEL_OPTION };

	public static final String[] DEFAULT_TEXT = { res.getString("OK") };

	public static final String[] YES_NO_TEXT = { res.getString("Yes"), res.getString("No") };

	public static final String[] YES_NO_CANCEL_TEXT = { res.getString("Cancel"), res.getString("No"), res.getString("Yes") };

	public static final String[] OK_CANCEL_TEXT = { res.getString("OK"), res.getString("Cancel") };

	public static final String MESSAGE_DIALOG_TITLE_TEXT = res.getString("Message");

	public static final String CONFIRM_DIALOG_TITLE_TEXT = res.getString("Select_an_Option");

	public static final String INPUT_DIALOG_TITLE_TEXT = res.getString("Input");

	private static Icon getIcon(Icon icon, int messageType)
	{
		// A caller's icon wins; otherwise the message type picks one from MSG_TYPES, and
		// PLAIN_MESSAGE gets none.
		if (icon == null)
		{
			for (int i = 0; i < MSG_TYPES.length; i++)
			{
				if (((Integer)MSG_TYPES[i][0]).intValue() == messageType)
				{
					return (Icon)MSG_TYPES[i][1];
				}
			}
		}
		return icon;
	}

	public static int showOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue)
	{
		Object[] text;
		int[] value;
		switch (optionType)
		{
			case YES_NO_OPTION:
				text = YES_NO_TEXT;
				value = YES_NO_VALUE;
				break;
			case OK_CANCEL_OPTION:
				text = OK_CANCEL_TEXT;
				value = OK_CANCEL_VALUE;
				break;
			case DEFAULT_OPTION:
				text = DEFAULT_TEXT;
				value = DEFAULT_VALUE;
				break;
			// Any other option type is shown as Yes, No and Cancel.
			default:
			case YES_NO_CANCEL_OPTION:
				text = YES_NO_CANCEL_TEXT;
				value = YES_NO_CANCEL_VALUE;
				break;
		}

		icon = getIcon(icon, messageType);
		Component content;
		// A component message is shown bare only when no icon applies.
		if ((message instanceof Component) && (icon == null))
		{
			content = (Component)message;
		}
		else
		{
			// A message that is not a component gets the warning icon when no other icon applies.
			content = BComponents.createMessagePanel(message, (icon != null) ? icon : BComponents.WARNING_ICON);
		}

		// -1 means no initial button; it stays so when initialValue matches no option.
		int initOpt = -1;
		// Caller options replace the stock buttons; the result is then the option's index.
		if (options != null)
		{
			text = options;
			value = new int[text.length];
			for (int i = 0; i < text.length; i++)
			{
				value[i] = i;
				if (text[i].equals(initialValue))
				{
					initOpt = i;
				}
			}
		}

		// Without a parent the frame from BAAUtils.getFrame owns the dialog.
		int choice = SModalDialog.showDialog((parentComponent != null) ? parentComponent : BAAUtils.getFrame(),
												title, content, text, javax.swing.SwingConstants.RIGHT, initOpt);
		// A close or an index outside the buttons gives CLOSED_OPTION; otherwise the index maps to
		// its value, e.g. index 1 of YES_NO_VALUE is NO_OPTION.
		return (choice < 0 || choice >= value.length) ? CLOSED_OPTION : value[choice];
	}

	public static void showMessageDialog(Component parentComponent, Object message, String title, int messageType)
	{
		showOptionDialog(parentComponent, message, title, DEFAULT_OPTION, messageType, null, null, null);
	}

	public static void showMessageDialog(Component parentComponent, Object message)
	{
		// A JComponent message is shown PLAIN, so with no icon it appears bare; other messages get
		// the information icon.
		showOptionDialog(parentComponent, message, MESSAGE_DIALOG_TITLE_TEXT, DEFAULT_OPTION,
							(message instanceof JComponent) ? PLAIN_MESSAGE : INFORMATION_MESSAGE, null, null, null);
	}

	public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType, int messageType)
	{
		return showOptionDialog(parentComponent, message, title, optionType, messageType, null, null, null);
	}

	public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType)
	{
		// Same rule as showMessageDialog, with the warning icon for messages that are not
		// JComponents.
		return showOptionDialog(parentComponent, message, title, optionType,
								(message instanceof JComponent) ? PLAIN_MESSAGE : WARNING_MESSAGE, null, null, null);
	}

	public static int showConfirmDialog(Component parentComponent, Object message)
	{
		return showOptionDialog(parentComponent, message, CONFIRM_DIALOG_TITLE_TEXT, YES_NO_CANCEL_OPTION,
								(message instanceof JComponent) ? PLAIN_MESSAGE : WARNING_MESSAGE, null, null, null);
	}

	/**
	 * The input dialog with a message of any kind and a filter on the text field; a combo box of
	 * the selection values when there are some. Returns null on cancel or close.
	 */
	public static Object showInputDialog(Component parentComponent, Object message, String title, int messageType, Icon icon, Object[] selectionValues, Object initialSelectionValue, BTextFieldFilter filter)
	{
		icon = getIcon(icon, messageType);
		JComponent input = null;
		JTextField textField = null;
		JComboBox comboBox = null;
		Component content;
		if ((message instanceof Component) && (icon == null))
		{
			// A bare component message brings no input field, so the dialog then always returns
			// null.
			content = (Component)message;
		}
		else
		{
			if (selectionValues != null)
			{
				// Selection values give a combo box, and filter is then not used.
				comboBox = new JComboBox(selectionValues);
				if (initialSelectionValue != null)
				{
					comboBox.setSelectedItem(initialSelectionValue);
				}
				input = comboBox;
			}
			else
			{
				textField = new BTextField("");
				// The filter is installed before setText, so the initial text passes through it.
				if (filter != null)
				{
					textField.setDocument(filter);
				}
				if (initialSelectionValue != null)
				{
					textField.setText(initialSelectionValue.toString());
					textField.setSelectionStart(0);
					textField.setSelectionEnd(textField.getText().length());
				}
				input = textField;
			}
			content = BComponents.createInputPanel(message, icon, input);
		}

		int choice = SModalDialog.showDialog((parentComponent != null) ? parentComponent : BAAUtils.getFrame(),
												title, content, OK_CANCEL_TEXT, textField);
		// Only index 0, OK, accepts; Cancel, a close or no input field give null.
		if (choice < 0 || choice >= OK_CANCEL_VALUE.length || OK_CANCEL_VALUE[choice] != OK_OPTION || input == null)
		{
			return null;
		}
		// A text field gives its text as a String; a combo box gives the selected item.
		return (input == textField) ? (Object)textField.getText() : comboBox.getSelectedItem();
	}

	public static String showInputDialog(Component parentComponent, Object message, String title, int messageType, Icon icon, String initialValue, BTextFieldFilter filter)
	{
		// Selection values are null here, so the result is the text field's String or null and the
		// cast holds.
		return (String)showInputDialog(parentComponent, message, title, messageType, icon, null, initialValue, filter);
	}
}
