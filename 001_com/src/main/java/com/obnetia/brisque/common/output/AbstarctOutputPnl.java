/*
 * An abstract Swing panel that hosts output-setting tabs in a tabbed pane and keeps them in step
 * with a job ticket data source, optionally driven by a page inventory tree of layouts and pages.
 * Construction runs init, which stores the data source and resource manager, builds the summary
 * tab, chooses connectors and checks the remote agent named "Exp". It then loads the inventory
 * tree, lets the subclass add tabs through tabInit, and pushes ticket data into them. Selecting a
 * tree node or a tab moves the data source location and calls update or activate on the tabs, so
 * currentNode, iUpdate and that location must change together. save pulls tab values back, records
 * inventory choices, and validates the tabs at job level and then at each node.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.data.config.DefaultDeviceData;
import com.obnetia.brisque.common.output.pi.PIDataLogic;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.pi.PITree;
import com.obnetia.brisque.common.output.separation.SeparationModel;
import com.obnetia.brisque.common.output.tabs.JobTicketWindow;
import com.obnetia.brisque.common.output.tabs.SummaryTab;
import com.obnetia.brisque.common.output.test.ShowHtml;
import com.obnetia.brisque.common.output.test.SimpleExecuteTest;
import com.obnetia.brisque.common.output.test.SimpleRemoteConfigTest;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.appclient.Stations;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.BConnectorManager;
import com.obnetia.brisque.javaFE.connector.ConnectorException;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public abstract class AbstarctOutputPnl extends JPanel{
    
    private static boolean bTest = true;
    /**
     * Taken from the connector passed to init, before bConnector may be swapped for the
     * destination connector.
     */
    protected String hostName = null;
    protected BTabbedPane btabbedPane = new BTabbedPane();
    protected PITree piTree = null;
    protected SummaryTab summaryTab = null;
    protected ResourceManager resourceMng;
    protected JtDataSource dataSource=null;
    /**
     * Used for agent checks, debug tests and device switching; with JTEUtils present it points at
     * the output destination.
     */
    protected BConnector bConnector;
	/**
	 * Keeps the connector given to init; PIDataLogic reads the inventory tree through it.
	 */
	protected BConnector bLocalConnector;
    protected SeparationModel separationModel;
	protected PIDataLogic piDataLogic = null;
    
	/**
	 * Node whose layout and page the data source is positioned on; null while no valid tree has
	 * been installed.
	 */
	protected PINode currentNode = null;
	/**
	 * Tab that is currently activated; bTabbedPane_stateChanged deactivates it before activating
	 * the newly selected tab.
	 */
	protected IUpdate iUpdate = null;
    
    protected String dlgName;

    protected JTEUtils m_jteUtils = null;

    /**
     * Background inventory loader; waitPIReady joins it.
     */
    private PIThread piThread;
 
    ///// Constructors ///////////////////
	public AbstarctOutputPnl(JtDataSource dataSource, ResourceManager resourceMng,
							JTEUtils jteUtils)
	{
		// Must be set before init runs, because init calls getJTEUtils to choose the destination
		// connector.
		m_jteUtils = jteUtils;
		init(dataSource, resourceMng, jteUtils.getConnector());
	}
    
	/**
	 * Without JTEUtils, getJTEUtils returns null, so both connectors stay on bCon and no inventory
	 * buttons are wired.
	 */
	private AbstarctOutputPnl(JtDataSource dataSource, ResourceManager resourceMng,
        BConnector bCon){
		init(dataSource, resourceMng, bCon);
	}
	

	protected void init(JtDataSource dataSource, ResourceManager resourceMng,
        BConnector bCon)
    {
		this.dataSource = dataSource;
		this.resourceMng = resourceMng;
		
		// The "Panel" client property lets the summary tab reach this panel; its "showHtml"
		// property change carries an XSLT file name to showHtml.
		summaryTab = new SummaryTab(btabbedPane, dataSource);
		summaryTab.putClientProperty("Panel", this);
		summaryTab.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e){
				if (e.getPropertyName().compareTo("showHtml") == 0){
					showHtml((String)e.getNewValue());
				}
			}
		});
		
		// Both connectors start on bCon; only bConnector is redirected to the destination, so the
		// inventory is still read locally.
		bConnector = bCon;
		bLocalConnector = bCon;
		hostName = bConnector.getHostName();
		JTEUtils jteUtils = getJTEUtils();
		if (jteUtils != null)
		{
			bConnector = jteUtils.getConnector2Destination();
			System.out.println("Destination " + bConnector.getHostName());
		}
		init();
	}
	
	protected JTEUtils getJTEUtils()
	{
		if (m_jteUtils != null)
		{
			System.out.println("AbstractOutputPnl m_jteUtils "+m_jteUtils);
			return m_jteUtils;
		}
		return null;
	}
	
	public void reload(){}
	
	protected void init()
    {
		// Setting the BDEBUG property adds the Debug tab at startup instead of waiting for the
		// hidden mouse gesture.
		boolean bDebug = false;
		if (AbstractOutputDlg.isPropertyTrue("BDEBUG")) bDebug = true;
		
		dlgName = resourceMng.getKey("Output.dialog.name");
		// Falls back to "Message" when the resource key has no value.
		if (dlgName == null) dlgName = "Message";
		
		btabbedPane.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(ChangeEvent e){bTabbedPane_stateChanged(e);}
		});
		
		setLayout(new BorderLayout());
		add(btabbedPane, BorderLayout.CENTER);
        
		// getPI runs only when the agent answers; otherwise piTree stays null and isTemplate
		// reports template mode.
		boolean isConnected = checkConection();
        
        if (isConnected) { 
            getPI();
        }
        
        tabInit();
		
		//always create for cluster mode
		addDeviceChangeListener();
		
		if (bDebug) showDebugTab();
		// Copies ticket values into every tab before initPI sets the checkboxes in the tree.
		updateTabs(true);
		
		this.repaint();
		btabbedPane.repaint();
		initPI();
		int count = btabbedPane.getTabCount();
		for (int i = 0; i < count; i++){
			btabbedPane.getComponentAt(i).repaint();
		}
		// The selected tab must implement IUpdate; this cast is not guarded, unlike the casts in
		// updateTabs.
		iUpdate = (IUpdate)btabbedPane.getSelectedComponent();
		// Hiding and reshowing the panel makes Swing lay it out and paint it again with the tabs
		// just added.
		setVisible(false);
		setVisible(true);
		
		addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				showDebugTab(e);
			}
		});
        
   }
	/**
	 * Asks PIDataLogic, on the local connector, for a tree of the data source's jobs. A null tree
	 * with jobs present gives a warning, shown only if the agent still answers. A tree gets
	 * installed as the inventory component, and the open and close buttons are wired. Any
	 * exception clears piTree, which leaves the panel in template mode.
	 */
	private void getPI(){
		
		String[] jobs = dataSource.getJobs();
		boolean resubmit = dataSource.isResubmitLayoutFromImpoJob();
        piDataLogic = new PIDataLogic(bLocalConnector);
		try
		{
			JTEUtils jteUtils = getJTEUtils();
			piTree = piDataLogic.getTree(jobs, true, resubmit);
			
			if (piTree == null)
			{
				if (jobs != null && jobs.length > 0)
				{
					boolean isConnected = checkConection();
					if (isConnected)
					{
						BOptionPane.showMessageDialog(this,
								OutputMessageDefinition.getResourceString("PI_CANT_GET_JOB_INFO"), 
								"Warning", 
								JOptionPane.WARNING_MESSAGE);
					}	
				}	
			} else{
				if (piTree != null)
				{
					setInventoryComponent(true);
				
				}
				// Failures while wiring the buttons are caught here, so the installed tree is
				// kept.
				try
				{
					
					jteUtils.addInventoryCloseButtonListener(
							new ActionListener()
							{
								public void actionPerformed(ActionEvent e)
								{
									piClosed();
								}
					});
					jteUtils.addInventoryOpenButtonListener(
							new ActionListener()
							{
								public void actionPerformed(ActionEvent e)
								{
									piOpened();
								}
					});
					
					
				} catch (Exception ex) {System.out.println("Can't add InventoryCloseButtonListener");}
				
			}
		} catch(Exception e)
		{
			System.out.println("PI Exception: piTree = " + piTree);
			piTree = null;
			System.out.println(e);
		}
    }
	//Common Methods
	private boolean restartServer()
	{
		boolean isRestarted = false;
		BLog log = new BLog(this);
        log.fatal("restartServer Agent EXP");
        String execOut = BCmdExec.execAndGetOutput(bConnector, "ps -ef");
		System.out.println("execOut " + execOut);
		final String PROCESS_MARKER = ".BAgent Exp";
		if (execOut == null || execOut.indexOf(PROCESS_MARKER) < 0)
		{
			BCmdExec.execAndWait(bConnector, "runAgent Exp");
		}
		try
		{
			BConnector newConnector = new BConnector(bConnector.getHostName());
			boolean ret = newConnector.testExecutionAgent("Exp");
			if (ret)
			{
				isRestarted = true;
				// The local connector follows only when it was the same connector; a separate
				// destination leaves the local one in place.
				if (bLocalConnector.equals(bConnector))
					{
						bLocalConnector = newConnector;
					}
				bConnector = newConnector;
				log.info("Agent EXP restarted");
				BOptionPane.showMessageDialog(this, "Server restarted successfully", "Info", JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (InstantiationException ex) 
		{
			log.info("InstantiationException for new connector");
		}
		return isRestarted;
		
	}
	protected boolean checkConection()
	{
		return checkConection(bConnector);
	}
	/**
	 * On a failed agent test, shows an error and then returns the outcome of restartServer rather
	 * than false.
	 */
	protected boolean checkConection(BConnector connector)
	{
		boolean isConnected = true;
		if(!connector.testExecutionAgent("Exp"))
		{
			isConnected = false;
			BOptionPane.showMessageDialog(this, 
					OutputMessageDefinition.getResourceString("OUTPUT_CANT_CONNECT") +
                                                bConnector.getHostName(),
                                                "Error",
                                        JOptionPane.ERROR_MESSAGE);
			isConnected = restartServer();
		}
		return isConnected;
	}
	public JtDataSource getDataSource() {
        
		return dataSource;
    }
    
	public Thread getPIThread()
	{
		return piThread;
	}
	
	/**
	 * Blocks the caller until the background loader ends; an interrupt is only printed and the
	 * method returns.
	 */
	public void waitPIReady()
	{
		try
		{
			if (piThread.isAlive())
				{
					piThread.join();
					}
		} catch (InterruptedException ex)
			{	
				System.out.println("waitPIReady InterruptedException");
			}
	}
	
	/**
	 * Moves the data source to the toggled node to write Indication as "1" or "0", then back to
	 * currentNode, so the location rule holds after each checkbox change.
	 */
	protected void handleCheckNode(PINode nd)
	{
		if (currentNode == null || dataSource == null) return;
		
		dataSource.SetLocation(nd.getLayout(), nd.getPage());
		String val = nd.isChecked()?"1":"0";
		dataSource.setAttribute("Indication", val);
		dataSource.SetLocation(currentNode.getLayout(), currentNode.getPage());
	}
	
	/**
	 * With a valid tree, the root becomes currentNode and check and selection listeners are added.
	 * bEnable false puts a "Please wait" label with a wait cursor in place of the tree panel. When
	 * elements are missing, a warning is shown and the open button's state is left untouched. An
	 * invalid tree is dropped at the end, so isTemplate then returns true.
	 */
	protected synchronized void setInventoryComponent(boolean bEnable)
	{
		if (piTree == null) return;
		JTEUtils jteUtils = getJTEUtils();
		
		if (piTree.isValid())
			{
				PINode piNode = piTree.GetRootNode();
				currentNode = piNode;
				
				piTree.addPropertyChangeListener(new PropertyChangeListener()
				{
					public void propertyChange(PropertyChangeEvent e)
					{
						if (e.getPropertyName().compareTo("checkNodePropertyChange") == 0)
						{
							handleCheckNode((PINode)e.getNewValue());
						}
					}
				});
				
				piTree.addTreeSelectionListener(new TreeSelectionListener() {
					public void valueChanged(TreeSelectionEvent event){
						PageInventoryTree_valueChanged(event);
					}
				});
			}
			JComponent comp = piTree.getPIPanel();
			if (bEnable)
				comp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			else
			{
				comp = new JLabel("Please wait");
				comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				comp.setBackground(Color.blue);
			}
			comp.setEnabled(bEnable);
			if (piTree.isMissingElements())
			{
				BOptionPane.showMessageDialog(this,
											OutputMessageDefinition.getResourceString("PI_MISSING_ELEMENTS"), 
											"Warning", 
											JOptionPane.WARNING_MESSAGE);
				
			} 
			
			if (jteUtils != null)
			{
				jteUtils.setInventoryComponent(comp);
				jteUtils.closeInventoryPanel();
				
				if (!piTree.isMissingElements())
				{
					jteUtils.setInventoryOpenButtonEnabled(piTree.isValid());
				}
				
			}
		
		if (!piTree.isValid()) piTree = null;
	}
	
	final void showDebugTab(MouseEvent e)
	{
		Point pt = e.getPoint();
		// For example, a shift double click at (10, 30) opens the tab; one at (10, 60) does not,
		// because y must lie between 20 and 50 and x below 20.
		boolean inPlace =  (pt.x < 20) && (pt.y > 20) && (pt.y < 50);
		if ( e.isShiftDown() && inPlace && e.getClickCount() == 2) 
		{
			showDebugTab();
		}
	}
    
	/**
	 * save(null) writes the tab values into the ticket and skips validation, since validateTabs
	 * returns true for a null JTEUtils; the saved ticket is then rendered with the given XSLT
	 * file.
	 */
	private void showHtml(String xsltFile)
	{
		save(null);
		byte[] arr = dataSource.GetBJobTicket().saveToBuffer();
        System.out.println("showHtml");
		ShowHtml dlg = new ShowHtml();
		dlg.setSize(600,400);
		dlg.showJobTicket(arr, xsltFile);
		dlg.setVisible(true);
	}
	
	/**
	 * Adds a Debug tab showing the raw ticket, with an execute test and a remote config test on
	 * bConnector, and turns on UpdateUtil debug mode.
	 */
	private void showDebugTab()
	{
		JobTicketWindow jtTab = new JobTicketWindow(dataSource.GetBJobTicket(), this);
		btabbedPane.addTab("Debug", jtTab);
		initTestSet(jtTab, bConnector);
		UpdateUtil.setDebug(true, resourceMng);
	}
	
	protected void initTestSet(JobTicketWindow debug, BConnector con)
	{
        
        
        SimpleExecuteTest test1 = new SimpleExecuteTest( con);
        SimpleRemoteConfigTest test2 = new SimpleRemoteConfigTest( con, "Exp");
        debug.addTest(test1);
        debug.addTest(test2);
	}

	public abstract void tabInit();
	/**
	 * SetLastLocation and updateTabs(false) pull UI values into the data source at the current
	 * location. Moving to job level (null, null) then stores the inventory attributes. Once
	 * AfterDialog is "true" it stays so; otherwise it follows isSubLevelChanged. The result is the
	 * result of validateTabs.
	 */
	public boolean save(JTEUtils jteUtils)
	{
		dataSource.SetLastLocation();
		updateTabs(false);
		dataSource.SetLocation(null, null);
		if (piTree != null)
		{
			dataSource.setAttribute("dlgOnceOpen", "true");
			String[] rs = piTree.getRSSelected();
			if (rs != null) dataSource.setList("RS_indication", rs);
			dataSource.setAttribute("allNodeSelected", (new Boolean(piTree.isAllNodeSelected())).toString());
			String attr = dataSource.getAttribute("AfterDialog");
			if (attr.compareTo("true") != 0) 
			{
				dataSource.setAttribute("AfterDialog",
										(new Boolean(dataSource.isSubLevelChanged())).toString());
			}
		}
		return validateTabs(jteUtils);
	}
    
	/**
	 * Skipped when allNodeSelected is "true". For each selectable node it reads Indication at that
	 * node's location: "0" unchecks the node, while "" or "1" leaves it as it is. The location is
	 * then restored to currentNode.
	 */
	protected void initPI()
    {
		if (piTree == null) return;
		String strAllNodeSelected = dataSource.getAttribute("allNodeSelected");
		if (strAllNodeSelected.compareTo("true") == 0) return;
		
        Vector vNodes = piTree.getSelectEnable();
		PINode nd;
        String ndSelected;
		for (int i = 0; i < vNodes.size(); i++)
        {
			nd = (PINode) vNodes.elementAt(i);
			dataSource.SetLocation(nd.getLayout(), nd.getPage());
			ndSelected = dataSource.getAttribute("Indication");
			if (ndSelected.length() != 0 && ndSelected.compareTo("1") != 0)
			{
				nd.setChecked(false);
			} 
        }
		if (currentNode != null)
			dataSource.SetLocation(currentNode.getLayout(), currentNode.getPage());
	}
	 
	/**
	 * true copies data source values into each tab; false copies tab values back. Tabs that throw
	 * ClassCastException or NullPointerException are logged and skipped, so one bad tab does not
	 * stop the others.
	 */
	protected void updateTabs(boolean dataToUI)
    {
		int count = btabbedPane.getTabCount();
		for (int i = 0; i < count; i++){
			try{
				IUpdate iUpdate = (IUpdate)btabbedPane.getComponentAt(i);
				iUpdate.update(dataSource, dataToUI);
			} catch (java.lang.ClassCastException e){
				BLog blog = new BLog("com.obnetia.brisque.common.output.dialogs");
				blog.error("Interface IUpdate not implemented in panel " + btabbedPane.getComponentAt(i));
			} catch (java.lang.NullPointerException e){
				BLog blog = new BLog("com.obnetia.brisque.common.output.dialogs");
				blog.fatal("updateTabs: NullPointerException " + btabbedPane.getComponentAt(i));
			}
		}
	}
	 
	/**
	 * A null JTEUtils returns true with no checks, and no tree means one pass with a null node.
	 * Otherwise the root is validated at job level, then every node from getPINodes(false, true)
	 * at its own location. The first failure restores the selection and location and returns
	 * false; on success the data source is left at the last node validated.
	 */
	protected boolean validateTabs(JTEUtils jteUtils)
    {
		System.out.println("VLIDATE TABS");
        if (jteUtils == null) return true;
		boolean bRet = true;
		if (piTree == null) return validateTabs(jteUtils, null);
		TreePath selectionPath = piTree.getSelectionPath();
		//validate job level first
		dataSource.SetLocation(null, null);
		bRet = validateTabs(jteUtils, piTree.GetRootNode());
		if (!bRet)
        {
			return false;
		} 
		
		Vector vNodes = piTree.getPINodes(false, true);
		PINode nd;
		for (int i = 0; i < vNodes.size(); i++) 
		{
			nd = (PINode) vNodes.elementAt(i);
			dataSource.SetLocation(nd.getLayout(), nd.getPage());
			if (!validateTabs(jteUtils, nd))
			{
				//restore previous location
				if (selectionPath == null) dataSource.SetLocation(null, null);
				else
				{
					piTree.setSelectionPath(selectionPath);
					if (currentNode != null) dataSource.SetLocation(currentNode.getLayout(), currentNode.getPage());
				}
				
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Clears every tab icon in turn and skips job-level-only tabs for non-job nodes. The first
	 * failing tab gets the error icon and ends the loop. Tabs that are not AbstractOutputTab are
	 * logged and count as passing.
	 */
	protected boolean validateTabs(JTEUtils jteUtils, PINode nd)
	{
		int count = btabbedPane.getTabCount();
		for (int i = 0; i < count; i++)
		{
			try
			{
				btabbedPane.setIconAt(i, null);
				AbstractOutputTab absTab = (AbstractOutputTab)btabbedPane.getComponentAt(i);
				if (nd != null && !nd.isJob() && absTab.bJobLevelOnly) continue;
				if (!absTab.validateTab(dataSource, jteUtils, nd))
				{
					btabbedPane.setIconAt(i, OutputDefinitions.II_ERROR);
					return false;
				}
			} catch (java.lang.ClassCastException e)
			{
				BLog blog = new BLog("com.obnetia.brisque.common.output.dialogs");
				blog.error("Base class AbstractOutputTab not extended in panel " + btabbedPane.getComponentAt(i));
			} catch (java.lang.NullPointerException e)
			{
				BLog blog = new BLog("com.obnetia.brisque.common.output.dialogs");
				blog.fatal("validateTabs: NullPointerException " + btabbedPane.getComponentAt(i));
			}
		}
		return true;
	}
	
	/**
	 * Activates every tab except the summary tab for currentNode; each tab must implement IUpdate.
	 */
	public void activateAllTabs(){
		int count = btabbedPane.getTabCount();
		IUpdate iUpd;
		
		for (int i = 0; i < count; i++){
			iUpd = (IUpdate)btabbedPane.getComponentAt(i);
			if (iUpd != summaryTab)
				iUpd.activate(dataSource, currentNode, true);
		}
	}
    
    public boolean isTemplate() {
        return (piTree == null);
    }
	
	/**
	 * Any CLUSTER_MODE system property value, even an empty one, means cluster mode.
	 */
	protected boolean isCluster()
	{
		String val = System.getProperty("CLUSTER_MODE");
		if (val != null) return true;
		if (m_jteUtils != null) return m_jteUtils.isCluster();
		return false;
	}
	
	/**
	 * With CLUSTER_MODE set, "a,b" yields {"a", "b"}. Otherwise the names of JTEUtils stations
	 * whose type is not 1 are returned, or null when there are none.
	 */
	protected String[] getStations()
	{
		String val = System.getProperty("CLUSTER_MODE");
		StringTokenizer strTok;
		Vector vec = new Vector();
		String[] stations = null;
		if (val != null)
		{
			strTok = new StringTokenizer(val, ",");
			while (strTok.hasMoreTokens()) vec.addElement(strTok.nextToken());
			stations =  new String[vec.size()];
			vec.toArray(stations);
			return stations;
		}
		Stations st = m_jteUtils.getStations();
		for (int i = 0; i < st.getCount(); i++)
		{
			if (st.getStation(i).getType() != 1) vec.addElement(st.getStation(i).getName());
		}
		if (vec.size() > 0)
		{
			stations = new String[vec.size()];
			vec.toArray(stations);
		}

		return stations;
	}
	
	/**
	 * Sends a DefaultDeviceData request to the "Exp" agent on the host's connector; any exception
	 * is logged and null is returned.
	 */
	protected final String getDefaultDeviceName(String host, String step)
	{
		String	devName = null;
		
		DefaultDeviceData deviceData = new DefaultDeviceData(step);
		
		BConnector con = BConnectorManager.getBConnectorForHost(host);
		try
		{
			System.out.println( "---------------Device connector.execute---------------------------" );
			deviceData = (DefaultDeviceData) con.execute( deviceData, "Exp" );
			devName = deviceData.getDefaultDevice();
		}
		catch ( ConnectorException ce )
		{
			ce.printStackTrace();
			BLog log = new BLog(this);
			log.error( "ConnectorException"+ce.getMessage());
		}
		catch ( Exception e )
		{
			BLog log = new BLog(this);
			log.error( "Exception: "+e.getMessage());
			e.printStackTrace();
		}
		
		return devName;
	}
	/**
	 * Returns an empty array when the request fails or the reply does not describe a real device.
	 */
	protected final String[] getDevicesList(String host, String step)
	{
		String[]	devices = null;
		
		devicePropertiesData devPropData = new devicePropertiesData(step);
		
		BConnector con = BConnectorManager.getBConnectorForHost(host);
		
		try 
		{
			devPropData = (devicePropertiesData) con.execute(devPropData, "Exp");
		}catch(Exception e) 
		{
			System.out.println("getDevicesList from "+host+" fail ! \n"
							+ e.getMessage());
			return new String[0];
		}
        
		devices = (devPropData.ifRealDevice()) ? devPropData.getDeviceList() : new String[0];
		
		return devices;
	}

	void btabbedPane_propertyChange(PropertyChangeEvent e)
	{
        System.out.println("ExposePanel event: " + e.getPropertyName());
	}
	
	/**
	 * Reselecting the current node does nothing. Otherwise tab values are saved at the old
	 * location, the old tab is deactivated, the data source moves, and the tabs are reloaded and
	 * reactivated. If the selected tab is disabled for the new node, the first enabled tab is
	 * chosen: tabs [jobOnly, jobOnly, normal] give index 2, and all disabled shows a message.
	 */
	void PageInventoryTree_valueChanged(TreeSelectionEvent event)
	{
		PINode ndSelected = (PINode)event.getPath().getLastPathComponent();
		if (currentNode != null && ndSelected != null
			&& currentNode.equals(ndSelected)) return;
		
		updateTabs(false);
		iUpdate.activate(dataSource, currentNode, false);
		
		currentNode = ndSelected;
		dataSource.SetLocation(currentNode.getLayout(), currentNode.getPage());
		
		updateTabs(true);
		
		iUpdate.activate(dataSource, currentNode, true);
		
		if (!isTabEnable(btabbedPane.getSelectedComponent()))
		{
			int count = btabbedPane.getTabCount();
			int indSelected = 0;
			for (int i = 0; i < count; i++)
			{
				Component comp = btabbedPane.getComponentAt(i);
				boolean b = isTabEnable(comp);
				if (!b && indSelected == i) indSelected++;
			}
			if (indSelected >= count)
				BOptionPane.showMessageDialog (this,
												OutputMessageDefinition.getResourceString("PI_CANT_CHANGE_PARAMETERS_FOR_NODE"),
												"PageInventory",
												JOptionPane.INFORMATION_MESSAGE);
			else
				if (btabbedPane.getSelectedIndex() != indSelected) btabbedPane.setSelectedIndex(indSelected);
		}
		
		piLocationChanged(currentNode);
	}
	
	/**
	 * Job nodes and null components are always enabled; for other nodes, only job-level-only
	 * AbstractOutputTabs are disabled. currentNode must not be null.
	 */
	protected boolean isTabEnable(Component comp)
	{
		boolean bEnable = true;
		if (!currentNode.isJob() && comp != null)
		{
			if (comp instanceof AbstractOutputTab)
			{
				AbstractOutputTab tab = (AbstractOutputTab) comp;
				bEnable = !tab.isJobLevelOnly();
			}
		} else return true;
		return bEnable;
	}
    
    public String getDlgName(){
        return dlgName;
    }
    
    public void setDlgName(String name){
        this.dlgName = name;
    }  
	
	/**
	 * Hook for subclasses, called after each move to a new tree node.
	 */
	protected void piLocationChanged(PINode node)
	{
	}
    
    /**
     * arrange builds a job, which loadJob loads as the new tree. On either arrange exception, the
     * open button is reset to the current tree's validity.
     */
    private void piOpened()
    {
    	if (piTree == null) return;
		try
		{
			String newJob = arrange();
			loadJob(newJob);
			
		} catch (OutputDefinitions.notOpenInvException ex)
        {
			BLog blog = new BLog(this);
			blog.error("AbstractOutputPanel.piOpened: notOpenInvException");
			disablePI();
		} catch (OutputDefinitions.arrangeJobCantBeBuild ex)
        {
			BLog blog = new BLog(this);
			blog.error("AbstractOutputPanel.piOpened: arrangeJobCantBeBuild");
			disablePI();
		}
	}
   
	private void disablePI()
	{
		JTEUtils jteUtils = getJTEUtils();
		if (jteUtils != null)
				{
					jteUtils.setInventoryOpenButtonEnabled(piTree.isValid());
				}
	}
	
	/**
	 * Reloads the tree on the calling thread for this single job, without resubmit.
	 */
	private void loadJob(String job)
	{
		if (job == null) return;
		String[] jobs = new String[1];
		jobs[0] = job;
		piTree = piDataLogic.getTree(jobs, true, false);
		setInventoryComponent(true);
	}
	
	/**
	 * Selecting the root triggers the tree selection listener, which moves the data source and
	 * tabs back to job level.
	 */
	protected void piClosed()
	{
		if (piTree == null) return;
		Object obj = piTree.getModel().getRoot();
        piTree.getSelectionPath();
        piTree.setSelectionPath(new TreePath(obj));
	}
	
	/**
	 * Returns null here, so piOpened loads nothing unless a subclass overrides this.
	 */
	protected String arrange() throws OutputDefinitions.notOpenInvException,OutputDefinitions.arrangeJobCantBeBuild{
       return null;
    }
    
	/**
	 * For subclasses to call from tabInit to add the shared summary tab.
	 */
	protected void addSummaryTab(){
		if (btabbedPane != null) 
			btabbedPane.addTab("Summary", summaryTab);
    }
	
	protected void TabActivate(){}
	
	/**
	 * Acts only in cluster mode, and the item must be a BDeviceComboBox.DeviceData. bConnector is
	 * switched only when the new connector's agent answers. The subclass hook then runs under a
	 * wait cursor, and its exceptions are logged.
	 */
	protected void deviceChanged(Object item)
	{
		if (!isCluster()) return;
		
		BDeviceComboBox.DeviceData data = (BDeviceComboBox.DeviceData)item;
		
		BConnector newConnector = data.getConnector();
		if (newConnector == null) return;
		
		if (!newConnector.testExecutionAgent("Exp")) return;
		bConnector = newConnector;
		
		btabbedPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try
		{
			deviceChanged(data.getDeviceName(), newConnector);
		} catch (Exception ex)
		{
			BLog log = new BLog(this);
			log.error("deviceChanged Exception: " + ex.getMessage());
		} finally
		{
			btabbedPane.setCursor(Cursor.getDefaultCursor());
		}
	}

	protected void deviceChanged(String devName, BConnector newConnector)
	{
	}
	
	/**
	 * The first tab must be a JPanel; its component tree is searched depth first for
	 * BDeviceComboBox.
	 */
	private void addDeviceChangeListener()
	{
		JPanel pnl = (JPanel)btabbedPane.getComponentAt(0);
		addDeviceChangeListener(pnl);
	}
	
	private void addDeviceChangeListener(JPanel pnl)
	{
		Component[] comps = pnl.getComponents();
		for (int i = 0; i < comps.length; i++)
		{
			if (comps[i] instanceof JPanel)
			{
				addDeviceChangeListener((JPanel)comps[i]);
			} else if (comps[i] instanceof BDeviceComboBox)
			{
				final BDeviceComboBox cbDevice = (BDeviceComboBox)comps[i];
				cbDevice.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						deviceChanged(((JComboBox)e.getSource()).getSelectedItem());
					}
				});
				// Ends the scan of the panel holding this combo only; the panels at outer levels
				// go on scanning their remaining children.
				return;
			}
		}
	}
	
	/**
	 * Deactivates the old tab, activates the new one and calls TabActivate. If a job-level-only
	 * tab is chosen while a page or layout node is current and the inventory is open, it closes
	 * the inventory and selects the root, which moves everything back to job level.
	 */
	protected void bTabbedPane_stateChanged(ChangeEvent e)
	{
		try
		{
			btabbedPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			if (iUpdate != null) iUpdate.activate(dataSource, currentNode, false);
			iUpdate = (IUpdate)btabbedPane.getSelectedComponent();
			iUpdate.activate(dataSource, currentNode, true);
			TabActivate();
			if (piTree != null && currentNode != null)
			{
				AbstractOutputTab tab = (AbstractOutputTab)btabbedPane.getSelectedComponent();
				if (!currentNode.isJob() && tab.isJobLevelOnly())
				{
					JTEUtils jteUtils = getJTEUtils();
					if (jteUtils != null && jteUtils.isInventoryOpen())
					{	
						piClosed();
						jteUtils.closeInventoryPanel();
					}
				}
			}
		}catch (java.lang.ClassCastException ex)
		{
			BLog blog = new BLog("com.obnetia.brisque.common.output.dialogs");
			blog.error("Interface IUpdate not implemented in panel " + btabbedPane.getSelectedComponent());
		} finally
		{
			btabbedPane.setCursor(Cursor.getDefaultCursor());
		}
	}
	
	// Loads the page inventory tree in the background
	static class PIThread extends Thread
	{
		/**
		 * Jobs whose inventory tree is loaded in run.
		 */
		private String[] m_jobs =null;
		PIDataLogic dataLogic = null;
		Runnable callUpdate;
		final AbstarctOutputPnl outer;
		public PIThread(AbstarctOutputPnl outer, String[] jobs, PIDataLogic logic)
		{
			this.outer = outer;
			m_jobs = jobs;
			dataLogic = logic;
			callUpdate = new Runnable()
			{
				public void run()
				{
					outer.setInventoryComponent(true);
				}
			};
		}
		
		/**
		 * Builds the tree on this thread without resubmit, stores it in the outer panel, then
		 * queues setInventoryComponent(true) on the Swing event thread.
		 */
		public void run()
		{
			PITree pi = dataLogic.getTree(m_jobs, true, false);
			// Written before invokeLater, so the queued runnable sees the new tree when it
			// installs it.
			outer.piTree = pi;
			SwingUtilities.invokeLater(callUpdate);
		}
	}
 }
