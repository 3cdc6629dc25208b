/*
 * Do-nothing base for output dialog tabs: activation and update do nothing, validation returns
 * true, and the summary getters return null. Subclasses override only the parts they need.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.Container;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JPanel;

public class AbstractOutputTab extends JPanel implements IUpdate
{
  protected boolean bJobLevelOnly = true; 
  public AbstractOutputTab()
  {
    setBackground(OutputDefinitions.DLGCOLOR);
  }
  public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate)
  {
 
  }
  
  public boolean validateTab(IGetSetAttrribute iGetSet, JTEUtils jteUtils, PINode nd)
  {
	 return true; 
  }
  
  public void setJobLevelOnly(boolean b)
  {
    bJobLevelOnly = b;
  }
  public boolean isJobLevelOnly()
  {
    return bJobLevelOnly; 
  }
  public void update(IGetSetAttrribute iGetSet, boolean dataToUI)  {  }

  public JPanel getSummeryPanel()
  {
    return null; 

  }
  public Vector getSummaryData()
  {
	  return null; 
  }

  public static Icon getWarningIcon()
  {
	  return BAAUtils.loadImageIcon("images/Device_Hold.gif");
  }
  /**
   * Walks up the Swing parent chain to the nearest AbstarctOutputPnl and returns that panel's
   * dialog name. A tab not yet placed inside such a panel gets a single space.
   */
  public String getDlgName()
  {
	  Container comp = this; 
	  do
	  {
		  if(comp instanceof AbstarctOutputPnl)
		  {
			  AbstarctOutputPnl abP = (AbstarctOutputPnl)comp;
			  return abP.getDlgName();
		  }
		  comp = comp.getParent();
	  }while (comp != null);
	  
	  return " ";
  }
}
