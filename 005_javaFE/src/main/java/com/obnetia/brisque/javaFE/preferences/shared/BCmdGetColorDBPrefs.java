/*
 * Loads, saves and queries color database preferences through a ColorDbPref native bridge, and
 * holds the values in fields between calls. A caller picks an action with setCommand, and calls
 * setHost first for a host check. It fills or reads values by key through the set and get methods,
 * then calls execute, which dispatches on the command string. Load fills the fields from the store
 * and Save writes them back, adding the resolved IP address of the database location when it
 * resolves. The host commands fill hostsList, or isValidHost and strStatus.
 */
package com.obnetia.brisque.javaFE.preferences.shared;

import com.obnetia.brisque.common.jni.ColorDbPrefJNI.ColorDbPref;

import java.net.InetAddress;

public class BCmdGetColorDBPrefs extends BPreferencesCmd 
{
	//preference key names
	public static final String	TF_DB_LOCATION 		= "TF_DB_Location";
	public static final String  TF_DB_DOT_ADDR 		="TF_DB_DotAddress";
	public static final String	AUTOMATIC_BACKUP	="PositiveExp1";
	public static final String	BACKUP_TYPE_COMBOBOX	="TF_TypeBackUp";
	public static final String	BACKUP_UNIT_COMBOBOX	="TF_UnitBackUp";
	public static final String	TF_HOURS			="TF_Hours";
	public static final String	TF_MINUTES			="TF_Minutes";

	
	/**
	 * Copies of the stored preferences, keyed by the constants above; backupType and backupUnit
	 * are held here as ints but kept in the store as strings.
	 */
	private String dbLocation;
	private String dbLocIPAddress;
	private int automaticBackupChBox;
	private int backupType;
	private int backupUnit;
	private String tfHours;
	private String tfMinutes;

	
	public void setCommand(String cmd)
	{
		command = cmd;	
	}

	public String getHostsList()
	{
		return hostsList;
	}

	public void setHost(String hostname)
	{
		host = hostname;
	}
	
	public int isValidHost()
	{
		return isValidHost;
	}
	
	/**
	 * valueName must match one of the three int keys exactly; any other name is ignored, and a
	 * null name throws NullPointerException.
	 */
	public void setIntValue(String valueName, int value)
	{
			if(valueName.equals(AUTOMATIC_BACKUP))
				automaticBackupChBox = value;
			else if(valueName.equals(BACKUP_TYPE_COMBOBOX))
				backupType = value;
			else if(valueName.equals(BACKUP_UNIT_COMBOBOX))
				backupUnit = value;
	}
	
	public void setStringValue(String valueName, String value)
	{
		if(valueName.equals(TF_DB_LOCATION))
			dbLocation = value;
		else if(valueName.equals(TF_DB_DOT_ADDR))
			dbLocIPAddress = value;		
		else if(valueName.equals(TF_HOURS))
			tfHours = value;
		else if(valueName.equals(TF_MINUTES))
			tfMinutes = value;
	}
	
	/**
	 * Unknown names return 0, which cannot be told apart from a stored 0.
	 */
	public int getIntValue(String valueName)
	{
		if(valueName.equals(AUTOMATIC_BACKUP))
			return automaticBackupChBox;
		else if(valueName.equals(BACKUP_TYPE_COMBOBOX))
			return backupType;
		else if(valueName.equals(BACKUP_UNIT_COMBOBOX))
			return backupUnit;
		else
			return 0;
	}
	
	/**
	 * Unknown names return null, and a matched field is also null until Load or a setter fills it.
	 */
	public String getStringValue(String valueName)
	{
		if(valueName.equals(TF_DB_LOCATION))
			return dbLocation;
		else if(valueName.equals(TF_DB_DOT_ADDR))
			return dbLocIPAddress;
		else if(valueName.equals(TF_HOURS))
			return tfHours;
		else if(valueName.equals(TF_MINUTES))
			return tfMinutes;
		else
			return null;
	}
	
	public String getStringStatus()
	{
		return strStatus;
	}

	public BCmdGetColorDBPrefs(String userName)
	{
		super(userName);
	}

	/**
	 * setCommand must be called first, because while command is still null, command.equals throws
	 * NullPointerException. A command that matches none of the constants does nothing.
	 */
	public void execute() throws Exception
	{
		ColorDbPref colorDbPref = new ColorDbPref();

		if (command.equals(Load))
		{
			dbLocation = colorDbPref.GetDataString(TF_DB_LOCATION);
			dbLocIPAddress = colorDbPref.GetDataString(TF_DB_DOT_ADDR);
			automaticBackupChBox = colorDbPref.GetDataToggle(AUTOMATIC_BACKUP);

			// numeric values are stored as strings; empty means 0
			String cell = colorDbPref.GetDataString(BACKUP_TYPE_COMBOBOX);
			// An empty string becomes "0", so "" yields 0 and "3" yields 3; any other non-numeric
			// text makes parseInt throw NumberFormatException out of execute.
			if(cell.equals(""))
				cell = "0";
			backupType = Integer.parseInt(cell);
			cell = colorDbPref.GetDataString(BACKUP_UNIT_COMBOBOX);
			if(cell.equals(""))
				cell = "0";
			backupUnit = Integer.parseInt(cell);
			tfHours = colorDbPref.GetDataString(TF_HOURS);
			tfMinutes = colorDbPref.GetDataString(TF_MINUTES);
		}
		else if (command.equals(LoadDefault))
		{
		
		}
		else if (command.equals(Save))
		{	
			// store the IP address resolved from the DB location, if it resolves
			colorDbPref.SetDataString(TF_DB_LOCATION, dbLocation);
			// When the location does not resolve, this save does not write the dot-address key.
			if( setIPAddress() == 0)
				colorDbPref.SetDataString(TF_DB_DOT_ADDR, dbLocIPAddress);
			colorDbPref.SetDataToggle(AUTOMATIC_BACKUP, automaticBackupChBox);
			colorDbPref.SetDataString(BACKUP_TYPE_COMBOBOX, Integer.toString(backupType));
			colorDbPref.SetDataString(BACKUP_UNIT_COMBOBOX, Integer.toString(backupUnit));
			colorDbPref.SetDataString(TF_HOURS, tfHours);
			colorDbPref.SetDataString(TF_MINUTES, tfMinutes);
			
		
			//persist the data
			colorDbPref.Save();
			// Any positive toggle value, such as 1, asks for the updater to run on exit; 0 or a
			// negative value passes false.
			if( automaticBackupChBox > 0 )
				colorDbPref.RunUpdaterOnExit(true);
			else
				colorDbPref.RunUpdaterOnExit(false);
				
		}
		else if(command.equals(GetHostsList))
		{
			hostsList = colorDbPref.GetHostListStr(true);
		}
		else if(command.equals(CheckHostValidity))
		{
			isValidHost = colorDbPref.CheckSelectedHost(host);
			strStatus = colorDbPref.GetStatusStr();
		}
	}
	
	/**
	 * Returns 0 after putting the textual IP of dbLocation into dbLocIPAddress. On failure it
	 * prints the exception, returns 1 and leaves dbLocIPAddress unchanged. getByName accepts a
	 * host name or an IP literal, and a null or empty name resolves to the loopback address.
	 */
	public int setIPAddress()
	{
		try
		{
			InetAddress	adr = InetAddress.getByName(dbLocation);
			dbLocIPAddress = adr.getHostAddress();
			
			return 0;
		}
		catch (Exception e)
    	{
    		System.out.println(e);
    		return 1;
    	}
	}
  
	
	/**
	 * Null until setCommand is called; execute compares it with the command constants below using
	 * equals, so the exact strings matter.
	 */
	private String command;
	private String hostsList;
	private String host;
	public static final String Load = "LOAD";
	public static final String LoadDefault = "LOAD_DEFAULT";
	public static final String Save = "SAVE";
	public static final String GetHostsList="GET_HOSTS_LIST";
	public static final String CheckHostValidity = "CHECK_HOST_VALIDITY";
	public static final String GetStringStatus = "GET_STRING_STATUS";
	/**
	 * Both are filled only by the CheckHostValidity command and read back through getStringStatus
	 * and isValidHost.
	 */
	private String strStatus;
	private int isValidHost;
}
