/*
 * Exercises SLogManager by getting four loggers by area name, wrapping each in a Logit and
 * starting each on its own thread; main returns right after starting them, and any exception from
 * getLogger is swallowed.
 */
package com.obnetia.spire.javabase.logger;

import java.util.logging.Logger;

public class Test
{
	public static void main(String[] args)
	{
		try
		{
			Logger logger1 = SLogManager.getLogger("JobTicketViewer");
			Logger logger2 = SLogManager.getLogger("ResourceCenter");
			Logger logger3 = SLogManager.getLogger("JobHistoryForm"); 
			Logger logger4 = SLogManager.getLogger("Alex.Miller");
			
			Logit loggerRun1 = new Logit(logger1);
			Logit loggerRun2 = new Logit(logger2);
			Logit loggerRun3 = new Logit(logger3);
			Logit loggerRun4 = new Logit(logger4);
			
			new Thread(loggerRun1).start();
			new Thread(loggerRun2).start();
			new Thread(loggerRun3).start();
			new Thread(loggerRun4).start();				
		}
		catch (Exception e)
		{
		
		}		
	}
}
