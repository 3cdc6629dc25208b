package com.obnetia.pos.imposition.common.element;

import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.pos.imposition.Page;
import com.obnetia.pos.imposition.common.layout.ImpositionFixConstraints;
import com.obnetia.pos.imposition.common.layout.ImpositionLayout;
import com.obnetia.pos.imposition.common.util.MenuCreator;
import com.obnetia.pos.imposition.template.Template;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * One side (flat) of a sheet and its pages (PageElement), laid out by an ImpositionLayout: from a
 * template's grid (the template builder, where pages can be selected) or from the pages of an
 * imposed layout (the preview). Selecting a page fires "PageSelected" to the sheet's listeners.
 */
public class Sheet extends JPanel implements SMenuContainer
{
    protected int m_flat;
    protected int m_pageOrientation = 0;
    protected int m_errorStatus = 0;
    protected Vector m_pages = new Vector();
    /**
     * One listener serves every page, and addPage is where it is added, so the source is a
     * PageElement. The popup trigger is checked on press and on release because platforms differ
     * in which event carries it.
     */
    protected MouseAdapter m_pageMouseListener = new MouseAdapter()
    {
        public void mousePressed(MouseEvent e)
        {
            if (e.isPopupTrigger())
                showMenu(e);
            else
                pageClicked((PageElement) e.getSource(), e.isControlDown() || e.isShiftDown());
        }

        public void mouseReleased(MouseEvent e)
        {
            if (e.isPopupTrigger())
                showMenu(e);
        }
    };

    /**
     * baseDimension: the size the layout scales from; flat: the side shown (0 front, 1 back);
     * layoutMethod: one of ImpositionLayout's ABSOLUTE, CENTER, FILL.
     */
    public Sheet(Dimension baseDimension, int flat, int layoutMethod)
    {
        m_flat = flat;
        setLayout(new ImpositionLayout(baseDimension, layoutMethod));
        setBackground(UIManager.getColor("SheetElement.backgroundColor"));
    }

    /**
     * Puts the template's pages of this side into the sheet, each pageWidth by pageHeight.
     */
    public void parseTemplate(Template template, double pageWidth, double pageHeight)
    {
        clearPages();
        if (template == null)
            return;
        for (int row = 0; row < template.getRowNum(); row++)
        {
            for (int column = 0; column < template.getColNum(); column++)
            {
                // The index is row-major: row 1, column 2 of a 4-column template is 6.
                PageElement page = new PageElement(row * template.getColNum() + column,
                        template.getPageNumAt(m_flat, row, column),
                        template.getPageOrientationAt(m_flat, row, column));
                addPage(page, new ImpositionFixConstraints(column * pageWidth, row * pageHeight,
                        pageWidth, pageHeight, row, column));
            }
        }
        revalidate();
    }

    /**
     * Puts the pages of an imposed flat into the sheet at their offsets and trim sizes (mm, times
     * scale); selectable lets the user select them.
     */
    public void parseLayout(Page[][] pages, double scale, boolean selectable)
    {
        clearPages();
        if (pages == null)
            return;
        for (int row = 0; row < pages.length; row++)
        {
            // A null row is skipped. The index is counted with this row's own length.
            for (int column = 0; (pages[row] != null) && (column < pages[row].length); column++)
            {
                Page layoutPage = pages[row][column];
                // A page without an offset or a trim cannot be placed and is left out, so a grid
                // position may have no PageElement.
                if (layoutPage == null || layoutPage.getPgOffset() == null || layoutPage.getTrim() == null)
                    continue;
                PageElement page = new PageElement(row * pages[row].length + column,
                        layoutPage.getPageNum(), layoutPage.getOrientation());
                // A disabled page ignores clicks (see pageClicked).
                page.setEnabled(selectable);
                double[] offset = layoutPage.getPgOffset();
                double[] trim = layoutPage.getTrim();
                addPage(page, new ImpositionFixConstraints(offset[0] * scale, offset[1] * scale,
                        trim[0] * scale, trim[1] * scale, row, column));
            }
        }
        revalidate();
    }

    protected void addPage(PageElement page, ImpositionFixConstraints constraints)
    {
        page.addMouseListener(m_pageMouseListener);
        m_pages.addElement(page);
        add(page, constraints);
    }

    protected void clearPages()
    {
        removeAll();
        m_pages.removeAllElements();
    }

    /**
     * Overridden to empty m_pages too, so any removeAll keeps the list and the children in step.
     */
    public void removeAll()
    {
        super.removeAll();
        m_pages.removeAllElements();
    }

    /**
     * Sets the page numbers of this side as the template has them now.
     */
    public void reSetsPageNumbers(Template template)
    {
        if (template == null)
            return;
        for (int i = 0; i < m_pages.size(); i++)
        {
            PageElement page = (PageElement) m_pages.elementAt(i);
            // The row and column come from the index with the template's current column count.
            int row = PageElement.getRow(page.getPageIndex(), template.getColNum());
            int column = PageElement.getColumn(page.getPageIndex(), template.getColNum());
            page.setPageNumber(template.getPageNumAt(m_flat, row, column));
        }
        repaint();
    }

    /**
     * The page at pageIndex of the grid, or null
     */
    public PageElement getPageByIndex(int pageIndex)
    {
        for (int i = 0; i < m_pages.size(); i++)
        {
            PageElement page = (PageElement) m_pages.elementAt(i);
            if (page.getPageIndex() == pageIndex)
                return page;
        }
        return null;
    }

    /**
     * The selected pages (that the user selected, not their mirrors), in grid order
     */
    public Object[] getSelectedPage()
    {
        Vector selected = new Vector();
        for (int i = 0; i < m_pages.size(); i++)
        {
            PageElement page = (PageElement) m_pages.elementAt(i);
            // Mirrors are left out, so only the pages the user chose are returned.
            if (page.isSelected() && !page.isMirror())
                selected.addElement(page);
        }
        return selected.toArray();
    }

    public void clearSelection()
    {
        for (int i = 0; i < m_pages.size(); i++)
        {
            PageElement page = (PageElement) m_pages.elementAt(i);
            page.setSelected(false);
            page.setIsMirror(false);
        }
    }

    /**
     * A click selects the page alone; with Ctrl or Shift it adds the page to the selection or
     * takes it out.
     */
    protected void pageClicked(PageElement page, boolean addToSelection)
    {
        // A disabled sheet or page ignores clicks and fires nothing.
        if (!isEnabled() || !page.isEnabled())
            return;
        if (addToSelection)
        {
            page.setSelected(!page.isSelected());
        }
        else
        {
            clearSelection();
            page.setSelected(true);
        }
        // A clicked page counts as chosen by the user, never as a mirror, so getSelectedPage
        // returns it.
        page.setIsMirror(false);
        // The old value is null, so the event fires even when the same page is clicked again.
        firePropertyChange("PageSelected", null, page);
    }

    protected void showMenu(MouseEvent e)
    {
        if (!isEnabled())
            return;
        MenuCreator creator = new MenuCreator();
        // The menu is built from the clicked page, then from each menu container above it.
        creator.create((SMenuContainer) e.getSource());
        // No popup is shown when no container added an item.
        if (creator.getMenu().getComponentCount() > 0)
            creator.getMenu().show((Component) e.getSource(), e.getX(), e.getY());
    }

    public void createMenu(javax.swing.JPopupMenu menu)
    {
    }

    /**
     * The orientation of the sheet's pages as the template was built (0 portrait).
     */
    public void setPageOreintation(int orientation)
    {
        m_pageOrientation = orientation;
        repaint();
    }

    /**
     * 0 when the pages fit the sheet, 1 when the layout could not be made; the sheet is then
     * drawn crossed out.
     */
    public void setErrorStatus(int errorStatus)
    {
        m_errorStatus = errorStatus;
        repaint();
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // Any non-zero status crosses the sheet out.
        if (m_errorStatus != 0)
        {
            g.setColor(Color.red);
            g.drawLine(0, 0, getWidth() - 1, getHeight() - 1);
            g.drawLine(0, getHeight() - 1, getWidth() - 1, 0);
        }
    }
}
