/*
 * Shows a single feature filling the tab, framed by background-colored spacer panels in a
 * BorderLayout. Each addListItem call clears the page and installs the given feature in the
 * center, so only the most recently added feature appears.
 */
package com.obnetia.spire.jobprogrammingapp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JPanel;

public class JTTabPageSingular extends JTTabPage
{
    /**
     * Declared again here, hiding the JTTabPage fields of the same name; this class's constructors
     * set only these copies.
     */
    protected JTGuiView m_view;
    protected int m_type;
    public static final int FEATURE_SPACE_H = 20;
    public static final int FEATURE_SPACE_W = 22;

    public JTTabPageSingular()
    {
        this.setLayout(new BorderLayout());
    }

/**
 * Constructor of the tab page.
 */
public JTTabPageSingular(JTGuiView view)
{
    this.setLayout(new BorderLayout());
    m_view = view;
}

/**
 * Constructor of the tab page.
 */
    public JTTabPageSingular(JTGuiView view, int type)
    {
        this.setLayout(new BorderLayout());
        m_view = view;
        m_type = type;
    }

    /**
     * The north and south spacers give 20-pixel top and bottom margins, and the west and east
     * spacers give 22-pixel side margins. This works because BorderLayout uses preferred height
     * for the top and bottom and preferred width for the sides.
     */
    public void addListItem(GuiFeature feature, boolean isSpd, int rowIndex)
    {
        removeAll();
    
        JPanel panelNorth = new JPanel();
        panelNorth.setPreferredSize(new Dimension(FEATURE_SPACE_H, FEATURE_SPACE_H));
        JPanel panelSouth = new JPanel();
        panelSouth.setPreferredSize(new Dimension(FEATURE_SPACE_H, FEATURE_SPACE_H));
        JPanel panelWest = new JPanel();
        panelWest.setPreferredSize(new Dimension(FEATURE_SPACE_W, FEATURE_SPACE_H));
        JPanel panelEast = new JPanel();
        panelEast.setPreferredSize(new Dimension(FEATURE_SPACE_W, FEATURE_SPACE_H));
        
        panelNorth.setLayout(new BorderLayout());
        panelNorth.setBackground(GUI_BODY_BACKGROUND_COLOR);
        panelSouth.setBackground(GUI_BODY_BACKGROUND_COLOR);
        panelWest.setBackground(GUI_BODY_BACKGROUND_COLOR);
        panelEast.setBackground(GUI_BODY_BACKGROUND_COLOR);
    
        add(panelNorth, BorderLayout.NORTH);
        add(panelSouth, BorderLayout.SOUTH);
        add(panelWest, BorderLayout.WEST);
        add(panelEast, BorderLayout.EAST);
        add(feature, BorderLayout.CENTER);
    }
 
    public void setFeatures(Vector tabFeatures)
    {
    
    }
 
    public void setSelectedFeature(int index)
    {
    
    }
 
    public int getSelectedFeatureIndex()
    {
        return 0;
    }
}
