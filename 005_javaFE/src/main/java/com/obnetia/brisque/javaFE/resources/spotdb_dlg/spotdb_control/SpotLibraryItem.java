/*
 * Holds one spot library as a row of the library dialog's table, built from plain values, from a
 * SpotLibraryInfo or from an AbstractSpotLibrary. Besides name, type, spot count and default flag,
 * it records which operations were marked on it (added, imported, exported, installed) and the
 * file paths those marks carry. It also keeps the conflicting spot names with their save-as names,
 * an overwrite flag and the files to import spots from. getTableItemData turns the name, type and
 * count into a three-cell table row.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractSpotLibrary;

import java.io.Serializable;
import java.util.Vector;

public class SpotLibraryItem implements Serializable {

    private String name;

    private String type; // library type

    private int    spotNum;

    /**
     * Only a constructor or setDefaultLibrary can set this, and no method clears it.
     */
    private boolean defaultLibrary = false;

    private boolean wasAdded = false;

    private boolean wasImported = false;

    private boolean wasExported = false;

    private boolean wasInstalled = false;

    /**
     * Set by setInstallFromName and setInstalled; getInstallFromName falls back to the library
     * name while this is null or empty.
     */
    private String  installFromName = null;

    /**
     * Holds the file given to whichever of setImported and setInstalled ran last.
     */
    private String  sourceFile = null;

    private String  exportPath = null;

    /**
     * After setConflictsSaveAs these two arrays are parallel: conflicts[k] is to be saved under
     * conflictsSaveAs[k].
     */
    private String[] conflicts = null;

    private String[] conflictsSaveAs = null;
    
    private boolean importLibOverwrite = false;

    /**
     * Raw Vector of distinct file name strings, filled only through addImportSpotsLib.
     */
    private Vector  importSpotsFrom = new Vector();

    public SpotLibraryItem() {
        // Empty name and type with a zero count, so getTableItemData still yields three non-null
        // cells.
        name = new String("");
        type = new String("");
        spotNum = 0;
        defaultLibrary = false;
        wasAdded = false;
        wasImported = false;
        wasExported = false;
        wasInstalled = false;
    }

    public SpotLibraryItem(String libName, String libType, int libSpotNum) {
        name = libName;
        type = libType;
        spotNum = libSpotNum;
        defaultLibrary = false;
        wasAdded = false;
        wasImported = false;
        wasExported = false;
        wasInstalled = false;
    }

    public SpotLibraryItem(SpotLibraryInfo libInfo) {
        name = libInfo.getName();
        type = libInfo.getType();
        spotNum = libInfo.getSpotNumber();
        defaultLibrary = libInfo.isDefault();
        wasAdded = false;
        wasImported = false;
        wasExported = false;
        wasInstalled = false;
    }

    public SpotLibraryItem(String libName, String libType, int libSpotNum, boolean def) {
        name = libName;
        type = libType;
        spotNum = libSpotNum;
        defaultLibrary = def;
        wasAdded = false;
        wasImported = false;
        wasExported = false;
        wasInstalled = false;
    }

    /**
     * The spot count kept here is the library's current element count, or its initial count
     * when the library is not loaded and reports zero.
     */
    public SpotLibraryItem(AbstractSpotLibrary library) {
        name = library.getLibraryName();
        type = library.getLibraryType();

        spotNum = library.getSpotNumber();
        if (!library.wasLoaded() && spotNum == 0) {
          spotNum = library.getInitSpotsNumber();
        }

        defaultLibrary = library.isDefaultLibrary();

        wasAdded = false;
        wasImported = false;
        wasExported = false;
        wasInstalled = false;
    }

    public boolean isDefaultLibrary() {
        return defaultLibrary;
    }

    public void setDefaultLibrary() {
        defaultLibrary = true;
    }

    public boolean wasAdded() {
        return wasAdded;
    }

    public void setAdded() {
        wasAdded = true;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getSpotNumber() {
        return spotNum;
    }

    public boolean wasImported() {
        return wasImported;
    }

    public void setImported(String fullFileName) {
        wasImported = true;
        sourceFile = fullFileName;
    }

    public boolean wasExported() {
        return wasExported;
    }

    public void setExported(String filePath) {
        wasExported = true;
        exportPath = filePath;
    }

    public boolean wasInstalled() {
        return wasInstalled;
    }

    public void setInstallFromName(String fromName) {
        installFromName = fromName;
    }

    /**
     * Example: with no install-from name set, a library named "Base" returns "Base"; after
     * setInstalled with a path, that path is returned instead.
     */
    public String getInstallFromName() {
        if ((installFromName == null) || installFromName.equals("")) {
            return getName();
        }
        else {
            return installFromName;
        }
    }

    public String getSourceFile() {
        return sourceFile;
    }

    public String getExportPath() {
        return exportPath;
    }
    
    /**
     * Stores the same path as both source file and install-from name, so getInstallFromName
     * returns the path from then on.
     */
    public void setInstalled(String fullFileName) {
        wasInstalled = true;
        sourceFile = fullFileName;
        installFromName = fullFileName;
    }

    public String[] getConflicts() {
        return conflicts;
    }

    public void setConflicts(String[] confl) {
        conflicts = confl;
    }

    /**
     * First counts the non-null save-as names, then keeps only those indexes in both arrays, so
     * conflicts and conflictsSaveAs end up the same length. Example: conflicts {a,b,c} with saveAs
     * {x,null,z} becomes conflicts {a,c} and conflictsSaveAs {x,z}. setConflicts must already have
     * stored an entry at every index where saveAs is non-null.
     */
    public void setConflictsSaveAs(String[] saveAs) {
        
        int i = 0;
        int n = 0;
                
        for (i = 0; i < saveAs.length; i++) {
            if (saveAs[i] != null) {
                n++;
            }
        }

        // The old array is held in tmp because conflicts is replaced before the copy loop reads
        // from it.
        String[] tmp = conflicts;
        conflicts = new String[n];
        conflictsSaveAs = new String[n];

        n = 0;
        for (i = 0; i < saveAs.length; i++) {
            if (saveAs[i] != null) {
                conflicts[n] = tmp[i];
                conflictsSaveAs[n] = saveAs[i];
                n++;
            }
        }
    }

    public String[] getConflictsSaveAs() {
        return conflictsSaveAs;
    }
    
    public boolean getImportLibOverwrite() {
        return importLibOverwrite;
    }

    public void setImportLibOverwrite(boolean overwrite) {
        importLibOverwrite = overwrite;
    }

    /**
     * A linear scan with equals keeps the list free of duplicates; a file already present is
     * ignored.
     */
    public void addImportSpotsLib(String file) {
        for (int i = 0; i < importSpotsFrom.size(); i++) {
            if (file.equals((String)importSpotsFrom.get(i))) {
                return;
            }
        }
        importSpotsFrom.add(file);
    }

    public Vector getImportSpotsFrom() {
        return importSpotsFrom;
    }

    /**
     * Cells are name, type and spot count boxed as an Integer, in that column order.
     */
    public Object[] getTableItemData() {
        Object[] data = new Object[3];

        data[0] = name;
        data[1] = type;
        data[2] = new Integer(spotNum);

        return data;
    }
}
