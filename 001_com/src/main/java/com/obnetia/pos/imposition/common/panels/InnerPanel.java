/*
 * Provides a JPanel base for forms, with helpers that walk the whole component tree to enable or
 * disable, set a cursor or set a font on every descendant. Each walker reads a container's
 * children, recurses into those that are Containers and touches every component on the way. The
 * grid-bag add overloads chain down to one method, filling in default insets, fill and anchor.
 * Dialog helpers show errors and confirmations, and subclasses can override getOptionPane and
 * isExcludeForFontSet.
 */
package com.obnetia.pos.imposition.common.panels;

import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.spire.javabase.guiutils.SOptionPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class InnerPanel extends JPanel
{
    /**
     * Zero insets used by the shorter add overloads; the instance is shared, so changing its
     * fields changes the spacing of later adds.
     */
    protected Insets insets_none = new Insets(0, 0, 0, 0);
    

    /**
     * True only when the JVM has the impositionDebug system property set to exactly "1"; an absent
     * property falls back to "0", giving false.
     */
    protected boolean isDebug = System.getProperty("impositionDebug", "0").equals("1");

    public InnerPanel()
    {
    }

    public InnerPanel(Color backColor)
    {
        this();
        setBackground(backColor);

    }

    public InnerPanel(LayoutManager layout)
    {
        super(layout);
    }

    public InnerPanel(Color backColor, Dimension preffredSize)
    {
        this(backColor);
        setPreferredSize(preffredSize);
    }

    public InnerPanel(Dimension preffredSize)
    {
        setPreferredSize(preffredSize);
    }


    public final Cursor WAIT_CURSOR = new Cursor(Cursor.WAIT_CURSOR);
    public final Cursor DEFAULT_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);

    protected void lockScreen(boolean lock)
    {
        lockScreen(this, lock);
    }

    /**
     * Climbs parent links until it reaches a JDialog or a component with no parent. For a button
     * in a panel inside a JDialog it returns the dialog; inside a frame it returns the root frame.
     */
    public Container getTopMostDialog(Container container)
    {
        if (container.getParent() == null)
            return container;
        if (container instanceof JDialog)
            return container;
        return getTopMostDialog(container.getParent());
    }

    /**
     * Applies the cursor to every descendant and does not call super.setCursor, so the panel's own
     * cursor setting stays as it was.
     */
    @Override
    public void setCursor(Cursor cursor)
    {
        setCursor(this, cursor);
    }

    protected void setCursor(Container container, Cursor cursor)
    {
        Component[] comps = container.getComponents();

        for (int iCounter = 0; iCounter < comps.length; iCounter++)
        {
            Component comp = comps[iCounter];
            comp.setCursor(cursor);

            if (comp instanceof JPanel)
            {
                comp.setCursor(cursor);
            }

            if (comp instanceof Container)
            {
                setCursor( (Container) comp, cursor);
            }

        }
    }

    /**
     * Children are handled before their parent, and the flag is passed straight to setEnabled:
     * true enables and false disables each component in the subtree.
     */
    protected void lockScreen(Container container, boolean lock)
    {
        Component[] comps = container.getComponents();

        for (int iCounter = 0; iCounter < comps.length; iCounter++)
        {
            Component comp = comps[iCounter];
            if (comp instanceof Container)
            {
                lockScreen( (Container) comp, lock);
            }
            comp.setEnabled(lock);
        }
    }

    public void setFontForAllControl(Font font)
    {
        setFont(this, font);
    }

    protected void setFont(Container container, Font font)
    {
        Component[] comps = container.getComponents();

        for (int iCounter = 0; iCounter < comps.length; iCounter++)
        {
            Component comp = comps[iCounter];
            if (comp instanceof Container)
            {
                setFont( (Container) comp, font);
            }
            // The font is set only when isExcludeForFontSet returns true, which is the default; an
            // override returning false skips every component, though the recursion still runs.
            if (isExcludeForFontSet())
                comp.setFont(font);
        }
    }

    /**
     * Setting minimum, maximum and preferred size to one value stops layouts that honour these
     * bounds from growing or shrinking the component.
     */
    public void setFixedSize(JComponent component, Dimension size)
    {
        component.setMaximumSize(size);
        component.setMinimumSize(size);
        component.setPreferredSize(size);

    }
    
    /**
     * Retrieve JOptionPane, to show dialog.
     * 
     * @return JOptionPane
     * 
     * @see javax.swing.JOptionPane
     */
    protected JOptionPane getOptionPane()
    {
        return new JOptionPane();
    }

    protected void showErrorMessage(ResponseException e, String localMessage, String title)
    {
        // A subclass may override getOptionPane to return an SOptionPane.
        // The default version returns a plain JOptionPane, which is accepted
        // here.
        JOptionPane optionPane =   getOptionPane();
        System.out.println(optionPane.getUI());
        // The dialog text is the local message, a newline and then the exception's description;
        // the stack trace is printed after this call returns.
        SOptionPane.showConfirmDialog(this,localMessage + "\n" + e.getDescription(), title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);

        e.printStackTrace();
    }


    /**
     * Returns a new empty TreeSet on each call; the base class defines no focus order.
     */
    public Set getFocusOrderSet()
    {
        return new TreeSet();
    }

    protected boolean isExcludeForFontSet()
    {
        return true;
    }

    protected int showConfirmDialog(Component parentComponent, Object message, String title,
                                       int optionType, int messageType)
    {
        return JOptionPane.showConfirmDialog(parentComponent, message, title, optionType,
                                             messageType);

    }
    /**
     * The add overloads chain toward the nine-argument form: a missing insets becomes insets_none,
     * a missing fill becomes HORIZONTAL and a missing anchor becomes NORTHWEST.
     */
    protected void add(Container container, Component comp, int x, int y, int xSpan, int ySpan)
    {
        add(container, comp, x, y, xSpan, ySpan, insets_none);
    }

    protected void add(Container container, Component comp, int x, int y, int xSpan, int ySpan, Insets insets, int fill)
    {
        add(container, comp, x, y, xSpan, ySpan, insets, fill, GridBagConstraints.NORTHWEST);
    }

    protected void add(Container container, Component comp, int x, int y, int xSpan, int ySpan, Insets insets, int fill, int anchor)
    {
        // weightx 1.0 gives the cell extra width, weighty 0.0 gives it no extra height, and both
        // internal paddings are 0; these constraints are for a GridBagLayout container.
        container.add(comp, new GridBagConstraints(x, y, xSpan, ySpan, 1.0,
                                                   0.0
                                                   , anchor, fill, insets, 0, 0));
    }

    protected void add(Container container, Component comp, int x, int y, int xSpan, int ySpan, Insets insets)
    {
        add(container, comp, x, y, xSpan, ySpan, insets, GridBagConstraints.HORIZONTAL);
    }


}
