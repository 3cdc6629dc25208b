/*
 * Int codes for job states, numbered 1 through 17 with no gaps or repeats, so code that switches
 * on them can treat each value as one distinct state.
 */
package com.obnetia.brisque.common.jni.bjobticket;

public class QueueServerConstants {
  /**
   * No state is assigned 0, so an int field left at its default matches none of these codes.
   */
  public static final int QSJobDone = 1;
  public static final int QSJobFailed = 2;
  public static final int QSJobWait = 3;
  public static final int QSJobHold = 4;
  public static final int QSJobRunning = 5;
  public static final int QSJobExact = 6;
  public static final int QSJobExactAndRun = 7;
  public static final int QSJobNoState = 8;
  public static final int QSJobExactAndHold = 9;
  public static final int QSJobEnd = 10;
  public static final int QSJobAborted = 11;
  public static final int QSJobDeleted = 12;
  public static final int QSJobSent = 13;
  public static final int QSJobWaitForContinue = 14;
  public static final int QSJobWaitForContAndHold = 15;
  public static final int QSJobResubmitWait= 16;
  public static final int QSJobInUse = 17;
}
