/*
 * Shows the server host name, a date and a running clock in a fixed-layout panel, with two Change
 * buttons that open a modal system dialog and then post a server-info change request. The
 * constructor first adds the components and starts the clock thread (jbInit), then names the
 * buttons for tests, then sets texts and bounds (initGui). Later, initData fills the host name and
 * date labels from the CONFIGURATION and ADMINISTRATION document beans. After that, a background
 * thread rewrites the time label about once a second. Both button handlers use
 * administrationDocBean, so they need initData to have run first, or the request call meets a null
 * field.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.eltezo.ApplicationLoader.ApplicationLoader;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;

/*
 * Displays server setup UI for the Administration screen
 */


public class ServerSetupPanel extends SimpleAdministrationItemPanel implements DocManagerDefs
{
    /**
     * Sleep interval, in milliseconds, between clock label updates in TimeThread.
     */
    private static final int THREAD_TIMEOUT = 1000;
    SLabel ServerName = new SLabel();
    JLabel ServerNameTitle= new JLabel();
    
    SButton serverButton = new SButton();
    
    SLabel dateTitleSLabel = new SLabel();
    SHorizontalSeparator bDateHorizontalSeparator1 = new SHorizontalSeparator();

    SLabel dateSLabel = new SLabel();
    SLabel dateValueSLabel = new SLabel();            
    
    SLabel timeSLabel = new SLabel();
    SLabel timeValueSLabel = new SLabel();
    
    SButton dateTimeButton = new SButton();
    
    /**
     * Both document beans stay null until initData looks them up through DocManager.
     */
    ConfigurationDocBean configurationDocBean=null;
    AdministrationDocBean administrationDocBean=null;
    
    String   m_hostName = null;
    
    AdministrationPanel m_adminPanelParent=null;
    /**
     * The superclass sets the title from the Server_Name resource. Exceptions from any of the
     * three setup steps are only printed, so a failure can leave the panel partly built.
     */
    public ServerSetupPanel(Dialog parent)
    {
        super(parent, m_resourceBundle.getString("Server_Name"));
        try
        {
            jbInit();
            setTestabilityIDs();
            initGui();
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void clearInfo()
    {
        m_hostName = null;
    }
    
    /**
     * Reads StationHostName from the SERVER_INFO group and the Date parameter from the Date group.
     * It shows the date as an abbreviated month name, a day without padding and a four-digit year,
     * in the default locale. It does not touch the time label, which TimeThread keeps current.
     */
    public void initData(AdministrationPanel parent)
    {
        m_adminPanelParent = parent;
        configurationDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
        IDataGroup serverInfo = configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO");
        String hostName = serverInfo.GetParamByRelPath("StationHostName").getStringValue();
        ServerName.setText(hostName);
        administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
        IDataGroup dateInfo= administrationDocBean.GetCurrentInfoForGroup("Date");
        Calendar generatedTime = dateInfo.GetParamByRelPath("Date").getDateValue();
        SimpleDateFormat SDFDate = new SimpleDateFormat("MMM d yyyy");
        String date = SDFDate.format(generatedTime.getTime()); 
        dateValueSLabel.setText(date);
        SimpleDateFormat SDFTime = new SimpleDateFormat("hh:mm");
        String time = SDFTime.format(generatedTime.getTime()); 
        
    }
    
    /**
     * Returns true for exactly the two groups whose values initData reads. A null groupName throws
     * NullPointerException.
     */
    public boolean interestedInGroup(String groupName)
    {
        if(groupName.equals("SERVER_INFO") || groupName.equals("Date"))
            return true;
        return false;
    }
    
    public void leave()
    {
    }
    
    /**
     * The layout is null, so every component is placed only by these absolute bounds. The host
     * name and date texts set here are later overwritten by initData.
     */
    private void initGui()
    {
        ServerNameTitle.setText(m_resourceBundle.getString("Host_Name_"));
        ServerNameTitle.setBounds(new Rectangle(16, 48, 100, 20));
        ServerName.setText("server.example");
        ServerName.setBounds( new Rectangle(120, 48, 80, 20));
        
        serverButton.setText(m_resourceBundle.getString("Change_"));
        serverButton.setLocation(250, 48);
        serverButton.setSize(85, 20);
        
        dateTitleSLabel.setText(m_resourceBundle.getString("Date_Time"));
        dateTitleSLabel.setBounds(new Rectangle(0, 72, 500, 20));
        bDateHorizontalSeparator1.setBounds(new Rectangle(20, 82, 20, 2));
        // Stretches the date section's separator across the space to the right of its title, as
        // the base class does for the main title.
        initTitle(dateTitleSLabel, bDateHorizontalSeparator1);

        
        dateSLabel.setText(m_resourceBundle.getString("Date_"));
        dateSLabel.setBounds(new Rectangle(16, 100, 80, 20));
        dateValueSLabel.setText("16.10.1003 D");
        dateValueSLabel.setBounds(new Rectangle(120, 100, 80, 20));
        

            
        timeSLabel.setText(m_resourceBundle.getString("Time_"));
        timeSLabel.setBounds(new Rectangle(16, 126, 80, 20));
        timeValueSLabel.setText("16:00");
        timeValueSLabel.setBounds(new Rectangle(120, 126, 80, 20));
        

        dateTimeButton.setText(m_resourceBundle.getString("Change_"));
        dateTimeButton.setLocation(250, 126);
        dateTimeButton.setSize(85, 20);
    }
    
    /**
     * Runs from the base class's resize listener and recomputes both separators against the new
     * panel width.
     */
    protected void resize()
    {
        initTitle(titleSLabel, bHorizontalSeparator1);
        initTitle(dateTitleSLabel, bDateHorizontalSeparator1);
    }
    
    public void enableItems(boolean b)    
    {
        ServerNameTitle.setEnabled(b);
        ServerName.setEnabled(b);
        serverButton.setEnabled(b);
        dateTitleSLabel.setEnabled(b);
        bDateHorizontalSeparator1.setEnabled(b);
        dateSLabel.setEnabled(b);
        dateValueSLabel.setEnabled(b);
        timeSLabel.setEnabled(b);
        timeValueSLabel.setEnabled(b);
        dateTimeButton.setEnabled(b);
    }
    
    /**
     * The clock thread starts here during construction, so it already updates the time label
     * before initData is ever called.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(null);         
        
        
        
        this.add(ServerNameTitle, null);
        this.add(ServerName, null);  


        serverButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                serverButton_actionPerformed(e);
            }
        });
        
        dateTimeButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dateTimeButton_actionPerformed(e);
            }
        });
        
        this.add(serverButton, null);

        
        this.add(dateTitleSLabel, null);
        this.add(bDateHorizontalSeparator1, null);

        this.add(dateSLabel, null);
        this.add(dateValueSLabel, null);
        
        this.add(timeSLabel, null);
        this.add(timeValueSLabel, null);
                
        this.add(dateTimeButton, null);
        
        TimeThread timeThread =new TimeThread();
        timeThread.start();

    }
    
    /**
     * Gives the two buttons component names taken from AdministrationIDsDefs, so automated tests
     * can find them.
     */
    private void setTestabilityIDs()
    {
        serverButton.setName(AdministrationIDsDefs.serverButton.getID());
        dateTimeButton.setName(AdministrationIDsDefs.dateTimeButton.getID());
    }
    
    /**
     * Opens SystemDialogsIF modally with argument "4", owned by a fresh JFrame. Any exception is
     * swallowed, and the ServerInfoChanged request is sent whether or not the dialog succeeded.
     */
    void serverButton_actionPerformed(ActionEvent e)
    {
        try
        {
            String path = ReadEnv.getSpireExePrefix();
            ApplicationLoader.showModal("SystemDialogsIF",path, new Object[]{"4"}, new JFrame());
        }
        catch(Exception exp)
        {
            int i=3;
        }
        administrationDocBean.createRequest(".ServerInfoChanged", true);
    }
    
    /**
     * Same flow as serverButton_actionPerformed, but passes argument "5" to the dialog.
     */
    void dateTimeButton_actionPerformed(ActionEvent e)
    {
        try
        {
            String path = ReadEnv.getSpireExePrefix();
            ApplicationLoader.showModal("SystemDialogsIF",path, new Object[]{"5"}, new JFrame());
        }
        catch(Exception exp)
        {
            int i=3;
        }
        administrationDocBean.createRequest(".ServerInfoChanged", true);
    }

    
    /**
     * Loops forever: it sleeps THREAD_TIMEOUT, then formats the current time as 24-hour HH:mm:ss
     * (for example 14:05:09) into the time label. An interrupted sleep is ignored and the loop
     * goes on.
     */
    class TimeThread extends Thread
    {
        public void run()
        {
            SimpleDateFormat TimeFormat=new SimpleDateFormat("HH:mm:ss");
            while (true)
            {
                Date now = null;
                String timeString=null;
                try
                {
                    sleep(THREAD_TIMEOUT);
                }
                catch(Exception e){}

                now = new Date();
                timeString=TimeFormat.format(now);
                timeValueSLabel.setText(timeString);
            }
        }
    }
}
