/*
 * Logic registered through JobData.setJobDataLogic: JobData calls loadLayoutData to fill unloaded
 * layouts; the other two methods compute mark and image windows.
 */
package com.obnetia.brisque.common.preview.previewData;

public interface JobDataInterface {

  public void loadLayoutData(JobData jobData, LayoutData layoutData);

  public MarkWindowData[] getMarkWindows(
      RectangleD drawingWindows, double scale, PageMarksData pageData);

  public ImageWindowData[] getImageWindows(
      ElementData element, RectangleD drawingWindows);

}
