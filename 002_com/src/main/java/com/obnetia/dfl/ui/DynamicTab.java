/*
 * Draws one header for DFTabsPanel: a dark bar with a title label, an optional status square at
 * the left and an optional icon at the right edge. It also holds the content panel that
 * DFTabsPanel shows beneath it. DFTabsPanel calls setOpened, which makes the title bold and yellow
 * for the opened tab and plain white otherwise. A click on a closed header asks the parent
 * DFTabsPanel to open this tab unless an animation is running, so the tab must be a direct child
 * of a DFTabsPanel.
 */
package com.obnetia.dfl.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * DynamicTab.java
 *
 * Components:
 *  com.obnetia.dfl.ui.DynamicTab
 */
public class DynamicTab extends JPanel {
    
    /**
     * Constant used to set regular tab status.
     */
    public final static int REGULAR = 1;
    
    /**
     * Constant used to set warning tab status.
     */
    public final static int WARNING = 2;
    
    private String title;
    private JComponent panel;
    private ImageIcon icon;
    private int status = REGULAR;
    /**
     * Both status icons are built once; paintComponent picks one by status.
     */
    private Icon regular = new StatusIcon(REGULAR);
    private Icon warning = new StatusIcon(WARNING);
    
    private JLabel l_title;
    
    /**
     * Set by DFTabsPanel; a click on an opened header is ignored.
     */
    private boolean opened = false;
    
    /**
     * Holds info about status painting.
     */
    private boolean status_painted = false;
    
    private Font plain = (Font)UIManager.getFont("DFComponent.plainFont");
    private Font bold = (Font)UIManager.getFont("DFComponent.boldFont");
    
    
    public DynamicTab(String title, JComponent panel, ImageIcon icon, boolean status_painted) {
        this.title = title;
        this.panel = panel;
        this.icon = icon;
        this.status_painted = status_painted;
        
        setLayout(null);
        
        l_title = new JLabel(title);
        l_title.setForeground(Color.white);
        l_title.setFont(plain);
        
        // With a status square the label starts at x 25, clear of the 9 px square drawn at x 5;
        // otherwise it starts at x 10.
        if (status_painted)
            l_title.setBounds(25, 2, 90, 20);
        else
            l_title.setBounds(10, 2, 90, 20);
        
        add(l_title);
        
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent ev) {
                // Clicks during an animation, or on the tab that is already open, are dropped.
                // getParent must be a DFTabsPanel or the cast throws.
                if (DFTabsPanel.isRunning())
                    return;
                
                if (opened)
                    return;
                
                ((DFTabsPanel)getParent()).tabStateChanged(DynamicTab.this, DFTabsPanel.OPEN_TAB);
            }
        });
    }
    
    public DynamicTab(String title, JComponent panel, ImageIcon icon) {
        this(title, panel, icon, false);
    }
    
    public String getTitle() {
        return title;
    }
    
    public boolean isOpened() {
        return opened;
    }
    
    public DFTabbedList getDFTabbedList() {
	if (panel instanceof DFTabbedList)
	    return (DFTabbedList)panel;
	else
	    return null;
    }
    
    /**
     * Changes only the label's look; adding or removing the panel is left to DFTabsPanel.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        
        if (opened) {
            l_title.setForeground(new Color(255, 201, 4));
            l_title.setFont(bold);
            
            if (panel instanceof DFTabbedList) {
                DFTabbedList t_list = (DFTabbedList)panel;
            }
                
                
        } else {
            l_title.setForeground(Color.white);
            l_title.setFont(plain);
        }
    }

    public DynamicTab(String title, JComponent panel, boolean status_painted) {
        this(title, panel, null, status_painted);
    }

    public DynamicTab(String title, JComponent panel) {
        this(title, panel, null, false);
    }
    
    public void setIcon(ImageIcon icon) {
        this.icon = icon;
        repaint();
    }
    
    /**
     * Nothing is repainted here, so the new status appears at the next paint; any value other than
     * REGULAR draws the warning icon.
     */
    public void setStatus(int status) {
        this.status = status;
    }
    
    public JComponent getPanel() {
        return panel;
    }
        
    /**
     * Fixed 24 px height, the same value DFTabsPanel uses for TAB_HEIGHT.
     */
    public Dimension getPreferredSize() {
        return new Dimension(1000, 24);
    }
    
    /**
     * Overrided.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        // Without a parent there is no width to span, so only the default background is painted.
        if (this.getParent() == null) return;
        
        // The bar takes its width from the parent and so spans the whole DFTabsPanel, not just
        // this component's own width.
        int w = this.getParent().getWidth();
        int h = this.getHeight();
        
        g.setColor(new Color(80, 80, 80));
        g.fillRect(0, 0, w, h);
        
        
        // A lighter top line and a darker bottom line frame each header.
        g.setColor(new Color(127, 127, 127));
        g.drawLine(0, 0, w, 0);
        
        g.setColor(new Color(38, 38, 38));
        g.drawLine(0, h - 1, w, h - 1);
        
        if (status_painted) {
            if (status == REGULAR)
                regular.paintIcon(this, g, 5, 4);
            else
                warning.paintIcon(this, g, 5, 4);
        }
        
        if (icon != null) {
            int icon_w = icon.getIconWidth();
            int icon_h = icon.getIconHeight();
            // The icon sits 5 px from the right edge and is centered vertically: a 16 px icon in a
            // 24 px header gets y = 4.
            int x = w - 5 - icon_w;
            int y = (h - icon_h) / 2;
            g.drawImage(icon.getImage(), x, y, this);
        }
    }
    
    /**
     * Paints a 9 × 16 square, filled gray for REGULAR and red for any other status, with darker
     * top and left edges and lighter bottom and right edges. Drawn at (5, 4), it ends at y 20
     * inside the 24 px header.
     */
    private static class StatusIcon implements Icon, UIResource, Serializable {
        private int status = REGULAR;
        private int width = 9;
        private int height = 16;

        private Color regularBack = new Color(102, 102, 102);
        private Color warningBack = new Color(255, 0, 0);

        private Color top_line = new Color(44, 44, 44);
        private Color bottom_line = new Color(123, 123, 123);
        private Color left_line = new Color(64, 64, 64);
        private Color right_line = new Color(112, 112, 112);

        public StatusIcon(int status) {
            this.status = status;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            if (status == REGULAR)
                g.setColor(regularBack);
            else
                g.setColor(warningBack);
            g.fillRect(x, y, width, height);

            g.setColor(top_line);
            g.drawLine(x, y, x + width - 1, y);
            g.setColor(bottom_line);
            g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
            g.setColor(left_line);
            g.drawLine(x, y + 1, x, y + height - 1);
            g.setColor(right_line);
            g.drawLine(x + width - 1, y + 1, x + width - 1, y + height - 1);

        }

        public int getIconWidth() {
            return width;
        }

        public int getIconHeight() {
            return height;
        }
    }
}
