/*
 * Shared background colors: a light grey at 238 per channel and a slightly darker grey at 220.
 */
package com.obnetia.spire.resourcecenter.speditor.utils;

import java.awt.Color;

public class CommonDefs {
    public static final Color BASE_BACKGROUND = new Color(238, 238, 238);
    public static final Color ADD_BACKGROUND = new Color(220, 220, 220);
}
