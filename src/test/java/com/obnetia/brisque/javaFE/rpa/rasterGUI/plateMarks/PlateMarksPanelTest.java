package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Point2D;

import javax.swing.ImageIcon;

import org.junit.Test;

/**
 * The plate marks panel built with no host, so with no RMI client and no mark parameters: its
 * custom mark, the type it starts with, gives no mark. The panels' icons (images/Horizontal.gif,
 * images/Vertical.gif) are in no part, so the test gives them blank ones.
 */
public class PlateMarksPanelTest
{
    @Test
    public void customMarkWithNoClientGivesNoMark()
    {
        BasicMarkPanel.horImageIcon = BasicMarkPanel.verImageIcon = new ImageIcon();
        assertEquals(0, new PlateMarksPanel(null, new Point2D.Double(1000, 500), 1).getSelectedMarkInfo().size());
    }
}
