package com.obnetia.spire.javabase.datasource.DataDoc;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Document;

/**
 * A named, typed node of a data document holding parameters, subgroups and attributes; its ID
 * defaults to ID_DEFAULT_GROUP.
 */
public interface IDataGroup {

    /**
     * Attribute and tag names used in the serialized form; changing them breaks reading documents
     * already saved.
     */
    public static final String ID_ATTRIB_DECL = "UI";
    public static final String NAME_ATTRIB_DECL = "NAME";
    public static final String TYPE_ATTRIB_DECL = "GT";
    public static final String GROUP_TAG_DECL = "GROUP";
    public static final int ID_DEFAULT_GROUP = 0;

    //------------- relative path access -------------

    //Delete the subgroup at the given relative path
    boolean DeleteGroupByRelPath(String relPath);

    //Delete the parameter at the given relative path
    boolean DeleteParamByRelPath(String relPath);

    //Returns the subgroup at the given relative path
    IDataGroup GetGroupByRelPath(String relPath);

    //Returns the parameter at the given relative path
    IDataParam GetParamByRelPath(String relPath);

    //------------- constructing -------------

	//Add copy of DataGroup object to the list, returning the added group.
	//The specified DataGroup is not modified or used otherwise.
	IDataGroup addByCopy(IDataGroup group);

	//Add DataParam object to the list, returning the added param.
	//The specified DataParam is not modified or used otherwise.
	IDataParam addByCopy(IDataParam param);

	//Add DataGroup object to the list, returning the added group.
	IDataGroup addByMove(IDataGroup group);

	//Add DataParam object to the list, returning the added param.
	IDataParam addByMove(IDataParam param);

    //Add Simple DataGroup object to the list, returning pointer to the new object on success.  
    IDataGroup addIDataGroup(String nName, String groupType);

    //Add Simple DataGroup object to the list, returning pointer to the new object on success.  
    IDataGroup addIDataGroup(String nName, int nID, String groupType);

	//Add variablelength DataParam object to the list, 
	//returning a pointer to the newly added param on success.
	IDataParam addIDataParam(String strName, Calendar inDate);
	/**
	 * Each overload stores the value with the matching parameter type, so the Java type chosen
	 * decides the stored type.
	 */
	IDataParam addIDataParam(String strName, float value);
	IDataParam addIDataParam(String strName, String strValue);
	IDataParam addIDataParam(String strName, boolean infValue);
	IDataParam addIDataParam(String strName, int i32);
	/**
	 * A BigInteger value is the 64-bit form, declared as I64.
	 */
	IDataParam addIDataParam(String strName, BigInteger hebf);
	IDataParam addIDataParam(String strName, Document doc);
	IDataParam addIDataParam(String strName, byte[] binArray);

	/**
	 * The nID forms also set the parameter's user ID; the others leave the default ID.
	 */
	IDataParam addIDataParam(String strName, int nID, Calendar inDate);
	IDataParam addIDataParam(String strName, int nID, float value);
	IDataParam addIDataParam(String strName, int nID, String strValue);
	IDataParam addIDataParam(String strName, int nID, boolean infValue);
	IDataParam addIDataParam(String strName, int nID, int i32);
	IDataParam addIDataParam(String strName, int nID, BigInteger hebf);
	IDataParam addIDataParam(String strName, int nID, Document doc);
	IDataParam addIDataParam(String strName, int nID, byte[] binArray);

    //Remove all of the parameters and subgroups.
    //Delete all dynamically allocated memory in this group. 
    boolean cleanContent();

    //Delete originals content of this group and reinitialize from the other 
    //group - copy constructor
	boolean copyContentFrom(IDataGroup other);

    //Remove the first occurrence of this group in the list.
    //Returns success flag - true if found.
    boolean deleteIDataGroup(IDataGroup toDel);

    //Remove the first occurrence of group with this type and id value in the list.
    //Returns success flag - true if found.
    boolean deleteIDataGroupByID(int nID);

    //Remove the first occurrence of group with this type and name value in the list.
    //Returns success flag - true if found.
    boolean deleteIDataGroupByName(String nName);

    //Remove the first occurrence of this param in the list.
    //Returns success flag - true if found.
    boolean deleteIDataParam(IDataParam toDel);

    //Remove the first occurrence of param with this id value in the list.
    //Returns success flag - true if found.
    boolean deleteIDataParamByID(int nID);

    //Remove the first occurrence of param with this name value in the list.
    //Returns success flag - true if found.
    boolean deleteIDataParamByName(String nName);

    //------------- attributes ---------------

	//Returns group's attribute value
	String getAttribute(String sAttribName);

	//Returns reference to the hash table of group attributes. 
	Hashtable getAttributes();
	
    //------------- value access ---------------

	boolean getBooleanParamValue(String strName, Success success);
	
	/**
	 * Typed getters report through success whether the named parameter was found and convertible;
	 * the return value is meaningless when it fails.
	 */
	Calendar getCalendarParamValue(String strName, Success success);
		
	float getFloatParamValue(String strName, Success success);

	int getIntParamValue(String strName, Success success);
	
	String getStringParamValue(String strName, Success success);
	
	BigInteger getI64ParamValue(String strName, Success success);
	
	Document getDocumentParamValue(String strName, Success success);
	
	byte[] getByteArrayParamValue(String strName, Success success);
	
    //------------- properties access ---------------

	//Returns group type string identifier  
	String getGroupType();

	//Returns group id value 
	int getID();

	//Returns Data Group with this attribute key and value.
	// Returns null if there are no groups with this attribute.
    IDataGroup getIDataGroupByAttribute(String attributeName, String attributeValue);

	//Returns Data Group with this id value.
	// Returns null if there are no groups with this id.
    IDataGroup getIDataGroupByID(int nID);

	//Returns Data Group with this name value.
	// Returns null if there are no groups with this name.
    IDataGroup getIDataGroupByName(String nName);

    //Returns Data Group with this group name value.
    // Returns null if there are no groups with this name.
    IDataGroup getIDataGroupByName(String nName, Hashtable hsAttributes);

	//Returns the number of DataGroups in the list.
	int getIDataGroupsCount();

	//Returns Data Param with this id value.
	// Returns null if there are no parameters with this id.
	IDataParam getIDataParamByID(int nID);

	//Returns Data Param with this name value.
	// Returns null if there are no parameters with this name id.
    IDataParam getIDataParamByName(String nName);

    //Returns Data Param with this name and attributes value.
    // Returns null if there are no parameters with this name value.
    
    IDataParam getIDataParamByName(String nName, Hashtable hsAttributes);

    
    //Returns Data Param with this value name value.
    // Returns null if there are no parameter with this value.    
    IDataParam getIDataParamByValue(String s);
    
	//Returns the number of DataParams in the list.
	int getIDataParamsCount();

    //Returns data doc dat group (parent) belongs to.
    IDataDoc getOwnedDoc();

	//Returns name of group
	String getName();

	// Returns true if the Data group has no content
	boolean isEmpty();

	//Returns reference to parent IDataGroup
	IDataGroup getParentGroup();

	//Move pointer to next subgroup
	IDataGroup nextIDataGroup();

	//Move pointer to next subgroup and expand tree nodes if required
	IDataGroup nextIDataGroupEx();

	//Move pointer to next param
	IDataParam nextIDataParam();

	//set pointer to start of list
	void rewind();

	//set pointer to start of list of subgroups
	void rewindGroups();

	//set pointer to start of list of subgroups and expand tree nodes if required
	void rewindGroupsEx();

	//Set pointer to start of list of params
	void rewindParams();

	//Select the first occurrence of a DataGroup element based on a selection rule (and single subelement)
	IDataGroup selectIDataGroup(ISelectRule selRule);

	//Select the first occurrence of a DataParam element
	IDataParam selectIDataParam(ISelectRule selRule);

	//Select all occurrences of a DataGroup element (and single subelement)
	Vector selectIDataGroups(ISelectRule selRule);

	//Select all occurrences of a DataItem based on a selection rule (matching name and/or value)
	Vector selectIDataItems(ISelectRule selRule);
	
	
	
	//Select all occurrences of a DataParam element based on a selection rules (for the name)
	Vector selectIDataParams(ISelectRule selRule);

	/**
	 * Selection that ignores item names and matches by the rest of the rule.
	 */
	Vector selectItemsWithoutNames(ISelectRule selRule);
	

	//Set group's attribute value
    void setAttribute(String sAttribName, String sAttribValue);

	//Set group type value 
	void setGroupType(String newVal);

	//Set group's ID value
	void setID(int newVal);

    //set parm value based on objects itself
    boolean setIDataParamValue(IDataParam param);

	/**
	 * Each setter changes the value of the existing parameter with this name; the boolean reports
	 * the result.
	 */
	boolean setIDataParamValue(String strName, Calendar inDate);
	
	boolean setIDataParamValue(String strName, float value);

	boolean setIDataParamValue(String strName, String strValue);

	boolean setIDataParamValue(String strName, boolean infValue);

	boolean setIDataParamValue(String strName, int i32);

	boolean setIDataParamValue(String strName, BigInteger hebf);

	boolean setIDataParamValue(String strName, Document doc);

	boolean setIDataParamValue(String strName, byte[] binArray);


    //Set name's identification value 
	void setName(String newVal);

    /**
     * Merges src into this group; recursive controls whether subgroups are merged too.
     */
    boolean mergeIDataGroup(IDataGroup src,boolean recursive);
  
    /**
     * Redeclared so that implementations supply their own text and hash code.
     */
    public String toString();
    public int hashCode();

    //IDataParam Iterator
    DataDocIterator getIDataParamIterator();

    //IDataGroup Iterator
    DataDocIterator getIDataGroupIterator();

}
