package com.obnetia.spire.jobprevieweditor;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Base progress dialog whose view methods do nothing. It keeps a copy-on-write list of abort
 * listeners.
 */
public class ProgressViewBase extends JDialog implements IProgressView
{
  /**
   * The field is transient, so it is null after deserialization, and every access checks for null.
   * The Vector is replaced on each change, never modified after it is stored here.
   */
  private transient Vector progressAbortedListeners;
  
  public ProgressViewBase()
  {
    super();
  }
  
  public ProgressViewBase(JDialog owner)
  {
    // The true argument makes the dialog modal over the owner dialog.
    super(owner, true);
    System.out.println("constructor with dialog");
  }
  
  public ProgressViewBase(JFrame owner)
  {
    // The true argument makes the dialog modal over the owner frame.
    super(owner, true);
    System.out.println("constructor with frame");
  }
  
  /**
   * No-op hooks for subclasses to override.
   */
  public void showSaveJobProgress(String displayName, int progressMaxValue) {}  
  public void setProgress(int progressValue) {}
  public void close() {}
  public void showPreviewProgress() {}
  public void enableAbort(boolean enable) {}
  
  /**
   * Adds the specified progress aborted listener to receive progress aborted
   * events from this dialog.
   *
   * @param   l   the progress aborted listener.
   */
  public synchronized void addProgressAbortedListener(ProgressAbortedListener l) 
  {
    // Works on a copy so that a fire already running keeps iterating its own snapshot without
    // concurrent modification. The first add creates a Vector with capacity 2.
    Vector v = progressAbortedListeners == null ?  
                                           new Vector(2) : 
                                           (Vector) progressAbortedListeners.clone();
    
    // A listener is stored at most once. Adding a duplicate leaves the list and the field
    // unchanged.
    if (!v.contains(l)) 
    {
      v.addElement(l);
      progressAbortedListeners = v;
    }
  }
  
  /*
   * Removes the specified progress aborted listener so that it no longer 
   * receives progress aborted events from this dialog.
   * This method performs no function, nor does it throw an exception, if the 
   * listener specified by the argument was not previously added to this compnent.
   *
   * @param   l   the progress aborted listener.
   */
  public synchronized void removeProgressAbortedListener(ProgressAbortedListener l) 
  {
    // Does nothing for a listener that was never added, and also when no listener was ever added.
    if (progressAbortedListeners != null && 
      progressAbortedListeners.contains(l)) 
    {
      // The element is removed from a copy and the field is then swapped in, so a running fire is
      // not disturbed.
      Vector v = (Vector) progressAbortedListeners.clone();
      v.removeElement(l);
      progressAbortedListeners = v;
    }
  }
  
  /**
   * This method is called to deliver a progress aborted event to all registered listeners.
   *
   * @param e the progress aborted event to deliver.
   */
  protected void fireProgressAborted(ProgressAbortedEvent e)
  {
    //protects against listener list being nullified after check, but before access
    Vector listeners = progressAbortedListeners; 
    // The method is not synchronized. It relies on the local snapshot, which is never modified
    // once it is published.
    if (listeners != null)
    {
      // The size is read once from the snapshot. Listeners added or removed during delivery do not
      // affect this loop.
      int count = listeners.size();
      for (int i = 0; i < count; i++) 
      {
        ((ProgressAbortedListener) listeners.elementAt(i)).progressAborted(e);
      }
    }
  }
}
