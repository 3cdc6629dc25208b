/*
 * Fills both the docked and undocked thumbnail beans with the same job details. The two text panes
 * share one styled document, so replacing its content updates both. setThumbnailInfoForJob has
 * three cases: no job shows a placeholder title, a secure-locked job shows only its title, and any
 * other job shows type, copies, pages, range and a composed description. The navigation buttons
 * get test IDs, the undocked ones only when the internal frame exists.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.text.DefaultStyledDocument;

/////////////////////// simple thumbnail ////////////////////////////
//=============================================================================
public class Thumbnail extends ThumbnailBase
{
/**
 * Shared by both text panes; created in jbInit, so it is null if that step fails.
 */
DefaultStyledDocument textPaneDocument = null;

//---------------------------------------------------------------------------
public Thumbnail(SpireWorkSpace workSpace, JCheckBoxMenuItem jMenuItem)
{
 super(workSpace, res.getString("Thumbnail"), jMenuItem);

 try
 {
  jbInit();
  // Runs after jbInit; an exception in jbInit skips naming the buttons.
  setTestabilityIDs();
 }
 catch(Exception e)
 {
  e.printStackTrace();
 }
}

//---------------------------------------------------------------------------
private void jbInit() throws Exception
{
 textPaneDocument = new DefaultStyledDocument(); 
 thumbnailBean1.jTextPane1.setDocument(textPaneDocument); 
 thumbnailBean2.jTextPane1.setDocument(textPaneDocument); 
}

//---------------------------------------------------------------------------
@Override
void setThumbnailInfoForJob(IDataGroup jobInfo)
{
 if(jobInfo != null) 
 { 
  String titleText = jobInfo.GetParamByRelPath("JobDisplayName").getStringValue();
  Success s = new Success();
  // The job counts as locked only when the flag was read successfully and is true; a missing or
  // unreadable flag leads to the full-details branch.
  boolean jobSecureLocked = jobInfo.getBooleanParamValue("JobSecureLocked", s);
  if(s.get()&&jobSecureLocked)
  {
   thumbnailBean1.title.setText(titleText);
   thumbnailBean1.type.setText(""); 
   thumbnailBean1.range.setText("");
   thumbnailBean1.copies.setText("");
   thumbnailBean1.pages.setText("");   
   thumbnailBean2.title.setText(titleText); 
   thumbnailBean2.type.setText(""); 
   thumbnailBean2.range.setText("");
   thumbnailBean2.copies.setText("");
   thumbnailBean2.pages.setText("");
   
   // clear the job description text
   try
   {
    // Removing the whole range clears the description in both panes at once.
    textPaneDocument.remove(0, textPaneDocument.getLength());
   }
   catch (Exception ex)
   {
    ex.printStackTrace();
   }
  }
  else
  {
  String typeText = FileTypesTransformation.typeToString(jobInfo.GetParamByRelPath("JobDataType").getIntValue());
  String copiesText = String.valueOf(jobInfo.GetParamByRelPath("NumCopies").getIntValue());
  thumbnailBean1.title.setText(titleText); 
  thumbnailBean1.type.setText(typeText); 
  thumbnailBean1.copies.setText(copiesText); 
  thumbnailBean2.title.setText(titleText); 
  thumbnailBean2.type.setText(typeText); 
  thumbnailBean2.copies.setText(copiesText); 
  // m_totalNumPages comes from the base class; zero or less is shown as "#".
  if(m_totalNumPages>0)
  {
   thumbnailBean1.pages.setText(String.valueOf(m_totalNumPages));
   thumbnailBean2.pages.setText(String.valueOf(m_totalNumPages));
  }
  else
  {
   thumbnailBean1.pages.setText("#");
   thumbnailBean2.pages.setText("#");
  }
  // Each value is computed once and written to both beans so they always match.
  String rangeText = JTThumbnailInfo.getJobPrintRange(jobInfo);
  thumbnailBean1.range.setText(rangeText);
  thumbnailBean2.range.setText(rangeText);
  
  String info = JTThumbnailInfoPD.getPrintMethodAndStockInfo(jobInfo);
  info = info +"\n\n";
  String templateInfo = JTThumbnailInfo.getImpositionInfo(jobInfo);
  // Imposition info is preferred; stapler info is used only when it is null or empty.
  if(templateInfo==null||templateInfo.length()==0)
   templateInfo = JTThumbnailInfoPD.getStaplerInfo(jobInfo);
  info = info+templateInfo;
  info = info +"\n\n";
  // The description reads print method and stock, a blank line, imposition or stapler info, a
  // blank line, then used stocks.
  info = info+JTThumbnailInfoPD.getUsedStocksInfo(jobInfo);
   
  try
  {
   // Remove then insert replaces the whole description rather than appending to it.
   textPaneDocument.remove(0, textPaneDocument.getLength());
   textPaneDocument.insertString(0, info, null);
  }
  catch (Exception ex)
  {
   ex.printStackTrace();
  }
 }   
 }
 else
 { 
  // With no job both beans show the localized no-job title and empty detail fields.
  thumbnailBean1.title.setText(res.getString("_No_job_"));
  thumbnailBean1.type.setText(""); 
  thumbnailBean1.range.setText("");
  thumbnailBean1.copies.setText("");
  thumbnailBean1.pages.setText("");   
  thumbnailBean2.title.setText(res.getString("_No_job_"));
  thumbnailBean2.type.setText(""); 
  thumbnailBean2.range.setText("");
  thumbnailBean2.copies.setText("");
  thumbnailBean2.pages.setText("");
  
  // clear the job description text
  try
  {
   textPaneDocument.remove(0, textPaneDocument.getLength());
  }
  catch (Exception ex)
  {
   ex.printStackTrace();
  }
 }
}
//---------------------------------------------------------------------------
private void setTestabilityIDs()
{
 // Names each navigation button with a fixed ID so it can be located by name, for example by UI
 // tests.
 thumbnailBean1.getFirstPageButton().setName(SpireWorkspaceIDsDefs.thumbnailBeanDockButtonFirst.getID());
 thumbnailBean1.getPreviousPageButton().setName(SpireWorkspaceIDsDefs.thumbnailBeanDockButtonPrevious.getID());
 thumbnailBean1.getNextPageButton().setName(SpireWorkspaceIDsDefs.thumbnailBeanDockButtonNext.getID());
 thumbnailBean1.getLastPageButton().setName(SpireWorkspaceIDsDefs.thumbnailBeanDockButtonLast.getID());
 
 // The undocked bean's buttons are named only when the internal frame exists.
 if(jInternalFrame1!=null)
 {
  thumbnailBean2.getFirstPageButton().setName(SpireWorkspaceIDsDefs.thumbnailBeanUndockButtonFirst.getID());
  thumbnailBean2.getPreviousPageButton().setName(SpireWorkspaceIDsDefs.thumbnailBeanUndockButtonPrevious.getID());
  thumbnailBean2.getNextPageButton().setName(SpireWorkspaceIDsDefs.thumbnailBeanUndockButtonNext.getID());
  thumbnailBean2.getLastPageButton().setName(SpireWorkspaceIDsDefs.thumbnailBeanUndockButtonLast.getID());
 }
}
}// class Thumbnail
