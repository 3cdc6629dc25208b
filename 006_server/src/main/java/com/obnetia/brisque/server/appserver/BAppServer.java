package com.obnetia.brisque.server.appserver;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FileTypes;
import com.obnetia.brisque.server.feAgents.BAgent;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Properties;

/**
* AppServer
* <br>Parse configuration file and start services
*/
public class BAppServer
{
	/**
	* The <code>Properties</code> in the system.
	*/
	public static Properties properties;
	
    /**
    * Hastable with all the active services in the system.
    */
    public static Hashtable services;

	/**
	* File types known for the local host.
	*/
     public static FileTypes fileTypes;

     /**
      * Name the agent is registered under, with "Agent" appended by BAgent.
      */
     private static final String VERSION = "BAppServer [Version 1.0.0001]";
     private static final String S_LINE = "---------------------------------";
     private static final String regName = "BAppServer";


    /**
	* Creates a new BAppServer by parsing the configuration file 
	* and registering itself into the rmiRegistry.
	* @see java.rmi.Naming;
	*/
     public static void main(String args[])
     {
          // Print BAppServer name and version
         System.out.println( VERSION );
         System.out.println( S_LINE );

          // Initialize the services table
         services = new Hashtable();

         // Resolve the local host name for the file types table
         String host = null;
         try
         {
             // If the lookup throws, the exception is ignored and host stays null when passed to
             // FileTypes.
             host = InetAddress.getLocalHost().getHostName();

             // Under AIX, strip the domain part when the host name is not the address itself
             if ( System.getProperty("os.name").startsWith( "AIX" ) )
             {
                 String addr = InetAddress.getLocalHost().getHostAddress();
                 // The domain is cut only when the name differs from the address, so a numeric
                 // host name keeps all its dots; "alpha.lab" becomes "alpha".
                 if ((host != null) && (addr != null) && !host.equals(addr))
                 {
                     int i = host.indexOf(".");
                     // i > 0, so a name starting with a dot is kept whole.
                     if (i > 0)
                     {
                         host = host.substring(0, i);
                     }
                 }
             }
         }
         catch (Exception e){}

         fileTypes = new FileTypes(host, false);

         // Load properties
         properties = BAAUtils.loadProperties("BAppServer.properties");

         // Get service names
         String [] s = BUtils.getListFromProperties(properties,"services");

         // For each service, start corresponding service provider
         for ( int i = 0; i < s.length; i++ )
         {
             // Each service gets its own BAppService thread, which startService starts itself.
             BAppService bService = new BAppService();
             bService.startService(properties, s[i]);
         }

         //sleep for 2 seconds
         try
         {
             // A fixed 2000 ms pause between starting the service threads and registering the
             // agent; an interrupt just ends it early.
             Thread.currentThread().sleep(2000);
         }
         catch (InterruptedException e)
         {
         }

         try
         {
             // A failure here is only printed: the services keep running, no agent is bound and
             // "ready" is not printed.
             new BAgent(BAppServer.regName);
             System.out.println( "BAppServer ready" );
             System.out.println( S_LINE );
         }
         catch( Exception e )
         {
             e.printStackTrace();
         }

        // Runs whenever the property is set, whatever its value, even if agent registration
        // failed.
        if (System.getProperty("brisque.aix.services") != null)
            new BAIXServices();
    }
}
