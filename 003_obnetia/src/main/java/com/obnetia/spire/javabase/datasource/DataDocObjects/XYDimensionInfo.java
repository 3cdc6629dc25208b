package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

/**
 * A snippet object that encapsulates an X,Y demision. It supports
 * a multiple representation of x,y.
 * 
 */
public class XYDimensionInfo extends ComplexObject
{
  protected String	m_DISPLAY_KEY = null;
  protected String	m_XY_Dimensions = null;
  protected Float 	m_X_Dimension = null;
  protected Float 	m_Y_Dimension = null;
  protected boolean m_init = false;
  
  /**
   * To optimize on number of calls to data source to initialize object,
   * the entire informatoin is initialized at one shot. 
   */
  protected void initAllInfo()
  {  
    if ( !m_init )
    {
    	IDataGroup tempGroup = m_sourceGroup;
    	try
    	{
    	  // prevent re-entrance
          m_init = true;
          // The cast assumes the source group is a DataGroup. Any failure, including a null group,
          // is caught and skips loading, leaving the fields null to be loaded lazily later.
          m_sourceGroup = ((DataGroup)tempGroup).GetDataGroupReader();
          // so now remote data source can read
          getXY_Dimensions(); // + call of getXY
          getX_Dimension();   // + call of getX
          getY_Dimension();   // + call of getY
          getDisplayKey();    // + call of getDisplayKey
          m_sourceGroup = tempGroup;
      }
      catch (Exception e)
      {
         // Restores the group so a reader never stays installed after a failure.
         m_sourceGroup = tempGroup;;
      }
      
      m_init = true;
    }
  }
 
  /**
   * Return x,y dimension as one combined string.
   * 
   * @return A combined "x * y" string.
   */
  public String getXY_Dimensions()
  {
      initAllInfo();
      if (m_XY_Dimensions == null)
      {
        m_XY_Dimensions = getStringParam("XY_Dimensions");
      }
      return m_XY_Dimensions;
  }
  
  /**
   * Set the one value "x * y" dimension field. This in memory info will be
   * propagated instantaneously and updated on server (through data provider).
   * 
   * @param value A combined String for x, y dimension.
   */
  public void setXY_Dimensions(String value)
  {
	  if ( value == null )
	    m_XY_Dimensions = null;
	  else
	    m_XY_Dimensions = new String(value);
	  // propagate to server
	  setStringParam("XY_Dimensions",value);
  }
  
  /**
   * Return the initial X dimension value.
   * 
   * @return Float representation of X dimension value.
   */
  public Float getX_Dimension()
  {
      initAllInfo();
	  if (m_X_Dimension == null)
	  {
		  // The parameter name is "X_dimensions", with a lower-case d and a trailing s, unlike the
		  // method name; setX_Dimension writes the same key.
		  m_X_Dimension = getFloatParam("X_dimensions");
	  }
	  return m_X_Dimension;
  }
  
  /**
   * Set the value for X dimnesion. This in memory info will be
   * propagated instantaneously and updated on server (through data provider).
   * 
   * @param value Float value for X dimension.
   */
  public void setX_Dimension(Float value)
  {
	  if ( value == null )
		  m_X_Dimension = null;
	  else
	    m_X_Dimension = new Float(value.floatValue());
	  // now propagate to remote server
	  setFloatParam("X_dimensions",value );
  }

 /**
  * Return the initial Y dimension value.
  * 
  * @return Float representation of Y dimension value.
  */
  public Float getY_Dimension()
  {
      initAllInfo();
      if (m_Y_Dimension == null)
      {
        m_Y_Dimension = getFloatParam("Y_dimensions");
      }
      return m_Y_Dimension;
  }
  
  /**
   * Set the value for Y dimension. This in memory info will be
   * propagated instantaneously and updated on server (through data provider).
   * 
   * @param value Float value for Y dimension.
   */
  public void setY_Dimension(Float value)
  {
	  if ( value == null )
		  m_Y_Dimension = null;
	  else
	    m_Y_Dimension = new Float(value.floatValue());
	  // now propagate to remote server
	  setFloatParam("Y_dimensions",value );
  }

  /**
   * Return the display_key of this object. The display_key is coded
   * in the data object.
   * 
   * @return Display key value of the object.
   */
  public String getDisplayKey()
  {
      initAllInfo();
      if (m_DISPLAY_KEY == null && m_sourceGroup != null)
      {
        m_DISPLAY_KEY = m_sourceGroup.getAttribute("DISPLAY_KEY");
      }
      return m_DISPLAY_KEY;
  }
  
  /**
   * Return a displayable string representation of this object. If a Display
   * key is provided in the data provider (built by user), then return this
   * string. Otherwise, build this string as "x * y".
   */
  @Override
  public String toString()
  {
	  String res = getDisplayKey();
	  if ( res == null )
	  {
		  // Uses the fields directly without calling the getters, so an unloaded or missing value
		  // prints as "null", for example "null*2.5".
		  res = (m_X_Dimension + "*" + m_Y_Dimension);
	  }
	  else
	  {
		  res = translate(res);
	  }
	  
	  return res;
  }

}
