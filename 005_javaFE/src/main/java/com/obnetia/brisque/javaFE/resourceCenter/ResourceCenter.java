/*
 * Plugs the resource center into the host application framework as a BApplication. initApp builds
 * the RCLogic and RCPanel over one BCenter, and the host then reads the panel, titles and window
 * flags from here. updateAppStatus takes lock and unlock events from other clients and marks the
 * matching combo items, while closeApp releases the lock this client holds. initApp(BCenter,
 * Object[]) must run before the other methods, since they use the fields it sets.
 */
package com.obnetia.brisque.javaFE.resourceCenter;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BResourceControl;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import java.util.Properties;

import javax.swing.Icon;
import javax.swing.JComponent;

	/**
	 * Description: This class is the main class for Resource Center application. It manages the program's main gui and user operations.
	 */
	public class ResourceCenter implements BApplication
	{
	
		//===================================
		//	FIELDS:
		//===================================
	
		private RCLogic rcLogic;
		protected RCPanel rcPanel;
		protected BResourceControl bResourceControl;

		//===================================
		//	CONSTANTS
		//===================================
	
		public static final String APP_ID  = "RESOURCE_CENTER";
		public static final String APP_TITLE = "Resource Center";
	
		//===================================
		//	BApplication INTERFACE IMPLEMENTATION
		//===================================
		
		public void initApp(BCenter bCenter, Object[] args) {
			
			// RCLogic comes first because RCPanel's constructor reads the current locks and
			// licensed options through it.
			rcLogic = new RCLogic(this,bCenter);
			rcPanel = new RCPanel(rcLogic);
			bResourceControl = bCenter.getResourceControl();
		}
		
		public void initApp(Object[] args) {
			throw new UnsupportedOperationException("Method closeApp() not yet implemented.");
		}
		
		public void closeApp() {
			// Releases the lock at the panel's current index; if no type was ever chosen this is
			// -1, the placeholder's index.
			rcLogic.unlockResourceIndex(rcPanel.currentItemIndex);
		}
		
	    public String getAppID() {
			return APP_ID;
		}
	    
	    public JComponent getAppComponent() {
			return rcPanel;
		}
		
		public String getAppTitle() {
			return APP_TITLE;
		}
	
		public String getAppIconifyTitle() {
			return APP_TITLE;
		}
	    
	     public Icon getAppIcon() {
			return BAAUtils.loadImageIcon("images/applications/resource_center.gif");
		}
		
		public boolean isAppClosable() {
			return true;
		}
	    
	    public boolean isAppIconifiable() {
			return true;
		}
	    
	    public boolean isAppMaximizable() {
			return true;
		}
	    
	    public boolean isAppResizable() {
			return true;
		}
	    	    	    
	    public void setAppInternalFrame(BInternalFrame f) {
			rcPanel.setAppInternalFrame(f);
		}
		
		public Object[] getReturnValue(String appID) {
			return null;
		}
		
	    public void modalAppClosed(Object[] args) {
		}
	

		// reflects lock/unlock events of this application's resources in the combo box
		public void updateAppStatus(Object[] args)
		{
			if( args != null && args.length > 0 && args[0] instanceof Properties )
			{
				Properties p = (Properties) args[0];
				// Only resource-control events of this application's group are handled; events for
				// other groups are ignored.
				if (bResourceControl.isResourceControlEvent(p) && bResourceControl.getGroupName(p).equals(APP_ID))
				{
					String rn = bResourceControl.getResourceName(p);
					// Resource names are the types' indices as strings, matching how RCLogic locks
					// them; a non-numeric name throws here.
					int index = Integer.parseInt(rn);
					// The index names the item's place in the panel's typeItems, which is the same
					// on every client because the type names are sorted there.
					if (bResourceControl.isLockEvent(p))
					{
						rcPanel.lockComboItem(index);
					}
					if (bResourceControl.isUnLockEvent(p))
					{
						rcPanel.unlockComboItem(index);
					}
				}
			}
		}

	}
