/*
 * Draws and controls the red viewport frame on a scaled-down navigator of the preview. The frame's
 * size lives in realNaviRect and its top-left corner in the plugin's shared offset, both in
 * navigator pixels (initialRect divided by reduction), and setBounds keeps this component exactly
 * over the frame. The vertical slider, mouse clicks and drags go through resizeRect, shiftRect or
 * setRectLocation, and the plugin is told through navigatorRectChanged once a change settles.
 * shiftRect clamps the frame inside the navigator, and updateSliderValue mirrors the frame height
 * back into the slider without re-triggering it.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NavigatorRect extends JComponent
  implements MouseListener, MouseMotionListener, ChangeListener {
  PreviewPlugIn plg;
  Rectangle2D realNaviRect = new Rectangle2D.Double();
  /**
   * Divisor from plugin coordinates to navigator pixels, read once in the constructor.
   */
  public double reduction;
  /**
   * At or below this size in either dimension the frame is drawn as a fixed 10-pixel crosshair
   * marker instead.
   */
  private static final int MIN_RECT_PIX = 10;
  private static final BasicStroke rectLineStroke = new
      BasicStroke(3.0f);
  private static final BasicStroke rectShapeStroke = new
      BasicStroke(1.0f);

  /**
   * Set by the first mouseDragged so mouseReleased knows a drag, not a plain click, is ending.
   */
  private boolean rectDragged = false;
  /**
   * The slider value counts how many navigator pixels the frame is shorter than the full navigator
   * height; 0 means full size.
   */
  JSlider slider;
  
  public JSlider getSlider() {
    return slider;
  }
  
  /**
   * Turns the slider value into a frame height z and a width s matching the image aspect: full
   * height 150, value 50 and image ratio 0.75 give z = 100 and s = 133.3.
   */
  public void stateChanged(ChangeEvent e) {
    JSlider slider = (JSlider)e.getSource();
    int value = slider.getValue();
    // Values within 3 pixels of the maximum are ignored, so the frame height stays above 3.
    if (value >= plg.initialRect.getHeight()/reduction - 3)
      return;
    
    double x = realNaviRect.getHeight();
    double y = realNaviRect.getWidth();
    double z = (plg.initialRect.getHeight()/reduction - value);
    double ratio = plg.imgRect.getHeight()/plg.imgRect.getWidth();
    double s = z/ratio;
    realNaviRect.setRect(0,0,s,z);
    // keep the rect centered while resizing
    shiftRect((y - s)/2,(x - z)/2);

    // Only a settled slider notifies the plugin; a value of 0 restores the full frame through
    // setMaxRect instead.
    if (!slider.getValueIsAdjusting()) {
      if (Math.abs(z - plg.initialRect.getHeight()/reduction) < 0.001)
        setMaxRect();
      else
        plg.navigatorRectChanged();
    }
  }

  /**
   * Starts with the frame covering the whole navigator at offset 0,0, and a slider from 0 to the
   * rounded navigator height positioned at 0.
   */
  public NavigatorRect(PreviewPlugIn plg) {
    this.plg = plg;

    reduction = plg.getNavigatorReduction();

    realNaviRect.setRect(0, 0, plg.initialRect.getWidth() / reduction,
        plg.initialRect.getHeight() / reduction);
    setBounds(0, 0,
        (int) Math.round(plg.initialRect.getWidth() / reduction),
        (int) Math.round(plg.initialRect.getHeight() / reduction));
    plg.getOffset().setLocation(0, 0);
    
    slider = new JSlider(JSlider.VERTICAL, 
        0 ,
        (int) Math.round(plg.initialRect.getHeight()/reduction),
        0);
    slider.setBackground(PreviewPalette.bgColor);
    slider.addChangeListener(this);
    slider.setPaintTicks(false);
    slider.setFocusable(false);
  }


  /**
   * Resets the frame and offset to the full navigator but leaves the slider value and repainting
   * to the caller.
   */
  public void cancelZoomOnNavigator() {
    realNaviRect.setRect(0, 0, plg.initialRect.getWidth() / reduction,
                         plg.initialRect.getHeight() / reduction);
    setBounds(0, 0,
              (int) Math.round(plg.initialRect.getWidth() / reduction),
              (int) Math.round(plg.initialRect.getHeight() / reduction));
    plg.getOffset().setLocation(0,0);
  }

  /**
   * Paints in component-local coordinates, since setBounds already places the component at the
   * offset.
   */
  public void paint(Graphics g) {

   if(plg == null ||  plg.initialRect == null ) return ;

    Graphics2D g2d = (Graphics2D) g;

    g2d.setColor(Color.red);
    g2d.setStroke(rectLineStroke);
    // For a tiny frame the component is re-bounded to a 10x10 box centred on the frame's centre
    // before the marker is drawn.
    if (realNaviRect.getWidth() <= MIN_RECT_PIX ||
        realNaviRect.getHeight() <= MIN_RECT_PIX) {
      // draw a marker like [+] on the center of navi rect
      setBounds(
          (int)Math.round(plg.getOffset().getX() + realNaviRect.getWidth()/2 - MIN_RECT_PIX/2),
          (int)Math.round(plg.getOffset().getY() + realNaviRect.getHeight()/2 - MIN_RECT_PIX/2),
          MIN_RECT_PIX, MIN_RECT_PIX);
      g2d.setStroke(rectShapeStroke);
      g2d.drawOval(0, 0, MIN_RECT_PIX, MIN_RECT_PIX);
      g2d.drawLine(0, MIN_RECT_PIX/2, MIN_RECT_PIX, MIN_RECT_PIX/2);
      g2d.drawLine(MIN_RECT_PIX/2, 0, MIN_RECT_PIX/2, MIN_RECT_PIX);

    } else {
      // Subtracting 1 keeps the right and bottom edges inside the component bounds.
      g2d.drawRect(0, 0, (int)Math.round(realNaviRect.getWidth()-1),
                   (int)Math.round(realNaviRect.getHeight()-1));
    }
  }


  /**
   * Divides the frame size by the scales. With adjustImageRatio it instead re-derives the frame
   * from the image aspect using scaleX only: a 100x100 frame, ratio 0.5 and scale 2 become 50x25.
   * Only the aspect path syncs the slider, and neither path moves the bounds, so callers follow
   * with shiftRect or setRectLocation.
   */
  public void resizeRect(double scaleX, double scaleY, boolean adjustImageRatio) {
    if (!adjustImageRatio) {
      realNaviRect.setRect(0,0, (realNaviRect.getWidth() / scaleX),
          (realNaviRect.getHeight() / scaleY) );
      return;
    }
    // adjust the rect aspect same as image aspect
    double ratio = plg.imgRect.getHeight() / plg.imgRect.getWidth();
    double r = ratio - realNaviRect.getHeight() / realNaviRect.getWidth();
    if (r < 0)
      r = -r;
    // Skips the work when the aspect already matches within 0.001 and no scaling is asked for.
    if (r < 0.001 && scaleX == 1 && scaleY == 1) return; // ratio is same

    // calculate new w, h
    if (ratio < 1) {    // img short
      realNaviRect.setRect(0,0, realNaviRect.getWidth()/scaleX,
                           realNaviRect.getWidth()*ratio/scaleX);
    } else {            // img tall or square
      realNaviRect.setRect(0,0, realNaviRect.getHeight()/(ratio*scaleX),
                           realNaviRect.getHeight()/scaleX);
    }
    updateSliderValue();
  }
  
  /**
   * Listeners are detached around setValue so the programmatic change does not re-enter
   * stateChanged and resize the frame again.
   */
  private void updateSliderValue() {
    double value = plg.initialRect.getHeight()/reduction - realNaviRect.getHeight();
    System.out.println("value= "+value);
    ChangeListener[] listeners = slider.getChangeListeners();
    for (int i = 0; i< listeners.length; i++){
      slider.removeChangeListener(listeners[i]);
    }
    slider.setValue( (int)Math.round(value) );
    for (int i = 0; i<listeners.length; i++){
      slider.addChangeListener(listeners[i]);
    }
  }

  public void resizeRect(double scale) {
    resizeRect(scale, scale, true);
  }

  /**
   * Moves the shared offset by dx, dy, then clamps it. Here x and y are how far the frame's right
   * and bottom edges stay inside the navigator, and a negative value pulls the offset back: width
   * 150, frame width 50 and offset 120 give x = -20 and offset 100. A negative offset becomes 0.
   */
  public void shiftRect(double dx, double dy) {
    double x, y;

    plg.getOffset().setLocation(plg.getOffset().getX() + dx,
                                plg.getOffset().getY() + dy);

    x = plg.initialRect.getWidth() / reduction -
          (plg.getOffset().getX() + realNaviRect.getWidth());
    y = plg.initialRect.getHeight() / reduction -
         (plg.getOffset().getY() + realNaviRect.getHeight());

    // keeps the rect inside the navigator margins
    plg.getOffset().setLocation(plg.getOffset().getX() < 0 ? 0 :
                                plg.getOffset().getX() + (x < 0 ? x : 0),
                                plg.getOffset().getY() < 0 ? 0 :
                                plg.getOffset().getY() + (y < 0 ? y : 0));

    setBounds((int) Math.round(plg.getOffset().getX()),
              (int) Math.round(plg.getOffset().getY()),
              (int) Math.round(realNaviRect.getWidth()),
              (int) Math.round(realNaviRect.getHeight()));

    repaint();
  }

  public double getRealWidth() {
    return realNaviRect.getWidth();
  }
  public double getRealHeight() {
    return realNaviRect.getHeight();
  }
  /**
   * Replaces the frame object itself; later changes act on the passed rectangle.
   */
  public void setRealRect(Rectangle2D.Double realRect) {
    this.realNaviRect = realRect;
  }
  /**
   * Returns the live rectangle, so changes by the caller alter the frame without updating the
   * bounds.
   */
  public Rectangle2D getRealRect() {
    return realNaviRect;
  }

  /**
   * The given point becomes the frame's top-left, and shiftRect(0, 0) clamps it and refreshes the
   * bounds and paint.
   */
  public void setRectLocation(int x, int y) {
    plg.getOffset().setLocation(x, y);
    shiftRect(0, 0);
  }

  /**
   * Restores the full frame at 0,0, re-reads the image panel bounds into imgRect, tells the
   * plugin, and resets the slider to 0.
   */
  public void setMaxRect() {
    realNaviRect.setRect(0,0,
	plg.initialRect.getWidth() / reduction,
	plg.initialRect.getHeight() / reduction);
    setRectLocation(0, 0);
    plg.imagePanel.getBounds(plg.imgRect);
    plg.imgPanelSizeChanged();
    updateSliderValue();
  }

  // handles mouse events
  public void mouseClicked(MouseEvent e) {
    // Scale 1 only reshapes the frame to the image aspect before its top-left moves to the click
    // point.
    resizeRect(1);
    setRectLocation(e.getX(), e.getY());
    plg.navigatorRectChanged();
  }

  public void mousePressed(MouseEvent e) {
  }

  /**
   * Finishes a drag with a final move and a single notification; the drag steps themselves only
   * move the frame.
   */
  public void mouseReleased(MouseEvent e) {
    if (rectDragged) {
      rectDragged = false;
      setRectLocation(e.getX(), e.getY());
      plg.navigatorRectChanged();
    }
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseDragged(MouseEvent e) {
    if (rectDragged == false) // first drag after mouse pressed
      rectDragged = true;
    setRectLocation(e.getX(), e.getY());
  }

  public void mouseMoved(MouseEvent e) {
  }

}
