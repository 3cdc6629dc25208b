/*
 * Callback interface: dialogClosed receives the dialog id and the values the dialog returned.
 */
package com.obnetia.brisque.javaFE.appclient;

//-------------------------------------------------------------------------------------
// BDialogListener
//-------------------------------------------------------------------------------------
public interface BDialogListener
{
	public void dialogClosed (String id, Object[] returnValue);
}
