package com.obnetia.brisque.javaFE.appclient;

/** A listener interface for next element and disconnect reception by the BAppClient */
public interface BAppClientListener
{

  /** Invoked when a next element is received
   *  @param service  the service id
   *  @param next     the next element for this service */
	public    void      next(String service,  Object next);
    
  /** Invoked when the connection is ended
   *  @param service the service id */
	public    void      end(String service);

}
