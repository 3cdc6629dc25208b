/*
 * Decorates a report page with a gray header band with a rounded top-right corner holding the
 * title, a black border down both sides and along the bottom with a rounded bottom-right corner,
 * two logos in the footer and a centered page number. The getters expose the header height, logo
 * height and logo margin used in that drawing. setTitleFontSize sets the size drawReportPage
 * starts from before it shrinks the title to fit.
 */
package com.obnetia.spire.printingutils.format;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;

public class GrayRoundFormatter implements ReportPageFormatter {
	
	private Image logo1;
	private Image logo2;
	private BufferedImage logo1_buf;
	private BufferedImage logo2_buf;
	
	private int logos_margin = 5;
	private int logo_height = 30;
	/**
	 * At the 30-pixel logo height these give widths of 135 for logo1 and 90 for logo2.
	 */
	private int logo1_width = (int)(logo_height*4.5);
	private int logo2_width = (logo_height*3);
	private int title_margin = 20;
	
	private double header_height = 50;
	private double radius_top = 30;
	private double radius_bottom = 20;
	private double diametr_top = radius_top*2;
	private double diametr_bottom = radius_bottom*2;
	
	private Color header_color = new Color(167,169,172);
	private Color title_color = new Color(230,231,232);
	private Font p_n_font = new Font("Dialog", Font.BOLD, 10);
	
	int title_font_size = 36;
	
	public GrayRoundFormatter() {
		// Both logos are loaded once here and reused for every page drawn.
		logo1 = BAAUtils.loadImageIcon("Images/SpireLogo.jpg").getImage();
		logo2 = BAAUtils.loadImageIcon("Images/CreoLogo.jpg").getImage();
	}
	
	public void setTitleFontSize (int size) {
		title_font_size = size;
	}
	
	public int getHeaderHeight() {
		return (int)header_height;
	}
	
	public int getLogosHeight() {
		return logo_height;
	}
	
	public int getLogosMargin() {
		return logos_margin;
	}
	
	public void drawReportPage(Graphics2D g, PageFormat format, String title, int page_number) {
		double w = format.getWidth();
		double h = format.getHeight();
		double dx = format.getImageableX();
		double dy = format.getImageableY();
		
		g.setPaint(Color.black);
		// Left side, bottom and right side, plus a 90-degree arc starting at 270 that joins bottom
		// and right; the sides start at the bottom of the header.
		g.draw(new Line2D.Double(dx+1, dy+header_height, dx+1, h-dy-1));
		g.draw(new Line2D.Double(dx+1, h-dy-1, w-dx-1-radius_bottom, h-dy-1));
		g.draw(new Line2D.Double(w-dx-2, dy+header_height, w-dx-2, h-dy-1-radius_bottom));
		g.draw(new Arc2D.Double(w-dx-2-diametr_bottom,h-dy-1-diametr_bottom,diametr_bottom,diametr_bottom, 270, 90, Arc2D.OPEN));
		
		g.setPaint(header_color);
		
		// The header shape runs from the top-left corner down the left edge, across at header
		// height and up the right edge to radius_top below the top, then a quadratic curve with
		// its control point at the top-right corner rounds that corner.
		GeneralPath path = new GeneralPath();
		path.moveTo ((float)(dx+1), (float)(dy+1));
		path.lineTo ((float)(dx+1), (float)(dy+header_height));
		path.lineTo ((float)(w-dx-1), (float)(dy+header_height));
		path.lineTo ((float)(w-dx-1), (float)(dy+radius_top));
		path.quadTo((float)(w-dx-1), (float)(dy+1), (float)(w-dx-1-radius_top), (float)(dy+1));
		path.lineTo((float)(dx+1), (float)(dy+1));
		path.closePath();
		
		g.fill(path);
		
		
		g.setPaint(title_color);
		
		FontMetrics metr;
		int tmp_font_size = title_font_size;
		int title_length;
		int permitted_length;
		// Shrinks the font one point at a time from title_font_size until the title fits between
		// the margins; with page width 612 and imageable x 72 the limit is 612 - 2*(72+20) = 428.
		while (true) {
			g.setFont(new Font("Dialog", Font.BOLD, tmp_font_size));
			metr = g.getFontMetrics();
			title_length = metr.stringWidth(title);
			permitted_length = (int) Math.round(w - 2*(dx+title_margin));
			if (title_length <= permitted_length) break;
			tmp_font_size--;
		}
		// The baseline lies on the bottom edge of the header, so the text rises into the band.
		g.drawString(title, (float)(dx+title_margin), (float)(dy+header_height));
		
		
		// logo1 sits at the left and logo2 at the right of the footer, each with its bottom edge
		// logos_margin above the imageable bottom.
		g.drawImage(logo1, (int)(dx+logos_margin), (int)(h-dy-logos_margin-logo_height), logo1_width, logo_height, null);
		g.drawImage(logo2, (int)(w-dx-logos_margin*2-logo2_width), (int)(h-dy-logos_margin-logo_height), logo2_width, logo_height, null);
		
		g.setFont(p_n_font);
		g.setPaint(Color.black);
		FontMetrics metrics = g.getFontMetrics();
		// Centering uses the width of "Page 2" across the full page width rather than measuring
		// the actual text.
		int full_width = metrics.stringWidth ("Page 2");
		int x_page = (int) (w - full_width)/2;
    	int y_page = (int) (h - dy - logos_margin);
    	
    	// page_number is zero-based, so page 0 prints as "Page 1".
    	g.drawString("Page "+(page_number+1), x_page, y_page);
    	
	}
	
}
