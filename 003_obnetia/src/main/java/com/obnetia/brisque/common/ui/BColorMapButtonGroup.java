/*
 * A Swing panel that works as a group of buttons drawn in one picture, with a hidden color map
 * deciding which button lies under the mouse: each map pixel's color is the key of one button. The
 * constructor loads "<name>_map.gif" into a pixel array, and addButton stores each button's action
 * command, tooltip, normal image and pressed image in maps keyed by that Color. A mouse press
 * shows the pressed image, and a release over the same color selects that button and fires an
 * ActionEvent carrying its command to the registered listeners. The first button added becomes the
 * selection.
 */
package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.ImageIcon;

public class BColorMapButtonGroup extends BImagePanel {
    
    protected String name;
    protected String selactionCommand;
    protected Object selCommand;
    /**
     * names maps Color to action command, nameColor is its inverse, and tooltips, images and
     * pImages map Color to tooltip text, normal image and pressed image.
     */
    protected HashMap names, tooltips, images, pImages, nameColor;
    protected BufferedImage mapImage;
    protected Image image, selImage;
    protected int w, h;
    /**
     * Row-major ARGB pixels of the map, length w*h, read at index y*w+x.
     */
    protected int[] mapPixels;
    protected boolean hasPressedImages, selectionAllowed;
    protected Color selColor;

    
    public BColorMapButtonGroup(String name, boolean hasPressedImages, boolean selectionAllowed) {
        this.name = name;
        this.hasPressedImages = hasPressedImages;
        this.selectionAllowed = selectionAllowed;
        ImageIcon ii = BAAUtils.loadImageIcon(name+"_map.gif");
        w = ii.getIconWidth();
        h = ii.getIconHeight();
        // BufferedImage rejects a size of zero or less, which a failed load reports, so the size
        // is forced to at least 1x1.
        if (w <= 0) w = 1;
        if (h <= 0) h = 1;
        mapImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics g = mapImage.getGraphics();
        g.drawImage(ii.getImage(), 0, 0, null);
        mapPixels = mapImage.getRGB(0, 0, w, h, null, 0, w);
        // Without selection, the plain "<name>.gif" serves as the image for buttons that have none
        // of their own.
        if (!selectionAllowed) {
            ii = BAAUtils.loadImageIcon(name+".gif");
            selImage = ii.getImage();
        }
        names = new HashMap();
        tooltips = new HashMap();
        images = new HashMap();
        pImages = new HashMap();
        nameColor = new HashMap();
        setPreferredSize(new Dimension(w, h));
        // One adapter serves both listener kinds, so press, drag and release share its pressed
        // color and image.
        T_MouseAdapter ma = new T_MouseAdapter();
        addMouseListener(ma);
        addMouseMotionListener(ma);
    }
    
    public BColorMapButtonGroup(String name, boolean pressedImageAllowed) {
        this(name, pressedImageAllowed, true);
    }
    
    public BColorMapButtonGroup(String name) {
        this(name, true, true);
    }
    
/*
 * Registers ActionListener to receive events from buttons of this group.
 *@param listener - the ActionListener to register
 */
    
    public void addActionListener(ActionListener listener) {
        listenerList.add(ActionListener.class, listener);
    }
    
/*
 * Removes ActionListener from this object.
 */
    
    public void removeActionListener(ActionListener listener) {
        listenerList.remove(ActionListener.class, listener);
    }
    
    protected void fireActionPerformed(ActionEvent e) {
        Object[] listeners = listenerList.getListenerList();
        // Listener entries come in (class, listener) pairs, so the walk steps by 2 and notifies in
        // reverse order of registration.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i] == ActionListener.class)
                ((ActionListener)listeners[i+1]).actionPerformed(e);
        }
    }
    
/**
 * Sets the given color as selected.
 *@param c - the color related to a particular button in this group.
 */
    
    public void setSelection(Color c) {
        selColor = c;
        // A null color clears the selection without changing the picture; a color with no button
        // sets selImage to null and also leaves the picture as is.
        if (selColor != null) {
          selImage = (Image)images.get(selColor);
          if (selImage != null)
            setImage(selImage);
        }
    }
    
/**
 * Sets the given ActionCommand as selected.
 *@param s - the action command related to a particular button in this group.
 */
    
    public void setSelection(String s) {
        // An unknown command maps to null, which clears the selection.
        setSelection((Color)nameColor.get(s));
    }
    
/**
 * Returns the color related to the selected button.
 */
    
    public Color getSelectedColor() {
        return selColor;
    }
    
/**
 * Returns the ActionCommand of the selected button.
 */
    
    public String getSelectedActionCommand() {
        // Returns null when nothing is selected.
        return (String)names.get(selColor);
    }
    
    public void addButton(Color color, Image image, Image pressedImage, String text, String actionCommand, String tooltip) {
        names.put(color, actionCommand);
        if (tooltip != null) {
          tooltips.put(color, tooltip);
          // The first tooltip registers the panel with the tooltip manager, so the
          // getToolTipText(MouseEvent) override below is consulted.
          if (tooltips.size() == 1)
            setToolTipText("");
        }
        // Adding the same color again overwrites every entry for it; reusing a command points the
        // reverse lookup at the newest color.
        nameColor.put(actionCommand, color);
        int fmw = 0, fmh = 0, fma = 0;
        BufferedImage bufImage = null;
        Graphics g = null;
        boolean useText = text != null && text.length() > 0;
        if (useText) { // initialize the font metrics
          FontMetrics fm = getFontMetrics(getFont());
          fmw = fm.stringWidth(text);
          fmh = fm.getHeight();
          fma = fm.getAscent();
        }
        Image img;
        if (image != null)
          img = image;
        else {
          // For name "nav" and command "back" this loads "nav_back.gif".
          ImageIcon ii = BAAUtils.loadImageIcon(name+'_'+actionCommand+".gif");
          // A missing file loads with a width of zero or less, so the button falls back to
          // selImage, as it always does when selection is not allowed.
          img = selectionAllowed && ii != null && ii.getIconWidth() > 0 ? ii.getImage() : selImage;
        }
        if (useText) {
          bufImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
          g = bufImage.getGraphics();
          g.drawImage(img, 0, 0, null);
          g.setColor(getForeground());
          g.setFont(getFont());
          // The text is centered with its baseline at (h-fmh)/2+fma: for w=100, fmw=40 it starts
          // at x=30, and for h=20, fmh=14, fma=11 the baseline is at y=14.
          g.drawString(text, (w-fmw)/2, (h-fmh)/2+fma);
          img = bufImage;
        }
        images.put(color, img);
        // An explicit pressed image wins, then "<name>_<command>_p.gif" when pressed images are
        // used; otherwise the normal image serves as pressed.
        if (pressedImage != null)
          img = pressedImage;
        else if (hasPressedImages) {
          ImageIcon ii = BAAUtils.loadImageIcon(name+'_'+actionCommand+"_p.gif");
          if (ii != null && ii.getIconWidth() > 0)
            img = ii.getImage();
        }
        if (useText) {
          bufImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
          g = bufImage.getGraphics();
          g.drawImage(img, 0, 0, null);
          g.setColor(getForeground());
          g.setFont(getFont());
          g.drawString(text, (w-fmw)/2, (h-fmh)/2+fma);
          img = bufImage;
        }
        pImages.put(color, img);
        // The first button added becomes the initial selection.
        if (names.size() == 1)
          setSelection(actionCommand);
    }
    
    public void addButton(Color color, Image image, Image pressedImage, String text, String actionCommand) {
        addButton(color, image, pressedImage, text, actionCommand, null);
    }
    
    public void addButton(Color color, Image image, Image pressedImage, String text) {
        addButton(color, image, pressedImage, text, text, null);
    }
    
    public void addButton(Color color, String actionCommand, String tooltip) {
        addButton(color, null, null, null, actionCommand, tooltip);
    }
    
    public void addButton(Color color, String actionCommand) {
        addButton(color, null, null, null, actionCommand, null);
    }
    
        
    /**
     * Returns null outside the map; Color(int) sets alpha to 255, so only an opaque key color can
     * equal a button color.
     */
    private Color getColor(int x, int y) {
        Color c = null;
        if (x >= 0 && x < w && y >= 0 && y < h) {
          int rgb = mapPixels[y*w+x];
          c = new Color(rgb);
        }
        return c;
    }
    
    @Override
    public String getToolTipText(MouseEvent event) {
        if (tooltips.size() == 0) // tooltips not used
          return super.getToolTipText(event);
        Color c = getColor(event.getX(), event.getY());
        if (c != null) {
          String s = (String)tooltips.get(c);
          if (s != null)
            return s;
        }
        // Returning null suppresses the tooltip over areas with no tooltip.
        return null;
    }
    
    private class T_MouseAdapter extends MouseAdapter implements MouseMotionListener {
        
        private Color pColor;
        private Image pImage;
        
        /**
         * Renders the pressed and the selected image to pixel arrays, then replaces only the
         * pixels whose map color equals the pressed color, taking the pressed pixel or a darkened
         * copy of the selected one. In this way only the pressed button's area changes while the
         * rest keeps showing the current selection.
         */
        private void setPressedImage() {
          BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
          Graphics g = img.getGraphics();
          g.drawImage(pImage, 0, 0, null);
          int[] pp = img.getRGB(0, 0, w, h, null, 0, w);
          img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
          g = img.getGraphics();
          g.drawImage(selImage, 0, 0, null);
          int[] sp = img.getRGB(0, 0, w, h, null, 0, w);
          int p = pColor.getRGB();
          for (int i=0; i<sp.length; i++)
            if (mapPixels[i] == p)
              sp[i] = hasPressedImages ? pp[i] : new Color(sp[i]).darker().getRGB();
          img.setRGB(0, 0, w, h, sp, 0, w);
          pImage = img;
        }
        
        @Override
        public void mousePressed(MouseEvent e) {
          if (!isEnabled())
            return;
          Color c = getColor(e.getX(), e.getY());
          if (c != null) {
            pImage = (Image)pImages.get(c);
            if (pImage != null) {
              pColor = c;
              // Without selection the stored pressed image is shown unchanged.
              if (selectionAllowed)
                setPressedImage();
              setImage(pImage);
              repaint();
            }
          }
        }
        
        @Override
        public void mouseReleased(MouseEvent e) {
          if (!isEnabled())
            return;
          Color c = getColor(e.getX(), e.getY());
          // A click counts only when the release lands on the same map color as the press;
          // anywhere else the selected picture comes back.
          if (c != null && c.equals(pColor)) {
            setSelection(c);
            String s = (String)names.get(c);
            fireActionPerformed(new ActionEvent(BColorMapButtonGroup.this, ActionEvent.ACTION_PERFORMED, s));
          }
          else
            setImage(selImage);
          // Clearing the pressed color means a later drag or release without a new press matches
          // nothing.
          pColor = null;
          repaint();
        }
        
        @Override
        public void mouseDragged(MouseEvent e) {
          if (!isEnabled())
            return;
          Color c = getColor(e.getX(), e.getY());
          // Dragging off the pressed button shows the selection again, and dragging back restores
          // the pressed look; with no press pColor is null and equals fails.
          if (c != null && c.equals(pColor))
            setImage(pImage);
          else
            setImage(selImage);
          repaint();
        }
        
        @Override
        public void mouseMoved(MouseEvent e) {
        }
    }  
}
