/*
 * Holds one finisher operation's name, existence flag, availability flag and integer status. It
 * loads them from an IDataGroup and writes them back under the same four keys. initData lends the
 * source group to initAllInfo for the length of one load. toIDataGroup either builds a fresh group
 * or fills one it is given. Equality and hashing depend on the operation name alone, so two
 * operations with the same name but different status compare equal.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

import java.io.Serializable;

public class FinisherOperation extends ComplexObject implements Serializable {
	public static final String CLASS_NAME = "FinisherOperation";

	private static String OPERATION_NAME = "OperationName";
	private static String EXIST = "Exist";
	private static String STATUS = "Status";
  private static String AVAILABLE = "Available";

	/**
	 * These defaults apply until initData runs: empty name, not existing, status 0, not available.
	 */
	private String m_operationName = "";
	private Boolean m_exist = new Boolean(false);
	private Integer m_status = new Integer(0);
	private Boolean m_available = new Boolean(false);

// *** Конструкторы и методы инициализации  ********************************************************

	public FinisherOperation() {
	}

	public FinisherOperation(FinisherOperation obj) {
	}

	public void intByCopy(FinisherOperation obj) {
	}

// *** Доступные методы  ***************************************************************************

	public String getOperationName() {
		return m_operationName;
	}

	public boolean isExists() {
		return m_exist.booleanValue();
	}

  public boolean isAvailable() {
    return m_available.booleanValue();
  }

	public int getStatus() {
		return m_status.intValue();
	}

	public void initData(IDataGroup sourceGroup) throws ComplexObjException {
  	// m_sourceGroup is set only for this call and cleared afterwards, so the object keeps no
  	// reference to the source group once it is loaded.
  	m_sourceGroup=sourceGroup;
		initAllInfo();
  	m_sourceGroup=null;
	}

	protected void initAllInfo () {
		IDataGroup tempGroup=m_sourceGroup;
		try {
			// A DataGroup is read through its reader while the inherited param getters run; the
			// original group is put back on both the normal path and the exception path.
			if (tempGroup instanceof DataGroup) {
				m_sourceGroup=((DataGroup)tempGroup).GetDataGroupReader();
			} else {
				m_sourceGroup=tempGroup;
			}
			m_operationName = getStringParam(OPERATION_NAME);
			m_exist = getBooleanParam(EXIST);
			m_status = getIntParam(STATUS);
      m_available = getBooleanParam(AVAILABLE);
			m_sourceGroup=tempGroup;
		} catch (Exception e) {
			e.printStackTrace();
			m_sourceGroup=tempGroup;
		}
	}

	public String toString() {
  	if (m_operationName == null) return "";
    try
		{
			// The operation name doubles as the resource key; any exception from the lookup falls
			// back to the raw name.
			return m_resourceBundle.getString(m_operationName);
		}
		catch (Exception ex)
		{
      return m_operationName;
		}
	}


// *** Работа с IDataGroup  ************************************************************************

	public IDataGroup toIDataGroup() {
		IDataGroup resGroup = null;
		try {
			resGroup = DataDocUtils.createIDataGroup(CLASS_NAME,"");
			resGroup = toIDataGroup(resGroup);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resGroup;
	}

	public IDataGroup toIDataGroup(IDataGroup resGroup) {
		try {
			if (resGroup != null) {
				// The keys are the same ones initAllInfo reads, so a group written here can be
				// loaded back through initData.
				resGroup.setGroupType("");
				resGroup.addIDataParam(OPERATION_NAME, m_operationName);
				resGroup.addIDataParam(EXIST, m_exist.booleanValue());
				resGroup.addIDataParam(STATUS, m_status.intValue());
        resGroup.addIDataParam(AVAILABLE, m_available.booleanValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resGroup;
	}

//  **** Сравнение  *********************************************************************************

	public boolean equals(Object o) {
		boolean result = false;
		try
		{
			if (!(o instanceof FinisherOperation)) return result;

			FinisherOperation obj = (FinisherOperation) o;
			// A null name on this side throws inside the try, and the catch then returns false.
			return m_operationName.equals(obj.m_operationName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return result;
		}

	}

	public int hashCode() {
		// Hashes the same field that equals compares, so equal operations share a hash.
		return m_operationName == null ? 0 : m_operationName.hashCode();
	}

}
