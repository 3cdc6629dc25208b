/*
 * Modal dialog that shows any message component above an optional row of buttons and reports which
 * button closed it. The static showDialog creates the buttons, either using the given JButton
 * array or wrapping each object's text in a round button. It then attaches one shared inner
 * listener, packs the dialog, places it relative to the parent and shows it; because the dialog is
 * modal, show() blocks until the listener or the Escape action hides it. After that the recorded
 * return value is read, the listeners are removed and the dialog is disposed. The result is the
 * clicked button's index, 1 for Enter in the optional input field, or -1 when Escape closed the
 * dialog. On runtimes that pass the version check, the native frame is replaced by a drawn title
 * bar and border.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;

public class BModalDialog extends JDialog implements SwingConstants
{
    protected JPanel mPanel;

    protected JButton[] buttons;

    /**
     * Stays -1 unless the inner listener records a button index or the input-field value.
     */
    protected int returnValue;

    protected AL al;

    /**
     * Enter in this field closes the dialog with the value 1, but only when a listener was
     * attached.
     */
    protected JTextField inputTextField;

    public BModalDialog(Component parentComponent, String title, Component messageComponent, JButton[] buttons, int buttonsAlignment, JTextField inputTextField)
    {
        // true makes the dialog modal, and it is owned by the frame that contains the parent
        // component.
        super(JOptionPane.getFrameForComponent(parentComponent), title, true);

        setResizable(false);

        this.buttons = buttons;
        this.inputTextField = inputTextField;
        returnValue = -1;
        mPanel = new JPanel(new BorderLayout());

        mPanel.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));

        if (messageComponent != null)
        {
            mPanel.add(messageComponent, BorderLayout.CENTER);
        }

        if (this.buttons != null)
        {
            mPanel.add(BComponents.createButtonPanel(this.buttons, buttonsAlignment), BorderLayout.SOUTH);
        }

        getContentPane().add(mPanel);

        // The java.version strings are compared lexicographically: non-Mac systems need "1.4" or
        // later and Mac needs "1.4.2" or later. For example, "1.3.1" fails and "1.8.0" passes.
        if (
                (
                !System.getProperty("os.name").startsWith("Mac") &&
                System.getProperty("java.version").compareTo("1.4") >= 0
                ) ||
                (
                System.getProperty("os.name").startsWith("Mac") &&
                System.getProperty("java.version").compareTo("1.4.2") >= 0
                )
            )
        {
            JPanel tPanel = createTitlePanel(title);

            // Removes the native decorations and uses a plain dialog style with a custom border.
            setUndecorated(true);
            getRootPane().setWindowDecorationStyle(JRootPane.PLAIN_DIALOG);
            getRootPane().setBorder(BBorder.createInternalFrameBorder());

            // add title panel
            JComponent jc = (JComponent)getLayeredPane().getComponent(1);

            jc.setLayout(new OverlayLayout(jc));
            jc.add(tPanel);
            Dimension size = mPanel.getPreferredSize();

            // Adds 8 pixels of width and 28 of height to the content size to leave room for the
            // border and the drawn title bar.
            getRootPane().setPreferredSize(new Dimension(size.width + 8, size.height + 28));
        }

        // Escape only hides the dialog and does not touch returnValue, so the result stays -1.
        Action action = new AbstractAction("CLOSE_DIALOG")
        {
            {
                putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("ESCAPE"));
            }

            public void actionPerformed(ActionEvent evt)
            {
                hide();
            }
        };

        // Escape is bound while focus is anywhere inside the dialog, with the action registered
        // under its name "CLOSE_DIALOG".
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), action.getValue("Name"));
        getRootPane().getActionMap().put(action.getValue("Name"), action);
    }

    /**
     * Convenience constructors that fill in right-aligned buttons, no buttons, or no input field.
     */
    public BModalDialog(Component parentComponent, String title, Component messageComponent, JButton[] buttons, JTextField inputTextField)
    {
        this(parentComponent, title, messageComponent, buttons, SwingConstants.RIGHT, inputTextField);
    }

    public BModalDialog(Component parentComponent, String title, Component messageComponent, JButton[] buttons, int buttonsAlignment)
    {
        this(parentComponent, title, messageComponent, buttons, buttonsAlignment, null);
    }

    public BModalDialog(Component parentComponent, String title, Component messageComponent, JButton[] buttons)
    {
        this(parentComponent, title, messageComponent, buttons, SwingConstants.RIGHT, null);
    }

    public BModalDialog(Component parentComponent, String title, Component messageComponent)
    {
        this(parentComponent, title, messageComponent, null, SwingConstants.RIGHT, null);
    }

    /**
     * Calls the superclass first, then empties the panes and drops references. Because buttons and
     * al become null, removeListeners must run before dispose, as showDialog does.
     */
    public void dispose()
    {
        super.dispose();

        getContentPane().removeAll();
        getLayeredPane().removeAll();
        getRootPane().removeAll();

        mPanel = null;
        buttons = null;
        al = null;
    }

    public int getReturnValue()
    {
        return returnValue;
    }

    /**
     * One shared AL goes on every button and on the input field, so removeListeners can detach the
     * same instance.
     */
    protected void addListeners()
    {
        al = new AL();

        if (buttons != null)
        {
            for (int i = 0; i < buttons.length; i++)
            {
                buttons[i].addActionListener(al);
            }
        }

        if (inputTextField != null)
        {
            inputTextField.addActionListener(al);
        }
    }

    protected void removeListeners()
    {
        if (buttons != null)
        {
            for( int i = 0; i < buttons.length; i++)
            {
                buttons[i].removeActionListener(al);
            }
        }

        if (inputTextField != null)
        {
            inputTextField.removeActionListener(al);
        }

        al = null;
    }

    protected JPanel createTitlePanel(String title)
    {
        JPanel tPanel = new JPanel(new BorderLayout());

        tPanel.setBackground(BUI.getColor("brisque.COLOR_80_80_80"));

        BBorder border = BBorder.createWindowTitleBorder();

        // Insets are 2 pixels on each side except 3 at the bottom.
        border.setBorderInsets(new Insets(2, 2, 3, 2)); // top, left, bottom, right
        tPanel.setBorder(border);

        JLabel tLabel = new JLabel(title, JLabel.CENTER);

        tLabel.setForeground(BUI.getColor("brisque.COLOR_255_204_0"));
        tLabel.setFont(BUI.getBoldFont());

        tPanel.add(tLabel, BorderLayout.CENTER);

        return tPanel;
    }

    public static int showDialog(Component parentComponent, String title, Component messageComponent, Object[] objs, int buttonsAlignment, int indexOfFocusedButton, JTextField inputTextField)
    {
        JButton[] buttons = null;

        if (objs != null)
        {
            // Checks the array's runtime type. A String[] such as {"Yes", "No"} is wrapped in two
            // BRoundButtons, and clicking "No" then returns 1.
            if (objs instanceof JButton[])
            {
                buttons = (JButton[])objs;
            }
            else
            {
                buttons = new BRoundButton[objs.length];

                for (int i = 0; i < buttons.length; i++)
                {
                    buttons[i] = new BRoundButton(objs[i].toString());
                }
            }
        }

        BModalDialog d = new BModalDialog(parentComponent, title, messageComponent, buttons, buttonsAlignment, inputTextField);

        // With no buttons, not even the input field gets a listener, so only Escape closes the
        // dialog.
        if (buttons != null)
        {
            d.addListeners();
        }

        d.pack();
        d.setLocationRelativeTo(parentComponent);

        // An index outside 0..length-1, such as the -1 the overloads pass, requests no focus.
        if (buttons != null && indexOfFocusedButton >= 0 && indexOfFocusedButton < buttons.length)
        {
            buttons[indexOfFocusedButton].requestFocus();
        }

        // Blocks until the dialog is hidden, because it is modal.
        d.show();

        int result = d.getReturnValue();

        if (buttons != null)
        {
            // Removed before dispose clears the buttons array and the listener reference.
            d.removeListeners();
        }

        d.dispose();

        return result;
    }

    public static int showDialog(Component parentComponent, String title, Component messageComponent, Object[] objs, int buttonsAlignment, JTextField inputTextField)
    {
        // The overloads pass -1 for "no focused button", SwingConstants.RIGHT as the alignment, or
        // null for the input field.
        return showDialog(parentComponent, title, messageComponent, objs, buttonsAlignment, -1, inputTextField);
    }

    public static int showDialog(Component parentComponent, String title, Component messageComponent, Object[] objs, JTextField inputTextField)
    {
        return showDialog(parentComponent, title, messageComponent, objs, SwingConstants.RIGHT, -1, inputTextField);
    }

    public static int showDialog(Component parentComponent, String title, Component messageComponent, Object[] objs, int buttonsAlignment, int indexOfFocusedButton)
    {
        return showDialog(parentComponent, title, messageComponent, objs, buttonsAlignment, indexOfFocusedButton, null);
    }

    public static int showDialog(Component parentComponent, String title, Component messageComponent, Object[] objs, int buttonsAlignment)
    {
        return showDialog(parentComponent, title, messageComponent, objs, buttonsAlignment, -1, null);
    }

    public static int showDialog(Component parentComponent, String title, Component messageComponent, Object[] objs)
    {
        return showDialog(parentComponent, title, messageComponent, objs, SwingConstants.RIGHT, -1, null);
    }

    private class AL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            Object obj = e.getSource();

            if (!(obj instanceof JTextField))
            {
                // Any source that is not a text field is cast to JButton and matched by identity.
                // An unmatched button leaves the previous value, which is -1 at first.
                JButton button = (JButton)obj;

                for (int i = 0; i < buttons.length; i++)
                {
                    if (button == buttons[i])
                    {
                        returnValue = i;
                        break;
                    }
                }
            }
            else
            {
                // Enter in the input field returns 1 whatever the buttons are.
                returnValue = 1;
            }

            // Hiding ends the modal show() call inside showDialog.
            hide();
        }
    }
}
