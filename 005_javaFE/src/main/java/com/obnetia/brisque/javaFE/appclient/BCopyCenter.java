package com.obnetia.brisque.javaFE.appclient;

import java.util.HashMap;

/** A center for book copying */
public class BCopyCenter
{

  /** The ADD action constant */
  public static final byte ADD     = 0;
  /** The UPDATE action constant */
  public static final byte UPDATE  = 1;
  /** The REMOVE action constant */
  public static final byte REMOVE  = 2;
   
  /**
   * Shared by all BCopyCenter instances. It is created and started on the first
   * getDatagramReceiver call and reused afterwards.
   */
  private   static BDatagramReceiver  receiver;
    
  private   BCenter  bCenter;
    
  /** Constructs a BCopyCenter <br>
   *  @param bCenter The BCenter that copy center represents */
  public    BCopyCenter(BCenter bCenter)                          { this.bCenter = bCenter; }
  
  /** Returns the datagram receiver used for the copy requests <br>
   *  @return the datagram receiver used for the copy requests*/  
  public    BDatagramReceiver   getDatagramReceiver()
    {
    // Only the first call creates and starts the receiver. Later calls return the same running
    // instance.
    if (receiver == null)
      {
      receiver = new BDatagramReceiver("COPY_MONITOR");
      receiver.start();
      }
    return receiver;
    } 
 
  /** Starts a BCopyThread for the given copy map <br>
   *  @param map the copy description */  
  public    void      copy(HashMap map)                     { new BCopyThread(bCenter, this, map); }

}
