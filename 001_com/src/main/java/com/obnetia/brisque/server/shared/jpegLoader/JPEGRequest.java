package com.obnetia.brisque.server.shared.jpegLoader;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * JPEG Loader request class
 */
public 
class JPEGRequest 
implements Serializable, ExecutionInterface {

public String path;
public InetAddress prvRouterHost; 

//JPEG preview
public String userName;
public String previewHost;

public JPEGRequest(String path, String routerHostName, String userName) throws Exception {		
    this.path = path;
    this.userName = userName;
    // The router name is resolved here, so an unknown host throws UnknownHostException at
    // construction.
    this.prvRouterHost = InetAddress.getByName(routerHostName);
    // Taken on the machine that builds the request, before it is sent.
    this.previewHost =InetAddress.getLocalHost().getHostAddress();
}

/**
 * Executes this request. 
 * @throws Exception when the action fails
 */
public void execute() throws Exception {
}

}
