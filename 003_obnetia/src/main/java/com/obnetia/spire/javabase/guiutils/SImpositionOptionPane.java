package com.obnetia.spire.javabase.guiutils;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class SImpositionOptionPane extends SOptionPane
{
	/**
	 * Text-field form of the input dialog; returns null on cancel or close.
	 */
	public static String showInputDialog(Component parentComponent,Object message,String title,int messageType,Icon icon, String initialSelectionValue, BTextFieldFilter filter)
	{
		// No selection values forces the text field branch, so the cast to String holds.
		return (String)showInputDialog(parentComponent, message, title, messageType, icon, null, initialSelectionValue, filter);
	}
	
	public static Object showInputDialog(Component parentComponent,Object message,String title,int messageType,Icon icon,Object[] selectionValues,Object initialSelectionValue, BTextFieldFilter filter)
	{
		// OK - Cancel options
		Object[] text=OK_CANCEL_TEXT;
		// OK maps to 0 and Cancel to 2; the caller treats only 0 as accept.
		int value[]= OK_CANCEL_VALUE;
		Icon dialogIcon=icon;

		// Check if custom icon passed. If not, set by using messageType
		if(dialogIcon==null)
		{
			for(int i=0;i<MSG_TYPES.length;i++)
			{
				if(((Integer)MSG_TYPES[i][0]).intValue()==messageType)
				{
					dialogIcon=(Icon)MSG_TYPES[i][1];
					break;
				}
			}
		}

		JComponent input = null;
		JTextField textField=null;
		JComboBox comboBox=null;

		// Determine Input Component for dialog
		Component content;
		// A component message is shown as-is only when no icon applies; then input stays null and
		// the return expression below yields null.
		if(message instanceof Component && dialogIcon==null)
		{
			content=(Component)message;
		}
		else
		{
			// Combo Box instead of Text Field?
			if(selectionValues!=null)
			{
				comboBox=new JComboBox(selectionValues);
				if(initialSelectionValue != null) comboBox.setSelectedItem(initialSelectionValue);
				input=comboBox;
			}
			else
			{
				textField=new BTextField("");
				// The filter becomes the field's document before setText so the initial text
				// passes through it.
				if(filter != null)
				{
					textField.setDocument(filter);
				}

				if(initialSelectionValue!=null)
				{
					textField.setText(initialSelectionValue.toString());
					String s=textField.getText();
					// select the initial value
					textField.setSelectionStart(0);
					// Whole text selected so typing replaces the default value.
					textField.setSelectionEnd(s.length());
				}
				input=textField;
			}


			// Message panel
			content=BComponents.createInputPanel(message,dialogIcon,input);
		}

		// Show option dialog
		int result=SModalDialog.showDialog(parentComponent!=null?parentComponent:BAAUtils.getFrame(),title,content, text,textField);

		// Process result
		result=result>=0 && result<value.length?value[result]:-1;
		return result!=OK_OPTION?null:input instanceof JTextField?textField.getText():comboBox!=null?comboBox.getSelectedItem():null;
	}
	
	 static java.util.ResourceBundle res = java.util.ResourceBundle.getBundle("com.obnetia.spire.javabase.guiutils.lang.GuiUtilsRes");

	/**
	 * Message icons
	 */
	private static final Object[][] MSG_TYPES={{new Integer(ERROR_MESSAGE),BComponents.ERROR_ICON},
												{new Integer(INFORMATION_MESSAGE),BComponents.INFORMATION_ICON},
												{new Integer(WARNING_MESSAGE),BComponents.WARNING_ICON},
												{new Integer(QUESTION_MESSAGE),BComponents.QUESTION_ICON}};
	/**
	 * OK
	 */
	public static final int[] DEFAULT_VALUE={0,1};

	/**
	 *  Yes - No
	 */
	public static final int[] YES_NO_VALUE={YES_OPTION,NO_OPTION};

	/**
	 *  Cancel - No - Yes
	 */
	public static final int[] YES_NO_CANCEL_VALUE={CANCEL_OPTION,NO_OPTION,YES_OPTION};

	/**
	 *  OK - Cancel
	 */
	public static final int[] OK_CANCEL_VALUE={OK_OPTION,CANCEL_OPTION};

	/**
	 *  Continue - Abort
	 */
	public static final int[] CONTINUE_ABORT_VALUE={0,2};

	/**
	 * OK
	 */
	public static final String[] DEFAULT_TEXT={res.getString("OK") };

	/**
	 * Yes - No
	 */
	public static final String[] YES_NO_TEXT={res.getString("Yes") , res.getString("No") };

	/**
	 * Cancel - No - Yes
	 */
	public static final String[] YES_NO_CANCEL_TEXT={res.getString("Cancel") , res.getString("No") , res.getString("Yes") };

	/**
	 * OK - Cancel
	 */
	public static final String[] OK_CANCEL_TEXT={res.getString("OK") , res.getString("Cancel") };
	
	/**
	 * Continue - Abort
	 */
	public static final String[] CONTINUE_ABORT_TEXT={res.getString("Continue") , res.getString("Abort") };

	/**
	 * Message dialog title
	 */
	public static final String MESSAGE_DIALOG_TITLE_TEXT=res.getString("Message");

	/**
	 * Confirm dialog title
	 */
	public static final String CONFIRM_DIALOG_TITLE_TEXT=res.getString("Select_an_Option");

	/**
	 * Input dialog title
	 */
	public static final String INPUT_DIALOG_TITLE_TEXT=res.getString("Input");

}
