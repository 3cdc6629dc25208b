/*
 * Builds one row of a checkable option tree, laid out left to right in a GridBagLayout. A row
 * holds a checkbox, an optional expand/collapse icon, optional editor components with trailing
 * labels, a report-type button and a plus/minus marker. Every constructor runs init first, which
 * creates the listener list, the icon label and the checkbox handler, and then places components
 * in columns that shift right when the row is a root. Ticking the checkbox pushes the enabled
 * state through setEnable to child panels and editors, then reports it to the parent enable
 * listener. Mouse press and release become ActionEvents for registered listeners, clicks can
 * highlight the row, and the nested button picks an information, warning or error type from a
 * popup.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BImageFilter;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Implements PFC_Constants so its icons and TABLE_BG_COLOR can be used without qualification.
 */
public final class RootPanel extends JPanel implements PFC_Constants
{

    /**
     * Main checkbox of the row; init gives it the row text and starts it ticked, and its ticked
     * state is what gets reported to the parent enable listener.
     */
    public BCheckBox cb = new BCheckBox();

    /**
     * Report-type button, created before any constructor body runs; it starts with the information
     * icon and paints the expand icon as a second image at its right edge.
     */
    private reportButton fixButton = new reportButton(this, II_INFORMATION, II_EXPAND);

    /**
     * bl shows the expand/collapse icon and is laid out only for root rows; fix shows the plus,
     * minus or blank marker in the last column.
     */
    private BLabel bl, fix;

    /**
     * Listeners that receive click events; transient, so serialization skips it, and it is created
     * in init rather than here.
     */
    private transient Vector listeners;

    /**
     * Command string carried by every event this panel fires; init sets it to click.
     */
    private String actionCommand;

    private boolean pressed; // flag that the RootPanel is pressed

    private InnerListener innerListener;

    private Color foreground, inForeground;

    /**
     * The icons given to the constructor; the release handler compares the clicked label's icon
     * against these by reference to detect a click on the expand icon.
     */
    private ImageIcon collapsedIcon, expandedIcon;

    private String label;

    /**
     * Editor shown after the checkbox; setEnable toggles it by type, making a BTextField read-only
     * instead of disabling it.
     */
    private Component innerComponent = null;

    /**
     * When false, clicks neither highlight the row nor reach the selection listener.
     */
    private boolean selectionEnable = false;

    private boolean isSelected = false;

    /**
     * Second editor, set only by the seven-argument constructor.
     */
    private Component innerComponent_2 = null;

    /**
     * Created with the field so the two-editor constructor can just set the text, while the
     * one-label constructors replace label1 with a new BLabel.
     */
    private BLabel label1 = new BLabel();

    private BLabel label2 = new BLabel();

    /**
     * Panels that sit under this row; setEnable walks their direct components.
     */
    private JPanel[] children = null;

    /**
     * True when either icon was given or children were set; decides whether bl takes column 0.
     */
    private boolean isRoot = false;

    private boolean isCollapsed = true;

    private boolean isGlobalEnabled = false;

    /**
     * Receives the checkbox state once on registration and again after every user toggle of the
     * checkbox.
     */
    private RootPanelEnableListener parentListener = null;

    private RootPanelListener selectionListener = null;

    /**
     * Plain non-root row with empty text and no icons, so only cb, fixButton and fix are laid out.
     */
    public RootPanel()
    {
        this("", null, null);
    }

    /**
     * Fires ACTION_PERFORMED, whose id is 1001, the same id the release handler uses for a click
     * on the expand icon, so listeners can treat both the same way.
     */
    public void openChildPanel()
    {
        notifyRootPanelListenersAboutClick(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand));
    }

    public void setSelectionListener(RootPanelListener l)
    {
        this.selectionListener = l;
    }

    /**
     * Turning selection off also drops the selection listener, so turning it back on needs a new
     * call to setSelectionListener.
     */
    public void setSelectionEnable(boolean sel)
    {
        this.selectionEnable = sel;
        if (!sel)
        {
            this.selectionListener = null;
        }
    }

    public boolean isSelected()
    {
        return this.isSelected;
    }

    /**
     * Switches the background, checkbox and label1 colours between the look-and-feel table
     * selection colours and the normal table colours; label2 keeps its colour.
     */
    public void setSelected(boolean sel)
    {
        if (sel)
        {
            Color selection = UIManager.getColor("Table.selectionBackground");
            setBackground(selection);
            cb.setForeground(UIManager.getColor("Table.selectionForeground"));
            if (label1 != null)
            {
                label1.setForeground(UIManager.getColor("Table.selectionForeground"));
            }
        }
        else
        {
            setBackground(TABLE_BG_COLOR);
            cb.setForeground(UIManager.getColor("Table.Foreground"));
            if (label1 != null)
            {
                label1.setForeground(UIManager.getColor("Table.Foreground"));
            }
        }
        this.isSelected = sel;
        revalidate();
    }

    /**
     * Calls checkEnable at once with the current checkbox state, so the parent is in step from the
     * start; l must not be null.
     */
    public void setParentListener(RootPanelEnableListener l)
    {
        this.parentListener = l;
        this.parentListener.checkEnable(cb.isSelected());
    }

    /**
     * Reads the checkbox from the event source, so it only works for events fired by a BCheckBox.
     */
    private void setEnable(ActionEvent e)
    {
        boolean sel = ((BCheckBox) e.getSource()).isSelected();
        setEnable(sel);
    }

    public Component getInnerComponent()
    {
        return innerComponent;
    }

    /**
     * Enables or disables the whole row from outside. Enabling restores the contents only when the
     * checkbox is ticked: with cb unticked the checkbox becomes usable but the editors stay as
     * they were. Disabling always disables the contents. Both labels follow the flag in every
     * case.
     */
    public void setGlocalEnable(boolean enable)
    {
        this.isGlobalEnabled = enable;
        cb.setEnabled(enable);

        if (enable && cb.isSelected())
        {
            setEnable(enable);
        }
        else if (!enable)
        {
            setEnable(enable);
        }

        if (label1 != null)
        {
            label1.setEnabled(enable);
        }

        if (label2 != null)
        {
            label2.setEnabled(enable);
        }

    }

    /**
     * Pushes one state down the row: each direct component of every child panel, both editors,
     * both labels, the report button and the expand label. Controls nested inside sub-panels of a
     * child are not visited, and label-typed editors are not matched in the editor checks.
     */
    public void setEnable(boolean sel)
    {
        if (children != null)
        {
            for (int i = 0; i < children.length; i++)
            {
                children[i].setEnabled(sel);
                Component[] com1 = children[i].getComponents();
                for (int j = 0; j < com1.length; j++)
                {
                    if (com1[j] instanceof BTextField)
                    {
                        ((BTextField) com1[j]).setEditable(sel);
                    }
                    else if (com1[j] instanceof BCheckBox)
                    {
                        ((BCheckBox) com1[j]).setEnabled(sel);
                    }
                    else if (com1[j] instanceof BComboBox)
                    {
                        ((BComboBox) com1[j]).setEnabled(sel);
                    }
                    else if (com1[j] instanceof BRadioButton)
                    {
                        ((BRadioButton) com1[j]).setEnabled(sel);
                    }
                    else if (com1[j] instanceof BLabel)
                    {
                        ((BLabel) com1[j]).setEnabled(sel);
                    }
                }
            }
        }
        if (innerComponent != null)
        {
            if (innerComponent instanceof BTextField)
            {
                ((BTextField) innerComponent).setEditable(sel);
            }
            else if (innerComponent instanceof BCheckBox)
            {
                ((BCheckBox) innerComponent).setEnabled(sel);
            }
            else if (innerComponent instanceof BComboBox)
            {
                ((BComboBox) innerComponent).setEnabled(sel);
            }

            else if (innerComponent instanceof BRadioButton)
            {
                ((BRadioButton) innerComponent).setEnabled(sel);
            }
        }

        if (innerComponent_2 != null)
        {
            if (innerComponent_2 instanceof BTextField)
            {
                ((BTextField) innerComponent_2).setEditable(sel);
            }
            else if (innerComponent_2 instanceof BCheckBox)
            {
                ((BCheckBox) innerComponent_2).setEnabled(sel);
            }
            else if (innerComponent_2 instanceof BComboBox)
            {
                ((BComboBox) innerComponent_2).setEnabled(sel);
            }
            else if (innerComponent_2 instanceof BRadioButton)
            {
                ((BRadioButton) innerComponent_2).setEnabled(sel);
            }
        }

        if (label1 != null)
        {
            label1.setEnabled(sel);
        }
        if (label2 != null)
        {
            label2.setEnabled(sel);
        }

        fixButton.setEnabled(sel);

        // bl is created in init, so it exists for every constructor.
        bl.setEnabled(sel);
    }

    /**
     * Shared setup that each constructor runs before adding components, because the layout code
     * below relies on bl, fix and the listeners created here.
     */
    private void init(String s, ImageIcon collapsedIcon, ImageIcon expandedIcon)
    {
        // Initial capacity 1, growing by 5 elements at a time.
        listeners = new Vector(1, 5);
        actionCommand = "click";
        pressed = false;
        setBackground(TABLE_BG_COLOR);
        setPreferredSize(new Dimension(200, 30));
        fix = new BLabel(II_PLUS);
        setDoubleBuffered(false);
        setLayout(new GridBagLayout());
        // A null text becomes an empty string in the stored label.
        this.label = s != null ? s : "";
        this.collapsedIcon = collapsedIcon; //  contains a collapsed icon
        this.expandedIcon = expandedIcon; //  contains a expanded icon
        // Either icon alone makes the row a root with an expand label in column 0.
        if (collapsedIcon != null || expandedIcon != null)
            isRoot = true;
        cb.setText(s);
        cb.setSelected(true);
        // Acts only once a parent listener is set: the new state is then cascaded through
        // setEnable and reported to the parent. Before that, ticking the box changes nothing else
        // in the row.
        cb.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (parentListener != null)
                {
                    setEnable(e);
                    parentListener.checkEnable(cb.isSelected());
                }
            }
        });

        // Starts with the collapsed icon; setCollapsed swaps the icon later.
        bl = new BLabel("", collapsedIcon, SwingConstants.CENTER);

        // Only the mouse listener is added here; the same object is added for motion events when
        // the mouse is pressed.
        innerListener = new InnerListener(this);
        addMouseListener(innerListener);
    }

    /**
     * Row with one editor and one trailing label. Columns are expand label (root only), checkbox,
     * editor at 2, label at 3, report button at 4 and marker at 5. A non-root row puts the
     * checkbox in column 0 with the same 20 pixel left inset, so it lines up where the expand
     * label would be.
     */
    public RootPanel(String s, ImageIcon collapsedIcon, ImageIcon expandedIcon, Component innerComponent, String s1)
    {
        init(s, collapsedIcon, expandedIcon);
        this.innerComponent = innerComponent;
        label1 = new BLabel(s1);
        if (isRoot)
        {
            add(bl, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 20, 8, 0), 0, 0));
            add(cb, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 6, 8, 0), 0, 0));
        }
        else
        {
            add(cb, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 20, 8, 0), 0, 0));
        }
        // Combo boxes keep their natural width; any other editor gets 40 pixels of extra
        // horizontal padding.
        if (this.innerComponent instanceof BComboBox)
        {
            add(this.innerComponent, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 5, 0), 0, 0));
        }
        else
        {
            add(this.innerComponent, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 5, 0), 40, 0));
        }
        // weightx 4 lets the label column absorb the spare width, which pushes the report button
        // and marker to the right edge.
        add(label1, new GridBagConstraints(3, 0, 1, 1, 4, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 5, 5, 0), 0, 0));
        add(fixButton, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(6, 5, 8, 10), 10, 0));
        add(fix, new GridBagConstraints(5, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 5, 5, 5), 0, 0));
    }

    /**
     * Checkbox-only row; weightx 3 on the checkbox column takes the spare width, so the button and
     * marker sit at the right.
     */
    public RootPanel(String s, ImageIcon collapsedIcon, ImageIcon expandedIcon)
    {
        init(s, collapsedIcon, expandedIcon);
        if (isRoot)
        {
            add(bl, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 20, 8, 0), 0, 0));
            add(cb, new GridBagConstraints(1, 0, 1, 1, 3, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 6, 8, 0), 0, 0));
        }
        else
        {
            add(cb, new GridBagConstraints(0, 0, 1, 1, 3, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 20, 8, 0), 0, 0));
        }

        add(fixButton, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(8, 5, 8, 10), 10, 0));
        add(fix, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 5, 5, 5), 0, 0));
    }

    /**
     * Row with one editor and no label: a non-combo editor gets 70 pixels of padding, and weightx
     * 4 on its column takes the spare width.
     */
    public RootPanel(String s, ImageIcon collapsedIcon, ImageIcon expandedIcon, Component innerComponent)
    {
        init(s, collapsedIcon, expandedIcon);
        this.innerComponent = innerComponent;
        if (isRoot)
        {
            add(bl, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 20, 8, 0), 0, 0));
            add(cb, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 6, 8, 0), 0, 0));
        }
        else
        {
            add(cb, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 20, 8, 0), 0, 0));
        }
        if (this.innerComponent instanceof BComboBox)
        {
            add(this.innerComponent, new GridBagConstraints(2, 0, 1, 1, 4, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 5, 0), 0, 0));
        }
        else
        {
            add(this.innerComponent, new GridBagConstraints(2, 0, 1, 1, 4, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 5, 0), 70, 0));
        }

        add(fixButton, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(8, 5, 8, 10), 10, 0));
        add(fix, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 5, 5, 5), 0, 0));
    }

    /**
     * Same layout as the four-argument form, but the padding of a non-combo editor is 70 + width;
     * for example width 30 gives 100 pixels, and combo boxes ignore width.
     */
    public RootPanel(String s, ImageIcon collapsedIcon, ImageIcon expandedIcon, Component innerComponent, int width)
    {
        init(s, collapsedIcon, expandedIcon);
        this.innerComponent = innerComponent;
        if (isRoot)
        {
            add(bl, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 20, 8, 0), 0, 0));
            add(cb, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 6, 8, 0), 0, 0));
        }
        else
        {
            add(cb, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 20, 8, 0), 0, 0));
        }
        if (this.innerComponent instanceof BComboBox)
        {
            add(this.innerComponent, new GridBagConstraints(2, 0, 1, 1, 4, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 5, 0), 0, 0));
        }
        else
        {
            add(this.innerComponent, new GridBagConstraints(2, 0, 1, 1, 4, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 5, 0), 70 + width, 0));
        }
        add(fixButton, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(8, 5, 8, 10), 10, 0));
        add(fix, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 5, 5, 5), 0, 0));
    }

    /**
     * Editor plus trailing label. Here a non-combo editor gets weightx 0, so the label's weightx 4
     * takes the spare width, whereas a combo box keeps weightx 4 itself.
     */
    public RootPanel(String s, ImageIcon collapsedIcon, ImageIcon expandedIcon, Component innerComponent, int width, String str)
    {
        init(s, collapsedIcon, expandedIcon);
        this.innerComponent = innerComponent;
        label1 = new BLabel(str);

        if (isRoot)
        {
            add(bl, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 20, 8, 0), 0, 0));
            add(cb, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 6, 8, 0), 0, 0));
        }
        else
        {
            add(cb, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 20, 8, 0), 0, 0));
        }
        if (this.innerComponent instanceof BComboBox)
        {
            add(this.innerComponent, new GridBagConstraints(2, 0, 1, 1, 4, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 5, 0), 0, 0));
        }
        else
        {
            add(this.innerComponent, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 5, 0), 70 + width, 0));
        }
        add(label1, new GridBagConstraints(3, 0, 1, 1, 4, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 5, 0), 0, 0));
        add(fixButton, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(8, 5, 8, 10), 10, 0));
        add(fix, new GridBagConstraints(5, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 5, 5, 5), 0, 0));
    }

    /**
     * Two editors, each followed by a label, in columns 2 to 5, with the button and marker in
     * columns 6 and 7. Both editors get 30 pixels of padding and label2 takes the spare width. The
     * existing labels get new text instead of being replaced.
     */
    public RootPanel(String s, ImageIcon collapsedIcon, ImageIcon expandedIcon, Component innerComponent, String str_1, Component innerComponent2, String str_2)
    {
        init(s, collapsedIcon, expandedIcon);
        this.innerComponent = innerComponent;
        this.innerComponent_2 = innerComponent2;
        label1.setText(str_1);
        label2.setText(str_2);

        if (isRoot)
        {
            add(bl, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 20, 8, 0), 0, 0));
            add(cb, new GridBagConstraints(1, 0, 1, 1, 3, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 6, 8, 0), 0, 0));
        }
        else
        {
            add(cb, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 20, 8, 0), 0, 0));
        }
        add(this.innerComponent, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 0, 5, 0), 30, 0));
        add(label1, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 5, 5, 0), 0, 0));
        add(innerComponent_2, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 5, 5, 0), 30, 0));
        add(label2, new GridBagConstraints(5, 0, 1, 1, 4, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 5, 5, 0), 0, 0));
        add(fixButton, new GridBagConstraints(6, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(8, 5, 8, 10), 10, 0));
        add(fix, new GridBagConstraints(7, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 5, 5, 5), 0, 0));

    }

    /**
     * true shows the plus marker, false the minus marker.
     */
    public void setFix(boolean sel)
    {
        if (sel)
        {
            fix.setIcon(II_PLUS);
        }
        else
        {
            fix.setIcon(II_MINUS);
        }
    }

    public JPanel[] getChildren()
    {
        return children;
    }

    public boolean isRoot()
    {
        return isRoot;
    }

    public boolean isCollapsed()
    {
        return isCollapsed;
    }

    /**
     * Changes only the flag and the icon of bl; child panels are not shown or hidden here.
     */
    public void setCollapsed(boolean coll)
    {
        isCollapsed = coll;
        if (coll)
        {
            bl.setIcon(II_COLLAPSE);
        }
        else
        {
            bl.setIcon(II_EXPAND);
        }
    }

    public int getReportType()
    {
        return fixButton.getReportType();
    }

    public void setReportType(int type)
    {
        fixButton.setReportType(type);
    }

    /**
     * Replaces the panels that setEnable walks and marks the row as root. The expand label is laid
     * out only if setInnerComponent runs afterwards, because the constructors place it only for
     * rows that were roots when they were built.
     */
    public void setChildren(JPanel[] child)
    {
        children = child;
        isRoot = true;
    }

    /**
     * Rebuilds the row around a new editor. removeAll drops every component, including labels or a
     * second editor from the constructor, and only bl (roots only), cb, the editor, fixButton and
     * fix are added back. revalidate and repaint are needed because the panel may already be on
     * screen.
     */
    public void setInnerComponent(Component innerComponent)
    {
        removeAll();
        this.innerComponent = innerComponent;
        if (isRoot)
        {
            add(bl, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));
            add(cb, new GridBagConstraints(1, 0, 1, 1, 3, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 6, 0, 0), 0, 0));
            add(this.innerComponent, new GridBagConstraints(2, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 5, 0), 70, 0));
        }
        else
        {
            add(cb, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 0, 0));
            // Without the expand label, the editor spans columns 1 and 2 so the button still lands
            // in column 3.
            add(this.innerComponent, new GridBagConstraints(1, 0, 2, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 5, 0), 0, 0));
        }
        add(fixButton, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 12, 3, 30), 10, 0));
        add(fix, new GridBagConstraints(4, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 5, 30), 0, 0));
        revalidate();
        repaint();
    }

    /**
     * Single-child form of setChildren; it wraps the panel in a one-element array.
     */
    public void setChildren(JPanel child)
    {
        children = new JPanel[1];
        children[0] = child;
        isRoot = true;
    }

    /**
     * Package-private, so only classes in this package can register for click events.
     */
    void addRootPanelListener(RootPanelListener RootPanellistener)
    {
        listeners.addElement(RootPanellistener);
    }

    public boolean isPressed()
    {
        return pressed;
    }

    /**
     * Iterates over a copy, so a listener may add or remove listeners while being notified without
     * disturbing the loop.
     */
    public void notifyRootPanelListenersAboutClick(ActionEvent actionevent)
    {
        Vector vector = (Vector) listeners.clone();
        for (int i = 0, j = vector.size(); i < j; i++)
            ((RootPanelListener) vector.elementAt(i)).RootPanelClicked(actionevent);
    }

    public void setFixBlank()
    {
        fix.setIcon(II_BLANK);
    }

    void removeRootPanelListener(RootPanelListener RootPanellistener)
    {
        listeners.removeElement(RootPanellistener);
    }

    public void setActionCommand(String s)
    {
        actionCommand = s;
    }

    /**
     * Stores the flag that the release handler checks, then refreshes the panel.
     */
    public void setPressed(boolean flag)
    {
        pressed = flag;
        revalidate();
        repaint();
    }

    /**
     * One listener object per panel: it highlights the row on click and turns a press followed by
     * a release into events for the panel's listeners.
     */
    private static class InnerListener extends MouseMotionAdapter implements MouseListener
    {
        private final RootPanel rootPanel;

        public void mouseEntered(MouseEvent mouseevent)
        {}

        public void mouseExited(MouseEvent mouseevent)
        {}

        // Highlights the panel as selected when selection is enabled
        public void mouseClicked(MouseEvent mouseevent)
        {
            if (!rootPanel.selectionEnable)
            {
                return;
            }
            Color selection = UIManager.getColor("Table.selectionBackground");
            rootPanel.setBackground(selection);
            rootPanel.cb.setForeground(UIManager.getColor("Table.selectionForeground"));
            if (rootPanel.label1 != null)
            {
                rootPanel.label1.setForeground(UIManager.getColor("Table.selectionForeground"));
            }

            rootPanel.isSelected = true;
            rootPanel.revalidate();

            if (rootPanel.selectionListener != null)
            {
                // The event id is 0 here, unlike the 1001 or 1002 id sent on release.
                rootPanel.selectionListener.RootPanelClicked(new ActionEvent(rootPanel, 0, rootPanel.actionCommand));
            }
        }

        public void mouseDragged(MouseEvent mouseevent)
        {}

        // Marks the panel as pressed and starts tracking mouse motion
        public void mousePressed(MouseEvent mouseevent)
        {
            rootPanel.setPressed(true);
            // Its motion handlers are empty, so adding it here has no visible effect on dragging.
            rootPanel.addMouseMotionListener(rootPanel.innerListener);
            rootPanel.revalidate();
            rootPanel.repaint();
        }

        /**
         *  [mouseevent] - event that happened
         *
         *  A single click on the expand/collapse icon of a panel with
         *  children produces an event with id 1001; any other release
         *  produces an event with id 1002.
         */
        public void mouseReleased(MouseEvent mouseevent)
        {
            // Releases on a disabled panel fire nothing.
            if (rootPanel.isEnabled())
            {

                // Fires only after a press on this panel has set the flag.
                if (rootPanel.pressed)
                {
                    int countClick = 1002;
                    // Getting the type of event
                    if (mouseevent.getClickCount() == 1)
                    {
                        // Checking a component
                        if (rootPanel.collapsedIcon != null)
                        {
                            // getComponentAt takes panel coordinates and returns the direct child
                            // under the cursor, for example bl when the expand icon is clicked.
                            Point p = mouseevent.getPoint();
                            Component c = rootPanel.getComponentAt(p);
                            // 1001 needs all three: the hit component is a JLabel, its icon is one
                            // of the two constructor icons by reference, and children exist.
                            // Double clicks and rows without a collapsed icon stay at 1002.
                            if (c instanceof JLabel && (((JLabel) c).getIcon() == rootPanel.collapsedIcon || ((JLabel) c).getIcon() == rootPanel.expandedIcon) && rootPanel.children != null)
                            {
                                countClick = 1001;
                            }
                            else
                            {
                                countClick = 1002;
                            }
                        }
                    }
                    // Notifying listeners
                    rootPanel.notifyRootPanelListenersAboutClick(new ActionEvent(rootPanel, countClick, rootPanel.actionCommand));
                    // Listeners were already notified; only the highlighting below depends on
                    // selection being on.
                    if (!rootPanel.selectionEnable)
                    {
                        return;
                    }
                    Color selection = UIManager.getColor("Table.selectionBackground");
                    rootPanel.setBackground(selection);
                    // Unlike mouseClicked, only the background changes here; the text colours are
                    // left as they were.
                    rootPanel.isSelected = true;
                    if (rootPanel.selectionListener != null)
                    {
                        rootPanel.selectionListener.RootPanelClicked(new ActionEvent(rootPanel, countClick, rootPanel.actionCommand));
                    }
                }
            }
        }

        InnerListener(RootPanel rootPanel)
        {
            this.rootPanel = rootPanel;
        }
    }

/**
 * Button whose main icon shows the report type and which paints a second image at its right edge;
 * pressing it opens a popup to choose information, warning or error.
 */
static class reportButton extends BButton
    {

        private Image image2;

        /**
         * Current report type, 0, 1 or 2, matching the popup commands; it starts as information.
         */
        private int currentSel;

        private JPopupMenu popupMenu;

        private static final int INFORMATION = 0;
        private static final int ERROR = 2;
        private static final int WARNING = 1;

        private final RootPanel rootPanel;

        /**
         * icon becomes the main icon; icon2 may be null, and then nothing extra is painted.
         */
        public reportButton(RootPanel rootPanel, Icon icon, ImageIcon icon2)
        {
            super(icon);
            this.rootPanel = rootPanel;
            currentSel = INFORMATION;
            popupMenu = createPopupMenu();
            // Leading alignment keeps the main icon on the left, away from the image painted at
            // the right edge.
            setHorizontalAlignment(SwingConstants.LEADING);
            image2 = icon2 != null ? icon2.getImage() : null;
            setFocusPainted(false);
            this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    add_actionPerformed(e);
                }
            });
        }

        /**
         * Shows the popup with its top-left corner at the button's top-left corner.
         */
        final void add_actionPerformed(ActionEvent e)
        {
            popupMenu.show(this, 0, 0);
        }

        // Report types: 0 - information, 1 - warning, 2 - error
        final void popup_command(ActionEvent e)
        {
            // The command is the type number set on the chosen menu item. Each case also builds a
            // greyed disabled icon through BImageFilter, so the type stays visible when the row is
            // disabled. A number outside 0 to 2 changes no icon but is still stored.
            String cmd = e.getActionCommand();
            int type = Integer.parseInt(cmd);

            switch (type)
            {
            case 0:
                super.setIcon(II_INFORMATION);
            	super.setDisabledIcon(new ImageIcon(BImageFilter.createBDisabledImage(II_INFORMATION.getImage())));
                break;
            case 1:
                super.setIcon(II_WARNING);
            	super.setDisabledIcon(new ImageIcon(BImageFilter.createBDisabledImage(II_WARNING.getImage())));
                break;
            case 2:
                super.setIcon(II_ERROR);
                super.setDisabledIcon(new ImageIcon(BImageFilter.createBDisabledImage(II_ERROR.getImage())));
                break;
            }
            currentSel = type;
        }

        public int getReportType()
        {
            return currentSel;
        }

        /**
         * Sets only the main icon, not the disabled icon; a type outside 0 to 2 is stored without
         * changing the icon.
         */
        public void setReportType(int type)
        {

            switch (type)
            {
            case 0:
                super.setIcon(II_INFORMATION);
                break;
            case 1:
                super.setIcon(II_WARNING);
                break;
            case 2:
                super.setIcon(II_ERROR);
                break;
            }

            currentSel = type;
        }

        /**
         * Each item carries its type number as its action command, which popup_command parses back
         * to an int.
         */
        private JPopupMenu createPopupMenu()
        {
            // Create the popup menu.
            JPopupMenu popup = new JPopupMenu();

            JMenuItem mi = new JMenuItem("Information", II_INFORMATION);
            mi.setActionCommand("0");
            mi.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    popup_command(e);
                }
            });
            popup.add(mi);
            popup.addSeparator();

            mi = new JMenuItem("Warning", II_WARNING);
            mi.setActionCommand("1");
            mi.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    popup_command(e);
                }
            });
            popup.add(mi);
            popup.addSeparator();

            mi = new JMenuItem("Error", II_ERROR);
            mi.setActionCommand("2");
            mi.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    popup_command(e);
                }
            });
            popup.add(mi);

            return popup;
        }

        /**
         * Draws the normal button first, then the second image right-aligned 5 pixels from the
         * edge and centred vertically. For a 60 x 30 button and a 16 x 16 image, x is 55 and the
         * image lands at (39, 7). When disabled, a greyed copy is built through BImageFilter on
         * every paint.
         */
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            Dimension d = getSize();
            g.getFontMetrics();
            int iw = image2 != null ? image2.getWidth(null) : 0;

            int x = d.width - 5;

            if (image2 != null)
            {
                if (this.isEnabled())
                {
                    g.drawImage(image2, x - iw, (d.height - image2.getHeight(null)) / 2, null);
                }
                else
                {
                    g.drawImage(new ImageIcon(BImageFilter.createBDisabledImage(image2)).getImage(), x - iw, (d.height - image2.getHeight(null)) / 2, null);
                }
            }
        }

        /**
         * Wraps the stored image in a new ImageIcon, or returns null when there is none.
         */
        public ImageIcon getIcon2()
        {
            return image2 != null ? new ImageIcon(image2) : null;
        }

        /**
         * icon must not be null; the new image appears at the next repaint.
         */
        public void setIcon2(ImageIcon icon)
        {
            image2 = icon.getImage();
        }

    }

}
