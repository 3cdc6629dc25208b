/*
 * Shows plate exposure preferences in a BaseExposePanel and moves them between that panel and a
 * BCmdGetPlateExposePrefs command run on the server. Loading is getPrefData followed by
 * prefParamToUI, and saving is uiToPrefParam followed by setPrefData. Both send the same cached
 * command with a command code and let callServer replace it with the reply. callServer stores a
 * connector failure in lastError instead of throwing, and only approveSelection turns it into an
 * exception.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.ConnectorException;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetPlateExposePrefs;

import java.awt.BorderLayout;

public class PlateExposeDialog extends PreferencesBaseDialog
{
    private BCmdGetPlateExposePrefs bCmd;
    /**
     * Cleared at the start of every callServer run, so it only ever describes the most recent
     * request.
     */
    private ConnectorException lastError;
    BaseExposePanel pnlExpose;
    
    public PlateExposeDialog(BCenter bCenter)
    {
        super(bCenter);
        // initUI must run first, because prefParamToUI writes into the pnlExpose it creates.
        initUI(bCenter);
        getPrefData();
        prefParamToUI();
        if(this.isAdministrator()== false)
        {
            // Values are loaded before the panel is disabled, so non-administrators still see the
            // current settings.
            pnlExpose.SetEnable(false);
        }
    }
    
    protected void getPrefData()
    {
        if(bCmd == null)
        {
            bCmd = new BCmdGetPlateExposePrefs("");
        }
        
        // 0 = load from server
        bCmd.setCommand(0);
        callServer();
    }
    
    protected void setPrefData()
    {
        if(bCmd == null)
        {
            bCmd = new BCmdGetPlateExposePrefs("");
        }
        
        // 1 = save to server
        bCmd.setCommand(1);
        callServer();
    }
    
    protected void callServer()
    {
        lastError = null;
        try
        {
            // On a connector error bCmd keeps its previous contents and the error is logged and
            // kept in lastError, so the UI shows the old or default values.
            bCmd = (BCmdGetPlateExposePrefs)bConnector.execute(bCmd, AGENT_KEY);
        }
        catch(ConnectorException ex)
        {
            lastError = ex;
            BLog log = new BLog(this);
            log.error("BCmdGetPlateExposePrefs connector exception " + ex.getMessage());
        }
    }
    
    protected void uiToPrefParam()
    {
        if(bCmd == null)
        {
            return;
        }
        
        bCmd.setImageAreaExceedsAction(pnlExpose.getImageAreaExceedsAction());
        bCmd.setImageAreaExceedsValue(pnlExpose.getImageAreaExceedsValue());
        bCmd.setExcurveMissingAction(pnlExpose.getExcurveMissingAction());
        bCmd.setInsufficientMediaAction(pnlExpose.getInsufficientMediaAction());
        bCmd.setMachineTimeOutValue(pnlExpose.getMachineTimeOutValue());
        bCmd.setMarkMissingAction(pnlExpose.getMarkMissingAction());
        bCmd.setToneRepMissingAction(pnlExpose.getToneRepMissingAction());
        bCmd.setTransparencyColor(pnlExpose.getTransparencyColor());
        
        // The command stores flags as ints, with 1 for true and 0 for false.
        if(pnlExpose.getMachineTimeOutEnable())
        {
           bCmd.setMachineTimeOutEnable(1); 
        }
        else
        {
            bCmd.setMachineTimeOutEnable(0);
        }
        
        if(pnlExpose.isApplayToneRepToColorBar())
        {
           bCmd.setApplayToneRepToColorBar(1); 
        }
        else
        {
            bCmd.setApplayToneRepToColorBar(0);
        }
        
        
    }
    
    protected void prefParamToUI()
    {
        if(bCmd == null)
        {
            return;
        }
        
        // Only the exact value 1 counts as true, so a stored 2 shows as unchecked.
        pnlExpose.setApplayToneRepToColorBar(bCmd.getApplayToneRepToColorBar() == 1);
        pnlExpose.setExcurveMissingAction(bCmd.getExcurveMissingAction());
        pnlExpose.setImageAreaExceedsAction(bCmd.getImageAreaExceedsAction());
        pnlExpose.setImageAreaExceedsValue(bCmd.getImageAreaExceedsValue());
        pnlExpose.setInsufficientMediaAction(bCmd.getInsufficientMediaAction());
        pnlExpose.setMachineTimeOutEnable(bCmd.getMachineTimeOutEnable() == 1);
        pnlExpose.setMachineTimeOutValue(bCmd.getMachineTimeOutValue());
        pnlExpose.setMarkMissingAction(bCmd.getMarkMissingAction());
        pnlExpose.setToneRepMissingAction(bCmd.getToneRepMissingAction());
        pnlExpose.setTransparencyColor(bCmd.getTransparencyColor());
    }
    
    protected void initUI(BCenter bCenter)
    {
        pnlExpose = new BaseExposePanel();
        pnlExpose.doLayout();
        this.setLayout(new BorderLayout());
        this.add(pnlExpose, BorderLayout.NORTH);
    }
    
    public void cancelSelection() throws Exception
    {
        
    }
    
    public void approveSelection() throws Exception
    {
        uiToPrefParam();
        setPrefData();
        // callServer clears lastError first, so this reports only the save just attempted, not an
        // earlier failed load.
        if(lastError != null)
        {
            throw new Exception("BCmdGetPlateExposePrefs connector exception " + lastError.getMessage(), lastError);
        }
    }
    
    protected void resetSelection()
    {
        // Unlike the hold and messages panels, a reset reads the server again before refreshing
        // the panel.
        getPrefData();
        prefParamToUI();
    }
}
