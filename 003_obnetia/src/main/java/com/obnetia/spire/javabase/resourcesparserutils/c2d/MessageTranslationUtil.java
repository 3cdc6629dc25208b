/*
 * Turns a job's media settings (a UPS object, or a single raw value) into display text for one
 * device family, overriding parts of the shared translation base class. Media type, tray and image
 * quality text comes from scanning option lists that ResourcesParser supplies for a named key and
 * matching each entry's stored value against the job's value. Trays are looked up in "Trays" first
 * and then in "FeederStatus". Coating and weight produce no text, and the types this class doesn't
 * handle go to the superclass.
 */
package com.obnetia.spire.javabase.resourcesparserutils.c2d;

import com.obnetia.spire.javabase.datasource.DataDocObjects.C2DMediaTypeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImageQuality;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.AbstractMessageTranslationUtil;
import com.obnetia.spire.javabase.resourcesparserutils.InternalMessageType;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

public class MessageTranslationUtil extends AbstractMessageTranslationUtil {

	/**
	 * Only IMAGE_QUALITY is resolved here; every other type uses the superclass path, which can
	 * reach the overridden media, tray and size getters below.
	 */
	@Override
	public String messageTranslation(UPS ups, InternalMessageType anInternalMessageType) {
		String message = null;
		if(InternalMessageType.IMAGE_QUALITY == anInternalMessageType){
			message = getImageQualityMessage(ups);
		}
		else {
			message = super.messageTranslation(ups, anInternalMessageType);
		}
		return message;
	}

	/**
	 * Translates a bare value with no job around it. INPUT_TRAY uses the tray lookup. Media type
	 * and finisher need the whole UPS, and weight and coating are unsupported, so those four
	 * return null after a note on standard error.
	 */
	@Override
	public String messageTranslation(InternalMessageType anInternalMessageType, Object anInternalValue) {

		String displayValue = null;

		if(InternalMessageType.INPUT_TRAY == anInternalMessageType) {
			displayValue = getInputTrayMessage(anInternalValue);
		}
		else if (InternalMessageType.MEDIA_TYPE == anInternalMessageType){
			displayValue = null;
			System.err.println("MessageTranslationUtil::messageTranslation : Can not use this method for MediaType!\nUse ''messageTranslation(UPS ups, InternalMessageType anInternalMessageType)''");
		}
		else if (InternalMessageType.FINISHER == anInternalMessageType){
			displayValue = null;
			System.err.println("MessageTranslationUtil::messageTranslation : Can not use this method for Finisher!\nUse ''messageTranslation(UPS ups, InternalMessageType anInternalMessageType)''");
		}
		else if (InternalMessageType.WEIGHT == anInternalMessageType){
			displayValue = null;
			System.err.println("MessageTranslationUtil::messageTranslation : Weight is not supported!");
		}
		else if (InternalMessageType.COATED == anInternalMessageType){
			displayValue = null;
			System.err.println("MessageTranslationUtil::messageTranslation : Coated is not supported!");
		}
		else {
			displayValue = super.messageTranslation(anInternalMessageType, anInternalValue);
		}
		return displayValue;
	}

	
	/**
	 * Scans the "MediaTypes" list from its start for the first entry whose value equals the job's
	 * media name. It returns null if the list is missing, nothing matches or the scan fails.
	 */
	@Override
	protected String getMediaTypeMessage(UPS ups) {
		String displayValue = null;
		String mediaName = ups.getMediaName();

		ValueList valueList = ResourcesParser.getInstance().getOptionalValues("MediaTypes");
		if(valueList!= null) {
			// The list keeps a read cursor, so it is rewound before each scan; without this a
			// later lookup would start where an earlier one stopped.
			valueList.rewind();		    
			Object item=null;		
			try {
				item = valueList.nextValue();
				while(item != null) {
					String itemValue = ((C2DMediaTypeInfo)item).getValue();
					if (itemValue.equals(mediaName)) {
						displayValue = ((C2DMediaTypeInfo)item).toString(); 
						break;
					}
					item = valueList.nextValue();
				}
				
				// The Boolean is null-checked before unboxing. The Side 2 suffix is added only to
				// a found name, so a media that matches no entry stays null rather than becoming
				// "null Side 2".
				if (displayValue != null && ups.getMediaSide2Print()!= null && ups.getMediaSide2Print()) {
					displayValue = displayValue + " " + m_resourceBundle.getString("Side_2");
				}
				
			} catch (ComplexObjException ex) {
				ex.printStackTrace();
			}
		}
		return displayValue;
	}
	
	/**
	 * This device family shows no coating text.
	 */
	@Override
	protected String getCoatingMessage(UPS ups) {
		return null;
	}

	/**
	 * This device family shows no weight text.
	 */
	@Override
	protected String getWeightMessage(UPS ups) {
		return null;
	}
	
	/**
	 * Passes the job's tray name to the value-based lookup below.
	 */
	@Override
	protected String getInputTrayMessage(UPS ups) {
		String displayValue = null;
		String trayName = ups.getTray();
		displayValue = getInputTrayMessage(trayName);
		
		return displayValue;
	}

	/**
	 * The tray lookup has two stages: the feeder-status list is tried only when no entry in the
	 * tray list matches.
	 */
	protected String getInputTrayMessage(Object trayValue) {
		
		String displayValue = null;
		
		ValueList valueList = null;
		
		valueList = ResourcesParser.getInstance().getOptionalValues("Trays");
		displayValue = getTrayDisplayValue(trayValue, valueList);
		
		if (displayValue == null) {
			valueList = ResourcesParser.getInstance().getOptionalValues("FeederStatus");
			displayValue = getTrayDisplayValue(trayValue, valueList);
		}
			
		return displayValue;
	}

	/**
	 * Returns null for a null list or no match. The comparison is String.equals on the entry's
	 * value, so a trayValue that is not an equal String, or is null, never matches.
	 */
	private String getTrayDisplayValue(Object trayValue, ValueList valueList) {
		String displayValue = null;

		if(valueList != null) {
			valueList.rewind();		    
			Object item=null;		
			try {
				item = valueList.nextValue();
				while(item != null) {
					String itemValue = ((TrayInfo)item).getJTValue();
					if (itemValue.equals(trayValue)) {
						displayValue = ((TrayInfo)item).toString(); 
						break;
					}
					item = valueList.nextValue();
				}
			} catch (ComplexObjException ex) {
				ex.printStackTrace();
			}
		}
		return displayValue;
	}
	
	/**
	 * The base label comes from the size name and leading edge. For a custom size, PaperSizeUtils
	 * adds the dimensions built from height then width, separated by one space.
	 */
	@Override
	protected String getPaperSizeMessage(UPS ups) {
		String valueStr = "";

		String size = ups.getPaperSize();
		Integer leading = ups.getLeadingEdge();
		Float sizeH = ups.getHeight();
		Float sizeW = ups.getWidth();

		PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();
		valueStr = paperSizeUtils.findSizeDispaly(size, leading);
		
		//if custom size, append its dimensions
		if (paperSizeUtils.isCustomSize(size)) {
			valueStr += " "+ paperSizeUtils.buildSizeDispaly(sizeH, sizeW);
		}

		return valueStr;
	}

	/**
	 * Uses the same scan as the media lookup, but over "ImageQualities" and matched on getJTValue;
	 * no match or a missing list gives null.
	 */
	protected String getImageQualityMessage(UPS ups) {
		String displayValue = null;
		String imageQualityName = ups.getMediaImageQuality();

		ValueList valueList = ResourcesParser.getInstance().getOptionalValues("ImageQualities");
		if(valueList!= null) {
			valueList.rewind();		    
			Object item=null;		
			try {
				item = valueList.nextValue();
				while(item != null) {
					String itemValue = ((ImageQuality)item).getJTValue();	
					if (itemValue.equals(imageQualityName)) {
						displayValue = ((ImageQuality)item).toString(); 
						break;
					}
					item = valueList.nextValue();
				}
			} catch (ComplexObjException ex) {
				ex.printStackTrace();
			}
		}


		return displayValue;
	}
}
