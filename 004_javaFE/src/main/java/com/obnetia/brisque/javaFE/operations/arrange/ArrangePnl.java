/*
 * Builds the tabs of the Arrange panel: Arrange, Marks&Labels and Destination, in that order. The
 * job names from the data source are copied into a Vector for the Destination tab. The Arrange tab
 * receives the shared static instance number and the result of a reader-spread check on the first
 * job.
 */
package com.obnetia.brisque.javaFE.operations.arrange;

import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ReaderSpreadDataLogi;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.tabs.MarksTab1;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.util.Vector;

/**
 * Arrange Dialog Panel - Imposition GUI
 *
 */

public class ArrangePnl extends AbstarctOutputPnl
{	
	/**
	 * This is static, so the last value passed to setInstance applies to every panel built
	 * afterwards.
	 */
	static int instance = 0;
	 public ArrangePnl(JtDataSource dataSource, ResourceManager resourceMng ,JTEUtils jteUtils)
	 {
		 super(dataSource, resourceMng,jteUtils);
	}
  public void tabInit() 
  {
      btabbedPane.addTab(" Arrange ", new ArrangeTab(bConnector, resourceMng, instance, isValidReaderSpread()));
      MarksTab1 marksTab = new MarksTab1(bConnector, resourceMng, true, false);
      btabbedPane.addTab(" Marks&Labels ", marksTab);
      Vector inputParams = new Vector();
      String[] inp = dataSource.getJobs();
      // With no jobs the Vector stays empty, and DestinationTab treats that as template mode.
      if (inp != null) {
        for (int i = 0; i < inp.length; i++) {
          inputParams.add(inp[i]);
        }
      }
      DestinationTab destTab = new DestinationTab(bConnector, inputParams);
      btabbedPane.addTab(" Destination ", destTab);
  }
	
  public static void setInstance(int inst)
  {
	  instance = inst;
  }
  
  private boolean isValidReaderSpread()
  {
	  String[] jobNames = dataSource.getJobs();
	  
	  // No job list counts as valid.
	  if(jobNames == null) {
		  return true;
	  }
	  
	  try {
		  // Only the first job is checked. An empty array makes jobNames[0] throw, and that is
		  // caught below, giving false.
		  ReaderSpreadDataLogi RSDataL = new ReaderSpreadDataLogi(bConnector, jobNames[0]);
		  return RSDataL.IsValidReaderSpread();
      } catch (Exception e) {
    	  // Any failure in reading the spread data is reported as an invalid reader spread.
    	  return false;
      }
  }
}
