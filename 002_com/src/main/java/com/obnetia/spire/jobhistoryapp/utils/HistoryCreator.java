/*
 * Factory for JobHistory: createHistory returns a new JobHistoryDialog built with the given frame.
 */
package com.obnetia.spire.jobhistoryapp.utils;

import com.obnetia.spire.jobhistoryapp.JobHistory;
import com.obnetia.spire.jobhistoryapp.JobHistoryDialog;

import javax.swing.JFrame;

public class HistoryCreator {

  public static JobHistory createHistory(JFrame frame) {
    return new JobHistoryDialog(frame);
  }
  
}
