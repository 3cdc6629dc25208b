package com.obnetia.spire.javabase.resourcesparserutils.sfida;

import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.resourcesparserutils.AbstractMessageTranslationUtil;
import com.obnetia.spire.javabase.resourcesparserutils.InternalMessageType;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;

/**
 * This class provides functionality for converting internal data and values in messages.
 */
public class MessageTranslationUtil extends AbstractMessageTranslationUtil {




	/**
	 * Returns the String which holds the equivalent input tray message. The tray value of the
	 * datasource object is used as the key to retrieve this message.
	 * 
	 * @param ups updatable datasource instance object
	 * @return the input tray message
	 */
	protected String getInputTrayMessage(UPS ups) {
	    // Each getter below passes one field of the datasource object as the lookup key;
	    // messageTranslation decides what an unknown key yields.
	    return messageTranslation(InternalMessageType.INPUT_TRAY, ups.getTray());
	}
	
	/**
	 * Returns the String which holds the equivalent media message. The media type value of the
	 * datasource object is used as the key to retrieve this message.
	 * 
	 * @param ups updatable datasource instance object
	 * @return the media type message
	 */
	protected String getMediaTypeMessage(UPS ups) {
	    return messageTranslation(InternalMessageType.MEDIA_TYPE, ups.getMediaType());
	}
	
	/**
	 * Returns the String which holds the equivalent coating message. The coating value of the
	 * datasource object is used as the key to retrieve this message.
	 * 
	 * @param ups updatable datasource instance object
	 * @return the coating message
	 */
	protected String getCoatingMessage(UPS ups) {
	    return messageTranslation(InternalMessageType.COATED, ups.getSfidaCoating());
	}
	
	/**
	 * Returns the String which holds the equivalent weight message. The weight value of the
	 * datasource object is used as the key to retrieve this message.
	 * 
	 * @param ups updatable datasource instance object
	 * @return the weight message
	 */
	protected String getWeightMessage(UPS ups) {
	    return messageTranslation(InternalMessageType.WEIGHT, ups.getSfidaWeight());
	}
	
	/**
	 * Returns the String which holds the equivalent PaperSize message.
	 * 
	 * @param ups updatable datasource instance object
	 * @return String paper size description
	 */
	protected String getPaperSizeMessage(UPS ups) {
	    String valueStr = "";
	
	    String size = ups.getPaperSize();
	    Integer leading = ups.getLeadingEdge();
	    Float sizeH = ups.getHeight();
	    Float sizeW = ups.getWidth();
	
	    PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();
	    // The display text is looked up from the size code together with the leading edge; height
	    // and width play no part in this lookup.
	    valueStr = paperSizeUtils.findSizeDispaly(size, leading);
	
	    // Only custom sizes carry their dimensions in the message: the text built from height and
	    // width is appended after one space. Standard sizes return the looked-up name alone.
	    if (paperSizeUtils.isCustomSize(size)) {
	        valueStr = valueStr + " " + paperSizeUtils.buildSizeDispaly(sizeH, sizeW);
	    }
	
	
	    return valueStr;
	}






}
