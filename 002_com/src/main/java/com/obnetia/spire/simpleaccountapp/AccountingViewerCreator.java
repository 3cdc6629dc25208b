/*
 * Hands out at most one accounting viewer per class load. The first getViewer call builds it
 * through ViewerCreator; later calls print a message and return null.
 */
package com.obnetia.spire.simpleaccountapp;

import com.obnetia.spire.simpleaccountapp.utils.ViewerCreator;

import javax.swing.JFrame;

public class AccountingViewerCreator
{
   private static boolean alreadyCalled = false;
   
   public static AccountingViewer getViewer(JFrame frame)
   {
    if ( !alreadyCalled )
    {
      alreadyCalled = true;
      
      return ViewerCreator.createViewer(frame);
    }
    else
    {
      System.out.println("Attempting to create multiple MessageViewer instances - forbidden...");
      return null;
    }
  }
  
  private AccountingViewerCreator(){}

}
