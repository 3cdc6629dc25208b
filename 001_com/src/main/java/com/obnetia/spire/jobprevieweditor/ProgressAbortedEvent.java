package com.obnetia.spire.jobprevieweditor;

import java.util.EventObject;

/**
 * The user aborted the operation that a progress view shows (the saving of a job).
 */
public class ProgressAbortedEvent extends EventObject
{
  private String displayName;

  public ProgressAbortedEvent(Object source, String displayName)
  {
    // EventObject throws IllegalArgumentException when source is null.
    super(source);
    this.displayName = displayName;
  }
}
