/*
 * On first request, builds a sorted list of font file names read through a BConnector-backed file
 * system adapter from a fixed font directory. Directories and files whose names end in an excluded
 * suffix are left out. The list is cached in fontsNamesList and reused. Because the cache is
 * tested by size, a failed or empty read leaves it empty, and the next getFontsNames call reads
 * the directory again.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.util.ArrayList;
import java.util.Collections;

public class FontHandler
{
    ArrayList fontsNamesList;
    public BConnector bConnector;

    final String fontsDir = "/eltezo/version/usr/local/es/psfonts";

    /**
     * A name ending in any of these suffixes is left out of the font list.
     */
    static final String[] FILE_NOT2SHOW_END = new String[]{
        ".upr", "FontDirectory"
    };

    private boolean useFontSubstitution = true;
    private String defaultFont = "";



    public FontHandler(BConnector connector)
    {
        fontsNamesList = new ArrayList();
        bConnector = connector;
    }

    public ArrayList getFontsNames()
    {
        if (fontsNamesList.size() == 0)
            createFontNamesList();

        return fontsNamesList;
    }


    private void createFontNamesList()
    {
        BFileSystemAdapter fsa = new BFileSystemAdapter(bConnector);
        // A null from getSystemProperties is treated as an unusable adapter, and the list stays
        // empty.
        if (fsa.getSystemProperties() == null)
        {
            System.err.println("FontHandler: Failed to create FSAdapter");
            return;
        }

        DirEntry[] dir = new DirEntry[]{};
        if (fsa.exists(fontsDir))
        {
            dir = fsa.readDir(fontsDir);

            int count = dir.length;
            String tmp = "";
            if (count != 0)
            {
                for (int i = 0; i < count; i++)
                {
                    if (!dir[i].isDirectory())
                    {
                        tmp = dir[i].getName();
                        if (isFontEndsWithOK(tmp))
                            fontsNamesList.add(tmp);
                    }
                }
            }
            // Natural String order is case-sensitive, so names starting with uppercase letters
            // sort before lowercase ones.
            Collections.sort(fontsNamesList);
        }
        else
        {
            System.err.println("FontHandler: Font dir " + fontsDir + " doesn't exists");
        }
    }

    /**
     * Returns false as soon as one excluded suffix matches; for example, a name ending in ".upr"
     * is rejected.
     */
    private boolean isFontEndsWithOK(String fileName)
    {
        int count = FILE_NOT2SHOW_END.length;

        for(int i=0; i < count; i++)
        {
            if (fileName.endsWith(FILE_NOT2SHOW_END[i]))
                return false;
        }
        return true;
    }
}
