/*
 * Pairs a dcp name with either a concrete color or only a color space mask, so that a blank color
 * of the matching space can be produced on demand.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

import java.io.Serializable;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 */

public class DcpValue implements Serializable {
	/** Name of the dcp */
	private String dcpName = null;
	/** DcpColor Color Space */
	private int dcpMask = DcpColor.NONE_MASK;
	/** color value */
	private DcpColor dcpColor = null;

	public DcpValue(String name, int mask) {
		dcpName = name;
		dcpMask = mask;
	}

	/**
	 * The color must be non-null, because its mask is read here.
	 */
	public DcpValue(String name, DcpColor color) {
		dcpName = name;
		dcpColor = color;
		dcpMask = color.getColorSpaceMask();
	}

	public String getDcpName() {
		return dcpName;
	}

	public DcpColor getDcpColor() {
		// A blank color is built fresh on each call and not stored, so userModified stays false; a
		// mask other than CMYK or HEXA returns null.
		if (dcpColor == null) {
			if (dcpMask == DcpColor.CMYK_MASK)
				return new CmykColor();
			else if (dcpMask == DcpColor.HEXA_MASK)
				return new HexaColor();
		}
		return dcpColor;
	}

	public float[] getDcpColorArr() {
		if (dcpColor == null) return null;
		return dcpColor.getValueArr();
	}

	public boolean userModified() {
		if (dcpColor == null) return false;
		return true;
	}
}
