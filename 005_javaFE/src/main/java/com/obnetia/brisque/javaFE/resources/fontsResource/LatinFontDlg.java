/*
 * Provides the Latin font resource page. It builds a FontLogic and a GeneralFontLibrary for the
 * fonts directory and wraps both in a FontPanel, which is returned as the resource component.
 * Setup runs either through the hostname constructor, which creates its own BCenter, or through
 * the no-argument constructor followed by initResourceType with RCUtils; both read SCI_PSFONTS and
 * fall back to a fixed path. save copies widget values into the panel, then persists the FontLogic
 * parameters.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

    public class LatinFontDlg implements ResourceTypeInterface
    {
        /**
         * Null until the hostname constructor or initResourceType has run.
         */
        FontPanel fPanel;

        FontLogic fLogic;

        static final BLog classLog = new BLog(LatinFontDlg.class.getName());

        /**
         * Directory of the font files, passed to both the library and the logic object.
         */
        String fontsPath;

        /**
         * Class Constructor
         */
        public  LatinFontDlg(String hostname) {

            BCenter bCenter = new BCenter(hostname);
            FontLibraryInterface fLib = null;
            // fonts path is read from the Brisque environment, with a default fallback
            fontsPath = bCenter.getBrisqueEnvVar("SCI_PSFONTS");
		// An unset variable yields null, so the fixed path keeps both objects from receiving a
		// null directory.
		if (fontsPath == null) fontsPath ="/eltezo/version/usr/local/es/psfonts";
            fLib = new GeneralFontLibrary(bCenter.getRemoteFileSystemAdapter(), bCenter.getConnector(), fontsPath);
            // If FontLogic throws, fLogic stays null and the panel is still built with it; save
            // and the window listener check fLogic for null before saving.
            try{
                fLogic = new FontLogic(bCenter, fontsPath, true);
            } catch (Exception e) {
            System.err.println("Failed to create FontsLogic");
            e.printStackTrace();
        }
            fPanel = new FontPanel(fLogic, fLib);
}


        /**
         * Class Constructor
         */
        public  LatinFontDlg() {

        }

        /**
         * Implemantation of ResourceTypeInterface - Create fontPanel and fontLogic
         */

        public void initResourceType(RCUtils utils)  {
             FontLibraryInterface fLib = null;
            // fonts path is read from the Brisque environment, with a default fallback
            fontsPath = utils.getBrisqueEnvVar("SCI_PSFONTS");
	      if (fontsPath == null) fontsPath ="/eltezo/version/usr/local/es/psfonts";
            fLib = new GeneralFontLibrary(utils.getRemoteFileSystemAdapter(), utils.getConnector(), fontsPath);
            try{
                // Same setup as the hostname constructor, with RCUtils supplying the environment,
                // file system adapter and connector; here the stack trace is not printed.
                fLogic = new FontLogic(utils, fontsPath, true);
            } catch (Exception e) {
                System.err.println("Failed to create Fonts Logic");
            }
            fPanel = new FontPanel(fLogic, fLib);
         }

        /**
         * Both accessors return the same panel, which is null before setup.
         */
        public JComponent getResourceComponent() {
            return fPanel;
        }

        public JPanel getPanel() {
            return fPanel;
        }

        /**
         * Implementation of ResourceTypeInterface - Called after Save-button is pressed,
         * make sure all values are saved , both in font panel and in font logic
         */
        public boolean save() {
            System.out.println("Latin Font Dlg: called save dialog");
            if (fPanel != null) {
                // The panel reads its widgets before the logic saves, so edits typed into the
                // widgets are collected first; the method returns true even when either object is
                // null and nothing was saved.
                fPanel.getValuesFromWidgets();
                if (fLogic != null){
                     fLogic.saveParams();
                    System.out.println("Latin Font Dlg: saved params");
                }
            }
            return true;
        }

      /**
       * Test entry point showing the dialog in a frame
       */
        public static void main(String[] args)
        {
            // Maps the BrisqueComboBoxUI key to its UI class before the dialog and its combo boxes
            // are built.
            UIManager.put("BrisqueComboBoxUI","com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
            final LatinFontDlg latinFontDlg1 = new LatinFontDlg("brisque-host.example");
            try
            {
                JFrame testFrame = new JFrame("Test Frame for Latin Font Handling");
                testFrame.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent e)
                    {
                        // Closing the window collects widget values and saves the parameters, then
                        // exits the JVM.
                        latinFontDlg1.fPanel.getValuesFromWidgets();
                        if (latinFontDlg1.fLogic != null) latinFontDlg1.fLogic.saveParams();
                        System.exit(0);
                    }
                });
                testFrame.getContentPane().add(latinFontDlg1.getPanel());
                testFrame.setVisible(true);
                testFrame.pack();
            }
            catch (Exception e) { e.printStackTrace(); }
        }

}
