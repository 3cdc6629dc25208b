/*
 * Contract for a card that manages gradation tables: it can be initialized and closed, given
 * default and current GradationInfo, select a table by name and report whether it is ready, and
 * take mode, test-mode, undo and image-load calls.
 */
package com.obnetia.spire.colortoolapp.baseui;

import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;

public interface IGradationCard {

	public void clearUndoList();
	
	public void setDefaultGradationInfo(GradationInfo d_info);
	
	public void setGradationTable(GradationInfo grdInfo);
	
	public void close();
	
	public void setMode(int mode);
	
	public void selectGradationTable(String tableName);
	
	public String getAssignedGRDTableName();
	
	public void imageLoaded();
	
	public void setTestMode();
	
	public void init();
	
	public boolean isTableReady(String tableName);
}
