/*
 * Lets an administrator edit the "Messages" settings group: whether the Alerts window opens
 * automatically on a user error, and after how many days accounting and message-viewer messages
 * are overwritten. The constructor builds the controls, then initData copies the group's current
 * values into them and records the owning AdministrationPanel. Listeners raise per-setting change
 * flags while the user edits. leave writes the control values back into the same group, marks the
 * changed day counts, and sends one ".MessagesChanged" request if any flag is set. The two clear
 * buttons send their own requests straight away.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Both radio buttons and both spinners keep the current edit state, and the three WasChanged flags
 * record whether the user touched them since the last load or clearInfo.
 */
public class MessagesPanel extends SimpleAdministrationItemPanel implements
        DocManagerDefs {

    /**
     * Selected means LaunchAlertsAutomaticallyOnUserError is true. The other button in the same
     * group means false.
     */
    SRadioButton onNewErrorSRadioButton = new SRadioButton();
    SRadioButton onSelectionSRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();
    SLabel accountingSLabel = new SLabel();
    SHorizontalSeparator accountingSeparator1 = new SHorizontalSeparator();
    SSpinner accountingJSpinner = new SSpinner();
    /**
     * Starts at 90 days, limited to MIN_NUM..MAX_NUM (1 to 1000) in steps of 1. initData replaces
     * the value with the stored one when the parameter exists.
     */
    SSpinnerNumberModel accountingModel = new SSpinnerNumberModel(new Integer(
            90), new Integer(MIN_NUM), new Integer(MAX_NUM), new Integer(1));
    SLabel accountingOverwriteSLabel = new SLabel();
    SLabel accountingDaysSLabel = new SLabel();
    BRoundButton clearAccountingLogButton = new BRoundButton();
    SLabel messageViewerSLabel = new SLabel();
    SHorizontalSeparator messageViewerSeparator1 = new SHorizontalSeparator();
    SSpinner messageViewerJSpinner = new SSpinner();
    /**
     * Same bounds as the accounting model, but starting at 56 days until initData loads the stored
     * value.
     */
    SSpinnerNumberModel messageViewerModel = new SSpinnerNumberModel(new Integer(
            56), new Integer(MIN_NUM), new Integer(MAX_NUM), new Integer(1));
    SLabel messageViewerOverwriteSLabel = new SLabel();
    SLabel messageViewerDaysSLabel = new SLabel();
    BRoundButton clearMessageViewerLogButton = new BRoundButton();

    public static final int MIN_NUM = 1;
    public static final int MAX_NUM = 1000;
    /**
     * Set only in initData, and read by leave and both clear-button handlers, so initData must run
     * before any of them.
     */
    AdministrationPanel m_parent = null;
    boolean alertsWasChanged = false;
    boolean accountingWasChanged = false;
    boolean messageViewerWasChanged = false;

    /**
     * The steps run in this order: jbInit adds components to the null layout, setTestabilityIDs
     * names them, and initGui fills in text, bounds and listeners. Any exception is printed and
     * the panel is left partly built rather than failing construction.
     */
    public MessagesPanel(Dialog parent) {
        super(parent, m_resourceBundle.getString("Accounting_Log_Setup"));
        try {
            jbInit();
            setTestabilityIDs();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearInfo() {
        alertsWasChanged = false;
        accountingWasChanged = false;
        messageViewerWasChanged = false;
    }

    private void initGui() {
        this.onNewErrorSRadioButton.setText(m_resourceBundle.getString("Launch_Alerts_window"));
        this.onNewErrorSRadioButton.setBounds(new java.awt.Rectangle(16, 48, 500, 20));

        this.onSelectionSRadioButton.setText(m_resourceBundle.getString("Launch_Alerts_window1"));
        this.onSelectionSRadioButton.setBounds(new java.awt.Rectangle(16, 74, 500, 20));
        // Gives the group a definite selection before initData runs, so leave always has a value
        // to store even if the parameter could not be read.
        this.onNewErrorSRadioButton.setSelected(true);

        this.group.add(this.onNewErrorSRadioButton);
        this.group.add(this.onSelectionSRadioButton);
        // Action listeners fire on user clicks, so clicking either choice counts as a change even
        // if the user re-selects the current one.
        this.onNewErrorSRadioButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
			public void actionPerformed(ActionEvent e) {
                alertsWasChanged = true;
            }
        });
        this.onSelectionSRadioButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
			public void actionPerformed(ActionEvent e) {
                alertsWasChanged = true;
            }
        });
        accountingSLabel.setText(m_resourceBundle.getString("Accounting_Log_Setup"));
        accountingSLabel.setBounds(new Rectangle(0, 100, 200, 20));
        accountingSeparator1.setBounds(new Rectangle(20, 110, 20, 2));
        initTitle(accountingSLabel, accountingSeparator1);
        accountingOverwriteSLabel.setText(m_resourceBundle.getString("Overwrite_messages"));
        accountingOverwriteSLabel.setBounds(new Rectangle(16, 46, 210, 20));
        accountingJSpinner.setBounds(new Rectangle(220, 46, 60, 20));

        accountingJSpinner.setModel(accountingModel);

        // Builds text such as the "Min_" string, then 1, then the "_Max_" string, then 1000 and
        // "%", from the resource bundle and the two limits.
        accountingJSpinner.setToolTipText(m_resourceBundle.getString("Min_") + MIN_NUM + m_resourceBundle.getString("_Max_") + MAX_NUM + "%");
        // Any value change sets the flag, including programmatic setValue calls. This is why
        // initData clears the flags after loading.
        accountingJSpinner.addChangeListener(new javax.swing.event.ChangeListener() {

            @Override
			public void stateChanged(ChangeEvent e) {
                accountingWasChanged = true;
            }
        });
        accountingDaysSLabel.setText(m_resourceBundle.getString("days"));
        accountingDaysSLabel.setBounds(new Rectangle(290, 46, 60, 20));
        clearAccountingLogButton.setText(m_resourceBundle.getString("Clear_Log_Now"));
        clearAccountingLogButton.setBounds(new Rectangle(220, 80, 150, 20));
        clearAccountingLogButton.addActionListener(new ActionListener() {

            @Override
			public void actionPerformed(ActionEvent e) {
                clearAccountingViewerLogButton_actionPerformed(e);
            }
        });
        messageViewerSLabel.setText(m_resourceBundle.getString("Message_Viewer_Log"));
        messageViewerSLabel.setBounds(new Rectangle(0, 100, 300, 20));
        messageViewerSeparator1.setBounds(new Rectangle(20, 110, 20, 2));
        initTitle(messageViewerSLabel, messageViewerSeparator1);
        messageViewerOverwriteSLabel.setText(m_resourceBundle.getString("Overwrite_messages"));
        messageViewerOverwriteSLabel.setBounds(new Rectangle(16, 126, 210, 20));
        messageViewerJSpinner.setBounds(new Rectangle(220, 126, 60, 20));

        messageViewerJSpinner.setModel(messageViewerModel);

        messageViewerJSpinner.setToolTipText(m_resourceBundle.getString("Min_") + MIN_NUM + m_resourceBundle.getString("_Max_") + MAX_NUM + "%");
        messageViewerJSpinner.addChangeListener(new javax.swing.event.ChangeListener() {

            @Override
			public void stateChanged(ChangeEvent e) {
                messageViewerWasChanged = true;
            }
        });
        messageViewerDaysSLabel.setText(m_resourceBundle.getString("days"));
        messageViewerDaysSLabel.setBounds(new Rectangle(290, 126, 60, 20));
        clearMessageViewerLogButton.setText(m_resourceBundle.getString("Clear_Log_Now"));
        clearMessageViewerLogButton.setBounds(new Rectangle(220, 160, 150, 20));
        clearMessageViewerLogButton.addActionListener(new ActionListener() {

            @Override
			public void actionPerformed(ActionEvent e) {
                clearMessageViewerLogButton_actionPerformed(e);
            }
        });
    }

    @Override
	protected void resize() {
        initTitle(titleSLabel, bHorizontalSeparator1);
        initTitle(accountingSLabel, accountingSeparator1);
        initTitle(messageViewerSLabel, messageViewerSeparator1);
    }

    /**
     * With a null layout, each component appears only at the bounds that initGui later assigns.
     */
    private void jbInit() throws Exception {
        this.setLayout(null);
        this.add(accountingJSpinner, null);
        this.add(accountingOverwriteSLabel, null);
        this.add(accountingDaysSLabel, null);
        this.add(clearAccountingLogButton, null);
        this.add(messageViewerSLabel, null);
        this.add(messageViewerSeparator1, null);
        this.add(messageViewerJSpinner, null);
        this.add(messageViewerOverwriteSLabel, null);
        this.add(messageViewerDaysSLabel, null);
        this.add(clearMessageViewerLogButton, null);
    }

    /**
     * Gives the spinners and clear buttons stable names taken from AdministrationIDsDefs, so they
     * can be found by name.
     */
    private void setTestabilityIDs() {
        accountingJSpinner.setName(AdministrationIDsDefs.accountingSpinner.getID());
        clearAccountingLogButton.setName(AdministrationIDsDefs.clearAccountingLogButton.getID());
        messageViewerJSpinner.setName(AdministrationIDsDefs.messageViewerSpinner.getID());
        clearMessageViewerLogButton.setName(AdministrationIDsDefs.clearMessageViewerLogButton.getID());
    }

    @Override
	public void initData(AdministrationPanel parent) {
        m_parent = parent;
        // If the "Messages" group is missing, nothing is loaded. The controls keep their defaults
        // and the flags keep whatever they held.
        IDataGroup messagesInfo = m_parent.administrationDocBean.GetCurrentInfoForGroup("Messages");
        if (messagesInfo != null) {
            boolean LaunchAlertsAutomatically;
            // Each setting is read in its own try block, so a missing or unreadable parameter only
            // skips that setting. For example, if the accounting parameter is absent, the
            // message-viewer value still loads.
            try {
                LaunchAlertsAutomatically = messagesInfo.GetParamByRelPath("LaunchAlertsAutomaticallyOnUserError").getBooleanValue();
                if (LaunchAlertsAutomatically) {
                    onNewErrorSRadioButton.setSelected(true);
                } else {
                    onSelectionSRadioButton.setSelected(true);
                }
            } catch (Exception exc) {
            }
            try {
                IDataParam param = messagesInfo.getIDataParamByName("OverwriteAccountingMessagesAfterDays");
                if (param != null) {
                    // Setting the model value fires the spinner's change listener and raises
                    // accountingWasChanged. The reset at the end of this block undoes that.
                    accountingModel.setValue(new Integer(param.getIntValue()));
                }
            } catch (Exception exc) {
            }
            try {
                IDataParam param = messagesInfo.getIDataParamByName("OverwriteMessageViewerMessagesAfterDays");
                if (param != null) {
                    messageViewerModel.setValue(new Integer(param.getIntValue()));
                }
            } catch (Exception exc) {
            }
            // Loading the values fires the listeners; reset the change flags afterwards
            alertsWasChanged = false;
            accountingWasChanged = false;
            messageViewerWasChanged = false;
        }
    }

    @Override
	public void leave() {
        // Only parameters whose control was actually changed get passed to setParamChanged on this
        // bean, fetched from DocManager under the "ADMINISTRATION" key. Unchanged values are still
        // written into the group.
        AdministrationDocBean administrationDocBean = (AdministrationDocBean) (DocManager.GetDocBean("ADMINISTRATION"));
        IDataGroup messagesInfo = m_parent.administrationDocBean.GetCurrentInfoForGroup("Messages");
        if (messagesInfo != null) {
            try {
                // The alert choice is written from the radio state every time, but it is never
                // passed to setParamChanged. It only takes part through alertsWasChanged in the
                // final request check.
                IDataParam LaunchAlertsAutomatically = messagesInfo.GetParamByRelPath("LaunchAlertsAutomaticallyOnUserError");
                if (onNewErrorSRadioButton.isSelected()) {
                    LaunchAlertsAutomatically.setValue(true);
                } else {
                    LaunchAlertsAutomatically.setValue(false);
                }
            } catch (Exception exc) {
            }
            try {
                IDataParam param = messagesInfo.getIDataParamByName("OverwriteAccountingMessagesAfterDays");
                if (param != null) {
                    // The cast relies on the model holding Integer values, which holds for the
                    // Integer bounds and values given to it here.
                    Integer value = (Integer) (accountingModel.getValue());
                    param.setValue(value.intValue());
                    if (accountingWasChanged) {
                        administrationDocBean.setParamChanged(param);
                    }
                }
            } catch (Exception exc) {
            }
            try {
                IDataParam param = messagesInfo.getIDataParamByName("OverwriteMessageViewerMessagesAfterDays");
                if (param != null) {
                    Integer value = (Integer) (messageViewerModel.getValue());
                    param.setValue(value.intValue());
                    if (messageViewerWasChanged) {
                        administrationDocBean.setParamChanged(param);
                    }
                }
            } catch (Exception exc) {
            }
            // A single ".MessagesChanged" request carries the whole group. It is sent when at
            // least one of the three settings was edited, and nothing is sent when all flags are
            // false.
            if (messageViewerWasChanged || accountingWasChanged || alertsWasChanged) {
                m_parent.administrationDocBean.createRequest(".MessagesChanged", messagesInfo, false);
            }
        }
    }

    void clearAccountingViewerLogButton_actionPerformed(ActionEvent e) {
        // Sent immediately on click, separately from leave and its change tracking. The true
        // argument is passed as given to createRequest.
        m_parent.administrationDocBean.createRequest(".ClearAccountingLog", true);
    }

    void clearMessageViewerLogButton_actionPerformed(ActionEvent e) {
        // Works like the accounting clear button, but with the ".ClearMessageViewerLog" request.
        m_parent.administrationDocBean.createRequest(".ClearMessageViewerLog", true);
    }
}
