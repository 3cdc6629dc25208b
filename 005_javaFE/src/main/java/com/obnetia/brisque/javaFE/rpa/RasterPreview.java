/*
 * Provides a base for raster preview plug-ins that keep three palette panels: inventory, arrange
 * and element. Each install method stores its panel and, only while this plug-in is selected,
 * hands it to the mediator's palette area on the event dispatch thread. When called from another
 * thread, it blocks in invokeAndWait until that is done. setBusyCursor applies the wait or default
 * cursor to every installed panel. cleanUp removes the inventory and arrange palettes once the
 * focus manager reports no frames.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.rpa.raster.ElementPalette;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Base class for raster preview plug-ins.
 */
public abstract class RasterPreview extends PreviewPlugIn {

  /**
   * These fields are non-final and protected, so a subclass can replace them. getAppID,
   * getAppTitle and getAppIconifyTitle return whatever value the fields hold at call time.
   */
  protected String APP_ID = "Raster Preview";
  protected String APP_TITLE = "Raster Preview";

  /**
   * Each panel is null until its install method runs, and every null check below skips panels that
   * are still uninstalled.
   */
  protected JPanel inventoryPanel;
  protected JPanel arrangePanel;
  protected JPanel elementPanel;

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

  /**
   * The view-mode switches are empty here.
   */
  public void switchToSinglePage() {}
  public void switchToReaderSpread() {}
  public void switchToLayout() {}

  /**
   * Returns null, so this class supplies no image toolbar.
   */
  public JPanel createImgToolBar() {
    return null;
  }

  public void initApp(Object[] params) {
    super.initApp(params);
  }

  public void actionPerformed(ActionEvent e) {
    super.actionPerformed(e);
  }

  public void actionPerformed(ComplexBarEvent e) {
    super.actionPerformed(e);
  }

  /**
   * The base cursor change runs first; each installed panel then gets the same busy or default
   * cursor.
   */
  protected synchronized void setBusyCursor(boolean val) {
    super.setBusyCursor(val);

    if(val) {
      if(inventoryPanel != null) {
        inventoryPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }
      if(arrangePanel != null) {
        arrangePanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }
      if(elementPanel != null) {
        elementPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }
    }
    else {
      if(inventoryPanel != null) {
        inventoryPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
      if(arrangePanel != null) {
        arrangePanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
      if(elementPanel != null) {
        elementPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
    }
  }

  /**
   * Exceptions are printed and not rethrown, including those thrown by invokeAndWait.
   */
  public void installInventoryPanel(final JPanel panel) {
    try {
      this.inventoryPanel = panel;
      if (EventQueue.isDispatchThread()) {
        if (isSelected) {
          med.setPalettePanel(inventoryPanel, Inventory.APP_ID);
        }
      }
      else {
        EventQueue.invokeAndWait(new Runnable() {
          public void run() {
            if (RasterPreview.this.isSelected) {
              med.setPalettePanel(RasterPreview.this.inventoryPanel, Inventory.APP_ID);
            }
          }
        });
      }
      // Runs after the palette step has finished, on whichever thread called this method.
      PreviewPlugIn.bCenter.updateDnD();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Works like installInventoryPanel under the ElementPalette ID, but without the drag-and-drop
   * update.
   */
  public void installElementPanel(final JPanel panel) {
    try {
      this.elementPanel = panel;
      if (EventQueue.isDispatchThread()) {
        if (isSelected) {
          med.setPalettePanel(elementPanel, ElementPalette.APP_ID);
        }
      }
      else {
        EventQueue.invokeAndWait(new Runnable() {
          public void run() {
            if (RasterPreview.this.isSelected) {
              med.setPalettePanel(RasterPreview.this.elementPanel, ElementPalette.APP_ID);
            }
          }
        });
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Unlike the other install methods, the field itself is assigned on the event dispatch thread in
   * both branches.
   */
  public void installArrangePanel(final JPanel panel) {
    try {
      if (EventQueue.isDispatchThread()) {
        arrangePanel = panel;
        if (isSelected) {
          med.setPalettePanel(arrangePanel, Arrange.APP_ID);
        }
      }
      else {
        EventQueue.invokeAndWait(new Runnable() {
          public void run() {
            arrangePanel = panel;
            if (RasterPreview.this.isSelected) {
              med.setPalettePanel(arrangePanel, Arrange.APP_ID);
            }
          }
        });
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void cleanUp() {
    super.cleanUp();
    // While the focus manager reports any frame, both palettes stay registered with the mediator.
    if (med.getFocusManager().getFramesAmount() == 0) {
      med.removePalettePanel(inventoryPanel, Inventory.APP_ID);
      med.removePalettePanel(arrangePanel, Arrange.APP_ID);
    }
  }
}
