/*
 * Draws indicator lines over a sheet when the imposition needs a larger sheet than the one chosen.
 * Top and bottom lines appear when the required height is more than the sheet height, and left and
 * right lines when the required width is more than the sheet width. The sheet size in mm is
 * divided by the bean's zoom factor, and the lines are placed at the sheet component's location,
 * shifted by fixed insets. setSheet registers this panel as a listener on the sheet, so the
 * sheet's resize and show events repaint it. The constructor does not register.
 */
package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.pos.imposition.common.element.Sheet;
import com.obnetia.pos.imposition.common.impositiondata.ImpositionData;
import com.obnetia.pos.imposition.impositionpreview.common.databeans.ImpositionPreviewDataBean;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class ClipPanel extends JPanel implements ComponentListener {

    private ImpositionPreviewDataBean impositionPreviewDataBean;
    private Sheet sheet;
    private Color clipIndicatorColor = Color.red;
    private Stroke clipStroke = new BasicStroke(2);
    private Insets insets = new Insets(-2, -2, 2, 2); // top left bottom right

    public ClipPanel(ImpositionPreviewDataBean impositionPreviewDataBean, Sheet sheet) {
        super();
        this.impositionPreviewDataBean = impositionPreviewDataBean;
        this.sheet = sheet;
        setOpaque(false);
        setColorScheme();
    }

    /**
     * @return the impositionPreviewDataBean
     */
    protected ImpositionPreviewDataBean getImpositionPreviewDataBean() {
        return impositionPreviewDataBean;
    }

    /**
     * @return the sheet
     */
    protected Sheet getSheet() {
        return sheet;
    }

    /**
     * @return the insets
     */
    protected Insets getClipInsets() {
        return insets;
    }

    /**
     * @return the clipStroke
     */
    protected Stroke getClipStroke() {
        return clipStroke;
    }

    /**
     * @return the clipIndicatorColor
     */
    protected Color getClipIndicatorColor() {
        return clipIndicatorColor;
    }

    public void setSheet(Sheet sheet) {
        this.sheet = sheet;
        this.sheet.addComponentListener(this);
    }

    protected void setColorScheme() {
        // The color is always replaced by whatever the key holds. The stroke keeps its default
        // when the key is missing or is not a Stroke.
        clipIndicatorColor = UIManager.getColor("ClipMarkElement.ClipIndicatorColor");
        Object object = UIManager.get("ClipMarkElement.ClipMarkLineStroke");
        if (object != null && object instanceof Stroke) {
            clipStroke = (Stroke) object;
        }
    }


    public void paint(Graphics graphics) {
        // Children are painted first, so the indicator lines sit on top of them.
        super.paint(graphics);
        drawClipIndicator(graphics);
    }

    private void drawClipIndicator(Graphics graphics) {
        ImpositionData impositionData = getImpositionPreviewDataBean().getImpositionData();
        // With no sheet nothing is drawn; impositionData is read before this check.
        if (sheet == null) {
            return;
        }
        double zoomFactor = getImpositionPreviewDataBean().getZoomFactor();
        // A larger zoom factor gives smaller lines: 210 mm at zoom 2 becomes 105.
        double sheetHeight = impositionData.getSheetHeightInMM() / zoomFactor;
        double sheetWidth = impositionData.getSheetWidthInMM() / zoomFactor;

        graphics.setColor(clipIndicatorColor);
        // Draw top bottom lines
        int topLineWidth;
        int topLineHeight;
        int originX = getSheet().getLocation().x + getClipInsets().left;
        int originY = getSheet().getLocation().y + getClipInsets().top;
        ((Graphics2D) graphics).setStroke(getClipStroke());
        if (impositionData.getRequiredSheetHeightInMM() > impositionData.getSheetHeightInMM()) {
            // Width minus left plus right adds 4 with the default insets, so the line ends as far
            // past the sheet's right edge as it starts before its left.
            topLineWidth = (int) sheetWidth - getClipInsets().left + getClipInsets().right;
            topLineHeight = (int) sheetHeight - getClipInsets().top + getClipInsets().bottom;
            graphics.drawLine(originX, originY, originX + topLineWidth, originY); //Top Line
            graphics.drawLine(originX, originY + topLineHeight, originX + topLineWidth, originY + topLineHeight);// Bottom Line
        }
        if (impositionData.getRequiredSheetWidthInMM() > impositionData.getSheetWidthInMM()) {
            // Draw left , right lines
            int leftLeftMargin;
            int leftTopMargin;
            // These are the same spans as in the height branch, so the vertical lines meet the
            // horizontal ones at the corners.
            leftTopMargin = (int) sheetHeight - getClipInsets().top + getClipInsets().bottom;
            leftLeftMargin = (int) sheetWidth - getClipInsets().left + getClipInsets().right;
            graphics.drawLine(originX, originY, originX, originY + leftTopMargin);// left line
            graphics.drawLine(originX + leftLeftMargin, originY, originX + leftLeftMargin, originY + leftTopMargin);// right line
        }
    }

    public void componentHidden(ComponentEvent componentEvent) {
    }

    public void componentMoved(ComponentEvent componentEvent) {
    }

    public void componentResized(ComponentEvent componentEvent) {
        // Repaints because the sheet size changed; moves are ignored.
        repaint();
    }

    public void componentShown(ComponentEvent componentEvent) {
        repaint();
    }
}
