/*
 * A Swing window that exercises a connector and its gates by hand. DoInitialize loads a config
 * document and, depending on its flags, starts a socket server, a client connector, or both. The
 * user then loads an XML data document and files into a shared row list in tModel, and sends the
 * `doc` field through a newly created synchronous or asynchronous gate. Each response is appended
 * to the same list, either directly or through the shared callback, and the renderer reads that
 * list by row index to colour rows by Type. DoFinalize releases gate updaters, finalizes the
 * client connector and then the server.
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
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class NewSonetFrame
   extends JFrame {
		JPanel contentPane;

		/**
		 * Read by Send_actionAdapter: empty text means one synchronous send, otherwise the text is
		 * parsed as the number of asynchronous sends.
		 */
		JTextField total= new JTextField();
		JMenuBar jMainMenuBar = new JMenuBar();
		JMenu jMenuMain = new JMenu();
		JMenuItem jMenuItemFinalize = new JMenuItem();
		JMenuItem jMenuItemExit = new JMenuItem();
		IConnectorFactory m_IConnectorFactory = SimpleDimeConnectorFactory.getInstance();
		/**
		 * Built during field initialization, before the constructor body runs, and shared by every
		 * asynchronous send; its ProcessCalback appends response rows to tModel.
		 */
		NewAsynchrCalback callback= new NewAsynchrCalback(); 
		IGatesFactory m_IGateFactory = GatesFactory.getInstance();
		/**
		 * DoFinalize calls Release on every value and then clears the map.
		 */
		Map m_GateDocUpdaterMap = new HashMap();
		IDataDoc m_configDataDoc = null;
		/**
		 * True only when the client connector's Initialize returned true; DoFinalize resets it
		 * after finalizing the connector.
		 */
		boolean m_bInitialized = false;
		/**
		 * After DoInitialize this holds the server's Initialize result, not the raw RUN_SERVER
		 * flag, so a server that failed to start counts as not running.
		 */
		boolean m_bRunServer = false;
		DocUpdatableTest m_DocUpdatableTest = null;
		SocketConnectorServer m_TestServer = null;

		JFileChooser jFileChooser = new JFileChooser();

		JButton btnSend= new JButton("Send Message");
		JButton btnAddDataDoc= new JButton("Add XML");
		JButton btnAddAttachment= new JButton("Add Attachment");
		JButton btnRemoveAttachment= new JButton("Remove Attachment");
		JButton btnSaveAttachment= new JButton("Save Attachment");
		/**
		 * The last document loaded by DoAddXML and the only thing DoSend sends; while null, DoSend
		 * sends nothing.
		 */
		IDataDoc doc=null;
		JPanel pnl= new JPanel();
		
		/**
		 * Starts at 1 so the title counts the current response: the first response shows
		 * "1Received".
		 */
		int receivedCount=1;
		/**
		 * Its m_TableCollection list of ModelInfo rows is the single row store shared by the
		 * buttons, the callback and the renderer.
		 */
		NewSonetTableModel tModel= new NewSonetTableModel();
		JTable table = new JTable();
		JLabel initialized = new JLabel("NOT INITIALIZED YET");

		public NewSonetFrame() {
			initialize();
		}

		private void initialize() {
			// Replaces the empty table from the field initializer with one bound to tModel.
			table = new JTable(tModel);

			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			table.setBackground(new Color(220,220,220));
			JScrollPane p= new JScrollPane(table);
			p.getViewport().setBackground(new Color(220,220,220));

			p.getViewport().setBackground(table.getBackground());

			pnl.setLayout(new GridBagLayout());
			// Every column reports String.class from getColumnClass, so this renderer draws every
			// cell.
			table.setDefaultRenderer(new String().getClass(),  new NewSONETRenderer());

			btnAddAttachment.addActionListener(new AddAttachment_actionAdapter(this));
			btnRemoveAttachment.addActionListener(new RemoveAttachment_actionAdapter(this));
			btnAddDataDoc.addActionListener(new AddXML_actionAdapter(this));
			btnSend.addActionListener(new Send_actionAdapter(this));
			btnSaveAttachment.addActionListener(new SaveAttachment_actionAdapter(this));
			// Buttons are enabled as content appears: DoAddXML enables Add Attachment and Send,
			// and DoAddAttachment enables Send and Remove.
			btnAddAttachment.setEnabled(false);
			btnRemoveAttachment.setEnabled(false);
			btnSend.setEnabled(false);

			// Grid rows: 0 is the status label spanning three columns, 1 the add/remove buttons, 2
			// the table across four columns, 3 Save, the count field and Send.
			pnl.add(initialized,
				  new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0
				  , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));

			pnl.add(btnAddDataDoc,
				  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				  , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));
			pnl.add(btnAddAttachment,
				  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				  , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
			pnl.add(btnRemoveAttachment,
				  new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0
				  , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
			
			pnl.add(p,
		new GridBagConstraints(0, 2, 4, 1, 0.0, 0.0
		, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 20, 0, 0), 0, 0));
		
			pnl.add(btnSend,
				  new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
				  , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));
			pnl.add(btnSaveAttachment,
				  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));
			  // The internal x padding of 50 widens the otherwise empty count field.
			  pnl.add(total, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0             
					, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10,20, 0, 0), 50, 0));
		
			getContentPane().add(pnl, BorderLayout.CENTER);

			jMainMenuBar.add(jMenuMain);
			jMenuMain.add(jMenuItemFinalize);
			jMenuMain.addSeparator();
			jMenuMain.add(jMenuItemExit);
			setJMenuBar(jMainMenuBar);
			setTitle("");
			jMenuMain.setText("Main");
			// Stays disabled until DoInitialize starts a client or a server.
			jMenuItemFinalize.setEnabled(false);
			jMenuItemFinalize.setText("Finalize");
			jMenuItemFinalize.addActionListener(new
			           Finalize_actionAdapter(this));
			jMenuItemExit.setText("Exit");
			jMenuItemExit.addActionListener(new Exit_actionAdapter(this));
}
	   
	  /**
	   * Reads the whole chosen file into a new BLOB row named by its full path, with blank send
	   * and receive times; the bytes are kept in the row so DoSave can write them back out.
	   */
	  void DoAddAttachment() {
		try {
		  String filePath=null;
		  int returnVal = jFileChooser.showOpenDialog(this);
		  if (returnVal == jFileChooser.APPROVE_OPTION) {
					filePath = jFileChooser.getSelectedFile().getPath();
		
					if (filePath != null) {
							FileInputStream file = new FileInputStream(filePath);
							DataInputStream in = new DataInputStream( file );
							// The buffer is sized from available(), and readFully then reads
							// exactly that many bytes, throwing EOFException if fewer arrive.
							byte[] b = new byte[in.available()];
							in.readFully(b);
							in.close();
							ModelInfo mi= new ModelInfo();
							mi.data= b;
								mi.AttachmentName = filePath;
							mi.bytes= ""+b.length;
							mi.SendTime="";
							mi.ReceiveTime="";
							mi.Type="BLOB";
							tModel.m_TableCollection.add(mi);
							tModel.fireTableDataChanged();

						btnSend.setEnabled(true);
						btnRemoveAttachment.setEnabled(true);
					}
				}
			}
			catch (Exception ex) {
				// If an exception occurs before the add, the table and buttons stay unchanged.
				ex.printStackTrace();
			}
	  }	   
	  /**
	   * With a null configPath the user picks the file; cancelling leaves filePath null, so
	   * nothing starts and the flags keep their previous values.
	   */
	  void DoInitialize(String configPath) {
			String strTitle= this.getTitle();
			JFileChooser fileChooser = jFileChooser;
			String filePath=configPath;
			if (configPath==null) {
				  int returnVal = fileChooser.showOpenDialog(this);
				  if (returnVal == fileChooser.APPROVE_OPTION) {
						filePath = fileChooser.getSelectedFile().getPath();
				  }        	
			}
			if (filePath != null)   {
			  DataDocUtils ddu= new DataDocUtils();
			  try {
				m_configDataDoc = ddu.loadFromFile(filePath);
				IDataGroup body = m_configDataDoc.getBody();
				String strServer = "CONFIG\\SERVER_CONNECTOR\\RUN_SERVER";
				IDataParam testServerParam = body.GetParamByRelPath(strServer);
		        // Without a RUN_SERVER parameter the server is not started.
		        if (testServerParam != null) {
					m_bRunServer = testServerParam.getBooleanValue();
					if (m_bRunServer) {
						m_TestServer = new SocketConnectorServer();
						m_bRunServer = m_TestServer.Initialize(body);
						// A running server disables Send.
						if (m_bRunServer)
							btnSend.setEnabled(false);
					}
				}
				// As default run Client
				boolean bRunClient = true;
				String strClient = "CONFIG\\CONNECTOR\\RUN_CLIENT";
				IDataParam runClientParam = body.GetParamByRelPath(strClient);
		        // RUN_CLIENT overrides the default of true, so a config with neither flag still
		        // starts the client.
		        if (runClientParam != null) {
					bRunClient = runClientParam.getBooleanValue();
				}
				if (bRunClient) {
					m_bInitialized = m_IConnectorFactory.Initialize(body);
				}
			  }
			  catch(Exception ex) {
			   // Any exception is only printed, and flags set before it stay set; for example, the
			   // server keeps running if the client Initialize throws.
			   System.out.println(ex);
			  }
		    }
			
			if (m_bInitialized || m_bRunServer) {
				jMenuItemFinalize.setEnabled(true);
		    }

			// Example with title "X": client and server give "X ( Client & Server )", server only
			// gives "X ( Server )", client only gives "X ( Client  )" with two spaces.
			if (strTitle != null && (m_bInitialized  || m_bRunServer) ) {
				strTitle += " ( ";
				if (m_bInitialized) {
					strTitle += "Client ";
					if( m_bRunServer 	)
						strTitle += "& ";
			    }
				if( m_bRunServer 	)
					strTitle += "Server";
			   strTitle += " )";
   			   setTitle(strTitle);
   			   initialized.setText(strTitle);
			}
			
			// In server mode the sending controls are removed, leaving the table, Save and the
			// count field; revalidate and repaint are needed to redraw the panel without them.
			if (m_bRunServer) {
				pnl.remove(btnAddAttachment);
				pnl.remove(btnRemoveAttachment);
				pnl.remove(btnSend);
				pnl.remove(btnAddDataDoc);
				pnl.revalidate();
				pnl.repaint();
			}

	  }
   
	  /**
	   * Order matters: gate updaters are released before the connector is finalized, and the
	   * server is finalized last. The title is reset even when nothing was running.
	   */
	  void DoFinalize() {
		try {
			if (m_bInitialized) {
				// The inner try lets the connector still be finalized when an updater's Release
				// throws.
				try {
					if (m_GateDocUpdaterMap != null &&  !m_GateDocUpdaterMap.isEmpty()) {
						m_DocUpdatableTest	= null;
			
						Iterator itr = m_GateDocUpdaterMap.values().iterator();
						while(itr.hasNext()) {
							IGateDocUpdater gateUpdater = (IGateDocUpdater) itr.next();
							gateUpdater.Release();
						}
						m_GateDocUpdaterMap.clear();
					}   
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
				m_IConnectorFactory.GetConnector().Finalize();
				m_bInitialized = false;
				jMenuItemFinalize.setEnabled(false);
			}

			// The server is finalized whenever one was created, independent of the client flag.
			if (m_TestServer != null)  {
				m_TestServer.Finalize();
				m_TestServer = null;
				m_bRunServer = false;
			}
				
		}
		catch(Throwable ex) {
			ex.printStackTrace();
		}
		this.setTitle("Connector & Gates Test");

	  }
	  
	  /**
	   * Appends one "RES DOC" row sized by the length of the response's toString() in characters,
	   * then one "RES BLOB" row per attachment. Neither row keeps data or doc, so DoSave writes
	   * nothing for them.
	   */
	  public void ReceivedDataServer(IDataDoc data) {
		try {
			String time= new Time(System.currentTimeMillis()).toString();
			ModelInfo mi= new ModelInfo();
			mi.AttachmentName="ReceivedDoc";
			mi.bytes= ""+data.toString().length();
			mi.SendTime="";
			mi.ReceiveTime=time;
			mi.Type="RES DOC";
			mi.doc=null;
			tModel.m_TableCollection.add(mi);
			// For example, the third response sets the title to "(Client) ( 3Received )".
			this.setTitle("(Client) ( "+ receivedCount + "Received )");
			receivedCount++;
			// Rewind resets the attachment cursor before Next is called once per attachment; Next
			// fills name with the attachment's name.
			data.getAttachments().Rewind();
			StringBuffer name= new StringBuffer();
			for(int i=0;i<data.getAttachments().Count();i++) {
				 mi= new ModelInfo();
				 mi.bytes=""+data.getAttachments().Next(name).length;
				 mi.AttachmentName=name.toString();
				 mi.SendTime="";
				 mi.ReceiveTime=time;
				 mi.Type="RES BLOB";
				 mi.doc=null;
				 mi.data=null;
				 tModel.m_TableCollection.add(mi);
			}
			tModel.fireTableDataChanged();				
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	  }

	  
	  /**
	   * Stamps the send time on row 0, which is the first row added, only on the first send; later
	   * sends keep that time. A new gate is created on every call.
	   */
	  void DoSend(boolean isAsync) {
		IGateSynchr gateSynchr= null;
		IGateAsynchr gateAsynchr= null;
		ModelInfo mi= (ModelInfo) tModel.m_TableCollection.get(0);
			if (mi.SendTime.equals("")) {
				mi.SendTime= new Time(System.currentTimeMillis()).toString();
			}
		if (!isAsync)
		  gateSynchr= m_IGateFactory.CreateGateSynchr();
		else
		  gateAsynchr= m_IGateFactory.CreateGateAsynch();

		  IDataDoc dataDocRes=null;
		if (doc!=null) {
			// Refreshes the table so the send time shows before a synchronous SendReceive blocks.
			tModel.fireTableDataChanged();
			// An asynchronous reply arrives later through callback, so dataDocRes stays null here;
			// a synchronous reply is appended at once.
			if (isAsync)
			  gateAsynchr.Send(doc, callback);
			else
			  dataDocRes= gateSynchr.SendReceive(doc);
			if (dataDocRes!=null)
			 ReceivedDataServer(dataDocRes);
		 }
	 }
 
	  /**
	   * The save dialog appears before the selection is checked, so with no row selected the
	   * chosen path is ignored.
	   */
	  void DoSave() {
		try {
			int returnVal = jFileChooser.showSaveDialog(this);
			if (returnVal==jFileChooser.APPROVE_OPTION) {
				String filePath = jFileChooser.getSelectedFile().getPath();
				int row= table.getSelectedRow();
				if(row==-1)
				  return;
				ModelInfo mi= (ModelInfo) tModel.m_TableCollection.get(row);
				// Raw bytes take priority; DATA DOC rows are written with toFile; rows with
				// neither write nothing.
				if (mi.data!=null && mi.data.length>0){
					FileOutputStream fos= new FileOutputStream(filePath);
					fos.write(mi.data);
					fos.close();
				}
				else if (mi.Type.equals("DATA DOC") && mi.doc!=null) {
					mi.doc.toFile(filePath);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	  }
		
	  /**
	   * Replaces `doc` with the newly loaded document, but rows from earlier loads stay in the
	   * table.
	   */
	  void DoAddXML() {
			int returnVal = jFileChooser.showOpenDialog(NewSonetFrame.this);
			if (returnVal == jFileChooser.APPROVE_OPTION) { 
				String filePath = jFileChooser.getSelectedFile().getPath();
					DataDocUtils ddu= new DataDocUtils();
					try {
						IDataDoc dataDoc = ddu.loadFromFile(filePath);
						doc=dataDoc;
						ModelInfo mi= new ModelInfo();
						mi.doc=dataDoc;
						mi.AttachmentName=filePath;
						// Size is the UTF-16LE length: a 100-character string of BMP characters
						// gives 200.
						mi.bytes= ""+dataDoc.toString().getBytes("UTF-16LE").length;
						mi.SendTime="";
						mi.Type="DATA DOC";
						tModel.m_TableCollection.add(mi);
						btnAddAttachment.setEnabled(true);
						btnSend.setEnabled(true);
						if (dataDoc.getAttachments().Count()>0) {
							StringBuffer name= new StringBuffer();
							dataDoc.getAttachments().Rewind();
							// Next returns null after the last attachment, which ends the loop;
							// each attachment becomes a BLOB row holding its bytes.
							while(true) {
								byte[] b =dataDoc.getAttachments().Next(name);
								if ( b==null)
								   break;
								   mi= new ModelInfo();
								   mi.data=b;
								   mi.AttachmentName=name.toString();
								   mi.bytes= ""+b.length;
								   mi.SendTime="";
								   mi.Type="BLOB";
								   tModel.m_TableCollection.add(mi);
							}
						}
						tModel.fireTableDataChanged();
					}
					catch(Exception ex) {
						System.out.println(ex);
					}
			}     
		}

		/**
		 * Any selected row can be removed, including the DATA DOC row; `doc` is unchanged, so that
		 * document is still what DoSend sends.
		 */
		void DoRemoveAttachment() {
			int sel= table.getSelectedRow();
			if (sel!=-1) {
			  tModel.m_TableCollection.remove(sel);
			}
			tModel.fireTableDataChanged();
		}

		void DoExit() {
			// Finalizing first shuts down the connector and the server before the JVM exits.
			DoFinalize();
			this.dispose();
			System.exit(0);
		}
   
/**
 * Each adapter forwards an action event to one Do method of the enclosing frame.
 */
class Finalize_actionAdapter implements ActionListener {

    NewSonetFrame adaptee;

    Finalize_actionAdapter(NewSonetFrame adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.DoFinalize();
    }
}

class Init_actionAdapter implements ActionListener {
			NewSonetFrame adaptee;
			
			Init_actionAdapter(NewSonetFrame adaptee) {
				this.adaptee = adaptee;
			}
		
			public void actionPerformed(ActionEvent e) {
								  // Passing null makes DoInitialize ask for the config file.
								  adaptee.DoInitialize(null);
			}
	   }	
	
class Exit_actionAdapter implements ActionListener {
			NewSonetFrame adaptee;
			
			Exit_actionAdapter(NewSonetFrame adaptee) {
				this.adaptee = adaptee;
			}
		
			public void actionPerformed(ActionEvent e) {
				  adaptee.DoExit();
			}
	   }	

class AddAttachment_actionAdapter implements ActionListener {

  NewSonetFrame adaptee;

  AddAttachment_actionAdapter(NewSonetFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
		  adaptee.DoAddAttachment();
  }
   }

class Send_actionAdapter implements ActionListener {

  NewSonetFrame adaptee;

  Send_actionAdapter(NewSonetFrame adaptee) {
    this.adaptee = adaptee;
  }

  // An empty count sends once synchronously, otherwise the given number of asynchronous sends
  public void actionPerformed(ActionEvent e) {
	 String tot= total.getText();
	 if(tot==null || tot.length()==0)
		adaptee.DoSend(false);
	else {
		// Non-numeric text throws NumberFormatException, and zero or a negative count sends
		// nothing.
		int i=Integer.parseInt(tot);
		for(int n=0;n<i;n++)
		  adaptee.DoSend(true);
	}
  }
   }


class SaveAttachment_actionAdapter implements ActionListener {

  NewSonetFrame adaptee;

  SaveAttachment_actionAdapter(NewSonetFrame adaptee) {
	this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
		adaptee.DoSave();
  }
 }

class AddXML_actionAdapter implements ActionListener {

  NewSonetFrame adaptee;

  AddXML_actionAdapter(NewSonetFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
		adaptee.DoAddXML();   
  }
 }

class RemoveAttachment_actionAdapter implements ActionListener {

  NewSonetFrame adaptee;

  RemoveAttachment_actionAdapter(NewSonetFrame adaptee) {
	this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
		adaptee.DoRemoveAttachment();
  }
 }

/**
 * One table row: data holds raw bytes, doc a loaded document, and the rest are display strings;
 * bytes is already formatted as text.
 */
class ModelInfo {
  public String AttachmentName;
  public byte[] data;
  public IDataDoc doc;
  
  
  public String Type;
  public String bytes;
  public String SendTime;
  public String ReceiveTime;
}

class NewSonetTableModel extends AbstractTableModel {

  final String[] columnNames = { "Attachment", "Bytes", "Send Time", "Receive Time", "Type" };
  public ArrayList m_TableCollection = new ArrayList();

  public NewSonetTableModel() {
  }
  public int getRowCount() {
	return m_TableCollection.size();
  }
  public int getColumnCount() {
	// Matches the five entries in columnNames.
	return 5;
  }

  public Class getColumnClass(int columnIndex) {
	return String.class;
  } 

  /**
   * Columns outside 0 to 4 yield "".
   */
  public Object  getValueAt (int rowIndex, int columnIndex)  {
	String ret= "";
	ModelInfo mi= (ModelInfo) m_TableCollection.get(rowIndex);
	switch(columnIndex) {
		 case 0: {
					ret=mi.AttachmentName;     
					break;
				 }
		 case 1: {
					ret=mi.bytes;     
					break;
				 }
		 case 2: {
					ret=mi.SendTime;     
					break;
				 }
		 case 3: {
					ret=mi.ReceiveTime;     
					break;
				 }
		 case 4: {
					ret=mi.Type;     
					break;
				 }
	}
	return ret;
  } 
  
   public String getColumnName(int col) {
   	return columnNames[col];
   }
}
 
/**
 * When an asynchronous reply arrives, builds the same rows and title as ReceivedDataServer.
 */
class NewAsynchrCalback extends AsynchrReceiveCalback {
 public NewAsynchrCalback() {
 	// Binds the callback to the factory's connector with a freshly generated GUID.
 	super(SimpleDimeConnectorFactory.getInstance().GetConnector(), 
 		  SimpleDimeConnectorFactory.getInstance().GenerateGUID());
 }
 protected void ProcessCalback(IDataDoc doc) {
	String time= new Time(System.currentTimeMillis()).toString();
	ModelInfo mi= new ModelInfo();
	mi.AttachmentName="ReceivedDoc";
	mi.bytes= ""+doc.toString().length();
	mi.SendTime="";
	mi.ReceiveTime=time;
	mi.Type="RES DOC";
	mi.doc=null;
	tModel.m_TableCollection.add(mi);
	setTitle("(Client) ( "+ receivedCount + "Received )");
	receivedCount++;
	doc.getAttachments().Rewind();
	StringBuffer name= new StringBuffer();
	for(int i=0;i<doc.getAttachments().Count();i++) {
		 mi= new ModelInfo();
		 mi.bytes=""+doc.getAttachments().Next(name).length;
		 mi.AttachmentName=name.toString();
		 mi.SendTime="";
		 mi.ReceiveTime=time;
		 mi.Type="RES BLOB";
		 mi.doc=null;
		 mi.data=null;
		 tModel.m_TableCollection.add(mi);
	}
	tModel.fireTableDataChanged();          
 }
}
 
/**
 * Ignores the passed value and reads the ModelInfo directly by row; the table is given no sorter,
 * so view rows equal list indexes.
 */
public class NewSONETRenderer extends DefaultTableCellRenderer {
	Font m_regularFont = new Font( "Dialog", Font.PLAIN, 11 );
	Font m_boldFont    = new Font( "Dialog", Font.BOLD, 11 );
	Color at_color = new Color(128,0,128);


	public static final String m_titlePrefix = "  ";
	public static final String m_itemPrefix  = "     ";

	public NewSONETRenderer() {
	}
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		ModelInfo cell= (ModelInfo)tModel.m_TableCollection.get(row);
		if( cell != null )   {
			if( isSelected ) {
				setBackground( table.getSelectionBackground() );
				// BLOB uses the table's normal colours; RES DOC is bold blue; RES BLOB is white
				// when selected and purple otherwise; every other Type, including DATA DOC, is
				// bold red.
				if( cell.Type.equals("BLOB") ) {
					setForeground( table.getSelectionForeground() );
					setFont( m_regularFont );
				}
				else if( cell.Type.equals("RES DOC") ) {
					setForeground( Color.blue );
					setFont( m_boldFont );
				}
				else if( cell.Type.equals("RES BLOB") ) {
					setForeground( Color.white );
					setFont( m_regularFont );
				}
				else {
					setForeground( Color.red );
					setFont( m_boldFont );
				}

			} else {
				setBackground( table.getBackground() );
				if( cell.Type.equals("BLOB") ) {
					setForeground( table.getForeground() );
					setFont( m_regularFont );
				}
				else if(cell.Type.equals("RES DOC") ) {
					setForeground( Color.blue );
					setFont( m_boldFont );
				}
				else if( cell.Type.equals("RES BLOB") )   { 
					setForeground( at_color );
					setFont( m_regularFont );
				}
				else {
					setForeground( Color.red );
					setFont( m_boldFont );
				}

			}
			// The text repeats getValueAt's column mapping from the same row.
			String ret="";
			setIcon(null);
			switch(column) {
			   case 0:
					   ret=cell.AttachmentName;
					   break;
			   case 1:
				   	   ret=cell.bytes;
				   	   break;
			   case 2:
				   	   ret=cell.SendTime;
				   	   break;
			   case 3:
				   	   ret=cell.ReceiveTime;
				   	   break;
			   case 4: 
			   		   ret=cell.Type;
					   break;
			     
			}
			setText(ret);   
			return this;
		}
		// Reached only when the stored row is null.
		return super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
	}  
}

}
