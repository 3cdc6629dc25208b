package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.jni.hotFolders.BHFPrinterFeatures;
import com.obnetia.brisque.common.jni.hotFolders.BHFTemplateFeatures;
import com.obnetia.brisque.common.jni.hotFolders.BrisqueHotFolders;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.wfp.shared.WfpUpdateProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/** Command to Persist, Retrieve Brisque HotFolder related Data,
 * also constructs Listener Update, Validation Table.
 */
public final class BCmdHFData implements ParamsInterface
{

	private String m_FolderName = null;

	private String m_OldFolderName = null;

	/** List of Templates.
	 */
        private String[] m_HotFolderTemplates = null; //Stores Template "current" names

	/* List of Edited Templates (temporary names)
	 */
	private String[] m_EditedTemplates = null;

	private BHFTemplateFeatures[] m_hftFeatures = null;

	private BHFPrinterFeatures[] m_PrinterFeatures = null;

	private boolean m_OperationStatus = false;

	/** Flag that indicates if given data is a Hot Folder or not. <br>
	 * Set during the a call to <code>load()</code>.
	 */
	private boolean m_IsHotFolder = false;

	/** Action Name to be used in WfpProperties Update.
	 */
        private String m_ActionName = null;

        private Hashtable m_ValidationTable = null;

	private boolean m_BuildValidation = false;

	private boolean m_ValidationBuiltOK = false;

	//Various Keys used in ValidationTable.
	public static final String HF_PORTS		= "HF_PORTS";
	public static final String PRINTER_NAMES	= "PRINTER_NAMES";
	public static final String PRINTER_ALIASES	= "PRINTER_ALIASES";

	/** Creates a Command for Persistence with no data.
	 */
        public BCmdHFData()
	{
	}


	/**Creates a Command for Retrieval of a Particular Hot Folder.
	 */
        public BCmdHFData(String folderName)
	{
		setFolderName(folderName);
	}

	/** Reset the Command.
	 */
	public void reset()
	{
		m_FolderName = null;
		m_HotFolderTemplates = null;
		m_hftFeatures = null;
		m_PrinterFeatures = null;
		m_EditedTemplates = null;
		m_ValidationTable = null;
		m_OperationStatus = false;
		m_IsHotFolder = false;
	}

	/** get the Execution Status.
	 * @return <code>true</code> if operation was success; <code> false</code> otherwise.
	 */
	public boolean isSuccess()
	{
		return m_OperationStatus;
	}

	/** Check to see if Validation is built or not.
	 * Valid only for a Load operation.
	 */
	public boolean isValidationBuilt()
	{
		return m_ValidationBuiltOK;
	}

	/* check if the object is in a state to commit changes.
	 */
	private boolean isDataValid()
	{
		// Templates and their features are parallel arrays and must match one to one, with at
		// least one entry, before a save is attempted.
		return ((m_FolderName != null)
		        && (m_HotFolderTemplates != null)
			&& (m_hftFeatures != null)
		        && (m_HotFolderTemplates.length == m_hftFeatures.length)
		        && (m_HotFolderTemplates.length != 0));
	}

	/** check if Data loaded is a Hot Folder.
	 * Valid if called after a <code>load()</code> method.
	 * @return <code>true</code> if the data is a HotFolder; <code>false</code> otherwise.
	 */
	public boolean isHotFolder()
	{
		return m_IsHotFolder;
	}

	/** Build Validation on a Load.
	 */
	public void setBuildsValidationTable(boolean flag)
	{
		m_BuildValidation = flag;
	}

	/** Get the Validation built on a Load.
	 */
	public Hashtable getValidationTable(boolean clear)
	{
		// With clear set the caller takes the table over and a later call returns null until the
		// next load builds one.
		if(!clear)
			return m_ValidationTable;
		else
		{
			Hashtable rv = m_ValidationTable;
			m_ValidationTable = null;
			return rv;
		}
	}

	/** specify the Hot Folder Name
	 */
	public void setFolderName(String folderName)
	{
		m_FolderName = folderName;
	}

	/** get the Hot Folder Name
	 */
	public String getFolderName()
	{
		return m_FolderName;
	}

	/** specify the old Hot Folder Name, used in Modify.
	 */
	public void setOldFolderName(String folderName)
	{
		m_OldFolderName = folderName;
	}

	/** get the old Hot Folder Name
	 */
	public String getOldFolderName()
	{
		return m_OldFolderName;
	}

	/** specify names of edited templates, used in Modify.
	 */
	public void setEditedTemplatesNames(String[] templates)
	{
		m_EditedTemplates = templates;
	}
	/** specify the names of Templates to be associated with Hot Folder.
	 * Used in Create Only.
	 */
	public void setTemplatesNames(String[] templates)
	{
		m_HotFolderTemplates = templates;
	}

	/** get the Names of Templates associated with Hot Folder
	 */
	public String[] getTemplatesNames()
	{
		return m_HotFolderTemplates;
	}

	/** specify the Templates data to be persisted
	 * Should be in the same order as Templates.
	 */
	public void setTemplateInfo(BHFTemplateFeatures[] templatesInfo)
	{
		m_hftFeatures = templatesInfo;
	}

	/** get the Templates data
	 */
	public BHFTemplateFeatures[] getTemplateInfo()
	{
		return m_hftFeatures;
	}

	/** Set the Printer Related Data.
	 */
	public void setPrinterInfo(BHFPrinterFeatures[] printerInfo)
	{
		m_PrinterFeatures = printerInfo;
	}

	/** Get the Printer Related Data.
	 */
	public BHFPrinterFeatures[] getPrinterInfo()
	{
		return m_PrinterFeatures;
	}

	/** set the Hot Folder Name and templates to be associated.
	 */
	public void setData(String hfName, String[] hfTemplates, BHFTemplateFeatures[] hftFeatures, BHFPrinterFeatures[] printerFeatures)
	{
		setFolderName(hfName);
		setTemplatesNames(hfTemplates);
		setTemplateInfo(hftFeatures);
		setPrinterInfo(printerFeatures);
	}


	/** Load Params from JNI Layer
	 */
	public void load() throws Exception
	{
		// The validation table is built before the hot folder is read, so it is filled even when
		// the folder load fails.
		buildValidation();
		// Status starts true and is only cleared on failure, so a name that is not a hot folder
		// still reports success.
		m_OperationStatus = true;

		// All native hot folder calls are serialized on the shared library lock.
		synchronized(BLibrarySync.getLibrarySync())
		{
			try
			{
				BrisqueHotFolders hf = new BrisqueHotFolders();

				m_IsHotFolder = hf.isHotFolder( m_FolderName );

				if( m_IsHotFolder )
				{
					m_HotFolderTemplates = hf.getTemplates(m_FolderName);
					int length = m_HotFolderTemplates == null ? 0 : m_HotFolderTemplates.length;

					if( length == 0)
					{
						System.err.println( "Failed to get Templates for HotFolder "+ m_FolderName);
						m_OperationStatus = false;
					}
					else
					{
						m_PrinterFeatures = hf.getPrinterData(m_FolderName);
						m_hftFeatures = new BHFTemplateFeatures[length];
						for(int i = 0; i < length; i++)
						{
							m_hftFeatures[i] = hf.getTemplateData(m_FolderName, m_HotFolderTemplates[i]);

							if(m_hftFeatures[i] == null)
							{
								System.err.println( "Failed to get Template Data For "+m_FolderName +", Template "+ m_HotFolderTemplates[i]);
								m_OperationStatus = false;
								// A failed template leaves the remaining feature slots null while
								// the names array stays full length.
								break;
							}
						}
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				m_OperationStatus = false;
			}
		}
	}

	/** Build the Validation Table if requested; the request is consumed.
	 */
	private void buildValidation()
	{
		if(m_BuildValidation)
		{
			m_ValidationTable = new Hashtable(3);
			m_ValidationBuiltOK = ValidationTableBuilder.parse(m_ValidationTable);
		}
		// The request is consumed, so each load builds the table only if it was requested again.
		m_BuildValidation = false;
	}

	/** Save Data
	 */
	public void save() throws Exception
	{
		m_OperationStatus = false;
		if(isDataValid())
		{

			synchronized(BLibrarySync.getLibrarySync())
			{
				try
				{
					BrisqueHotFolders hf = new BrisqueHotFolders();

					String[] oldTemplates = null;

					/* Modification case.
					 */
					if( hf.isHotFolder(m_FolderName) )
					{
						setActionName("hotfolderModified");
						oldTemplates = hf.getTemplates(m_FolderName);
					}
					/* Addition Case
					 * remove the old Hot Folder, if any.
					 */
					else
					{
						setActionName("hotfolderCreated");
						// A failed removal of the old folder is only logged; the new folder is
						// still created.
						if(!removeOld(hf))
							System.err.println("Failed to remove old HF "+m_OldFolderName);
					}
					/* The rest of all cases.
					 */
					if(setNew(hf))
					{
						updateListeners(oldTemplates);
						m_OperationStatus = true;
					}

				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}

		}
		else
		{
			// Invalid data means nothing is saved, so temporary edited template files are deleted
			// instead; success then only reflects that cleanup.
			m_OperationStatus = rollbackEditedTemplates() ;
			if(!m_OperationStatus)
				System.err.println("Invalid data in HF command "+paramString());
		}
	}

	/** Remove the Hot Folder with the old name, if one was given.
	 */
 	private boolean removeOld(BrisqueHotFolders hf)
	{
		boolean rv = true;
		if(m_OldFolderName != null)
		{
			if(hf.isHotFolder(m_OldFolderName))
			{
				if(hf.removeHotFolder( m_OldFolderName ) == 0 )
				{
					WfpUpdateProperties.fireWorkflowPaletteEvent("hotfolderDeleted",m_OldFolderName, null);
				}
				else
				{
					System.err.println("Failed to remove old HF "+m_OldFolderName);
					rv = false;
				}
			}
			else
			{
				System.err.println(m_OldFolderName+" is not a HF!");
				rv = false;
			}
		}
		return rv;
	}

	/** Persist the state.
	 */
	private boolean setNew(BrisqueHotFolders hf)
	{
		// Edited templates are committed before the hot folder is set, and a commit failure still
		// lets the folder be written but makes the save report failure.
		boolean rv = commitEditedTemplates();

		if(!rv)
		{
			System.err.println("Unexpected Error while committing changes to edited templates");
		}

		if(hf.setHotFolder(m_FolderName, m_HotFolderTemplates, m_hftFeatures) != 0)
		{
			// A failed set fires a deletion event so listeners drop the folder.
			WfpUpdateProperties.fireWorkflowPaletteEvent("hotfolderDeleted",m_FolderName, null);
 			rv = false;
		}
		else
		{
			if(m_PrinterFeatures != null)
			{
				if(hf.setPrinterData(m_FolderName,  m_PrinterFeatures) != 0 )
				{
					System.err.println("Failed to set Printer Information");
					rv = false;
				}
			}
		}
		return rv;
	}

	/** Perform Roll Back on all edited templates.
	 */
	private boolean rollbackEditedTemplates()
	{
		boolean rv = true;
		if(m_EditedTemplates != null && m_EditedTemplates.length > 0)
		{
			for(int i = 0; i < m_EditedTemplates.length; i++)
			{
				rv &= rollbackEditing(m_EditedTemplates[i]);
			}

		}
		return rv;
	}

	/** Roll back any changes to the edited template.
	 * Changes will persist only after setting Hot Folder.
	 * To be Called only when the carry out roll back operation.
	 */
	private boolean rollbackEditing(String tempTemplate)
	{
		if(tempTemplate != null && tempTemplate.length() > 0)
		{
			File f = new File(tempTemplate);
			if(f.exists() && f.isFile())
			{
				// Only existing regular files are deleted; anything else counts as rolled back.
				return f.delete();
			}

		}
		return true;

	}


	private boolean commitEditedTemplates()
	{
		boolean rv = true;
		if(m_EditedTemplates != null && m_EditedTemplates.length > 0)
		{
			for(int i = 0; i < m_EditedTemplates.length; i++)
			{
				rv &= commitEditing(m_EditedTemplates[i]);
			}
		}
		return rv;
	}


	/** Commit Changes to the edited template.
	 * To be Called only when the commit operation.
	 * <b>EXPENSIVE OPERATION</b>
	 * Files are deleted and copied.
	 */
	private boolean commitEditing(String tempTemplate)
	{
		boolean rv = false;
		if(tempTemplate != null && tempTemplate.length() > 0)
		{
			File f = new File(tempTemplate);
			if(f.exists() && f.isFile())
			{
				// The temporary copy is copied over the real template and then deleted; a failed
				// copy still deletes the temporary file and reports failure.
				String template = BFileUtils.revertTemporaryName(tempTemplate);
				if(FSUtilities.copyFile(tempTemplate, template))
				{
					WfpUpdateProperties.fireWorkflowPaletteEvent("templateModified",null,template);
					rv = true;
				}
				rv &= f.delete();

			}

		}
		if(!rv)
			System.err.println("Failure on "+tempTemplate);
		return rv;

	}


	/** Update Listeners
	 */
        private void updateListeners( String[] oldTemplates )
	{
		// fire or update listener
		WfpUpdateProperties.fireWorkflowPaletteEvent( m_ActionName, null, m_FolderName);
		WfpUpdateProperties.fireWorkflowPaletteEvent( "templateChanged", null, getCombinedArray(m_HotFolderTemplates, oldTemplates));
	}

	/* Get the Union of two set of Sorted arrays.
	 */
	private String[] getCombinedArray(String[] hfTemplates, String[] oldTemplates)
	{
		if(oldTemplates == null)
			return hfTemplates;

		// This sorts a copy of the caller's template array, so m_HotFolderTemplates
		// keeps its order relative to m_hftFeatures.
		hfTemplates = hfTemplates.clone();
		Arrays.sort(hfTemplates);

		int length = hfTemplates.length;

		Vector combined =  new Vector(length);

		for(int i =0 ; i < length; i++)
		{
			combined.add(hfTemplates[i]);
		}

		length = oldTemplates.length;

		for(int i =0 ; i < length; i++)
		{
			// Old templates already in the new set are skipped, so each name appears once; e.g.
			// new {a,b} and old {b,c} give {a,b,c}.
			if(Arrays.binarySearch(hfTemplates,oldTemplates[i]) < 0)
				combined.add(oldTemplates[i]);
		}

		String[] rv = (String[]) combined.toArray(new String[combined.size()]);
		Arrays.sort(rv);
		return rv;
	}


	/** Notification to be posted.
	 */
	public void setActionName(String aName)
	{
		// Only the two actions that updateListeners posts are accepted.
		if((aName != null) && ((aName.equals("hotfolderCreated")) || (aName.equals("hotfolderModified"))))
		{
			m_ActionName = aName;
		}
		else
		{
			throw new IllegalArgumentException("Unacceptable Action Name "+aName);
		}
	}


	public String paramString()
	{
		StringBuffer sb = new StringBuffer("Hot Folder Name = ");
                sb.append(m_FolderName);
		sb.append("\n");
		sb.append("Templates : \n");
		int length = (m_HotFolderTemplates == null) ? 0 : m_HotFolderTemplates.length;

		for(int i = 0; i < length; i++)
		{
			sb.append( "Template ");sb.append(i+1);sb.append(" = ");sb.append(m_HotFolderTemplates[i]);
		}

		sb.append("\nTemplates Data : \n");
 		length = (m_hftFeatures == null) ? 0 : m_hftFeatures.length;

		for(int i = 0; i < length; i++)
		{
			sb.append( "Data "); sb.append(i+1); sb.append(" = "); sb.append(m_hftFeatures[i]);
			sb.append("\n");
		}
		sb.append("\nPrinter Data : \n");
		sb.append(m_PrinterFeatures);
		sb.append(", Success = ");sb.append(m_OperationStatus);

		length = (m_EditedTemplates == null) ? 0 : m_EditedTemplates.length;

		for(int i = 0; i < length; i++)
		{
			sb.append( ", Edited Template ");
			sb.append(i+1);sb.append(" = ");sb.append(m_EditedTemplates[i]);
		}

		sb.append(", Action Name = ");
		sb.append(m_ActionName);

		return sb.toString();
 	}

	/** Validation Table Builder.
	 * Builds a table with the following keys:-
	 * <ul>
	 * <li> HF_PORTS : data of the all valid ports <b> used </b> by Hot Folders.
	 *                 valid ports ranging from 4000 to 5000 are only considered.
	 * <li> PRINTER_NAMES : data of the all printer Names
	 * <li> PRINTER_ALIASES : data of the all printer aliases
	 * </ul>
	 *
	 * The sources for data for the following keys are from
	 * <ul>
	 * <li>/etc/services
	 * </ul>
	 */
	private static final class ValidationTableBuilder
	{
		/** Parse the file <code>/etc/services</code> to extract
		 * information regarding Hot Folder Port Keys
		 * and Printer Names.
		 */
		public static boolean parse(Hashtable table)
		{
			File f = new File("/etc/services");
			// An unreadable file reports false and leaves the table empty.
			boolean rv = f.canRead();

			if(f.canRead())
			{
				try
				{
					FileInputStream fis = new FileInputStream(f);
					InputStreamReader isr = new InputStreamReader(fis);
					BufferedReader br = new BufferedReader(isr);

					StreamTokenizer st = new StreamTokenizer(br);

					st.eolIsSignificant(true);
					st.commentChar('#');
					st.whitespaceChars('\t','\t');  //ignore Tabs
					// Treating '/' as whitespace splits entries such as "4001/tcp" into a number
					// and the word "tcp".
					st.whitespaceChars('/','/'); 	//ignore '/'
					st.parseNumbers();

					Vector usedPorts = new Vector();
					table.put(HF_PORTS, usedPorts);

					Vector names = new Vector(350);
					table.put(PRINTER_NAMES, names);

					Vector aliases = new Vector();
					table.put(PRINTER_ALIASES, aliases);

					while(st.nextToken() != StreamTokenizer.TT_EOF)
					{
						String name = "";
						int port = 0;
						boolean isTCP = false;

						if(st.ttype == StreamTokenizer.TT_EOL)
						{
							continue;
						}
						else if(st.ttype == StreamTokenizer.TT_WORD)
						{
							name=st.sval;
						}
						else
						{
							continue;
						}
						if(st.nextToken() == StreamTokenizer.TT_NUMBER)
						{
							// The tokenizer yields a double, so the port is truncated to int.
							port = (int) st.nval;
						}
						else
							continue;
						if(st.nextToken() == StreamTokenizer.TT_WORD)
						{
							isTCP = st.sval.equals("tcp");
						}
						else
						{
							continue;
						}
						if(isTCP)
						{
							// Only ports 4000 to 5000 inclusive are recorded as hot folder ports,
							// but every tcp service name is recorded.
							if((port >= 4000) && (port <= 5000))
								usedPorts.add(new Integer(port));
							names.add(name);

							// Aliases are read until the end of the line; the EOL token that stops
							// this loop is then skipped by the main loop.
							while(st.nextToken() == StreamTokenizer.TT_WORD)
							{
								aliases.add(st.sval);
							}
						}
						else
						{
							// skip the rest of a non-tcp entry
							while((st.ttype != StreamTokenizer.TT_EOL) && (st.ttype != StreamTokenizer.TT_EOF))
							{
								st.nextToken();
							}
						}
					}
					usedPorts.trimToSize();
					names.trimToSize();
					aliases.trimToSize();


				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					rv = false;
				}
			}
			return rv;
		}
	}

}
