/*
 * Shows a small fixed-layout device and media summary with two caption labels and two value
 * labels. The value labels hold placeholder text until setMedia and setPunchSys replace it.
 */
package com.obnetia.brisque.javaFE.operations.plateexposedlg;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class DeviceSummary extends JPanel
{
    private BLabel bLabel1 = new BLabel();
    private BLabel lbPlateSet = new BLabel();
    private BLabel lbPunchSys = new BLabel();
    private BLabel lbMedia = new BLabel();
    private BLabel lbPunchSysVal = new BLabel();

    public DeviceSummary()
    {
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Captions sit at x=22 and values at x=146 on the same rows (y=23 and y=41), so each value
     * lines up beside its caption under the bold heading.
     */
    void jbInit() throws Exception
    {
        this.setBackground(OutputDefinitions.DLGCOLOR);
        // The size is set directly with the null layout, not through a preferred size, so the
        // 365x70 area holds only when the parent honours it.
        this.setSize(new Dimension(365, 70));
        bLabel1.setFont(new Font("Dialog", Font.BOLD, 11));
        bLabel1.setText("Device & Media");
        bLabel1.setBounds(new Rectangle(6, 5, 83, 16));
        this.setLayout(null);
        lbPlateSet.setText("Plate set:");
        lbPlateSet.setBounds(new Rectangle(22, 23, 74, 16));
        lbPunchSys.setBounds(new Rectangle(22, 41, 91, 16));
        lbPunchSys.setText("Punch system:");
        lbMedia.setText("bLabel6");
        lbMedia.setBounds(new Rectangle(146, 23, 77, 16));
        lbPunchSysVal.setText("bLabel7");
        lbPunchSysVal.setBounds(new Rectangle(146, 41, 218, 17));
        this.add(bLabel1, null);
        this.add(lbMedia, null);
        this.add(lbPlateSet, null);
        this.add(lbPunchSys, null);
        this.add(lbPunchSysVal, null);
    }
    /**
     * lbMedia sits on the "Plate set:" row, so the media text shows as the plate-set value.
     */
    public void setMedia(String media)
    {
        lbMedia.setText(media);
    }
    public void setPunchSys(String punch)
    {
        lbPunchSysVal.setText(punch);
    }
}
