package com.obnetia.brisque.common.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * Tool tip delegate that shows each line of the tip text on a line of its own, under an image of
 * a given size when one is set.
 */
public class MultiLineToolTipUI extends BasicToolTipUI {
	private static final int GAP = 2;

	private Image image = null;
	private Dimension imageSize = null;

	/**
	 * A null image removes the image.
	 */
	public void SetImage (Image anImg, Dimension size) {
		image = anImg;
		// The size is kept only with an image, so getPreferredSize reserves no room for it once
		// the image is removed.
		imageSize = (anImg == null) ? null : size;
	}

	private static String[] getLines(JComponent c) {
		String text = ((JToolTip) c).getTipText();
		// The limit -1 keeps trailing empty strings, so "a\n" gives two lines and the blank one
		// takes its height; no text gives no lines at all.
		return (text == null || text.length() == 0) ? new String[0] : text.split("\n", -1);
	}

	public Dimension getPreferredSize(JComponent c) {
		FontMetrics fm = c.getFontMetrics(c.getFont());
		String[] lines = getLines(c);
		int width = 0;
		for (int i = 0; i < lines.length; i++) {
			width = Math.max(width, fm.stringWidth(lines[i]));
		}
		int height = lines.length * fm.getHeight();
		if (imageSize != null) {
			width = Math.max(width, imageSize.width);
			// The gap between image and text is added only when there is text under the image.
			height += imageSize.height + (lines.length > 0 ? GAP : 0);
		}
		// GAP on each side, plus 4 across for the 2-pixel inset paint uses on the left; e.g. text
		// 100 wide, two 15-pixel lines, no image: 108 by 34.
		return new Dimension(width + 2 * GAP + 4, height + 2 * GAP);
	}

	public void paint(Graphics g, JComponent c) {
		FontMetrics fm = g.getFontMetrics(c.getFont());
		g.setColor(c.getForeground());
		int y = GAP;
		if (image != null && imageSize != null) {
			g.drawImage(image, GAP + 2, y, imageSize.width, imageSize.height, c);
			y += imageSize.height + GAP;
		}
		String[] lines = getLines(c);
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], GAP + 2, y + fm.getAscent());
			y += fm.getHeight();
		}
	}
}
