package com.obnetia.brisque.common.spi.ug;

import com.obnetia.brisque.server.appserver.BAppLockedResourceHandler;
import com.obnetia.brisque.server.appserver.BAppServer;

/**
 * Thread that periodically sweeps the user sessions.
 */
class BUsersAdminChecker extends Thread {
	/**
	 * Constructor for the BUsersAdminChecker object
	 */
	public BUsersAdminChecker(  ) {
		super( "Login Admin Checker" );
	}

	/**
	 * In milliseconds: at most one sweep a minute. The wait starts after each sweep, so the period
	 * grows by the sweep's own duration.
	 */
	private final static int DELAY_TIME = 60000;

	/**
	 * Main processing method for the BUsersAdminChecker object
	 *
	 */
	public void run(  ) {
		while( true ) {
			try {
				Thread.sleep( DELAY_TIME );
			}
			catch ( InterruptedException ie ) {
				/* Ignore */
			}
			// An interrupt only cuts the wait short; the sweep still runs and the loop never ends.
			checkSessions(  );
		}
	}

	/**
	 * Sweep the user sessions and update the services if anything changed. Not synchronized on
	 * the checker: sweep takes the BUsersAdministrator class lock, which a request already holds
	 * when it calls this.
	 */
	void checkSessions(  ) {
		if ( BUsersAdministrator.sweep(  ) ) {
			updateServices(  );
		}
	}

	private void updateServices(  ) {
			try {
				BAppLockedResourceHandler h = ( BAppLockedResourceHandler ) BAppServer.services.get( "B_LOCKED_RES" );
				// A missing B_LOCKED_RES service is only logged; the sweep's change is not retried
				// until a later sweep reports one.
				if ( h != null ) {
					h.test();
				}
				else
					System.err.println( "Failed to update Services" );

			}
			catch( Exception e ) {
				e.printStackTrace(  );
				System.err.println( "Failed to update Services" );
			}
	}
}
