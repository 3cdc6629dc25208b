/*
 * Builds the single tab of the color match dialog from the jobs in the data source. tabInit copies
 * the jobs into inputParams; with no job list the panel runs in template-builder mode. Otherwise
 * each job is checked through jobColoredWithBackup. If any job reports colored with a backup, the
 * tab is a RevertTab. Otherwise a Color2DiskTab is built with the link and target profile lists
 * from iccProfilesListsLogi. Either way the tab is added under the title Color2Disk.
 */
package com.obnetia.brisque.javaFE.operations.colorMatchDlg;

import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.proof.iccProfilesListsLogi;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.util.Vector;

/**
 * Main container of the color match dialog. Adds either the Color2Disk tab or,
 * when a job was colored with a backup, the revert tab.
 */
public class ColorMatchPanel extends AbstarctOutputPnl
{

	private AbstractOutputTab c2dTab;
	private Vector inputParams;
	private boolean templateBuilder;
	private iccProfilesListsLogi iccProfilesLogic;
	private boolean revertMode = false;
	
		
	
	public ColorMatchPanel(JtDataSource dataSource, ResourceManager resourceMng, JTEUtils jteUtils)
	{
		super(dataSource, resourceMng, jteUtils);
	}

	public void tabInit()
	{
		inputParams = new Vector();
		//get input jobs from the data source
		String[] inp = dataSource.getJobs();
		// A null job list means template builder. An empty array still counts as runtime, with
		// nothing to check.
		if (inp != null)
		{
			for (int i=0; i < inp.length; i++)
				inputParams.add(inp[i]);
			templateBuilder = false;
		}
		else
			templateBuilder = true;
		
		if (!templateBuilder) //color match on runtime
		{
			for (int i=0; i < inputParams.size(); i++)
			{
				// One matching job is enough: revertMode is only ever set to true here and never
				// cleared.
				if (jobColoredWithBackup((String)inputParams.get(i))) 
					revertMode = true;
			}
		}
		if (revertMode)
			c2dTab = new RevertTab(resourceMng, bConnector, inputParams);
		else //template builder or no job to revert
		{
			iccProfilesLogic = new iccProfilesListsLogi(bConnector);
			if (iccProfilesLogic == null)
				System.out.println("iccProfilesLogic failed");
			c2dTab =  new Color2DiskTab(resourceMng, bConnector, inputParams, iccProfilesLogic.getLinkProfilesList(), iccProfilesLogic.getTargetProfilesList());
		}
		btabbedPane.addTab("Color2Disk", c2dTab);
	}

	
	/**
	 * Sends up to two ColoredJobInfo requests through the connector. The first asks whether the
	 * job is colored; only if it is, the second asks whether a backup exists. execute returns the
	 * filled object, which replaces jobInfo, so result() reads the answer to the request just
	 * sent. A failed first call returns true; a failed second call returns false.
	 */
	private boolean jobColoredWithBackup(String job)
	{
		ColoredJobInfo jobInfo = new ColoredJobInfo();
		jobInfo.requestIsColored(job);
		try
		{
			jobInfo = (ColoredJobInfo) getJTEUtils().getConnector().execute(jobInfo, "Exp");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		   	System.out.println("execute jobInfo.requestIsColored() failed");
		   	return true;
		}
		jobInfo.result();
		if (!jobInfo.result())//job isn't colored
			return false;
		else //job is colored - check backup
		{
			// Reuses the same object; the setter overwrites the request type, so result() now
			// reports the backup flag.
			jobInfo.requestIsColoredWithBackup(job);
			try
			{
				jobInfo = (ColoredJobInfo) getJTEUtils().getConnector().execute(jobInfo, "Exp");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			   	System.out.println("execute jobInfo.requestIsColored() failed");
			   	return false;
			}
			return jobInfo.result();
		}
	}


	
	/**
	 * Prints the file names the ColoredJobInfo helpers derive from sample paths.
	 */
	public static void main(String[] args)
	{
		String backupName = ColoredJobInfo.backupFileName("/dataVolumes/dolev3.1.0/Samples/Sample1-P1.lw");
		System.out.println("backupName: " + backupName);
		
		String assignName = ColoredJobInfo.assignFileName("/dataVolumes/dolev3.1.0/Samples/myjob.job");
		System.out.println("assignName: " + assignName);
		
		String C2DJobName = ColoredJobInfo.coloredC2DJobName("/dataVolumes/dolev3.1.0/Samples/myjob.job",
															"/dataVolumes/dolev3.1.0/stam");
		System.out.println("C2DJobName: " + C2DJobName);
		
		String pathNoName = ColoredJobInfo.pathNoName("/dataVolumes/dolev3.1.0/Samples/Sample1-P1.lw");
		System.out.println("pathNoName: " + pathNoName);
		
		String nameNoPath = ColoredJobInfo.nameNoPath("/dataVolumes/dolev3.1.0/Samples/Sample1-P1.lw");
		System.out.println("nameNoPath: " + nameNoPath);
	}
}
