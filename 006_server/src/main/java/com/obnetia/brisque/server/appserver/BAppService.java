/*
 * Runs one listening thread per configured service. startService reads the service's port,
 * protocol, format, class name and data port from the properties, builds the matching handler and
 * hands it the client Vector and the socket-to-stream table, then starts the thread. run accepts
 * clients on the service port, sends each one a greeting, and only then adds it to the shared
 * table and Vector that the handler uses to reach its clients. A service named B_LOCKED_RES also
 * sends each new client a snapshot of the currently locked resources.
 */
package com.obnetia.brisque.server.appserver;

import com.obnetia.brisque.common.util.BLockedResources;
import com.obnetia.brisque.common.util.BUtils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * BAppService
 * <br>Extends Thread
 * <br>Listens for connections for any of the services it starts.
 */
public class BAppService extends Thread
{
     // listening port
     private int port;

     // connected clients
     private Vector v;

     /**
      * Maps each accepted Socket to the DataOutputStream already opened on it; the handler gets
      * this same table, so it writes through these buffered streams.
      */
     private Hashtable ht;

     private String serviceName;

     /**
      * Set only for the B_LOCKED_RES service; run reads it only under that same name check.
      */
     private BLockedResources res;

     /**
      * startService(props, name)
      * <br>Start a new service of the appropriate type based on information in properties
      * @param props Information about the new service
      * @param name Service name
      */
     public void startService( Properties props, String name)
     {
         serviceName = name;
         v=new Vector();
         ht=new Hashtable();
         // The service port comes from "<name>.port", so a service "X" listens on the value of
         // "X.port".
         port = BUtils.stringToInt(props.getProperty(name + ".port"));
         String protocol = props.getProperty(name + ".protocol", "INT");
         String format = props.getProperty(name + ".format","");
         // Any format other than ByteArray or JavaObject is replaced by a default from the
         // protocol: INT (the default) or TCP gives JavaObject, anything else gives ByteArray, so
         // "UDP" with no format becomes ByteArray.
         if (!format.equalsIgnoreCase("ByteArray") && !format.equalsIgnoreCase("JavaObject"))
             format = ((protocol.equalsIgnoreCase("INT") || protocol.equalsIgnoreCase("TCP")) ? "JavaObject" : "ByteArray");
         final String defaultClassName = "com.obnetia.brisque.server.appserver.BAppDefaultService";
         // Class name lookup order: "<name>.class", then "DefaultServiceClassName", then the
         // built-in default.
         String className = props.getProperty("DefaultServiceClassName", defaultClassName);
         className = props.getProperty(name + ".class", className);

         // data port used by the TCP and UDP services
         int eport = BUtils.stringToInt(props.getProperty(name + ".data.port"));

         // The name check comes before the protocol check and ignores case, so a service with this
         // name always gets the locked-resource handler, whatever its protocol.
         if (name.equalsIgnoreCase("B_LOCKED_RES"))
         {
             res = new BLockedResources();
             BAppLockedResourceHandler rServer = new BAppLockedResourceHandler(name, v,ht, res);
             // Only this branch and the default branch put their handler into BAppServer.services;
             // the TCP and UDP handlers are not entered there.
             BAppServer.services.put(name, rServer);
         }
         else if (protocol.equalsIgnoreCase("TCP"))
         {
             // eport is also used for the TCP socket used in the data transfer
             String dataHost = props.getProperty(name + ".data.host");
             // host to use for data connection

             new BAppDataStreamHandler(dataHost, eport,format,className,v , ht);
         }
         else if (protocol.equalsIgnoreCase("UDP"))
         {
             int bufsize = BUtils.stringToInt(props.getProperty(name + ".buffer.size"));
             new BAppDatagramHandler(eport, bufsize, className, v , ht);
         }
         else
         {
             // format=("JavaObject" | "ByteArray")
             BAppDataHandler eServer = new BAppDataHandler(name, format, className, v, ht);
             BAppServer.services.put(name, eServer);
         }
         // The thread starts only after the handler exists and holds v and ht, so no client can be
         // added before a handler is attached to them.
         start();
     }

     public void run()
     {
         try
         {
             ServerSocket ss = new ServerSocket(port);
             System.out.println("Service " + serviceName + " started: " + ss);
             Socket socket=null;
             try
             {
                 // The loop never ends by itself: it leaves only when accept or the server socket
                 // throws an IOException.
                 for(;;)
                 {
                     socket=ss.accept();
                     String info = socket.toString();
                     DataOutputStream out;
                     try
                     {
                         // The greeting is a 4-byte int holding the length of the socket's string
                         // form, followed by the bytes of that string.
                         out = new DataOutputStream (new BufferedOutputStream(socket.getOutputStream(),4096));
                         out.writeInt(info.length());
                         out.write(info.getBytes());
                         out.flush();

                         // If is blocked resources connection send the vector of currently locked resources
                         if (serviceName.equalsIgnoreCase("B_LOCKED_RES"))
                         {
                             // The locked-resource snapshot is written before the socket enters v,
                             // so a new client gets the full state before any update can reach it.
                             byte[] bytes = BUtils.writeObjectToByteArray(res.exportAll());
                             out.writeInt(bytes.length);
                             out.write(bytes);
                             out.flush();
                         }
                     }
                     catch (IOException e)
                     {
                         e.printStackTrace();
                         // A client whose greeting fails is closed and skipped, so it never
                         // appears in v or ht.
                         try { socket.close(); } catch (IOException ce) { }
                         continue;
                     }

                     // The stream goes into ht before the socket goes into v, so once a socket
                     // appears in v its stream can already be found in ht.
                     ht.put(socket,out);
                     v.addElement(socket);
                     System.out.println(serviceName + ": Add client " + v.size() + " : " + info);
                 }
             }
             finally
             {
                 if (socket!=null) socket.close();
                 ss.close();
             }
         }
         catch (IOException e)
         {
             e.printStackTrace();
         }
     }

}
