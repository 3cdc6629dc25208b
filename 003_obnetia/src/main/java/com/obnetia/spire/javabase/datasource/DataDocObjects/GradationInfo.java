/*
 * Describes a gradation table by its name and status and, when the table exists, by its
 * GradationData. parseData reads a group that carries GradationTableName and Status. A Status of 0
 * marks the table as present and loads the four ink separations, while any other status or a
 * missing name marks it absent. addToIDataGroup writes the name, the status and the data into a
 * new GradationTableInfo child of the parent.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

import java.io.Serializable;

public class GradationInfo implements Serializable {

	public static final String CLASS_NAME = "GradationInfo";
	
	private boolean 			tableExists = false;
	private String 			tableName;
	private int 				status;
	private GradationData 	data = null;
	
	public GradationInfo() {
		
	}
	
	/**
	 * Marks the table as existing but with no data; status stays 0.
	 */
	public GradationInfo(String tableName) {
		
		this.tableName = tableName;
		this.tableExists = true;
	}
	
	public GradationInfo(IDataGroup group) {
		
		// Any exception during parsing is swallowed, which leaves whatever fields were set before
		// it was thrown.
		try {
			parseData(group);
		} catch (Exception e) {
			
		}
	}
	
	public boolean isExists() {
	  return tableExists;
	}
	
	public String getTableName() {
		return tableName;
	}
	
	public void setTableName(String name) {
		tableName = name;
	}
	
	public void setData(GradationData data) {
		this.data = data;
	}
		
	public GradationData getData() {
		return data;
	}
	
	protected void parseData(IDataGroup group) throws ComplexObjException {
		
		
		if (group == null) return;
		
		// The group must be a DataGroup; its values are read through the reader.
		IDataGroup groupReader = ((DataGroup) group).GetDataGroupReader();
		
		IDataParam param = groupReader.getIDataParamByName("GradationTableName");
		if (param != null) {
			
			tableName = param.getStringValue();
			System.out.println("GradationInfo: table name - " + tableName);
			
			IDataParam statusParam = groupReader.getIDataParamByName("Status");
			status = statusParam.getIntValue();
			System.out.println("GradationInfo: status - " + status);
			
			// Only status 0 builds data; otherwise data stays null and nothing more is read.
			if (status == 0) {
				
				tableExists = true;
				
				data = new GradationData();
				
				IDataGroup cyanGroup = groupReader.getIDataGroupByName("Separation_0");
				data.setSeparation(cyanGroup, "Cyan");
				
				IDataGroup magentaGroup = groupReader.getIDataGroupByName("Separation_1");
				data.setSeparation(magentaGroup, "Magenta");
				
				IDataGroup yellowGroup = groupReader.getIDataGroupByName("Separation_2");
				data.setSeparation(yellowGroup, "Yellow");
				
				IDataGroup blackGroup = groupReader.getIDataGroupByName("Separation_3");
				data.setSeparation(blackGroup, "Black");
				
			} else {
			
				tableExists = false;
			}
			
		} else {
			
			tableExists = false;
		}
	}
	
	public boolean addToIDataGroup(IDataGroup parent) {
		
		if (parent == null) return false;
		
		IDataGroup info = parent.addIDataGroup("GradationTableInfo", "");
		
		if (tableName == null) {
			
			// A null name is written as an empty value, so the key is always present.
			info.addIDataParam("GradationTableName", "");
		} else {
			
			info.addIDataParam("GradationTableName", tableName);
		}
		
		info.addIDataParam("Status", status);
		
		if (data != null) {
			
			// The data's params and separations go directly into the GradationTableInfo group, at
			// the same level where parseData looks them up on the group it gets.
			data.addToIDataGroup(info);
		}
		
		return true;
	}
}
