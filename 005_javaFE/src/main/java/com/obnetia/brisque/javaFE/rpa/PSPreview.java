/*
 * Abstract preview plugin with a fixed ID and icon and a title cut from inputFile.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.util.BAAUtils;

import javax.swing.Icon;

public abstract class PSPreview extends PreviewPlugIn {

  protected String APP_ID = "PS_PREVIEW";
  protected String APP_TITLE = "PS Preview";

  public String getAppID() {
    return APP_ID;
  }

  /**
   * Takes the text between the last '/' and the last '#': 'dir/job.ps#2' gives 'job.ps'.
   */
  public String getAppTitle() {
    return inputFile.substring(inputFile.lastIndexOf("/")+1,
      inputFile.lastIndexOf("#"));
  }

  public String getAppIconifyTitle() {
    return getAppTitle();
  }

  public Icon getAppIcon() {
      return BAAUtils.loadImageIcon("images/mv/Info16.gif");
  }

  public PSPreview() {
    super();
  }
}
