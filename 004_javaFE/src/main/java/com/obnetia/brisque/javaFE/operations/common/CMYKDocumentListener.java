/*
 * Turns every insert, remove or attribute change in a text document into an ActionEvent with a
 * fixed command and sends it to one ActionListener, so a single actionPerformed handler can react
 * to edits.
 */
package com.obnetia.brisque.javaFE.operations.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class CMYKDocumentListener implements DocumentListener 
{
     ActionListener list = null;
     String actCommand = "";
     
     public CMYKDocumentListener(ActionListener newList, String command)
     {
         list = newList;
         actCommand = command;
     }
    
      public void insertUpdate(DocumentEvent e)
      {
          System.out.println("insert");
          // The event source is this listener, not the document, and the id is 1, so the receiver
          // tells fields apart only by actCommand. The message is printed to standard output
          // before forwarding.
          list.actionPerformed(new ActionEvent(this, 1, actCommand));
      }
      public void removeUpdate(DocumentEvent e)
      {
          System.out.println("remove");
          list.actionPerformed(new ActionEvent(this, 1, actCommand));
      }
      public void changedUpdate(DocumentEvent e)
      {
          System.out.println("change");
          list.actionPerformed(new ActionEvent(this, 1, actCommand));
      }
};
