/*
 * Paints a separation's CMYK equivalent into a swatch image, 30 by 16 pixels unless a size is
 * given, and reports that requested size as the icon's size.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel;

import com.obnetia.brisque.javaFE.rpa.rasterGUI.uiUtils.Image4CMYK;

import javax.swing.ImageIcon;

class SepImageIcon extends ImageIcon {
    public static final int ICON_W = 30;
    public static final int ICON_H = 16;
	int iconWidth  = ICON_W;
	int iconHeight = ICON_H;

	SepImageIcon(short[] cmykEquiv) {
        super();
		this.setImage(new Image4CMYK(cmykEquiv, iconWidth, iconHeight).getImage());
	}

	SepImageIcon(short[] cmykEquiv, int iWidth, int iHeight) {
        super();
		iconHeight = iHeight;
		iconWidth  = iWidth;
		this.setImage(new Image4CMYK(cmykEquiv, iconWidth, iconHeight).getImage());
	}

	/**
	 * Returns the stored size rather than the image's own, so layout code sees the requested
	 * dimensions.
	 */
	public int getIconWidth() {
		return iconWidth; 
	}

	public int getIconHeight() {
		return iconHeight; 
	}
}
