/*
 * Holds the description of an application: name, version, product, ping timeout, an optional table
 * of additional information and a status code with its description. initData reads these values
 * from a data group. toIDataGroup writes them back to a group, adding only the values that are
 * set. equals compares every field in turn, with null-aware checks.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

import java.util.Hashtable;

public class Application extends ComplexObject {
	public static final String CLASS_NAME = "Application";
	public static final String GROUP_NAME = "TOOL";
	private String m_name;
	private String m_version;
	private String m_product;
	private Integer m_pingTimeOutSec;
	private Hashtable m_aditionalInfoHash;
	private Integer m_statusCode;
	private String m_statusDescription; 
	
	private static final String NAME = "Name";
	private static final String VERSION = "Version";
	private static final String PRODUCT = "Product";
	private static final String PING_TIMEOUT = "PingTimeOutSec";
	private static final String ADITIONAL_INFO = "AditionalInfo";
	private static final String STATUS = "STATUS";
	private static final String CODE = "CODE";
	private static final String DESCRIPTION = "DESCRIPTION";
	
	public static final String JRE_VERSION = "JRE_VERSION"; 
	public static final String APPLICATION_TYPE = "APPLICATION_TYPE";
	public static final String INSTALATION_PATH = "INSTALATION_PATH";
	public static final String INSALLER_PATH = "INSALLER_PATH";
	public static final String INSTALLER_FILENAME = "INSTALLER_FILENAME";
	public static final String IS_INSALLER_PATH_RELATIVE= "IS_INSALLER_PATH_RELATIVE";
	public static final String MAIN_CLASS = "MAIN_CLASS";

	public void initData(IDataGroup sourceGroup) throws ComplexObjException {
		initData(sourceGroup, false);
	}

	public void initData(IDataGroup sourceGroup, boolean fastInit)
			throws ComplexObjException {
		// m_sourceGroup is set only for the duration of initialization and cleared afterwards, so
		// the object keeps no reference to the source group.
		this.m_sourceGroup = sourceGroup;
		isValidType();
		initAllInfo();
		this.m_sourceGroup = null;
	}


	/**
	 * Inits the all info.
	 */
	protected void initAllInfo() {
		// The scalar parameters are read while m_sourceGroup points at the group's reader. The
		// original group is then restored so that the ADITIONAL_INFO and STATUS subgroups can be
		// found by name. If any step throws, the catch block also restores the group, and fields
		// read before the failure keep their values.
		IDataGroup tempGroup = this.m_sourceGroup;
		try {
			m_sourceGroup = ((DataGroup) tempGroup).GetDataGroupReader();
			m_name = getStringParam(NAME);
			m_version = getStringParam(VERSION);
			m_product = getStringParam(PRODUCT); 
			m_pingTimeOutSec = getIntParam(PING_TIMEOUT); 
			
			m_sourceGroup = tempGroup; 
			IDataGroup group = m_sourceGroup.getIDataGroupByName(ADITIONAL_INFO);
			if (group != null) {
				m_aditionalInfoHash = new Hashtable();
				DataDocUtils.addToHash(group, m_aditionalInfoHash);
			}
			IDataGroup statusGroup = m_sourceGroup.getIDataGroupByName(STATUS);
			if (statusGroup != null) {
				// Both CODE and DESCRIPTION are read from the STATUS group whenever it exists.
				m_statusCode = new Integer(statusGroup.getIDataParamByName(CODE).getIntValue()); 
				m_statusDescription = statusGroup.getIDataParamByName(DESCRIPTION).getStringValue(); 
			}
			
		} catch (Exception e) {
			m_sourceGroup = tempGroup;
			System.out.println("Application:: problem with initAllInfo() Exception message: " + e.getMessage());
		}
	}

	
	public IDataGroup toIDataGroup() {
		IDataGroup resGroup = null;
		try {
			// Creates a fresh group named TOOL with type Application and fills it through the
			// overload below.
			resGroup = DataDocUtils.createIDataGroup(GROUP_NAME, CLASS_NAME);
			resGroup = toIDataGroup(resGroup);
		} catch (Exception e) {
			System.out.println("Application:: problem with toIDataGroup() Exception message: " + e.getMessage());
		}
		return resGroup;
	}

	public IDataGroup toIDataGroup(IDataGroup group) {
		try	{
			if(group != null) {
				// The group type is forced to Application even when the caller passed a group of
				// another type.
				group.setGroupType(CLASS_NAME);
				if (m_name!= null) {
					group.addIDataParam(NAME, m_name);
				}
				if (m_version!= null) {
					group.addIDataParam(VERSION, m_version);
				}
				if (m_product!= null) {
					group.addIDataParam(PRODUCT, m_product);
				}
				if (m_pingTimeOutSec!= null) {
					group.addIDataParam(PING_TIMEOUT, m_pingTimeOutSec.intValue()); 
				}
				if (m_aditionalInfoHash!= null) {
					IDataGroup aditionalInfoGroup = group.addIDataGroup(ADITIONAL_INFO,"");
					DataDocUtils.fillDataGroup(aditionalInfoGroup, m_aditionalInfoHash);
				}
				// A STATUS group is always written, even when both the code and the description
				// are null, so the output always contains an empty or filled STATUS group.
				IDataGroup statusGroup = group.addIDataGroup(STATUS,"");
				if (m_statusCode!= null) {
					statusGroup.addIDataParam(CODE, m_statusCode.intValue()); 
				}
				if (m_statusDescription!= null) {
					statusGroup.addIDataParam(DESCRIPTION, m_statusDescription); 
				}
			}
	} catch (Exception e) {
		System.out.println("Application:: problem with toIDataGroup(IDataGroup group) Exception message: " + e.getMessage());
	} 
			return group;
	}

	public boolean equals(Object obj) {
		boolean result = false;
		try {
			if (obj instanceof Application) {
				Application app = (Application) obj;			
				result = true;
				// The else-if chain stops at the first field that differs; each check treats two
				// nulls as equal and a null compared with a non-null value as different.
				if ((m_name == null && app.m_name != null) || 
						(m_name != null &&  ! m_name.equals(app.m_name)))
					result = false;
				else if ((m_version == null && app.m_version != null) || 
						(m_version != null &&  ! m_version.equals(app.m_version)))
					result = false;
				else if ((m_product == null && app.m_product != null) || 
						(m_product != null &&  ! m_product.equals(app.m_product)))
					result = false;
				else if ((m_pingTimeOutSec == null && app.m_pingTimeOutSec != null) || 
						(m_pingTimeOutSec != null &&  ! m_pingTimeOutSec.equals(app.m_pingTimeOutSec)))
					result = false;
				else if ((m_aditionalInfoHash == null && app.m_aditionalInfoHash != null) || 
						(m_aditionalInfoHash != null &&  ! compareHash(m_aditionalInfoHash, app.m_aditionalInfoHash)))
					result = false;
				else if ((m_statusCode == null && app.m_statusCode != null) || 
						(m_statusCode != null &&  ! m_statusCode.equals(app.m_statusCode)))
					result = false;
				else if ((m_statusDescription == null && app.m_statusDescription != null) || 
						(m_statusDescription != null &&  ! m_statusDescription.equals(app.m_statusDescription)))
					result = false;
				}
		} catch (Exception e) {
			System.out.println("Application:: problem with equals() Exception message: " + e.getMessage());
		}
		return result;
	}

	/**
	 * @return the m_name
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.m_name = name;
	}

	/**
	 * @return the m_version
	 */
	public String getVersion() {
		return m_version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.m_version = version;
	}

	/**
	 * @return the m_product
	 */
	public String getProduct() {
		return m_product;
	}

	/**
	 * @param product the product to set
	 */
	public void setProduct(String product) {
		this.m_product = product;
	}

	/**
	 * @return the m_pingTimeOutSec
	 */
	public Integer getPingTimeOutSec() {
		return m_pingTimeOutSec;
	}

	/**
	 * @param pingTimeOutSec the pingTimeOutSec to set
	 */
	public void setPingTimeOutSec(Integer pingTimeOutSec) {
		this.m_pingTimeOutSec = pingTimeOutSec;
	}

	/**
	 * @return the m_aditionalInfoHash
	 */
	public Hashtable getAditionalInfo() {
		return m_aditionalInfoHash;
	}

	/**
	 * @param aditionalInfo the aditionalInfo to set
	 */
	public void setAditionalInfo(Hashtable aditionalInfo) {
		this.m_aditionalInfoHash = aditionalInfo;
	}

	/**
	 * @return the m_statusCode
	 */
	public Integer getStatusCode() {
		return m_statusCode;
	}

	/**
	 * @param statusCode the statusCode to set
	 */
	public void setStatusCode(Integer statusCode) {
		this.m_statusCode = statusCode;
	}

	/**
	 * @return the m_statusDescription
	 */
	public String getStatusDescription() {
		return m_statusDescription;
	}

	/**
	 * @param statusDescription the statusDescription to set
	 */
	public void setStatusDescription(String statusDescription) {
		this.m_statusDescription = statusDescription;
	}
	
	public static void main(String[] args) {
		new Application();
	}

}
