package com.obnetia.spire.SoNET.TestGates;

import com.obnetia.spire.SoNET.Gates.IDataDocUpdatable;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.io.File;
import java.io.IOException;

import javax.swing.SwingUtilities;

/**
 * A class that implements a test for <code>IGateDocUpdater/IDataDocUpdatable</code> interface.
 */
public class DocUpdatableTest implements IDataDocUpdatable
{
  /** The <code>DumpFolder</code> */
  protected String strDumpFolder = null;
  /** Counts the updates. */
  protected int    m_iUpdateCount = 0;  
  /** Updatable table model.*/
  protected UpdatableTableModel m_updatableTableModel=null;
  
  /**
   * Constructor.
   * @param doc The <code>IDataDoc</code> configuration document.
   * @param updatableTableModel The <code>UpdatableTableModel</code>.
   */
  public DocUpdatableTest ( IDataDoc doc,  UpdatableTableModel updatableTableModel )
  {
    m_updatableTableModel = updatableTableModel;
    try
    {
      // When the parameter is missing, strDumpFolder stays null and Dump writes nothing.
      IDataParam dumpFolder =  doc.GetParamByRelPath("BODY\\CONFIG\\DOCUPDATABLE\\DUMPFOLDER");
      if ( dumpFolder != null )
      {
        strDumpFolder = dumpFolder.getStringValue();
      }
    }
    catch ( Exception ex )
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * Update from Group. 
   * @param  group   the data source group from which the data will be used to update the document.
   * @return true if OK, false otherwise.
   */
  public boolean updateFrom(IDataGroup group )
  { 
    // Delegates to the document that owns the group, so only the document overload does the work.
    return updateFrom ( group.getOwnedDoc());
  }
  
  /**
   * Update from Doc. 
   * @param  doc   the data source doc from which the data will be used to update the document.
   * @return true if OK, false otherwise.
   */
  public boolean updateFrom( IDataDoc doc )
  { 
    boolean bRet = true;

    // The work is queued to the Swing event thread because the table model may be touched only
    // there; the method returns before the update runs.
    SwingUtilities.invokeLater( new SwingUpdater( doc ) );

     // Always true, even if the queued update later fails.
     return bRet;
  } // updateFrom
  
  /**
   * A class that implements a <code>Runnable</code> object.
   * an updatable document to be used into the <code>SwingUtilities.invokeLater</code>
   * mechanism.
   */
  class SwingUpdater implements Runnable
  {
    /** The update <code>IDataDoc</code> to be dumped.*/
    IDataDoc m_DataDoc = null;
    
    /**
     * Constructor.
     * @param result The <code>IDataDoc</code> result.
     */
    public SwingUpdater ( IDataDoc result )
    {
      m_DataDoc = result;
    }
     
    /**
     * Implements a <code>java.lang.Runnable</code>.
     */
    public void run()
    {
      // The count goes up before the null check, so a null document still uses up a number and the
      // next file name.
      DocUpdatableTest.this.m_iUpdateCount++;
      if ( m_DataDoc != null )
      {
        DocUpdatableTest.this.Dump( m_DataDoc);
        if ( m_updatableTableModel!=null )
        {
          // Passes the document body, an IDataGroup, to the model.
          m_updatableTableModel.addUpdate( m_DataDoc.getBody());
        }
      } // DataDoc != null
     
    } // run()
    
  } // SwingUpdater
  
  /**
   * Dump the Document.
   * @param  dataDoc  the <code>IDataDoc</code> data document.
   */
  private void Dump (IDataDoc dataDoc )
  {
    if ( strDumpFolder != null )
    {
      try
      {
        // Used when the document has no RESPONSEID, so every such update overwrites the same file.
        String strDumpFile = "Update.xml";
        
        IDataParam resID = dataDoc.GetParamByRelPath("BODY\\RESPONSE\\RESPONSEID");
        if ( resID != null )
        {
          // The count comes first and then the response ID, e.g. count 3 and ID "A7" give
          // "3A7_Update.xml".
          strDumpFile = Integer.toString(m_iUpdateCount) + resID.getStringValue() + "_Update.xml";
        }
        String strDumpPath = strDumpFolder + "/" + strDumpFile;
        // The file name comes from document data, so the resolved path must stay inside the dump
        // folder.
        if ( !isInsideFolder( strDumpFolder + "/", strDumpPath ) )
        {
          throw new IOException( "Dump file is outside the dump folder: " + strDumpFile );
        }
        dataDoc.toFile( strDumpPath ); 
      }
      catch ( Exception ex )
      {
        // Write errors are only printed, so one failed dump does not stop later updates.
        System.out.println ( ex );
      }
    } // strDumpFolder != null
  } // Dump

  /**
   * Checks that a file path resolves to a location inside the given folder.
   * @param  folder   the folder.
   * @param  filePath the file path.
   * @return true if the file lies inside the folder, false otherwise.
   */
  private static boolean isInsideFolder( String folder, String filePath ) throws IOException
  {
    String basePath = new File( folder ).getCanonicalPath();
    // Adds a trailing separator, so a sibling folder whose name starts with the same text, like
    // "dump2" beside "dump", does not pass the check.
    if ( !basePath.endsWith( File.separator ) )
    {
      basePath += File.separator;
    }
    // Both paths are resolved to their canonical form before comparing, so ".." parts and links
    // cannot place the file outside the folder.
    return new File( filePath ).getCanonicalPath().startsWith( basePath );
  } // isInsideFolder
  
} // DocUpdatableTest
