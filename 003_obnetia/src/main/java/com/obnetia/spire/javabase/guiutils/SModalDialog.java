/*
 * Builds and runs a modal dialog that shows a caller's component above a row of buttons and
 * reports which one closed it. The static showDialog turns labels into buttons, builds the dialog
 * and attaches one ActionHandler to the buttons and the optional text field. It then blocks in
 * show() until the handler or the Escape action calls hide(). The handler writes the clicked index
 * into returnValue, which starts at -1 and keeps that value if the dialog is closed any other way.
 * Listeners are detached before dispose clears the dialog's references.
 */
package com.obnetia.spire.javabase.guiutils;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BRoundButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Modal Dialog
 *
 */
public class SModalDialog extends JDialog implements SwingConstants
{
	protected JPanel mPanel;
	protected JButton[] buttons;
	/**
	 * Set to -1 in the constructor; only ActionHandler changes it.
	 */
	protected int returnValue;
	protected ActionHandler actionHandler;
        /**
         * When set, pressing Enter in this field closes the dialog with index 0, but only after
         * addListeners has run.
         */
        protected JTextField inputTextField;

	public SModalDialog(Component parentComponent,String title,Component component,JButton[] buttons, int horizontalAlignment, JTextField inputTextField)
	{
		// The third argument makes the dialog modal, so show() blocks the caller until hide()
		// runs.
		super(JOptionPane.getFrameForComponent(parentComponent),title,true);
		
		// Don't allow resizing
		setResizable(false);
		
                this.buttons=buttons;
                this.inputTextField=inputTextField;

		// Initialize values
		returnValue=-1;

		// Panel - contains passed component and buttons
		mPanel=new JPanel(new BorderLayout());
    mPanel.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));

		// Paste component
		if(component != null) mPanel.add(component,BorderLayout.CENTER);

		// Create action panel if needed
		if(this.buttons != null) 
		{
			mPanel.add(BComponents.createButtonPanel(this.buttons,horizontalAlignment),BorderLayout.SOUTH);
		}

		// Create UI
		getContentPane().add(mPanel);

		if(!System.getProperty("os.name").startsWith("Mac") && System.getProperty("java.version").compareTo("1.4") >= 0)
		{
		}

    // Hide on escape
    Action action = new AbstractAction("CLOSE_DIALOG") 
		{
		    {
		      putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("ESCAPE"));
		    }
			public void actionPerformed(ActionEvent evt) 
			{
				hide();
			}
		};
		// Binding on the root pane with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Escape work
		// wherever focus is inside the dialog. The action's name links this input-map entry to the
		// action-map entry below. Escape leaves returnValue at -1.
		getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
			  .put(KeyStroke.getKeyStroke("ESCAPE"), action.getValue(Action.NAME));
		getRootPane().getActionMap().put(action.getValue(Action.NAME), action);
	}
        public SModalDialog(Component parentComponent,String title,Component component,JButton[] buttons, JTextField inputTextField)
	{
            this(parentComponent, title, component, buttons, SwingConstants.RIGHT, inputTextField);
	}

	public SModalDialog(Component parentComponent,String title,Component component,JButton[] buttons, int horizontalAlignment)
	{
            this(parentComponent, title, component, buttons, horizontalAlignment, null);
	}

	public SModalDialog(Component parentComponent,String title,Component component,JButton[] buttons)
	{
            this(parentComponent, title, component, buttons, SwingConstants.RIGHT, null);
	}
	
	public SModalDialog(Component parentComponent,String title,Component component)
	{
		this(parentComponent, title, component,null,SwingConstants.RIGHT,null);
	}

	/**
	 * Nulls buttons and actionHandler, so removeListeners must run first or it finds nothing to
	 * detach. returnValue is kept and can still be read.
	 */
	public void dispose()
	{
		super.dispose();
		getContentPane().removeAll();
		getLayeredPane().removeAll();
		getRootPane().removeAll();
		mPanel=null;
		buttons=null;
		actionHandler=null;
	}

	public int getReturnValue()
	{
		return returnValue;
	}

	protected void addListeners()
	{
		actionHandler=new ActionHandler();

		// One shared handler serves every button and finds the index by reference, so each array
		// slot must hold a distinct button.
		if(buttons != null) for(int i=0;i<buttons.length;i++) buttons[i].addActionListener(actionHandler);

        if (this.inputTextField != null)
        {
            this.inputTextField.addActionListener(this.actionHandler);
        }
	}
	
	protected void removeListeners()
	{
		if(buttons != null) for(int i=0;i<buttons.length;i++) buttons[i].removeActionListener(actionHandler);
        if(this.inputTextField != null) this.inputTextField.removeActionListener(actionHandler);
		actionHandler=null;
	}

	/**
	 * Returns the index of the clicked button, 0 for Enter in inputTextField, or -1 if closed
	 * otherwise. Non-JButton labels become round buttons via toString.
	 */
	public static int showDialog(Component parentComponent,String title,Component component,Object[] buttons,int horizontalAlignment, int indexOfFocusedButton, JTextField inputTextField)
	{
		// Create array of JButtons
		JButton[] buttonArray=null;
		if(buttons != null) 
		{
			// Checks the array's runtime type. An Object[] that holds JButtons is not a JButton[],
			// so its elements are replaced by new round buttons labelled with their toString.
			// Elements must be non-null.
			if(buttons instanceof JButton[])
			{
				buttonArray=(JButton[])buttons;
			}
			else
			{
				buttonArray=new BRoundButton[buttons.length];
				for(int i=0;i<buttonArray.length;i++) buttonArray[i]=new BRoundButton(buttons[i].toString());
			}
		}


		// Create and show
		SModalDialog dialog=new SModalDialog(parentComponent,title,component,buttonArray, horizontalAlignment, inputTextField);
		// Without buttons no listeners are attached, so even a supplied inputTextField cannot
		// close the dialog; only Escape or the window close can.
		if(buttonArray != null) dialog.addListeners();
		
		dialog.pack();
		dialog.setLocationRelativeTo(parentComponent);
		// The default -1, or any index outside the array, skips the focus request.
		if(buttonArray != null && indexOfFocusedButton >= 0 && indexOfFocusedButton < buttonArray.length) buttonArray[indexOfFocusedButton].requestFocus();
                
		dialog.show();
		
		// Get value
		int result=dialog.getReturnValue();
		
		// Dispose
		if(buttonArray != null) dialog.removeListeners();
		// removeListeners has already detached the handler from the caller's buttons and text
		// field, which may outlive this dialog. dispose then drops the remaining references.
		dialog.dispose();
		
		return result;
	}
	
	public static int showDialog(Component parentComponent,String title,Component component,Object[] buttons,int horizontalAlignment, JTextField inputTextField)
	{
		// These overloads only fill in defaults: RIGHT alignment, no focused button (-1) and no
		// text field.
		return showDialog(parentComponent,title,component,buttons, horizontalAlignment, -1, inputTextField);
	}

	public static int showDialog(Component parentComponent,String title,Component component,Object[] buttons,JTextField inputTextField)
	{
            return showDialog(parentComponent,title,component,buttons, SwingConstants.RIGHT, -1, inputTextField);
	}

	public static int showDialog(Component parentComponent,String title,Component component,Object[] buttons,int horizontalAlignment, int indexOfFocusedButton)
	{
                return showDialog(parentComponent,title,component,buttons, horizontalAlignment, indexOfFocusedButton, null);
	}

	public static int showDialog(Component parentComponent,String title,Component component,Object[] buttons,int horizontalAlignment)
	{
                return showDialog(parentComponent,title,component,buttons, horizontalAlignment, -1, null);
	}

	public static int showDialog(Component parentComponent,String title,Component component,Object[] buttons)
	{
		return showDialog(parentComponent,title,component,buttons, SwingConstants.RIGHT, -1, null);
	}

	private class ActionHandler implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			Object obj = e.getSource();
			// Any source that is not a JTextField is cast to JButton. A button not found in
			// buttons leaves returnValue unchanged.
			if (!(obj instanceof JTextField)) {
				JButton b=(JButton)obj;
				for(int i=0;i<buttons.length;i++)
				{
					if(b==buttons[i])
					{
						returnValue=i;
						break;
					}
				}
			} else {
				// Enter in the text field reports index 0; SImpositionOptionPane's OK/Cancel
				// mapping then treats it as OK, since only index 0 maps to OK.
				returnValue = 0;
			}

			// Ends the blocking show() in showDialog, which then reads returnValue.
			hide();
		}
	}
}
