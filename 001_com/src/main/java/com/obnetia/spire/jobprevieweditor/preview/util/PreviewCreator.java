/*
 * createPreview never builds a Preview: each call throws a MissingResourceException with an empty
 * message, class name and key.
 */
package com.obnetia.spire.jobprevieweditor.preview.util;

import com.obnetia.spire.jobprevieweditor.Preview;

import java.util.MissingResourceException;

public class PreviewCreator {

    public static Preview createPreview() {
        throw new MissingResourceException("", "", "");
    }
}
