/*
 * An administration panel for remote-tools settings: a web viewer checkbox, a remote connection
 * checkbox, an auto-logoff spinner in hours, a button that opens the Connections dialog, and a
 * label showing how many clients are connected. initData copies the "RemoteTools" group of the
 * ADMINISTRATION doc bean into the controls and records a baseline value per parameter. leave
 * writes the controls back, marks each parameter changed or unchanged against that baseline, and
 * sends a ".RemoteToolsChanged" request when any dirty flag is set. The client count is recomputed
 * whenever the RESOURCES bean reports a group added or modified.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.connections.Connections;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;

import javax.swing.JFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RemoteToolsSetupPanel extends SimpleAdministrationItemPanel implements ActionListener {
    SCheckBox enableWebViewerCheckBox = new SCheckBox();
    SLabel remoteWSSetupSLabel = new SLabel();
    SHorizontalSeparator remoteWSSetupHorizontalSeparator1 = new SHorizontalSeparator();
    SLabel connectionStatusSLabel = new SLabel();
    SCheckBox enableRemoteConnectionCheckBox = new SCheckBox();
    SSpinner logoffJSpinner = new SSpinner();
    /**
     * Spinner range runs from MIN_NUM to MAX_NUM (1 to 12) hours in steps of 1, starting at 4.
     */
    SSpinnerNumberModel model = new SSpinnerNumberModel(new Integer(4), new Integer(MIN_NUM), new Integer(MAX_NUM), new Integer(1));
    SLabel logoffSLabel = new SLabel();
    SLabel hoursSLabel = new SLabel();
    SButton remoteConnnectionSButton = new SButton();

    public static final int MIN_NUM = 1;
    public static final int MAX_NUM = 12;
    public static final String REMOTE_TOOLS_GROUP = "RemoteTools";
    public static final String ENABLE_WEB_GROUP = "EnableWebViewer";
    public static final String TIMEOUT_PARAM = "UserActivityTimeOutHours";
    public static final String ENABLE_REMOTE_CLIENTS = "EnableRemoteClients";
    /**
     * Baselines stay null until initData finds the matching parameter, and are only filled while
     * null, so they hold the first values read after construction or after clearInfo.
     */
    private Boolean m_webValue = null;
    private Integer m_hoursValue = null;
    private Boolean m_remoteClientsValue = null;
    /**
     * Set only by actionPerformed, which is registered on the web viewer checkbox alone; it
     * records a click, not a real difference from the baseline.
     */
    private boolean m_changed = false;
    private boolean m_remoteConnectionChanged = false;
    private boolean m_logoffChanged = false;
    /**
     * True only while initData sets the spinner model, so the spinner's change listener can tell a
     * programmatic load from a user edit.
     */
    private boolean m_fromSetValue = false;
    /**
     * Remembers the last enableItems argument, so the checkbox handler and initData keep the
     * spinner and button disabled while the whole panel is disabled.
     */
    private boolean m_enableItem = true;
    ResourceDocBean beanResource = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
    GroupModifiedListener groupModifiedListener = null;
    GroupAddedListener groupAddedListener = null;
    /**
     * Number of subgroups under "CurrentConnections"; it keeps its previous value when that group
     * is not available.
     */
    public int numClients = 0;
    //---------------------------------------------------------
    // CONSTRUCTOR METHOD
    //---------------------------------------------------------
    public RemoteToolsSetupPanel(Dialog parent) {
        super(parent, getDisplayStr("Web_Connect_Setup"));
        // Any failure during setup is printed and swallowed, leaving the panel possibly only
        // partly built; jbInit must run first because it installs the null layout and adds the
        // components that initGui sizes.
        try {
         jbInit();
         setTestabilityIDs();
         initGui();
        }
        catch(Exception e) {
         e.printStackTrace();
        }           
    }
    //-----------------------------------------------
    // clearInfo
    //-----------------------------------------------
    public void clearInfo()
    {
        // Clearing the baselines makes the next initData treat the stored values as the new
        // reference for change detection in leave.
        m_changed = false;
        m_remoteConnectionChanged=false;
        m_logoffChanged=false;
        m_webValue=null;
        m_hoursValue=null;
        m_remoteClientsValue = null;
    }
    //---------------------------------------------------------
    // initGui
    //---------------------------------------------------------
    private void initGui()
    {
        enableWebViewerCheckBox.setText(getDisplayStr("Enable_Web_Viewer"));
        enableWebViewerCheckBox.setBounds(new Rectangle(16, 48, 200, 20));
        // Clicks reach actionPerformed, which only sets m_changed.
        enableWebViewerCheckBox.addActionListener(this);

        remoteWSSetupSLabel.setText(getDisplayStr("Remote_WorkspaceSetup"));
        remoteWSSetupSLabel.setBounds(new Rectangle(0, 74, 500, 20));
        remoteWSSetupHorizontalSeparator1.setBounds(new Rectangle(20, 84, 20, 2));
        initTitle(remoteWSSetupSLabel,remoteWSSetupHorizontalSeparator1);


        enableRemoteConnectionCheckBox.setText(getDisplayStr("Enable_Remote_Connection"));
        enableRemoteConnectionCheckBox.setBounds(new Rectangle(16, 102, 200, 20));
        enableRemoteConnectionCheckBox.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent  e) {

             // The restart notice is shown on every click, whichever way the box is toggled; the
             // spinner and button are then enabled only when the panel is enabled and the box is
             // checked.
             SOptionPane.showMessageDialog(new JFrame(), m_resourceBundle.getString("Changes_take_effect_after_application_restart"));
             logoffJSpinner.setEnabled(m_enableItem && enableRemoteConnectionCheckBox.isSelected());
             remoteConnnectionSButton.setEnabled(m_enableItem && enableRemoteConnectionCheckBox.isSelected());
             m_remoteConnectionChanged=true;
            }
         });

        connectionStatusSLabel.setText(getDisplayStr("Connection_Status"));
        connectionStatusSLabel.setBounds(new Rectangle(36, 128, 400, 20));

        logoffSLabel.setText(m_resourceBundle.getString("Logoff_Auto"));
        logoffSLabel.setBounds(new Rectangle(36, 154, 200, 20));

        logoffJSpinner.setBounds(new Rectangle(210, 154, 60, 20));
        logoffJSpinner.setModel(model);
        logoffJSpinner.setToolTipText(m_resourceBundle.getString("Min_"));
        logoffJSpinner.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
             // This flag is also set when initData loads the spinner, which is why initData clears
             // it again at its end.
             m_logoffChanged=true;
             Integer value = (Integer) model.getValue();
             // The notice appears only for user edits that differ from the baseline: with baseline
             // 4, moving to 5 shows it, while moving back to 4 shows nothing but leaves
             // m_logoffChanged true.
             if (m_fromSetValue == false)
                 if (!value.equals(m_hoursValue))
                     SOptionPane.showMessageDialog(new JFrame(), m_resourceBundle.getString("Changes_take_effect_after_application_restart"));
            }
        });

        hoursSLabel.setText(m_resourceBundle.getString("Hours"));
        hoursSLabel.setBounds(new Rectangle(280, 154, 200, 20));

        remoteConnnectionSButton.setText(m_resourceBundle.getString("Remote_Connection_Viewer"));
        remoteConnnectionSButton.setBounds(new Rectangle(100, 200, 200, 20));
         // The listeners are registered, and the count is computed, only when a RESOURCES bean
         // exists.
         if(beanResource != null)
         {
          beanResource.addGroupModifiedListener( groupModifiedListener = new GroupModifiedListener(){
          public void dataGroup(GroupModifiedEvent e)
           {
               UpdateNumClients();
           }
          });

          beanResource.addGroupAddedListener(groupAddedListener = new GroupAddedListener() {
           public void DataGroup(GroupAddedEvent e) {
            UpdateNumClients();
           }
          });
          UpdateNumClients();
         }
          // Runs even without a resource bean, so the label then shows a count of 0.
          RefreshConnectionStatusLabel();
     }
    //-----------------------------------------------
    // UpdateNumClients
    //-----------------------------------------------
    public void UpdateNumClients() {
      IDataGroup resource;
      // Requires beanResource to be non-null; initGui calls this only inside its null check, while
      // the bean listeners call it on each group event.
      resource = beanResource
          .GetCurrentInfoForGroup("CurrentConnections");
      if (resource != null) {
          // The count is reset only when the group exists, so a missing group leaves the last
          // count on the label.
          numClients = 0;
          // The group keeps an iteration cursor, so it is rewound before counting to include every
          // subgroup.
          resource.rewindGroups();
          // Counts each direct subgroup; for example, three connection entries give numClients 3.
          for (IDataGroup group = resource.nextIDataGroup(); group != null;group = resource.nextIDataGroup())          numClients++;
      }
          RefreshConnectionStatusLabel();
     }
    //-----------------------------------------------
    // RefreshConnectionStatusLabel
    //-----------------------------------------------
    public void RefreshConnectionStatusLabel()
    {
          // Builds "<Connection_Status> N <Clients_Are_Connected>" with single spaces, for example
          // the status text, then 2, then the clients text.
          String connectionStatusSLabelStr = getDisplayStr("Connection_Status");
          connectionStatusSLabelStr += " ";
          connectionStatusSLabelStr += numClients;
          connectionStatusSLabelStr += " ";
          connectionStatusSLabelStr += getDisplayStr("Clients_Are_Connected");
          connectionStatusSLabel.setText(connectionStatusSLabelStr);
     }
    //-----------------------------------------------
    // resize
    //-----------------------------------------------
    protected void resize()
    {
         // Recomputes the layout of both title rows, the inherited panel title and the remote
         // workspace heading, after a size change.
         initTitle(titleSLabel,bHorizontalSeparator1);
         initTitle(remoteWSSetupSLabel,remoteWSSetupHorizontalSeparator1);
     }
    //-----------------------------------------------
    // enableItems
    //-----------------------------------------------
     public void enableItems( boolean b )
     {
         enableWebViewerCheckBox.setEnabled(b);
         remoteWSSetupSLabel.setEnabled(b);
         remoteWSSetupHorizontalSeparator1.setEnabled(b);
         connectionStatusSLabel.setEnabled(b);
         enableRemoteConnectionCheckBox.setEnabled(b);
         remoteConnnectionSButton.setEnabled(b);
         logoffJSpinner.setEnabled(b);
         logoffSLabel.setEnabled(b);
         hoursSLabel.setEnabled(b);
         m_enableItem = b;
         // After everything has been set to b, the spinner and button are narrowed to also need
         // the remote connection box checked: enableItems(true) with the box unchecked leaves both
         // disabled.
         logoffJSpinner.setEnabled(m_enableItem && enableRemoteConnectionCheckBox.isSelected());
         remoteConnnectionSButton.setEnabled(m_enableItem && enableRemoteConnectionCheckBox.isSelected());
     }
    //-----------------------------------------------
    // jbInit
    //-----------------------------------------------
    private void jbInit() throws Exception {
        // A null layout means each component is placed only by the setBounds calls in initGui.
        setLayout(null);
        logoffJSpinner.addKeyListener(new KeyAdapter(){});
        this.add(enableWebViewerCheckBox, null);
        this.add(remoteWSSetupSLabel, null);
        this.add(remoteWSSetupHorizontalSeparator1, null);
        this.add(enableRemoteConnectionCheckBox, null);
        this.add(connectionStatusSLabel, null);
        this.add(logoffJSpinner, null);
        this.add(logoffSLabel, null);
        this.add(hoursSLabel, null);
        this.add(remoteConnnectionSButton, null);
        remoteConnnectionSButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                remoteConnnectionSButton_actionPerformed(e);
            }
        });
    }
     //-----------------------------------------------
     // setTestabilityIDs
     //-----------------------------------------------
     private void setTestabilityIDs()
     {
         // Only the four interactive controls get names, taken from AdministrationIDsDefs, so they
         // can be found by component name; the labels and separator get none.
         enableWebViewerCheckBox.setName(AdministrationIDsDefs.webViewerCheckBox.getID());
         enableRemoteConnectionCheckBox.setName(AdministrationIDsDefs.remoteConnectionCheckBox.getID());
         logoffJSpinner.setName(AdministrationIDsDefs.logoffAfterHoursSpinner.getID());
         remoteConnnectionSButton.setName(AdministrationIDsDefs.remoteConnnectionButton.getID());
     }
    //-----------------------------------------------
    // remoteConnnectionSButton_actionPerformed
    //-----------------------------------------------
            void remoteConnnectionSButton_actionPerformed(ActionEvent e) {
    // Any exception while building or showing the Connections dialog is caught and discarded, so
    // the click then has no visible effect.
    try
    {
            Connections connections = new  Connections(m_parent);
            if(connections != null)
             connections.show();
        }
       catch(Exception exp)
       {
        int i=3;
       }
            }
    //-----------------------------------------------
    // actionPerformed
    //-----------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
         // Any click on the web viewer checkbox marks the panel dirty, even two clicks that
         // restore the original state, and that alone makes leave send the change request.
         m_changed = true;
    }

    //---------------------------------------------------------
    // initData
    //---------------------------------------------------------
     public void initData(AdministrationPanel parent)
     {
         IDataGroup remoteInfoGroup;
         IDataParam webParam;
         IDataParam param;
         AdministrationDocBean administrationDocBean = (AdministrationDocBean)(DocManager.GetDocBean("ADMINISTRATION"));
         remoteInfoGroup = administrationDocBean.GetCurrentInfoForGroup(REMOTE_TOOLS_GROUP);
         // When the group is missing, the controls keep their current state, but the dirty flags
         // below are still cleared.
         if (remoteInfoGroup != null) {
          // Each parameter is read in its own try block, so a failure on one does not stop the
          // others from loading.
          try{
             webParam = remoteInfoGroup.getIDataParamByName(ENABLE_WEB_GROUP);
             if (webParam != null) {
              enableWebViewerCheckBox.setSelected(
                                                  webParam.getBooleanValue());
                 if (m_webValue == null)m_webValue = new Boolean(webParam.getBooleanValue());
             }
         }
          catch(Exception exc) {  }
          try{
              webParam = remoteInfoGroup.getIDataParamByName(ENABLE_REMOTE_CLIENTS);
              if (webParam != null) {
               enableRemoteConnectionCheckBox.setSelected(
                                                  webParam.getBooleanValue());
                 if (m_remoteClientsValue == null)m_remoteClientsValue = new Boolean(webParam.getBooleanValue());

                 // Enabling is recomputed from the loaded selection, using the same rule as the
                 // click handler.
                 logoffJSpinner.setEnabled(m_enableItem && enableRemoteConnectionCheckBox.isSelected());
                 remoteConnnectionSButton.setEnabled(m_enableItem && enableRemoteConnectionCheckBox.isSelected());
             }
         }
         catch(Exception exc) {  }
         try{
             param = remoteInfoGroup.getIDataParamByName(TIMEOUT_PARAM);
             if(param != null)
             {
                 if(m_hoursValue == null)
                     m_hoursValue=new Integer(param.getIntValue());
                 // The guard stops the spinner's change listener from showing the restart notice
                 // for this programmatic load.
                 m_fromSetValue = true;
                 model.setValue(new Integer(param.getIntValue()));
                 m_fromSetValue = false;
             }
         }
         catch(Exception exc){  }
        } //end if remoteInfoGroup !=null
       // The flags are cleared after loading, because loading the spinner fired its change
       // listener and set m_logoffChanged.
       m_changed=false;
       m_logoffChanged=false;
       m_remoteConnectionChanged=false;
    }
    //---------------------------------------------------------
    // leave
    //---------------------------------------------------------
    public void leave()
    {
         IDataGroup remoteInfoGroup;
         IDataParam webParam;
         IDataParam param;
         AdministrationDocBean administrationDocBean = (AdministrationDocBean)(DocManager.GetDocBean("ADMINISTRATION"));
         remoteInfoGroup = administrationDocBean.GetCurrentInfoForGroup(REMOTE_TOOLS_GROUP);
         // Nothing is written and no request is sent when the group is missing.
         if (remoteInfoGroup != null) {
             try {
             webParam = remoteInfoGroup.getIDataParamByName(ENABLE_WEB_GROUP);
             if (webParam != null) {
                 boolean value = enableWebViewerCheckBox.isSelected();
                 webParam.setValue(value );
                 // Marked changed when there is no baseline or the value differs from it, for
                 // example baseline true and box now unchecked; otherwise it is explicitly marked
                 // unchanged, which clears a changed mark left by an earlier visit.
                 if (m_webValue == null || m_webValue.booleanValue() != value)
                     administrationDocBean.setParamChanged(webParam);
                 else
                     administrationDocBean.setParamNotChanged(webParam);
             }
         }
         catch(Exception exc) {  }
         try {
          webParam = remoteInfoGroup.getIDataParamByName(ENABLE_REMOTE_CLIENTS);
          if (webParam != null) {
           boolean value = enableRemoteConnectionCheckBox.isSelected();
           webParam.setValue(value);
              if (m_remoteClientsValue == null || m_remoteClientsValue.booleanValue() != value)
                  administrationDocBean.setParamChanged(webParam);
              else
                  administrationDocBean.setParamNotChanged(webParam);
          }
         }
         catch(Exception exc) {  }
         try {
                param = remoteInfoGroup.getIDataParamByName(TIMEOUT_PARAM);
             if(param != null) {
                 Integer value = (Integer) model.getValue();
             param.setValue(value.intValue());
                 // Unlike the two checkboxes, the timeout is only ever marked changed here, never
                 // unchanged; with no baseline, equals(null) is false, so it counts as changed.
                 if (!value.equals(m_hoursValue))
                     administrationDocBean.setParamChanged(param);
             }
         }
         catch(Exception exc) {  }
         // The request depends on the dirty flags rather than on the baseline comparison, so it is
         // sent even when the values end up equal to the baselines.
         if(m_changed || m_remoteConnectionChanged|| m_logoffChanged )
            administrationDocBean.createRequest(".RemoteToolsChanged",remoteInfoGroup, false);
            } //end if remoteInfoGroup !=null
    }
    //---------------------------------------------------------
    // canLeave
    //---------------------------------------------------------
    public boolean canLeave()
    {
     // Leaving is never blocked; the spinner model's range of 1 to 12 hours is the only limit on
     // input.
     return true;
    }
}
