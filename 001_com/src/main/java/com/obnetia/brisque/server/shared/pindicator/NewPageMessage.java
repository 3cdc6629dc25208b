/*
 * Reads a new-page update from the header values of the inherited message buffer. The page path
 * and the comma-separated separation list are looked up on first access and then cached in fields
 * for later calls.
 */
package com.obnetia.brisque.server.shared.pindicator;

import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.UpdateHolder;

import java.util.Collection;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class NewPageMessage extends UpdateHolder
{
  public static final String h_page = "#@page: ";      
  public static final String h_seps = "#@seps: ";

  private String host = "", device = "", pagePath = null;

  private LinkedList separations = null; 
  
  public String getPagePath()
  {
    if(pagePath == null)
      pagePath = getValueFor( h_page );

    return pagePath;
  }
 
  public Collection getSeparations()
  {
    if(separations == null)
    {
      separations = new LinkedList();

      // Splits on commas and drops the delimiters. StringTokenizer skips empty tokens, so "C,,M"
      // gives [C, M] and an empty value gives an empty list.
      final StringTokenizer st = new StringTokenizer( getValueFor( h_seps ), "," );
      while( st.hasMoreTokens() )
        separations.add( st.nextToken() );
    }
    
    return separations;
  }  


  public boolean isSatisfied(final Filter f)
  {
    return super.isSatisfied(f);
  }
  
  
  
  //---------------------- formation ----------------------

  public NewPageMessage(){}


  public NewPageMessage(final StringBuffer buff)
  {
    super(buff);
  }
}
