/*
 * Loads the exposure preferences from the application server into a BaseExposePanel when the
 * dialog is built, and writes them back when the user approves. A single BCmdGetExposePrefs object
 * (bCmd) carries the values both ways. getPrefData and setPrefData pick the command code (0 load,
 * 1 store) and go through callServer, which records any connector failure in lastError. On
 * approve, uiToPrefParam copies the panel into bCmd, setPrefData stores it, and lastError is
 * turned into an exception. Reset reloads from the server with getPrefData and then copies the
 * result back with prefParamToUI.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.ConnectorException;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetExposePrefs;

import java.awt.BorderLayout;

public class ExposeDialog extends PreferencesBaseDialog {
    private BCmdGetExposePrefs bCmd;
    /**
     * Cleared at the start of every callServer and set only when the connector throws, so after a
     * call it describes that call alone.
     */
    private ConnectorException lastError;

    /**
     * Created in initUI. The constructor calls initUI before prefParamToUI because both copy
     * methods dereference this panel without a null check.
     */
    BaseExposePanel pnlExpose;

    public ExposeDialog(BCenter bCenter) {
        super(bCenter);

        // UI
        initUI(bCenter);
        // If this load fails, the constructor does not throw: bCmd is still the locally created
        // command, and prefParamToUI copies whatever that object holds.
        getPrefData();
        prefParamToUI();
        // Disabling happens after the values are copied in, so non-administrators still see the
        // loaded settings but cannot edit them.
        if (!isAdministrator()) pnlExpose.SetEnable(false);
    }

    protected void getPrefData() {
        // Created lazily so that either getPrefData or setPrefData can be the first call.
        if (bCmd == null) {
            bCmd = new BCmdGetExposePrefs("");
        }
        // 0 = load preferences
        bCmd.setCommand(0);
        // call server
        callServer();
    }

    protected void setPrefData() {
        if (bCmd == null) {
            bCmd = new BCmdGetExposePrefs("");
        }
        // 1 = store preferences
        bCmd.setCommand(1);
        // call server
        callServer();
    }

    protected void callServer() {
        lastError = null;
        try {
            // The server's reply replaces bCmd; on a connector exception the previous command
            // object is kept and the error is kept in lastError, so the UI shows the last values
            // it had.
            bCmd = (BCmdGetExposePrefs) bConnector.execute(bCmd, "BAppServer");
        } catch (ConnectorException ex) {
            lastError = ex;
            BLog log = new BLog(this);
            log.error("BCmdGetPlateExposePrefs connector exception " + ex.getMessage());
        }
    }

    /**
     * Booleans in the panel are stored in the command as the ints 1 or 0.
     */
    protected void uiToPrefParam() {
        if (bCmd == null) return;

        bCmd.setImageAreaExceedsAction(pnlExpose.getImageAreaExceedsAction());
        bCmd.setImageAreaExceedsValue(pnlExpose.getImageAreaExceedsValue());
        bCmd.setExcurveMissingAction(pnlExpose.getExcurveMissingAction());
        bCmd.setInsufficientMediaAction(pnlExpose.getInsufficientMediaAction());
        bCmd.setMachineTimeOutValue(pnlExpose.getMachineTimeOutValue());
        bCmd.setMarkMissingAction(pnlExpose.getMarkMissingAction());
        bCmd.setToneRepMissingAction(pnlExpose.getToneRepMissingAction());
        bCmd.setTransparencyColor(pnlExpose.getTransparencyColor());
        if(pnlExpose.getMachineTimeOutEnable()) {
            bCmd.setMachineTimeOutEnable(1);
        }
        else {
            bCmd.setMachineTimeOutEnable(0);
        }
        if(pnlExpose.isApplayToneRepToColorBar()) {
            bCmd.setApplayToneRepToColorBar(1);
        }
        else{bCmd.setApplayToneRepToColorBar(0);}
    }

    protected void prefParamToUI() {
        if (bCmd == null) return;

        // Flags are decoded with == 1, so any stored value other than 1 (for example 2) shows as
        // unchecked.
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

    protected void initUI(BCenter bCenter) {
        pnlExpose = new BaseExposePanel();
        pnlExpose.doLayout();
        setLayout(new BorderLayout());
        add(pnlExpose, BorderLayout.NORTH);
    }

    /**
     * Sends nothing to the server and leaves the panel's edits as they are.
     */
    public void cancelSelection() throws Exception {
    }

    public void approveSelection() throws Exception {
        // copy values from panel to command
        uiToPrefParam();
        setPrefData();
        // The connector error is wrapped with its cause so the caller can report a failed store.
        // The panel keeps the user's edits.
        if (lastError != null) {
            throw new Exception("BCmdGetExposePrefs connector exception " + lastError.getMessage(), lastError);
        }
    }

    /**
     * Discards unsaved panel edits by fetching fresh values from the server rather than reusing
     * bCmd.
     */
    protected void resetSelection() {
        getPrefData();
        prefParamToUI();
    }
}
