package com.obnetia.spire.javabase.resourcesparserutils;

import com.obnetia.spire.javabase.utils.Utils;

import java.util.Properties;

/**
 * <b>Responsibility:</b><br>
 * <br>
 * Creates an Instance of {@link IMessageTranslationUtil} that was set in the 
 * MessageTranslationUtilProp.properties file<br>
 * <br>
 * <b>Collaborators:</b><br>
 * <br>
 * IMessageTranslationUtil<br>
 **/
public class MessageTranslationUtilFactory {

	/**
	 * Private constructor - only public static methods are exposed via
	 * this factory.
	 **/
	private MessageTranslationUtilFactory() {
		
	}
	
	/**
	 * @return a IMessageTranslationUtil that was set at MessageTranslationUtilProp.properties
	 * @throws ClassNotFoundException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 **/
	public static IMessageTranslationUtil createMessageTranslationInstance() throws ClassNotFoundException,
			IllegalAccessException, InstantiationException {
		Properties properties = Utils.loadProperties(IMessageTranslationUtil.MessageTranslationUtilPropertiesFilePath);
		String fullClassName = properties.getProperty(IMessageTranslationUtil.MessageTranslationUtilClassKey);
		// A missing class key gives a null name, which Class.forName rejects with
		// NullPointerException.
		Class messageTranslationUtilClass = Class.forName(fullClassName);
		// The class needs a public no-argument constructor; a class not implementing the interface
		// fails with ClassCastException.
		return (IMessageTranslationUtil) messageTranslationUtilClass.newInstance();

	}

}
