/*
 * Lists the media mark sets offered by the RMI client as check boxes and turns the checked sets
 * into placed marks. For each checked set it builds page mark data holding that set's elements. It
 * then asks the inherited jobDataLogic for mark windows over the whole layout area, and loads each
 * window's raster file into a MarkData at the window's position. layoutSize must be set before
 * getSelectedMarkInfo runs, and updateLayoutSize keeps it current.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.previewData.MarkWindowData;
import com.obnetia.brisque.common.preview.previewData.PageMarksData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.previewData.UserPageMarkData;
import com.obnetia.brisque.common.preview.utils.JobDataLogic;
import com.obnetia.brisque.common.ui.BCheckBoxList;

import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.JScrollPane;

/**
 * Media Sets panel
 */
class MediaSetsPanel extends BasicMarkPanel {

  private BCheckBoxList markSets = null;
  protected Point2D.Double layoutSize = null;

  public MediaSetsPanel(String host, Point2D.Double layouttSize, PlateMarksRMIClient plateMarksRMIClient) {

    super(plateMarksRMIClient);
    this.layoutSize = layouttSize;
    //
    // the jobDataLogic
    //

    if (host != null && jobDataLogic == null)
      jobDataLogic = new JobDataLogic(host);

    // get the media list
    String[] items = null;
    // Without an RMI client the list holds a single entry, test, so the panel can still be built,
    // as in PlateMarksPanel's main with a null host.
    if (plateMarksRMIClient != null)
      items = plateMarksRMIClient.getMediaMarkSets(true);
    else
      items = new String[] {
          new String("test")
      };

    // add the check box list
    markSets = new BCheckBoxList(items, false);
    JScrollPane scrollMarksPane = new JScrollPane(markSets);
    // The scroll pane fills the panel inside a 10-pixel margin on every side.
    scrollMarksPane.setBounds(10, 10, getWidth() - (10 + 10), getHeight() - (10 + 10));
    add(scrollMarksPane);

  }

  public Vector getSelectedMarkInfo() {

    Object[] items = markSets.getSelectedValues();
    Vector marks = new Vector();
    MarkData markData = null;

    for (int k = 0; k < items.length; k++) {
      String markSet = (String)items[k];

      // The rectangle covers the whole layout from the origin, e.g. a 1000 x 500 layout gives (0,
      // 0, 1000, 500), so windows are computed against the full area.
      RectangleD sz = new RectangleD(0,0, layoutSize.getX(), layoutSize.getY());
      PageMarksData pageMarks = new PageMarksData();
      UserPageMarkData userMarks = new UserPageMarkData();
      userMarks.setType(markSet);
      userMarks.setActive(true);
      // The set's elements are fetched from the RMI client for each set on every call.
      userMarks.setMarkList(plateMarksRMIClient.getSetElements(markSet));
      pageMarks.addUserMark(userMarks);
      pageMarks.setPageName("");

      MarkWindowData markWindowData[] = jobDataLogic.getMarkWindows(sz, 0, pageMarks);

      // Windows with no raster path, or whose mark fails to load, give null and are skipped, so
      // the result can be shorter than the window count or empty.
      for (int i = 0; i < markWindowData.length; i++) {
        markData = createMark(markWindowData[i]);
        if (markData == null)
          continue;
        marks.add(markData);
      }

    }
    return marks;

  }

  /**
   * Returns null for a window with no raster path; otherwise the loaded mark, if not null, is
   * moved to the window rectangle's corner and flagged as assigned.
   */
  MarkData createMark(MarkWindowData markWindow) {

    if (markWindow.getRasterPath() == null || markWindow.getRasterPath().equals(""))
      return null;

    MarkData markData = (MarkData)jobDataLogic.loadMark(markWindow.getRasterPath());
    if (markData != null) {
      markData.setLocation(markWindow.getMarkRec().getX(), markWindow.getMarkRec().getY());
      markData.setUnassigned(false);
    }

    return markData;
  }

  public void updateLayoutSize(Point2D.Double layouttSize) {
    // Copies the new coordinates into the existing point instead of replacing it, so every holder
    // of that same object, including whoever passed it to the constructor, sees the new size.
    this.layoutSize.setLocation(layouttSize);
  }
}
