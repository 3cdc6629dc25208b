/*
 * Provides a Swing test window that sends data documents through the connector and gate layer and
 * lists what comes back. Documents are loaded from XML files into a shared row list. They are sent
 * either synchronously, with the reply appended by ReceivedDataServer, or asynchronously, with the
 * reply arriving through the NewAsynchrCalback callback, which appends rows the same way. Menu
 * items drive login requests, reconnect, dump switching, finalize and exit through small adapter
 * classes that forward to the frame's methods. Each row is a ModelInfo, and the table model,
 * renderer, mouse handler and send/save code all index that same list by row.
 */
package com.obnetia.spire.SoNET.TestGates;

import com.obnetia.spire.SoNET.Connector.IConnectorFactory;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeConnectorFactory;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SocketConnectorServer;
import com.obnetia.spire.SoNET.Gates.GatesImpl.AsynchrReceiveCalback;
import com.obnetia.spire.SoNET.Gates.GatesImpl.GatesFactory;
import com.obnetia.spire.SoNET.Gates.IGateAsynchr;
import com.obnetia.spire.SoNET.Gates.IGateDocUpdater;
import com.obnetia.spire.SoNET.Gates.IGateSynchr;
import com.obnetia.spire.SoNET.Gates.IGatesFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Keeps connection flags, factories and table rows in package fields so the inner adapters and the
 * callback can reach them directly.
 */
public class OneSocketConnectorFrame extends JFrame {

  JPanel contentPane;
	/**
	 * Repeat count read on each Send press; empty text means one synchronous send.
	 */
	JTextField total = new JTextField();
	
	// Main menu
	JMenuBar jMainMenuBar = new JMenuBar();
  JMenu jMenuMain = new JMenu();
  JMenu jMenuDumpManage = new JMenu();

  JMenuItem jMenuItemConnect = new JMenuItem();
  JMenuItem jMenuItemLocalLogin = new JMenuItem();
  JMenuItem jMenuItemRemoteLogin = new JMenuItem();
  JMenuItem jMenuItemFinalize = new JMenuItem();
  JMenuItem jMenuItemExit = new JMenuItem();
  
  /**
   * Dump ON starts selected, which matches isSaveDataDoc starting true.
   */
  JRadioButtonMenuItem jMenuDumpOn = new JRadioButtonMenuItem();
  JRadioButtonMenuItem jMenuDumpOff = new JRadioButtonMenuItem();

  /**
   * Connector factory singleton used for initialize, reconnect, disconnect, dump switching and
   * finalize.
   */
  IConnectorFactory m_IConnectorFactory = SimpleDimeConnectorFactory.getInstance();
  /**
   * Built during field initialization, so its superclass gets the connector the factory returns at
   * frame construction, before DoInitialize has run.
   */
  NewAsynchrCalback callback = new NewAsynchrCalback();

  IGatesFactory m_IGateFactory = GatesFactory.getInstance();

  /**
   * Raw map whose values are cast to IGateDocUpdater; DoFinalize releases every value and then
   * clears it.
   */
  Map m_GateDocUpdaterMap = new HashMap();
  IDataDoc m_configDataDoc = null;

  /**
   * m_bInitialized holds the connector's Initialize result and m_bRunServer marks a running test
   * server; either one enables Finalize and adds a suffix to the title.
   */
  boolean m_bInitialized = false;
  boolean m_bRunServer = false;
  /**
   * When false, received documents are listed without keeping the document, so those rows cannot
   * be opened, saved or resent.
   */
  boolean isSaveDataDoc = true;
  
  DocUpdatableTest m_DocUpdatableTest = null;
  SocketConnectorServer m_TestServer = null;

  JFileChooser jFileChooser = new JFileChooser();
  JButton btnSend = new JButton("Send Message");
  JButton btnAddDataDoc = new JButton("Add XML");
  JPanel pnl = new JPanel();
  /**
   * Starts at 1 and is shown before it is incremented, so the first reply puts 1 in the title.
   */
  int receivedCount=1;
  /**
   * Set from the window title in DoInitialize and used as the prefix of every status label text.
   */
  String strTitle;
  
  /**
   * Holds the rows; the table below is rebuilt on this model in initialize.
   */
  NewSonetTableModel tModel = new NewSonetTableModel();
  JTable table = new JTable();
  JLabel initialized = new JLabel("NOT INITIALIZED YET");

  //Construct the frame
  public OneSocketConnectorFrame() {
    initialize();
  }

  //Component initialization
  private void initialize() {
    table = new JTable(tModel);
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	table.setBackground(new Color(220, 220, 220));
	// With single-interval selection, getSelectedRow returns the first selected row, and that row
	// is the one every action uses.
	table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);	
    JScrollPane p = new JScrollPane(table);
    p.getViewport().setBackground(new Color(220, 220, 220));
	p.getViewport().setBackground(table.getBackground());
    
    pnl.setLayout(new GridBagLayout());
    // getColumnClass returns String for every column, so registering for String makes this
    // renderer draw all cells.
    table.setDefaultRenderer(new String().getClass(), new NewSONETRenderer());
    // Keeps Send enabled only while some row is selected.
    table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        int row = table.getSelectedRow();
        if (row == -1 ) {
          btnSend.setEnabled(false);
        } else {
          btnSend.setEnabled(true);
        }
      }
    });
    
    table.addMouseListener(new MouseListener() {
    	public void mouseClicked(MouseEvent ev) {
    		if (!SwingUtilities.isLeftMouseButton(ev))
    			return ;
    		// A left double-click opens the selected row in an external viewer program.
    		if (ev.getClickCount() == 2) 
    		{
    			int row = table.getSelectedRow();
            if (row != -1) 
            {
	            // The view row is used as the list index directly; no sorter is installed, so the
	            // two match.
	            ModelInfo mi = (ModelInfo)tModel.m_TableCollection.get(row);
	            // Rows loaded from a file open that file; rows that only hold a kept document are
	            // written to a temp file first.
	            if (mi.filePath != null && mi.filePath.length() > 0)
	            {
	            	try 
	            	{
	            		Runtime.getRuntime().exec("load.exe \""+mi.filePath.toString()+"\"");
	    		    } 
	            	catch (Exception e) 
	            	{
	    				e.printStackTrace();
	    		    }
	            }
	            else if (mi.doc != null)
	            {
	            	try 
	            	{
	            		// Temp file in the default temp directory with the given prefix and
	            		// suffix, overwritten with the document's content.
	            		File tmp = File.createTempFile("erf", ".xml");
	            		mi.doc.toFile(tmp.getAbsolutePath());
	    				Runtime.getRuntime().exec("load.exe \""+tmp.getAbsolutePath()+"\"");
	    		    } 
	            	catch (Exception e) 
	            	{
	    				e.printStackTrace();
	    		    }
	            }        	
            }
    		}
    	}
    	
    	public void mouseEntered(MouseEvent ev)
    	{
    	}

      public void mouseExited(MouseEvent ev)
      {
      }
      
      public void mousePressed(MouseEvent ev)
      {
      }

      public void mouseReleased(MouseEvent ev)
      {
      }
    });
    
    
    btnAddDataDoc.addActionListener(new AddXML_actionAdapter(this));
    btnSend.addActionListener(new Send_actionAdapter(this));
    // Stays disabled until the selection listener sees a selected row.
    btnSend.setEnabled(false);
    
    // Grid layout: status label on row 0, Add XML button on row 1, table on row 2, and the
    // repeat-count field and Send button side by side on row 3.
    pnl.add(initialized, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));
    pnl.add(btnAddDataDoc, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
    	,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));
    // Only the table has non-zero weights, so it takes all extra space when the window grows.
    pnl.add(p, new GridBagConstraints(0, 2, 4, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 20, 10, 10), 0, 0));
    pnl.add(btnSend, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));
    // ipadx of 50 gives the empty count field a usable width.
    pnl.add(total, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 50, 0));
    this.getContentPane().add(pnl, "Center");

    // main menu
    jMainMenuBar.add(jMenuMain);
    jMainMenuBar.add(jMenuDumpManage);
    jMenuMain.add(jMenuItemLocalLogin);
    jMenuMain.add(jMenuItemRemoteLogin);
    jMenuMain.addSeparator();
    jMenuMain.add(jMenuItemConnect);
    jMenuMain.add(jMenuItemFinalize);
    jMenuMain.addSeparator();
    jMenuMain.add(jMenuItemExit);
    jMenuDumpManage.add(jMenuDumpOn);
    jMenuDumpManage.add(jMenuDumpOff);
    jMenuDumpOn.setSelected(true);
    setJMenuBar(jMainMenuBar);
    setTitle("");
    jMenuMain.setText("Main");
    jMenuDumpManage.setText("DumpManagement");
    jMenuDumpOff.setText("Dump OFF");
    jMenuDumpOn.setText("Dump ON");
    jMenuDumpOff.addActionListener(new DumpOff_actionAdapter(this));
    jMenuDumpOn.addActionListener(new DumpOn_actionAdapter(this));

    // Finalize stays disabled until DoInitialize reports a client or a server.
    jMenuItemFinalize.setEnabled(false);
    jMenuItemFinalize.setText("Finalize");
    jMenuItemFinalize.addActionListener(new Finalize_actionAdapter(this));
    jMenuItemLocalLogin.setText("Login as Local Client");
    jMenuItemLocalLogin.addActionListener(new LocalLogin_actionAdapter(this));
    jMenuItemRemoteLogin.setText("Login as Remote Client");
    jMenuItemRemoteLogin.addActionListener(new RemoteLogin_actionAdapter(this));
    jMenuItemConnect.setText("Reconnect");
    jMenuItemConnect.addActionListener(new Connect_actionAdapter(this));
    jMenuItemExit.setText("Exit");
    jMenuItemExit.addActionListener(new Exit_actionAdapter(this));
  }

  /**
   * Shows the server name reported by ApplicationInfo, in blue while connected.
   */
  public void clientConnected()
  {
	  initialized.setText(strTitle+" Client Connected to "+ApplicationInfo.getInstance().getServer());
	  initialized.setForeground(Color.blue);
  }

  /**
   * Same label as clientConnected but red, with the disconnect wording.
   */
  public void clientDisconnected()
  {
	  initialized.setText(strTitle+" Client Disconnected from "+ApplicationInfo.getInstance().getServer());
	  initialized.setForeground(Color.red);
  }

  /**
   * Initializes the client connector and, if it or the server is up, adds a mode suffix to the
   * title and status label.
   */
  void DoInitialize(){
    strTitle = getTitle();
    try {
      // Initialize is given null; an exception is printed and leaves m_bInitialized unchanged.
      m_bInitialized = m_IConnectorFactory.Initialize(null);
    } catch (Exception ex) {
      System.out.println(ex);
    }

    if (m_bInitialized || m_bRunServer)
      jMenuItemFinalize.setEnabled( true );

    // Example: title T with both flags true gives "T ( Client & Server )"; client only gives "T (
    // Client  )" with two spaces; server only gives "T ( Server )".
    if(strTitle != null && (m_bInitialized || m_bRunServer)){

      strTitle += " ( ";
      if( m_bInitialized ) {
        strTitle += "Client ";
        if( m_bRunServer ) strTitle += "& ";
      }
      if( m_bRunServer )
        strTitle += "Server";

      strTitle += " )";
      this.setTitle(strTitle);
      initialized.setText(strTitle);
      initialized.setForeground(Color.blue);
      initialized.setFont(new Font(initialized.getFont().getFontName(),Font.BOLD,initialized.getFont().getSize()));
    }
  }

  /**
   * Tears down the client side only if it was initialized, then the test server if one exists, and
   * finally resets the title.
   */
  void DoFinalize(){
    try {
      if (m_bInitialized) {
        try {
          if (m_GateDocUpdaterMap != null && !m_GateDocUpdaterMap.isEmpty()) {
            // The test object is dropped before the updaters it may depend on are released.
            m_DocUpdatableTest = null;

            Iterator itr = m_GateDocUpdaterMap.values().iterator();
            while(itr.hasNext()){
              IGateDocUpdater gateUpdater = (IGateDocUpdater)itr.next();
              gateUpdater.Release();
            }
            m_GateDocUpdaterMap.clear();
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        m_IConnectorFactory.GetConnector().Finalize();
         m_bInitialized = false;
        jMenuItemFinalize.setEnabled( false );
      }
      // Handled apart from the client block, so a server is shut down even when the client never
      // initialized.
      if (m_TestServer != null) {
        m_TestServer.Finalize();
        m_TestServer = null;
        m_bRunServer = false;
      }
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
    this.setTitle("Connector & Gates Test");
  }

  /**
   * Appends one "RES DOC" row for the document and one "RES BLOB" row per attachment, then
   * refreshes the table once.
   */
  public void ReceivedDataServer(IDataDoc data) {
    try {
    	Time tm = new Time(System.currentTimeMillis());
    	String time = tm.toString();
        ModelInfo mi = new ModelInfo();
    	
    	// GetFunctionName returns null for short or missing names, which falls back to
    	// "ReceivedDoc".
    	String str = GetFunctionName(data);
      	mi.AttachmentName = (str == null) ? "ReceivedDoc" : str;
      	// The Bytes column holds the length of the document's string form.
      	mi.bytes = ""+data.toString().length();
      	mi.SendTime  = "---";
      	mi.ReceiveTime = time;
      	mi.Type = "RES DOC";
      	
      	// The document is kept only when it has no attachments and dumping is on; otherwise the
      	// row cannot be opened, saved or resent.
      	if (data.getAttachments().Count() == 0 && isSaveDataDoc)
      		mi.doc = data;
      	else
      		mi.doc = null;
	  	
	  	tModel.m_TableCollection.add(mi);
	  	this.setTitle("(Client) ( "+receivedCount+"Received )");
	  	receivedCount++;	  	
	  	// Rewind puts the attachment cursor at the start so each Next below yields attachments in
	  	// order.
	  	data.getAttachments().Rewind();
      	StringBuffer name = new StringBuffer();
      	
      	// Each Next returns the attachment's bytes, whose length is listed, and is given the same
      	// name buffer each time.
      	for (int i=0; i< data.getAttachments().Count(); ++i)
      	{
      		mi = new ModelInfo();
      		mi.bytes = ""+data.getAttachments().Next(name).length;
      		mi.AttachmentName   = name.toString();
      		mi.SendTime  = "";
      		mi.ReceiveTime = time;
      		mi.Type = "RES BLOB";
      		mi.doc  = null;
      		
      		tModel.m_TableCollection.add(mi);
      	}
	  	// One refresh after all appends makes the table re-read the row count.
	  	tModel.fireTableDataChanged();

    } catch (Exception ex) {
    	ex.printStackTrace();
    }
  }

  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    // A closing event ends the JVM at once.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      System.exit(0);
    }
  }

  /**
   * Asks the server for login info with the given client type and, depending on the reply's STATUS
   * group, reports the result or falls back to a full login.
   */
  void Login(String clientType){
	    IDataDoc loginRequest = null;
	    IDataDoc response = null;
	    try {
	      IDataDocFactory factory = DataDocFactory.getInstance();
	      loginRequest = factory.createDataDoc();
	      IDataGroup groupRequest = loginRequest.getBody().addIDataGroup("REQUEST","");
	      groupRequest.addIDataParam("FUNCTION","Security.GetLoginInfo");
	      groupRequest.addIDataParam("ClientType",clientType);
	      
	      // Blocking synchronous send through a new gate.
	      response = Send(loginRequest);
	      if (response != null) {
	          // The reply is listed in the table like any other received document.
	          ReceivedDataServer(response);
	    	  IDataGroup body = response.getBody();
	    	  IDataGroup data = body.GetGroupByRelPath("RESPONSE\\STATUS");
	    	  if (data != null)
	    	  {
	    		  IDataParam code = data.getIDataParamByName("CODE");
	    		  if (code != null)
	    		  {
	    			  // Status code 103 drops the connection and shows the too-many-clients text;
	    			  // any other code counts as success.
	    			  if (103 == code.getIntValue())
		    		  {
		    			  m_IConnectorFactory.Disconnect();
		    	    	  initialized.setText(strTitle+" Too Many Clients Connected");
		    	    	  initialized.setForeground(Color.red);    	  
		    		  }
	    			  else
	    			  {
	    		    	  initialized.setText(strTitle+" Login Success");
	    		    	  initialized.setForeground(Color.blue);    	    				  
	    			  }
	    		  }
	    	  }
	    	  else
	    	  {
	    		  // With no STATUS group, the full Security.Login request decides success; if it
	    		  // returns false, it has already set the label itself.
	    		  if (SendClientLogin())
	    	      {
		    	      initialized.setText(strTitle+" Login Success");
		    	      initialized.setForeground(Color.blue);    	    				  
	    	      }
	    	  }
	      }
	      else
	      {
		      if (SendClientLogin())
		      {
			      initialized.setText(strTitle+" Login Success");
			      initialized.setForeground(Color.blue);    		    	  
		      }
	      }
	    } catch(Exception e){
	      e.getMessage();
	    }
  }
  
  /**
   * Returns false only when the reply carries status code 103, after disconnecting; a null reply,
   * a missing STATUS or CODE, or an exception all return true.
   */
  boolean SendClientRegistered()
  {
	    IDataDoc loginRequest = null;
	    IDataDoc response = null;
	    try {
	      IDataDocFactory factory = DataDocFactory.getInstance();
	      loginRequest = factory.createDataDoc();
	      IDataGroup groupRequest = loginRequest.getBody().addIDataGroup("REQUEST","");
	      groupRequest.addIDataParam("FUNCTION","Spire.ClientRegistrated");
	      
	      response = Send(loginRequest);
	      if (response == null)
	        return true;

          ReceivedDataServer(response);
    	  IDataGroup body = response.getBody();
    	  IDataGroup data = body.GetGroupByRelPath("RESPONSE\\STATUS");
    	  if (data == null)
	        return true;

    	  IDataParam code = data.getIDataParamByName("CODE");
    	  if (code == null)
	        return true;

    	  if (103 == code.getIntValue())
		  {
			  m_IConnectorFactory.Disconnect();
	    	  initialized.setText(strTitle+" Too Many Clients Connected");
	    	  initialized.setForeground(Color.red);    	  
			  return false;
		  }
	    } 
	    catch(Exception e){
	      e.getMessage();
	      return true;
	    }    
	    
	    return true;
  }

  
  
  /**
   * Sends a Security.Login request with a fixed LoginInfo group, and returns in the same way as
   * SendClientRegistered.
   */
  boolean SendClientLogin()
  {
	    IDataDoc loginRequest = null;
	    IDataDoc response = null;
	    try {
	      IDataDocFactory factory = DataDocFactory.getInstance();
	      loginRequest = factory.createDataDoc();
	      IDataGroup groupRequest = loginRequest.getBody().addIDataGroup("REQUEST","");
	      groupRequest.addIDataParam("FUNCTION","Security.Login");
	      IDataGroup li = groupRequest.addIDataGroup("LoginInfo","");
	      li.addIDataParam("AppName","RemoteWorkspace");
	      li.addIDataParam("AppVersion", "1.0_CXP8000");
	      li.addIDataParam("Product","");
	      li.addIDataParam("AccessLevel","Administrator");
	      li.addIDataParam("Password", "$$");
	      li.addIDataParam("TemplateName","SecurityTemplate");
	      
	      // The reply, when present, is listed by ReceivedDataServer before its status is checked.
	      response = Send(loginRequest);
	      if (response == null)
	        return true;

          ReceivedDataServer(response);
    	  IDataGroup body = response.getBody();
    	  IDataGroup data = body.GetGroupByRelPath("RESPONSE\\STATUS");
    	  if (data == null)
	        return true;

    	  IDataParam code = data.getIDataParamByName("CODE");
    	  if (code == null)
	        return true;

    	  if (103 == code.getIntValue())
		  {
			  m_IConnectorFactory.Disconnect();
	    	  initialized.setText(strTitle+" Too Many Clients Connected");
	    	  initialized.setForeground(Color.red);    	  
			  return false;
		  }
	    } 
	    catch(Exception e){
	      e.getMessage();
	      return true;
	    }    
	    
	    return true;  
  }
  
  /**
   * Reports failure in an error dialog; a successful reconnect shows nothing.
   */
  void Reconnect(){
    if (!m_IConnectorFactory.Reconnect())
      JOptionPane.showMessageDialog(this,
                                    "Cannot reconnect to server !",
                                    "Reconnect error",
                                    JOptionPane.ERROR_MESSAGE);
  }
  
  /**
   * Sets both whether received documents are kept in rows and the connector's own dump flag.
   */
  void SetDump(boolean dumpOn)
  {
	  isSaveDataDoc = dumpOn;
	  m_IConnectorFactory.GetConnector().setDumpOn(dumpOn);
  }

  /**
   * Sends the document of the given row, synchronously or asynchronously; rows whose document was
   * not kept send nothing.
   */
  void DoSend(boolean isAsync, int row){
	  
    IGateSynchr gateSynchr = null;
    IGateAsynchr gateAsynchr = null;
    
    if(row == -1){
      JOptionPane.showMessageDialog(this,
                                    "Please choose DataDoc to send",
                                    "DataDoc undefined",
                                    JOptionPane.ERROR_MESSAGE);
      return;
    }
    // Only the gate matching isAsync is created; the other stays null.
    if (!isAsync)
        gateSynchr = m_IGateFactory.CreateGateSynchr();
    else
    	gateAsynchr = m_IGateFactory.CreateGateAsynch();
    
    IDataDoc dataDocRes = null;
    IDataDoc doc = null;
    if(row != -1) {
      ModelInfo mi = (ModelInfo) tModel.m_TableCollection.get(row);
      // Only loaded "DATA DOC" rows get their send time stamped; resending overwrites the previous
      // time.
      if (mi.Type.equals("DATA DOC") && mi.doc != null){
        Time tm = new Time(System.currentTimeMillis());
        mi.SendTime = tm.toString();
      }
      doc = mi.doc;
    }
    if (doc != null) {
      // Refreshes the table before sending so the new send time is visible.
      tModel.fireTableDataChanged();
      // Async replies arrive through callback, leaving dataDocRes null, so only synchronous
      // replies are listed here.
      if (isAsync)
        gateAsynchr.Send(doc, callback);
      else
        dataDocRes = gateSynchr.SendReceive(doc);

      if(dataDocRes != null)
        ReceivedDataServer(dataDocRes);
    }
  }
  
  /**
   * Creates a fresh synchronous gate for each call and returns the reply, which may be null.
   */
  IDataDoc Send(IDataDoc doc){
    IGateSynchr gateSynchr = null;
    gateSynchr = m_IGateFactory.CreateGateSynchr();
    return gateSynchr.SendReceive(doc);
  }  

  /**
   * Writes the selected row's document to the chosen path, but only for a loaded "DATA DOC" row;
   * other rows are skipped without a message.
   */
  void DoSave(){
    try {
      int returnVal = jFileChooser.showSaveDialog(this);
      if (returnVal == JFileChooser.APPROVE_OPTION) 
      {
        String filePath = jFileChooser.getSelectedFile().getPath();
        int row = table.getSelectedRow();
        if (row != -1) {
          ModelInfo mi = (ModelInfo) tModel.m_TableCollection.get(row);

          if (mi.Type.equals("DATA DOC") && mi.doc != null)
            mi.doc.toFile(filePath);
          
        } 
      }
    } 
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Loads an XML file as a document and appends it as a "DATA DOC" row ready to send.
   */
  void DoAddXML(){
	    int returnVal = jFileChooser.showOpenDialog(this);
	    if (returnVal == JFileChooser.APPROVE_OPTION) 
	    {		  
	        String filePath = jFileChooser.getSelectedFile().getPath();

	        DataDocUtils docUtils = new DataDocUtils();
	        IDataDoc dataDoc;
			try {
				// If loading fails, the exception is printed and no row is added.
				dataDoc = docUtils.loadFromFile(filePath);
		        ModelInfo mi = new ModelInfo();
		        mi.AttachmentName = jFileChooser.getSelectedFile().getName();
		        mi.doc = dataDoc;
		        mi.bytes = ""+dataDoc.toString().length();
		        mi.filePath = filePath;
		        // "Send Ready" is the marker the renderer draws in red.
		        mi.SendTime = "Send Ready";
		        mi.ReceiveTime = "---";
		        mi.Type = "DATA DOC";
			        
			    tModel.m_TableCollection.add(mi);
			    tModel.fireTableDataChanged();
			} catch (Exception ex) {
				System.out.println(ex);
			}
	    }    
  }

  /**
   * Finalizes the connection before the window is disposed and the process exits.
   */
  void DoExit(){
    DoFinalize();
    this.dispose();
    System.exit(0);
  }

  
//=================================================== Events

  class AddXML_actionAdapter implements java.awt.event.ActionListener {
    OneSocketConnectorFrame adaptee;

    AddXML_actionAdapter(OneSocketConnectorFrame adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.DoAddXML();
    }
  }
  
  class DumpOff_actionAdapter implements java.awt.event.ActionListener {
	    OneSocketConnectorFrame adaptee;

	    DumpOff_actionAdapter(OneSocketConnectorFrame adaptee) {
	      this.adaptee = adaptee;
	    }

	    public void actionPerformed(ActionEvent e) {
	      adaptee.SetDump(false);
	    }
  }
	  
  class DumpOn_actionAdapter implements java.awt.event.ActionListener {
	    OneSocketConnectorFrame adaptee;

	    DumpOn_actionAdapter(OneSocketConnectorFrame adaptee) {
	      this.adaptee = adaptee;
	    }

	    public void actionPerformed(ActionEvent e) {
	      adaptee.SetDump(true);
	    }
	  }
	  
  /**
   * Reads the repeat-count field and the selected row at click time.
   */
  class Send_actionAdapter implements java.awt.event.ActionListener {
    OneSocketConnectorFrame adaptee;

    Send_actionAdapter(OneSocketConnectorFrame adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      // A repeat count in the text field sends asynchronously that many times
      String tot = total.getText();
      int row = table.getSelectedRow();
      if (row != -1)
      {
	      if (tot != null && tot.length() != 0)
	      {
		      // Non-numeric text makes parseInt throw; zero or a negative count sends nothing.
		      int i = Integer.parseInt(tot);
		      for (int a=0; a< i; ++a)
		    	  adaptee.DoSend(true, row);
	      }
	      else
	    	  adaptee.DoSend(false, row);
      }
    }
  }

  /**
   * Forwards to DoInitialize.
   */
  class Init_actionAdapter
      implements java.awt.event.ActionListener {
    OneSocketConnectorFrame adaptee;

    Init_actionAdapter(OneSocketConnectorFrame adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.DoInitialize();
    }
  }

  /**
   * Forwards to Reconnect.
   */
  class Connect_actionAdapter
      implements java.awt.event.ActionListener {
    OneSocketConnectorFrame adaptee;

    Connect_actionAdapter(OneSocketConnectorFrame adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.Reconnect();
    }
  }

  /**
   * Remote and local login differ only in the ClientType value sent.
   */
  class RemoteLogin_actionAdapter
      implements java.awt.event.ActionListener {
    OneSocketConnectorFrame adaptee;

    RemoteLogin_actionAdapter(OneSocketConnectorFrame adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.Login("Remote");
    }
  }
  
  class LocalLogin_actionAdapter
  implements java.awt.event.ActionListener {
	OneSocketConnectorFrame adaptee;
	
	LocalLogin_actionAdapter(OneSocketConnectorFrame adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.Login("Local");
	}
}

  /**
   * Forwards to DoFinalize.
   */
  class Finalize_actionAdapter
      implements java.awt.event.ActionListener {
    OneSocketConnectorFrame adaptee;

    Finalize_actionAdapter(OneSocketConnectorFrame adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.DoFinalize();
    }
  }

  /**
   * Forwards to DoExit.
   */
  class Exit_actionAdapter
      implements java.awt.event.ActionListener {
    OneSocketConnectorFrame adaptee;

    Exit_actionAdapter(OneSocketConnectorFrame adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.DoExit();
    }
  }
    
  /**
   * Builds a row label from the body's REQUEST group, or its RESPONSE group when REQUEST is
   * missing, plus that group's FUNCTION value.
   */
  protected String GetFunctionName(IDataDoc dataDoc)
  {
	  String strFunction = null;
	  IDataGroup body = dataDoc.getBody();
	  IDataGroup request = null; 
	  
	  if (body != null) 
	  {
		  request = body.getIDataGroupByName("REQUEST");
		  strFunction = "REQUEST_"; 
		  if (request == null)
		  {
			  request = body.getIDataGroupByName("RESPONSE");
			  strFunction = "RESPONSE_";
		  }
	  }
	  
	  if (request != null)
	  {
		  IDataParam param = request.getIDataParamByName("FUNCTION");
		  if (param != null)
			  strFunction += param.getStringValue();
	  } 
	  
	  // Names under 10 characters are dropped: "REQUEST_" is 8 and "RESPONSE_" is 9, so a missing
	  // or short FUNCTION gives null, while "REQUEST_AB" (10) is kept; a null body also gives
	  // null.
	  if (strFunction == null || strFunction.length() < 10) return null;
	  
	  return strFunction;
  }
  
  /**
   * Asynchronous reply handler that lists replies in the frame's table.
   */
  class NewAsynchrCalback extends AsynchrReceiveCalback{

	public NewAsynchrCalback() {
        // Bound to the factory's connector and to a freshly generated GUID.
        super(SimpleDimeConnectorFactory.getInstance().GetConnector(),
            SimpleDimeConnectorFactory.getInstance().GenerateGUID());
	}
  	/**
  	 * Appends rows just as ReceivedDataServer does, except that the document row's send time is
  	 * empty rather than "---".
  	 */
  	protected void ProcessCalback(IDataDoc doc)
    {
  		Time tm = new Time(System.currentTimeMillis());
    	String time = tm.toString();
    	ModelInfo mi = new ModelInfo();
    	String str = OneSocketConnectorFrame.this.GetFunctionName(doc);
    	mi.AttachmentName = (str == null) ? "ReceivedDoc" : str;    	
    	mi.bytes = ""+doc.toString().length();
    	mi.SendTime  = "";
    	mi.ReceiveTime = time;
    	mi.Type = "RES DOC";
    	
    	if (doc.getAttachments().Count() == 0 && isSaveDataDoc)
    		mi.doc = doc;
    	else
    		mi.doc = null;
	  	
	  	OneSocketConnectorFrame.this.tModel.m_TableCollection.add(mi);
	  	OneSocketConnectorFrame.this.setTitle("(Client) ( "+receivedCount+"Received )");
	  	OneSocketConnectorFrame.this.receivedCount++;	  	
	  	// Rewinds the attachment cursor so the loop reads from the first attachment.
	  	doc.getAttachments().Rewind();
    	StringBuffer name = new StringBuffer();
    	
    	for (int i=0; i< doc.getAttachments().Count(); ++i)
    	{
    		mi = new ModelInfo();
    		mi.bytes = ""+doc.getAttachments().Next(name).length;
    		mi.AttachmentName   = name.toString();
    		mi.SendTime  = "";
    		mi.ReceiveTime = time;
    		mi.Type = "RES BLOB";
    		mi.doc  = null;
    		
    		OneSocketConnectorFrame.this.tModel.m_TableCollection.add(mi);
    	}
    	
	  	OneSocketConnectorFrame.this.tModel.fireTableDataChanged();
    }
  }
  /**
   * One table row: the display strings for each column, plus the document and the source file path
   * when known.
   */
  class ModelInfo
  {
  		public String AttachmentName;
  		public IDataDoc doc;
  		public String Type;
  		public String bytes;
  		public String SendTime;
  		public String ReceiveTime;
  		public String filePath;
  };
  /**
   * Table model over m_TableCollection; rows are ModelInfo objects in display order.
   */
  class NewSonetTableModel extends AbstractTableModel
  {
	  final String[] columnNames = { "DataDoc Name", "Bytes", "Send Time", "Receive Time", "Type" };
	  public ArrayList m_TableCollection = new ArrayList();
	  public NewSonetTableModel ()
	  {
	  }
	  
	  public int getRowCount()
	  {
		  return m_TableCollection.size();
	  }

	  public int getColumnCount()
	  {
		  // Must equal the length of columnNames, which getColumnName indexes directly.
		  return 5;
	  }

	  public Class getColumnClass(int columnIndex)
	  {
		  return String.class;
	  }

	  /**
	   * Columns map in order to name, bytes, send time, receive time and type; any other index
	   * gives an empty string.
	   */
	  public Object getValueAt(int rowIndex, int columnIndex)
	  {
		  String ret = "";
		  ModelInfo mi = (ModelInfo)m_TableCollection.get(rowIndex);
		  
		  switch(columnIndex)
		  {
			  case 0: // Attachment Name
				  ret = mi.AttachmentName;
				  break;
			  case 1: // Bytes
				  ret = mi.bytes;
				  break;
			  case 2: // SendTime
				  ret = mi.SendTime;
				  break;	  
			  case 3: // ReceiveTime
				  ret = mi.ReceiveTime;
				  break;	  
			  case 4: // Type
				  ret = mi.Type;
				  break;
			  default:
				  break;
		  }		  
		  
		  return ret;
	  }
	  
	  public String getColumnName(int col)
	  {
		  return columnNames[col];
	  }
  }
  
  /**
   * Colors rows by kind: ready-to-send rows red, received documents blue, others in the table's
   * colors, all in bold.
   */
  public class NewSONETRenderer extends DefaultTableCellRenderer
  {
	  Font m_regularFont = new Font("Dialog", Font.PLAIN, 11);
	  Font m_boldFont = new Font("Dialog", Font.BOLD, 11);

	  Color at_color = new Color(128, 0, 128);

	  public static final String m_titlePrefix = "  ";
      public static final String m_itemPrefix = "     ";		
	  public Component getTableCellRendererComponent(JTable table,
	                                                Object value,
	                                                boolean isSelected,
	                                                boolean hasFocus,
	                                                int row,
	                                                int column)
	  {

	    String ret = "";
	    // Reads the row's ModelInfo directly and ignores the value passed in.
	    ModelInfo cell = (ModelInfo)tModel.m_TableCollection.get(row);

	    if (cell != null)
	    {
	  	  // When a row is selected, "RES DOC" is checked before "Send Ready"; when it is not
	  	  // selected, the order is reversed.
	  	  if (isSelected)
	  	  {
	        setBackground(table.getSelectionBackground());

	  		  if (cell.Type.equals("RES DOC"))
	  		  {
		        setForeground(Color.blue);
	  		    setFont(m_boldFont);
	  		  }
	  		  else if (cell.SendTime.equals("Send Ready"))
	  		  {
	  		    setForeground(Color.red);
	  		    setFont(m_boldFont);
	  		  }
	  		  else
	  		  {
		        setForeground(table.getSelectionForeground());
			    setFont(m_boldFont);
	  		  }
	  	  }
	  	  else // Not selected
	  	  {
			setBackground(table.getBackground());
			 
			// Every ModelInfo built in this class sets SendTime, so equals is never called on null
			// here.
			if (cell.SendTime.equals("Send Ready"))
			{
				  setForeground(Color.red);
				  setFont(m_boldFont);
			}
			else if (cell.Type.equals("RES DOC"))
			{
		        setForeground(Color.blue);
				setFont(m_boldFont);
			}
			else
			{
				setForeground(table.getForeground());
				setFont(m_boldFont);
			}				 
	  	  }
	  	  

	      // Clears any icon left from an earlier cell, because this single renderer component is
	      // reused for every cell.
	      setIcon(null);

	      switch (column)
	  	  {
	        case 0: // Attachment Name
	          ret = cell.AttachmentName;
	          break;
	        case 1: // bytes
	          ret = cell.bytes;
	          break;
	        case 2: // Send Time
	          ret = cell.SendTime;
	          break;
	        case 3: // ReceiveTime
	          ret = cell.ReceiveTime;
	          break;
	        case 4: // Type
	          ret = cell.Type;
	          break;
	        default:
	          break;
	      }
	  	  setText(ret);
		  return this;
	    }
	    // Reached only when the stored row is null, in which case the default rendering of value
	    // is used.
	    return super.getTableCellRendererComponent(table, value,
	                                               isSelected, hasFocus,
	                                               row, column);
	  }
  }  
}
