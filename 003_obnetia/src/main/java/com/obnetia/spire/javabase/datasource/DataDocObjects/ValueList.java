package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

/**
 * Iterates the children of its source group as values. Iteration either reads straight from the
 * group or, after initObjects, from a cached Vector; both share m_currentIndex.
 */
public class ValueList extends ComplexObject
{
  protected String               m_DisplayKey      = null;

  protected Vector               m_values          = null;
  protected int                  m_currentIndex    = 0;  // index of current value
  protected boolean              m_useVector       = false;
  protected Class                m_infoClass       = null;
  protected String               ATT_INFOT         = null;

  public ValueList()
  {
    // nothing to initialize
  }
  /**
   * Copy constructor, the copied object still relies on the same DataDoc
   */
  public ValueList(ValueList obj)
  {
    super(obj);
    // m_values and m_currentIndex are not duplicated

    // Initialization, copy object relies on same DataDoc
    init();
  }

  /**
   * Called after every initData and by the copy constructor. With no group or no INFOT attribute,
   * m_infoClass stays null and nextValue returns null, except the PropertyDisplay case.
   */
  protected void init()
  {
    // Initialization
    if (m_sourceGroup == null)
    {
      return;
    }
    ATT_INFOT = m_sourceGroup.getAttribute("INFOT");

    if (ATT_INFOT == null)
    {
      return;
    }
    else
    {
      try
      {
        // The class name is OBJECTS_PACKAGE followed by INFOT, so INFOT must be a simple class
        // name in that package. An unknown name leaves m_infoClass null and the list yields
        // nothing.
        m_infoClass = Class.forName(OBJECTS_PACKAGE + ATT_INFOT);
      }
      catch (ClassNotFoundException ex)
      {
        // do nothing, leave m_infoClass null
      }
    }
    // Resets both the index and the group cursor so the first nextValue starts at the first child.
    rewind();
  }

  @Override
  public void initData(IDataGroup sourceGroup) throws ComplexObjException
  {
    super.initData(sourceGroup);
    init();
  }

  @Override
  public void initData(String filePath) throws ParserConfigurationException
  {
    super.initData(filePath);
    init();
  }

  @Override
  public void initData(IDataGroup sourceGroup, boolean fastInit) throws ComplexObjException
  {
    super.initData(sourceGroup, fastInit);
    init();
  }

  /**
   * Counts child groups only, so for a PropertyDisplay list, whose entries are params, this need
   * not match the number of values returned.
   */
  public int getComplexObjCount()
  {
    int count = 0;
    if (m_sourceGroup != null)
    {
      count = m_sourceGroup.getIDataGroupsCount();
    }
    return count;
  }

  public String getListDisplayKey()
  {
    if (m_sourceGroup != null)
    {
      // Read once and cached; a null attribute is read again on each call.
      if (m_DisplayKey == null)
      {
        m_DisplayKey = m_sourceGroup.getAttribute("DISPLAY_KEY");
      }
    }
    return m_DisplayKey;
  }

  public String getListDisplay()
  {
    String display = getListDisplayKey();
    return (display == null ? "" : translate(display));
  }

  /**
   * Gets a general parameter from the list.
   * 
   * @param infoName
   *          name of the parameter
   * @return the pameter's value. If the parameter doesn't exist, returns null
   */
  public Object getGeneralListInfo(String infoName)
  {
    Object res = null;
    if (m_sourceGroup != null && infoName != null)
    {
      IDataParam param = m_sourceGroup.getIDataParamByName(infoName);
      if (param != null)
      {
        res = DataDocUtils.getParameterValue(param);
      }
    }
    return res;
  }

  /**
   * Initialize all the values to Vector for future use.
   */
  public void initObjects()
  {
    try
    {
      // The Vector is created before filling so that the nextValue calls in the loop still read
      // from the group, since m_useVector is false until the loop ends.
      m_values = new Vector();
      m_useVector = false;
      // must rewind and get all values
      rewind();

      // Iteration stops at the first null, so a child that fails to build ends the list early and
      // later children are not cached.
      Object value = nextValue();
      while (value != null)
      {
        m_values.addElement(value);
        value = nextValue();
      }
      // Set only after the loop completes; from here on nextValue ignores the group.
      m_useVector = true;
      m_currentIndex = 0; // leave it to beginning of vector
    }
    catch (Exception e)
    {
      // On any failure the list falls back to reading from the group.
      m_values = null;
      m_useVector = false;
      m_currentIndex = 0;
    }
  }

  /**
   * reset current pointer to beginning :
   */
  public void rewind()
  {
    m_currentIndex = 0;
    if (m_sourceGroup != null)
    {
      // The group cursor is shared with other users of the same group, such as copies made by the
      // copy constructor.
      m_sourceGroup.rewind();
    }
  }

  /**
   * get next object, can be either a value (string, etc.), or generic complex
   * object
   */
  public Object nextValue() throws ComplexObjException
  {
    Object resObj = null;
    // In Vector mode, a rewind resets only the index, and the end of the list returns null without
    // wrapping.
    if (m_values != null && m_useVector)
    {
      // ValueList already initialized and uses Vector
      if (m_currentIndex < m_values.size())
      {
        resObj = m_values.elementAt(m_currentIndex);
        m_currentIndex++;
      }
      // else : resObj remains null
    } // vector is allocated
    else
    {
      // Vector not allocated, go to next object
      if (m_sourceGroup != null && ATT_INFOT != null && ATT_INFOT.equals("PropertyDisplay"))
      {
        // No other object except PropertyDisplay is not an IDataGroup but
        // IDataParam, so use it to create a PropertyDisplay object:
        IDataParam param = m_sourceGroup.nextIDataParam();
        if (param != null)
        {
          resObj = new PropertyDisplay(param);
        }
      }
      else
      {
        if (m_infoClass != null)
        {
          // Advances the shared group cursor even when creating the object fails, so a bad child
          // is consumed and returns null, which callers read as the end of the list.
          IDataGroup group = m_sourceGroup.nextIDataGroup();
          if (group != null)
          {
            try
            {
              // The INFOT class needs a public no-argument constructor and must be a
              // ComplexObject, otherwise null is returned.
              resObj = m_infoClass.newInstance();
              ((ComplexObject)resObj).initData(group);
            }
            // - if anything goes wrong, just return object as null
            catch (Exception ex)
            {
              resObj = null;
            }
          }
        }
      }
    }
    return resObj;
  }

  /**
   * Test
   */
  public static void main(String[] args)
  {
    try
    {
      // Expects a data file path and a group path relative to the body.
      if (args.length < 2)
      {
        System.out.println("Usage: <xml file> <group relative path>");
        System.exit(0);
      }
      IDataDocFactory factory;
      IDataDoc doc;
      factory = DataDocFactory.getInstance();
      doc = factory.createDataDoc();
      doc.fromFile(args[0]);

      IDataGroup body = doc.getBody();
      IDataGroup group;

      group = body.GetGroupByRelPath(args[1]);

      if (group != null)
      {
        ValueList list = (ValueList)ValueList.getComplexObject(group);
        if (list != null)
        {
          list.rewind();
          Object value = list.nextValue();
          while (value != null)
          {
            System.out.println(value.toString());
            value = list.nextValue();
          }
        }
      }
    }
    catch (Exception e)
    {
    }
  }
}
