package com.obnetia.spire.spireutils.utils.cacheutils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PageThumbnailInfo;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.image.BufferedImage;
import java.nio.file.Files;

import javax.swing.ImageIcon;

import org.junit.Test;

/**
 * The remote client's disk cache of page thumbnails (ThumbnailCache writes to it the thumbnails
 * that leave its memory), in a cache folder of its own.
 */
public class ThumbnailSerializerTest
{
    /** A thumbnail larger than the space left is still kept, after the older ones made room. */
    @Test
    public void thumbnailLargerThanTheSpaceLeftIsSaved() throws Exception
    {
        ApplicationInfo.getInstance().setValue("Root", Files.createTempDirectory("thumbnails").toString());
        ApplicationInfo.getInstance().setValue("Server", "dfe");
        ThumbnailSerializer serializer = ThumbnailSerializer.getInstance();
        serializer.setFreeDiskSpace(1);

        serializer.saveThumbnail(thumbnail(1));
        serializer.saveThumbnail(thumbnail(2));

        assertNull(serializer.getThumbnail("Job", 0, 1));
        assertNotNull(serializer.getThumbnail("Job", 0, 2));
    }

    private static PageThumbnailInfo thumbnail(int page)
    {
        return new PageThumbnailInfo("Job", Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(page),
                new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
    }
}
