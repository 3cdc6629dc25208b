/*
 * Swing window for working with scan jobs on a remote server: connect to a server, pick a scan
 * box, list its jobs in a table, then delete them, send them, or download them to local files.
 * Server, scan-box and job data come from the shared RemoteScanUtils singleton, which also calls
 * stateChanged here so the scan-box combo is rebuilt. Control runs from Connect
 * (setConnectionInfo) to filling the scan-box combo, then selecting a box loads its jobs
 * (setScanBoxesList, possibly after a password prompt), and a loaded list enables Send, Delete and
 * Save. Saving goes from downloadFile, which prepares and shows the file chooser, to the chooser's
 * approve listener, which queues DownloadJobs on the DownloadManager singleton.
 * DataTransferUpdateListener then drives the SaveMonitor progress bar through the shared fields
 * monitor, m_fileNum and progressStep.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.DTError;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.DTUpdate;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.DownloadJob;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.DownloadManager;
import com.obnetia.spire.SoNET.Connector.IDataTransferUpdateListener;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanJob;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.SpireIcon;
import com.obnetia.spire.javabase.guiutils.plaf.SNFileChooserUI;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.remotetools.remoteutils.scan.FileTypesMap;
import com.obnetia.spire.remotetools.remoteutils.scan.Pair;
import com.obnetia.spire.remotetools.remoteutils.scan.PopupListener;
import com.obnetia.spire.remotetools.remoteutils.scan.RSAIDsDefs;
import com.obnetia.spire.remotetools.remoteutils.scan.RemoteScanUtils;
import com.obnetia.spire.remotetools.remoteutils.scan.ScanFileFilter;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;
import com.obnetia.spire.spireutils.docmanager.IResponseStatus;
import com.obnetia.spire.spireutils.docmanager.Response;
import com.obnetia.spire.spireutils.docmanager.scan.DeleteScanJobsResponse;
import com.obnetia.spire.spireutils.docmanager.scan.ScanBoxResponse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

public class RemoteScan extends javax.swing.JFrame implements ChangeListener
{
	/**
	 * Shared model for connections, scan boxes and jobs; jbInit registers this frame as its change
	 * listener.
	 */
	RemoteScanUtils      m_model           = RemoteScanUtils.getInstance();
	JPanel			base_panel = new JPanel();
	/**
	 * Starts with no rows; its data is replaced through setData each time a scan box's jobs load
	 * or the connection changes.
	 */
	private RemoteScanTableModel	m_tableModel = new RemoteScanTableModel(null);
        private ScanBoxManager scanboxManagerDlg;
        /**
         * Set to this only after jbInit and pack succeed. It is the parent for dialogs and is cast
         * to Frame when each SaveMonitor is built.
         */
        private Component thisComponent;
	private JTable m_table;
        /**
         * The first successful connect uses openConnection, later ones use replaceConnection. It
         * is cleared only when the first open returns STATUS_OK.
         */
        private boolean firstConnection = true;
        /**
         * Running total of finished-file percentages for the current download, reset to 0 in
         * downloadFile. Each file that reports 100 adds 100, so three files against a 0..300 bar
         * finish when this reaches 300.
         */
        private int progressStep = 0;
	/**
	 * Returned by getPreferredSize, so pack sizes the non-resizable frame to 670x380.
	 */
	private Dimension         m_size          = new Dimension(670,380);
	/**
	 * Replaced with a new SaveMonitor on every approve click in the chooser. The transfer listener
	 * writes the current file, size and progress into whichever instance is stored here.
	 */
	SaveMonitor monitor;
	DownloadManager dManager = DownloadManager.getInstance();
	/**
	 * Last scan box whose job list loaded with STATUS_OK. Selection is reverted to it when a login
	 * fails or a password prompt is left empty, and Delete and Refresh act on it.
	 */
	Object m_currScanBox = null;
	/**
	 * Number of output files for the pending download: the first data item's file count or the
	 * job's page count. saveJob lowers it or resets it to 1, and it sizes the progress bar.
	 */
	int m_fileNum = 0;

	//Images
	public static String IMAGE_PATH   = "Images/com/obnetia/spire/remotetools/";
        private String sz_Refresh = "refresh.gif";
        private String sz_Delete = "delete.gif";
        private String sz_Connect = "connection.gif";
        private String sz_Connect_no = "connection_no.gif";

	private ImageIcon refresh;
	private ImageIcon delete;
	private ImageIcon connect;
	private ImageIcon connect_no;

	private JLabel connectLabel = new JLabel();
	private File currentDirectory = null;

	SNFileChooser chooser = new SNFileChooser();

	/**
	 * Holds every ScanFileFilter created at startup, one per job type.
	 */
	ArrayList m_FileFiltersList = new ArrayList();
	protected DataTransferUpdateListener   dtuListener         = new DataTransferUpdateListener();
	JPopupMenu popup = new JPopupMenu();
	JMenuItem  deleteItem;
	JMenuItem  sendItem;
	/**
	 * Read from the server's additional info group in setServerInfo after each connect attempt;
	 * gates Send together with the table having rows.
	 */
	boolean  isSendToEmail = false;
	/**
	 * Also read in setServerInfo. When false, Save offers only the filter matching the job's own
	 * type, and the button reads "Save" instead of "SaveAs".
	 */
	boolean  isSaveAs = false;
	/**
	 * Bottom bar holding Send and Save; it reports a fixed 1000x40 preferred size.
	 */
	private BottomPanel    cntrl_panel        = new BottomPanel(){
		public Dimension getPreferredSize(){
			return new Dimension(1000, 40);
		}
	};

	BRoundButton bSend = new BRoundButton();
	BRoundButton bSave = new BRoundButton();

	/**
	 * Each of the four SButtons reports its default preferred size with the height raised by 2
	 * pixels.
	 */
	SButton bConnect = new SButton(){
	     public Dimension getPreferredSize()
      	     {
	     		Dimension tmp_dim = super.getPreferredSize();
			double w = tmp_dim.getWidth();
	        	double h = tmp_dim.getHeight();
	     		tmp_dim.setSize(w, h+2);
	     		return tmp_dim;
	      	}
	};

	SButton bScanManager = new SButton(){
	     public Dimension getPreferredSize()
      	     {
	     		Dimension tmp_dim = super.getPreferredSize();
			double w = tmp_dim.getWidth();
	        	double h = tmp_dim.getHeight();
	     		tmp_dim.setSize(w, h+2);
	     		return tmp_dim;
	      	}
	};

	SButton bReset = new SButton(){
	     public Dimension getPreferredSize()
      	     {
	     		Dimension tmp_dim = super.getPreferredSize();
			double w = tmp_dim.getWidth();
	        	double h = tmp_dim.getHeight();
	     		tmp_dim.setSize(w, h+2);
	     		return tmp_dim;
	      	}
	};

	SButton bDelete = new SButton(){
	     public Dimension getPreferredSize()
      	     {
	     		Dimension tmp_dim = super.getPreferredSize();
			double w = tmp_dim.getWidth();
	        	double h = tmp_dim.getHeight();
	     		tmp_dim.setSize(w, h+2);
	     		return tmp_dim;
	      	}
	};

	BComboBox cbConnector = new BComboBox();
	BComboBox cbScanBoxes = new BComboBox();

	/**
	 * Built in the constructor with the owner frame passed in; reused for every send and renamed
	 * in setTestabilityIDs.
	 */
	protected  SendDlg		m_currentSendDlg;
	ScanJob m_currentScanJob;

     	/**
     	 * Both dialogs are created before jbInit because setTestabilityIDs names m_currentSendDlg
     	 * and the scan manager button opens scanboxManagerDlg. Any exception during setup is
     	 * printed and leaves the frame partly built.
     	 */
     	public RemoteScan(java.awt.Frame f){
	     	super();

	     	scanboxManagerDlg = new ScanBoxManager(this, m_model);
	     	m_currentSendDlg  = new SendDlg(f);

     		try{
     			jbInit();
                        setTestabilityIDs();
		     	pack();
                        thisComponent = this;
	     	}catch(Exception ex)
		{
	     		ex.printStackTrace();
	     	}
      	}

	/**
	 * Passes a null owner through to the send dialog.
	 */
	public RemoteScan()
	{
		this(null);
	}

      	/**
      	 * Gives each control a fixed component name taken from RSAIDsDefs so tests can find it by
      	 * name.
      	 */
      	private void setTestabilityIDs()
      	{
       		this.setName(RSAIDsDefs.rsaApp.getID());
       		cbConnector.setName(RSAIDsDefs.connectionCb.getID());
       		cbScanBoxes.setName(RSAIDsDefs.scanBoxesCb.getID());
       		bConnect.setName(RSAIDsDefs.connectBtn.getID());
       		bScanManager.setName(RSAIDsDefs.scanBoxManagerBtn.getID());
       		bReset.setName(RSAIDsDefs.refreshBtn.getID());
       		bDelete.setName(RSAIDsDefs.deleteJobBtn.getID());
       		bSend.setName(RSAIDsDefs.sendBtn.getID());
       		bSave.setName(RSAIDsDefs.saveAsBtn.getID());
       		m_currentSendDlg.setName(RSAIDsDefs.sendDlg.getID());
      	}

     	/**
     	 * Builds the frame top to bottom: a connection row, a separator, the scan-box row, the job
     	 * table, the Refresh/Delete row, and the Send/Save bar. It also wires every listener and
     	 * the chooser's filters.
     	 */
     	private void jbInit() throws Exception
     	{
     		ImageIcon mainIcon = SpireIcon.SPIRE_ICON;
		if(mainIcon != null){
		   setIconImage(mainIcon.getImage());
		}

		refresh = BAAUtils.loadImageIcon(IMAGE_PATH + sz_Refresh);
		delete = BAAUtils.loadImageIcon(IMAGE_PATH + sz_Delete);
		connect = BAAUtils.loadImageIcon(IMAGE_PATH + sz_Connect);
		connect_no = BAAUtils.loadImageIcon(IMAGE_PATH + sz_Connect_no);

	     	JPanel mainPanel = new JPanel(new GridBagLayout());
		mainPanel.setBackground(CommonDef.BASE_COLOR);
		JPanel connectPanel = new JPanel(new GridBagLayout());
		connectPanel.setBackground(CommonDef.BASE_COLOR);

		// From here on, model changes call stateChanged, which rebuilds the scan-box combo.
		m_model.addChangeListener(this);

		this.setTitle(CommonDef.getDisplayString("Remote_Scan_Application"));
		this.setResizable(false);
		// Closing is handled in two steps: the window listener runs window_closing to save state,
		// then processWindowEvent exits the JVM.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
			    window_closing(e);
			}
		});

		connectPanel.add(new JLabel(CommonDef.getDisplayString("Server_name")),
		     new GridBagConstraints(0, 0, 1, 1, 0.0,0.0,
				 GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				 new Insets(16, 16, 0, 0), 0, 0));

		cbConnector.setPreferredSize(new Dimension(150, 20));
		// Editable so a server name not yet in the list can be typed and connected to.
		cbConnector.setEditable(true);
		connectPanel.add(cbConnector,
		     new GridBagConstraints(1, 0, 1, 1, 0.0,0.0,
				 GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				 new Insets(16, 8, 0, 0), 0, 0));

        bConnect.setMargin(new Insets(0, 7, 0, 7));
        bConnect.setText(CommonDef.getDisplayString("Connect"));
        bConnect.addActionListener(new java.awt.event.ActionListener() {
        	public void actionPerformed(ActionEvent e)
        	{
            	setConnectionInfo();
        	}
        });

        // setComboBoxValues fills the combo in reverse order of the model's sorted list.
        setComboBoxValues(m_model.getSortedConnectionList(), cbConnector);
        cbConnector.getEditor().getEditorComponent().addKeyListener( new KeyAdapter()
        {
           // Connect is disabled while the typed text equals the current connection's string, so
           // reconnecting to the same server needs a change first. Enter triggers a connect
           // whatever that state is.
           public void keyTyped(KeyEvent e)
           {
               if (m_model.getCurrentConnection() != null && cbConnector.getSelectedItem() != null
                   && ((JTextField)cbConnector.getEditor().getEditorComponent()).getText().equals(m_model.getCurrentConnection().toString()))
               {
                 bConnect.setEnabled(false);
               } else {
                 bConnect.setEnabled(true);
               }

               if (e.getKeyChar() == KeyEvent.VK_ENTER)
        	   {
	               setConnectionInfo();
        	   }
            }
        });

        // Applies the same rule as the key listener when an item is picked from the list instead
        // of typed.
        cbConnector.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
               if (m_model.getCurrentConnection() != null && cbConnector.getSelectedItem() != null
                   && cbConnector.getSelectedItem().toString().equals(m_model.getCurrentConnection().toString()))
               {
                 bConnect.setEnabled(false);
               } else {
                 bConnect.setEnabled(true);
               }
            }
          });

        connectPanel.add(bConnect,
		     new GridBagConstraints(2, 0, 1, 1, 0.0,0.0,
				 GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				 new Insets(15, 8, 0, 0), 0, 0));
		// Shows the connected or not-connected icon; the 200-pixel left inset pushes it toward the
		// right edge.
		connectPanel.add(connectLabel,
		     new GridBagConstraints(3, 0, 1, 1, 0.0,0.0,
				 GridBagConstraints.EAST, GridBagConstraints.BOTH,
				 new Insets(15, 200, 0, 12), 0, 0));
		connectLabel.setIcon(connect_no);

	     	mainPanel.add(connectPanel,
	     		new GridBagConstraints(0, 0, 1, 1, 0.0,0.0,
	     		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
	     		new Insets(0, 0, 0, 0), 0, 0));
	     	getContentPane().add(mainPanel,BorderLayout.NORTH);


		BSeparator separator = new BSeparator();
		// Spans the frame width less 20 pixels, which is 650 for the 670-pixel frame.
		separator.setPreferredSize(new Dimension(m_size.width-20,2));

		mainPanel.add(separator,
				new GridBagConstraints(0, 1, 1, 1, 0.0,0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(16, 0, 0, 0), 0, 0));

		JPanel scanPanel = new JPanel(new BorderLayout());
		scanPanel.setBackground(CommonDef.BASE_COLOR);
		JPanel scanBoxPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,8,0));
		scanBoxPanel.setBackground(CommonDef.BASE_COLOR);
		scanBoxPanel.add(new JLabel(CommonDef.getDisplayString("ScanBox")));

		cbScanBoxes.setPreferredSize(new Dimension(150, 20));
        // Every selection change loads that box's jobs. Programmatic setSelectedItem calls made
        // elsewhere to revert or restore a box also fire this listener and reload.
        cbScanBoxes.addActionListener(new java.awt.event.ActionListener()
        {
        	public void actionPerformed(ActionEvent e)
            {
                BComboBox cb = (BComboBox)e.getSource();
                Object info = cb.getSelectedItem();
               	setScanBoxesList(info);
            }
        });

        scanBoxPanel.add(cbScanBoxes);

		JPanel scanMngPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,16,0));
		scanMngPanel.setBackground(CommonDef.BASE_COLOR);
		scanMngPanel.add(bScanManager);
	     	bScanManager.setMargin(new Insets(0, 7, 0, 7));
	     	bScanManager.addActionListener(new java.awt.event.ActionListener() {
                	public void actionPerformed(ActionEvent e)
	            	{
	            		// The model's scan-box data is refreshed first, then login is tried with
	            		// an empty password. An incorrect-password reply leads to the prompt in
	            		// checkPassword.
	            		m_model.updateSB();
	            		scanBoxManagerLogin("");
	            	}
	        	});
		bScanManager.setText(CommonDef.getDisplayString("Scan_Manager"));

	     	scanPanel.add(scanBoxPanel, BorderLayout.WEST);
	     	scanPanel.add(scanMngPanel, BorderLayout.EAST);

		mainPanel.add(scanPanel,
				new GridBagConstraints(0, 2, 1, 1, 0.0,0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(16, 8, 0, 0), 0, 0));

		if(System.getProperty("os.name", "").startsWith("Mac"))
		{
		    // On Mac the table rewrites mouse presses before normal handling.
		    m_table = new JTable(m_tableModel){
			public void processMouseEvent(MouseEvent e)
			{
				// remap Mac control-click and meta-click modifiers
				if(e.getID() == MouseEvent.MOUSE_PRESSED &&
			       	e.isPopupTrigger() && e.isControlDown())
				{
					 MouseEvent me = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(),
                                          		 (e.getModifiers() & ~InputEvent.CTRL_MASK & ~InputEvent.BUTTON1_MASK) |
                                            	  InputEvent.BUTTON3_MASK, e.getX(), e.getY(), e.getClickCount(),
                                          		 e.isPopupTrigger());
                                	  super.processMouseEvent(me);
				} else if(e.getID() == MouseEvent.MOUSE_PRESSED &&
			       	  e.isMetaDown() && !e.isControlDown())
				{
					 MouseEvent me = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(),
                                          		 (e.getModifiers() & ~InputEvent.BUTTON3_MASK) |
                                          		 InputEvent.CTRL_MASK, e.getX(), e.getY(), e.getClickCount(),
                                           		e.isPopupTrigger());
                        		  super.processMouseEvent(me);
                        	} else
				{
					super.processMouseEvent(e);
				}
			}
		   };
		} else {
			m_table = new JTable(m_tableModel);
		}

     		// Lets the table model react to clicks on the column headers.
     		m_tableModel.addMouseListenerToHeaderInTable(m_table);
     		// Single selection, so the getSelectedRows calls in Delete and Send return at most one
     		// row.
     		m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

     		JScrollPane pane= new JScrollPane(m_table);

     		m_table.setShowGrid(false);
     		m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

     		// Sets widths for columns 0 to 5; the table model must expose at least six columns or
     		// these calls throw.
     		m_table.getColumnModel().getColumn(0).setPreferredWidth(180);
     		m_table.getColumnModel().getColumn(1).setPreferredWidth(120);
     		m_table.getColumnModel().getColumn(2).setPreferredWidth(60);
     		m_table.getColumnModel().getColumn(3).setPreferredWidth(90);
     		m_table.getColumnModel().getColumn(4).setPreferredWidth(90);
     		m_table.getColumnModel().getColumn(5).setPreferredWidth(85);

     		pane.getViewport().setOpaque(false);
		pane.setBackground(Color.white);

		pane.setPreferredSize(new Dimension(530,160));

     		mainPanel.add(pane,
	     			new GridBagConstraints(0, 3, 6, 1, 0.0,0.0,
	     			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(8, 16, 0, 16), 0, 0));

		JPanel southPanel = new JPanel(new BorderLayout());
		southPanel.setBackground(CommonDef.BASE_COLOR);
		JPanel resetPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		resetPanel.setBackground(CommonDef.BASE_COLOR);
	     	resetPanel.add(bReset);
	     	southPanel.add(resetPanel, BorderLayout.WEST);

	     	bReset.setMargin(new Insets(0, 7, 0, 7));
	     	bReset.setText(CommonDef.getDisplayString("Refresh"));
	     	bReset.setIcon(refresh);
	     	bReset.setIconTextGap(8);
		bReset.addActionListener(new java.awt.event.ActionListener() {
        		public void actionPerformed(ActionEvent e)
	        	{
	       	 		// Refresh does nothing until a box has loaded successfully. It then refetches
	       	 		// that box's jobs with a null password and selects the first row if any exist.
	       	 		if(m_currScanBox != null){
	       	 			Response res = m_model.getScanJobResponse(m_currScanBox, null);
	       	 			if (res.getStatusCode().intValue() == IResponseStatus.STATUS_OK) {
					        Vector data = m_model.getScanJobList();
						m_tableModel.setData(data);
						if(data != null && data.size() > 0) {
		  					m_table.setRowSelectionInterval(0,0);
						}
		       	 		}
	       	 		}
	        	}
	       	});

		JPanel deletePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		deletePanel.setBackground(CommonDef.BASE_COLOR);
	     	deletePanel.add(bDelete);

        	// One listener instance serves both the Delete button and the popup's Delete item.
        	DeleteJobActionListener deleteAction = new DeleteJobActionListener();
        	bDelete.addActionListener(deleteAction);
        	deleteItem = new JMenuItem(CommonDef.getDisplayString("Delete"));
        	deleteItem.addActionListener(deleteAction);
        	popup.add(deleteItem);

	     	southPanel.add(deletePanel, BorderLayout.EAST);

	     	bDelete.setMargin(new Insets(0, 7, 0, 7));
	     	bDelete.setText(CommonDef.getDisplayString("Delete"));
	     	bDelete.setIcon(delete);
	     	bDelete.setIconTextGap(8);

	     	bSave.setMargin(new Insets(0, 7, 0, 7));
	     	bSave.setText(CommonDef.getDisplayString("SaveAs"));
		bSave.addActionListener(new java.awt.event.ActionListener() {
        		public void actionPerformed(ActionEvent e)
        		{
        			downloadFile();
	        	}
		});
		// Send and Save start disabled and are enabled only once setScanBoxesList loads a
		// non-empty job list.
		bSave.setEnabled(false);

	     	bSend.setMargin(new Insets(0, 7, 0, 7));
	     	bSend.setText(CommonDef.getDisplayString("Send"));
		SendJobActionListener sendAction = new SendJobActionListener();
	     	bSend.addActionListener(sendAction);
		bSend.setEnabled(false);

		// Its enabled state is later set from isSaveAs in setServerInfo, not from isSendToEmail.
		sendItem = new JMenuItem(CommonDef.getDisplayString("Send"));
		sendItem.addActionListener(sendAction);
	        popup.add(sendItem);

		mainPanel.add(southPanel,
	     			new GridBagConstraints(0, 4, 1, 1, 0.0,0.0,
	     			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(8, 10, 0, 10), 0, 0));

	     	getContentPane().add(cntrl_panel,BorderLayout.SOUTH);
		getContentPane().setBackground(CommonDef.BASE_COLOR);

	     	cntrl_panel.addButton(bSend, 1F);
	     	cntrl_panel.addButton(bSave, 1F);

		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// Adds one chooser filter per job type. setChooserFileFilter may later replace the whole
		// set for a single download.
		Vector v = FileTypesMap.getInstance().getJobTypes();
		for(int i=0; i<v.size(); i++) {
			FileFilter ff = new  ScanFileFilter(((Pair)v.get(i)).toString());
			chooser.addChoosableFileFilter(ff);
			m_FileFiltersList.add(ff);
		}

              	initChooserButtonListener();

          	// Shows the Delete/Send popup for popup-trigger clicks on the table.
          	MouseListener popupListener = new PopupListener(popup);
          	m_table.addMouseListener(popupListener);
      	}

	/**
	 * Stores the selected scan box under "LastUsedScanBox" in the current connection's app info,
	 * then hands that table to the model's close. Every exception is swallowed, including the one
	 * thrown when no connection exists, so closing still reaches System.exit.
	 */
	void window_closing(WindowEvent e)
	{
		try{
			Object info = cbScanBoxes.getSelectedItem();
	        	Hashtable appInfo = m_model.getCurrentConnection().getAppInfo();
	        	if (appInfo == null)
		      	appInfo = new Hashtable();

	        	if (info != null){
		     		appInfo.put("LastUsedScanBox",
		        	        info.toString());
		}

			m_model.close(appInfo);
    		} catch (Exception ex){
    		}
	}

      	/**
      	 * Clears the combo, then appends every non-null item in iteration order. The combo's model
      	 * must be a DefaultComboBoxModel.
      	 */
      	private void setScanBoxsesValues(Collection sortedCollection, JComboBox comb)
      	{
        	comb.removeAllItems();
        	if (sortedCollection == null) return;
        	try
        	{
          		if (sortedCollection.isEmpty() || sortedCollection == null) return;

			int i = 0;
			Iterator iter = sortedCollection.iterator();
           		while (iter.hasNext())
           		{
              			// Adding the first element makes DefaultComboBoxModel select it, which
              			// fires the combo's action listener. That box's jobs load, possibly with a
              			// password prompt, before the caller picks the box it wants.
              			Object item = iter.next();
              			if(item != null)
	              			((DefaultComboBoxModel)comb.getModel()).addElement(item);
           		}
        	} catch (Exception e)
        	{
          		e.printStackTrace();
        	}
       }

       /**
        * Rebuilds the combo in reverse order: a collection [a, b, c] is shown as c, b, a.
        */
       private void setComboBoxValues(Collection sortedCollection, JComboBox comb)
       {
         	comb.removeAllItems();
         	if (sortedCollection == null) return;

	        try {
	          	if (sortedCollection.isEmpty() || sortedCollection == null) return;
	          	Object[] arr = sortedCollection.toArray();
	          	for (int i = arr.length-1; i >=0 ; i--)
	               		comb.addItem(arr[i]);

	        } catch (Exception e)
	        {
	          	e.printStackTrace();
	        }
      	}

      	/**
      	 * Reads the typed or chosen server. A null or empty entry only sets the not-connected
      	 * icon.
      	 */
      	private void setConnectionInfo()
      	{
        	Object connection = cbConnector.getSelectedItem();
        	if (connection == null || (connection instanceof String && ((String)connection).length() == 0)) {
	          	connectLabel.setIcon(connect_no);
	          	return;
        	}

		Response res = null;
        	// First connect: on failure the status is shown, the selection resets to the first
        	// list entry, and the method returns without calling setServerInfo.
        	if(firstConnection) {
        		res = m_model.openConnection(connection);
        		if(res == null || res.getStatusCode() == null || res.getStatusCode().intValue() != IResponseStatus.STATUS_OK) {
      	            	SOptionPane.showMessageDialog(this,
			    CommonDef.getInstance().getStatusDescription(
				res, cbConnector.getSelectedItem().toString()));
	     		    if(cbConnector.getItemCount() > 0) {
                                cbConnector.setSelectedIndex(0);
                        }
            		    return;
        	    	}

        		firstConnection = false;
        	} else {
	        	//Save last connected info
	        	Object info = cbScanBoxes.getSelectedItem();

		      	Object conInfo = m_model.getCurrentConnection();
        	      	Hashtable appInfo = null;
        	      	if(conInfo != null) {
        		   		appInfo = m_model.getCurrentConnection().getAppInfo();
        	      	}

        	      	if (appInfo == null) {
        		   		appInfo = new Hashtable();
        	      	}

                	if (info != null) {
	              		appInfo.put("LastUsedScanBox", info.toString());
        	      	}

        		res = m_model.replaceConnection(connection, appInfo);
	        	System.out.println("replaceConnection  " + res);
        	}

        	// On failure the combo is pointed back at the connection still in use. On success both
        	// combos are rebuilt and the UI switches to connected.
        	if (res == null || res.getStatusCode() == null ||  res.getStatusCode().intValue() != IResponseStatus.STATUS_OK)
        	{
          	SOptionPane.showMessageDialog(this,
                     CommonDef.getInstance().getStatusDescription(res,
												   cbConnector.getSelectedItem().toString()));
          	cbConnector.setSelectedItem(m_model.getCurrentConnection());
          	} else {
	          	setComboBoxValues(m_model.getSortedConnectionList(), cbConnector);
	          	cbConnector.setSelectedItem(m_model.getCurrentConnection());
	          	// Filling the scan-box combo auto-selects and loads its first box. The table is
	          	// then cleared, and selecting the last used box fires the listener again, which
	          	// loads that box's jobs.
	          	setScanBoxsesValues(m_model.getScanBoxses(), cbScanBoxes);
			m_tableModel.setData(new Vector());
	          	cbScanBoxes.setSelectedItem(m_model.getLastUsedScanBox(m_model.getCurrentConnection()));
	          	connectLabel.setIcon(connect);
	          	bConnect.setEnabled(false);
	          	bReset.setEnabled(true);
				bScanManager.setEnabled(true);
	          	cbScanBoxes.setEnabled(true);
	          	this.setTitle(CommonDef.getDisplayString("Remote_Scan_Application")+" "+ m_model.getCurrentConnection().getServerName());
         }

         // Runs after both success and failure of a later connect, refreshing the server flags and
         // the Send/Save state.
         setServerInfo();

      }

      /**
       * Resets both flags to false, then sets each from a boolean param in the model's additional
       * info group when that param is present.
       */
      private void setServerInfo()
      {
        isSendToEmail = false;
	isSaveAs = false;
        IDataGroup addInfo = m_model.getAditionalInfoGroup();
        IDataParam sendParam = addInfo.getIDataParamByName("SendToEmail");
        if(sendParam != null)
        {
            isSendToEmail = sendParam.getBooleanValue();
        }

        // Send is enabled only when SendToEmail is true and the table has at least one row; with 0
        // rows it stays disabled.
        boolean b = (m_table.getRowCount() != 0 && isSendToEmail);
        bSend.setEnabled(b);

	IDataParam saveAsParam = addInfo.getIDataParamByName("SaveAs");
        if(saveAsParam != null)
	{
	    isSaveAs = saveAsParam.getBooleanValue();
	}
	if (!isSaveAs)
	{
	    bSave.setText(CommonDef.getDisplayString("Save"));
	} else {
	     bSave.setText(CommonDef.getDisplayString("SaveAs"));
	}
	sendItem.setEnabled(isSaveAs);
      }

      /**
       * Opens the scan box manager when the login response is null or STATUS_OK. An
       * incorrect-password status goes to checkPassword, and any other status is shown as a
       * message.
       */
      private void scanBoxManagerLogin(String pws)
      {
      	Response res = m_model.scanBoxManagerLogin(pws);
      	if(res == null || (res != null && ((res.getStatusCode() != null) && (res.getStatusCode().intValue() == IResponseStatus.STATUS_OK))))
      	{
	    	Object serverName = m_model.getCurrentConnection();
	    	scanboxManagerDlg.setServerName((serverName == null)? "" : serverName.toString());

	    	scanboxManagerDlg.setLocationRelativeTo(thisComponent);
	    	scanboxManagerDlg.setScanBoxesList();
	    	scanboxManagerDlg.setVisible(true);
      	}else if (res.getStatusCode().intValue() != IResponseStatus.STATUS_IncorrectPSW)
      	{
              SOptionPane.showMessageDialog(this, CommonDef.getInstance().getStatusDescription(res, ""));
      	} else{
      		checkPassword(res, pws);
      	}
      }

	/**
	 * An empty pws means the first attempt from the button, so the user is asked for a password
	 * directly. A non-empty one means a typed password was rejected, so the user first confirms a
	 * retry. Each entered password calls scanBoxManagerLogin again, repeating until success, a
	 * blank entry or a declined retry.
	 */
	private void checkPassword(Response res, String pws){
		if(pws != null && pws.length()>0){
			if(SOptionPane.showConfirmDialog(this,CommonDef.getInstance().getStatusDescription(res, "")) == JOptionPane.YES_OPTION)
			{
     				String str = getPassword(CommonDef.getDisplayString("_ScanBoxManagerLogin"), CommonDef.getDisplayString("_EnterAdministrationPsw"));
    				if(str != null && str.length()>0){
    					scanBoxManagerLogin(str);
    				}
			}
		} else
		{
     			String str = getPassword(CommonDef.getDisplayString("_ScanBoxManagerLogin"), CommonDef.getDisplayString("_EnterAdministrationPsw"));
    			if(str != null && str.length()>0){
    				scanBoxManagerLogin(str);
    			}
		}
	}

	/**
	 * Shows a modal OK/Cancel prompt with a masked field. It returns "" on cancel and never
	 * returns null.
	 */
	private String getPassword(String title, String message){
	   	String str = "";
    		JPasswordField password = new JPasswordField(20);

		JPanel messagePanel = new JPanel();
		messagePanel.setBackground(CommonDef.BASE_COLOR);
		messagePanel.setLayout(new GridLayout(2, 1, 4, 2));
      		messagePanel.add(new JLabel(message));
		messagePanel.add(password);

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(messagePanel, BorderLayout.CENTER);
    		JPanel p1 = new JPanel();
		JPanel p2 = new JPanel();
		JPanel p3 = new JPanel();
		p1.setBackground(CommonDef.BASE_COLOR);
		p2.setBackground(CommonDef.BASE_COLOR);
		p3.setBackground(CommonDef.BASE_COLOR);
    		panel.add(p1, BorderLayout.WEST);
    		panel.add(p2, BorderLayout.EAST);
    		panel.add(p3, BorderLayout.SOUTH);
		panel.setBackground(CommonDef.BASE_COLOR);

      		int result = SOptionPane.showConfirmDialog(this, panel, title, JOptionPane.OK_CANCEL_OPTION);
      		if(result == JOptionPane.OK_OPTION)
      		{
              		str = new String(password.getPassword());
      		}
		return str;
      	}

	/**
	 * Loads the jobs of the box just selected. A secure box first asks for a password. If that is
	 * left blank and a box was loaded before, the selection reverts to it and nothing is fetched.
	 */
	private void setScanBoxesList(Object info){
		String psw = null;
		if (info != null && info instanceof ScanBoxInfo && ((ScanBoxInfo)info).getSecure() != null && ((ScanBoxInfo)info).getSecure().booleanValue()) {
     			psw = getPassword(CommonDef.getDisplayString("_ScanBoxLogin"), CommonDef.getDisplayString("_EnterScanBoxPsw"));
     			System.out.println("m_currScanBox" + m_currScanBox);
    			// getPassword returns "" on cancel, so the null check never matches. When no box
    			// has loaded yet, a blank entry falls through and the request is sent with "".
    			if ((psw == null || psw.length() == 0) && m_currScanBox != null) {
				cbScanBoxes.setSelectedItem(m_currScanBox);
				return;
    			}
		}

		if(info != null){

			// Reads the combo's current selection, which at this point is the same box as info.
			Response res = m_model.getScanJobResponse(cbScanBoxes.getSelectedItem(), psw);
			if(res != null && (res.getStatusCode() != null && res.getStatusCode().intValue() == IResponseStatus.STATUS_OK)) {
				m_currScanBox = info;
				Vector data = m_model.getScanJobList();
		    		m_tableModel.setData(data);

		    		// Send, Delete and Save follow whether the loaded list has rows; with rows the
		    		// first one is selected.
		    		if(data != null && data.size() > 0) {
      					m_table.setRowSelectionInterval(0,0);
      					bSend.setEnabled(true);
      					bDelete.setEnabled(true);
		    			bSave.setEnabled(true);
		    		} else {
		    		  bSend.setEnabled(false);
		    		  bDelete.setEnabled(false);
		    		  bSave.setEnabled(false);
		    		}
			} else {
			        SOptionPane.showMessageDialog(this, CommonDef.getInstance().getStatusDescription(res, info.toString()));
			        // The revert fires the combo listener again for the previous box, which
			        // reloads its jobs and, for a secure box, prompts again.
			        cbScanBoxes.setSelectedItem(m_currScanBox);
			}
		}
	}

	/**
	 * Prepares a save of the selected job and shows the chooser. The actual download starts in the
	 * chooser's approve listener.
	 */
	private void downloadFile()
	{
		progressStep=0;

	    	// Registered here for each save attempt; the transfer listener removes itself when the
	    	// bar is full or an error arrives.
	    	dManager.AddDownloadListener(dtuListener);
		Hashtable appInfo = new Hashtable();

		Object info = cbScanBoxes.getSelectedItem();
                if (info != null) {
                        // Creates the connection's app info if missing so the
                        // "LastSelectedDirectory" lookup below can run.
                        Hashtable hash = m_model.getCurrentConnection().getAppInfo();
                	if (hash == null) {
                       		m_model.getCurrentConnection().setAppInfo(new Hashtable());
                	}
                	Hashtable appInfo1 = m_model.getCurrentConnection().getAppInfo();
                	String dir = (String)appInfo1.get("LastSelectedDirectory");
	               	m_currentScanJob = m_tableModel.getSelectedValue(m_table.getSelectedRow());

			String dataType = FileTypesMap.getInstance().getFileType(
			((ScanJob.ScanJobData)m_currentScanJob.getJobDataList().get(0)).getDataType());

			// If the first data item's type maps to the same string as type code 6, its own file
			// count is used; otherwise the job's page count is used.
			if(dataType.equals(FileTypesMap.getInstance().getFileType(new Integer(6)))){
         			m_fileNum = ((ScanJob.ScanJobData)m_currentScanJob.getJobDataList().get(0)).getFileNum();
			} else
			{
				m_fileNum = m_currentScanJob.getPages();
			}

			// When the server disallows SaveAs, only filters matching the job's source type are
			// offered.
			if (!isSaveAs)
				setChooserFileFilter(dataType);
		  	chooser.setFilterShow(true);
	        	if(dir != null) chooser.setCurrentDirectory(new File(dir));
    			// The job name is proposed as the file name.
    			File newFile = new File(m_currentScanJob.getJobName());
	        	chooser.setSelectedFile(newFile);

			chooser.showDialog(thisComponent,"Save");

                      	appInfo.put("LastUsedScanBox",
                      	        info.toString());
                }
       }


	/**
	 * Removes every filter from the chooser, then adds back only job types whose string equals
	 * dataType. If none match, the chooser is left without filters.
	 */
	private void setChooserFileFilter(String dataType)
	{
		FileFilter[] filters = chooser.getChoosableFileFilters();
		if (filters != null)
		{
			for (int i=0; i< filters.length; i++)
				chooser.removeChoosableFileFilter(filters[i]);
		}

		Vector v = FileTypesMap.getInstance().getJobTypes();
		for(int i=0; i<v.size(); i++) {
			Object value = v.get(i);

			if(dataType.equals(value.toString())) {
				FileFilter ff = new  ScanFileFilter(((Pair)v.get(i)).toString());
				chooser.addChoosableFileFilter(ff);
			}
		}
	}

	 /**
	  * super runs first so the windowClosing listener, and with it window_closing, saves state
	  * before the JVM exits.
	  */
	 protected void processWindowEvent(WindowEvent e)
        {
        	super.processWindowEvent(e);
        	if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            		System.exit(0);
		}
        }
	public Dimension getPreferredSize()
	{
    		return m_size;
  	}

  	/**
  	 * Rebuilds the scan-box combo from the model and restores the previously selected position. If
  	 * that index no longer exists it falls back to 0, so an index of 3 with a new size of 2
  	 * selects item 0. The position, not the box, is kept, so removing an earlier box moves the
  	 * selection to a different box.
  	 */
  	public void stateChanged(ChangeEvent e)
  	{
    		int index = cbScanBoxes.getSelectedIndex();
    		setScanBoxsesValues(m_model.getScanBoxses(), cbScanBoxes);
		if (cbScanBoxes.getModel().getSize() > 0)
		{
			if (index >= 0 && index <= cbScanBoxes.getModel().getSize()-1)
				cbScanBoxes.setSelectedIndex(index);
			else
    				cbScanBoxes.setSelectedIndex(0);
		}
  	}

      	/**
      	 * The approve listener reads the chooser's folder, typed name and chosen filter, then
      	 * passes them to saveJob with the selected job.
      	 */
      	private void initChooserButtonListener(){

	chooser.getApproveButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
			System.out.println("initArchiveButtonListener");
			String name = "";

			Object info = cbScanBoxes.getSelectedItem();
                	// Reads the selected job again from the table instead of using
                	// m_currentScanJob.
                	ScanJob scanJob = m_tableModel.getSelectedValue(m_table.getSelectedRow());
			String dataType = FileTypesMap.getInstance().
					       getFileType(((ScanJob.ScanJobData)scanJob.getJobDataList().
					       get(0)).getDataType());

                        // A fresh monitor per save; the transfer listener updates this instance.
                        monitor = new SaveMonitor((Frame)thisComponent);
			File file = chooser.getCurrentDirectory();
			SNFileChooserUI ui = (SNFileChooserUI)chooser.getUI();
			name = ui.getFileName();
			// The destination type is the selected filter's description, which is also used as the
			// file extension.
			String destDataType = chooser.getFileFilter().getDescription();
			saveJob(name, info, scanJob, dataType, file, destDataType);
		   }

		   // Multi-file case: when more than one file is expected and the destination type equals
		   // that of code 6, one DownloadJob per file is queued with no overwrite check. For name
		   // "scan" and 3 files these are scan_p1, scan_p2 and scan_p3, each with the destination
		   // type as extension.
		   private void saveJob(String name, Object info, ScanJob scanJob, String dataType,
		   	File file, String destDataType)
		   {
		   	monitor.m_vSucessfullJobs.clear();
		   	if(m_fileNum > 1 && destDataType.equals(FileTypesMap.getInstance().
                              getFileType(new Integer(6))))
                   	{
                        	int i = 0;
                        	for(i=0; i< m_fileNum; i++)
                        	{
                            		File f = new File(file.getPath()+File.separator+name+"_p"+(i+1)+"."+destDataType);
                            		DownloadJob downloadJob = new DownloadJob(info.toString(),
                            		    scanJob.getJobName(),dataType, i+1, f, destDataType);
                     			dManager.DownloadFile(downloadJob);
                        	}
                    	} else
                    	{
                     		// Single-file case: the user confirms before an existing name.ext is
                     		// replaced.
                     		File newFile = null;
                     		if(file != null)
                        		newFile = new File(file.getPath()+File.separator+name+"."+destDataType);

                     		int i =0;

                        	if (newFile != null && newFile.exists()){
                     			i= SOptionPane.showConfirmDialog(chooser, CommonDef.getDisplayString("The_folder_already", newFile.getName()),
									 CommonDef.getDisplayString("Confirm_file_replace"), JOptionPane.YES_NO_OPTION);
            			}

    			// Declining the replace lowers m_fileNum. With one file it reaches 0, and the
    			// monitor is not shown.
    			if (newFile.exists() && i!=JOptionPane.YES_OPTION) {
					m_fileNum--;
				} else {
					try {
						if (!newFile.isFile() && !newFile.createNewFile()) {
		                			SOptionPane.showMessageDialog(chooser,
							"Selected file is not writable. Skpiping.",
    							"Error", JOptionPane.ERROR_MESSAGE);
							} else {
							// The whole page count goes into one DownloadJob and m_fileNum becomes
							// 1, so the bar spans 0..100. For a 4-page job the job receives 4 and
							// the bar still ends at 100.
							int pageNumToConvert = m_fileNum;
                            		m_fileNum = 1;
                            		DownloadJob downloadJob = new DownloadJob(info.toString(),
                                	scanJob.getJobName(),dataType, pageNumToConvert, newFile, destDataType);
                            		dManager.DownloadFile(downloadJob);
                        	}
                    	} catch(Exception e2)
			{
                        	e2.printStackTrace();
                    	}
	            	}
        	    }

	            // The monitor appears only if some file remains to show. When the destination type
	            // equals that of code 17 the bar spans 0..100; otherwise it is 100 per file, so 3
	            // files give 0..300.
	            if(m_fileNum > 0)
        	    {
        	   	monitor.setLocationRelativeTo(chooser);
	           	if(destDataType.equals(FileTypesMap.getInstance().
        	               getFileType(new Integer(17)))) {
        		    monitor.initProgress(0, 100);
	            	} else {
        	    	   monitor.initProgress(0, m_fileNum*100);
	            	}
        	    	monitor.setVisible(true);
            	}
        	}
        });
     	}

	/**
	 * Deletes the selected jobs from m_currScanBox after an OK/Cancel confirmation. The
	 * confirmation names the job when one is selected and uses a generic label otherwise.
	 */
	class DeleteJobActionListener implements ActionListener{

        	public void actionPerformed(ActionEvent e){

	      		deleteScanJobs();
        	}
        	private void deleteScanJobs()
        	{
			Vector v = m_tableModel.getSelectedValues(m_table.getSelectedRows());
	            	if (v != null && v.size() > 0) {
        	        	String descr = CommonDef.getDisplayString("_ScanJobs");
                 		if (v.size() == 1) {
            	               ScanJob job = (ScanJob)v.get(0);
                               descr = job.getJobDisplayName();
                		}
                		if (SOptionPane.showConfirmDialog(new Frame(),
                		    CommonDef.getDisplayString("_DeleteScanJob", descr), "", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
                		{
                   			// Rows are removed only if every returned status is STATUS_OK; a
                   			// single failure leaves the table unchanged.
                   			Vector deletedStatusVector = m_model.deleteJobs(m_currScanBox.toString(), v);
                   			boolean st = true;
                   			for (int i = 0 ; i< deletedStatusVector.size(); i++)
                   			{
                        			DeleteScanJobsResponse.DeleteScanJobStatus delStatus = (DeleteScanJobsResponse.DeleteScanJobStatus)deletedStatusVector.get(i);
                        			if (delStatus.getStatusCode().intValue() != IResponseStatus.STATUS_OK)
                            			st = false;
                    			}
                    			if (st)
                        			m_tableModel.deleteValues(v);
                			}
                		}

		        	// Send, Delete and Save are re-enabled or disabled from the remaining row
		        	// count, even when the user cancelled.
		        	if (m_table.getRowCount() == 0) {
		        	  bSend.setEnabled(false);
		        	  bDelete.setEnabled(false);
		        	  bSave.setEnabled(false);
		        	} else {
		        	  bSend.setEnabled(true);
		        	  bDelete.setEnabled(true);
		        	  bSave.setEnabled(true);
		        	}
        	    }
	}

        /**
         * Fetches the selected box's current properties using its stored password. On STATUS_OK it
         * fills the send dialog with them and the selected jobs, then shows it. Edit mode is
         * enabled only for non-predefined boxes.
         */
        class SendJobActionListener implements ActionListener{

        	public void actionPerformed(ActionEvent e){
	      		showSendDlg();
        	}
        	private void showSendDlg()
        	{
            		ScanBoxInfo info = (ScanBoxInfo)cbScanBoxes.getSelectedItem();

            		ScanBoxResponse response = m_model.getScanBox(info.getName(), info.getScanBoxPSW());
            		if(response != null && response.getStatusCode() != null
                	   && response.getStatusCode().intValue() == IResponseStatus.STATUS_OK)
            		{
                		m_currentSendDlg.setScanBoxInfo(response.getScanBoxProperties());
                		Vector v = m_tableModel.getSelectedValues(m_table.getSelectedRows());
                		m_currentSendDlg.setScanJobs(v);
                		m_currentSendDlg.setLocationRelativeTo(thisComponent);
                		if(info.getPredefined() != null)
                    		m_currentSendDlg.setEditMode(!info.getPredefined().booleanValue(), CommonDef.getDisplayString("_Send"));
                		m_currentSendDlg.setVisible(true);
            		} else {
               			SOptionPane.showMessageDialog(thisComponent, CommonDef.getInstance().getStatusDescription(response, null));
            		}
        	}

	}

	/**
	 * The bar's value is progressStep plus the current file's percent. With a 0..200 bar, a first
	 * file at 40 shows 40; when it reaches 100, progressStep becomes 100. A second file at 30
	 * shows 130, and its 100 brings progressStep to 200, which ends the transfer.
	 */
	class DataTransferUpdateListener implements IDataTransferUpdateListener {
        public void update (DTUpdate update)
        {
            monitor.m_file = update.getDownloadJob().getFile();
            monitor.lFileName.setText(update.getDownloadJob().getFile().getName());

            // Processing-progress updates only advance the bar and unregister the listener when
            // full; they do not hide the monitor or record finished jobs.
            if (update.isProcessProgressPresent()) {
                monitor.progressBar.setValue(progressStep+(int)update.getCurrentProgress());

                if (update.getCurrentProgress() == 100) {
                    progressStep += update.getCurrentProgress();
                }

				 if(progressStep >= monitor.progressBar.getMaximum()) {
                    dManager.RemoveDownloadListener(dtuListener);
                }
            } else {
               // Download-progress updates also record each job that reaches 100. When the total
               // reaches the bar's maximum they unregister the listener and hide the monitor.
               if (update.isDownloadProgressPresent()) {
                 monitor.progressBar.setValue(progressStep+(int)update.getCurrentProgress());

                 if (update.getCurrentProgress() == 100) {
                    progressStep += update.getCurrentProgress();
                    monitor.m_vSucessfullJobs.add(update.getDownloadJob());
                 }
               }

               if(progressStep >= monitor.progressBar.getMaximum()) {
                dManager.RemoveDownloadListener(dtuListener);
                monitor.setVisible(false);
                }

                double size = update.getCurrentJobSize();
                monitor.lFileSize.setText(monitor.downloadedSizeFormat(size));
            }
        }

        /**
         * Any transfer error closes the monitor, stops listening and shows the error's
         * description.
         */
        public void updateError (DTError error)
        {
            monitor.setVisible(false);
            dManager.RemoveDownloadListener(dtuListener);
    		SOptionPane.showMessageDialog(thisComponent, error.getDescription());
        }
     }
}
