/*
 * Filter bound to one user: the constructor stores it through setUser, and getUser reads the first
 * entry of the inherited users list.
 */
package com.obnetia.brisque.server.shared.prvregistry;

import com.obnetia.brisque.server.shared.Filter;

public class PrvFilter extends Filter
{    
  //============== create filter ==================

  public PrvFilter(String userId) 
  { 
    setUser(userId);
  }

  
  public String toString()
  {
    return "PrvFilter";
  }



  public String getUser()
  {
    return (String)users.get(0);
  }
}
