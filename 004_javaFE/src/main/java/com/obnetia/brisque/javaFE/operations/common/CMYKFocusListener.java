/*
 * Forwards focus changes as ActionEvents: losing focus sends the command given at construction,
 * while gaining focus always sends "cmykGainFocus".
 */
package com.obnetia.brisque.javaFE.operations.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class CMYKFocusListener implements FocusListener 
{
     ActionListener list = null;
     String actCommand = "";
     
     public CMYKFocusListener(ActionListener newList, String command)
     {
         list = newList;
         actCommand = command;
     }
    
      public void focusLost(FocusEvent ev)
      {
          list.actionPerformed(new ActionEvent(this, 1, actCommand));
      }
      public void focusGained(FocusEvent ev)
      {
          list.actionPerformed(new ActionEvent(this, 1, "cmykGainFocus"));
      }
};
