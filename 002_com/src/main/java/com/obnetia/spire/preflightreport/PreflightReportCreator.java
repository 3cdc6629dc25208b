/*
 * Hands out at most one report per process: the first call builds it through PreflightCreator, and
 * every later call prints a warning and returns null.
 */
package com.obnetia.spire.preflightreport;

import com.obnetia.spire.preflightreport.utils.PreflightCreator;

import javax.swing.JFrame;

public class PreflightReportCreator
{
    /**
     * Set on the first call and never reset.
     */
    private static boolean alreadyCalled = false;
    
    public static PreflightReport getPreflight(JFrame frame) 
    {
       if (!alreadyCalled) 
       {
          alreadyCalled = true;
          return PreflightCreator.createReport(frame);
       } 
       else 
       {
          System.out.println("Attempting to create multiple PreflightReport instances - forbidden...");
          return null;
       }
    }


    // Private constructor prevents instantiation from other classes
	private PreflightReportCreator()
	{	   
	}    
}
