/*
 * Filter for progress-indicator messages. The no-argument form widens the DFE client match to
 * Filter.ANY_DFE_CLIENT, while the full constructor passes every criterion to Filter unchanged.
 */
package com.obnetia.brisque.server.shared.pindicator;

import com.obnetia.brisque.server.shared.Filter;

import java.util.Vector;

public class PIFilter extends Filter
{    
  //============== create filter ==================
  public PIFilter() 
  { 
    dfeClient = Filter.ANY_DFE_CLIENT;  // filter the DFE_CLIENT to ANY for PI 
  }


  public PIFilter( Vector op, Vector sh, Vector u, Vector d, String dfeClient_, Vector p )
  { 
    super( op, sh, u, d, dfeClient_, p );
  }
  
  
  public String toString()
  {
    return "PIFilter";
  }
}
