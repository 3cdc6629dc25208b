/*
 * Runs three server components, MHServer, PIServer and PrvRegistrator, each on its own thread,
 * reports the service ready once all are started, and then waits for all three to end.
 */
package com.obnetia.brisque.server;

import com.obnetia.brisque.common.blog.BServiceLog;
import com.obnetia.brisque.server.mhandler.MHServer;
import com.obnetia.brisque.server.pindicator.PIServer;
import com.obnetia.brisque.server.prvregistry.PrvRegistrator;

public class MultiServer
{
	public static void main(String[] args)
	{
		MHServer mhs = null;
		PIServer pis = null;
		PrvRegistrator prv_reg = null;
		try
		{
			mhs = new MHServer();
			Thread tmh = new Thread(mhs);

			pis = new PIServer();
			Thread tpi = new Thread(pis);

			prv_reg = new PrvRegistrator();
			Thread prvt = new Thread(prv_reg);

			tmh.start();
			tpi.start();
			prvt.start();
	
			BServiceLog.setReady("MultiServer");
			tmh.join();
			tpi.join();
			prvt.join();     
		}
		catch (Throwable e)
		{
			// Any Throwable is logged through MHServer if it was built, and otherwise printed; the
			// service is then marked failed and exits with status 2.
			if(mhs!=null) mhs.log(e);
			else e.printStackTrace();    
			BServiceLog.setFailed("MultiServer");
			System.exit(2);
		}
	}
}
