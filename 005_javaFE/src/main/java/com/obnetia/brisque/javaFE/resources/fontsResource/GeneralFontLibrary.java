/*
 * Keeps a sorted list of the font files in one server folder, with no duplicates, and manages
 * those files through a FileSystemInterface adapter. The name-list constructor only fills the
 * list. The adapter constructors only set the folder, so init must be called afterwards to read
 * it, skipping subfolders and hidden or excluded files. Removing and restoring act on the server
 * files first and change the list only when the adapter reports success. Reinstalling runs tar
 * through the connector and then rereads the folder with update. Every font added gets the type
 * returned by getLibraryType.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The Latin (PS) font library: the font files of one folder of the server, read through
 * the server's file system adapter. Made from a list of names only, it holds those names and no
 * folder.
 */
public class GeneralFontLibrary implements FontLibraryInterface {

    /**
     * The name-list constructor leaves these fields null; then init throws, and removeFont,
     * backupFonts and restoreFonts return false.
     */
    protected FileSystemInterface m_server_adapter;
    protected BConnector m_connector;
    protected String psFontsPath;

    /** The fonts, sorted by name and type. */
    private ArrayList m_fonts = new ArrayList();

    /**
     * A null array gives an empty library, and a repeated name is kept once because addFont skips
     * it.
     */
    public GeneralFontLibrary(String[] fontNames) {
        for (int i = 0; fontNames != null && i < fontNames.length; i++)
            addFont(fontNames[i], getLibraryType());
    }

    public GeneralFontLibrary(FileSystemInterface fsa, BConnector connector) {
        this(fsa, connector, FontDefinitions.PS_FONTS_PATH);
    }

    public GeneralFontLibrary(FileSystemInterface fsa, BConnector connector, String fontsPath) {
        m_server_adapter = fsa;
        m_connector = connector;
        psFontsPath = fontsPath;
    }

    /**
     * Puts FontDefinitions.UNIX_SEPARATOR between folder and name only when the folder doesn't
     * already end with it.
     */
    private String fontPath(String folder, String fontName) {
        return folder.endsWith(FontDefinitions.UNIX_SEPARATOR) ? folder + fontName
                : folder + FontDefinitions.UNIX_SEPARATOR + fontName;
    }

    /**
     * A file is hidden when its name ends with any suffix in FILE_NOT2SHOW_END or starts with a
     * dot.
     */
    private static boolean isShown(String name) {
        for (int i = 0; i < FontDefinitions.FILE_NOT2SHOW_END.length; i++)
            if (name.endsWith(FontDefinitions.FILE_NOT2SHOW_END[i]))
                return false;
        return !name.startsWith(".");
    }

    /**
     * Throws when the adapter is missing, reports no system properties, or the folder doesn't
     * exist; a null listing adds nothing. The list is not cleared here, so a second call only
     * offers names that addFont already ignores.
     */
    public void init() throws FontsException {
        if (m_server_adapter == null || m_server_adapter.getSystemProperties() == null)
            throw new FontsException("Failed when checking FSAdapter");
        if (!m_server_adapter.folderExists(psFontsPath))
            throw new FontsException("Folder " + psFontsPath + " doesn't exists");
        DirEntry[] dir = m_server_adapter.readDir(psFontsPath);
        for (int i = 0; dir != null && i < dir.length; i++)
            if (!dir[i].isDirectory() && isShown(dir[i].getName()))
                addFont(dir[i].getName(), getLibraryType());
    }

    /** Reads the folder again. */
    public void update() {
        // Clearing first drops fonts whose files are gone; if init then fails, the error is only
        // printed and the list stays empty.
        clearFontsList();
        try {
            init();
        }
        catch (FontsException e) {
            System.err.println(e.getMessage());
        }
    }

    public void addFont(String fontName, int fontType) {
        // A name already listed is ignored even with another type, so the first type given is
        // kept. Sorting after each add keeps the list in Font's natural order, which is the order
        // that positions passed to backupFonts refer to.
        if (indexOf(fontName) >= 0)
            return;
        m_fonts.add(new Font(fontName, fontType));
        Collections.sort(m_fonts);
    }

    public void clearFontsList() {
        m_fonts.clear();
    }

    public String[] getFontsNames() {
        String[] names = new String[m_fonts.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = ((Font) m_fonts.get(i)).getFontName();
        return names;
    }

    public String[] getFontsTypes() {
        String[] types = new String[m_fonts.size()];
        for (int i = 0; i < types.length; i++)
            types[i] = ((Font) m_fonts.get(i)).getFontType();
        return types;
    }

    public int getFontsNumber() {
        return m_fonts.size();
    }

    public boolean removeFont(String fontName) {
        // The server file is deleted before the list changes, so a failed delete leaves both
        // untouched. A name that is not listed still returns true once its file is deleted.
        if (m_server_adapter == null || !m_server_adapter.delete(fontPath(psFontsPath, fontName)))
            return false;
        int i = indexOf(fontName);
        if (i >= 0)
            m_fonts.remove(i);
        return true;
    }

    // Font.equals compares a font with a name
    private int indexOf(String fontName) {
        for (int i = 0; i < m_fonts.size(); i++)
            if (((Font) m_fonts.get(i)).equals(fontName))
                return i;
        return -1;
    }

    /** Copies the fonts at the given positions (in name order) into a folder. */
    public boolean backupFonts(int[] fontsPos, String targetDirName) {
        // Positions index the sorted list as getFontsNames returns it, so they go stale after any
        // add or remove. A position out of range throws IndexOutOfBoundsException.
        if (m_server_adapter == null || !m_server_adapter.folderExists(targetDirName))
            return false;
        DirEntry[] files = new DirEntry[fontsPos.length];
        for (int i = 0; i < fontsPos.length; i++)
            files[i] = new DirEntry(((Font) m_fonts.get(fontsPos[i])).getFontName());
        return m_server_adapter.copyFiles(psFontsPath, targetDirName, files);
    }

    /** Copies fonts of a folder into the library. */
    public boolean restoreFonts(String[] fontsNames, String targetDirName) {
        if (m_server_adapter == null || !m_server_adapter.folderExists(targetDirName))
            return false;
        DirEntry[] files = new DirEntry[fontsNames.length];
        for (int i = 0; i < fontsNames.length; i++)
            files[i] = new DirEntry(fontsNames[i]);
        // Fonts are listed only when the whole copy succeeds; names that are already listed keep
        // their entry.
        if (!m_server_adapter.copyFiles(targetDirName, psFontsPath, files))
            return false;
        for (int i = 0; i < fontsNames.length; i++)
            addFont(fontsNames[i], getLibraryType());
        return true;
    }

    /**
     * Puts back the fonts installed with the system: the archive psfonts.tar beside the library
     * folder is unpacked over it. False, with the reason in errBuf, when that fails.
     */
    public boolean reinstallFonts(StringBuffer errBuf) {
        // The archive is the library path plus ".tar" and is unpacked into the parent folder. For
        // example, /a/b gives /a/b.tar, extracted with -C /a. When no separator follows the first
        // character, the separator itself is used as the parent.
        int i = psFontsPath.lastIndexOf(FontDefinitions.UNIX_SEPARATOR);
        String parent = i > 0 ? psFontsPath.substring(0, i) : FontDefinitions.UNIX_SEPARATOR;
        String archive = psFontsPath + ".tar";
        StringBuffer out = new StringBuffer();
        StringBuffer err = new StringBuffer();
        int res = BCmdExec.execAndGetOutput(m_connector, "tar -xf " + archive + " -C " + parent, out, err);
        if (res != 0) {
            // When tar writes nothing to stderr, the archive path is given as the reason.
            errBuf.append(err.length() > 0 ? err.toString() : archive);
            return false;
        }
        // Rereading the folder lists the fonts that were extracted.
        update();
        return true;
    }

    public int getLibraryType() {
        return FontDefinitions.PS_TYPE;
    }

    /** The folder of Latin fonts in a backup folder. */
    public String getFontsSubDir(String rootDir) {
        // Joins the root and LATIN_FONTS_SUB_DIR with one separator, the same way fontPath does.
        return rootDir.endsWith(FontDefinitions.UNIX_SEPARATOR) ? rootDir + FontDefinitions.LATIN_FONTS_SUB_DIR
                : rootDir + FontDefinitions.UNIX_SEPARATOR + FontDefinitions.LATIN_FONTS_SUB_DIR;
    }
}
