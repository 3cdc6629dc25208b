package com.obnetia.spire.javabase.datasource.DataDoc;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Hashtable;

import org.w3c.dom.Document;

/**
 * One typed value inside a group, identified by name and an optional user ID.
 */
public interface IDataParam {
	//IDataParam: Abstract interface for data atom. Available types:
	
	static final int STRING_PARAM					= 0;
	 /**
	  * Inner type codes returned by getInnerType; they are separate from the text type tags below.
	  */
	 static final int LONG_PARAM						= 1;
	 static final int BOOLEAN_PARAM					= 2;
	 static final int FLOAT_PARAM		  			= 3;
	 static final int DATE_PARAM		  				= 4;  
	 static final int DOUBLE_PARAM					= 5;
	 static final int XML_PARAM						= 6;
	 
	 static final int FIXEDBUFFER_PARAM				= 7;
	
	
	 /**
	  * MAX_PARAM is 4, less than several of the type codes above, so it cannot serve as an upper
	  * bound for them.
	  */
	 static final int MAX_PARAM						= 4;

	static final int ID_DEFAULT_PARAM	   = 0;

	/**
	 * Text tag for each type: the 64-bit DOUBLE_PARAM is written as I64 and the byte buffer as
	 * BIN.
	 */
	static final String LONG_PARAM_DECL       = "I32";
	 static final String BOOLEAN_PARAM_DECL    = "BLN";
	 static final String FLOAT_PARAM_DECL      = "FLT";
	 static final String DOUBLE_PARAM_DECL     = "I64";
	 static final String STRING_PARAM_DECL     = "STR";
	 static final String DATE_PARAM_DECL       = "DTM";
	 static final String XML_PARAM_DECL       = "XML";
	 
	 static final String FIXEDBUFFER_PARAM_DECL 	= "BIN";

	static final String ID_ATTRIB_DECL    = "UI";
	static final String NAME_ATTRIB_DECL  = "NAME";
	/**
	 * Parameters keep their type in attribute IT, while groups use GT.
	 */
	static final String TYPE_ATTRIB_DECL  = "IT";
	 
 
	 static final String PARAM_TAG_DECL    = "PARAM";

	// Returns param's attribute value
	abstract String getAttribute(String attrName);
		
	//Returns reference to the hash table of data item attributes. 
	abstract Hashtable getAttributes();

    /**
     * Replaces the whole attribute table of this parameter.
     */
    void setAttributes(Hashtable ht);

	/**
	 * Each getter throws IllegalArgumentException when the stored value cannot be read as the
	 * requested type.
	 */
	abstract BigInteger getBigIntegerValue() throws IllegalArgumentException; 

	abstract boolean getBooleanValue() throws IllegalArgumentException; 

	// Return the value of this param as a Date
	abstract Calendar getDateValue() throws IllegalArgumentException;
	
	/**
	 * Reads the raw bytes of a FIXEDBUFFER_PARAM.
	 */
	abstract byte[] getByteArray() throws IllegalArgumentException;

	// Return the value of this param as a Float
	abstract float getFloatValue() throws IllegalArgumentException;

	// Returns item id (user ID) 
	int getID();

	// Return the internal type of the parameter
	abstract int getInnerType();

	// Return the value of this param as an Integer
	abstract int getIntValue() throws IllegalArgumentException;
	
	// Returns item name 
	abstract String getName();

	// Return the value of this param as a String
	abstract String getStringValue() throws IllegalArgumentException; 

	/**
	 * Reads an XML_PARAM as a DOM document.
	 */
	abstract Document getXMLValue() throws IllegalArgumentException;

	// set item's attribute value
	void setAttribute(String sAttribName, String sAttribValue);

	/**
	 * Sets the user ID; ID_DEFAULT_PARAM is 0.
	 */
	void setID(int newVal);

	// set item's identification value
	void setName(String newVal);

	// set the parameter's value
    abstract boolean setValue(String strValue, int nBase);

    /**
     * Each setter returns false when it does not store the value.
     */
    abstract boolean setValue(Calendar newVal);

    abstract boolean setValue(BigInteger newVal);
    
    abstract boolean setValue(float newVal);

    abstract boolean setValue(boolean newVal);

    abstract boolean setValue(int newVal);

    abstract boolean setValue(String newVal);
		
    abstract boolean setValue(byte buf[]);
    
    abstract boolean setValue(Document newVal);

    //Returns the parent group in form of IDataGroup pointer
    IDataGroup getParentGroup();

    /**
     * Writes this parameter's content into target.
     */
    void copyContentToDataParam(IDataParam target);

    /**
     * Removes every attribute of this parameter.
     */
    void clearAttributes();

    public String toString();
    
    /**
     * Untyped access to the value, for generic copying.
     */
    public Object getObjectValue();
    public void setObjectValue(Object o);

    public int hashCode();
	

}
