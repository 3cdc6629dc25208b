package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;

/** This interface is used to type-safe communication with Gradation Table Repository
 */

public interface IGradationDocBean
{
	void SendGetAllGradationTables();
	void SendDeleteGradationTable(String tableName);
	void SendSaveGradationTable(GradationInfo info);
	void SendGetGradationTable(String tableName);
}
