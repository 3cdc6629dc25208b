package com.obnetia.spire.resourcecenter.application;

/************************************************************************
 * The <b>IResourceCenter</b> is interface used as showing ResourceCenter
 * dialog
 ***********************************************************************/

public interface IResourceCenter {

	/************************************************************************
	 * Show Resource Center dialog.
	 ***********************************************************************/
	public void showResourceCenter();

}
