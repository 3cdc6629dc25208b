package com.obnetia.spire.javabase.resourcesparserutils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;

/**
 * <br>
 * <br>
 * <code>IMessageTranslationUtil</code> Interface defines a spire's
 * dynamics messages translation.<br>
 * IMessageTranslationUtil exposes 
 * {@link #messageTranslation(com.obnetia.spire.javabase.datasource.DataDocObjects.UPS, InternalMessageType)},
 * {@link #messageTranslation(InternalMessageType,java.lang.Object)}
 * and {@link #messageTranslation(java.lang.String,java.lang.String,java.lang.String[])}
 * methods, 
 * <br>
 * The presumption is that for any InternalMessageType there is translation.<br>
 * Therein we get either DataDocObjects.UPS, or InternalMessageType and known value
 * inside messageTranslation method. 
 **/
public interface IMessageTranslationUtil
{
	/**
	 * Names the implementation class the factory instantiates, read under
	 * MessageTranslationUtilClassKey.
	 */
	public String MessageTranslationUtilPropertiesFilePath = "Resources/ResourcesParserUtils/MessageTranslationUtilProp.properties";
	public String MessageTranslationUtilClassKey = "MessageTranslationUtilClassName";

	/**
	 * Holds the package prefix used when a bundle name cannot be loaded as given.
	 */
	public String MessageTranslationUtilCommonPropertiesFilePath = "Resources/ResourcesParserUtils/MessageTranslationUtilCommon.properties";
	public String DefaultResourceBundlePackageNameKey = "DefaultResourceBundlePackageName";

	/**
	 * @param aUPSObj
	 * @param anInternalMessageType
	 * @return adequate value according to:
	 * anInternalMessageType or null if no value mapped
	 */
	public String messageTranslation(UPS aUPSObj, InternalMessageType anInternalMessageType);
	
	/**
	 * @param anInternalMessageType
	 * @param anInternalValue
	 * @return adequate value according to:
	 * anInternalMessageType or null if no value mapped
	 */
	public String messageTranslation(InternalMessageType anInternalMessageType,
			Object anInternalValue);
	
	/**
	 * @param aListResourceBundleClassName - a resource Class name to fetch
	 * @param messageKey - the message to convert
	 * @param parameters - an string array that each index caught (%i) value is replaced by 
	 *                     the parameter value found in the i-1 index of the index
	 * @return adequate string
	 */
	public String messageTranslation(String aListResourceBundleClassName, String messageKey,
			String[] parameters);
}
