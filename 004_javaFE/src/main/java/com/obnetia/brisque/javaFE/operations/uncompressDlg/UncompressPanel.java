package com.obnetia.brisque.javaFE.operations.uncompressDlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import javax.swing.JPanel;

/** This class provides the graphical user interface for the UncompressLogic. */
public class UncompressPanel extends JPanel
{
	/** Logic to perform the specific ticket operations.*/
	protected UncompressLogic m_uncompressLogic;
	/** Parameters for the Uncompress settings.*/
	protected UncompressParams m_uncompressParams;

	/** Contains all the uncompress setting. */
	public BTabbedPane bTabbedPane;
	/** Contains all the settings screen. */
	protected UncompressOptionsPanel m_uncompressOptionsPanel;

	/** Constructor. 
	 * 
	 * @param uncompressLogic Logic to perform the specific Uncompress ticket operations.
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *     	The provided uncompressLogic is a valid, initialised UncompressLogic object.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *		1. GUI is initialised.<br>
	 * 		2. A BTabbedPane and an UncompressOptionsPanel have been created. <br>
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public UncompressPanel(UncompressLogic uncompressLogic)
	{
		m_uncompressLogic = uncompressLogic;
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * The options panel is created here and reads the parameters at once, so the logic must be
	 * initialised first.
	 */
	protected void jbInit() throws Exception
	{
		bTabbedPane = new BTabbedPane();
		m_uncompressOptionsPanel = new UncompressOptionsPanel(m_uncompressLogic);
		// The tab title is the only label shown for this step.
		bTabbedPane.add("Uncompress", m_uncompressOptionsPanel);
	}

	/** Get all the graphical values from the GUI and loads them into the UncompressParams object to 
	 * be stored in the job ticket.
	 * 
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *      The GUI is created.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *		1. The UncompressParams object has been loaded with information about the uncompress settings.<br>
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public void getValuesFromUI()
	{
		// Only the options panel holds editable values, so this delegates to it.
		m_uncompressOptionsPanel.getValuesFromUI();
	}
	
	/** Loads all the graphical values from the UncompressParams object and writes them into the GUI.
	 * 
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		The GUI is created.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		The information about the uncompress settings are displayed on the GUI.
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public void setUIValues()
	{
		// Call after reload so the fields reflect the newly loaded parameters.
		m_uncompressOptionsPanel.setUIValues();		
	}

}
