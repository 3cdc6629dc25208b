/*
 * Edits a list of hold status names kept in a hold preferences command that is loaded from the
 * server and saved back under AGENT_KEY. The editable combo box holds the working list. The add
 * action, fired by the + button or by Enter in the editor, appends the typed text unless an entry
 * equal to it ignoring case already exists. The remove action drops the typed item, and a document
 * listener shows the typed text in red while it is not yet in the list. resetSelection fills the
 * combo from the cached command, and approveSelection copies every combo item back into that
 * command before saving.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetHoldPrefs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public final class HoldDialog extends PreferencesBaseDialog
{
    private final BLabel holdStatusTitleLabel = new BLabel();
    private BActionButtonsBar buttonsBar;
    private final BLabel holdStatusLabel = new BLabel();
    private final BComboBox holdStatusCB = new BComboBox();
    /**
     * Null until a load succeeds, and set back to null after a failed load; while null,
     * approveSelection saves nothing.
     */
    private BCmdGetSetHoldPrefs m_HoldPrefs;
    
    private static final String HOLD_STATUS_TITLE = "Hold Status";
    private static final String HOLD_STATUS_LABEL = "Hold Status:";
    
    
    public HoldDialog(BCenter bc)
    {
        super(bc);
        try
        {
            bInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void bInit() throws Exception
    {
        this.setLayout(new GridBagLayout());
        
        holdStatusTitleLabel.setText(HOLD_STATUS_TITLE);
        holdStatusLabel.setText(HOLD_STATUS_LABEL);
        holdStatusLabel.setLabelFor(holdStatusCB);
        
        AddAction addAction = new AddAction(this);
        // Adding the same action to the editor makes Enter in the text field behave exactly like
        // the + button.
        holdStatusCB.getEditor().addActionListener(addAction);
        holdStatusCB.setPreferredSize(new Dimension(150, 20));
        // Casts the editor component to JTextField; any other editor type would throw here, and
        // the constructor only prints the exception.
        JTextField tf = (JTextField)holdStatusCB.getEditor().getEditorComponent();
        tf.getDocument().addDocumentListener(new ComboDocumentListener(tf));
        holdStatusCB.setEditable(true);
        
        buttonsBar = new BActionButtonsBar(BActionButtonsBar.ADD_REMOVE);
        buttonsBar.setButtonAction(BActionButtonsBar.ADD, addAction);
        buttonsBar.setButtonAction(BActionButtonsBar.REMOVE, new RemoveAction(this));
        
        // Row 1 with weights of 1.0 and a FIRST_LINE_START anchor pins the controls row to the top
        // left under the row 0 separator.
        GridBagConstraints gbc = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, topLeftInsets, 0 ,0);
        addHorizontalSeparator(holdStatusTitleLabel, 0);
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        p.setOpaque(false);
        p.add(holdStatusLabel);
        p.add(holdStatusCB);
        p.add(buttonsBar);
        this.add(p, gbc);
        
        // Nothing here re-enables the controls, and a failed load in resetSelection can also
        // disable them.
        if(isAdministrator()== false)
        {
            setDialogEnabled(false);
        }
        
        resetSelection();
    }

    
    public void cancelSelection() throws Exception
    {
    }
    
    public void approveSelection() throws Exception
    {
        if(m_HoldPrefs != null)
        {
            try
            {
                // Replaces the stored list with all combo items in their current order, including
                // entries added but never chosen.
                m_HoldPrefs.setHoldStatusList(getUserHoldStatusSelection());
                getBConnector().saveParams(m_HoldPrefs, AGENT_KEY);
            } catch(Exception ex)
            {
                ex.printStackTrace();
                // Rethrown so the caller sees that the save failed after the trace is printed.
                throw ex;
            }
        }
    }
    
    /**
     * Loads from the server until a load succeeds; later resets reuse the cached m_HoldPrefs, so
     * unsaved edits are discarded but the server is not re-read.
     */
    protected void resetSelection()
    {
        if(m_HoldPrefs == null)
        {
            // The empty command serves as the request that loadParams fills or replaces.
            m_HoldPrefs = new BCmdGetSetHoldPrefs();
            try
            {
                // If loadParams throws, initializeCB gets a list from the empty command created
                // above and m_HoldPrefs is cleared, so approve skips saving.
                m_HoldPrefs = (BCmdGetSetHoldPrefs)getBConnector().loadParams(m_HoldPrefs, AGENT_KEY);
            } catch(Exception  ex)
            {
                ex.printStackTrace();
                setDialogEnabled(false);
                initializeCB(holdStatusCB, m_HoldPrefs.getHoldStatusList());
                m_HoldPrefs = null;
                return;
            }
        }
        // Reached on the first successful load and on every later reset, both reading the cached
        // command.
        initializeCB(holdStatusCB, m_HoldPrefs.getHoldStatusList());
    }
    
    private String[] getUserHoldStatusSelection()
    {
        // Reads items by index, so combo entries "A" and "b" give the array {"A", "b"}.
        int size = holdStatusCB.getItemCount();
        String[] rv = new String[size];
        for (int i = 0; i < size; i++)
        {
            rv[i] = holdStatusCB.getItemAt(i).toString();
        }
        return rv;
    }
    
    private void setDialogEnabled(boolean enabled)
    {
        holdStatusTitleLabel.setEnabled(enabled);
        buttonsBar.setEnabled(enabled);
        holdStatusLabel.setEnabled(enabled);
        holdStatusCB.setEnabled(enabled);
    }
    
    /**
     * Decides both whether + adds the typed text and what colour that text is shown in.
     */
    private boolean contains(Object item)
    {
        // Null or empty text counts as present, so + adds no blank entry and blank text stays
        // black.
        if(item == null || "".equals(item)) return true;
        int size = holdStatusCB.getItemCount();
        String itemStr = null;
        if( item instanceof String)
        {
            itemStr = (String)item;
        }
        
        for (int i = 0; i < size; i++)
        {
            Object currItem = holdStatusCB.getItemAt(i);
            // Strings match ignoring case: with "Urgent" in the list, typing "urgent" returns true
            // and adds no duplicate; other objects fall back to equals.
            if(itemStr != null)
            {
                if((currItem instanceof String) && (((String)currItem).equalsIgnoreCase(itemStr)))
                {
                    return true;
                }
            }
            else if(item.equals(currItem))
            {
                return true;
            }
        }
        return false;
    }
    
    private static class AddAction extends AbstractAction
    {
        private final HoldDialog dialog;
        
        public AddAction(HoldDialog dialog)
        {
            super("+");
            this.dialog = dialog;
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // The editor's current text, which may not have been committed to the combo yet.
            Object selItem = dialog.holdStatusCB.getEditor().getItem();
            if (!dialog.contains(selItem))
            {
                dialog.holdStatusCB.addItem(selItem);
            }
            // The item is selected even when it already existed, so + on a known name just selects
            // it.
            dialog.holdStatusCB.setSelectedItem(selItem);
        }
    }
    private static class RemoveAction extends AbstractAction
    {
        private final HoldDialog dialog;
        
        public RemoveAction(HoldDialog dialog)
        {
            super("-");
            this.dialog = dialog;
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // JComboBox.removeItem matches with equals, so it is case-sensitive: typing "urgent"
            // does not remove "Urgent", although contains treats them as equal.
            dialog.holdStatusCB.removeItem(dialog.holdStatusCB.getEditor().getItem());
        }
    }
    
    /**
     * An inner, non-static class, so it can call the dialog's contains method.
     */
    private class ComboDocumentListener implements DocumentListener
    {
        private JTextField m_textField;
        
        public ComboDocumentListener(JTextField tf)
        {
            m_textField = tf;
        }
        
        public void insertUpdate(DocumentEvent e)
        {
            checkItemStatus(e);
        }
        
        public void removeUpdate(DocumentEvent e)
        {
            checkItemStatus(e);
        }
        
        public void changedUpdate(DocumentEvent e)
        {
            checkItemStatus(e);
        }
        
        private void checkItemStatus(DocumentEvent e)
        {
            try
            {
                // Reads the whole text on every edit. Red means + would add it, and black means it
                // is already in the list or blank.
                String text = e.getDocument().getText(0, e.getDocument().getLength());
                if(contains(text))
                {
                    m_textField.setForeground(Color.BLACK);
                }
                else
                {
                    m_textField.setForeground(Color.RED);
                }
            }
            catch(Exception ex)
            {
                // Doing nothing here
            }
        }
    }
}
