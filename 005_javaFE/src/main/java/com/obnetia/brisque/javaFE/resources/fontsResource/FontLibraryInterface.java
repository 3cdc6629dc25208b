/*
 * Defines the operations a font repository offers: listing its font names, types and count, adding
 * and removing fonts, backing fonts up to a directory and restoring them, and initialising or
 * refreshing its contents.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

/**
 *
 * The interface for different ways of fonts repository realisations.
 *
 */
public interface FontLibraryInterface {
    public String[] getFontsNames();

    public String[] getFontsTypes();

    public int getFontsNumber();

    public boolean removeFont( String fontName );

    public boolean backupFonts( int[] fontsPos, String targetDirName );

    public boolean restoreFonts( String[] fontsNames, String targetDirName );

    /**
     * Only init declares FontsException; the other operations report failure through boolean
     * results or not at all.
     */
    public void init() throws FontsException;

    public void update();

    public void addFont( String fontName, int font_number );
    
    public int getLibraryType();

    public String getFontsSubDir(String disPref);    
}
