/*
 * Declares the calls for showing and closing a database control dialog.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

public interface SpotDB_controlInterface {
	void showDbControlDlg();
	void closeDbControlDlg(int dlgCancel);
}
