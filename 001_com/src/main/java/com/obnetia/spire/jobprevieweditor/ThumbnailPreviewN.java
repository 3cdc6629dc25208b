/*
 * Keeps one page image and draws it scaled to fit the panel, with an optional red frame for the
 * area the preview shows, and turns a rectangle dragged on the panel back into page pixels for the
 * active preview. The image and pageSize are set together by setExternalImage and dropped together
 * by clear; a null image means nothing is drawn and drags are ignored. Drags reach a preview only
 * after setActivePreview has given one. Painting and hit-testing share one uniform scale, so the
 * page keeps its aspect ratio and sits at the top-left corner.
 */
package com.obnetia.spire.jobprevieweditor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * The thumbnail of the previewed page: the whole page, scaled to fit, with a red frame around the
 * area that the preview shows. Dragging a rectangle on it shows that area in the preview.
 */
public class ThumbnailPreviewN extends JPanel implements Thumbnail {

	private Preview activePreview;
	private BufferedImage image;
	/** The size of the page in pixels, which the preview's points are given in. */
	private Dimension pageSize;
	private boolean drawFrame = false;
	private Point areaP1;
	private Point areaP2;
	/**
	 * Set on press and cleared on a handled release; a release with no recorded press does
	 * nothing.
	 */
	private Point dragStart;

	public ThumbnailPreviewN() {
		setBackground(new Color(238, 238, 238));
		setPreferredSize(new Dimension(120, 120));
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				dragStart = e.getPoint();
			}

			public void mouseReleased(MouseEvent e) {
				if (dragStart == null || image == null || activePreview == null)
					return;
				// Taking min and max of both corners lets the drag go in any direction. With scale
				// 0.2, a drag from (50,30) to (10,10) gives page points (50,50) and (250,150).
				Point p1 = toPage(Math.min(dragStart.x, e.getX()), Math.min(dragStart.y, e.getY()));
				Point p2 = toPage(Math.max(dragStart.x, e.getX()), Math.max(dragStart.y, e.getY()));
				dragStart = null;
				// A plain click or a drag thinner than one page pixel gives an empty rectangle and
				// is not passed on.
				if (p2.x > p1.x && p2.y > p1.y)
					activePreview.thumbnailAreaChoosed(p1, p2);
			}
		};
		addMouseListener(mouse);
	}

	public void setActivePreview(Preview preview) {
		activePreview = preview;
	}

	public void setExternalImage(ImageInfo info, int rotation) {
		if (info == null || info.getData() == null) {
			clear();
			return;
		}
		BufferedImage img = new BufferedImage(info.getWidth(), info.getHeight(), BufferedImage.TYPE_INT_RGB);
		img.setRGB(0, 0, info.getWidth(), info.getHeight(), info.getData(), 0, info.getWidth());
		image = img;
		// The original size, when given, is the page the frame points refer to; the image itself
		// may be smaller and is stretched to it when painted.
		int w = info.getOriginalWidth() > 0 ? info.getOriginalWidth() : info.getWidth();
		int h = info.getOriginalHeight() > 0 ? info.getOriginalHeight() : info.getHeight();
		// A quarter turn swaps the sides: an 800x600 page at rotation 90 becomes 600x800.
		pageSize = (rotation == 90 || rotation == 270) ? new Dimension(h, w) : new Dimension(w, h);
		repaint();
	}

	public void setDrawFrame(boolean draw) {
		drawFrame = draw;
		repaint();
	}

	public void setAreaSize(Point p1, Point p2) {
		areaP1 = p1;
		areaP2 = p2;
		repaint();
	}

	public void clear() {
		image = null;
		pageSize = null;
		areaP1 = null;
		areaP2 = null;
		repaint();
	}

	/** The scale from page pixels to this panel's pixels. */
	private double scale() {
		if (image == null || pageSize == null || pageSize.width == 0 || pageSize.height == 0)
			return 0;
		// The smaller ratio fits the whole page: a 120x120 panel and a 600x300 page give min(0.2,
		// 0.4) = 0.2.
		return Math.min((double) getWidth() / pageSize.width, (double) getHeight() / pageSize.height);
	}

	private Point toPage(int x, int y) {
		double s = scale();
		return new Point((int) (x / s), (int) (y / s));
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		double s = scale();
		// Zero means there is no image or the page has no area.
		if (s == 0)
			return;
		g.drawImage(image, 0, 0, (int) (pageSize.width * s), (int) (pageSize.height * s), this);
		if (drawFrame && areaP1 != null && areaP2 != null) {
			g.setColor(Color.red);
			g.drawRect((int) (areaP1.x * s), (int) (areaP1.y * s),
					(int) ((areaP2.x - areaP1.x) * s), (int) ((areaP2.y - areaP1.y) * s));
		}
	}
}
