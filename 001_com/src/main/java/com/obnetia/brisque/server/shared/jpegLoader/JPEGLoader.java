package com.obnetia.brisque.server.shared.jpegLoader;

import com.obnetia.brisque.common.jni.jobAnalyzerJNI.JobAnalyzerJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.server.jpegLoader.JPEGImpoLoaderThread;
import com.obnetia.brisque.server.jpegLoader.JPEGLoaderThread;

import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * RMI agent that starts a JPEG loader thread for each request
 */
public 
class JPEGLoader 
extends UnicastRemoteObject
implements JPEGLoaderInterface {							

/**
 * Constructor
 * @exception RemoteException
 */	
public JPEGLoader()
throws RemoteException {
}

/**
 * Returns true as soon as a loader thread starts, not when loading finishes; false only if the
 * type check or the thread start throws.
 */
public boolean loadJPEG(JPEGRequest reqInfo) 
throws RemoteException {	
    try {
		JobAnalyzerJNI analyzerJNI = new JobAnalyzerJNI();
		int fileType = analyzerJNI.getFileType(reqInfo.path);
		System.out.println("loadJPEG - fileType = "+fileType);
		// file types 0 and 2 go to the imposition loader
		if (fileType == 0 || fileType == 2) {
		    new JPEGImpoLoaderThread(reqInfo).start();
		}
		else {		       
		    new JPEGLoaderThread(reqInfo).start();
		}
    }
    catch(Exception e) {
        e.printStackTrace();
        return false;
    }
    return true;
}

/**
 * Calls the business method to do the job.
 *
 * @param executionRequest an object with all the needed request information
 * @return an object with all the needed response information
 * @throws RemoteException
 */
public ExecutionInterface execute(ExecutionInterface executionRequest) throws RemoteException {
    // Throws ClassCastException for requests that are not JPEGRequest; the load result is dropped
    // and null returned.
    loadJPEG((JPEGRequest)executionRequest);
    return null;
}

public static void main(String[] args) {
   
    // Installed only when none is set, so a manager set earlier is kept.
    if(System.getSecurityManager() == null){
        System.setSecurityManager(new RMISecurityManager());
    }

    try {
        JPEGLoader previewServer = new JPEGLoader();
	int port = 1199;
	StringBuffer rmiBind = new StringBuffer();
	rmiBind.append("//").append(InetAddress.getLocalHost().getHostAddress()).append(
		":").append(port).append("/JPEGLoaderAgent");
	Naming.rebind(rmiBind.toString(), previewServer);
        System.out.println("JPEGLoader bound to "+rmiBind.toString());
    }
    catch(Exception e) {
        // Failures are only printed; main then returns.
        e.printStackTrace();
    }
}
}
