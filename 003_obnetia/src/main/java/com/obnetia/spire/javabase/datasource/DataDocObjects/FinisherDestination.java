/*
 * Models one finisher destination: a name, existence, status and availability values, plus the
 * operation records nested beneath it in a data group. initData attaches a source group for the
 * duration of the load. initAllInfo reads the top-level parameters through a reader view and
 * builds one FinisherOperation per child group. It then sorts the operations into per-type lists
 * by operation-name prefix. Afterwards the group is detached and the object holds plain values.
 * toIDataGroup reverses the path, writing the four parameters and one Operation child group per
 * operation. Equality and hash code depend only on the destination name.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Finisher destination with its operations.
 */
public class FinisherDestination extends ComplexObject
    implements Serializable
{

  /**
   * Group name used when toIDataGroup creates a fresh group.
   */
  public final static String CLASS_NAME = "FinisherDestination";

  /**
   * Selector values for getOperations(int). Any other value returns the full operation list.
   */
  public static final int PUNCH_OPERATIONS = 0;
  public static final int FOLD_OPERATIONS = 1;
  public static final int OFFSET_OPERATIONS = 2;
  public static final int STAPLE_OPERATIONS = 3;
  public static final int TRIM_OPERATIONS = 4;

  /**
   * Parameter and child-group names shared by reading and writing, so both directions use the same
   * keys.
   */
  private static String OPERATION = "Operation";
  private static String DESTINATION_NAME = "DestinationName";
  private static String EXIST = "Exist";
  private static String STATUS = "Status";
  private static String AVAILABLE = "Available";

  /**
   * Defaults that apply until initData runs. The four scalar fields are then replaced by whatever
   * the typed readers return.
   */
  private String                   m_destinationName = "";
  private Boolean                   m_exist = new Boolean(false);
  private Integer                   m_status = new Integer(0);
  private Boolean                   m_available = new Boolean(false);
  /**
   * Holds every operation in source order. The five lists below hold the same FinisherOperation
   * objects again, split by type.
   */
  private ArrayList               m_operations = new ArrayList();

  private ArrayList               m_punch_operations = new ArrayList();
  private ArrayList               m_staple_operations = new ArrayList();
  private ArrayList               m_trim_operations = new ArrayList();
  private ArrayList               m_fold_operations = new ArrayList();
  private ArrayList               m_offset_operations = new ArrayList();

  public FinisherDestination()
  {
    super();
  }
  public FinisherDestination(FinisherDestination obj)
  {

  }
  public void intByCopy(FinisherDestination other)
  {

  }

  public String getDestinationName()
  {
      return m_destinationName;
  }
  public boolean isExists()
  {
      return m_exist.booleanValue();
  }
  public boolean isAvailable()
  {
      return m_available.booleanValue();
  }
  public int getStatus()
  {
      return m_status.intValue();
  }
  // Get a list of all operations
  public Iterator getOperations()
  {
      return m_operations.iterator();
  }
  // Get a list of different operation of a same given type
  public Iterator getOperations(int type)
  {
      // Each case returns an iterator over the live list, so calling remove through it changes
      // this object's own lists.
      ArrayList tmp = null;
      switch( type )
      {
          case PUNCH_OPERATIONS:
          {
                tmp =  m_punch_operations;
                break;
          }
          case FOLD_OPERATIONS:
          {
                tmp = m_fold_operations;
                break;
          }
          case OFFSET_OPERATIONS:
          {
                tmp =  m_offset_operations;
                break;
          }
          case STAPLE_OPERATIONS:
          {
                tmp =  m_staple_operations;
                break;
          }
          case TRIM_OPERATIONS:
          {
                tmp =  m_trim_operations;
                break;
          }
          default:
          {
                tmp =  m_operations;
                break;
          }
       }
       return tmp.iterator();
    }

   public void initData(IDataGroup sourceGroup) throws ComplexObjException
     {
        // The group is attached only for the load and set back to null afterwards; no getter here
        // reads from the source. Calling initData a second time appends the new operations to the
        // existing lists, because none of them is cleared first.
        m_sourceGroup = sourceGroup;
        initAllInfo();
        m_sourceGroup = null;
     }

     protected void initAllInfo()
     {
       IDataGroup tempGroup = m_sourceGroup;
       try
       {

           /*
            * if it is the instance of DataGroup, we need to change
            * this current object into a DataGroupReader object in order
            * to get all information.
            */
           if( tempGroup instanceof DataGroup )
           {
            m_sourceGroup = ( (DataGroup)tempGroup).GetDataGroupReader();
           }else
            {
              m_sourceGroup = tempGroup;
            }

           // load first level parameter
           m_destinationName = getStringParam(DESTINATION_NAME);
           // If a typed reader returns null, the field becomes null. isExists, getStatus or
           // isAvailable then throw when they unbox it.
           m_exist = getBooleanParam(EXIST);
           m_status = getIntParam(STATUS);
           m_available = getBooleanParam(AVAILABLE);

           // read operation
           m_sourceGroup.rewindGroups();
            // rewindGroups resets the child cursor so the loop starts at the first child group,
            // and nextIDataGroup returning null ends the loop. Every child group is treated as an
            // operation, whatever its name.
            for (IDataGroup operationGroup = m_sourceGroup.nextIDataGroup();
                operationGroup != null;
                operationGroup = m_sourceGroup.nextIDataGroup())
            {
                FinisherOperation operation = new FinisherOperation();
                operation.initData(operationGroup);
                m_operations.add(operation);
            }

            // Must run after all operations are loaded, because the per-type lists are built from
            // m_operations.
            filterOperationsByType();

           m_sourceGroup = tempGroup;
       }
       catch (Exception e)
       {
           // A failure partway leaves the fields and lists read so far in place. The original
           // group is restored either way.
           e.printStackTrace();
         m_sourceGroup = tempGroup;
       }
     }

  /**
     * toString
     *
     * @return String
     */
    public String toString()
    {
        // The name is used as a resource bundle key, so a key found in the bundle shows its
        // localized text. If the key is missing or the lookup throws, the raw name is returned.
        if (m_destinationName == null) return "";
        try
        {
          return m_resourceBundle.getString(m_destinationName);
        }
        catch (Exception ex)
        {
          return m_destinationName;
        }
    }

    private void filterOperationsByType(){
        for( int i = 0; i < m_operations.size(); i++ )
        {
            FinisherOperation operation = (FinisherOperation)m_operations.get(i);
            String op_name = operation.getOperationName();
            // Matching is by prefix, case-sensitive, and checked in the order Punch, Fold, Trim,
            // Staple, Offset. A name such as "StapleDual" lands in the staple list. A name that
            // matches none of the prefixes stays only in m_operations.
            if( op_name.startsWith("Punch") )
            {
                m_punch_operations.add(operation);
            }
            else if( op_name.startsWith("Fold") )
            {
                m_fold_operations.add(operation);
            }else if( op_name.startsWith("Trim") )
            {
                m_trim_operations.add(operation);
            }else if( op_name.startsWith("Staple") )
            {
                m_staple_operations.add(operation);
            }else if( op_name.startsWith("Offset") )
            {
                m_offset_operations.add(operation);
            }
        }
    }

    public IDataGroup toIDataGroup()
      {
          IDataGroup resGroup  =null;
          try
          {
            // Creates a group named by CLASS_NAME and fills it. If creation fails, the exception
            // is printed and null is returned.
            resGroup = DataDocUtils.createIDataGroup(CLASS_NAME, "");
            resGroup = this.toIDataGroup(resGroup);
        }
          catch (Exception e)
        {
            e.printStackTrace();
        }
          return resGroup;
      }

      public IDataGroup toIDataGroup(IDataGroup group)
      {
          IDataGroup operationGroup = null;
        try
        {
            if( group != null )
            {
                // The group type is cleared before data is added. A null group is returned
                // unchanged with nothing written.
                group.setGroupType("");
                // add basic information
                group.addIDataParam(DESTINATION_NAME, m_destinationName);
                group.addIDataParam(EXIST, m_exist.booleanValue());
                group.addIDataParam(STATUS, m_status.intValue());
                group.addIDataParam(AVAILABLE, m_available.booleanValue());
                // add other information
                for( int i = 0; i < m_operations.size(); i++ )
                {
                    FinisherOperation operation = (FinisherOperation)m_operations.get(i);
                    // Each operation gets its own child group named Operation, in list order, so
                    // reading it back with initAllInfo rebuilds the same order.
                    operationGroup = group.addIDataGroup(OPERATION, "");
                    operation.toIDataGroup(operationGroup);
                }

            }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
          return group;
      }

      public boolean equals(Object obj)
      {
        boolean result = false;
        try
        {
            if( !(obj instanceof FinisherDestination) )
            {
             return result;
            }else
            {
             FinisherDestination other = (FinisherDestination)obj;
             // Equality depends only on the destination name; the operations and status are
             // ignored, and hashCode follows the name too.
             return m_destinationName.equals(other.m_destinationName);
            }
        }
        catch (Exception e)
        {
          e.printStackTrace();
            return result;
        }
      }

      public int hashCode()
      {
        // Hashes only the name, matching equals; a null name hashes to 0.
        return m_destinationName == null ? 0 : m_destinationName.hashCode();
      }
}
