package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.utils.JobDataLogic;

import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Base for the page and mark tab data panels: keeps the job, the current layout and page indices,
 * the titled border and the shared icons.
 */
public abstract class PageDataPanel extends JPanel {

  /**
   * The icons are static and loaded once by the first instance; every later panel reuses them.
   */
  public static ImageIcon LAYOUT_IMPO_ICON = null;
  public static ImageIcon LAYOUT_PACK_ICON = null;
  public static ImageIcon LAYOUT_IMPO_INCOMPLETE_ICON = null;
  public static ImageIcon LAYOUT_PACK_INCOMPLETE_ICON = null;
  public static ImageIcon PAGE_ICON = null;
  public static ImageIcon PAGE_IMPO_ICON = null;
  public static ImageIcon PAGE_PACK_ICON = null;
  public static ImageIcon MARK_ICON = null;
  public static ImageIcon POSITION_EMPTY_ICON = null;
  public static ImageIcon PAGE_MISSING_ICON = null;
  public static ImageIcon MARK_MISSING_ICON = null;

  TitledBorder tb = BorderFactory.createTitledBorder(BorderFactory.
      createEmptyBorder(), "");

  /**
   * Indices into jobData; subclasses set currPageIndex to -1 when no page or mark is selected.
   */
  protected int currLayoutIndex = 0;
  protected int currPageIndex = 0;
  protected String titleText = new String();
  protected JobDataLogic jobDataLogic = null;

  protected JobData jobData;

  /**
   * Loads the shared icons on first use and sets up the titled border.
   * @param data JobData
   */
  public PageDataPanel(JobData data) {
    jobData = data;
    // The icons are found through the class loader, so the image paths must be on the classpath;
    // getResource gives null when a path is missing.
    ClassLoader ldr = this.getClass().getClassLoader();
    if (LAYOUT_IMPO_ICON == null) {
      LAYOUT_IMPO_ICON = new ImageIcon(ldr.getResource("images/impocheck/layout_impo_16.gif"));
    }
    if (LAYOUT_PACK_ICON == null) {
      LAYOUT_PACK_ICON = new ImageIcon(ldr.getResource("images/rpa/layout_pack16.gif"));
    }
    if (LAYOUT_IMPO_INCOMPLETE_ICON == null) {
      LAYOUT_IMPO_INCOMPLETE_ICON = new ImageIcon(ldr.getResource("images/rpa/layout_impo_incomplete_16.gif"));
    }
    if (LAYOUT_PACK_INCOMPLETE_ICON == null) {
      LAYOUT_PACK_INCOMPLETE_ICON = new ImageIcon(ldr.getResource("images/rpa/layout_pack_incomplete.gif"));
    }
    if (PAGE_ICON == null) {
      PAGE_ICON = new ImageIcon(ldr.getResource("images/impocheck/page_16.gif"));
    }
    if (PAGE_IMPO_ICON == null) {
      PAGE_IMPO_ICON = new ImageIcon(ldr.getResource("images/rpa/page_impo16.gif"));
    }
    if (PAGE_PACK_ICON == null) {
      PAGE_PACK_ICON = new ImageIcon(ldr.getResource("images/rpa/page_pack16.gif"));
    }
    if (POSITION_EMPTY_ICON == null) {
      POSITION_EMPTY_ICON = new ImageIcon(ldr.getResource("images/impocheck/position_empty.gif"));
    }
    if (PAGE_MISSING_ICON == null) {
      PAGE_MISSING_ICON = new ImageIcon(ldr.getResource("images/rpa/page_missing16.gif"));
    }
    if (MARK_ICON == null) {
      MARK_ICON = new ImageIcon(ldr.getResource("images/rpa/mark16.gif"));
    }
    if (MARK_MISSING_ICON == null) {
      MARK_MISSING_ICON = new ImageIcon(ldr.getResource("images/rpa/mark_missing.gif"));
    }
    setBorder(tb);
    // The title font is set after the border is attached and keeps the panel's font family at
    // plain size 11.
    tb.setTitleFont(new Font(getFont().getName(), Font.PLAIN, 11));
  }

  public abstract void setTitle();

  /**
   * to build the tree or table data panel
   */
  public void buildTree() {
  }

  /**
   * @param title String
   */
  public void setTitleText(String title) {
    titleText = title;
  }

  public abstract void setCurrentSelectedIndex(int index);

  public abstract void setCurrentSelectedPageInLayout(int index);

  public abstract void setCurrentSelectedRow(int row);

  public abstract void refill();

  public abstract int[] getSelectedIndices();

  public abstract int[] getSelectedRows();

  public abstract boolean isPageSelected();

  /**
   * True only when a subclass overrides getSelectedLayout; this base version always returns null.
   */
  public boolean isLayoutSelected() {
    return getSelectedLayout() != null;
  }

  public LayoutData[] getSelectedLayout() {
    return null;
  }

  /**
   * @return ElementData[]
   */
  public abstract ElementData[] getSelectedElements();

  /**
   * @return Object
   */
  public abstract Object getDnDSource();

  /**
   * @return Object
   */
  public abstract Object getDnDTarget();

  /**
   * @return Object[]
   */
  public abstract Object[] getDnDData();

  public void clearDraggedIndices() {
  }

  public Vector getDraggedIndices() {
    return null;
  }

  public ElementData[] getDraggedFiles() {
    return null;
  }

   /**
   * This method is called when some elements are dragged and dropped from this panel to
   * another panel
   * @param source The Panel from where data is dragged
   * @param target The Panel to where data is dropped
   * @param from Position from where data is dragged
   * @param to Position to where data is dropped
   * @param type Type of action i.e. Insert, Replace etc.
   */
  public abstract void dragAndDrop(Component source, Component target, int from, int to, int type);

  public abstract void clearSelection();

  /**
   * @param sl SelectListener
   */
  public abstract void addSelectListener(SelectListener sl);

  /**
   * @param dd DD_Listener
   */
  public abstract void addDD_Listener(DD_Listener dd);

  /**
   * Does nothing here, so subclasses that should enable or disable must override it; MarkTabPanel
   * calls it on its data panel.
   */
  public void setEnabled(boolean enable) {
  }

  public abstract Vector getDroppedFiles();

  public abstract void clearDroppedFiles();

  public abstract int getDroppedTo();

  public abstract ElementData getDroppedToElement();

  public abstract void clearDroppedTo();

  // logic
  public void createDataLogic(String hostName) {
    jobDataLogic = new JobDataLogic(hostName);
  }

  public JobDataLogic getJobDataLogic() {
    return jobDataLogic;
  }
}
