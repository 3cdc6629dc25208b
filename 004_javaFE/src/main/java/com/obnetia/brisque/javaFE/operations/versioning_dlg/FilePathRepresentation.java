/*
 * Base for one listed input file: holds its directory part, file name and the label shown in the
 * list, plus a foreground colour and a base flag. Subclasses decide how a full path is split by
 * implementing dividePathForBase, which the one-argument constructor calls before displayName is
 * set. Two entries are equal when their rebuilt full paths match, whatever their display name,
 * colour or base flag.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import java.awt.Color;

abstract class FilePathRepresentation {
    
    public String filePath;
    public String fileName;
    public String displayName;
    
    protected boolean isBase = false;
    
    protected static final Color BLACK_FG_COLOR = Color.black;
    protected static final Color BLUE_FG_COLOR = Color.blue;
    protected static final Color GRAY_FG_COLOR = Color.gray;
    
    protected Color fgColor = BLACK_FG_COLOR;
    
    public FilePathRepresentation(String _fileFullPath) {
        // Runs inside this constructor, before any subclass field initialisers, so the subclass
        // method must set filePath and fileName itself and cannot rely on its own fields.
        dividePathForBase(_fileFullPath);
        
        // Empty until setDisplayName is called, so toString returns "" for a new entry.
        displayName = new String();
    }
    
    public FilePathRepresentation(String _filePath, String _fileName) {
        filePath = _filePath;
        fileName = _fileName;
        
        displayName = new String();
    }
    
    protected abstract void dividePathForBase(String fullPath);
    
    public void setDisplayName(String name) {
        displayName = name;
    }
    
    public String toString() {
        return displayName;
    }
    
    /**
     * Compares rebuilt paths, so ("dir", "a.txt") and ("dir/a.txt", "") count as the same file:
     * both give "dir/a.txt".
     */
    public boolean equals(Object obj) {
        
        if ( !(obj instanceof FilePathRepresentation) ) return false;
        
        return this.getFullPath().equals( ((FilePathRepresentation)obj).getFullPath() );
    }
    
    /**
     * Chosen at compile time when the argument's static type is FilePathRepresentation;
     * collections call the Object version, which gives the same answer.
     */
    public boolean equals(FilePathRepresentation obj) {
        return this.getFullPath().equals( obj.getFullPath() );
    }
    
    /**
     * Empty parts skip the separator: ("", "a.txt") gives "a.txt", ("/tmp", "") gives "/tmp",
     * ("/tmp", "a.txt") gives "/tmp/a.txt". Both parts must be non-null.
     */
    public String getFullPath() {
        if (filePath.length() == 0) return fileName;
        if (fileName.length() == 0) return filePath;
        
        return filePath+"/"+fileName;
    }
    
    public void setBlueForeground() {
        fgColor = BLUE_FG_COLOR;
    }
    
    public void setBlackForeground() {
        fgColor = BLACK_FG_COLOR;
    }
    
    public void setGrayForeground() {
        fgColor = GRAY_FG_COLOR;
    }
    
    /**
     * fgColor only ever holds one of the three constants, so exactly one of these checks is true
     * at a time.
     */
    public boolean isBlackForeground() {
        return fgColor.equals(BLACK_FG_COLOR);
    }
    
    public boolean isBlueForeground() {
        return fgColor.equals(BLUE_FG_COLOR);
    }
    
    public boolean isGrayForeground() {
        return fgColor.equals(GRAY_FG_COLOR);
    }
    
    public Color getForeground() {
        return fgColor;
    }
    
    public void defineAsBase(boolean _isBase) {
        isBase = _isBase;
    }
    
    public boolean isDefinedAsBase() {
        return isBase;
    }
}
