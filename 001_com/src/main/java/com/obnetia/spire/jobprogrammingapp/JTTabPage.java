/*
 * Provides the base tab page of the job-ticket GUI. Its selection and value methods are empty
 * defaults that return 0 or true, so a subclass overrides whichever ones its layout needs. The
 * view and tab type are kept for subclasses. Only the no-argument constructor fixes the panel at
 * 610x516, and it also runs first for any subclass constructor that calls no other super
 * constructor.
 */
package com.obnetia.spire.jobprogrammingapp;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JPanel;

public class JTTabPage extends JPanel implements IJTGuiGuidelines
{
    protected JTGuiView m_view;
    protected int m_type;
    public static final int REGULAR_TAB = 0;
    public static final int EXCEPTIONS_TAB = 1;
    public JTTabPage()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Constructor of the tab page.
     */
    public JTTabPage(JTGuiView view)
    {
        m_view = view;
    }

    /**
     * Constructor of the tab page.
     */
    public JTTabPage(JTGuiView view, int type)
    {
        m_view = view;
        m_type = type;
    }
    
    public void addListItem(GuiFeature feature, boolean isSpd, int index)
    {
    
    }
 
    public void setFeatures(Vector tabFeatures)
    {
    
    }
 
    public void init(String[] jobNames, Vector features, boolean isSpd)
    {
    
    }
 
    public void setSelectedItem(int index)
    {
    
    }
 
    public int getSelectedRowIndex()
    {
        return 0;
    }
 
    public int getSelectedColumnIndex()
    {
        return 0;
    }
 
    public void setSelectedItem(int rowIndex, String[] values)
    {
    
    }
 
    public void setSelectedItem(int rowIndex, int columnIndex, String values)
    {
    
    }
 
    public void setItemValues(int rowIndex, String[] values)
    {
    
    }
 
    public void setItemValues(int rowIndex, int columnIndex, String value)
    {
    
    }
 
    /**
     * Defaults to true, reporting the whole row as selected for pages that track no column
     * selection.
     */
    public boolean isEntireRowSelected()
    {
        return true;
    }

    /**
     * Sets the size together with the maximum, minimum and preferred sizes to 610x516, so layouts
     * can neither grow nor shrink the page.
     */
    private void jbInit() throws Exception
    {
        this.setSize(610, 516);
        this.setMaximumSize(new Dimension(610, 516));
        this.setMinimumSize(new Dimension(610, 516));
        this.setPreferredSize(new Dimension(610, 516));
    }
}
