/*
 * Builds an AccountingDialog from the given frame and returns it through the AccountingViewer
 * type.
 */
package com.obnetia.spire.simpleaccountapp.utils;

import com.obnetia.spire.simpleaccountapp.AccountingDialog;
import com.obnetia.spire.simpleaccountapp.AccountingViewer;

import javax.swing.JFrame;

public class ViewerCreator{
	public static AccountingViewer createViewer(JFrame frame){
		return new AccountingDialog(frame);
	}
}
