/*
 * Forwards the spot library dialog's row lookups and its install, import, create, delete and
 * duplicate/rename requests to a SpotDB_execModel and passes back that model's result. The only
 * logic of its own is the name uniqueness check before a new library is created.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotDB_execModel;

public class DbControl_logic {
    
    private SpotDB_execModel spotDbExec = null;
    private BConnector connector = null;

    public DbControl_logic(BConnector conn, SpotDB_execModel dbExec) {
        init(conn, dbExec);
    }

    /**
     * Called by the constructor and can be called again later to point this object at a different
     * exec model and connector.
     */
    public void init(BConnector conn, SpotDB_execModel dbExec){
        spotDbExec = dbExec;
        connector = conn;
    }

    public AbstractExecSpotLibrary getRowItem(int i) {
        return spotDbExec.getLibraryByIndex(i);
    }

    /**
     * The row count is the length of the exec model's data array, so valid getRowItem indices run
     * from 0 to that length minus one.
     */
    public int getRowCount() {
        return spotDbExec.getData().length;
    }

    public boolean installLibrary(SpotLibraryInfo lib, boolean reinstall) {
        return spotDbExec.installLibrary(lib, reinstall);
    }
    
    public boolean importLibrary(SpotLibraryInfo libInfo, String file, boolean reimport){
        return spotDbExec.importLibrary(libInfo, file, reimport);
    }
    
    public boolean addUserLibrary(String name, String type){
        // A duplicate name returns false without creating anything; otherwise true is returned
        // without checking whether newLibrary succeeded.
        if(!spotDbExec.checkNewLibNameUniqueness(name)) return false;
        spotDbExec.newLibrary(name, type);
        return true;
    }
    
    public boolean existAlready(String name, String type){
        return spotDbExec.spotLibraryExistsAlready(name, type);
    }
    
    public boolean deleteLibrary(SpotLibraryInfo libInfo){
        return spotDbExec.deleteLibrary(libInfo);
    }
    
    public boolean duplicateRenameLibrary(SpotLibraryInfo libInfo, String saveAsName, boolean deleteOriginal){
        return spotDbExec.duplicateRenameLibrary(libInfo, saveAsName, deleteOriginal);
    }

}
