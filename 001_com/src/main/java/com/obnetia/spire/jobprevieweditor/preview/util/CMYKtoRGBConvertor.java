/*
 * Converts CMYK channel values in the range 0 to 255 into RGB, either as a three-element array or
 * as a Color built from that array.
 */
package com.obnetia.spire.jobprevieweditor.preview.util;

import java.awt.Color;

public class CMYKtoRGBConvertor {

    public static int CYAN = 1;
    public static int MAGENTA = 2;
    public static int YELLOW = 4;
    public static int BLACK = 8;

public static int[] CMYKtoRGB(int tmp_cyan, int tmp_magenta, int tmp_yellow, int tmp_black) {

	// Inputs are inverted first, so 255 means no ink and 0 means full ink. For example, (0, 255,
	// 255, 255) gives RGB (0, 255, 255), and any input with black at 0 gives (0, 0, 0).
	int cyan = 255 - tmp_cyan;
	int magenta = 255 - tmp_magenta;
	int yellow = 255 - tmp_yellow;
	int black = 255 - tmp_black;

	int[] rgb = new int[3];


	double tmp_C = cyan / 255.0;
	double tmp_M = magenta / 255.0;
	double tmp_Y = yellow / 255.0;
	double tmp_K = black / 255.0;

	tmp_C = tmp_C * (1.0 - tmp_K) + tmp_K;
	tmp_M = tmp_M * (1.0 - tmp_K) + tmp_K;
	tmp_Y = tmp_Y * (1.0 - tmp_K) + tmp_K;

	rgb[0] = (int) Math.round(255.0 * (1.0 - tmp_C));
	rgb[1] = (int) Math.round(255.0 * (1.0 - tmp_M));
	rgb[2] = (int) Math.round(255.0 * (1.0 - tmp_Y));

    return rgb;
}
    public static Color CMYKtoColor(int tmp_cyan, int tmp_magenta, int tmp_yellow, int tmp_black) {

	int [] rgb= CMYKtoRGB(tmp_cyan, tmp_magenta, tmp_yellow, tmp_black);
	return new Color(rgb[0], rgb[1], rgb[2]);
}

}
