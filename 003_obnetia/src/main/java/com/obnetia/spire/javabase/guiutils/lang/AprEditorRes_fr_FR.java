/*
 * Gives French texts for the five AprEditorRes keys; the left column repeats the default table's
 * keys exactly.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_fr_FR extends SpireResourceBundle
{
    /**
     * The _Sub text puts a space after the plus sign, and HiRes_Path keeps two leading spaces like
     * every variant.
     */
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Rechercher dans le dossier d'entrée"   },
                {   "_Sub",                 "+ Sous"   },
                {   "Path",                 "Chemin d'accès"   },
                {   "Done",                 "Effectué"   },
                {   "HiRes_Path",           "  Chemin HiRes"   }
            };

    public Object[][] getContents()
    {
        return contents;
    }
}
