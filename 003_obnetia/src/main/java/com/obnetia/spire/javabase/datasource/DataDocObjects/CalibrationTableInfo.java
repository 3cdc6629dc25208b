package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

import java.io.Serializable;

/**
 * Serializable holder of a table name and its normal LUT data; the status and tableExists fields
 * are not set anywhere in this class.
 */
public class CalibrationTableInfo implements Serializable{
	public static final String CLASS_NAME ="CalibrationTableInfo";
	
	private String tableName;
	private int status;
	private boolean tableExists = false;
	private CalibrationData m_NormalLutData= null;
	
	/**
	 * 
	 * Construct with given table name
	 */
	public CalibrationTableInfo(String cal)
	{
		tableName = cal;
	}

	/**
	 * 
	 * Construct without table name*/
	public CalibrationTableInfo()
	{		
	}
	
	/**
	 * @return true if table exists
	 */
	public boolean isExists() 
	{
		return tableExists;
	}
	
	/**
	 * @return String name of table
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * @param string of table name
	 */
	public void setTableName(String name) {
			tableName = name;		
	}

	/**
	 * @param data normal LUT calibration data
	 */
	public void setNormalLutData(CalibrationData data) {
		m_NormalLutData = data;
	}
	
	/**
	 * @return CalibrationData normal LUT calibration data
	 */
	public CalibrationData getNormalLutData() {
		return m_NormalLutData;
	}
	
	
	/**
	 * @param int stripsCount of strips 
	 */
	public void setStripsCount(int stripsCount) {
	}
	
	/**
	 * 
	 * Adds values of all members of CalibrationTableInfo
	 * @param parent - the IDataGroup object
	 * @return true if set properly,else false
	 */
	public boolean addToIDataGroup(IDataGroup parent) 
	{	
			if (parent == null)
			{
				return false;
			}
			
			// Writes a child group of type CLASS_NAME that holds the table name, followed by the
			// LUT data when it is present.
			IDataGroup infoGroup = parent.addIDataGroup(CLASS_NAME, "");
			infoGroup.addIDataParam("CalibrationTableName", tableName);
			
			if(m_NormalLutData != null){
				m_NormalLutData.addToIDataGroup(infoGroup);
			}
		
		// Returns true for any non-null parent, including when no LUT data has been set.
		return true;
	}

	public String getName() {
		return tableName;
	}

	public void setName(String cal) {
		tableName = cal;
		
	}
	
	/**
	 * @param IDataGroup , calibration data will be read from this IDataGroup
	 */
	public void parseData(IDataGroup group) 
	{
		if (group != null)
		{
			// The group has to be a DataGroup, otherwise the cast throws ClassCastException; the
			// result of GetDataGroupReader is not used.
			DataGroup localGroup = (DataGroup) group;
			localGroup.GetDataGroupReader();			
			// Every call replaces any LUT data already held, even when the group contains none.
			m_NormalLutData = new CalibrationData();		
			m_NormalLutData.parseData(group);
		}		
	}
	
}
