/*
 * Draws the title bar of a docked panel: the title text on a three-part caption image inside a
 * tiled body strip, with a close label on the right. setActive swaps every image and the text
 * colour between a normal set and a selected set. The close label changes only its own icon while
 * the primary button is held, so callers attach any close action through getjLabelClose.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Caption bar of a docked panel, with a title and a close button.
 * @note It use BImagePanel to configure appearance.
 */
public class SCaption extends JPanel
{
    BImagePanel bImagePanel = new BImagePanel();
    String text;
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    BImagePanel bImagePane2 = new BImagePanel();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Field initialisers run before the constructor body, so both close icons are loaded for each
     * instance before jbInit.
     */
    ImageIcon closeIcon = BAAUtils.loadImageIcon("Images/close_dock.gif");
    ImageIcon closeIconPressed = BAAUtils.loadImageIcon("Images/close_dock_pressed.gif");
    JLabel jLabelClose = new JLabel();
    BImagePanel bImagePane3 = new BImagePanel();
    ImageIcon image = null;
    ImageIcon imageL = null;
    ImageIcon imageC = null;
    ImageIcon imageR = null;
    
    ImageIcon image_selected = null;
    ImageIcon imageL_selected = null;
    ImageIcon imageC_selected = null;
    ImageIcon imageR_selected = null;
    
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    private transient Vector  unDockListeners;
    /**
     * Pixel width of the padded title in the label font. It is measured once in jbInit and used as
     * the caption's preferred width.
     */
    int labelWidth;
    
    // Color used for draw text for active form
    Color colorActive = new Color(0xff, 0xcc, 0x00);
    
    public SCaption(String text)
    {
        // text must be set before jbInit, which puts it into the label and measures it. A null
        // text makes the label show "    null    ".
        this.text = text;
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
     * jbInit method
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        Font font = new Font("Dialog",Font.BOLD,11);
        jLabel1.setForeground(Color.white);
        jLabel1.setFont(font);
        // Four spaces on each side pad the title inside the caption image, and they are included
        // in the width measured below.
        jLabel1.setText("    " + text + "    ");
        // Measured with an identity transform and without antialiasing or fractional metrics, so
        // the width does not depend on any screen. The result is truncated to whole pixels.
        Rectangle2D r = font.getStringBounds(jLabel1.getText(), new FontRenderContext(null,false,false));
        labelWidth = (int)r.getWidth();
        
        // Height is fixed at 21 pixels, the same as the two image strips. Width may grow up to
        // 32767 but prefers exactly the measured title width.
        bImagePanel.setMaximumSize(new Dimension(32767, 21));
        bImagePanel.setMinimumSize(new Dimension(21, 21));
        bImagePanel.setPreferredSize(new Dimension(labelWidth, 21));
        bImagePanel.setLayout(flowLayout2);
        
        imageL = BAAUtils.loadImageIcon("Images/title_caption_left.gif");
        imageC = BAAUtils.loadImageIcon("Images/title_caption_mid.gif");
        imageR = BAAUtils.loadImageIcon("Images/title_caption_right.gif");
        imageL_selected = BAAUtils.loadImageIcon("Images/title_caption_left1.gif");
        imageC_selected = BAAUtils.loadImageIcon("Images/title_caption_mid1.gif");
        imageR_selected = BAAUtils.loadImageIcon("Images/title_caption_right1.gif");
        
        // The caption starts in the inactive look; setActive(true) later swaps in the *_selected
        // images.
        bImagePanel.setImage(imageL.getImage(), imageC.getImage(), imageR.getImage());
        
        bImagePanel.add(jLabel1, null);
        
        bImagePane2.setPreferredSize(new Dimension(11, 21));
        
        image = BAAUtils.loadImageIcon("Images/title_body.gif");
        
        image_selected = BAAUtils.loadImageIcon("Images/title_body1_selected.gif");
        
        bImagePane2.setImage(image.getImage(), 0);
        // With a vertical gap of 0, the caption panel sits at the top edge of the body strip
        // instead of being pushed down by the default gap.
        flowLayout1.setVgap(0);
        bImagePane2.setLayout(flowLayout1);
        bImagePane2.add(bImagePanel, null);
        
        jLabelClose.setIcon(closeIcon);
        
        jLabelClose.setFont(font);
        jLabelClose.setText(" ");
        // Swaps the close icon to its pressed image on press and back on release, giving
        // button-like feedback on a plain label.
        jLabelClose.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {        
                if(e.getButton() == MouseEvent.BUTTON1)
                    jLabelClose_mousePressed(e);
            }
            public void mouseReleased(MouseEvent e)
            {        
                if(e.getButton() == MouseEvent.BUTTON1)
                    jLabelClose_mouseReleased(e);
            }
        });
        bImagePane3.setImage(image.getImage(), 0);
        
        bImagePane3.setLayout(borderLayout2);
        // The close label fills the centre of the right-hand strip, which uses the same body image
        // so it matches the title area.
        bImagePane3.add(jLabelClose, BorderLayout.CENTER);
        
        this.setLayout(borderLayout1);
        
        this.add(bImagePane2, BorderLayout.CENTER);
        this.add(bImagePane3, BorderLayout.EAST);
    }

    /**
     * On press close docket
     * @param e -mouse event
     */
    void jLabelClose_mousePressed(MouseEvent e)
    {
        if(e.getButton() == MouseEvent.BUTTON1)
            jLabelClose.setIcon(closeIconPressed);
    }

    /**
     * On released close docket
     * @param e -mouse event
     */
    void jLabelClose_mouseReleased(MouseEvent e)
    {
        if(e.getButton() == MouseEvent.BUTTON1)
            jLabelClose.setIcon(closeIcon);
    }
    
    /**
     * Returned so that owners can register their own mouse listener for closing; the listeners
     * added in jbInit only change the icon.
     */
    public JLabel getjLabelClose() {
        return jLabelClose;
    }
    
    /**
     * Make active or inactive docket panel
     * @param active
     */
    public void setActive(boolean active)
    {
        // All three image panels and the text colour switch together. false restores exactly the
        // images and colour set in jbInit.
        if (active) {
            bImagePanel.setImage(imageL_selected.getImage(), imageC_selected.getImage(), imageR_selected.getImage());
            bImagePane2.setImage(image_selected.getImage(), 0);
            bImagePane3.setImage(image_selected.getImage(), 0);
            jLabel1.setForeground(colorActive);
        }
        else {
            bImagePanel.setImage(imageL.getImage(), imageC.getImage(), imageR.getImage());
            bImagePane2.setImage(image.getImage(), 0);
            bImagePane3.setImage(image.getImage(), 0);
            jLabel1.setForeground(Color.white);
        }
    }
}
