package com.obnetia.pos.imposition.common.element;

import com.obnetia.pos.imposition.OrientationType;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * One page of a sheet: its place in the sheet's grid (pageIndex, row-major), the number of the
 * job's page printed there and the direction its head points to. The builder's pages can be
 * selected (a mirror page is one selected because its counterpart on the other side is).
 */
public class PageElement extends JComponent implements SMenuContainer
{
    protected int m_pageIndex;
    protected int m_pageNumber;
    protected OrientationType m_headOrientationType = OrientationType.UP;
    protected boolean m_selected = false;
    protected boolean m_isMirror = false;

    public PageElement(int pageIndex, int pageNumber, OrientationType headOrientationType)
    {
        m_pageIndex = pageIndex;
        m_pageNumber = pageNumber;
        if (headOrientationType != null)
            m_headOrientationType = headOrientationType;
        // Not opaque, so Swing paints the sheet behind the page first; paintComponent leaves the
        // last pixel row and column to the frame.
        setOpaque(false);
    }

    /**
     * The row of a page index in a grid of columns columns.
     */
    public static int getRow(int pageIndex, int columns)
    {
        // A column count of zero or less puts every index at row 0 and column 0 instead of
        // dividing by zero. For example, index 7 in 3 columns is row 2, column 1.
        return (columns <= 0) ? 0 : pageIndex / columns;
    }

    public static int getColumn(int pageIndex, int columns)
    {
        return (columns <= 0) ? 0 : pageIndex % columns;
    }

    public int getPageIndex()
    {
        return m_pageIndex;
    }

    public int getPageNumber()
    {
        return m_pageNumber;
    }

    public void setPageNumber(int pageNumber)
    {
        m_pageNumber = pageNumber;
        repaint();
    }

    public OrientationType getHeadOrientationType()
    {
        return m_headOrientationType;
    }

    public void setHeadOrientationType(OrientationType headOrientationType)
    {
        m_headOrientationType = headOrientationType;
        repaint();
    }

    /**
     * Turns the head a quarter clockwise: up, right, down, left.
     */
    public void rotate()
    {
        // Any value but up, right or down, null included, becomes up.
        if (OrientationType.UP.equals(m_headOrientationType))
            m_headOrientationType = OrientationType.RIGHT;
        else if (OrientationType.RIGHT.equals(m_headOrientationType))
            m_headOrientationType = OrientationType.DOWN;
        else if (OrientationType.DOWN.equals(m_headOrientationType))
            m_headOrientationType = OrientationType.LEFT;
        else
            m_headOrientationType = OrientationType.UP;
        repaint();
    }

    public boolean isSelected()
    {
        return m_selected;
    }

    public void setSelected(boolean selected)
    {
        m_selected = selected;
        repaint();
    }

    public boolean isMirror()
    {
        return m_isMirror;
    }

    public void setIsMirror(boolean isMirror)
    {
        m_isMirror = isMirror;
        repaint();
    }

    /**
     * A page adds no item of its own; the panels above it do.
     */
    public void createMenu(JPopupMenu menu)
    {
    }

    /**
     * The page's frame, its number turned with its head, and a bar at its head.
     */
    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // One less than the size, so drawRect's right and bottom edges fall inside the component.
        int w = getWidth() - 1;
        int h = getHeight() - 1;
        Color selected = UIManager.getColor("PageElement.selectedColor");
        Color mirror = UIManager.getColor("PageElement.mirrorColor");
        Color background = UIManager.getColor("PageElement.backgroundColor");
        Color foreground = UIManager.getColor("PageElement.foregroundColor");
        // A selected page takes the selected color, a selected mirror the mirror color, any other
        // page the background. A key the UIManager lacks (setUI not run) gives white here and dark
        // gray for the frame.
        g2.setColor((m_selected && !m_isMirror) ? selected : (m_selected ? mirror : background));
        if (g2.getColor() == null)
            g2.setColor(Color.white);
        g2.fillRect(0, 0, w, h);
        g2.setColor(foreground == null ? Color.darkGray : foreground);
        g2.setStroke(new BasicStroke(1f));
        g2.drawRect(0, 0, w, h);

        // The head bar is a twelfth of the shorter side, at least 2 pixels: 120 by 180 gives 10.
        int bar = Math.max(2, Math.min(w, h) / 12);
        if (OrientationType.UP.equals(m_headOrientationType))
            g2.fillRect(0, 0, w, bar);
        else if (OrientationType.DOWN.equals(m_headOrientationType))
            g2.fillRect(0, h - bar, w, bar);
        else if (OrientationType.LEFT.equals(m_headOrientationType))
            g2.fillRect(0, 0, bar, h);
        else if (OrientationType.RIGHT.equals(m_headOrientationType))
            g2.fillRect(w - bar, 0, bar, h);

        String text = String.valueOf(m_pageNumber);
        // The font is a quarter of the shorter side, at least 9 points: 120 by 180 gives 30.
        g2.setFont(new Font("Dialog", Font.BOLD, Math.max(9, Math.min(w, h) / 4)));
        FontMetrics fm = g2.getFontMetrics();
        // The number is turned about the page's centre so that its top faces the head. A quarter
        // turn of pi/2 is clockwise on screen, because y grows downward.
        g2.translate(w / 2, h / 2);
        if (OrientationType.RIGHT.equals(m_headOrientationType))
            g2.rotate(Math.PI / 2);
        else if (OrientationType.DOWN.equals(m_headOrientationType))
            g2.rotate(Math.PI);
        else if (OrientationType.LEFT.equals(m_headOrientationType))
            g2.rotate(-Math.PI / 2);
        // Half the width to the left centres the text; half the ascent down centres the glyphs
        // roughly on the middle.
        g2.drawString(text, -fm.stringWidth(text) / 2, fm.getAscent() / 2);
        // Only the copy from create is disposed, so the hints, translation and rotation never
        // reach the caller's Graphics.
        g2.dispose();
    }
}
