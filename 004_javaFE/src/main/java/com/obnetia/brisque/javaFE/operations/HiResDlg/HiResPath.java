package com.obnetia.brisque.javaFE.operations.HiResDlg;

/**
 * One row of the hi-res search list: a folder path, whether it is searched, whether its
 * sub-folders are searched too, and whether the row is one of the fixed rows of the dialog
 * (current folder, original path) that cannot be removed or edited.
 */
public class HiResPath {

    private String pathName;
    private boolean useFlag;
    private boolean sub;
    private boolean rowConstant;

    public HiResPath(String pathName, boolean useFlag, boolean sub, boolean rowConstant) {
        this.pathName = pathName;
        this.useFlag = useFlag;
        this.sub = sub;
        this.rowConstant = rowConstant;
    }

    public String getPathName() {
        return pathName;
    }

    /**
     * equals and hashCode use the path, so do not rename a row while it is in a hash set or used
     * as a map key.
     */
    public void setPath(String newPath) {
        pathName = newPath;
    }

    /**
     * Boxed for the caller. Boolean.valueOf returns the shared TRUE or FALSE, never a new object.
     */
    public Boolean getUseFlag() {
        return Boolean.valueOf(useFlag);
    }

    public void setUseFlag(boolean useFlag) {
        this.useFlag = useFlag;
    }

    public Boolean getSubs() {
        return Boolean.valueOf(sub);
    }

    public void setSub(boolean sub) {
        this.sub = sub;
    }

    public boolean isRowConstant() {
        return rowConstant;
    }

    /**
     * Two rows are the same path when their path names are equal; the flags play no part, so a
     * probe made with the path alone finds the row.
     */
    public boolean equals(Object o) {
        if (!(o instanceof HiResPath)) return false;
        String other = ((HiResPath) o).pathName;
        return (pathName == null) ? other == null : pathName.equals(other);
    }

    /**
     * Hashes only the path name, as equals compares only it. A null path hashes to 0.
     */
    public int hashCode() {
        return (pathName == null) ? 0 : pathName.hashCode();
    }

    public String toString() {
        return pathName;
    }
}
