/*
 * Shows the page-exception settings tab, which tracks one SPD feature and one exceptions feature
 * on an absolutely positioned panel. addListItem files each feature into its slot by the isSpd
 * flag and needs to run before init, since init skips empty slots. For a single job, init shows
 * only the feature matching isSpd; when several jobs are selected, it hides both and shows a
 * notice label instead. The SPD mode chosen in init also decides which slot's index
 * getSelectedRowIndex reports.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class JTTabPageExceptions extends JTTabPage implements IJTGuiGuidelines
{
    private JPanel jPanelValues = new JPanel();
    private SLabel multipleJobsSLabel = new SLabel();
    private boolean m_isSpd = false;
    private GuiFeature m_spdFeature = null;
    private GuiFeature m_exceptionsFeature = null;
    /**
     * Row indexes of the two features as passed to addListItem; each stays -1 until the matching
     * feature is added.
     */
    private int m_spdIndex = -1;
    private int m_exceptionsIndex = -1;
    private String TAB_NOT_AVAILABLE_ICON = "T:\\COMMON_GUI\\JobProgrammingApp\\JTParams\\Images\\Auto Tray Replase.gif";
    private JLabel jLabel1 = new JLabel();

    public JTTabPageExceptions()
    {
        initView();
    }

    public JTTabPageExceptions(JTGuiView view)
    {
        super(view);
        initView();
    }

    public JTTabPageExceptions(JTGuiView view, int type)
    {
        super(view, type);
        initView();
    }
    
    /**
     * Runs after jbInit, so the panels already use null layouts and every component needs explicit
     * bounds. The notice label sits at (20, 153) with width 570 - 20 - 20 = 530 and height 20. Its
     * icon is set only when loading returns one.
     */
    protected void initView()
    {
        try
        {
            jbInit();
            int width = 570;
            this.jPanelValues.setLocation(20, 20);
            this.jPanelValues.setSize(width, 326);
            int x = 20;
            int y = 153;
            this.multipleJobsSLabel.setBounds(x, y, width - x - 20, 20);
            this.multipleJobsSLabel.setHorizontalAlignment(SwingConstants.CENTER);
            this.multipleJobsSLabel.setVerticalAlignment(SwingConstants.CENTER);
            this.multipleJobsSLabel.setText("Page Exception settings are disabled for multiple jobs selection");
            this.multipleJobsSLabel.setFont(new Font("Dialog", Font.BOLD, 12));
            ImageIcon icon = BAAUtils.loadImageIcon(TAB_NOT_AVAILABLE_ICON);
            if (icon != null)
            {
                this.multipleJobsSLabel.setIcon(icon);
            }
            this.jPanelValues.add(this.multipleJobsSLabel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Features go into the null-layout panel, so each must already carry its own bounds. The isSpd
     * flag picks which slot and index a feature fills, and a later feature of the same kind
     * replaces the stored reference.
     */
    public void addListItem(GuiFeature feature, boolean isSpd, int index)
    {
        super.addListItem(feature, isSpd, index);
        jPanelValues.add(feature, null);
        if (isSpd)
        {
            m_spdFeature = feature;
            m_spdIndex = index;
        }
        else
        {
            m_exceptionsFeature = feature;
            m_exceptionsIndex = index;
        }
    }
    
    /**
     * Several job names disable editing. With one job, isSpd picks the visible feature, and both
     * features receive the same SPD mode.
     */
    public void init(String[] jobNames, Vector features, boolean isSpd)
    {
        m_isSpd = isSpd;
        
        if (jobNames.length > 1)
        {
            // Do not allow editing of exceptions
            if (m_spdFeature != null) m_spdFeature.setVisible(false);
            if (m_exceptionsFeature != null) m_exceptionsFeature.setVisible(false);
            multipleJobsSLabel.setVisible(true);
        }
        else
        {
            if (m_spdFeature != null)
            {
                m_spdFeature.setVisible(isSpd);
                m_spdFeature.setSpdMode(isSpd);
            }
            if (m_exceptionsFeature != null)
            {
                m_exceptionsFeature.setVisible(!isSpd);
                m_exceptionsFeature.setSpdMode(isSpd);
            }
            multipleJobsSLabel.setVisible(false);
        }
    }
 
    public void setSelectedItem(int index)
    {
    }
 
    /**
     * Returns the stored index of the slot chosen by m_isSpd from the last init; the result is -1
     * when that slot was never filled.
     */
    public int getSelectedRowIndex()
    {
        int rowIndex = 0;
        
        if (m_isSpd)
        {
            rowIndex = m_spdIndex;
        }
        else
        {
            rowIndex = m_exceptionsIndex;
        }
    
        return rowIndex;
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
 
    public boolean isEntireRowSelected()
    {
        return true;
    }

    /**
     * Removes the layout managers from both this page and jPanelValues, so placement rests on the
     * bounds set in initView; jPanelValues gets a fixed 570x326 size.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(null);
        this.setBackground(GUI_BODY_BACKGROUND_COLOR);
        jPanelValues.setLayout(null);
        int width = 570;
        jPanelValues.setBackground(GUI_BODY_BACKGROUND_COLOR);
        jPanelValues.setMaximumSize(new Dimension(width, 326));
        jPanelValues.setMinimumSize(new Dimension(width, 326));
        jPanelValues.setPreferredSize(new Dimension(width, 326));
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel1.setText("jLabel1");
        jLabel1.setBounds(new Rectangle(117, 66, 198, 42));
        jLabel1.setVisible(false);
        this.add(jPanelValues, null);
        this.add(jLabel1, null);
    }

}
