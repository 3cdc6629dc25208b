/*
 * Builds the workspace status bar from three stacked layers and shows a red simulation-mode notice
 * on request. The bottom layer is an image panel holding a logo, the two progress beans and the
 * status bean in a left-aligned row with no gaps, divided by vertical separators. Above it sits a
 * right-aligned clock, and on top a transparent panel carries the notice label. The label starts
 * hidden, and only setPrinterSimulationMode changes its visibility. The caller supplies the beans,
 * and they must be non-null because jbInit sizes and adds each one.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BVerticalSeparator;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;

public class SStatusPanel extends JPanel
{
    ProgressBean progressBean1 = null;
    ProgressBean progressBean2 = null;
    StatusPanelBean statusPanelBean = null;
    JLabel label = new JLabel("Printer Simulation Mode");

    public SStatusPanel( ProgressBean progressBean1, ProgressBean progressBean2,
        StatusPanelBean statusPanelBean)
    {
        this.progressBean1 = progressBean1;
        this.progressBean2 = progressBean2;
        this.statusPanelBean = statusPanelBean;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        BImagePanel imagePanel = new BImagePanel();

        BVerticalSeparator bVerticalSeparator1 = new BVerticalSeparator();
        BVerticalSeparator bVerticalSeparator2 = new BVerticalSeparator();
        BVerticalSeparator bVerticalSeparator3 = new BVerticalSeparator();
        STimePanel jPanelTime = new STimePanel();

        // The third background image is a 140x87 blank with the top bar drawn at x 0 and at x 60,
        // then the second logo drawn at (0,1) over them; because of this order, the logo ends up
        // on top.
        ImageIcon image = BAAUtils.loadImageIcon("Images/StatusPanel/top_bar.gif");
        ImageIcon image_right = BImageUtils.createEmptyImageIcon(140, 87);
        image_right = BImageUtils.createOverlayImageIcon(image_right, image, 0, 0);
        image_right = BImageUtils.createOverlayImageIcon(image_right, image, 60, 0);
        image_right = BImageUtils.createOverlayImageIcon(image_right, BAAUtils.loadImageIcon("Images/StatusPanel/creo_logo.gif"), 0, 1);
        imagePanel.setImage(image.getImage(), image.getImage(), image_right.getImage());
        imagePanel.setPreferredSize(new Dimension(78, 87));
        JLabel jlabel1 = new JLabel(BAAUtils.loadImageIcon("Images/StatusPanel/spire_logo1.gif"));

        progressBean1.setPreferredSize(new Dimension(230, 87));
        progressBean2.setPreferredSize(new Dimension(230, 87));
        bVerticalSeparator1.setPreferredSize(new Dimension(2, 80));
        bVerticalSeparator2.setPreferredSize(new Dimension(2, 80));
        bVerticalSeparator3.setPreferredSize(new Dimension(2, 80));
        statusPanelBean.setPreferredSize(new Dimension(390, 87));

        imagePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        imagePanel.add(jlabel1);
        imagePanel.add(bVerticalSeparator1);
        imagePanel.add(progressBean1);
        imagePanel.add(bVerticalSeparator2);
        imagePanel.add(progressBean2);
        imagePanel.add(bVerticalSeparator3);
        imagePanel.add(statusPanelBean);

        label.setVisible(false);
		label.setFont(new Font("Dialog", Font.BOLD, 10));
		label.setForeground(Color.red);
        label.setVerticalAlignment(JLabel.BOTTOM);
        label.setHorizontalAlignment(JLabel.RIGHT);

        JPanel panelBottom = new JPanel();
        JPanel panelRight = new JPanel();
        panelBottom.setOpaque(false);
        panelRight.setOpaque(false);
        // The label sits in the centre, aligned bottom-right, while empty panels to its east and
        // south hold it back from the right and bottom edges by their preferred sizes.
        JPanel panelLabel = new JPanel(new BorderLayout());
        panelLabel.setOpaque(false);
        panelLabel.add(label, BorderLayout.CENTER);
        panelLabel.add(panelRight, BorderLayout.EAST);
        panelLabel.add(panelBottom, BorderLayout.SOUTH);

        // With OverlayLayout all three children share the panel's area. The first one added is
        // painted on top, so the label panel covers the clock and the clock covers the image
        // panel; both upper layers are non-opaque, so the lower ones show through.
        this.setLayout(new OverlayLayout(this));
        this.add(panelLabel);
        this.add(jPanelTime);
        this.add(imagePanel);
    }

    /**
     * Shows the notice for true and hides it for false; nothing else on the panel changes.
     */
    public void setPrinterSimulationMode(boolean simulationMode)
    {
        if(simulationMode)
            label.setVisible(true);
        else
            label.setVisible(false);
    return;
    }
}
