/*
 * Shows the in and out icons stacked one above the other at the bottom of a transparent area that
 * is 48 pixels high and as wide as the in icon; it only displays the images and has no listeners.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DexInOutPane extends JPanel implements DocManagerDefs
{
    ImageIcon imageIn = null;
    ImageIcon imageOut = null;
    JLabel jLabelIn = new JLabel();
    JLabel jLabelOut = new JLabel();
    JPanel jPanelInOut = new JPanel();
    public DexInOutPane(DexSpireWorkSpace workSpace) 
    {
        super();
        try 
        {
            jbInit();
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception 
    {
        imageIn = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/In/in.gif");
        jLabelIn.setIcon(imageIn);
        imageOut = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/out/out.gif");
        jLabelOut.setIcon(imageOut);
        
        jPanelInOut.setOpaque(false);
        jPanelInOut.setLayout(new BorderLayout());
        // CENTER takes the in icon, and SOUTH puts the out icon directly under it.
        jPanelInOut.add(jLabelIn, BorderLayout.CENTER);
        jPanelInOut.add(jLabelOut, BorderLayout.SOUTH);
        
        setOpaque(false);
        // The width follows the in icon, and the height matches the 48 pixels that DexDFEPane
        // uses.
        setPreferredSize(new Dimension(imageIn.getIconWidth(), 48));
        setLayout(new BorderLayout());
        // The inner panel goes to SOUTH, so the pair keeps its natural height and sits at the
        // bottom.
        add(jPanelInOut, BorderLayout.SOUTH);
    }
}
