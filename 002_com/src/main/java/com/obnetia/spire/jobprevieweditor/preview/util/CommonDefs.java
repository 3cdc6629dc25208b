/*
 * Shared constants for the preview: two background grays, a default frame size, a tool tip color
 * and font, an image folder path, and integer flags.
 */
package com.obnetia.spire.jobprevieweditor.preview.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Class CommonDefs holds Common Definitions.
 */
public interface CommonDefs {
	// Colors
	public final static Color BASE_BACKGROUND = new Color(238, 238, 238);
	/**
	 * A darker gray than BASE_BACKGROUND, 220 versus 238 on each channel.
	 */
	public final static Color ADD_BACKGROUND = new Color(220, 220, 220);
	public final static Dimension RC_FRAME_SIZE = new Dimension(615, 430);
	public final static Color TOOL_TIP_COLOR = new Color(255, 255, 204);

	// Fonts
	public final static Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 11);

	// Application Image Instances.(Resources)
	public final static String imagesPath = "Images/com/obnetia/spire/jobprevieweditor/";

	// Other Common Defs
	public final static int CYAN = 1;
	/**
	 * Each flag from CYAN (1) up to TRANSF_TABLE_MODE (8192) is a distinct power of two. Flags can
	 * therefore be ORed into one int without overlap: CYAN | BLACK is 9, and 9 & MAGENTA is 0.
	 */
	public final static int MAGENTA = 2;
	public final static int YELLOW = 4;
	public final static int BLACK = 8;
	public final static int TAGS = 16;
	public final static int LW = 32;
	public final static int CT = 64;

	public static final int PREVIEW = 128;
	public static final int HSL = 256;
	public static final int GRADATION = 512;
	public static final int COMPRESSION = 1024;
	public static final int TEST_MODE = 2048;

	public static final int DEBUG_MODE = 4096;
	public static final int TRANSF_TABLE_MODE = 8192;

}
