package com.obnetia.brisque.javaFE.operations.uncompressDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

/**
 * Reads and writes the Overwrite and FilePath attributes of one Uncompress step's PrmSet in a job
 * ticket.
 */
public class UncompressParams
{
	public static final String S_BJT_UNCOMPRESS_STEP           = "Uncompress";
	/**
	 * The PrmSet child is located by this name, so it must match the name in the ticket.
	 */
	public static final String S_BJT_UNCOMPRESS_DIALOG_NAME    = "JobTicketDescriptionDialog";

	public static final String W_BJT_FILE_PATH		= "FilePath";
	public static final String W_BJT_OVERWRITE		= "Overwrite";

	/** Job ticket, loaded with the Uncompress document.*/
	protected BJobTicket m_jobTicket;
	/** Instance of the Uncompress step in the job ticket.*/
	protected int m_nStepInstance;

	/**
	 * Keep their defaults when the PrmSet is missing: false and null.
	 */
	boolean		m_bOverwrite;
	String		m_sFilePath;

	/** Constructor.
	 * 
	 * @param jobTicket Job ticket, loaded with the Uncompress document.
	 * @param instance Instance of the Uncompress step in the job ticket.
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		1. instance is a valid Uncompress step index in jobTicket.<br>
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		The job ticket and the step instance are stored.<br>
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public UncompressParams(BJobTicket jobTicket, int instance)
	{
		m_jobTicket = jobTicket;
		m_nStepInstance = instance;
	}

	/** Load the Uncompress job ticket values. */
	public void load() 
	{ 
		// Uses the ticket and instance given to the constructor.
		loadParams(m_jobTicket, m_nStepInstance);
	}

	public void reload(BJobTicket jobTicket, int nInstance)
	{
		// Does not update m_jobTicket or m_nStepInstance, so a later save writes to the original
		// ticket and instance.
		loadParams(jobTicket, nInstance);
	}

	public void save() 
	{
		// Always writes to the stored ticket and instance, never to one passed to reload.
		saveParams();
	}

	/** Load the Uncompress job ticket values with the descendent Uncompress attributes. 
	 * 
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *			1. The parameters <code>jobTicket</code> and <code>nInstance</code> have valid values.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *			1. The parameter data is loaded from the specified Uncompress step in the jobTicket. <br>
	 *     </td></tr></table></dd>
	 * </dl></pre>
	 */
	public void loadParams(BJobTicket jobTicket, int nInstance)
	{
		// Moves the ticket's cursor, so any other code reading the ticket must position it again
		// afterwards.
		jobTicket.setToStep(getStepName(), nInstance);
		// Looks up an existing child only; a missing PrmSet is reported but not created, and the
		// fields keep their values.
		if (jobTicket.setToChild("PrmSet", S_BJT_UNCOMPRESS_DIALOG_NAME, false))
		{
			JTAttrHandler attrHandler = jobTicket.getAttrHandler();
			m_bOverwrite = attrHandler.getBoolean(W_BJT_OVERWRITE, false);
			m_sFilePath = attrHandler.getText(W_BJT_FILE_PATH, false);
			// Runs after the common attributes so a subclass can read extra attributes from the
			// same handler.
			loadSpecificParams(attrHandler);
		}
		else
		{   // if PrmSet does not exist
			System.err.println(getStepName()  + " step does not exist.");
		}
	}

	/** Load the job ticket's Uncompress values. To be overridden in child classes.
	 * 
	 * @param attrHandler The attribute handler assigned to the XML attribute file. 
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *			None.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 			Not implementd.
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public void loadSpecificParams(JTAttrHandler attrHandler)
	{
		// Empty hook for subclasses.
		;
	}

	/** Saves the data into the job ticket.
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		1. The member variables <code>m_jobTicket</code> and <code>m_nStepInstance</code> have valid values.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		1. The parameter data is stored in the specified Uncompress step in the <code>m_jobTicket</code>.<br>
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public void saveParams() 
	{
		// The cursor is positioned on the step again because loads or other code may have moved it
		// since.
		m_jobTicket.setToStep(getStepName(),  m_nStepInstance);
		// Nothing is written when the PrmSet is missing, so edits are lost with only a message on
		// standard error.
		if (m_jobTicket.setToChild("PrmSet", S_BJT_UNCOMPRESS_DIALOG_NAME, false))
		{
			JTAttrHandler attrHandler = m_jobTicket.getAttrHandler();
			attrHandler.setBoolean(W_BJT_OVERWRITE, m_bOverwrite, false);
			// m_sFilePath may be null if it was never loaded or set.
			attrHandler.setText(W_BJT_FILE_PATH, m_sFilePath, false);
			saveSpecificParams(attrHandler);
		}
		else
			System.err.println(getStepName() + " step does not exist.");
	}
	/** Saves the data to the specific job ticket. To be overridden in specific implementation.
	 * 
	 * @param attrHandler The attribute handler assigned to the XML attribute file. 
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *			None.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 			Not implementd.
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public void saveSpecificParams(JTAttrHandler attrHandler)
	{
	}

	public void setOverwrite(boolean bOverwrite)
	{
		m_bOverwrite = bOverwrite;
	}

	public boolean getOverwrite()
	{
		return m_bOverwrite;
	}
	
	public void setFilePath(String sFilePath)
	{
		m_sFilePath = sFilePath;
	}

	public String getFilePath()
	{
		return m_sFilePath;
	}
	
	
	/** Gets the Uncompress step name.
	 * 
	 * @return S_BJT_UNCOMPRESS_STEP The name of the Uncompress step.
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *			None.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *			None.
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public String getStepName()
	{
		// Subclasses can override this to point load and save at another step name.
		return S_BJT_UNCOMPRESS_STEP;
	}
}
