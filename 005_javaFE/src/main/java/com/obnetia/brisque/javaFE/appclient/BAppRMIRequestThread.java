package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/** Thread for the requests to the BAppServer */
public class BAppRMIRequestThread extends Thread
{

  private   BConnector           rmiServer;
  private   ExecutionInterface   cmd;
  private   Vector               listeners;

  /** Constructs a BAppRMIRequestThread <br>
   *  @param rmiServer the BConnector to use
   *  @param cmd       the ExecutionInterface
   *  @param l         an action listener */
  public    BAppRMIRequestThread(BConnector rmiServer, ExecutionInterface cmd, ActionListener l)
  {
    this.rmiServer = rmiServer;
    this.cmd       = cmd;
    listeners      = new Vector();
    // The thread starts only when a listener is given. With the two-argument constructor, the
    // caller adds listeners and calls start().
    if (l != null)
    {
      listeners.addElement(l);
      start();
    }
  }

  /** Constructs a BAppRMIRequestThread <br>
   *  @param rmiServer the BConnector to use
   *  @param cmd       the ExecutionInterface */
  public    BAppRMIRequestThread(BConnector rmiServer, ExecutionInterface cmd) { this(rmiServer, cmd, null); }

  /** Adds the specified action listener  <br>
   *  @param l the action listener */
  public    void  addActionListener(ActionListener l)         { listeners.addElement(l); }

  /** Removes the specified action listener  <br>
   *  @param l the action listener */
  public    void  removeActionListener(ActionListener l)      { listeners.removeElement(l); }

  /** The run method for the thread */
  public    void  run()
    {
    // cmd is replaced by the server's result, or by null on failure.
    try
      { cmd = rmiServer.execute(cmd, "BAppServer"); }
    catch(Exception e) { e.printStackTrace(); cmd = null; }

    // The event source is the returned ExecutionInterface on success and this thread on failure,
    // so listeners tell the outcome apart by the source's type.
    ActionEvent ae = new ActionEvent((cmd != null) ? (Object)cmd : this, ActionEvent.ACTION_PERFORMED, "BAppRMIRequestThread");
    for (int i = listeners.size()-1; i >= 0; i--)
      ((ActionListener)listeners.elementAt(i)).actionPerformed(ae);
    // Listeners are notified once and then dropped, because the request runs only once.
    listeners.removeAllElements();
  }

}
