/*
 * Shows a one-line header strip with the job name, submission time and virtual printer name, all
 * read from the job's original values. The constructor lays out the labels with jbInit and then
 * setLabelsBounds, whose positions replace those from jbInit and put the printer name before the
 * submission time. init hides the last two caption and value pairs in one model mode, and setView
 * fills in the values. getReportData builds the same three entries for reports.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

/**
 * Provides the RIP job name, submition time and the virtual printer name.
 */
public class TopTitle extends SpireGuiFeature {
  SLabel jobNameSLabel = new SLabel();
  SLabel jobNameValueSLabel = new SLabel();
  SLabel submitionSLabel = new SLabel();
  SLabel submitionValueSLabel = new SLabel();
  SLabel vpNameSLabel = new SLabel();
  SLabel vpValueSLabel = new SLabel();

  public TopTitle() {
    // The strip is 610 by 24 pixels; setLabelsBounds must run after jbInit so that its positions
    // are the ones kept.
    try {
      this.setBounds(new Rectangle(0, 0, 610, 24));
      this.setBackground(IJTGuiGuidelines.GUI_APPLY_SECTION_BACKGROUND_COLOR);
      jbInit();
      setLabelsBounds();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Init GUI for testing.
   */
  private void initTest(){
    jobNameValueSLabel.setText("Golfer ---- Long name 12345");
    jobNameValueSLabel.setToolTipText("Golfer ---- Long name 12345");
    submitionValueSLabel.setText("Jul 25 , 10:25:17");
    vpValueSLabel.setText("48017_ProcessPrint");
    vpValueSLabel.setToolTipText("48017_ProcessPrint");

  }

  /* (non-Javadoc)
   * @see com.obnetia.spire.jobprogrammingapp.feature.IGuiFeature#getFeatureKeyNames()
   */
  public Vector getFeatureKeyNames() {
    // Job keys read by this feature.
    Vector resVector = new Vector();

    resVector.add("CreateTime");
    resVector.add("JobNameForDisplay");
    resVector.add("LogicalPrinter");

    return resVector;
  }

  /**
   * Return report data for current module.
   * This is a static implementation
   * @param model - JT model
   * @param data - current job data
   * @return a vector containing ReportData objects
   */
  public static Vector getReportData(JTModel model, JobData data) {
    Vector resVector = new Vector();

    try {
      // Each of the three entries is added as soon as it is built, so an exception partway, such
      // as a failed cast, returns only the entries added before it. A missing CreateTime gives the
      // submission entry a null value. Example: a time of July 25, 10:25:17 formats as "Jul 25 ,
      // 10:25:17", where kk gives hours 1 to 24 and the month name follows the default locale.
      String jobName = (String)data.getOriginalValue("JobNameForDisplay");
      ReportData reportData = new ReportData(m_resourceBundle.getString("Job_name"), jobName, 1);

      resVector.addElement(reportData);

      String submitionValue = null;
      Calendar submitedTime = (Calendar)data.getOriginalValue("CreateTime");
      if (submitedTime != null){
        SimpleDateFormat formatDate = new SimpleDateFormat("MMM dd , kk:mm:ss");
        submitionValue = formatDate.format(submitedTime.getTime());
      }
      reportData = new ReportData(m_resourceBundle.getString("Submition_time"), submitionValue, 1);
      resVector.addElement(reportData);

      String vpName = (String)data.getOriginalValue("LogicalPrinter");
      reportData = new ReportData(m_resourceBundle.getString("Virtual_printer_name"), vpName, 1);
      resVector.addElement(reportData);

    } catch (Exception e) {
      //do nothing
    }

    return resVector;
  }

  /**
   * Init. It is call when open the JT.
   */
  public void init(JTModel model){
    // A null model leaves visibility unchanged.
    if(model != null){
      int mode = model.getMode();
      // submission time and printer name are hidden in mode 2
      if(mode==2){
        submitionSLabel.setVisible(false);
        submitionValueSLabel.setVisible(false);
        vpNameSLabel.setVisible(false);
        vpValueSLabel.setVisible(false);
      }
      else{
        submitionSLabel.setVisible(true);
        submitionValueSLabel.setVisible(true);
        vpNameSLabel.setVisible(true);
        vpValueSLabel.setVisible(true);
      }
    }
  }

  /**
   * Sets the label's bounds. In case more then one label is localized to
   * long, the bounds are properly shifted.
   */
  protected void setLabelsBounds() {

    // These are the default bounds; each value label may then be widened leftwards.
    jobNameSLabel.setBounds(new Rectangle(20, 6, 65, 15));
    jobNameValueSLabel.setBounds(new Rectangle(90, 6, 120, 15));
    submitionSLabel.setBounds(new Rectangle(430, 6, 75, 15));
    submitionValueSLabel.setBounds(new Rectangle(510, 6, 70, 15));
    vpNameSLabel.setBounds(new Rectangle(215, 6, 100, 15));
    vpValueSLabel.setBounds(new Rectangle(320, 6, 105, 15));

    //job name
    int dx = 65 - (jobNameSLabel.getPreferredSize().width + 2);
    // dx is the room left in the caption's 65-pixel slot after its preferred width plus 2 pixels.
    // Example: a 50-pixel caption gives dx = 13, so the value label moves to x 77 and widens to
    // 133, keeping its right edge at 210. A caption that is too wide gives dx ≤ 0, and the default
    // bounds stay.
    if (dx > 0) {
      jobNameValueSLabel.setBounds(new Rectangle(90 - dx, 6, 120 + dx, 15));
    }

    //submition time
    dx = 75 - (submitionSLabel.getPreferredSize().width + 2);
    // Same rule for the 75-pixel submission caption; the right edge stays at 580.
    if (dx > 0) {
      submitionValueSLabel.setBounds(new Rectangle(510 - dx, 6, 70 + dx, 15));
    }

    //virtual printer name
    dx = 100 - (vpNameSLabel.getPreferredSize().width + 2);
    // Same rule for the 100-pixel printer caption; the right edge stays at 425.
    if (dx > 0) {
      vpValueSLabel.setBounds(new Rectangle(320 - dx, 6, 105 + dx, 15));
    }

  }

  /**
   * Fill the view with job values.
   */
  public String setView(JobData data) {
    String res = "";
    try {
      if (data != null) {

        // Values come from getOriginalValue. A missing job name or printer name clears the label
        // text, and an exception leaves the labels filled only as far as reached. The method
        // always returns "".
        String jobName = (String) data.getOriginalValue("JobNameForDisplay");
        if (jobName != null) {
          jobNameValueSLabel.setText(jobName);
          jobNameValueSLabel.setToolTipText(jobName);
        }
        else{
          jobNameValueSLabel.setText("");
          jobNameValueSLabel.setToolTipText(jobName);
        }

        Calendar submitedTime = (Calendar)data.getOriginalValue("CreateTime");
        if (submitedTime != null){
          // Uses the same format as getReportData.
          SimpleDateFormat formatDate = new SimpleDateFormat("MMM dd , kk:mm:ss");
          String value = formatDate.format(submitedTime.getTime());
          submitionValueSLabel.setText(value);
        }
        else{
          submitionValueSLabel.setText("");
        }

        String vpName = (String)data.getOriginalValue("LogicalPrinter");
        if(vpName != null ){
          vpValueSLabel.setText(vpName);
          vpValueSLabel.setToolTipText(vpName);
        }
        else{
          vpValueSLabel.setText("");
          vpValueSLabel.setToolTipText("");
        }

      }
    } catch (Exception e) {
      //do nothing
    }
    return res;
  }

  /**
   * Clear all properties in the view.
   */
  public void clearView() {
    // The job name shows the localized "All" text in place of a specific name, and the other
    // values are emptied.
    jobNameValueSLabel.setText(getDisplayString("All"));
    jobNameValueSLabel.setToolTipText(getDisplayString("All"));
    submitionValueSLabel.setText("");
    vpValueSLabel.setText("");
    vpValueSLabel.setToolTipText("");
  }

  private void jbInit() throws Exception {
    // Texts and foreground colours are set here; the bounds given here are replaced by
    // setLabelsBounds in the constructor.
    this.setLayout(null);

    jobNameSLabel.setText(getDisplayString("Job_name_"));
    jobNameSLabel.setBounds(new Rectangle(20, 6, 70, 15));
    jobNameSLabel.setForeground(GUI_DEF_TITLE_COLOR);

    jobNameValueSLabel.setText("");
    jobNameValueSLabel.setBounds(new Rectangle(90, 6, 100, 15));

    submitionSLabel.setText(getDisplayString("Submition_time_"));
    submitionSLabel.setBounds(new Rectangle(210, 6, 80, 15));
    submitionSLabel.setForeground(GUI_DEF_TITLE_COLOR);

    submitionValueSLabel.setText("");
    submitionValueSLabel.setBounds(new Rectangle(290, 6, 90, 15));

    vpNameSLabel.setText(getDisplayString("Virtual_printer_name_"));
    vpNameSLabel.setBounds(new Rectangle(390, 6, 120, 15));
    vpNameSLabel.setForeground(GUI_DEF_TITLE_COLOR);

    vpValueSLabel.setText("");
    vpValueSLabel.setBounds(new Rectangle(510, 6, 70, 15));

    this.add(jobNameValueSLabel, null);
    this.add(submitionValueSLabel, null);
    this.add(vpValueSLabel, null);

    this.add(jobNameSLabel, null);
    this.add(submitionSLabel, null);
    this.add(vpNameSLabel, null);

  }
}
