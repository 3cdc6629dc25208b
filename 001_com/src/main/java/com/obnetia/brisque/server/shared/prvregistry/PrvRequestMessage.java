/*
 * Preview request read from message headers: the user IP and the host and port of the preview data
 * sender, each looked up again on every call. A message matches only when its user name equals the
 * filter's user.
 */
package com.obnetia.brisque.server.shared.prvregistry;

import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.UpdateHolder;

public class PrvRequestMessage extends UpdateHolder
{
  public static final String h_userIp             = "#@userIp: ";
  public static final String h_prvDataSenderPort  = "#@prvDataSenderPort: ";
  public static final String h_prvDataSenderHost  = "#@prvDataSenderHost: ";
  
  public String getUserIp()
  {
    return getValueFor( h_userIp );
  }
  
  public int getDataSenderPort()
  {
    return Integer.parseInt( getValueFor( h_prvDataSenderPort ) );
  }
  
  public String getDataSenderHost()
  {
    return getValueFor( h_prvDataSenderHost );
  }
  
  public boolean isSatisfied(final Filter f)
  { 
    // Casts the filter without checking its type, so passing any Filter other than a PrvFilter
    // throws ClassCastException.
    return getUserName().equals(((PrvFilter)f).getUser());
  }



  //---------------------- formation ----------------------

  public PrvRequestMessage( long jobId, StringBuffer buff )
  {
    super( jobId, buff );
  }


  public PrvRequestMessage(){}


  public PrvRequestMessage(final StringBuffer buff)
  {
    super(buff);
  }
}
