/*
 * Progress-indicator update read from its message headers: a perform name and a signed position.
 * The position header is parsed once, on the first call to getPosition or isUpdateTime. Its sign
 * sets the update-time flag and its absolute value is cached, with -1 meaning not parsed yet.
 * isSatisfied accepts the message for any filter.
 */
package com.obnetia.brisque.server.shared.pindicator;

import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.UpdateHolder;

public class PIMessage extends UpdateHolder
{
  // status param
  public static final String h_performName = "#@perform: "; 

  // update param
  public static final String h_position = "#@pos: ";
  
  private String perform;
  private int position = -1;
  
  // true if the position was sent with a negative sign
  private boolean isUpdateTime = false; 
  
  private String host = "", device = ""; 


  public String getPerformName()
  {
    if(perform == null)
    {
      perform = getValueFor( h_performName );
      if(perform == null) perform = "";
    }
    
    return perform;
  }
  
  public int getPosition()
  {
    if(position != -1)
      return position;
      
    isUpdateTime();
    return position;
  }
 
  public boolean isSatisfied(final Filter f)
  {
    // we accept message of any client
    return true;
  }
  
  public boolean isUpdateTime()
  {
    if(position != -1)
      return isUpdateTime;
    
    // Example: "-5" caches position 5 with the flag true, and "7" caches 7 with the flag false. A
    // non-numeric value makes parseInt throw NumberFormatException.
    position = Integer.parseInt( getValueFor( h_position ).trim() );
    
    // a negative sign marks an update-time message
    if(position < 0)
    {
      isUpdateTime = true;
      position *= -1;
    }
	
    return isUpdateTime;                       
  }
  

  

  //---------------------- formation ----------------------

  public PIMessage( long forJobId, StringBuffer buff )
  {
    super( forJobId, buff );
  }


  public PIMessage(){}


  public PIMessage(final StringBuffer buff)
  {
    super(buff);
  }
}
