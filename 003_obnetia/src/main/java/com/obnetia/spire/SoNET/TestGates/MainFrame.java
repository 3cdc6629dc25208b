/*
 * Swing test window that reads a configuration document, starts a client connector and/or a socket
 * test server from it, and lets the user push documents loaded from files through each kind of
 * gate. DoInitialize has to run first. It sets m_bInitialized and m_bRunServer, fills the
 * update-ID list, builds one doc updater per ID, and enables the buttons whose handlers then use
 * those objects. Each send handler asks for a file and loads it with DataDocUtils. For repeated
 * sends it clones the loaded document and stamps a DocCounter header on each copy. DoFinalize
 * undoes initialization and is also reached from Exit and from closing the window.
 */
package com.obnetia.spire.SoNET.TestGates;

import com.obnetia.spire.SoNET.Connector.IConnectorFactory;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeConnectorFactory;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SocketConnectorServer;
import com.obnetia.spire.SoNET.Gates.GatesImpl.GatesFactory;
import com.obnetia.spire.SoNET.Gates.IGateAsynchr;
import com.obnetia.spire.SoNET.Gates.IGateDocUpdater;
import com.obnetia.spire.SoNET.Gates.IGateSignal;
import com.obnetia.spire.SoNET.Gates.IGateSynchr;
import com.obnetia.spire.SoNET.Gates.IGatesFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.ISelectRule;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.SelectRule;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

// Gate Unit Test application
public class MainFrame extends JFrame 
{
	JPanel contentPane;
	JMenuBar jMainMenuBar = new JMenuBar();
	JMenu jMenuMain = new JMenu();
	JMenuItem jMenuItemInitialize = new JMenuItem();
	JMenuItem jMenuItemFinalize = new JMenuItem();
	JMenuItem jMenuItemExit = new JMenuItem();
	
	/**
	 * Its Initialize(body) starts the client side, and DoFinalize later reaches the same connector
	 * through GetConnector().
	 */
	IConnectorFactory m_IConnectorFactory = SimpleDimeConnectorFactory.getInstance();
	/**
	 * Signal, synchronous and asynchronous gates are created anew on every button press, while doc
	 * updaters are created once per update ID in DoInitialize.
	 */
	IGatesFactory m_IGateFactory = GatesFactory.getInstance();
	/**
	 * Maps each UPDATE_ID string from the config to the IGateDocUpdater built for it; it is filled
	 * only when the client initialized and is emptied by DoFinalize.
	 */
	Map m_GateDocUpdaterMap = new HashMap();
	IDataDoc m_configDataDoc = null;
	/**
	 * Set only from the connector factory's Initialize result; it gates the client buttons and the
	 * client half of DoFinalize.
	 */
	boolean m_bInitialized = false;
	
	/**
	 * First holds RUN_SERVER from the config, then is overwritten with the server's Initialize
	 * result, so it ends true only for a started server.
	 */
	boolean m_bRunServer = false;
	
	/**
	 * Given to every doc updater's Init together with the updates table model; created only when
	 * the client initialized.
	 */
	DocUpdatableTest m_DocUpdatableTest = null;
	/**
	 * Becomes non-null as soon as DoInitialize attempts a server start, even if that start fails;
	 * DoSendUpdate and DoFinalize test this field rather than m_bRunServer.
	 */
	SocketConnectorServer m_TestServer = null;
	
	/**
	 * One chooser is reused by every dialog, so each dialog opens in the folder last used.
	 */
	JFileChooser jFileChooser = new JFileChooser();
	JTabbedPane jTabbedPaneGates = new JTabbedPane();
	JPanel jPanelSignal = new JPanel();
	JPanel jPanelSynchr = new JPanel();
	JPanel jPanelUpdatable = new JPanel();
	
	JPanel jPanelAsynchronus = new JPanel();
	JPanel jPanelSendUpdate = new JPanel();
	JButton jButtonSignal = new JButton();
	JButton jButtonSendReceive = new JButton();
	JButton jButtonSend = new JButton();
	
	JSpinner jSpinnerNumOfSignals = new JSpinner();
	JSpinner jSpinnerNumOfSendResponse = new JSpinner();
	JSpinner jSpinnerNumOfSendAsynchr = new JSpinner();
	TitledBorder titledBorder1;
	/**
	 * Model behind the Updatable tab table; it is handed to DocUpdatableTest in DoInitialize.
	 */
	UpdatableTableModel m_updatableTableModel = new UpdatableTableModel();
	JTable jTableUpdates = new JTable(m_updatableTableModel);
	JScrollPane scrollPanel = new JScrollPane(jTableUpdates);
	
	/**
	 * Model behind the Asynchronus tab table; every asynchronous send passes it to its own
	 * callback.
	 */
	AsynchronusTableModel m_asynchronusTableModel = new AsynchronusTableModel();
	JTable jTableAsynchr = new JTable(m_asynchronusTableModel);
	JScrollPane scrollPanelAsynchr = new JScrollPane(jTableAsynchr);
	
	BorderLayout borderLayout = new BorderLayout();
	JButton jButtonSendUpdate = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JSpinner jSpinnerTimeOut = new JSpinner();
	/**
	 * Shared by both combos below, so the Updatable tab's gate combo and the SendUpdate tab's ID
	 * combo list the same items and share one selected item, which DoSendFromUpdatable and
	 * DoSendUpdate read.
	 */
	DefaultComboBoxModel updateIDComboBoxModel = new DefaultComboBoxModel();
	JComboBox jComboBoxUpdateID = new JComboBox(updateIDComboBoxModel);
	JComboBox jComboBoxGateID = new JComboBox(updateIDComboBoxModel);
	JButton jButtonSendAsynchr = new JButton();
	
	public MainFrame() throws HeadlessException 
	{
		// Enabling window events lets processWindowEvent see them without a listener, which is how
		// closing the window reaches DoFinalize.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try 
		{
			// A layout failure is only printed, so the frame can still appear partly built.
			jbInit();
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the menu and five tabs. The Signal, Synchronus and SendUpdate panels use null layouts
	 * placed with setBounds, while Updatable and Asynchronus keep the JPanel default flow layout.
	 */
	private void jbInit() throws Exception 
	{
		contentPane = (JPanel) this.getContentPane();
		
		this.setJMenuBar(jMainMenuBar);
		this.setSize(new Dimension(500, 400));
		this.setTitle("Connector & Gates Test");
		jMenuMain.setText("Main");
		jMenuItemInitialize.setText("Initialize");
		jMenuItemInitialize.addActionListener(new MainFrame_jMenuItemInitialize_actionAdapter(this));
		// Finalize and every send button start disabled; DoInitialize enables them according to
		// which side actually started.
		jMenuItemFinalize.setEnabled(false);
		jMenuItemFinalize.setText("Finalize");
		jMenuItemFinalize.addActionListener(new MainFrame_jMenuItemFinalize_actionAdapter(this));
		jMenuItemExit.setText("Exit");
		jMenuItemExit.addActionListener(new MainFrame_jMenuItemExit_actionAdapter(this));
		
		jButtonSignal.setBounds(new Rectangle(165, 51, 63, 25));
		jButtonSignal.setEnabled(false);
		jButtonSignal.setActionCommand("jButtonSignal");
		jButtonSignal.setText("Signal");
		jButtonSignal.addActionListener(new MainFrame_jButtonSignal_actionAdapter(this));
		jButtonSendReceive.setBounds(new Rectangle(166, 83, 99, 25));
		jButtonSendReceive.setEnabled(false);
		jButtonSendReceive.setActionCommand("jButtonSendReceive");
		jButtonSendReceive.setText("SendReceive");
		jButtonSendReceive.setVerticalAlignment(SwingConstants.CENTER);
		jButtonSendReceive.addActionListener(new MainFrame_jButtonSendReceive_actionAdapter(this));
		jButtonSend.setActionCommand("jButtonSend");
		jButtonSend.setText("Send");
		jButtonSend.setEnabled(false);
		jButtonSend.addActionListener(new MainFrame_jButtonSend_actionAdapter(this));
		jTableUpdates.setBorder(BorderFactory.createLineBorder(Color.black));
		jTableUpdates.setDoubleBuffered(true);
		jTableUpdates.setAutoCreateColumnsFromModel(true);
		jTableUpdates.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		jTableUpdates.setColumnSelectionAllowed(false);
		
		scrollPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		
		jTableAsynchr.setBorder(BorderFactory.createLineBorder(Color.black));
		jTableAsynchr.setDoubleBuffered(true);
		jTableAsynchr.setAutoCreateColumnsFromModel(true);
		jTableAsynchr.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		jTableAsynchr.setColumnSelectionAllowed(false);
		
		scrollPanelAsynchr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPanelAsynchr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		
		jButtonSendUpdate.addActionListener(new MainFrame_jButtonSendUpdate_actionAdapter(this));
		jButtonSendUpdate.setBounds(new Rectangle(155, 91, 93, 25));
		jButtonSendUpdate.setActionCommand("jButtonSendUpdate");
		jButtonSendUpdate.setText("SendUpdate");
		jPanelSignal.setLayout(null);
		jSpinnerNumOfSignals.setBounds(new Rectangle(184, 16, 80, 24));
		jLabel1.setText("Num of send:");
		jLabel1.setBounds(new Rectangle(108, 19, 71, 19));
		jPanelSynchr.setLayout(null);
		jSpinnerNumOfSendResponse.setBounds(new Rectangle(219, 13, 84, 24));
		jLabel2.setText("Num of send:");
		jLabel2.setBounds(new Rectangle(133, 17, 83, 18));
		jLabel3.setToolTipText("");
		jLabel3.setText("Timeout (ms):");
		jLabel3.setBounds(new Rectangle(133, 50, 71, 20));
		// Timeout in milliseconds read by DoSendReceive: default 500, range 100 to 1000000, step
		// 100.
		SpinnerNumberModel modelTimeOut = new SpinnerNumberModel(500, 100, 1000000, 100);
		jSpinnerTimeOut.setModel(modelTimeOut);
		jSpinnerTimeOut.setBounds(new Rectangle(219, 52, 85, 22));
		jPanelSendUpdate.setLayout(null);
		jComboBoxUpdateID.setEditable(true);
		jComboBoxUpdateID.setBounds(new Rectangle(75, 39, 258, 32));
		jComboBoxGateID.setMinimumSize(new Dimension(110, 21));
		jComboBoxGateID.setPreferredSize(new Dimension(110, 21));
		jMainMenuBar.add(jMenuMain);
		jMenuMain.add(jMenuItemInitialize);
		jMenuMain.add(jMenuItemFinalize);
		jMenuMain.addSeparator();
		jMenuMain.add(jMenuItemExit);
		
		jTabbedPaneGates.add(jPanelSignal, "Signal");
		// Repeat counts start at 1 with a minimum of 1, so each send loop runs at least once.
		SpinnerNumberModel modelNumOfSignals = new SpinnerNumberModel(1, 1, 1000000, 10);
		jSpinnerNumOfSignals.setModel(modelNumOfSignals);
		jSpinnerNumOfSignals.setMinimumSize(new Dimension(80, 24));
		jSpinnerNumOfSignals.setPreferredSize(new Dimension(80, 24));
		jPanelSignal.add(jButtonSignal);
		jPanelSignal.add(jSpinnerNumOfSignals);
		jPanelSignal.add(jLabel1, null);
		jTabbedPaneGates.add(jPanelSynchr, "Synchronus");
		SpinnerNumberModel modelNumOfSendReceive = new SpinnerNumberModel(1, 1, 1000000, 10);
		jSpinnerNumOfSendResponse.setModel(modelNumOfSendReceive);
		jSpinnerNumOfSendResponse.setMinimumSize(new Dimension(80, 24));
		jSpinnerNumOfSendResponse.setPreferredSize(new Dimension(80, 24));
		jPanelSynchr.add(jSpinnerNumOfSendResponse);
		jPanelSynchr.add(jLabel2, null);
		jPanelSynchr.add(jButtonSendReceive);
		jPanelSynchr.add(jLabel3, null);
		jPanelSynchr.add(jSpinnerTimeOut, null);
		jTabbedPaneGates.add(jPanelUpdatable, "Updatable");
		jPanelUpdatable.add(jComboBoxGateID, null);
		jPanelUpdatable.add(jButtonSend);
		jPanelUpdatable.add(scrollPanel);
		jButtonSendAsynchr.setActionCommand("jButtonSendasynchr");
		jButtonSendAsynchr.setText("Send");
		jButtonSendAsynchr.addActionListener(new MainFrame_jButtonSendAsynchr_actionAdapter(this));
		jPanelAsynchronus.add(jButtonSendAsynchr, null);
		jButtonSendAsynchr.setEnabled(false);
		jTabbedPaneGates.add(jPanelAsynchronus, "Asynchronus");
		SpinnerNumberModel modelNumOfSendAsynchr = new SpinnerNumberModel(1, 1, 1000000, 10);
		jSpinnerNumOfSendAsynchr.setModel(modelNumOfSendAsynchr);
		jSpinnerNumOfSendAsynchr.setMinimumSize(new Dimension(80, 24));
		jSpinnerNumOfSendAsynchr.setPreferredSize(new Dimension(80, 24));
		jPanelAsynchronus.add(jSpinnerNumOfSendAsynchr, null);
		jPanelAsynchronus.add(scrollPanelAsynchr, null);
		jTabbedPaneGates.add(jPanelSendUpdate, "SendUpdate");
		jButtonSendUpdate.setEnabled(false);
		jPanelSendUpdate.add(jButtonSendUpdate, null);

		scrollPanel.setViewportView(jTableUpdates);
		
		// NORTH gives the tabs their preferred height instead of stretching them over the frame.
		contentPane.add(jTabbedPaneGates, BorderLayout.NORTH);
		jPanelSendUpdate.add(jComboBoxUpdateID, null);
	}

	protected void processWindowEvent(WindowEvent e) 
	{
		// The super call runs first so default window handling happens; on closing, client and
		// server are shut down before the JVM exits.
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) 
		{
	    	DoFinalize();
	    	System.exit(0);
	    }
	}

    /**
     * A null configPath, which is what the menu passes, opens the chooser. A cancelled dialog
     * leaves filePath null, so nothing loads and the flag checks below leave the window as it was.
     */
    void DoInitialize(String configPath)
    {
    	String strTitle = this.getTitle();
		String filePath = configPath;
		
		if(configPath == null)
		{
			int returnVal = jFileChooser.showOpenDialog(this);
    
			if (returnVal == JFileChooser.APPROVE_OPTION)
			   	filePath = jFileChooser.getSelectedFile().getPath();
		}

		if(filePath != null)
		{
			DataDocUtils dataDocUtils1 = new DataDocUtils();

			try
			{
				// Any failure from here on is printed and skips the rest of the try block. The
				// button, menu and title updates after it still act on whichever flags were
				// already set.
				m_configDataDoc = DataDocUtils.loadFromFile(filePath);
				IDataGroup body = m_configDataDoc.getBody();

				// Paths are backslash-separated and relative to the body group.
				IDataParam testServerParam = body.GetParamByRelPath("CONFIG\\SERVER_CONNECTOR\\RUN_SERVER");
				if(testServerParam != null)
				{
					m_bRunServer = testServerParam.getBooleanValue();
					if(m_bRunServer)
					{
						m_TestServer = new SocketConnectorServer();
						// Replaces the config flag with the start result, so a server that fails
						// to initialize leaves SendUpdate disabled.
						m_bRunServer = m_TestServer.Initialize(body);
						if(m_bRunServer)
							jButtonSendUpdate.setEnabled(true);
					}
				}
				// A missing RUN_CLIENT means run the client; only an explicit false skips
				// connector startup and leaves m_bInitialized false.
				boolean bRunClient = true;

				IDataParam runClientParam = body.GetParamByRelPath("CONFIG\\CONNECTOR\\RUN_CLIENT");
				if(runClientParam != null)
					bRunClient = runClientParam.getBooleanValue();

				if(bRunClient)
					m_bInitialized = m_IConnectorFactory.Initialize(body);

				IDataGroup idg = body.GetGroupByRelPath("CONFIG\\DOCUPDATABLE");

				// Starts empty so that a missing DOCUPDATABLE group just skips the combo and
				// updater setup.
				Vector vecUpdateIDParams = new Vector();
				if(idg != null)
				{
					// Collects the params matched by the UPDATE_ID rule inside DOCUPDATABLE; each
					// param's string value is one update ID.
					ISelectRule rule = new SelectRule();
					rule.setRule("UPDATE_ID");
					vecUpdateIDParams = idg.selectIDataParams(rule);
				}
				if(m_bInitialized)
					m_DocUpdatableTest = new DocUpdatableTest(m_configDataDoc, m_updatableTableModel); 

				if(!vecUpdateIDParams.isEmpty())
				{
					// Old entries are cleared only when the config supplies IDs, so an empty
					// result keeps whatever the combos held.
					DefaultComboBoxModel updateIDComboBoxModel = (DefaultComboBoxModel)jComboBoxUpdateID.getModel();
					updateIDComboBoxModel.removeAllElements();

					for(int ii = 0; ii < vecUpdateIDParams.size(); ii++)
					{
						IDataParam param = (IDataParam)vecUpdateIDParams.elementAt(ii);
						String updateID = param.getStringValue();
						updateIDComboBoxModel.addElement(updateID);
						// IDs are listed in any case, but an updater is created and mapped only
						// with a running client. A repeated ID appears twice in the combo while
						// its second updater replaces the first in the map.
						if(m_bInitialized && m_DocUpdatableTest != null)
						{
							IGateDocUpdater gateUpdater = m_IGateFactory.CreateGateDocUpdater();
							gateUpdater.Init(m_DocUpdatableTest, updateID);

							m_GateDocUpdaterMap.put(updateID, gateUpdater);
						}
					}
				}
			}
			catch(Exception ex)
			{
				System.out.println(ex);
			}
		}
		if(m_bInitialized)
		{
			jButtonSignal.setEnabled(true);
			jButtonSendReceive.setEnabled(true);
			jButtonSend.setEnabled(true);
			jButtonSendAsynchr.setEnabled(true);
		}

		// Initialize stays enabled while neither side started, so a failed attempt can be retried.
		if(m_bInitialized || m_bRunServer)
		{
			jMenuItemInitialize.setEnabled(false);
			jMenuItemFinalize.setEnabled(true);
		}
    
		// With both sides up the title becomes "Connector & Gates Test ( Client & Server )"; with
		// the server alone it becomes "Connector & Gates Test ( Server )".
		if(strTitle != null && (m_bInitialized || m_bRunServer))
		{
			strTitle += " ( ";
			if(m_bInitialized)
			{
				strTitle += "Client ";
				if(m_bRunServer)
					strTitle += "& ";
			}
			if(m_bRunServer)
				strTitle += "Server";
			strTitle += " )";
			this.setTitle(strTitle);
		}
    }
    
    /**
     * Client and server are torn down separately, each under its own state check, so a server-only
     * run still stops its server.
     */
    void DoFinalize()
    {
    	try
    	{	
    		if(m_bInitialized)
    		{
    			try
    			{
	    			// Updaters are released and the map is emptied so that a later DoInitialize
	    			// rebuilds them from the new config; a failure here is printed and the
	    			// connector is still finalized.
	    			if(m_GateDocUpdaterMap != null && !m_GateDocUpdaterMap.isEmpty())
	    			{
	    				m_DocUpdatableTest = null;
		    			Iterator itr = m_GateDocUpdaterMap.values().iterator(); 
		    			while(itr.hasNext())
		    			{
			    			IGateDocUpdater gateUpdater = (IGateDocUpdater)itr.next();
			    			gateUpdater.Release();
		    			}
		    			m_GateDocUpdaterMap.clear();	
	    			}
    			}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
    			m_IConnectorFactory.GetConnector().Finalize();
    			m_bInitialized = false;
    			jMenuItemInitialize.setEnabled(true);
    			jMenuItemFinalize.setEnabled(false);
    			jButtonSignal.setEnabled(false);
    			jButtonSendReceive.setEnabled(false);
    			jButtonSend.setEnabled(false);
    			jButtonSendAsynchr.setEnabled(false);
    		}
    		// Runs even when server start failed, because m_TestServer is set before Initialize is
    		// tried.
    		if(m_TestServer != null)
    		{
    			m_TestServer.Finalize();
    			m_TestServer = null;
    			m_bRunServer = false;
    			jButtonSendUpdate.setEnabled(false);
    			jMenuItemInitialize.setEnabled(true);
    			jMenuItemFinalize.setEnabled(false);
    		}
    	}
    	catch(Throwable ex)
    	{	
    		ex.printStackTrace();
    	}
    	this.setTitle("Connector & Gates Test");
    }

    void DoExit() 
    {
    	// Shutdown comes before dispose and exit, the same order the window-closing path uses.
    	DoFinalize();
    	this.dispose();
    	System.exit(0);
    }

	void DoSignal()
	{
		// A fresh signal gate is created per press; a null gate or a cancelled dialog does
		// nothing.
		IGateSignal gateSignal = m_IGateFactory.CreateGateSignal();
		if(gateSignal != null)
		{
			int returnVal = jFileChooser.showOpenDialog(this);
    
			if (returnVal == JFileChooser.APPROVE_OPTION)
			{
			   	String filePath = jFileChooser.getSelectedFile().getPath();
    
				DataDocUtils dataDocUtils = new DataDocUtils();

				try
				{
					IDataDoc dataDoc = DataDocUtils.loadFromFile(filePath);

					// Falls back to one send if the spinner value cannot be read.
					int iNumOfSignals = 1;
					try
					{
						SpinnerNumberModel model = (SpinnerNumberModel)jSpinnerNumOfSignals.getModel();
						iNumOfSignals = model.getNumber().intValue();
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
        
					int ii = 0;
					for(ii = 0; ii < iNumOfSignals; ii++)
					{
						// Cloning per send gives each copy its own counter and leaves the loaded
						// document unchanged; with 3 sends the headers carry DocCounter 0, 1 and
						// 2.
						IDataDoc dataDocSend = dataDoc.cloneIDataDoc();
						IDataGroup header = dataDocSend.getHeaders();

						// A document without a header group is sent with no counter.
						if(header != null)
						{
							IDataParam param = header.getIDataParamByName("DocCounter");

							if(param != null)
								param.setValue(ii);
							else
								header.addIDataParam("DocCounter", ii);
						}            
						gateSignal.Send(dataDocSend);
					}
				}
				catch(Exception ex)
				{
					System.out.println(ex);
				}
			}
		}
	}

   	void DoSendFromUpdatable()
  	{
		IGateDocUpdater gateUpdater = null;

		// The updater is looked up by the shared combo selection; with no updaters, or a selection
		// that is not a key, gateUpdater stays null and no dialog opens.
		if(m_GateDocUpdaterMap != null && !m_GateDocUpdaterMap.isEmpty())
		{
			String strGateID = "ALERTS";
            DefaultComboBoxModel updateIDComboBoxModel = (DefaultComboBoxModel)jComboBoxUpdateID.getModel();
            strGateID = (String)updateIDComboBoxModel.getSelectedItem();
			gateUpdater = (IGateDocUpdater)m_GateDocUpdaterMap.get(strGateID);
		}

		if(gateUpdater != null)
		{
			int returnVal = jFileChooser.showOpenDialog(this);
    
			if (returnVal == JFileChooser.APPROVE_OPTION)
			{
			   	String filePath = jFileChooser.getSelectedFile().getPath();
    
				DataDocUtils dataDocUtils = new DataDocUtils();

				try
				{
					IDataDoc dataDoc = DataDocUtils.loadFromFile(filePath);
					// The file is sent once, as loaded, with no counter.
					gateUpdater.Send(dataDoc);
				}
				catch(Exception ex)
				{
					System.out.println(ex);
				}
			}
		}
	}
	
	
	/**
	 * Runs on the event thread, so the window stays blocked until every SendReceive call in the
	 * loop has returned or timed out.
	 */
	void DoSendReceive()
	{
		IGateSynchr gateSynchr = m_IGateFactory.CreateGateSynchr();
		if(gateSynchr != null)
		{
			int returnVal = jFileChooser.showOpenDialog(this);
    
			if (returnVal == JFileChooser.APPROVE_OPTION)
			{
			   	String filePath = jFileChooser.getSelectedFile().getPath();
    
				DataDocUtils dataDocUtils = new DataDocUtils();

				try
				{
					IDataDoc dataDoc = DataDocUtils.loadFromFile(filePath);
					// replaceFirst takes a regular expression and cuts the first match: for
					// C:\docs\req.xml the prefix becomes C:\docs\req_Response_.
					String strResponsePath = filePath.replaceFirst(".xml", "_Response_");

					IDataDoc dataDocRes = null;
					int iNumOfSendReceive = 1;
					long lTimeOut = 500;
					try
					{
						SpinnerNumberModel model = (SpinnerNumberModel)jSpinnerNumOfSendResponse.getModel();
						iNumOfSendReceive = model.getNumber().intValue();
						
						SpinnerNumberModel modelTimeOut = (SpinnerNumberModel)jSpinnerTimeOut.getModel();
						lTimeOut = modelTimeOut.getNumber().longValue();
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
        
					int ii = 0;
					for(ii = 0; ii < iNumOfSendReceive; ii++)
					{
						IDataDoc dataDocSend = dataDoc.cloneIDataDoc();
						IDataGroup header = dataDocSend.getHeaders();

						if(header != null)
						{
							IDataParam param = header.getIDataParamByName("DocCounter");

							if(param != null)
								param.setValue(ii);
							else
								header.addIDataParam("DocCounter", ii);
						}

						// Each call waits up to lTimeOut ms. A null result counts as a timeout,
						// and that copy is saved, e.g. as req_TimeOut_2.xml for the third send.
						dataDocRes = gateSynchr.SendReceive(dataDocSend, lTimeOut);
						if(dataDocRes == null)
						{
							String strTimeOutPath = filePath.replaceFirst(".xml", "_TimeOut_");
							dataDocSend.toFile(strTimeOutPath + Integer.toString(ii) + ".xml");
						}
					}

					// Only the last iteration's reply is kept. After the loop ii equals the send
					// count, so 3 sends write req_Response_3.xml, and nothing is written if the
					// last call returned null.
					if(dataDocRes != null)
						dataDocRes.toFile(strResponsePath + Integer.toString(ii) + ".xml");
				}
				catch(Exception ex)
				{
					System.out.println(ex);
				}
			}
		}
	}

	void DoSendAsynchr()
	{
		IGateAsynchr gateAsynchr = m_IGateFactory.CreateGateAsynch();
		if(gateAsynchr != null)
		{
			int returnVal = jFileChooser.showOpenDialog(this);
    
			if (returnVal == JFileChooser.APPROVE_OPTION)
			{
			   	String filePath = jFileChooser.getSelectedFile().getPath();
    
				DataDocUtils dataDocUtils = new DataDocUtils();

				try
				{
					IDataDoc dataDoc = DataDocUtils.loadFromFile(filePath);

					int iNumOfSignals = 1;
					try
					{
						SpinnerNumberModel model = (SpinnerNumberModel)jSpinnerNumOfSendAsynchr.getModel();
						iNumOfSignals = model.getNumber().intValue();
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
        
					int ii = 0;
					for(ii = 0; ii < iNumOfSignals; ii++)
					{
						IDataDoc dataDocSend = dataDoc.cloneIDataDoc();
						IDataGroup header = dataDocSend.getHeaders();

						if(header != null)
						{
							IDataParam param = header.getIDataParamByName("DocCounter");

							if(param != null)
								param.setValue(ii);
							else
								header.addIDataParam("DocCounter", ii);
						}

						// Each copy gets its own callback bound to the Asynchronus table model,
						// and Send is called without waiting for any reply.
						TestAsynchrReceiveCalback asynchrReceiveCalback = new TestAsynchrReceiveCalback(m_asynchronusTableModel);
						gateAsynchr.Send(dataDocSend, asynchrReceiveCalback);
					}
				}
				catch(Exception ex)
				{
					System.out.println(ex);
				}
			}
		}
	}

   	void DoSendUpdate()
  	{ 
		// Needs m_TestServer, which exists once a server start was attempted; the button itself is
		// enabled only after a successful start.
		if(m_TestServer != null)
		{
			int returnVal = jFileChooser.showOpenDialog(this);
    
			if (returnVal == JFileChooser.APPROVE_OPTION)
			{
			   	String filePath = jFileChooser.getSelectedFile().getPath();
    
				DataDocUtils dataDocUtils = new DataDocUtils();

				try
				{
					IDataDoc dataDoc = DataDocUtils.loadFromFile(filePath);
					 String strResponseID = "kuku";
					 DefaultComboBoxModel updateIDComboBoxModel = (DefaultComboBoxModel)jComboBoxUpdateID.getModel();
					 strResponseID = (String)updateIDComboBoxModel.getSelectedItem();
					 // This path is relative to the whole document, unlike the body-relative
					 // config paths. The selected update ID is written as RESPONSEID, added when
					 // absent; without the group the document goes out unchanged.
					 IDataGroup responseGroup = dataDoc.GetGroupByRelPath("BODY\\RESPONSE");
					 if(responseGroup != null)
					 {
					 	IDataParam param = responseGroup.getIDataParamByName("RESPONSEID");
						 if(param == null)
							responseGroup.addIDataParam("RESPONSEID", strResponseID);
						else
							param.setValue(strResponseID);
					 }
					m_TestServer.Send(dataDoc);
				}
				catch(Exception ex)
				{
					System.out.println(ex);
				}
			}
		}
	}

	void jMenuItemInitialize_actionPerformed(ActionEvent e) 
	{
	    // Passing null forces the file dialog.
	    DoInitialize(null);
	}

	void jMenuItemFinalize_actionPerformed(ActionEvent e) 
	{
	    DoFinalize();
	}
	
	void jMenuItemExit_actionPerformed(ActionEvent e) 
	{
	    DoExit();
	}

	/**
	 * Every button and menu handler only forwards to its Do method, so all the work runs on the
	 * event thread.
	 */
	void jButtonSignal_actionPerformed(ActionEvent e) 
	{
    	  DoSignal();
	}

	void jButtonSendReceive_actionPerformed(ActionEvent e) 
	{
		 DoSendReceive();
	}

	void jButtonSend_actionPerformed(ActionEvent e) 
	{
		 DoSendFromUpdatable();
	}

	void jButtonSendUpdate_actionPerformed(ActionEvent e) 
	{
		DoSendUpdate();
	}

	void jButtonSendAsynchr_actionPerformed(ActionEvent e)
	{
		DoSendAsynchr();
	}
}
