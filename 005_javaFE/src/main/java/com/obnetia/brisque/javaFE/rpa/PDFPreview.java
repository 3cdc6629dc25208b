/*
 * Abstract preview plugin that supplies a fixed ID, title and info icon. It answers the plugin
 * callbacks for panel size, navigator, page ordering, zoom and image selection with empty bodies,
 * so subclasses override only what they use.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;

public abstract class PDFPreview extends PreviewPlugIn {

  /**
   * Static, so every instance shares this ID.
   */
  protected static String APP_ID = "PDF_PREVIEW";
  protected String APP_TITLE = "PDF Preview";

  public String getAppID() {
    return APP_ID;
  }

  public String getAppTitle() {
    return APP_TITLE;
  }

  public String getAppIconifyTitle() {
    return APP_TITLE;
  }

  public Icon getAppIcon() {
      return BAAUtils.loadImageIcon("images/mv/Info16.gif");

  }

  public PDFPreview() {
    super();
  }
  
  protected boolean isUsedPalette(PreviewPalette palette) {
    return false;
  }

  protected void imgPanelSizeChanged() {
  }

  public void navigatorRectChanged(Rectangle2D r1) {
  }

  protected void orderNewPage(){
   
  }
  public void mouseMoved(MouseEvent e) {
  }

  public void applyZOOM(int stype) {
  }

  public void rectOnImageSelected(Rectangle bounds)  {
  }

  public void pointOnImageSelected(MouseEvent evt)  {
  }
}
