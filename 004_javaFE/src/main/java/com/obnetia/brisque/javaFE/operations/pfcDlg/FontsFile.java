package com.obnetia.brisque.javaFE.operations.pfcDlg;

/**
 *         <p>
 *         Internal structure for putting fonts files information in
 *         one place in additional to table model data.
 *         holding fonts description in FONTS part (tab)
 *         </p>
 */
class FontsFile {
    boolean status; // is font loaded in UI
    String fontName; // font Name
    String substFontName; // name of substituted font Name
    boolean embedded; // font embedded (read-only)
    boolean library; // font from library (read-only)

    /**
     * Copy constructor; the substituted name is passed on, so a non-empty one also forces library
     * to true in the copy.
     */
    FontsFile(FontsFile newFile) { // clone it

        this(newFile.status, // is font loaded in UI ?
                newFile.getFontName(), // font Name
                newFile.embedded, // font embedded (read-only)
                newFile.library, // font from library (read-only)
                newFile.getSubstFontName()); // name of substituted font Name
    }

    FontsFile(boolean state, // is font loaded ?
            String fn, // font Name
            boolean emb, // font embedded (read-only)
            boolean libr, // font from library and not embedded ?
              String substFont) { // name of substituted font

        // A non-empty substitute overrides the libr argument, so a substituted font always reports
        // as library.
        this(state, fn, emb, libr);
        substFontName = substFont;
        if (substFontName != null && substFontName.length() != 0) {
            library = true; // font is substituted to library
        }
    }

    FontsFile(boolean state, // is font loaded ?
            String fn, // font Name
            boolean emb, // font embedded (read-only)
            boolean libr) { // font from library and not embedded ?

        status = state;
        fontName = fn;
        embedded = emb;
        library = libr;
        // Starts empty, not null, because setSubstFontName calls length() on the old value.
        substFontName = "";

    }

    public boolean getStatus() { // is font loaded ?
        return status;
    }

    public String getFontName() { // font Name
        return fontName;
    }

    public String getSubstFontName() { // returns substituted name
        return substFontName;
    }

    /* returns true if set new substituted name or - false
     if it was substituted before to keep in data model status
     */
    public boolean setSubstFontName(String newName) {
        boolean retValue = true; // assume - no substituted before

        // Returns false when replacing an earlier substitute, e.g. "Arial" then "Times" gives
        // false on the second call, so the caller can tell a first-time substitution.
        if (substFontName.length() != 0) { // font previously substituted
            retValue = false; // not a new name
        }

        substFontName = newName;

        // Clearing the substitute with "" also clears library, even if the font was a library font
        // before substitution.
        if (substFontName.length() != 0) {
            library = true; // font is substituted to library
        } else {
            library = false; // font is not substituted
        }

        return retValue;
    }

    public boolean getEmbedded() { // font embedded (read-only)
        return embedded;
    }

    public boolean getLibrary() { // font from library
        return library;
    }

    public void setStatus(boolean state) {
        status = state;
    }
}
