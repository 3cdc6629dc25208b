package com.obnetia.spire.javabase.datasource.DataDoc;

public interface IDataDoc {
	//IDataDoc: is a Documents that conforms to the standard structure used for Job Tickets, Imposition Descriptions, and OMS messages.
	// These documnets contain user defined data that can be persisted from one session to another.
	// A document consists of a header group, a body group, and a set of attachments.
	// The body group contains named collections of tagged parameters and subgroups that meet the needs of the user using the input or output streams. (Unlike the header group, the body most look similar between producers and consumers)
	static final String DATADOC_DECL = "DATADOC";
	
	/**
	 * Tag names and delimiter strings used when the document is written to or read from text.
	 */
	static final String HEADERS_DECL = "HEADERS";
	
	static final String BODY_DECL = "BODY";
	
	static final String ATTACHMENTS_DECL = "ATTACHMENTS";
	
	static final String FIRST_SQUARE_BRACKET = "[";
	
	static final String SECOND_SQUARE_BRACKET = "]";
	
	static final String QUOTE = "\"";

	//get IDataGroup for Header
	IDataGroup getHeaders();

	//get IDataGroup for Body
	IDataGroup getBody();

	//get IAttachment for Attachment
	IAttachment getAttachments();

	//Return copy of the document
	IDataDoc cloneIDataDoc();

	//export to a StringBuffer
	StringBuffer toStringBuffer();

	//export to a String
	String toString();

	//import from a StringBuffer
	boolean fillFromStringBuffer(StringBuffer strData);

	//import from a String
	boolean fillFromString(String strData);

	//Saves as XML
	boolean toFile(String fileName);

	//Saves as XML
	boolean toFile(String fileName, boolean encrypt, String key);
	/**
	 * withJCompress adds a compression choice on top of the optional encryption with the given
	 * key.
	 */
	boolean toFile(String fileName, boolean encrypt, String key, boolean withJCompress);

	//Loads as XML
	boolean fromFile(String fileName);
	/**
	 * The decrypt flag and key must match those used when the file was saved.
	 */
	boolean fromFile(String fileName, boolean decrypt, String key);

	//Returns subgroups group
	
	IDataGroup GetGroupByRelPath(String relPath);

	//Returns parameters group
	abstract IDataParam GetParamByRelPath(String relPath);

	//Loads as XML from classpath
	boolean fromClassPath(String fileName);
	/**
	 * Same as fromClassPath but reads the resource without decryption.
	 */
	boolean fromClassPathNoEncription(String fileName);
	
	/**
	 * Merges the content of src into this document; recursive controls whether subgroups are
	 * merged as well.
	 */
	boolean mergeDataDoc(IDataDoc src,boolean recursive);
}
