package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Swedish strings for the shutdown dialog, chosen for the sv_SE locale. Non-ASCII letters are
 * written as Unicode escapes, so the file reads the same under any source encoding.
 */
public class ShutdownServerRes_sv_SE extends SpireResourceBundle {

    /**
     * The String array containing user's language and message to be displayed in that language. This array will be
     * populated with message corresponding to other languages
     */
    static final Object[][] contents = new String[][] {{"are_you_sure_restart", "Vill du starta om Spire Server?"}, {"are_you_sure_exit", "Vill du avsluta Spire Server?"}, {"running_jobs_restart", "Det finns p\u00E5g\u00E5ende jobb. \u00C4r du s\u00E4ker p\u00E5 att du vill starta om Spire Server?"}, {"running_jobs_exit", "Det finns p\u00E5g\u00E5ende jobb. \u00C4r du s\u00E4ker p\u00E5 att du vill avsluta Spire Server?"}, {"exit", "Avsluta"}, {"restart", "Starta om"}, {"Please_Wait", "V\u00E4nta..."}};

    /**
     * @return the String array
     *
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return contents;
    }
}
