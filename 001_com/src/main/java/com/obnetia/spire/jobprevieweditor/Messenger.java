/*
 * Single-method callback for showing a text message with an int type.
 */
package com.obnetia.spire.jobprevieweditor;

public interface Messenger
{
  void showMessage(String message, int messageType);
}
