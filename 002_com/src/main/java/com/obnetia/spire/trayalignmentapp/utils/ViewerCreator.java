/*
 * Supplies callers with a TrayAlignmentViewer by building a TrayAlignmentDlg owned by the given
 * parent frame.
 */
package com.obnetia.spire.trayalignmentapp.utils;

import com.obnetia.spire.trayalignmentapp.TrayAlignmentDlg;
import com.obnetia.spire.trayalignmentapp.TrayAlignmentViewer;

import javax.swing.JFrame;

public class ViewerCreator {

	public ViewerCreator() {
	}

	 public static TrayAlignmentViewer createViewer(JFrame parentFrame) {
		 return new TrayAlignmentDlg(parentFrame);
	 }
}
