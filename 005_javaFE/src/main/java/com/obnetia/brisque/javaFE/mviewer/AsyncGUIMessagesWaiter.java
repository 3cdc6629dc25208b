/*
 * Callback that receives a Vector of messages through setMessages.
 */
package com.obnetia.brisque.javaFE.mviewer;

import java.util.Vector;

public interface AsyncGUIMessagesWaiter {

  public void setMessages(Vector messages);

}
