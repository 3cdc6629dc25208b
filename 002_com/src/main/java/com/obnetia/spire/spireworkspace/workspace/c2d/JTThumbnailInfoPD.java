/*
 * Turns a job's media parameters into display text by filling a UPS object and handing it to a
 * message translation instance from MessageTranslationUtilFactory. getMediaType sends the media
 * name together with a two-sided flag. getImageQuality sends the quality, plus the media name when
 * the job has one. Both read the same IDataGroup and take the Success flag as whether the last
 * lookup found its parameter. Both return null when their key parameter is missing or any step
 * throws.
 */
package com.obnetia.spire.spireworkspace.workspace.c2d;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.resourcesparserutils.IMessageTranslationUtil;
import com.obnetia.spire.javabase.resourcesparserutils.InternalMessageType;
import com.obnetia.spire.javabase.resourcesparserutils.MessageTranslationUtilFactory;

public class JTThumbnailInfoPD
	extends com.obnetia.spire.spireworkspace.workspace.allagash.JTThumbnailInfoPD{

	/**
	 * Parameter keys read from the job's IDataGroup; both methods read MEDIA_TYPE.
	 */
	private static final String MEDIA_TYPE = "Media_Type";
	private static final String MEDIA_SIDE_2_PRINT = "MediaSide2Print";
	private static final String MEDIA_IMAGE_QUALITY = "MediaImageQuality";		

    
    /**
     * Returns null, not an empty string, when Media_Type is absent or the translation throws; the
     * exception is only printed.
     */
    public static String getMediaType(IDataGroup jobInfo) {

		String mediaType = null;

		try
		{
			Success s = new Success();
			String type = jobInfo.getStringParamValue(MEDIA_TYPE, s);

			// If no media name, the information cannot be retrieved.
			if (s.get())
			{
				// fill UPS to send to messageTranslator
				UPS paperUPS = new UPS();
				paperUPS.setMediaName( type );
				
                // The same Success object is reused, so after this call it reports the boolean
                // lookup, not the earlier string lookup.
                boolean mediaSide2Print = jobInfo.getBooleanParamValue(MEDIA_SIDE_2_PRINT, s);
                if (!s.get())
                {
                    //default is single side
                    mediaSide2Print = false;
                }
                paperUPS.setMediaSide2Print(new Boolean(mediaSide2Print));

				// messageTranslation
				IMessageTranslationUtil messageTranslationUtil = MessageTranslationUtilFactory.createMessageTranslationInstance();
				mediaType = messageTranslationUtil.messageTranslation( paperUPS, InternalMessageType.MEDIA_TYPE );
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}

		return mediaType;
    }

    public static String getImageQuality(IDataGroup jobInfo) {

		String imageQuality = null;

		try
		{
			Success s = new Success();
			String quality = jobInfo.getStringParamValue(MEDIA_IMAGE_QUALITY, s);

			// If no image quality, the information cannot be retrieved.
			if (s.get())
			{
				// fill UPS to send to messageTranslator
				UPS paperUPS = new UPS();
				paperUPS.setMediaImageQuality( quality );
				
				// A missing media name does not stop the translation; the UPS is then sent with
				// the quality alone.
				String type = jobInfo.getStringParamValue(MEDIA_TYPE, s);
				// If work item include media retrieve it.
				if (s.get())
				{
					paperUPS.setMediaName( type );
				}

				// messageTranslation
				IMessageTranslationUtil messageTranslationUtil = MessageTranslationUtilFactory.createMessageTranslationInstance();
				imageQuality = messageTranslationUtil.messageTranslation( paperUPS, InternalMessageType.IMAGE_QUALITY );
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}

		return imageQuality;
    }

}
