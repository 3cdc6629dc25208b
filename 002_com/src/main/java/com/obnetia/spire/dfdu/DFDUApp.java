/*
 * Starts the program: an optional first argument sets the default locale, the shared UI setup
 * runs, and a ConfigurationDialog is shown centred on screen. A failure in locale or UI setup is
 * printed and startup still goes on.
 */
package com.obnetia.spire.dfdu;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.dfdu.ui.common.ConfigurationDialog;
import com.obnetia.spire.javabase.utils.javautils.LocaleUtil;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * Title:        DFDUApp
 * Description:  Bootstraps the application
 */

public class DFDUApp {
	private ConfigurationDialog dialog = null;

	public static void main(String[] args) {

		try {
			if ( args.length > 0 ) {
				String lcid = args[0];
				LocaleUtil.setDefaultLocale( lcid );
			}
			SUI.setUI();
		} catch (Exception e) {
			e.printStackTrace();
		}

		DFDUApp app = new DFDUApp();
        app.showDFDUDialog();
	}

	private void showDFDUDialog() {
        JFrame frame = new JFrame();
        dialog = new ConfigurationDialog( frame );
        
        // show the dialog in the middle of the screen
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a fixed 650 by 450 box, not the dialog's own size; on a 1920 by 1080 screen this
        // gives x = 635 and y = 315.
        int y = (d.height / 2) - (450/2);
        int x = (d.width  / 2) - (650/2);
        dialog.setLocation( x, y );
        
    	dialog.setVisible(true);
    }
}
