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
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;

/**
 * Provides C2D specific message translation util
 * using:
 *  - C2D object from the RP
 *  - Message Translation Resource Bundle
 *
 */
public class MessageTranslationUtil extends AbstractMessageTranslationUtil {


    public static final String C2D_OFFSET_BUNDLE_KEY = "C2D_Offset";
    public static final String OFFSET_INTERNAL_VALUE = "Offset";


    public MessageTranslationUtil() {
    }


    @Override
    public String messageTranslation(UPS ups, InternalMessageType anInternalMessageType) {
        // Only image quality is handled here. Every other type falls through to the superclass,
        // which then calls the overridden getters below.
        String message = null;
        if (InternalMessageType.IMAGE_QUALITY == anInternalMessageType) {
            message = getImageQualityMessage(ups);
        } else {
            // delegate to the superclass
            message = super.messageTranslation(ups,anInternalMessageType);
        }
        return message;
    }

    @Override
    public String messageTranslation(InternalMessageType anInternalMessageType, Object anInternalValue) {
        String displayValue = null;
        // Media type, weight and coated give null here and print a note to stderr. Callers
        // therefore have to treat null as "no text" rather than as an error.
        if (InternalMessageType.INPUT_TRAY ==  anInternalMessageType ) {
            displayValue = getInputTrayMessage(anInternalValue);
        } else if (InternalMessageType.MEDIA_TYPE ==  anInternalMessageType ) {
            displayValue = null;
            System.err.println(   "MessageTranslationUtil::messageTranslation : Can not use this method for MediaType!"
                                 +"\nUse \'\'messageTranslation(UPS ups, InternalMessageType anInternalMessageType)\'\'" );
        } else if (anInternalMessageType == InternalMessageType.FINISHER_TRAY) {
            displayValue = getFinisherTrayMessage(anInternalValue);
        } else if (anInternalMessageType == InternalMessageType.FINISHER_OPERATION) {
            displayValue = getFinisherOperationMessage(anInternalValue);
        } else if (InternalMessageType.WEIGHT ==  anInternalMessageType ) {
            displayValue = null;
            System.err.println("MessageTranslationUtil::messageTranslation : Weight is not supported!" );
        } else if (InternalMessageType.COATED ==  anInternalMessageType ) {
            displayValue = null;
            System.err.println("MessageTranslationUtil::messageTranslation : Coated is not supported!" );
        } else {
            // delegate to the superclass
            displayValue = super.messageTranslation(anInternalMessageType, anInternalValue);
        }
        return displayValue;
    }


    /**
     * @param anInternalValue the finisher tray value to translate
     * @return the display value, or null if not found
     */
    protected String getFinisherTrayMessage(Object anInternalValue) {
        // holds the display value
        String displayValue = null;
        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();

        displayValue =  getDisplayValue( anInternalValue, widgetsUtils, "FinisherTray");

        return displayValue;
    }

    /**
     * Looks the value up as staple position, punch position and fold type in turn,
     * falling back to the offset text.
     *
     * @param anInternalValue the finisher operation value to translate
     * @return the display value, or null if not found
     */
    protected String getFinisherOperationMessage(Object anInternalValue) {

        String displayValue = null;
        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();

        // The order matters. The first lookup that finds the value wins, so a value defined under
        // more than one category shows the staple position text. Offset is only tried when none of
        // the three lookups match.
        displayValue =  getDisplayValue( anInternalValue, widgetsUtils,"GenStaplePosition");
        if (displayValue ==  null ) {
            displayValue =  getDisplayValue( anInternalValue, widgetsUtils,"GenPunchPosition");
            if (displayValue ==  null ) {
                displayValue =  getDisplayValue( anInternalValue, widgetsUtils,"GenFoldType");
                if (displayValue ==  null && MessageTranslationUtil.OFFSET_INTERNAL_VALUE.equals(anInternalValue)) {
                    displayValue = m_resourceBundle.getString(C2D_OFFSET_BUNDLE_KEY);
                }
            }
        }
        return displayValue;
    }

    @Override
    protected String getMediaTypeMessage(UPS ups) {
        String displayValue = null;
        String mediaName = ups.getMediaName();
        // The list is shared and read with a cursor, so rewind is needed before each search;
        // otherwise a search could start where the previous one stopped. Every entry is cast to
        // C2DMediaTypeInfo, so a different type in this list throws ClassCastException.
        ValueList valueList = ResourcesParser.getInstance().getOptionalValues("MediaTypes");

        if (valueList != null) {
            valueList.rewind();

            Object value = null;
            try {

                // loop on the media type list to find the displayed string
                value = valueList.nextValue();
                while (value != null) {
                    String mediaTypeValue = ((C2DMediaTypeInfo)value).getValue();
                    if (mediaTypeValue.equals(mediaName)) {
                        displayValue =  ((C2DMediaTypeInfo)value).toString();
                        break;
                    }
                    value = valueList.nextValue();
                }
                // The side 2 suffix is added only when a match was found and the flag is true; a
                // null flag counts as false.
                if (displayValue != null && ups.getMediaSide2Print() != null && ups.getMediaSide2Print()) {
                        displayValue += " " + m_resourceBundle.getString("Side_2");
                }

                return displayValue;
            }
            catch (ComplexObjException ex) {
                ex.printStackTrace();
            }
        }
        return displayValue;
    }

    @Override
    protected String getCoatingMessage(UPS ups) {
        return null; //TODO find coating attribute
    }

    @Override
    protected String getWeightMessage(UPS ups) {
        return null; //TODO find Weight attribute
    }

    @Override
    protected String getInputTrayMessage(UPS ups) {
        String displayValue = null;
        // The cast assumes the tray is a String, or null; any other type throws
        // ClassCastException.
        String trayName = ups.getTray();
        displayValue = getInputTrayMessage(trayName);
        return displayValue;
    }

    /**
     * @param trayValue The value to translate
     * @return the display value, or null if not found
     * @logic check in Trays first and then in FeederStatus
     */
    protected String getInputTrayMessage(Object trayValue) {
        String displayValue = null;
        ValueList valueList = null;

        // check first in Trays Optional values
        valueList = ResourcesParser.getInstance().getOptionalValues("Trays");
        // FeederStatus is searched only when the tray is not found in Trays, so when both lists
        // hold the same tray value, the Trays text wins.
        displayValue = getTrayDisplayValue(trayValue, valueList);
        if (displayValue == null) { // tray not found in Trays
            // check if the tray is defined in FeederStatus
            valueList = ResourcesParser.getInstance().getOptionalValues("FeederStatus");
            displayValue = getTrayDisplayValue(trayValue, valueList);
        }

        return displayValue;
    }

    /**
     * @param trayValue item to be found in valueList
     * @param valueList List of values of type TrayInfo
     * @pre valueList contains valules of type TrayInfo
     * @return the display value, or null if not found
     */
    private String getTrayDisplayValue(Object trayValue, ValueList valueList) {
        String displayValue = null;
        if (valueList != null) {
            valueList.rewind();

            Object value = null;
            try {


                // loop on the Trays list to find the displayed string
                value = valueList.nextValue(); // method can throw a ComplexObjException
                while (value != null) {
                    String jtValue = ((TrayInfo)value).getJTValue();
                    // Calling equals on the list entry's value means a null trayValue just fails
                    // to match. A list entry with a null value, though, throws
                    // NullPointerException.
                    if (  jtValue.equals(trayValue) ) {
                        displayValue =  ((TrayInfo)value).toString();
                        break;
                    }
                    value = valueList.nextValue(); // method can throw a ComplexObjException
                }
            }
            catch (ComplexObjException ex) {
                ex.printStackTrace();
            }
        }
        return displayValue;
    }

    @Override
    protected String getPaperSizeMessage(UPS ups) {
        String valueStr = "";
        String size = ups.getPaperSize();
        Integer leading = ups.getLeadingEdge();
        Float sizeH = ups.getHeight();
        Float sizeW = ups.getWidth();

        PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();

        // For a custom size the height and width are appended after the size name. This passes
        // height before width, which is the opposite order from the getters above.
        valueStr = paperSizeUtils.findSizeDispaly( size, leading);
        if (paperSizeUtils.isCustomSize(size) ) {
            valueStr +=  " " + paperSizeUtils.buildSizeDispaly( sizeH, sizeW);
        }

        return valueStr;
    }

    /**
     * @param ups the UPS holding the image quality
     * @return the display value, or null if not found
     */
    protected String getImageQualityMessage(UPS ups) {
        String displayValue = null;
        String imageQualityName = ups.getMediaImageQuality() ;
        ValueList valueList = ResourcesParser.getInstance().getOptionalValues("ImageQualities");

        if (valueList != null) {
            valueList.rewind();

            Object value = null;
            try {


                // loop on the ImageQuality list to find the displayed string
                value = valueList.nextValue(); // method can throw a ComplexObjException
                while (value != null) {
                    String jtValue = ((ImageQuality)value).getJTValue();
                    // A null image quality name never matches, and the method returns null. An
                    // entry with a null JT value throws NullPointerException.
                    if (  jtValue.equals(imageQualityName) ) {
                        displayValue =  ((ImageQuality)value).toString();
                        break;
                    }
                    value = valueList.nextValue(); // method can throw a ComplexObjException
                }
            }
            catch (ComplexObjException ex) {
                ex.printStackTrace();
            }
        }
        return displayValue;
    }



}
