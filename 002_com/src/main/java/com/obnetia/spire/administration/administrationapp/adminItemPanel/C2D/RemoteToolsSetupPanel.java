/*
 * Edits the "EnableWebViewer" param of the "RemoteTools" group through one checkbox, using the
 * same load, compare and write cycle as the other administration item panels. initData loads the
 * param and keeps its first loaded value as a baseline. The panel is the checkbox's listener and
 * sets m_changed on each click. leave writes the checkbox value, marks the param changed or not
 * changed against the baseline, and sends ".RemoteToolsChanged" when a change flag is set.
 * disableItems and enableItems turn the checkbox's editability off and on, and canLeave never
 * blocks leaving.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.C2D;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Administration panel for the Remote Tools Setup group
 */
public class RemoteToolsSetupPanel extends SimpleAdministrationItemPanel implements ActionListener
{
    SCheckBox enableWebViewerCheckBox = new SCheckBox();

    /**
     * Group and param names used for the lookups in both initData and leave.
     */
    public static final String REMOTE_TOOLS_GROUP = "RemoteTools";
    public static final String ENABLE_REMOTE_ADMIN = "EnableRemoteAdmin";
    public static final String ENABLE_WEB_VIEWER = "EnableWebViewer";

    /** the admin values */
    private Boolean m_adminValue = null;
    /**
     * Web viewer value from the first initData since the last clearInfo; null means nothing has
     * been loaded yet.
     */
    private Boolean m_webValue = null;
    
    private boolean m_changed = false;
    private boolean m_remoteAdminChanged = false;

    private String PASSWORD_MSG = "";

    /**
     * Tracks the state last set by disableItems or enableItems.
     */
    private boolean m_enableItem = true;

    public RemoteToolsSetupPanel (Dialog parent)
    {
        super(parent, getDisplayStr("Web_Connect_Setup"));
        
        try
        {
            // The checkbox is added, then named, then given its text and listener; an exception is
            // printed and construction continues no further.
            jbInit();
            setTestabilityIDs();
            initGui();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void clearInfo()
    {
        m_changed = false;
        m_remoteAdminChanged = false;
        m_adminValue = null;
        m_webValue = null;
    }

    private void initGui()
    {
        enableWebViewerCheckBox.setText(getDisplayStr("Enable_Web_Viewer"));
        enableWebViewerCheckBox.setBounds(new Rectangle(16, 48, 200, 20));
        // Registering the panel itself means actionPerformed below handles every click on the
        // checkbox.
        enableWebViewerCheckBox.addActionListener( this);
    }

    @Override
    protected void resize()
    {
      	initTitle(titleSLabel, bHorizontalSeparator1);
    }

    @Override
    public void disableItems()
    {
        enableWebViewerCheckBox.setEnabled( false);
        m_enableItem = false;
    }

    @Override
    public void enableItems()
    {
        enableWebViewerCheckBox.setEnabled( true);
        m_enableItem = true;
    }

    private void jbInit() throws Exception
    {
        setLayout(null);
        add(enableWebViewerCheckBox, null);
    }

    private void setTestabilityIDs()
    {
        enableWebViewerCheckBox.setName(AdministrationIDsDefs.webViewerCheckBox.getID());
    }

    public void actionPerformed(ActionEvent e)
    {
        // Any click, even one that returns the box to its loaded state, makes leave send the
        // request.
        m_changed = true;
    }

    @Override
    public void initData(AdministrationPanel parent)
    {
        AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
        IDataGroup remoteInfoGroup = administrationDocBean.GetCurrentInfoForGroup( REMOTE_TOOLS_GROUP );
            
        if (remoteInfoGroup != null)
        {
            try
            {
                IDataParam webParam = remoteInfoGroup.getIDataParamByName( ENABLE_WEB_VIEWER);
                if (webParam != null)
                {
                    enableWebViewerCheckBox.setSelected( webParam.getBooleanValue());
                    // The baseline is taken only once until clearInfo, so reloading the panel does
                    // not overwrite it.
                    if(m_webValue==null)
                    {
                        m_webValue = new Boolean( webParam.getBooleanValue());
                    }
                }
            }
            catch (Exception e) {}
        }

        // Reset after loading so the load itself does not count as an edit.
        m_changed = false;
        m_remoteAdminChanged = false;
    }

    /*
     * Called when the panel is changed to another panel
     */
    @Override
    public void leave()
    {
        AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
        IDataGroup remoteInfoGroup = administrationDocBean.GetCurrentInfoForGroup( REMOTE_TOOLS_GROUP );
       
        if (remoteInfoGroup != null)
        {
            try
            {
                IDataParam webParam = remoteInfoGroup.getIDataParamByName( ENABLE_WEB_VIEWER);
                if (webParam != null)
                {
                    boolean value = enableWebViewerCheckBox.isSelected();
                    webParam.setValue( value);

                    // Compares against the baseline. For example, with baseline false, ticking
                    // gives true, which differs, so the param is marked changed. Ticking and then
                    // unticking gives false, which matches, so it is marked not changed while
                    // m_changed still sends the request.
                    if(m_webValue!=null && (m_webValue==null || m_webValue.booleanValue()==value) )
                    {
                        administrationDocBean.setParamNotChanged( webParam);
                    }
                    else
                    {
                        administrationDocBean.setParamChanged( webParam);
                    }
                }
            }
            catch (Exception e) {}
          
            // Outside the try block, so whether the request is sent depends only on the flags, not
            // on whether the param write succeeded.
            if (m_changed || m_remoteAdminChanged)
            {            
                administrationDocBean.createRequest( ".RemoteToolsChanged", remoteInfoGroup, false);
            }
        }
    }
    
    @Override
    public boolean canLeave()
    {
        // The result is fixed at true, so this panel never stops the user from moving to another
        // panel.
        boolean canLeave = true;
      
        return canLeave;
    }
}
