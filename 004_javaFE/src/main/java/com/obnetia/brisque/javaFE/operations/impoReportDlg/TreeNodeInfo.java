package com.obnetia.brisque.javaFE.operations.impoReportDlg;

//<aa cd='TreeNodeInfo' type='BorderLayout'>
//Description: Base class for maintaining the tree node related information.
//Reference:
//</aa>
public abstract class TreeNodeInfo
{
	/**
	 * Fields start null, with access type -1, until set.
	 */
	protected String 	m_sUniqueId;		//Id related to the node
	protected String	m_sPath;		//Path of the item
	protected String	m_sName;		//Name of the item
	protected String 	m_sIconPath;		//Icon path for item
	protected int    	m_accessType;

	/**
	 * Subclasses map an access type to m_sIconPath; it is called from the copy constructor and
	 * setAccessType.
	 */
	public abstract void setIconPath(int accessType);

	//<aa cd='TreeNodeInfo' type='C'>
	//Description: Default constructor
	//Parameters: 
	//Returns: 
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	public TreeNodeInfo()
	{
		m_sUniqueId = null;
		m_sName = null;
		m_sPath = null;
		// -1 marks an access type that has not been set.
		m_accessType = -1;
		m_sIconPath = null;
	}

	//<aa cd='TreeNodeInfo' type='C'>
	//Description: parameterised constructor
	//Parameters: TreeNodeInfo rNodeInfo
	//Returns: 
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	public TreeNodeInfo(TreeNodeInfo rNodeInfo) 
	{
		// The icon path is not copied; setIconPath recomputes it from the copied access type. This
		// call runs before any subclass constructor body.
		m_sUniqueId = rNodeInfo.m_sUniqueId;
		m_sPath = rNodeInfo.m_sPath;
		m_sName = rNodeInfo.m_sName;
		m_accessType = rNodeInfo.m_accessType;
		setIconPath(m_accessType);
	}

	//<aa cd='setAccessType' type='M'>
	//Description: access type setter
	//Parameters: AccessType accessType
	//Returns: 
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	public void setAccessType(AccessType accessType) 
	{
		// Only the int code is stored; the AccessType passed in is not kept.
		m_accessType = accessType.m_access;
		setIconPath(m_accessType);
	}

	//<aa cd='setNodePath' type='M'>
	//Description: node path setter
	//Parameters: String sPath
	//Returns: 
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	public void setNodePath(String sPath) 
	{
		m_sPath = sPath;
	}

	//<aa cd='setNodeName' type='M'>
	//Description: node name setter
	//Parameters: String sName
	//Returns: 
	//Modifies:  
	//Reference:
	//Exceptions: 
	//</aa>
	public void setNodeName(String sName) 
	{
		m_sName = sName;
	}

	//<aa cd='setUniqueId' type='M'>
	//Description: node unique id setter
	//Parameters: String sId
	//Returns: 
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	public void setUniqueId(String sId) 
	{
		m_sUniqueId = sId;
	}

	//<aa cd='getNodeId' type='M'>
	//Description: node id getter
	//Parameters: 
	//Returns: 
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	public String getNodeId() 
	{
		return m_sUniqueId;
	}

	//<aa cd='getNodeName' type='M'>
	//Description: Node name getter
	//Parameters: 
	//Returns: the node label name
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	public String getNodeName() 
	{
		return m_sName;
	}

	//<aa cd='getNodePath' type='M'>
	//Description: Node path getter
	//Parameters:
	//Returns: returns the node path
	//Modifies:  
	//Reference:
	//Exceptions: 
	//</aa>
	public String getNodePath() 
	{
		return m_sPath;
	}

	//<aa cd='getIconPath' type='M'>
	//Description: Icon path getter
	//Parameters: 
	//Returns:  the icon path
	//Modifies:  
	//Reference:
	//Exceptions: 
	//</aa>
	public String getIconPath() 
	{
		return m_sIconPath;
	}

	//<aa cd='getAccessType' type='M'>
	//Description: returns the access type of host
	//Parameters: 
	//Returns: returns the host access type
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	public AccessType getAccessType() 
	{
		// Returns a new AccessType each call, so changes to it do not alter this node.
		return new AccessType(m_accessType);
	}
}
