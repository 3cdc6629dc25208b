/*
 * Holds the PropertiesParams and JTEUtils shared by the dialog's panels. The constructor creates
 * and loads the params, and saveParams and reload pass straight through to them. The helper
 * methods check whether an input file is valid, whether files can be added at all, and whether a
 * file is already listed.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.FilesValidationAdapter;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class PropertiesLogic {
    
    public static final String SERVER_FILE_SEPARATOR        = "/";
    /**
     * Protected so the panels in this package read both fields directly.
     */
    protected PropertiesParams propertiesParams;
    protected JTEUtils jteUtils;
    
    public PropertiesLogic(BJobTicket bJobTicket, JTEUtils jte_utils, int instance) {
        jteUtils = jte_utils;
        propertiesParams  = new PropertiesParams(bJobTicket, jteUtils, instance);
        // Loaded here so panels built after this constructor see the ticket's values in their
        // setUIValues.
        propertiesParams.load();
    }

    public void saveParams() {
        propertiesParams.save();
    }
    
    protected void reload(BJobTicket bJobTicket, int instance) {
        propertiesParams.reload(bJobTicket, instance);
    }

    
    /**
     * Wraps the single file in a one-element array and passes it with the params' step names and
     * the JTEUtils action types and connector; the result is returned unchanged.
     */
    protected boolean validateInputFile(String file, boolean localFile) {
        
        System.out.println("in validateInputFile("+file+")");
        boolean legalInputFile = FilesValidationAdapter.isLegalInputFiles(propertiesParams.getStepsNames(),
                                                                            new String[]{file},
                                                                            this.jteUtils.getActionTypes(),
                                                                            this.jteUtils.getConnector(),
                                                                            localFile);

        System.out.println("legalInputFile = " + legalInputFile);

        return legalInputFile;
    }

    /**
     * A null step list allows adding; an empty one (length 0) forbids it.
     */
    protected boolean canAddFile() {
        boolean canAdd = true;
        String[] steps = this.jteUtils.getStepsNames(false);
        if (steps != null) {
            canAdd = (steps.length != 0);
        }
        
        return (canAdd);
    }

    /**
     * Matching is exact and case-sensitive; a null file list matches nothing.
     */
    protected boolean isAlreadyExist(String file) {
        String[] inputFiles = propertiesParams.getInputFilesList();
        if (inputFiles == null) {
            return false;
        }
        for (int i=0; i<inputFiles.length; i++) {
            if (inputFiles[i].equals(file)) {
                return true;
            }
        }
        return false;
    }

}
