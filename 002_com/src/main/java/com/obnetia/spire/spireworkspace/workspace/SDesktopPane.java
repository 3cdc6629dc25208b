/*
 * Lays out five workspace panels (queue, alerts, paper stock, storage, thumbnail) in a tree of
 * SSplitPanes inside a desktop pane, and saves and restores the divider positions. The root pane
 * holds jSplitPane1 (queue over alerts) on the left and jSplitPane2 on the right. The top of
 * jSplitPane2 is jSplitPane3 (paper stock over storage) and its bottom is the thumbnail panel.
 * Each panel's internal frame is also added to the desktop. Divider positions are kept in the
 * Preferences desktop group in 1024x768 units and converted to the current screen size when read
 * back; SaveDesktop writes them together with each panel's own preferences.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JSplitPane;
import javax.swing.border.BevelBorder;

public class SDesktopPane extends JDesktopPane
{
  Queue queue = null;
  Storage storage = null;
  Alerts alerts = null;
  PaperStock paperStock = null;
  Thumbnail thumbnail = null;
  /**
   * jSplitPane0 is the root and keeps the default left/right split; jbInit turns jSplitPane1, 2
   * and 3 into vertical splits, so their components stack top over bottom.
   */
  SSplitPane jSplitPane0 = new SSplitPane();
  SSplitPane jSplitPane1 = new SSplitPane();
  SSplitPane jSplitPane2 = new SSplitPane();
  SSplitPane jSplitPane3 = new SSplitPane();
  Preferences preferences = null;

  /**
   * All five panels must be non-null, because jbInit calls methods on each of them. An exception
   * inside jbInit is printed and swallowed, so construction still returns, possibly with a
   * half-built pane.
   */
  public SDesktopPane(Preferences preferences,
			  Queue queue, Storage storage, Alerts alerts, PaperStock paperStock, Thumbnail thumbnail)
  {
    this.preferences = preferences;
    this.queue = queue;
    this.storage = storage;
    this.alerts = alerts;
    this.paperStock = paperStock;
    this.thumbnail = thumbnail;
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    // Divider locations are applied before any component is placed, while every split pane is
    // still empty.
    LoadPreference(preferences);

    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setBackground(new Color( 180 , 180 , 180 ));
    jSplitPane1.setBorder(null);
    jSplitPane1.setOpaque(false);

    jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane2.setBackground(new Color( 180 , 180 , 180 ));
    jSplitPane2.setBorder(null);
    jSplitPane2.setOpaque(false);

    jSplitPane3.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane3.setBackground(new Color( 180 , 180 , 180 ));
    jSplitPane3.setBorder(null);
    jSplitPane3.setOpaque(false);

    jSplitPane0.setBackground(new Color( 180 , 180 , 180 ));
    jSplitPane0.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, new Color( 180 , 180 , 180 ), Color.white, Color.white, new Color( 180 , 180 , 180 )));
    jSplitPane0.setOpaque(false);

    //
    // jSplitPane3
    //
    jSplitPane3.setTopComponent(paperStock.getPanel());
    // A panel that is not docked is counted as hidden in its split pane, which matches what
    // SSplitPane.hideDivider tracks.
    if ( paperStock.getComponentGuiState() != ComponentGUI.COMPONENT_GUI_DOCKED )
        jSplitPane3.setDeletedCount(jSplitPane3.getDeletedCount()+1);

    jSplitPane3.setBottomComponent(storage.getPanel());
    if ( storage.getComponentGuiState() != ComponentGUI.COMPONENT_GUI_DOCKED )
        jSplitPane3.setDeletedCount(jSplitPane3.getDeletedCount()+1);

    //
    // jSplitPane2
    //
    jSplitPane2.setTopComponent(jSplitPane3);
    // When both halves of jSplitPane3 are undocked, the whole inner pane is empty, so it counts as
    // one hidden side of jSplitPane2; the same rule is used below for jSplitPane1 and jSplitPane2
    // inside the root.
    if ( jSplitPane3.getDeletedCount() == 2 )
        jSplitPane2.setDeletedCount(jSplitPane2.getDeletedCount()+1);

    jSplitPane2.setBottomComponent(thumbnail.getPanel());
    if ( thumbnail.getComponentGuiState() != ComponentGUI.COMPONENT_GUI_DOCKED )
        jSplitPane2.setDeletedCount(jSplitPane2.getDeletedCount()+1);

    //
    // jSplitPane1
    //
    jSplitPane1.setTopComponent(queue.getPanel());
    if ( queue.getComponentGuiState() != ComponentGUI.COMPONENT_GUI_DOCKED )
        jSplitPane1.setDeletedCount(jSplitPane1.getDeletedCount()+1);

    jSplitPane1.setBottomComponent(alerts.getPanel());
    if ( alerts.getComponentGuiState() != ComponentGUI.COMPONENT_GUI_DOCKED )
        jSplitPane1.setDeletedCount(jSplitPane1.getDeletedCount()+1);

    jSplitPane0.setLeftComponent(jSplitPane1);
    if ( jSplitPane1.getDeletedCount() == 2 )
        jSplitPane0.setDeletedCount(jSplitPane0.getDeletedCount()+1);

    jSplitPane0.setRightComponent(jSplitPane2);
    if ( jSplitPane2.getDeletedCount() == 2 )
        jSplitPane0.setDeletedCount(jSplitPane0.getDeletedCount()+1);



    // The root split pane goes in layer 1, one layer above the internal frames in layer 0; the
    // root and its nested panes are set non-opaque.
    add(jSplitPane0, new Integer(1));
    add(queue.getJInternalFrame1(), new Integer(0));
    add(storage.getJInternalFrame1(), new Integer(0));
    add(alerts.getJInternalFrame1(), new Integer(0));
    add(paperStock.getJInternalFrame1(), new Integer(0));
    add(thumbnail.getJInternalFrame1(), new Integer(0));
    this.setBackground(new Color( 220 , 220 , 220 ));
    // On every resize of the desktop, desktoptResized sets the root split pane to the desktop's
    // full size.
    this.addComponentListener(new ComponentAdapter() {
        public void componentResized(ComponentEvent e) {
        desktoptResized();
      }
    });
    queue.getJInternalFrame1().show();
    storage.getJInternalFrame1().show();
    alerts.getJInternalFrame1().show();
    paperStock.getJInternalFrame1().show();
    thumbnail.getJInternalFrame1().show();
    // each component's GUI state is switched to docked and back to re-apply it
    int state = queue.getComponentGuiState();
    queue.setComponentGuiState(ComponentGUI.COMPONENT_GUI_DOCKED);
    queue.setComponentGuiState(state);
    // Queue tables and then queue states are refreshed for both the "Print" and "Process" names,
    // after the GUI state has been re-applied.
    queue.UpdateTable("Print");
    queue.UpdateTable("Process");
    queue.UpdateQueueState("Print");
    queue.UpdateQueueState("Process");

    state = storage.getComponentGuiState();
    storage.setComponentGuiState(ComponentGUI.COMPONENT_GUI_DOCKED);
    storage.setComponentGuiState(state);
    storage.UpdateTable();
    storage.UpdateDiskSpase();

    state = alerts.getComponentGuiState();
    alerts.setComponentGuiState(ComponentGUI.COMPONENT_GUI_DOCKED);
    alerts.setComponentGuiState(state);
    alerts.UpdateTable();

    state = paperStock.getComponentGuiState();
    paperStock.setComponentGuiState(ComponentGUI.COMPONENT_GUI_DOCKED);
    paperStock.setComponentGuiState(state);
    paperStock.UpdateTable();

    state = thumbnail.getComponentGuiState();
    thumbnail.setComponentGuiState(ComponentGUI.COMPONENT_GUI_DOCKED);
    thumbnail.setComponentGuiState(state);
  }

  /**
   * Drops every reference the pane holds. After this, SaveDesktop, LoadDesktop and the preference
   * methods would dereference null fields, so cleanup must be the last call made on the pane.
   */
  public void cleanup()
  {
    queue=null;
    storage=null;
    alerts=null;
    paperStock=null;
    thumbnail=null;
    jSplitPane0=null;
    jSplitPane1=null;
    jSplitPane2=null;
    jSplitPane3=null;
    preferences=null;
  }


  /**
   * The horizontal root divider is scaled by screen width and the three vertical dividers by
   * screen height. For example, a root divider at 640 on a 1280-wide screen is stored as
   * 640*1024/1280 = 512; integer division drops any remainder.
   */
  public void SavePreferences(Preferences preferences)
  {
    // divider locations are stored scaled to a 1024x768 screen
    int w,h;
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    w = dim.width;
    h = dim.height;

    IDataGroup desktop = preferences.GetDesktopConfig();
    desktop.cleanContent();
    desktop.addIDataParam("Pane0_DividerLocation",
            ( jSplitPane0.getDividerLocation() * 1024 ) / w );
    desktop.addIDataParam("Pane1_DividerLocation",
            ( jSplitPane1.getDividerLocation() * 768 ) / h );
    desktop.addIDataParam("Pane2_DividerLocation",
            ( jSplitPane2.getDividerLocation() * 768 ) / h );
    desktop.addIDataParam("Pane3_DividerLocation",
            ( jSplitPane3.getDividerLocation() * 768 ) / h );
  }

  /**
   * Reverses SavePreferences: a stored 512 on a 1280-wide screen gives 512*1280/1024 = 640. All
   * four keys are read unconditionally, so the desktop group is expected to hold each of them.
   */
  public void LoadPreference(Preferences preferences)
  {
    // stored divider locations are relative to a 1024x768 screen
    int w,h;
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    w = dim.width;
    h = dim.height;

    IDataGroup desktop = preferences.GetDesktopConfig();
    jSplitPane0.setDividerLocation((desktop.getIDataParamByName("Pane0_DividerLocation").getIntValue() * w) / 1024);
    jSplitPane1.setDividerLocation((desktop.getIDataParamByName("Pane1_DividerLocation").getIntValue() * h) / 768);
    jSplitPane2.setDividerLocation((desktop.getIDataParamByName("Pane2_DividerLocation").getIntValue() * h) / 768);
    jSplitPane3.setDividerLocation((desktop.getIDataParamByName("Pane3_DividerLocation").getIntValue() * h) / 768);

  }


  /**
   * Keeps the root split pane the same size as the desktop; revalidate makes the root lay out its
   * nested panes again at the new size.
   */
  void desktoptResized()
  {
    jSplitPane0.setSize(getSize());
    jSplitPane0.revalidate();
  }

  /**
   * Unlike desktoptResized, this sets the position as well as the size, placing the root split
   * pane at the desktop's origin with its current width and height.
   */
  public void LoadDesktop() {
        jSplitPane0.setBounds(0, 0, getBounds().width, getBounds().height);
    jSplitPane0.revalidate();
  }

  /**
   * The desktop's own dividers are written first, then each panel writes its settings into the
   * same Preferences object. SavePreference runs last, after every value has been written.
   */
  public void SaveDesktop() {
    SavePreferences(preferences);
    queue.SavePreferences(preferences);
    storage.SavePreferences(preferences);
    alerts.SavePreferences(preferences);
    paperStock.SavePreferences(preferences);
    thumbnail.SavePreferences(preferences);
    preferences.SavePreference();
  }


}
