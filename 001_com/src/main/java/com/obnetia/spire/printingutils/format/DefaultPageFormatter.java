/*
 * Page decoration that does nothing: drawReportPage paints nothing, and the header height, logo
 * height and logo margin are all zero.
 */
package com.obnetia.spire.printingutils.format;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

public class DefaultPageFormatter implements ReportPageFormatter {

	public void drawReportPage(Graphics2D g, PageFormat format, String title, int page_number) {
	}

	public int getHeaderHeight() {
		return 0;
	}

	public int getLogosHeight() {
		return 0;
	}

	public int getLogosMargin() {
		return 0;
	}

}
