/*
 * Routes action events from the compose panel's controls to operations on the ComposeTabPanel's
 * sub-panels, choosing a branch by comparing the event's action command with the
 * ActionListenerConsts strings. setActionSubject must run first: until then pMain is null and
 * actionPerformed returns at once. The add, replace and destination-path branches open a shared
 * file browser bound to the panel's server name, and each stops early unless the dialog returns
 * APPROVE_OPTION. The other branches call straight into the input-files panel or its current-mode
 * files.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

public class CommonActionListener implements ActionListener {
    
    /**
     * Panel whose sub-panels (pModeAndConv, pInpFiles, pDstPath) the branches read and update;
     * null until setActionSubject.
     */
    ComposeTabPanel pMain = null;
    /**
     * One browser serves the add, replace and destination branches, so the chooser it builds
     * lazily is reused across presses.
     */
    FileBrowserIF fileBrs = null;

    public void setActionSubject(ComposeTabPanel mainPanel) {
        pMain = mainPanel;
        // Reads the server name at this moment, so the name must already be set; an empty name
        // gives a browser whose chooser gets no connector.
        fileBrs = new FileBrowserIF(pMain.getServerName());
    }
    
    public void actionPerformed(ActionEvent e) {
        if (pMain == null) return;
        
        // A command that matches no constant falls through every branch and does nothing.
        if (e.getActionCommand().equals(ActionListenerConsts.ACTION_CONVENTION_CHANGED)) {
            System.out.println("ACTION_CONVENTION_CHANGED; new convention: "+pMain.pModeAndConv.getCurrConvention());
            
            pMain.pInpFiles.conventionChanged(pMain.pModeAndConv.getCurrConvention());

        } else if (e.getActionCommand().equals(ActionListenerConsts.ACTION_ADD_BUTTON_PRESSED)) {
            System.out.println("ACTION_ADD_BUTTON_PRESSED");
            
            if (fileBrs==null) return;
            
            // Multi-select is on only for add; the browser opens at the input panel's last used
            // path, or at the home directory when that path is null or empty.
            int retVal = fileBrs.showFileBrowser(pMain, true, pMain.pInpFiles.getLastUsedPathForBrowser());
            
            // Cancel, a dialog error or a failed connector (-1 from the browser) all stop here, so
            // nothing is added.
            if (retVal != JFileChooser.APPROVE_OPTION) {
                System.out.println("Failed to call Add browser; err="+retVal);
                return;
            }
            String []selected = fileBrs.getMultipleSelectedFiles();
            
            if (selected==null) return;
            
            // Each selected absolute path becomes its own entry, in the order the chooser returned
            // them.
            for (int ii = 0; ii < selected.length; ii++) {
                pMain.pInpFiles.addNewEntry(selected[ii]);
            }
                        
        } else if (e.getActionCommand().equals(ActionListenerConsts.ACTION_REMOVE_BUTTON_PRESSED)) {
            System.out.println("ACTION_REMOVE_BUTTON_PRESSED");
            
            pMain.pInpFiles.removeSelected();
            
        } else if (e.getActionCommand().equals(ActionListenerConsts.ACTION_DEFINE_AS_BASE_BUTTON_PRESSED)) {
            System.out.println("ACTION_DEFINE_AS_BASE_BUTTON_PRESSED");
            
            pMain.pInpFiles.pCurrModeFiles.defineAsBase();
        
        } else if (e.getActionCommand().equals(ActionListenerConsts.ACTION_REPLACE_BUTTON_PRESSED)) {
            System.out.println("ACTION_REPLACE_BUTTON_PRESSED");
            
            // The input panel can refuse the replace: any non-zero result returns before the
            // browser opens.
            int retVal = pMain.pInpFiles.requestToReplaceReceived();
            
            if (retVal != 0) return;
            
            if (fileBrs==null) return;
            
            // Single selection, since exactly one entry is replaced with getSelectedFile below.
            retVal = fileBrs.showFileBrowser(pMain, false, pMain.pInpFiles.getLastUsedPathForBrowser());
            
            if (retVal != JFileChooser.APPROVE_OPTION) {
                System.out.println("Failed to call Add browser; err="+retVal);
                return;
            }
            
            pMain.pInpFiles.replaceSelectedEntry(fileBrs.getSelectedFile());
            
        } else if (e.getActionCommand().equals(ActionListenerConsts.ACTION_RENAME_BUTTON_PRESSED)) {
            System.out.println("ACTION_RENAME_BUTTON_PRESSED");
            
            pMain.pInpFiles.pCurrModeFiles.renameSelected();
            
        } else if (e.getActionCommand().equals(ActionListenerConsts.ACTION_UNRECOGNIZED_REMOVE_BUTTON_PRESSED)) {
            System.out.println("ACTION_UNRECOGNIZED_REMOVE_BUTTON_PRESSED");
            
            pMain.pInpFiles.pCurrModeFiles.removeUnrecognizedSelected();
        
        } else if (e.getActionCommand().equals(ActionListenerConsts.ACTION_DST_PATH_BROWSER_BUTTON_PRESSED)) {
            System.out.println("ACTION_DST_PATH_BROWSER_BUTTON_PRESSED");
            
            if (fileBrs==null) return;
            
            // Opens at the path the destination field already shows, so a second browse resumes
            // where the first one ended.
            int retVal = fileBrs.showFileBrowser(pMain, false, pMain.pDstPath.getDstPath());
            
            if (retVal != JFileChooser.APPROVE_OPTION) {
                System.out.println("Failed to call dst browser; err="+retVal);
                return;
            }
            
            // The chosen absolute path goes into the read-only job-path field.
            pMain.pDstPath.setDstPath(fileBrs.getSelectedFile());
        }
        
    }
 
}
