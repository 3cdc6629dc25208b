/*
 * Swing test window that loads XML data documents from files, lists them in a table, sends the
 * loaded document through a synchronous gate, and adds a row for each response and each of its
 * attachments. All rows are ModelInfo entries in the list owned by NewSonetTableModel. The frame's
 * action methods add to or remove from that list directly and then fire table events, and
 * NewSONETRenderer reads the same list by row index to pick text, colour and font. Buttons and
 * menu items reach the frame through small inner adapters that call the matching Do method.
 * DoFinalize releases stored gates and shuts the connector down, and DoExit runs it before ending
 * the process.
 */
package com.obnetia.spire.SoNET.TestGates;

import com.obnetia.spire.SoNET.Connector.IConnectorFactory;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeConnectorFactory;
import com.obnetia.spire.SoNET.Gates.GatesImpl.GatesFactory;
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
import java.io.FileOutputStream;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class HTTPFrame extends JFrame
{
  JPanel contentPane;
  JTextField total = new JTextField();
  JMenuBar jMainMenuBar = new JMenuBar();
  JMenu jMenuMain       = new JMenu();
  JMenuItem jMenuItemFinalize = new JMenuItem();
  JMenuItem jMenuItemExit     = new JMenuItem();

  /**
   * Shared connector factory; DoInitialize initializes it from the configuration body and
   * DoFinalize finalizes its connector.
   */
  IConnectorFactory   m_IConnectorFactory     = SimpleDimeConnectorFactory.getInstance();
  IGatesFactory       m_IGateFactory          = GatesFactory.getInstance();
  /**
   * Values are cast to IGateDocUpdater in DoFinalize, which releases each one and then empties the
   * map.
   */
  Map                 m_GateDocUpdaterMap     = new HashMap();
  IDataDoc            m_configDataDoc         = null;
  /**
   * True only between a successful connector Initialize and DoFinalize; it enables the Finalize
   * menu item and guards the shutdown work.
   */
  boolean             m_bInitialized          = false;
  DocUpdatableTest    m_DocUpdatableTest      = null;
  JFileChooser        jFileChooser            = new JFileChooser();

  JButton btnSend = new JButton("Send Message");
  JButton btnAddDataDoc = new JButton("Add XML");
  JButton btnRemoveAttachment = new JButton("Remove Attachment");
  /**
   * The most recently loaded XML document; DoSend sends this one, whichever row is selected.
   */
  IDataDoc doc = null;
  JPanel pnl = new JPanel();
  /**
   * Starts at 1, so after the first response the title reads "(Client) ( 1Received )"; it is
   * incremented after each response.
   */
  int receivedCount = 1;
  /**
   * Its list is shared with NewSONETRenderer, which looks rows up by index.
   */
  NewSonetTableModel tModel = new NewSonetTableModel();
  JTable table = new JTable();
  
  public HTTPFrame()
  {
    initialize();
  }
  
  private void initialize()
  {

    // Replaces the table created at the field so that the table is bound to tModel.
    table = new JTable(tModel);
    
    // With auto-resize off the columns keep their widths, and the scroll pane scrolls sideways
    // when they do not fit.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.setBackground(new Color(220, 220, 220));
    JScrollPane p = new JScrollPane(table);
    p.getViewport().setBackground(new Color(220, 220, 220));
    p.getViewport().setBackground(table.getBackground());
    pnl.setLayout(new GridBagLayout());
    
    
    // Every column reports String.class from getColumnClass, so this renderer draws every cell.
    table.setDefaultRenderer((new String()).getClass(), new NewSONETRenderer());
    
    btnRemoveAttachment.addActionListener(new RemoveAttachment_actionAdapter(this));
    btnAddDataDoc.addActionListener(new AddXML_actionAdapter(this));


    btnSend.addActionListener(new Send_actionAdapter(this));
    
    // Send stays disabled until DoAddXML has loaded a document into doc.
    btnRemoveAttachment.setEnabled( false );
    btnSend.setEnabled( false );
    
    
    pnl.add(btnAddDataDoc, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets( 10, 20, 0, 0 ), 0, 0));
    // The weights of 1.0 on this cell take the spare space, which keeps the other components
    // packed toward the top left.
    pnl.add(btnRemoveAttachment, new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets( 10, 0, 0, 0 ), 0, 0));
        // The table's scroll pane spans four grid columns on its own row.
        pnl.add(p, new GridBagConstraints(0, 2, 4, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(10, 20, 0, 0), 0, 0));
        pnl.add(btnSend, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets( 10, 20, 0, 0 ), 0, 0));

        // An ipadx of 50 widens the count field, whose number sets how many times Send runs
        // DoSend.
        pnl.add(total, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets( 10, 20, 0, 0 ), 50, 0));  
    

    getContentPane().add(pnl, BorderLayout.CENTER);
    
    // Main Menu
    jMainMenuBar.add( jMenuMain );
    jMenuMain.add( jMenuItemFinalize );
    jMenuMain.addSeparator();
    jMenuMain.add( jMenuItemExit );
    
    setJMenuBar( jMainMenuBar );
    
    setTitle( "" );
    
    jMenuMain.setText( "Main" );
    
    // Finalize is enabled only after DoInitialize succeeds and is disabled again by DoFinalize.
    jMenuItemFinalize.setEnabled( false );
    jMenuItemFinalize.setText( "Finalize" );
    jMenuItemFinalize.addActionListener(new Finalize_actionAdapter(this));
    
    jMenuItemExit.setText( "Exit" );
    jMenuItemExit.addActionListener(new Exit_actionAdapter(this));

  } // initialize


  /**
   * The initialize method.
   * @param configPath       the path that contains the configuration file.
   */
  void DoInitialize( String configPath )
  {
    // The title is read before loading so that the client suffix can be appended to it below.
    String strTitle = getTitle();
    
    String filePath = configPath;
    
    // if the path is not set, ask the user for it.
    if ( configPath == null )
    {
      // Cancelling the dialog leaves filePath null, so nothing is loaded and the initialized state
      // stays as it was.
      int returnVal = jFileChooser.showOpenDialog(this);
      if( returnVal == JFileChooser.APPROVE_OPTION )
      {
        filePath = jFileChooser.getSelectedFile().getPath();
      }
    }
    
    if ( filePath != null )
    {
      new DataDocUtils();
      try 
      { 
        m_configDataDoc = DataDocUtils.loadFromFile( filePath );
        IDataGroup body = m_configDataDoc.getBody();
        
        // Check if the Run_Client swith is ON.
        boolean bRunClient = true;
        // A missing RUN_CLIENT parameter keeps the default of true, so the connector starts unless
        // the configuration sets the parameter to false.
        IDataParam runClientParam = body.GetParamByRelPath("CONFIG\\CONNECTOR\\RUN_CLIENT");
        if ( runClientParam != null )
        {
          bRunClient = runClientParam.getBooleanValue();
        }
        
        if ( bRunClient )
        {
          // The factory's return value becomes the initialized flag. An exception while loading or
          // initializing is printed and leaves the flag unchanged.
          m_bInitialized = m_IConnectorFactory.Initialize( body );
          
        } // run client
        
      } 
      catch(Exception ex ) 
      {
        System.out.println ( ex );
      }
    }
    
    // enable Finalize once initialized.
    if ( m_bInitialized )
    {
      jMenuItemFinalize.setEnabled( true );
    }
    
    // update the title with the client state.
    if ( ( strTitle != null ) && m_bInitialized )
    {
      // With the empty title set in initialize, this yields " ( Client  )".
      strTitle += " ( ";

      if ( m_bInitialized )
      {
        strTitle += "Client ";
      }
      
      strTitle += " )";
      
      setTitle( strTitle );
    }
    
  }// DoInitialize()

  /**
   * Do Finalize.
   */
  void DoFinalize()
  {
    // The outer catch takes Throwable so that the title is still reset below even if shutdown
    // fails.
    try
    {
      if ( m_bInitialized )
      {
        try
        {
          // Gates are released before the connector is finalized. A failure here is printed, and
          // shutdown still continues.
          if ( ( m_GateDocUpdaterMap != null ) && ( !m_GateDocUpdaterMap.isEmpty() ) )
          {
            m_DocUpdatableTest = null;
            
            // Release the gates.
            Iterator itr = m_GateDocUpdaterMap.values().iterator();
            while ( itr.hasNext() )
            {
              IGateDocUpdater gateUpdater = (IGateDocUpdater) itr.next();
              gateUpdater.Release();
            }
            // The map is cleared so that a later DoFinalize does not release the same gates again.
            m_GateDocUpdaterMap.clear();
          } // m_GateDocUpdaterMap != null 
        }
        catch ( Exception ex )
        {
          ex.printStackTrace();
        }

        // Shut down the connector.
        m_IConnectorFactory.GetConnector().Finalize();
        
        // Clear up the flags.
        m_bInitialized = false;

        jMenuItemFinalize.setEnabled( false );
          
      } // request to shut down only when we are initialized.
    }
    catch ( Throwable ex )
    {
      ex.printStackTrace();
    }
    
    // Runs whether or not the frame was initialized.
    setTitle( "Connector & Gates Test");
  } // DoFinalize()
  
  /**
   * Adds one "RES DOC" row for the response and one "RES BLOB" row per attachment, all with the
   * same receive time, then refreshes the table once. The response row's size is the character
   * length of data.toString(), not a byte count.
   */
  public void ReceivedDataServer(IDataDoc data)
  {
    try
    {
      String time = new Time(System.currentTimeMillis()).toString();
      ModelInfo mi = new ModelInfo();
      mi.AttachmentName = "ReceivedDoc";
      mi.bytes = data.toString().length() + "";
      mi.SendTime = "";
      mi.ReceiveTime = time;
      mi.Type = "RES DOC";
      mi.doc = null;

      tModel.m_TableCollection.add(mi);
      setTitle( "(Client) ( " + receivedCount +  "Received )" );
      receivedCount++;

      // Rewinds so that Next starts from the first attachment; the loop then calls Next once for
      // each of the Count() attachments.
      data.getAttachments().Rewind();

      StringBuffer name = new StringBuffer();
      for(int i=0;i<data.getAttachments().Count(); i++)
      {
        mi = new ModelInfo();
        // The row size is the length of the array Next returns, and the name is read from the
        // buffer after Next has been called with it.
        mi.bytes = (data.getAttachments().Next(name)).length + "";
        mi.AttachmentName = name.toString();
        mi.SendTime = "";
        mi.ReceiveTime = time;
        mi.Type = "RES BLOB";
        mi.doc = null;
        mi.data = null;
        tModel.m_TableCollection.add(mi);
      }

      tModel.fireTableDataChanged();

    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

  }

  /**
   * Sends the loaded doc through a new synchronous gate created on each call and records any
   * response through ReceivedDataServer. The send time is stamped on row 0 only while it is empty,
   * so repeated sends keep the first time.
   */
  void DoSend()
  {
    IGateSynchr gateSynchr = null;
    // Row 0 is taken as the row for the send time, so this needs at least one row in the table.
    ModelInfo mi = (ModelInfo)tModel.m_TableCollection.get(0);
    if(mi.SendTime.equals(""))
    {
      mi.SendTime = new Time(System.currentTimeMillis()).toString();
    }
    gateSynchr = m_IGateFactory.CreateGateSynchr();
    IDataDoc dataDocRes = null;

    if(doc != null)
    {
      tModel.fireTableDataChanged();
      // SendReceive returns the response directly; a null result adds no rows.
      dataDocRes = gateSynchr.SendReceive(doc);
      if(dataDocRes != null)
        ReceivedDataServer(dataDocRes);
    }
  }

  /**
   * Asks for a target file first, then writes the selected row: raw bytes when the row holds a
   * non-empty data array, otherwise the document for "DATA DOC" rows that keep one. Cancelling the
   * dialog or having no row selected returns without writing.
   */
  void DoSave()
  {

    try
    {
      int returnVal = jFileChooser.showSaveDialog(this);
      if(returnVal != JFileChooser.APPROVE_OPTION)
        return;
      String filePath = jFileChooser.getSelectedFile().getPath();

      int row = table.getSelectedRow();
      if(row == -1)
        return;
      ModelInfo mi = (ModelInfo)tModel.m_TableCollection.get(row);

      if(mi.data != null && mi.data.length > 0)
      {
          FileOutputStream fos = new FileOutputStream(filePath);
          fos.write(mi.data);
          fos.close();
        return;
      }

      if(mi.Type.equals("DATA DOC") && mi.doc != null)
              mi.doc.toFile(filePath);
      return;
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

  }

  /**
   * Loads an XML file chosen by the user as the document to send and adds a "DATA DOC" row for it.
   */
  void DoAddXML()
  {
    int returnVal = jFileChooser.showOpenDialog(this);
    if(returnVal != JFileChooser.APPROVE_OPTION)
      return;
    String filePath = jFileChooser.getSelectedFile().getPath();

    // Load the data doc
    DataDocUtils docUtils = new DataDocUtils();

    IDataDoc dataDoc = null;


    try
    {
      dataDoc = docUtils.loadFromFile(filePath);
      // The new document replaces any earlier one in doc, so Send uses the last file added.
      doc = dataDoc;
      ModelInfo mi = new ModelInfo();
      mi.AttachmentName = jFileChooser.getSelectedFile().getName();
      // The size is the UTF-16LE byte count of the document text, two bytes per char, so a
      // 100-char text shows "200".
      mi.bytes = dataDoc.toString().getBytes("UTF-16LE").length + "";
      mi.SendTime = "";
      mi.Type = "DATA DOC";
      tModel.m_TableCollection.add(mi);
      btnSend.setEnabled(true);
      tModel.fireTableDataChanged();
    }
    catch(Exception e)
    {
      System.out.println(e);
    }
  }

  /**
   * Removes the selected row if there is one; the table is refreshed either way.
   */
  void DoRemoveAttachment()
  {
    int sel = table.getSelectedRow();

    if(sel != -1)
      tModel.m_TableCollection.remove(sel);

    tModel.fireTableDataChanged();
  }

    /**
   * Do Exit.
   * Terminate the application.
   */
  void DoExit()
  {
    // Finalizes first so that the gates and the connector are shut down before the process ends.
    DoFinalize();
    this.dispose();
    System.exit(0);
  }
  
  //=======================================================================//
  /**
   * The AddXML action listener adapter.
   */
  class AddXML_actionAdapter implements ActionListener
  { 
    /** The adaptee */
    HTTPFrame adaptee;

    
    AddXML_actionAdapter ( HTTPFrame adaptee )
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed ( ActionEvent e )
    {
      adaptee.DoAddXML();
    }
    
  } // AddXML_actionAdapter
  /**
   * Forwards each action event to DoRemoveAttachment on the frame.
   */
  class RemoveAttachment_actionAdapter implements ActionListener
  { 
    /** The adaptee */
    HTTPFrame adaptee;

    
    RemoveAttachment_actionAdapter ( HTTPFrame adaptee )
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed ( ActionEvent e )
    {
      adaptee.DoRemoveAttachment();
    }
    
  } // RemoveAttachment_actionAdapter
  
    /**
     * Forwards each action event to DoSave on the frame.
     */
    class SaveAttachment_actionAdapter implements ActionListener
  { 
    /** The adaptee */
    HTTPFrame adaptee;

    
    SaveAttachment_actionAdapter ( HTTPFrame adaptee )
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed ( ActionEvent e )
    {
      adaptee.DoSave();
    }
    
  } // SaveAttachment_actionAdapter


  //=======================================================================//
  
  /**
   * The Send action listener adapter.
   */
  class Send_actionAdapter implements ActionListener
  { 
    /** The adaptee */
    HTTPFrame adaptee;

    
    Send_actionAdapter ( HTTPFrame adaptee )
    {
      this.adaptee = adaptee;
    }

    /**
     * A count typed in the total field repeats DoSend that many times, so "3" sends three times.
     * An empty field sends once, and zero or a negative number sends nothing. Text that is not an
     * integer makes Integer.parseInt throw out of this handler.
     */
    public void actionPerformed ( ActionEvent e )
    {
      String tot = total.getText();
      if(tot != null && tot.length() != 0)
      {
      int i = Integer.parseInt(tot);
      for(int sendIndex=0; sendIndex<i; sendIndex++)
        adaptee.DoSend();
      }
      else
        adaptee.DoSend();
    }
    
  } // Send_actionAdapter
  
  //=======================================================================//
  
  /**
   * The Initialize action listener adapter.
   */
  class Init_actionAdapter implements ActionListener
  { 
    /** The adaptee */
    HTTPFrame adaptee;

    
    Init_actionAdapter ( HTTPFrame adaptee )
    {
      this.adaptee = adaptee;
    }

    /**
     * Passes null so that DoInitialize asks the user for the configuration file.
     */
    public void actionPerformed ( ActionEvent e )
    {
      adaptee.DoInitialize( null );
    }
    
  } // Init_actionAdapter
  
  //=======================================================================//
  
  /**
   * The Finalize action listener adapter.
   */
  class Finalize_actionAdapter implements ActionListener
  { 
    /** The adaptee */
    HTTPFrame adaptee;

    
    Finalize_actionAdapter ( HTTPFrame adaptee )
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed ( ActionEvent e )
    {
      adaptee.DoFinalize();
    }
    
  } // Finalize_actionAdapter

  //=======================================================================//
  
  /**
   * The Exit action listener adapter.
   */
  class Exit_actionAdapter implements ActionListener
  { 
    /** The adaptee */
    HTTPFrame adaptee;

    
    Exit_actionAdapter ( HTTPFrame adaptee )
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed ( ActionEvent e )
    {
      adaptee.DoExit();
    }
    
  } // Exit_actionAdapter

  /**
   * One table row. Type picks the renderer colours: "DATA DOC" for loaded files, "RES DOC" and
   * "RES BLOB" for responses. Sizes and times are kept as display strings, and SendTime is ""
   * until a send stamps it.
   */
  class ModelInfo
  {
    public String AttachmentName;
    public byte[] data;
    public IDataDoc doc;
    public String Type;
    public String bytes;
    public String SendTime;
    public String ReceiveTime;
  }

  /**
   * Draws every cell from the ModelInfo at the same row index, ignoring the value passed in, and
   * takes colour and font from the row's Type.
   */
  public class NewSONETRenderer extends DefaultTableCellRenderer
  {
    Font m_regularFont = new Font( "Dialog", Font.PLAIN, 11 );
    Font m_boldFont    = new Font( "Dialog", Font.BOLD,  11 );
    Color    at_color  = new Color(128, 0, 128);

    public static final String m_titlePrefix    = "  ";
    public static final String m_itemPrefix     = "     ";

    /**
    * Returns the default table cell renderer.
    * @param table    Table
    * @param value    Table value
    * @param isSelected  True if selected
    * @param hasFocus True if focus
    * @param row      The row
    * @param column   The column
    */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus,
            int row, int column)
    {

      // Looks up the row in the model list directly by the row index it is given.
      ModelInfo cell = (ModelInfo)tModel.m_TableCollection.get(row);

      if(cell != null)
      {
        // Set the background
        if( isSelected )
        {
          setBackground( table.getSelectionBackground() );

            // Selected rows show "RES DOC" in bold blue, "RES BLOB" in white, "BLOB" in the
            // selection foreground, and any other type, such as "DATA DOC", in bold red.
            if( cell.Type.equals("BLOB") )
            {
            setForeground( table.getSelectionForeground() );
            setFont( m_regularFont );
            }
            else if( cell.Type.equals("RES DOC") )
            {
            setForeground(Color.blue);
            setFont( m_boldFont );
          }
            else if( cell.Type.equals("RES BLOB") )
            {
            setForeground(Color.white);
            setFont( m_regularFont );
          }
            else
          {
            setForeground(Color.red);
            setFont( m_boldFont );
          }

          }
          else
          {
          // Unselected rows use the same scheme, except that "RES BLOB" is purple and "BLOB" uses
          // the table foreground.
          setBackground( table.getBackground() );
            if( cell.Type.equals("BLOB") )
            {
            setForeground( table.getForeground() );
            setFont( m_regularFont );
            }
            else if( cell.Type.equals("RES DOC") )
            {
              setForeground(Color.blue);
              setFont( m_boldFont );
            }
            else if( cell.Type.equals("RES BLOB") )
            {
              setForeground(at_color);
      setFont( m_regularFont );
    }
            else
            {
              setForeground(Color.red);
              setFont( m_boldFont );
          }


  }

        String ret = "";
        // Clears any icon left over from an earlier cell, because this one component is reused for
        // every cell.
        setIcon(null);

      // Columns 0 to 3 match NewSonetTableModel's columns, and case 4 shows Type.
      switch ( column )
      {
          case 0:
          {
            ret = cell.AttachmentName;
            break;
          }
        case 1:
        {
            ret = cell.bytes;
          break;
        }
        case 2:
        {
            ret = cell.SendTime;
          break;
        }
        case 3:
        {
            ret = cell.ReceiveTime;
          break;
        }
          case 4:
          {
            ret = cell.Type;
          break;
          }
      } // switch
  
        this.setText(ret);
        return this;
  }
    else
    {
        // A null row entry falls back to the standard rendering of value.
        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
}

  }

} // NewSONETRenderer

  /**
   * Table model over a public list of ModelInfo rows. HTTPFrame edits that list directly, so each
   * change must be followed by a fire call before the table shows it.
   */
  class NewSonetTableModel extends AbstractTableModel
  {
    final String[]  columnNames = { "Name", "Bytes", "Send Time", "Receive Time"  };

    public ArrayList m_TableCollection = new ArrayList();

    /**
     * Constructor.
     */
    public NewSonetTableModel(  )
    {
    }

    /**
     * See <code>javax.swing.table.AbstractTableModel#getRowCount()</code>
     */
    public int getRowCount()
    {
      return m_TableCollection.size();
    } // getRowCount()

    /**
     * See <code>javax.swing.table.AbstractTableModel#getColumnCount()</code>
     */
    public int getColumnCount()
    {
      return 4;
    } // getColumnCount()

    public Class getColumnClass ( int columnIndex )
    {
        return String.class;
}

  /**
   * Get Value At.
   * @param  rowIndex   The row index
   * @param  columnIndex The column index.
   * @return the object
   */
  public Object getValueAt( int rowIndex, int columnIndex )
  {
    // Columns outside 0 to 3 return the empty string.
    String ret = "";

    ModelInfo mi = (ModelInfo)m_TableCollection.get(rowIndex);

    switch ( columnIndex )
      {
       case 0 :
       {
         ret = mi.AttachmentName;
        break;
      }
       case 1:
      {
         ret = mi.bytes;
         break;
      }
       case 2:
      {
         ret = mi.SendTime;
         break;
       }
       case 3:
      {
       ret = mi.ReceiveTime;
      break;
       }
    } // switch

      return ret;
}

    /**
     * See <code>javax.swing.table.AbstractTableModel#getColumnName(int)</code>
     */
    public String getColumnName( int col )
    {
      return columnNames[col];
    }

  } // NewSonetTableModel
}
