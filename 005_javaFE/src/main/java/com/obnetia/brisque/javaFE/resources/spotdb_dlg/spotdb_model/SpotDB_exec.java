/*
 * Carries one spot database request across an execution: a request method picks the operation,
 * stores its inputs and clears old results, execute performs it on a fresh SpotDbOperations and
 * releases it, and getters or is-methods read the outcome. The order is therefore request,
 * execute, then read; reading before execute returns the cleared values. The is-methods also clear
 * their inputs and report success only when the last request was of their own kind. Only the first
 * operator built by an instance is created with the update flag.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotDbOperations;
import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class SpotDB_exec implements ExecutionInterface {
    
    /**
     * Request codes set by the request methods; any other value makes execute build and release an
     * operator and do nothing else.
     */
    private static final int        ACTIVE_LIBRARIES_INFO = 0;
    private static final int        INSTALL_LIBRARIES_INFO = 1;
    private static final int        INSTALL_LIBRARY = 2;
    private static final int        IMPORT_LIBRARIES_INFO = 3;
    private static final int        IMPORT_LIBRARY = 4;
    private static final int        DELETE_LIBRARY = 5;
    private static final int        SAVE_AS_LIBRARY = 6;
    private static final int        DONORS_LIST = 7;
    private static final int        RECIPE_DONORS_LIST = 8;

    private int                     execRequest;
    /**
     * Reset to true by most request methods and cleared by a failed build or a failed install,
     * import or save-as.
     */
    private boolean                 successfulExec = true;
    private boolean                 firstRequest = true;
    
    private SpotLibraryInfo.SpotdbServerInfo serverInfo = null;
    private SpotLibraryInfo[]       activeLibs = null;
    
    private SpotLibraryInfo[]       installLibs = null;
    private SpotLibraryInfo         toInstall = null;
    /**
     * Shared by install and import, holding the reinstall or reimport argument of the last such
     * request.
     */
    private boolean                 overwrite = false;
    
    private String[]                importLibFiles = null;
    private SpotLibraryInfo[]       importLibsInfo = null;
    private SpotLibraryInfo         toImport = null;
    private String                  importFile = null;
    
    private SpotLibraryInfo         toDelete = null;
    private SpotLibraryInfo         libraryToSaveAs = null;
    private String                  saveAsName = null;
    private boolean                 deleteOriginal = false;
    private SpotLibraryInfo         savedAsLibrary = null;
    
    private String[]                donorsList = null;
    private String[]                recipeDonorsList = null;
    
    
    /**
     * Selects a branch directly, without clearing the results that the request methods clear.
     */
    public void setRequest(int request) {
        this.execRequest = request;
    }

    public void execute() throws Exception {
        
        // A new operator is built for each run and released by dbClean at the end. If building
        // fails, successfulExec is cleared and no other result field is set, so getters return
        // what the request method cleared them to.
        SpotDbOperations spotDbOperator = buildDbOperator();
        if (spotDbOperator == null){
            System.out.println("SpotDB_execModel:: buildJNI failed ");
            successfulExec = false;
            return;
        }
        
        switch (execRequest) {
        
        // Fills both the server info and the active library list in one run.
        case ACTIVE_LIBRARIES_INFO:
             serverInfo = spotDbOperator.spotdbServerInfo();
             activeLibs = spotDbOperator.activeLibsInfo();
            break;
            
        case INSTALL_LIBRARIES_INFO:
            installLibs = spotDbOperator.installLibsInfo();
            break;
            
        case INSTALL_LIBRARY:
            // Apart from a failed build, only install, import and save-as can clear successfulExec;
            // delete keeps the true set by its request method.
            if (toInstall != null) {
                successfulExec = spotDbOperator.installLibrary(toInstall.getName(), toInstall.getType(), overwrite); 
            }
            break;
            
        case IMPORT_LIBRARIES_INFO:
            // A failure here only leaves the list null and does not clear successfulExec.
            try {
                importLibsInfo = spotDbOperator.importLibsInfo(importLibFiles);
            } catch (Exception e) {
                importLibsInfo = null;
                e.printStackTrace();
            }
            break;
            
        case IMPORT_LIBRARY:
            if (toImport != null && importFile != null) {
                // Only Spot Table libraries are imported here; other types are not imported.
                successfulExec = toImport.getType().equals(AbstractSpotLibrary.SPOT_TABLE_LIBRARY);
                if (successfulExec) {
                    spotDbOperator.importLibrary(importFile, overwrite);
                }
            }
            break;
            
        case DELETE_LIBRARY:
            if (toDelete != null) {
                spotDbOperator.deleteLibrary(toDelete.getName(), toDelete.getType());
            }
            break;
            
        case SAVE_AS_LIBRARY:
            execSaveAsLibrary(spotDbOperator);
            break;
            
        case DONORS_LIST:
            try {
                donorsList = spotDbOperator.getDonorsList();
            } catch (Exception e) {
                donorsList = null;
                e.printStackTrace();
            }
            break;
            
        case RECIPE_DONORS_LIST:
            try {
                recipeDonorsList = spotDbOperator.getRecipeDonorsList();
            } catch (Exception e) {
                recipeDonorsList = null;
                e.printStackTrace();
            }
            break;
            
        default:
            break;
        }

        // Reached after every branch, including the default one, so each built operator is cleaned
        // once.
        spotDbOperator.dbClean();
        spotDbOperator = null;
    }
    
    public void requestActiveLibsInfo() {
        successfulExec = true;
        execRequest = ACTIVE_LIBRARIES_INFO;
        serverInfo = null;
        activeLibs = null;
    }
    
    public SpotLibraryInfo[] getActiveLibsInfo() {
        return activeLibs;
    }
    
    public SpotLibraryInfo.SpotdbServerInfo getDBServerInfo() {
        return serverInfo;
    }
    
    public void requestInstallLibsInfo() {
        successfulExec = true;
        execRequest = INSTALL_LIBRARIES_INFO;
        installLibs = null;
    }
    
    public SpotLibraryInfo[] getInstallLibsInfo() {
        return installLibs;
    }
        
    public void requestInstallLibrary(SpotLibraryInfo lib, boolean reinstall) {
        successfulExec = true;
        execRequest = INSTALL_LIBRARY;
        toInstall = lib;
        overwrite = reinstall;
    }
    
    /**
     * Clears the library to install; returns false when the last request was not an install,
     * whatever successfulExec holds.
     */
    public boolean isInstalled() {
        toInstall = null;
        if (execRequest == INSTALL_LIBRARY) {
            return successfulExec;
        } else {
            return false;
        }
    }
    
    /**
     * Unlike most request methods, this leaves successfulExec as the previous run set it.
     */
    public void requestImportLibsInfo(String[] files) {
        importLibFiles = files; 
        importLibsInfo = null;
        execRequest = IMPORT_LIBRARIES_INFO;
    }
        
    public SpotLibraryInfo[] getImportLibsInfo() {
        return importLibsInfo;
    }                

    public void requestImportLibrary(SpotLibraryInfo libInfo, String file, boolean reimport) {
        successfulExec = true;
        execRequest = IMPORT_LIBRARY;
        toImport = libInfo;
        importFile = file;
        overwrite = reimport;
    }

    /**
     * Clears both import inputs before reporting, so a second import needs a new request.
     */
    public boolean isImported() {
        toImport = null;
        importFile = null;
        if (execRequest == IMPORT_LIBRARY) {
            return successfulExec;
        } else {
            return false;
        }
    }

    public void requestDeleteLibrary(SpotLibraryInfo libInfo) {
        successfulExec = true;
        execRequest = DELETE_LIBRARY;
        toDelete = libInfo;
    }

    public boolean isDeleted() {
        toDelete = null;
        if (execRequest == DELETE_LIBRARY) {
            return successfulExec;
        } else {
            return false;
        }
    }
    
    /**
     * Clears only the previous result; successfulExec keeps its last value.
     */
    public void requestSaveAsLibrary(SpotLibraryInfo info, String saveAs, boolean deleteOrig) {
        libraryToSaveAs = info;
        saveAsName = saveAs;
        deleteOriginal = deleteOrig;
        savedAsLibrary = null;
        execRequest = SAVE_AS_LIBRARY;
    }

    /**
     * Nothing is done when an input is missing or the new name equals the old one, so
     * savedAsLibrary stays null from the request. A null result or an exception clears
     * successfulExec; deleteOriginal is passed on as given.
     */
    public void execSaveAsLibrary(SpotDbOperations spotDbOperator) {
        if (libraryToSaveAs == null || saveAsName == null) {
            return;
        } else {
            if (libraryToSaveAs.getName().equals(saveAsName)) {
                return;
            }
            
            try {
                savedAsLibrary = spotDbOperator.saveLibraryAs(libraryToSaveAs,
                                                              saveAsName, deleteOriginal);
                if (savedAsLibrary == null) {
                    successfulExec = (savedAsLibrary != null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                successfulExec = false;
            }
            return;
        } 
    }
    
    /**
     * Clears the name and library inputs but keeps the result, so repeated calls return the same
     * library.
     */
    public SpotLibraryInfo getSaveAsLibrary() {
        libraryToSaveAs = null;
        saveAsName = null;
        return savedAsLibrary;
    }
    
    public void requestDonorsList() {
        successfulExec = true;
        execRequest = DONORS_LIST;
        donorsList = null;
    }
    
    public String[] getDonorsList() {
        return donorsList;
    }
    
    public void requestRecipeDonorsList() {
        successfulExec = true;
        execRequest = RECIPE_DONORS_LIST;
        recipeDonorsList = null;
    }
    
    public String[] getRecipeDonorsList() {
        return recipeDonorsList;
    }
    
    /**
     * The update flag is true on the first call only, so later operators of this instance are
     * built without it. A nonzero status after construction counts as a failed build and gives
     * null.
     */
    private SpotDbOperations buildDbOperator() {
        
        // only the first operator built by this instance gets the update flag
        boolean update = firstRequest;
        if (firstRequest) {
            firstRequest = false;
        }
        
        SpotDbOperations spotDbOperator = new SpotDbOperations(update);
        if (spotDbOperator == null) {
            return null;
        }

        if (spotDbOperator.getStatus() != 0) {
          return null;
        }
        return spotDbOperator;
    }
}
