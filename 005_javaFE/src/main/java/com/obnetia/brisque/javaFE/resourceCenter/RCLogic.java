package com.obnetia.brisque.javaFE.resourceCenter;

import com.obnetia.brisque.common.util.BResourceControl;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.util.HashMap;
import java.util.Properties;

//=======================================================================================
//	Document : RCLogic.java
//	Responsibility : RCLogic is auxiliary logical class in resource center application.	
//=======================================================================================	

public class RCLogic
{

	//===================================
	//	Field Declarations
	//===================================

	protected BApplication owner;
	protected BCenter bCenter;
	protected RCUtils rcUtils;
	protected BResourceControl bResourceControl;

	
	//===================================
	//	Constructors
	//===================================

	public RCLogic(BApplication owner_, BCenter b_center)
	{
		owner = owner_;		
        bCenter = b_center;
		// RCUtils reads bCenter from this object in its constructor, so bCenter must be assigned
		// before this line.
		rcUtils = new RCUtils(this);
		bResourceControl = bCenter.getResourceControl();
	}

	//===================================
	//	Methods
	//===================================

	protected HashMap getlockedResources()
	{
		return bResourceControl.getLockedResources(ResourceCenter.APP_ID);
	}
	
	protected Properties getLockedResource(int resourceIndex)
	{
		// Locks are keyed by the type's index as a decimal string, so index 3 is looked up as "3";
		// returns null when that index is not locked.
		return ((Properties) getlockedResources().get(String.valueOf(resourceIndex)));
	}

	/**
	 * Returns true only when lock() returned null, so a non-null Properties from lock() is
	 * reported as failure.
	 */
	protected boolean lockResourceIndex(int resourceIndex)
	{
		Properties p = bResourceControl.lock(ResourceCenter.APP_ID, String.valueOf(resourceIndex));
		return (p==null);
	}

	protected boolean unlockResourceIndex(int resourceIndex)
	{
		return bResourceControl.unlock(ResourceCenter.APP_ID, String.valueOf(resourceIndex));
	}
	
	/**
	 * The composite font type is offered only when this folder exists on the remote file system.
	 */
	protected boolean isFontCompositeEnabled() {
		return bCenter.getRemoteFileSystemAdapter().folderExists("/eltezo/version/config/kanji_root/KanjiCID/Resource/CMap");
	}

	/**
	 * Disables the RIP color settings item in the panel when option 44 is not licensed.
	 */
	protected boolean isRipColorSettingsEnabled()
	{
			// licensed option 44: RIP color settings
			return BServices.checkLicensedOption(bCenter.getConnector(), 44);		
	}
}
