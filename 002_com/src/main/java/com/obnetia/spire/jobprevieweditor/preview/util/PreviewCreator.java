package com.obnetia.spire.jobprevieweditor.preview.util;

import com.obnetia.spire.jobprevieweditor.Preview;

public class PreviewCreator {

    /**
     * Creates a Preview.
     * 
     * @return always null.
     */
    static public Preview createPreview() {

        // Callers must handle a null result.
        return null;
    }
}
