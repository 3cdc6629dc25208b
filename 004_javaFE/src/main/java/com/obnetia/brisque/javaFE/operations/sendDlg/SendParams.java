package com.obnetia.brisque.javaFE.operations.sendDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

public class SendParams
{
	private BJobTicket bJobTicket;
	private JTAttrHandler attrHandler;
	private int stepInstance;

	private boolean delOriginalsFiles;
	private boolean overwriteFiles;
	private boolean remJT;
	private boolean dontSendRSRC;
	
	private String[] destinationHosts;
	private String[] destinationPaths;
	private int selectedDest;
	private String originalDestHost = "";

	public SendParams(BJobTicket b_JobTicket, int step_instance)
	{
		bJobTicket = b_JobTicket;
		attrHandler = bJobTicket.getAttrHandler();
		stepInstance = step_instance;
	}

	/**
	 * originalDestHost is captured only here, on the first load; reload leaves it unchanged. It
	 * stays empty when there are no hosts. If selectedDest lies outside the list, an exception is
	 * thrown.
	 */
	public void load()
	{
		loadParams(bJobTicket, attrHandler, stepInstance);
		
		if((destinationHosts != null) && (destinationHosts.length > 0))
		{
			originalDestHost = destinationHosts[selectedDest];
		}
	}
	
	/**
	 * Reads from the given ticket, but save still writes to the ticket and handler given to the
	 * constructor.
	 */
	protected void reload(BJobTicket b_JobTicket, int step_instance)
	{
		loadParams(b_JobTicket, b_JobTicket.getAttrHandler(), step_instance);
	}

	public void save()
	{
		saveParams();
	}
	
	private void loadParams(BJobTicket bjt, JTAttrHandler attrh, int
							step_instance)
	{
		// The step must be selected first so that the handler reads attributes inside the right
		// PrmSet child.
		bjt.setToStep(SendJTFieldNames.JTSendName, step_instance);
		
		// Passing false here stops a missing child from being created; in that case the current
		// values are kept.
		if (bjt.setToChild("PrmSet", SendJTFieldNames.JTSendDialogName, false))
		{
			/* If the 'Delete original files' option is set to false
			   then this variable will be set to false, on checking. */
			   
			this.delOriginalsFiles = attrh.getBoolean(
					SendJTFieldNames.JTDeleteOriginals, false);

			/* If the 'Overwrite files' option is set to false
			   then this variable will be set to false, on checking. */
			
			this.overwriteFiles = attrh.getBoolean(
					SendJTFieldNames.JTOverwriteFiles, false);

			/* If the 'Remove JT from Queue' option is set to TRUE
			   then this variable will be set to true, on checking. */
			
			this.remJT = attrh.getBoolean(SendJTFieldNames.JTRemoveJTFromQ,
										  false);

			/* If the 'Don't Send RSRC directory' option is set to FALSE
			   then this variable will be set to false, on checking. */

			this.dontSendRSRC = attrh.getBoolean(
						SendJTFieldNames.JTDontSendRSRC, false);

			// All the hosts to which this file can be sent.
			
			this.destinationHosts = attrh.getList(
					SendJTFieldNames.JTDestinationHosts, false);
					 
			// All the paths to which the files correspond.
									   
			this.destinationPaths = attrh.getList(
					SendJTFieldNames.JTDestinationPaths, false);

			// The place to which default to display this host and path.
					 
			this.selectedDest = attrh.getValidInt(
					SendJTFieldNames.JTSelectedDest, 0, false);

		}
		else
		{
			System.err.println("JTSendDialogName does not exist.");
		}
	}
	
	private void saveParams()
	{
		bJobTicket.setToStep(SendJTFieldNames.JTSendName, stepInstance);
		// Passing true creates the PrmSet child when it is missing, so a save always has a place
		// to write.
		bJobTicket.setToChild("PrmSet", SendJTFieldNames.JTSendDialogName,
							  true);
		
		attrHandler.setBoolean(SendJTFieldNames.JTDeleteOriginals,
							   delOriginalsFiles, false);
		attrHandler.setBoolean(SendJTFieldNames.JTOverwriteFiles,
							   overwriteFiles, false);
		attrHandler.setBoolean(SendJTFieldNames.JTRemoveJTFromQ,
							   remJT, false);
		attrHandler.setBoolean(SendJTFieldNames.JTDontSendRSRC,
							   dontSendRSRC, false);
		// Hosts and paths are written as parallel lists, so their entries have to stay matched by
		// index.
		attrHandler.setList(SendJTFieldNames.JTDestinationHosts,
							destinationHosts, false);
		attrHandler.setList(SendJTFieldNames.JTDestinationPaths,
							destinationPaths, false);
		attrHandler.setValidInt(SendJTFieldNames.JTSelectedDest,
								selectedDest, 0, false);
	}

	public boolean getDelOriginalsFiles()
	{
		return delOriginalsFiles;
	}
	
	public void setDelOriginalsFiles(boolean del_Originals_Files)
	{
		this.delOriginalsFiles = del_Originals_Files;
	}

	public boolean getOverwriteFiles()
	{
		return overwriteFiles;
	}
	
	public void setOverwriteFiles(boolean overwrite_Files)
	{
		this.overwriteFiles = overwrite_Files;
	}

	public boolean getRemJT()
	{
		return remJT;
	}
	
	public void setRemJT(boolean rem_JT)
	{
		this.remJT = rem_JT;
	}

	public boolean getDontSendRSRC()
	{
		return dontSendRSRC;
	}

	public void setDontSendRSRC(boolean dont_send_RSRC)
	{
		this.dontSendRSRC = dont_send_RSRC;
	}
	
	public String[] getDestinationHosts()
	{
		return destinationHosts;
	}

	public void setDestinationHosts(String[] d_hosts)
	{
		this.destinationHosts = d_hosts;
	}

	public String[] getDestinationPaths()
	{
		return destinationPaths;
	}

	public void setDestinationPaths(String[] d_paths)
	{
		this.destinationPaths = d_paths;
	}

	public int getSelectedDest()
	{
		return selectedDest;
	}

	public void setSelectedDest(int sel_dest)
	{
		this.selectedDest = sel_dest;
	}
	
	public String getOriginalDestHost()
	{
		return originalDestHost;
	}

	public void setOriginalDestHost(String org_dest_host)
	{
		this.originalDestHost = org_dest_host;
	}
}
