/*
 * Top-level panel of the export dialog: a tabbed pane fixed at 487 by 412 holding the general,
 * compression, transformation and screen tabs. All four tabs share the one ExportPSParams owned by
 * ExportPSLogic. initDialogWidgets pushes the values into every tab and getValuesFromUI pulls them
 * back, and both skip the work when the parameters are null. The panel listens to the general
 * tab's file format event to turn the PS Transformation tab on and off.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

public class ExportPSPanel extends JPanel implements PropertyChangeListener
{
    private ExportPSLogic exportPSLogic;

    JPanel generalPanel;
    JPanel comprPanel;
    JPanel screenPanel;
    JPanel transformationPanel;

    public BTabbedPane tabbedPane = new BTabbedPane();

    public ExportPSPanel(ExportPSLogic exportPS_Logic)
    {
        exportPSLogic = exportPS_Logic;

        // Minimum, maximum and preferred sizes are equal, so layouts keep the panel at one size.
        this.setMinimumSize(new Dimension(487, 412));
        this.setMaximumSize(new Dimension(487, 412));
        this.setPreferredSize(new Dimension(487, 412));

        // The tabs must exist before initDialogWidgets casts and fills them.
        initializeTabbedPane();
        initDialogWidgets(); // load configuration data
        this.setLayout(new BorderLayout());
        this.setBackground(GUIConstraints.PanelBackground);

        this.add(tabbedPane, BorderLayout.CENTER);
    }

    private void initializeTabbedPane()
    {

        // Tabs are added in this order, not in creation order, so PS Transformation sits at index
        // 2, which propertyChange relies on.
        String[] TAB_NAMES = {" General ", " Compression ", " PS Transformation ", " Screen Parameters "};

        generalPanel = new ExportPSGeneralPanel();
        comprPanel = new ExportPSCompressionPanel();
        screenPanel = new ExportPSScreenPanel();
        transformationPanel = new ExportPSTransformationPanel();

        tabbedPane.addTab(TAB_NAMES[0], generalPanel);
        tabbedPane.addTab(TAB_NAMES[1], comprPanel);
        tabbedPane.addTab(TAB_NAMES[2], transformationPanel);
        tabbedPane.addTab(TAB_NAMES[3], screenPanel);

        tabbedPane.setSelectedIndex(0);

        // property change listener required for the PS Transformation tab
        generalPanel.addPropertyChangeListener(ExportPSDefinitions.PROPERTY_CHANGE_FILE_FORMAT, this);
    }


    public void initDialogWidgets()
    {
        // All four tabs share one try block, so an exception from one tab is printed and the tabs
        // after it are left unfilled.
        try
        {
            if (exportPSLogic.exportPSParams != null)
            {


                ((ExportPSGeneralPanel) generalPanel).initWidgits(this.exportPSLogic.exportPSParams);

                ((ExportPSCompressionPanel) comprPanel).initWidgits(this.exportPSLogic.exportPSParams);

                ((ExportPSScreenPanel) screenPanel).initWidgits(this.exportPSLogic.exportPSParams);

                ((ExportPSTransformationPanel) transformationPanel).initWidgits(this.exportPSLogic.exportPSParams);
            }

        } catch (Exception e)
        {
            System.out.println("Error init widgets for ExportPS dlg");
            e.printStackTrace();
        }
    }


    public void getValuesFromUI()
    {
        // As when filling, an exception from one tab stops the tabs after it from writing their
        // values.
        try
        {
            if (exportPSLogic.exportPSParams != null)
            {


                ((ExportPSGeneralPanel) generalPanel).getValuesFromUI(this.exportPSLogic.exportPSParams);

                ((ExportPSCompressionPanel) comprPanel).getValuesFromUI(exportPSLogic.exportPSParams);

                ((ExportPSScreenPanel) screenPanel).getValuesFromUI(exportPSLogic.exportPSParams);

                ((ExportPSTransformationPanel) transformationPanel).getValuesFromUI(exportPSLogic.exportPSParams);
            }
        } catch (Exception e)
        {
            System.out.println("Error get values from GUI");
            e.printStackTrace();
        }
    }

    public void propertyChange(PropertyChangeEvent ev)
    {
        if (ev.getPropertyName().equals(ExportPSDefinitions.PROPERTY_CHANGE_FILE_FORMAT))
        {
            System.out.println("Property changed");
            // The cast assumes a Boolean new value, which the general tab always sends.
            boolean status = ((Boolean) ev.getNewValue()).booleanValue();
            tabbedPane.setEnabledAt(2, status); // PS Transformation tab enabled only for composite and pre-separated formats
        }
    }
}
