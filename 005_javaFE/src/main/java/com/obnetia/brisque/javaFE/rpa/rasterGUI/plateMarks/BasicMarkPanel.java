/*
 * Abstract base for the plate-mark option sub-panels. Each instance keeps the RMI client, places
 * its children by absolute position in a fixed strip of the parent, and starts hidden. The
 * horizontal and vertical icons are loaded once into static fields and shared by every subclass,
 * as jobDataLogic is. Subclasses build their controls, set up their number fields through
 * initField and report the chosen marks through getSelectedMarkInfo.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.utils.JobDataLogic;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public abstract class BasicMarkPanel extends JPanel
{
    static ImageIcon horImageIcon = null;
    static ImageIcon verImageIcon = null;

    public static int startSubPanel = 46;
    /**
     * 250 - 46 - 40 = 164 pixels tall.
     */
    public static int heightSubPanel = 250 - startSubPanel - 40;
    
    // access to PlateMarksRMIClient
    protected PlateMarksRMIClient plateMarksRMIClient = null;

    /**
     * Shared by all sub-panels and null until assigned; CustomMarkPanel creates it when it is
     * built with a host name.
     */
    static protected JobDataLogic jobDataLogic = null;

    public abstract Vector getSelectedMarkInfo();
    
    public BasicMarkPanel(PlateMarksRMIClient rmiClient)
    {        
        ClassLoader loader = getClass().getClassLoader();
        // load horizontal ImageIcon
        if (horImageIcon == null)
            horImageIcon = new ImageIcon(loader.getResource("images/Horizontal.gif"));
        // load vertical ImageIcon
        if (verImageIcon == null)
            verImageIcon = new ImageIcon(loader.getResource("images/Vertical.gif"));

        plateMarksRMIClient = rmiClient;
        // With a null layout every child needs explicit bounds, which the subclasses set.
        setLayout(null);
        setBounds(0, startSubPanel, 310, heightSubPanel);
        setBackground(PlateMarksGlobals.SubPanelBackground);
        setVisible(false);
    }

    /**
     * Both branches give the field a range of -5000 to 5000, with 3 as the last argument. The
     * field then takes the panel-wide unit and starts at 0.
     */
    protected static void initField(BUnitTextField tf)
    {
        // units == 1 means inches
        if (PlateMarksPanel.units == 1)
            tf.init( 1, -5000, 5000, 3 );
        else
            tf.setDocument(new BTextFieldFilter( '3', -5000, 5000, 3 ));
        
        tf.setHorizontalAlignment(SwingConstants.RIGHT);
        tf.setUnit(PlateMarksPanel.units);
        tf.setToolTipText("");
        tf.setValue(0);            
    }
    
    /**
     * Builds an unassigned mark with a zero rectangle, placed far outside the layout and aligned
     * with "TL".
     */
    MarkData createMark(String fileUse) {
        MarkData mark = new MarkData();
        mark.setEncRec(new double[] { 0, 0, 0, 0});
        // place outside of the layout area
        mark.setLocation(-10000000, -10000000);
        mark.setUnassigned(true);
        mark.setFileUse(fileUse);
        mark.setAlignToWind("TL");
        return mark;
    }
}
