/*
 * Starts the Remote Scan wizard as a standalone window: main prepares the locale and look and
 * feel, then the constructor builds the wizard, lays it out and shows it centred on the screen.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.utils.javautils.LocaleUtil;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * This class launches the Remote Scan wizard, centered on the screen.
 */

public class RemoteScanController
{

    RemoteScan wizard;
    boolean packFrame = false;

    public RemoteScanController()
    {
        wizard = new RemoteScan(null);
        if (packFrame)
            wizard.pack();
        else
            wizard.validate();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = wizard.getSize();
        // Centring example: a 1920 by 1080 screen and an 800 by 600 window give the position (560,
        // 240).
        wizard.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        wizard.setVisible(true);
    }

    public static void main(String[] args) {
        try
        {
            LocaleUtil.defaultLocaleWorkaround();
            SUI.setUI();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        new RemoteScanController();
    }
}
