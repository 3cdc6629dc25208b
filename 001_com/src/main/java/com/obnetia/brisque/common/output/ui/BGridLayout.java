/*
 * Each component's cell is kept as a Point (x the column, y the row) in a table that
 * addLayoutComponent fills, moving a cursor along a row and wrapping it to the next. The size
 * methods measure the largest component and multiply that cell by the columns and the visible
 * rows. layoutContainer first works out the top of each row, giving hidden rows no height, then
 * places or hides every component from its cell. setVgap, setHeight and setVisible only change
 * fields, which are read at the next layout.
 */
package com.obnetia.brisque.common.output.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A grid of rows and columns of equal width. Components fill the cells row by row in the order
 * they are added; a BGridLayoutConstrain puts a component into a given cell and the next ones
 * follow it. The rows have a fixed height when one is set (else they share the height), a
 * vertical gap between them, and a row can be hidden: it then takes no room and its components
 * are not shown.
 */
public class BGridLayout implements LayoutManager2, Serializable
{
    private int m_Rows;
    private int m_Cols;
    private int m_Vgap = 0;
    private int m_Height = 0;
    private boolean[] m_Hidden;
    private Hashtable m_Cells = new Hashtable();
    private int m_NextRow = 0;
    private int m_NextCol = 0;

    public BGridLayout(int rows, int cols)
    {
        m_Rows = rows;
        m_Cols = cols;
        // One flag per row, so setVisible accepts rows 0 to rows-1 only; any other index throws
        // ArrayIndexOutOfBoundsException.
        m_Hidden = new boolean[rows];
    }

    public void setVgap(int vgap)
    {
        m_Vgap = vgap;
    }

    /**
     * The height of every row; 0 lets the rows share the container's height.
     */
    public void setHeight(int height)
    {
        m_Height = height;
    }

    public void setVisible(int row, boolean visible)
    {
        m_Hidden[row] = !visible;
    }

    public void addLayoutComponent(Component comp, Object constraints)
    {
        if (constraints instanceof BGridLayoutConstrain)
        {
            // The cursor jumps to the constrained cell, and later unconstrained components
            // continue from there.
            m_NextRow = ((BGridLayoutConstrain)constraints).getRow();
            m_NextCol = ((BGridLayoutConstrain)constraints).getCol();
        }
        // Adding the same component again replaces its cell.
        m_Cells.put(comp, new Point(m_NextCol, m_NextRow));
        // With 3 columns, a component put at column 2 of row 0 moves the cursor to column 0 of row
        // 1. Nothing stops the cursor from passing the last row.
        if (++m_NextCol >= m_Cols)
        {
            m_NextCol = 0;
            m_NextRow++;
        }
    }

    public void addLayoutComponent(String name, Component comp)
    {
        addLayoutComponent(comp, null);
    }

    public void removeLayoutComponent(Component comp)
    {
        m_Cells.remove(comp);
    }

    private int visibleRows()
    {
        int count = 0;
        for (int i = 0; i < m_Rows; i++)
        {
            if (!m_Hidden[i])
            {
                count++;
            }
        }
        return count;
    }

    private Dimension layoutSize(Container parent, boolean preferred)
    {
        int cellW = 0;
        int cellH = 0;
        // Components in hidden rows are measured as well, since every entry in the table is
        // checked.
        for (Enumeration e = m_Cells.keys(); e.hasMoreElements(); )
        {
            Component c = (Component)e.nextElement();
            Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
            cellW = Math.max(cellW, d.width);
            cellH = Math.max(cellH, d.height);
        }
        if (m_Height > 0)
        {
            cellH = m_Height;
        }
        int rows = visibleRows();
        Insets insets = parent.getInsets();
        // Example: 2 columns, a largest cell of 50x20, 3 visible rows and a gap of 4 give 100 by
        // 3*20+2*4=68, plus the insets.
        return new Dimension(insets.left + insets.right + m_Cols * cellW,
                             insets.top + insets.bottom + rows * cellH + Math.max(rows - 1, 0) * m_Vgap);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return layoutSize(parent, false);
    }

    public Dimension maximumLayoutSize(Container target)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent)
    {
        Insets insets = parent.getInsets();
        int width = parent.getWidth() - insets.left - insets.right;
        int height = parent.getHeight() - insets.top - insets.bottom;
        int rows = visibleRows();
        // Example: a height of 100, 3 visible rows and a gap of 5 give (100-10)/3=30, and the
        // integer division leaves the remainder at the bottom. With no visible rows, m_Height is
        // used, so there is no division by zero.
        int rowH = (m_Height > 0 || rows == 0) ? m_Height : (height - (rows - 1) * m_Vgap) / rows;
        int cellW = (m_Cols == 0) ? 0 : width / m_Cols;
        int[] rowY = new int[m_Rows];
        int y = insets.top;
        for (int i = 0; i < m_Rows; i++)
        {
            // A hidden row gets the same top as the next visible row, but its components are never
            // placed.
            rowY[i] = y;
            if (!m_Hidden[i])
            {
                y += rowH + m_Vgap;
            }
        }
        for (Enumeration e = m_Cells.keys(); e.hasMoreElements(); )
        {
            Component c = (Component)e.nextElement();
            Point cell = (Point)m_Cells.get(c);
            // Cells at or past the last row, which the cursor can reach, are hidden instead of
            // indexing past rowY.
            boolean shown = cell.y < m_Rows && !m_Hidden[cell.y];
            c.setVisible(shown);
            if (shown)
            {
                c.setBounds(insets.left + cell.x * cellW, rowY[cell.y], cellW, rowH);
            }
        }
    }

    public float getLayoutAlignmentX(Container target)
    {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target)
    {
        return 0.5f;
    }

    public void invalidateLayout(Container target)
    {
    }
}
