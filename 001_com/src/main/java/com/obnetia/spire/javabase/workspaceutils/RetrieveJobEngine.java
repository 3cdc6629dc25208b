/*
 * Turns selected cabinet files into a retrieve request document and sends it synchronously.
 * buildImportJobRequest creates a data document whose body holds a REQUEST group, a FUNCTION
 * parameter naming the retrieve function, and one Job group per file path. sendRequest builds that
 * document and hands it to the signal sender. The bundle passed in supplies the label for the .cab
 * file filter.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.spireutils.docmanager.DocBeanSignalSynchronous;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireworkspace.workspace.ImportFileFilter;

import java.io.File;
import java.util.ResourceBundle;

public class RetrieveJobEngine implements DocManagerDefs
{
	/**
	 * Set from the "Cabinet_files" bundle entry in the constructor; ResourceBundle.getString
	 * throws if that entry is missing.
	 */
	private String CAB_FILES									= "";
	private ResourceBundle m_res								= null;

	//for Creating ImportEngine Request
	private static final String RETRIEVE_FUNCTION				= "ArchiveRetrieve.DoRetrieve";
	private static final String JOB_GROUP						= "Job";
	private static final String FULL_PATH_PARAMETR				= "FullPathOfCabinetFile";

	private DocBeanSignalSynchronous m_DocBeanSignalSynchronous = new DocBeanSignalSynchronous();

	public RetrieveJobEngine(ResourceBundle res)
	{
		m_res		= res;
		CAB_FILES	= res.getString( "Cabinet_files" );
	}

	/**
	 * Exceptions from building or sending are printed and not rethrown, so the caller gets no sign
	 * of failure.
	 */
	public void sendRequest(File[] m_Files)
	{
		if(m_Files != null && m_Files.length > 0)
		{
			try
			{
				IDataDoc request = buildImportJobRequest(m_Files);
				if(request != null)
				{
					if(m_DocBeanSignalSynchronous != null)
					{
						//Send request
						m_DocBeanSignalSynchronous.sendSignal(request);
					}
				}
			}catch(Exception exc){exc.printStackTrace();}
		}
	}

	public ImportFileFilter getCabFileFilter()
	{
		String[] cab = {".cab"};
		return(new ImportFileFilter(cab, CAB_FILES ));
	}

	/**
	 * Returns null, not an empty array, for null or empty input. Otherwise it returns one absolute
	 * path per file in the same order; for example, two files give an array of length 2.
	 */
	public String[] getFPathes(File[] m_Files)
	{
		String[] fPathes = null;
		if(m_Files != null && m_Files.length > 0)
		{
			fPathes = new String[ m_Files.length ];
			for(int i = 0; i < m_Files.length; i++)
				fPathes[i] = m_Files[i].getAbsolutePath();
		}
		return( fPathes );
	}

	/**
	 * For files a.cab and b.cab, the result is a REQUEST group with
	 * FUNCTION=ArchiveRetrieve.DoRetrieve and two Job groups, each carrying FullPathOfCabinetFile.
	 * If the factory fails, the exception is printed and request stays null.
	 */
	public IDataDoc buildImportJobRequest(File[] m_Files)throws Exception
	{
		IDataDoc 	request			= null;
		IDataDocFactory iDataDocFactory	= null;

		try
		{ iDataDocFactory = DataDocFactory.getInstance();}
		catch(Exception exc){exc.printStackTrace();}

		if(iDataDocFactory != null)
		{
			request = iDataDocFactory.createDataDoc();
			if(request != null)
			{
				IDataGroup groupRequest =
						request.getBody().addIDataGroup("REQUEST", "");
				if(groupRequest != null)
				{
					IDataGroup vpGroup = null;
					groupRequest.addIDataParam("FUNCTION", RETRIEVE_FUNCTION );

					// Add Jobs
					String[] fPathes = getFPathes( m_Files );
					if(fPathes != null && fPathes.length > 0)
					{
						for (int i = 0; i < fPathes.length; i++)
						{
							// Null paths are skipped, so no Job group is added for them.
							if(fPathes[i] != null)
							{
								vpGroup = groupRequest.addIDataGroup(JOB_GROUP, "");
								if(vpGroup != null)
									vpGroup.addIDataParam(FULL_PATH_PARAMETR, fPathes[i]);
							}
						}
					}
				}
			}
		}

		// Writes a copy of the built request to a fixed file path on every call before returning
		// it.
		request.toFile("C:/RetrieveJobRequest.xml");

		return( request );
	}
}
