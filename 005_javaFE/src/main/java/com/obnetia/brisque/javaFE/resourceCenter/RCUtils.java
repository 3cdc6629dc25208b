/*
 * Gives resource type handlers access to the shared services held by BCenter: the connector,
 * action and file types, the remote file system, FTP credentials, environment variables and the
 * preferred unit. Each getter goes to the BCenter taken from the RCLogic at construction, so all
 * that is kept here is that reference.
 */
package com.obnetia.brisque.javaFE.resourceCenter;

import com.obnetia.brisque.common.util.ActionTypes;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.common.util.FileTypes;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.BConnector;

/**
 * Description: Resources Center utilities class.
 */
public class RCUtils
{

	//===================================
	//	Field Declarations
	//===================================

	private RCLogic rcLogic;
	protected BCenter bCenter;

	//===================================
	//	Constructors
	//===================================

	public RCUtils(RCLogic rc_logic)
	{
		rcLogic = rc_logic;
		// The BCenter is read from the RCLogic's field, so RCLogic must assign bCenter before it
		// creates this object, as its constructor does.
		bCenter = rc_logic.bCenter;
	}

	//===========================================================================

	public BCenter getBCenter() {
		return bCenter;
	}

	//===========================================================================

	public BConnector getConnector() {
		return bCenter.getConnector();
	}

	//===========================================================================

	public ActionTypes getActionTypes() {
		return bCenter.getActionTypes();
	}
	
	//===========================================================================

	public FileTypes getFileTypes() {
		return bCenter.getFileTypes();
	}

	//===========================================================================

	public FileSystemInterface getRemoteFileSystemAdapter() {
		return bCenter.getRemoteFileSystemAdapter();
	}

	//===========================================================================

	public String getFtpUser() {
		return bCenter.getFtpUser();
	}

	//===========================================================================

	public String getFtpPassword() {
		return bCenter.getFtpPassword();
	}

	//===========================================================================

	public String getBrisqueEnvVar(String varname) {
		// The variable name is passed through to BCenter unchanged.
		return bCenter.getBrisqueEnvVar(varname);
	}

	//===========================================================================

	public int getDimension() {
		// Returns the unit from the Brisque preferences, fetched through BCenter on each call
		// rather than kept here.
		return bCenter.getBrisquePreferences().getUnit();
	}

}
