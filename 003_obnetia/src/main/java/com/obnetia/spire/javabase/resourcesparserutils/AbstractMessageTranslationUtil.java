/*
 * Turns internal print settings into display text in three ways. The first uses a UPS object and
 * the five abstract getters a subclass supplies. The second matches a raw value against the
 * WidgetInfo entries of a widget group from WidgetsUtils. The third reads a resource bundle key
 * and fills its %n tokens from a parameter array. Each dispatcher compares the message type by
 * reference and returns null for any type it has no branch for.
 */
package com.obnetia.spire.javabase.resourcesparserutils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.utils.Utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * 
 * <br>
 * 
 * This class is the base implementation for any MessageTranslationUtil, the class isn't
 * meant to be instantiated and is defined as abstract
 **/
public abstract class AbstractMessageTranslationUtil implements IMessageTranslationUtil
{
	/**
	 * Loaded once at class initialization with the default locale of that moment, and shared by
	 * every subclass.
	 */
	protected static ResourceBundle m_resourceBundle;
	static
	{
		Locale locale = Locale.getDefault();
		m_resourceBundle = ResourceBundle
				.getBundle("com.obnetia.spire.javabase.resourcesparserutils.lang.WidgetsRes", locale);
	}

	/**
	 * Each getter builds the text for one message type from the UPS object, and the dispatcher
	 * below calls at most one per request.
	 */
	protected abstract String getCoatingMessage(UPS aUPSObj);

	protected abstract String getWeightMessage(UPS aUPSObj);

	protected abstract String getInputTrayMessage(UPS aUPSObj);
	protected abstract String getMediaTypeMessage(UPS aUPSObj);
	protected abstract String getPaperSizeMessage(UPS aUPSObj);

	/**
	 * @see com.obnetia.spire.javabase.
	 *      resourcesparserutils.IMessageTranslationUtil
	 *      #messageTranslation
	 *      (com.obnetia.spire.javabase.
	 *      datasource
	 *      .DataDocObjects.UPS, InternalMessageType)
	 **/
	public String messageTranslation(UPS aUPSObj, InternalMessageType anInternalMessageType)
	{
		String message = null;

		// Reference comparison works because InternalMessageType has a private constructor, so
		// only its static constants exist. FINISHER, WIDE_PAPER and IMAGE_QUALITY fall through to
		// null.
		if (InternalMessageType.PAPER_SIZE == anInternalMessageType)
		{
			message = getPaperSizeMessage(aUPSObj);
		}
		else if (InternalMessageType.MEDIA_TYPE == anInternalMessageType)
		{
			message = getMediaTypeMessage(aUPSObj);
		}
		else if (InternalMessageType.INPUT_TRAY == anInternalMessageType)
		{
			message = getInputTrayMessage(aUPSObj);
		}
		else if (InternalMessageType.WEIGHT == anInternalMessageType)
		{
			message = getWeightMessage(aUPSObj);
		}
		else if (InternalMessageType.COATED == anInternalMessageType)
		{
			message = getCoatingMessage(aUPSObj);
		}

		return message;
	}

	/**
	 * @see com.obnetia.spire.javabase.
	 *      resourcesparserutils.IMessageTranslationUtil
	 *      #messageTranslation(InternalMessageType, java.lang.Object)
	 **/
	public String messageTranslation(InternalMessageType anInternalMessageType, Object anInternalValue)
	{
		String displayValue = null;

		WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();

		// Each type maps to a widget group name. PAPER_SIZE, WIDE_PAPER and IMAGE_QUALITY have no
		// group here and yield null.
		if (InternalMessageType.FINISHER == anInternalMessageType)
		{
			displayValue = getDisplayValue(anInternalValue, widgetsUtils, "Finisher");
		}
		else if (InternalMessageType.MEDIA_TYPE == anInternalMessageType)
		{
			displayValue = getDisplayValue(anInternalValue, widgetsUtils, "MediaType");
		}
		else if (InternalMessageType.INPUT_TRAY == anInternalMessageType)
		{
			displayValue = getDisplayValue(anInternalValue, widgetsUtils, "TrayPositionValues");
		}
		else if (InternalMessageType.WEIGHT == anInternalMessageType)
		{
			displayValue = getDisplayValue(anInternalValue, widgetsUtils, "Weight");
		}
		else if (InternalMessageType.COATED == anInternalMessageType)
		{
			displayValue = getDisplayValue(anInternalValue, widgetsUtils, "COATED");
		}

		return displayValue;
	}

	/**
	 * @param anInternalValue
	 * @param widgetsUtils
	 * @param IJTWidget_GroupName
	 * @return
	 **/
	protected String getDisplayValue(Object anInternalValue, WidgetsUtils widgetsUtils,
			String IJTWidget_GroupName)
	{
		String displayValue = null;

		WidgetInfo info = null;

		Vector widgetsVector = widgetsUtils.getWidgetsInfo(IJTWidget_GroupName);

		if (widgetsVector != null)
		{

			// The loop does not stop at a match, so when two entries share a value the last one's
			// text wins. No match, or no group, yields null.
			for (int i = 0; i < widgetsVector.size(); i++)
			{
				info = (WidgetInfo) widgetsVector.elementAt(i);

				if (info.getValue().equals(anInternalValue))
				{
					displayValue = info.toString();
				}
			}
		}
		return displayValue;
	}

	/**
	 * @see com.obnetia.spire.javabase.
	 *      resourcesparserutils.IMessageTranslationUtil
	 *      #messageTranslation(java.lang.String, java.lang.String, java.lang.String[])
	 **/
	public String messageTranslation(String aListResourceBundleClassName, String messageKey,
			String[] parameters)
	{
		ResourceBundle res = null;
		try
		{
			res = ResourceBundle.getBundle(aListResourceBundleClassName);
		}
		catch (MissingResourceException e)
		{
			// Retries with the package prefix from the common properties file. For example,
			// "WidgetsRes" becomes "<package>.WidgetsRes". A second failure propagates to the
			// caller.
			System.err
					.println("DEBUG :: A MissingResourceException is caught, lets make things right ...");
			Properties properties = Utils.loadProperties(MessageTranslationUtilCommonPropertiesFilePath);
			String packageName = properties.getProperty(DefaultResourceBundlePackageNameKey);
			
			String fixedFullClassName = packageName + "." + aListResourceBundleClassName;
			System.err.println("DEBUG :: The Fixed Fully Qualified Class Name is: " + fixedFullClassName);
			
			res = ResourceBundle.getBundle(fixedFullClassName);
		}
		
		// getString throws MissingResourceException for an unknown key.
		String displayMessage = res.getString(messageKey);
		System.err.println("DEBUG :: Display Message = " + displayMessage);

		if (parameters != null)
		{
			for (int i = 0; i < parameters.length; i++)
			{
				System.err.println("DEBUG :: Parameter #" + i + " = " + parameters[i]);
			}

		}
		else
		{
			System.err.println("DEBUG :: Parameters Array == Null");
		}

		if (displayMessage != null && parameters != null)
		{

			// going over % with lets say few tokens needed for replace, and
			// handling
			// MissingTemplateTokenException provided by empty list (List that
			// provides no token)
			int currentPatternIndex = 1;
			boolean keepReplacing = false;
			// Each parameter replaces every occurrence of the lowest %n not yet used, skipping
			// numbers absent from the message. For example, "Tray %1 uses %3" with ["A","B"] works
			// like this: "A" fills %1, %2 is missing, then "B" fills %3, giving "Tray A uses B".
			for (int currentParameterIndex = 0; currentParameterIndex < parameters.length; currentParameterIndex++)
			{
				// Retrying stops once the index passes 100, so a parameter with no token up to
				// %100 is dropped.
				do
				{
					try
					{
						keepReplacing = false;
						String param = "%" + currentPatternIndex;

						displayMessage = replace(displayMessage, param, parameters[currentParameterIndex], true);

					}
					catch (MissingTemplateTokenException ex)
					{
						currentPatternIndex++;
						keepReplacing = true;
					}
				} while (keepReplacing && currentPatternIndex <= 100);

				// Moves past the filled token so the next parameter cannot reuse it.
				currentPatternIndex++;
			}
		}

		return displayMessage;
	}

	/**
	 * @param target
	 *            the string to search in
	 * @param from
	 *            the token to replace
	 * @param to
	 *            the replacement value
	 * @return a <code>String</code>
	 **/
	private String replace(String target, String from, String to,
			boolean useMissingTemplateTokenException) throws MissingTemplateTokenException
	{
		// if from is not found -1 is returned
		int start = target.indexOf(from);
		if (start == -1)
		{
			if (useMissingTemplateTokenException)
			{
				throw new MissingTemplateTokenException();
			}
			else
			{
				return target;
			}
		}

		int lf = from.length();
		char[] targetChars = target.toCharArray();

		StringBuffer buffer = new StringBuffer();
		int copyFrom = 0;

		// Scans left to right and appends the text before each non-overlapping match plus the
		// replacement. For example, "a%1b%1" with "X" gives "aXbX".
		while (start != -1)
		{
			buffer.append(targetChars, copyFrom, start - copyFrom);
			buffer.append(to);
			copyFrom = start + lf;
			start = target.indexOf(from, copyFrom);
		}
		buffer.append(targetChars, copyFrom, targetChars.length - copyFrom);

		return buffer.toString();
	}

	/**
	 * Carries no data and only signals a missing token from replace to the retry loop.
	 */
	private class MissingTemplateTokenException extends Exception
	{

	}
}
