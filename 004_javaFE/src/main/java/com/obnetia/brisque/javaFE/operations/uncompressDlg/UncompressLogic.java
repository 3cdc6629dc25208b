package com.obnetia.brisque.javaFE.operations.uncompressDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

/**
 * Provides operations and utilities for the Uncompress job ticket step.
 */
public class UncompressLogic
{
	/** Data regarding the "Uncompress" step. */
	protected UncompressParams m_params;
	/** Utilities for the Job Ticket Editor. */
	protected JTEUtils m_jteUtils;

	/**
	 * Constructor.
	 *
	 * @param jteUtils Utilities for the Job Ticket Editor.
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *      None.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 *      The member variable <code>m_jteUtils</code> is referencing the provided JTEUtils object.
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public UncompressLogic(JTEUtils jteUtils)
	{
		m_jteUtils = jteUtils;
	}

	/**
	 * Initialises this object loading data from the provided job ticket.
	 * 
	 * @param jobTicket Job ticket containing the data to be loaded.
	 * @param instance Instance that will be configured.
	 * 
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		1. The parameter jobTicket references a valid BJobTicket object.</td></tr><tr><td>
	 * 		2. The parameter instance is a valid instance index for the provided job ticket.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		1. The member variable <code>m_params</code> contains the data loaded from the provided job ticket.
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public void init(BJobTicket jobTicket, int instance)
	{
		// createParamsObj is a hook so a subclass can supply its own UncompressParams subclass.
		m_params = createParamsObj(jobTicket, instance);
		// Loads from the ticket given here; later reloads may point at another ticket, but saves
		// still go to this one.
		m_params.load();
	}

	/**
	 * Requires init to have run; otherwise m_params is null.
	 */
	public void reload(BJobTicket jobTicket, int nInstance)
	{
		// Reads from the given ticket and instance only; the stored ticket and instance used by
		// save stay unchanged.
		m_params.reload(jobTicket, nInstance);
	}

	/** Creates a new UncompressParams object.
	 * 
	 * @param jobTicket Job ticket containing the data to be loaded.
	 * @param instance Instance that will be configured.
	 * @return UncompressParams object.
	 * 
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		None.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		None.
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	protected UncompressParams createParamsObj(BJobTicket jobTicket, int instance)
	{
		return new UncompressParams(jobTicket, instance);
	}

	/** Gets a UncompressParams object.
	 * 
	 * @return m_params UncompressParams object.
	 * 
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		None.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		None.
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	protected UncompressParams getParams()
	{
		// Null until init has run; the options panel reads this in its constructor.
		return m_params;
	}

	/** Saves the parameters into the job ticket.
	 * 
	 * <pre><dl>
	 *      <dt><b>Preconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		1. m_params references a valid UncompressParams object.
	 *     </td></tr></table></dd>
	 *      <dt><b>Postconditions:</b></dt><dd><table width="100%" style="border-collapse: collapse; border: 1px solid black; font-family: Courier; font-size: 10pt; font-weight: normal"><tr><td>
	 * 		1. The Uncompress settings are stored into the job ticket. 
	 *      </td></tr></table></dd>
	 * </dl></pre>
	 */
	public void saveParams()
	{
		// Writes whatever is in m_params, so callers must copy UI values in first.
		m_params.save();
	}

}
