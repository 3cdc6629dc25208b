package com.obnetia.spire.javabase.utils;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

/**
 * Shows a URL (a web page or a "file://" document) in the system's browser.
 */
public class BrowserControl {
    /**
     * Hands the URL to the desktop's browser; where the platform has no desktop browse action,
     * to the platform's opener command.
     */
    public static void displayURL(String url) throws IOException {
        // Spaces are escaped because URI.create rejects them; the opener commands below get the
        // URL as given.
        String target = url.replace(" ", "%20");
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            Desktop.getDesktop().browse(URI.create(target));
            return;
        }
        String os = System.getProperty("os.name", "").toLowerCase();
        String[] cmd;
        if (os.startsWith("windows"))
            cmd = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
        else if (os.startsWith("mac"))
            cmd = new String[] {"open", url};
        else
            cmd = new String[] {"xdg-open", url};
        // Starts the command without waiting for it; IOException comes only when it can't be
        // started.
        Runtime.getRuntime().exec(cmd);
    }

    private BrowserControl() {
    }
}
