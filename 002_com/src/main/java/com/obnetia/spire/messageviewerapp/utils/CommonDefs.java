/*
 * Shared UI constants for classes that implement this interface: two light grey backgrounds, a 615
 * by 430 frame size, a pale yellow tooltip color and an 11-point plain Dialog font.
 */
package com.obnetia.spire.messageviewerapp.utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

public interface CommonDefs {

    public static final Color BASE_BACKGROUND = new Color(238, 238, 238);
    public static final Color ADD_BACKGROUND = new Color(220, 220, 220);
    public static final Dimension RC_FRAME_SIZE = new Dimension(615, 430);
    public static final Color TOOL_TIP_COLOR = new Color(255, 255, 204);
    public static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 11);
}
