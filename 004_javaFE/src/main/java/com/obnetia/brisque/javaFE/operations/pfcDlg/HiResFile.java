package com.obnetia.brisque.javaFE.operations.pfcDlg;

/**
 *         <p>
 *         Internal structure for putting hi-res files information in
 *         one place in addition to table model data.
 *         holding hi-res files description in RIP part (tab)
 *         </p>
 */
class HiResFile {

    /**
     * status is the found/selected flag set at load; newStatus is the value the dialog edits and
     * getStatus reports.
     */
    boolean status, // dual purpose states - found hi-res (in or output table)
            // or selected hi-res (in input table)
            newStatus;
    boolean wasSubstituted = false; // is hi-res previously was manually substituted
    String fileName, // hi-res file name
            filePath, // hi-res file path
            lowResType, // hi-res low resolution formats
            substitutedFileName; // in case of previously stored substituted names

    /**
     * These numbers must match the type codes written in the ES .conf files; an unmatched code
     * gives an empty lowResType.
     */
    private static final int
    // hi-res low resolution formats are mapped to those constant integers in ES .conf files :
    // when adding new low resolution format - this constant constants shoud be updated/added !!!
        EPS_TYPE = 19,
        RASTER_TYPE = 2,
        LW_TYPE = 1,
        PCF_TYPE = 3;

    private static final String
    // same as above
        EPS = "EPS",
        RASTER = "CT",
        LW = "LW",
        PCF = "PCF";


    // Constructors for displayed file which are previously selected or found :
    // prepares file with substituted names
    HiResFile(HiResFile newFile) { // cloning file with all previously stored changes
        // old states are new ones !
        this(newFile.status,
                newFile.fileName,
                newFile.getLowResType(),
                newFile.getFilePath(),
                newFile.newStatus);
        // The chained constructor does not copy substitution, so it is carried over here; an
        // unsubstituted source leaves substitutedFileName null.
        if (newFile.wasSubstituted) {
            wasSubstituted = true; // name was substituted (manually) in previous session
            substitutedFileName = newFile.substitutedFileName; // previously substituted file name
        }
    }

    // same 2 methods from job ticket
    HiResFile(boolean state, String fn, String type, String path, boolean newState) {
        status = state;
        newStatus = newState;
        fileName = fn;
        filePath = path;
        lowResType = type;
    }

    HiResFile(boolean state, String fn, String type, String path) {
        status = state;
        // Both flags start equal, so the edited status begins as the loaded one.
        newStatus = state; // whatever original value was, overwrite it (in case of load, for example)
        fileName = fn;
        filePath = path;
        lowResType = type;
    }

    //Constructor for creating file which are just found (different type in found file list forme, for example)
    HiResFile(boolean state, String fn, int type, String path) {
        status = state;
        newStatus = state; // status - same as at a start !

        fileName = fn;
        filePath = path;

        switch (type) {
            case LW_TYPE:
                lowResType = LW;
                break;
            case RASTER_TYPE:
                lowResType = RASTER;
                break;
            case EPS_TYPE:
                lowResType = EPS;
                break;
            case PCF_TYPE:
                lowResType = PCF;
                break;
            default:
                lowResType = "";
        }

    }

    /* returns hi-res status (true if file found during search) */
    public boolean isFound() {return status;}

    /* returns status - overloaded for using as a model param */
    public Boolean getStatus() {
        // hi-res file usage status from LOAD (original value,
        // put in selected flag and not modified in all session,
        // as original value) or current value set in HiRes
        // section of the dialog, including newly added.
        return new Boolean(newStatus);
    }

    /* returns hi-res file name (including substituted names) */
    public String getFileName() {
        // After setNewFileName this never returns the original name again; fileName is still kept
        // for the record.
        if (wasSubstituted) return substitutedFileName;
        return fileName;
    }

    /* returns hi-res file path */
    public String getFilePath() {
        return filePath;
    }

    /* returns hi-res file low resolution formats name */
    public String getLowResType() {
        return lowResType;
    }

    /* sets hi-res file status - overloaded for using as a model param */
    public void setStatus(boolean state) {
        newStatus = state;
    }

    /* called from HiResDlg from manually relocate */
    public void setNewPath(String newPath) {
        // Relocating a file marks it selected, whatever its earlier status.
        newStatus = true; // status of hi-res file
        // should be in select category
        filePath = newPath; // set new file path
    }

    /* called from HiResDlg from manually substitute */
    public void setNewFileName(String newName) {
        substitutedFileName = newName; // set new file name
        wasSubstituted = true;
    }

    /* returns hi-res full name with path */
    public String getFullPath() {
        String fullFileName = "";

        // A found file's filePath already holds the full name, so only unfound files get "/" plus
        // the name appended, e.g. "/a/b" and "x.eps" give "/a/b/x.eps".
        if (isFound()) {
            fullFileName = filePath;
        } else {
            fullFileName = new StringBuffer().append(filePath).append("/").append(getFileName()).toString();
        }
        return fullFileName;
    }
}
