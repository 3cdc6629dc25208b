/*
 * Minimal message box that can be shown, hidden or given message text.
 */
package com.obnetia.spire.colortoolapp.baseui;

public interface IPlaneMessageBox {

	public void setVisible(boolean yes);

	public void showMessage (String message);
}
