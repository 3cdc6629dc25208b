/*
 * Runs a Swing window that drives database checking and repair through a DBRecoverDocBean. The
 * constructor lets the subclass build its buttons and view, wires the listeners, then asks the
 * bean to check the databases. Results come back as bean events, handled by the inner listener.
 * allDatabasesChecked either starts a repair at once, shows the window, or records success and
 * exits. Subclasses report progress through the abstract Set... hooks. Each finishing path records
 * a recovery value through setDatabaseRecoveryValueRequest and then calls closeDBRecover, which
 * ends the JVM.
 */
package com.obnetia.pos.tools.dbrecover;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.apploader.Application;
import com.obnetia.spire.spireutils.apploader.ApplicationLoader;
import com.obnetia.spire.spireutils.docmanager.DBRecoverDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public abstract class AbstractDBRecover extends JFrame implements Application {
	//Resource bundle access - derived per locale
	static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.pos.tools.dbrecover.lang.DBRecoverResourceBundle");
	/**
	 * Fetched by the "DATABASE_RECOVER" key and cast, so a bean of another type fails here with
	 * ClassCastException.
	 */
	private DBRecoverDocBean docBean;
	protected boolean exit = false;
	protected JButton cancelButton;
	protected JButton recoverButton;
    protected boolean foundJobsToSubmit = false;
	
    protected int numJobsToSubmit = 0;
    protected int submittedJobs = 0;
	protected int numCorrupt = 0;
	/**
	 * Starts true and is not cleared in this class, so only a subclass can make the recorded
	 * outcome false through it.
	 */
	protected boolean success = true;
	protected boolean corrupt = false;
	/**
	 * Switches the recover button from "start repair" to "record result and exit"; set only by the
	 * databaseRecovered event.
	 */
	protected boolean dbRecovered = false;
	protected AbstractDBRecover m_frame;
	/**
	 * Replaced by the flag carried in every allDatabasesChecked event before it is used.
	 */
	protected boolean unattendedMode = true;
	protected boolean cancelPressed = false;
    
	//Constants that are locale-sensitive
	protected static final String DATABASE_RECOVERY = res.getString("DATABASE_RECOVERY");
    protected static final String RECOVER = res.getString("RECOVER");
    protected static final String CANCEL = res.getString("CANCEL");
    protected static final String START = res.getString("START");
    protected static final String OK = res.getString("OK");
    protected static final String Recover_Text = res.getString("Recover_Text");
    protected static final String Recover_SUCCESSFULLY = res.getString("Recover_SUCCESSFULLY");
    protected static final String Recover_UNSUCCESSFULLY = res.getString("Recover_UNSUCCESSFULLY");
    private ApplicationLoader appLoader;
	
	/**
	 * The abstract factory and view methods run inside this constructor, before any field
	 * initializers of the subclass, so their implementations must not depend on subclass fields.
	 */
	public AbstractDBRecover(String windowHeaderName)
	{
		super(windowHeaderName);		
		m_frame = this;		
		docBean = (DBRecoverDocBean) DocManager.GetDocBean("DATABASE_RECOVER");
		recoverButton = createRecoverButton();
		cancelButton = createCancelButton();
		createView();
	    createControls();
	    addWindowListener(new WA());
	    docBean.addDBRecoverDocBeanListener(new myDBRecoverDocBeanEventListener());
	    // Sent last, after the listener is registered, so no check result can arrive unhandled.
	    docBean.sendCheckDataBasesRequest();
	}
	protected abstract JButton createRecoverButton();
	protected abstract JButton createCancelButton();
	protected abstract void createView();
	
	/**
	 * Shows the window for any corrupt database, even in unattended mode.
	 */
	public void SetDataBaseChecked(String dbName, int corrupt)
	{
		System.err.println("SetDataBaseChecked called corrupt = "+ corrupt);
		if (corrupt != 0)
			showDBRecover();
	}
	/**
	 * Example: numCorruptDB = 2 in unattended mode sends a repair request with no window; 2
	 * otherwise shows the window; 0 records true and exits.
	 */
	protected void SetAllDataBasesChecked(int numDBs, int numCorruptDB)
	{			
		System.err.println(" new SetAllDataBasesChecked called corrupt = "+ numCorruptDB);		
		numCorrupt = numCorruptDB;
		if (numCorrupt != 0) 
		{
			corrupt = true;
			// in unattended mode the repair starts without asking the user
			if(!unattendedMode)
				showDBRecover();
			else
				docBean.sendRepairDataBasesRequest();				
		}
		else
		{			
			setDatabaseRecoveryValueRequest(true);
			closeDBRecover();	
		}
	}
	protected abstract void SetNumJobsToSubmit(int numJobs);
	protected abstract void SetJobSubmitted(String jobName);
	protected abstract void SetDataBaseRecovered(String dbName);
	/**
	 * Records true only when nothing was found corrupt and cancel was not pressed, so a run that
	 * needed repair records false here.
	 */
	public void setRegistryValue()
	{
		System.err.println("setRegistryValue");
		System.err.println("processWindowEvent called corrupt = "+corrupt);
		System.err.println("processWindowEvent called success = "+ success);
		System.err.println("processWindowEvent called cancelPressed = "+ cancelPressed);
		if(success && !corrupt && !cancelPressed)
			setDatabaseRecoveryValueRequest(true);
		else
			setDatabaseRecoveryValueRequest(false);
	}
	public void showDBRecover()
	{
		setVisible(true);
	}	
	/**
	 * Sleeps on the calling thread, which for button and window handlers is the Swing event
	 * thread, so the window freezes for two seconds. It then exits with status 0 whatever the
	 * outcome.
	 */
	protected void closeDBRecover()
	{
		try
		{
			Thread.sleep(2000L);
		}
		catch (Exception ex1)
		{
			ex1.printStackTrace();
		}
		System.exit(0);
	}
	
	public void setDatabaseRecoveryValueRequest(boolean value)
	{
		System.err.println("setDatabaseRecoveryValueRequest called value = " + value);
		docBean.sendSetDatabaseRecoveryValueRequest(value);
	}
	
	protected final void createControls()
	{			
		recoverButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The first press requests repair and disables both buttons. Nothing in this class
				// re-enables them.
				if(!dbRecovered)	
				{
					docBean.sendRepairDataBasesRequest();
					recoverButton.setEnabled(false);
					cancelButton.setEnabled(false);
				}
				else
				{	
					if(success)
						setDatabaseRecoveryValueRequest(true);
					else
						setDatabaseRecoveryValueRequest(false);
					closeDBRecover();
				}
			}
		});
		
		cancelButton.addActionListener(new java.awt.event.ActionListener()
				{			
			public void actionPerformed(ActionEvent e)
			{
				// Set before setRegistryValue so that a cancel always records false.
				cancelPressed = true;
				recoverButton.setEnabled(false);
				cancelButton.setEnabled(false);
				setRegistryValue();
				closeDBRecover();
			}
		});				
	}
	
    public void testModeEnabled(boolean testmode)
    {
    	docBean.testModeEnabled(testmode);
    	System.err.println("Test Mode!");
    }
	
	/**
	 * Closing is allowed only while the recover button is enabled, which blocks closing during a
	 * repair started here.
	 */
	public boolean canClose() 
	{
		System.err.println(" canClose called");
	    if(recoverButton.isEnabled())
	    {
	        return true;
	    }
	    return false;
	}
	
	public void setParameters( IDataGroup dataGroup)
	{
	}
	public void setLoader(ApplicationLoader applicationLoader)
	{
		appLoader = applicationLoader;
		
	}
    public void initializeRequiredBeans()
    {
    }
    public void setVisible(int first, int second )
    {
    }
	
	protected class myDBRecoverDocBeanEventListener implements DBRecoverDocBean.DBRecoverDocBeanEventListener
	{
		private static final int MAX_PROGRESS = 100;
		private static final int STATUS_OK = 0;
		public void allDatabasesChecked(DBRecoverDocBean.DBRecoverDocBeanEvent e)
		{		
			// This local shadows the outer numCorrupt field. The event carries the corrupt count
			// in nameValue and the database total in value.
			int numCorrupt = ((Integer)e.getNameValue()).intValue();
			int numDBs = ((Integer)e.getValue()).intValue();
			boolean isBusteld = ((Boolean)e.getBustledValue()).booleanValue();
			unattendedMode = isBusteld;
			System.err.println("allDatabasesChecked unattendedMode="+unattendedMode);
			SetAllDataBasesChecked(numDBs, numCorrupt);			
		}
		public void databaseChecked(DBRecoverDocBean.DBRecoverDocBeanEvent e)
		{
			String dbName = (String)e.getNameValue();
			int corrupt= ((Integer)e.getValue()).intValue();
			SetDataBaseChecked(dbName, corrupt);				
		}
		public void foundJobsToSubmit(DBRecoverDocBean.DBRecoverDocBeanEvent e)
	    {
			int numJobs= ((Integer)e.getValue()).intValue();
			SetNumJobsToSubmit(numJobs);				
	    }
	    public void jobSubmitted(DBRecoverDocBean.DBRecoverDocBeanEvent e)
	    {
	    	String jobName = (String)e.getNameValue();
	    	SetJobSubmitted(jobName);
	    }
	    public void databaseRecovered(DBRecoverDocBean.DBRecoverDocBeanEvent e)
	    {
		    String dbName = (String)e.getNameValue();
			// Set before the hook, so the subclass already sees the recovered state.
			dbRecovered = true;
		    SetDataBaseRecovered(dbName);
	    }	
	}
	private class WA extends WindowAdapter {
	    public void windowClosing(WindowEvent e) {
	    	System.err.println("windowClosing");
	    	// JFrame applies the default close operation after notifying listeners, so setting it
	    	// here governs this same closing event.
	    	if (! m_frame.canClose())
	    		m_frame.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE);
	    	else
	    	{
	    		m_frame.setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE);	    		
	    		setRegistryValue();
	    		m_frame.closeDBRecover();				
	    	}
	      }
	    
	  }
}
