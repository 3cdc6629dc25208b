/*
 * Shows two message settings: the maximum number of entries in the message log and the prompt
 * message timeout in seconds. Both are read from the server and written back through one
 * BCmdGetSetMessages command held in bCmd. bInit builds the layout and then calls initialize,
 * which loads the command and copies its values into the fields. resetSelection copies the cached
 * command's values back without contacting the server, and approveSelection sends the field values
 * as a save. The same command object switches between loading and saving through setLoad.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetMessages;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class MessagesDialog extends PreferencesBaseDialog
{
    private final BLabel mvSettingsLabel = new BLabel();
    private final BLabel pmSettingsLabel = new BLabel();
    private final BLabel maxNumberLabel = new BLabel();
    private final BLabel mtoLabel = new BLabel();
    private final BLabel noteLabel = new BLabel();
    /**
     * Accepts 0 to 10000 with no unit text.
     */
    private final BUnitTextField maxNumberTF = new BUnitTextField("", 0.0, 10000.0);
    
    private static final String TO_UNIT = "Sec";
    
    /**
     * Default shown by mtoTF through setDefaultValue.
     */
    private static final int TO_DEFAULT = 10;
    /**
     * Timeout limited to 1 through 3600 seconds.
     */
    private final BUnitTextField mtoTF = new BUnitTextField(TO_UNIT, 1.0, 3600.0);
    
    private BCmdGetSetMessages bCmd;
    
    /**
     * Set only after initialize has filled bCmd from the server.
     */
    private boolean loaded = false;
    
    public MessagesDialog(BCenter bCenter)
    {
        super(bCenter);
        try
        {
            bInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    public void cancelSelection() throws Exception
    {
    }
    
    public void approveSelection() throws Exception
    {
        // Only administrators save, and only after the values were loaded; otherwise approve does
        // nothing even if the fields were changed.
        if(isAdministrator() && loaded)
        {
            setMessagesValues(getValues());
        }
    }
    
    public void resetSelection()
    {
        // Restores the values from the last server reply held in bCmd, discarding unsaved edits.
        setValues(getMessagesValues());
    }
    
    private void bInit() throws Exception
    {
        this.setLayout(new GridBagLayout());
        Insets leftInsets = new Insets(10, 10, 0, 10);
        
        mvSettingsLabel.setText("Message Viewer Settings");
        pmSettingsLabel.setText("Prompt Message Settings");
        
        noteLabel.setText("* If timeout occurs, the job ticket is moved to the Hold queue.");
        noteLabel.setFont(BUI.getItalicFont());
        maxNumberLabel.setText("Maximum Number of Messages in Message Log:");
        maxNumberLabel.setLabelFor(maxNumberTF);
        
        mtoLabel.setText("Message Timeout:");
        mtoLabel.setLabelFor(mtoTF);
        
        mtoTF.setColumns(10);
        // Zero precision keeps both fields to whole numbers, which matches the int casts in
        // getValues.
        mtoTF.setPrecision(0);
        mtoTF.setDefaultValue(TO_DEFAULT);
        maxNumberTF.setColumns(10);
        maxNumberTF.setPrecision(0);
        
        this.addHorizontalSeparator(mvSettingsLabel, 0);
        // The first label spans two columns, so maxNumberTF starts at column 2.
        GridBagConstraints gbc = new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, leftInsets, 0 ,0);
        
        this.add(maxNumberLabel, gbc);
        
        gbc.gridx = gbc.gridx + gbc.gridwidth;
        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the field fills the rest of the
        // row.
        gbc.gridwidth = 0;
        gbc.weightx = 1.0;
    
        this.add(maxNumberTF, gbc);
        
        addHorizontalSeparator(pmSettingsLabel, 2);
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx = 0.0;
        // This label spans one column, so mtoTF below starts at column 1 rather than 2.
        gbc.gridwidth = 1;
        
        this.add(mtoLabel, gbc);
        
        gbc.gridx++;
        gbc.gridwidth = 0;
        gbc.weightx = 1.0;
        
        this.add(mtoTF, gbc);
        
        // gridwidth is still REMAINDER from the timeout row, so the note spans the whole of row 4.
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        this.add(noteLabel, gbc);
        
        // Row 5 follows the note row.
        addResetButton(5);
        
        // Loads before the administrator check, so either a failed load or a non-administrator
        // user can leave the controls disabled.
        initialize();
        if(isAdministrator()== false)
        {
            setDialogEnabled(false);
        }
    }
    
    private void initialize()
    {
        try
        {
            bCmd = new BCmdGetSetMessages(this.getUserName());
            
            bCmd.setLoad(true);
            // The server reply replaces bCmd, which later saves reuse. If execute throws, bCmd is
            // left without values, so the dialog is disabled and approve does not save.
            bCmd = (BCmdGetSetMessages)bConnector.execute(bCmd, AGENT_KEY);
            setValues(getMessagesValues());
            loaded = true;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            setDialogEnabled(false);
        }
    }
    
    private void setValues(int[] values)
    {
        maxNumberTF.setValue(values[0]);
        mtoTF.setValue(values[1]);
    }
    
    private int[] getValues()
    {
        // The casts truncate, but zero precision means the field values are already whole.
        return new int[] { (int) maxNumberTF.getValue(), (int) mtoTF.getValue() };
    }
    
    private int[] getMessagesValues()
    {
        return new int[] { bCmd.getMaxMessages(), bCmd.getTimeOut() };
    }
    
    private void setMessagesValues(int[] values) throws Exception
    {
        // Expects exactly {maxMessages, timeout}, the order that getValues produces.
        if(values.length != 2)
        {
            return;
        }
        try
        {
            // Switches the cached command from load mode to save mode before sending it.
            bCmd.setLoad(false);
            bCmd.setMaxMessages(values[0]);
            bCmd.setTimeOut(values[1]);
            // Keeping the reply means a later reset shows the values the server returned after the
            // save.
            bCmd = (BCmdGetSetMessages)bConnector.execute(bCmd, AGENT_KEY);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            // Rethrown so approveSelection's caller learns that the save failed.
            throw ex;
        }
    }
    
    private void setDialogEnabled(boolean enabled)
    {
        mvSettingsLabel.setEnabled(enabled);
        
        maxNumberLabel.setEnabled(enabled);
        maxNumberTF.setEnabled(enabled);
        
        pmSettingsLabel.setEnabled(enabled);
        mtoLabel.setEnabled(enabled);
        noteLabel.setEnabled(enabled);
        mtoTF.setEnabled(enabled);
        
        // The reset button is disabled as well, so non-administrators cannot reload the fields.
        getResetButton().setEnabled(enabled);
    }
    
}
