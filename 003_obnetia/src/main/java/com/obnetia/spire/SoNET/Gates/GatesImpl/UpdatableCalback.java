package com.obnetia.spire.SoNET.Gates.GatesImpl;

import com.obnetia.spire.SoNET.Connector.IReceiveCalback;
import com.obnetia.spire.SoNET.Gates.IDataDocUpdatable;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

/**
 * A class that implements a Calback for async updates.
 */
class UpdatableCalback implements IReceiveCalback
{
  /** The calbackid.*/
  protected String                   m_strCalbackID = null;
  /** The updatable.*/
  protected IDataDocUpdatable        m_update       = null;

  /**     
   * Constructor.
   * @param update   The datadoc updatable
   * @param calbackID The calback id.
   */
  public UpdatableCalback ( IDataDocUpdatable update, String calbackID )
  {
    m_strCalbackID = calbackID;
    m_update = update;
  
  }
  
  /**
   * @see IReceiveCalback#Calback(IDataDoc)
   */
  public void Calback( IDataDoc result )
  {
    // Any exception thrown while updating is printed here and never reaches the caller, so the
    // receiving side always sees the callback succeed.
    try
    { 
      m_update.updateFrom(result);
    }
    catch ( Exception ex )
    {
      ex.printStackTrace();
    }
  }
    
  /**
   * @see IReceiveCalback#GetCalbackID()
   */
  public String GetCalbackID()
  { 
    // Returns the ID exactly as given to the constructor; it may be null.
    return m_strCalbackID;
  }
}
