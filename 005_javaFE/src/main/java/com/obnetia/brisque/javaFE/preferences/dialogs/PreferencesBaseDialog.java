/*
 * Base for the preference panels. It supplies the server agent key, the connector and center, an
 * administrator check, shared insets and key-based read and write helpers. The helpers work on one
 * BCmdGetSetPreferences that is created lazily and, for reads, fetched from the server on first
 * use. Later reads answer from that cached reply, and each write sends the command with save data
 * and keeps the reply. m_completionStatus records whether the last helper call succeeded and is
 * exposed through isCompleted.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.preferences.PreferencesDialogPanel;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetPreferences;

import java.awt.Insets;

abstract class PreferencesBaseDialog extends PreferencesDialogPanel
{
    static final String AGENT_KEY = "BAppServer";
    
    private BCmdGetSetPreferences cmd;
    private boolean m_completionStatus = true;
    
    /**
     * Top 6 and left 16 pixels; leftInsets below is the same indent without the top gap.
     */
    final Insets topLeftInsets = new Insets(6, 16, 0, 0);
    final Insets leftInsets = new Insets(0, 16, 0, 0);
    
    PreferencesBaseDialog(BCenter bCenter)
    {
        super(bCenter);
    }
       
    /**
     * Creates the command only when cmd is null. If the first use is a write, the command is never
     * loaded and later reads use it as it is. If the first read throws, cmd still holds the new
     * command, so later calls skip loading and return true.
     */
    private boolean initCommand(boolean isRead)
    {
        // Reset on every call, so a failure from an earlier write does not block later reads.
        m_completionStatus = true;
        try
        {
            if (cmd == null)
            {
                cmd = new BCmdGetSetPreferences(getUserName());
                if(isRead)
                {
                    cmd = (BCmdGetSetPreferences)bConnector.execute(cmd, AGENT_KEY);
                }
            }
        }
        catch (Exception ex)
        {
            m_completionStatus = false;
        }
        return m_completionStatus;
    }
    
    protected boolean isCompleted(){
        return m_completionStatus;
    }
    
    public final BConnector getBConnector()
    {
        return bConnector;
    }
    
    public final BCenter getBCenter()
    {
        return bCenter;
    }
    
    public final boolean isAdministrator()
    {
        try
        {
            // A missing center or user gives a NullPointerException, which counts as not an
            // administrator.
            return bCenter.getBrisqueUser().isAdministrator();
        }
        catch (NullPointerException npex)
        {
            return false;
        }
    }
    
    String[] getUserList(String key)
    {
        if (initCommand(true))
        {
            return cmd.getUserList(key);
        }
        else
        {
            // An empty array rather than null, so callers can loop over the result without a null
            // check.
            return new String[0];
        }
    }
    
    String[] getUserValues(String key, String[] values)
    {
        if (initCommand(true))
        {
            return cmd.getUserValues(key, values);
        }
        else
        {
            return new String[0];
        }
    }
    
    String[] getApplicationList(String key)
    {
        if (initCommand(true))
        {
            return cmd.getApplicationList(key);
        }
        else
        {
            return new String[0];
        }
    }
    
    String[] getApplicationValues(String key, String[] values)
    {
        if (initCommand(true))
        {
            return cmd.getApplicationValues(key, values);
        }
        else
        {
            return new String[0];
        }
    }
     
    void setUserList(String key, String[] userVals){
        if (initCommand(false))
        {
            // true marks the save as user-level; the application setters below pass false.
            cmd.setUser(true);
            bSave(key, null, userVals);
        }
    } 
    
    void setUserValues(String key, String[] values, String[] userVals){
        if (initCommand(false))
        {
            cmd.setUser(true);
            bSave(key, values, userVals);
        }
    }
    
    void setApplicationList(String key, String[] appVals)
    {
        if (initCommand(false))
        {
            cmd.setUser(false);
            bSave(key, null, appVals);
        }
    }
    
    void setApplicationValues(String key, String[] values, String[] appVals){
        if (initCommand(false))
        {
            cmd.setUser(false);
            bSave(key, values, appVals);
        }
    }
    
    
    private void bSave(String key, String[] values, String[] saveVals)
    {
        // Stays false unless the server reply arrives, so an exception or a null cmd reads as
        // failure through isCompleted.
        m_completionStatus = false;
        if (cmd != null)
        {
            cmd.setLoad(false);
            cmd.setSaveData(key, values, saveVals);
            try
            {
                cmd = (BCmdGetSetPreferences)bConnector.execute(cmd, AGENT_KEY);
                // Takes the status from the reply, which also becomes the cached command for later
                // reads.
                m_completionStatus = cmd.getCompletionStatus();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
}
