/*
 * Sets up the parent finisher with the CSS argument and redeclares its static getReportData, so
 * calls through this class return the parent's rows unchanged.
 */
package com.obnetia.spire.jobprogrammingapp.feature.malta;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.util.Vector;

public class Finisher extends com.obnetia.spire.jobprogrammingapp.feature.sfida80.Finisher {

  public Finisher() {
    super("CSS");
  }

  public static Vector getReportData(JTModel model, JobData data)
  {
    return com.obnetia.spire.jobprogrammingapp.feature.sfida80.Finisher.getReportData(model, data);
  }  //getReportData
}
