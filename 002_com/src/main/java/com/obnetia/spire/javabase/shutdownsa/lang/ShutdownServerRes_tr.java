package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Turkish strings for the shutdown dialog. The suffix is language only, so this bundle serves any
 * Turkish locale whatever its country. Non-ASCII letters are written as Unicode escapes.
 */
public class ShutdownServerRes_tr extends SpireResourceBundle {

    /**
     * The String array containing user's language and message to be displayed in that language. This array will be
     * populated with message corresponding to other languages
     */
    static final Object[][] contents = new String[][] {{"are_you_sure_restart", "Spire Server sunucusunu Yeniden Ba\u015Flatmak istedi\u011Finizden emin misiniz?"}, {"are_you_sure_exit", "Spire Server sunucusundan \u00C7\u0131kmak istedi\u011Finizden emin misiniz?"}, {"running_jobs_restart", "Halen devam eden i\u015Fler var, Spire Server'\u0131 Yeniden Ba\u015Flatmak istedi\u011Finizden emin misiniz?"}, {"running_jobs_exit", "Halen devam eden i\u015Fler var, Spire Server'dan \u00C7\u0131kmak istedi\u011Finizden emin misiniz?"}, {"exit", "\u00C7\u0131k"}, {"restart", "Yeniden Ba\u015Flat"}, {"Please_Wait", "L\u00FCtfen Bekleyin..."}};

    /**
     * @return the String array
     *
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return contents;
    }
}
