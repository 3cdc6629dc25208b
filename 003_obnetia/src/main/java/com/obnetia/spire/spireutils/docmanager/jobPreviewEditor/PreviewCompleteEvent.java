package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

/**
 * A page preview: Status (0 done), the image's DataWidth and DataHeight, its pixels (RGBData: 3
 * bytes a pixel, row by row) and the Separation mode.
 */
public class PreviewCompleteEvent extends EditorEvent
{
    public PreviewCompleteEvent(Object source, IDataGroup group)
    {
        super(source, group);
    }

    public int getStatus()
    {
        return intValue("Status");
    }

    public int getDataWidth()
    {
        return intValue("DataWidth");
    }

    public int getDataHeight()
    {
        return intValue("DataHeight");
    }

    /**
     * Whether the preview was asked as a preview (Preview) and after the color adjustments
     * (After), as in the request.
     */
    public boolean isPreviewMode()
    {
        return bool("Preview");
    }

    public boolean isAfterMode()
    {
        return bool("After");
    }

    public int getSeparation()
    {
        return intValue("Separation");
    }

    /**
     * The pixels as 0xRRGGBB values.
     */
    public int[] getRGBData()
    {
        IDataParam p = group.getIDataParamByName("RGBData");
        // With no RGBData parameter the result is null, not an empty array.
        if (p == null)
            return null;
        byte[] bytes = p.getByteArray();
        // Bytes that do not fill a whole pixel are dropped. For example, 10 bytes give 3 pixels.
        int[] rgb = new int[bytes.length / 3];
        for (int i = 0; i < rgb.length; i++)
        {
            // The & 0xff stops Java's signed bytes from sign-extending. Bytes 0x12, 0x34, 0x56
            // give 0x123456, and the top byte stays 0.
            rgb[i] = ((bytes[3 * i] & 0xff) << 16) | ((bytes[3 * i + 1] & 0xff) << 8) | (bytes[3 * i + 2] & 0xff);
        }
        return rgb;
    }
}
