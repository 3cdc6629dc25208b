/*
 * Callback for loaded messages: takeMessages gets each batch, and finishLoading marks the end.
 */
package com.obnetia.spire.jobhistoryapp.test;

import java.util.ArrayList;

public interface StamEventListener {
   public void takeMessages(ArrayList messages);
   public void finishLoading();
}
