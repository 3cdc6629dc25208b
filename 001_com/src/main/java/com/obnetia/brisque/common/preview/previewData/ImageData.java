package com.obnetia.brisque.common.preview.previewData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * This class is used to store compressed image data.
 */

public class ImageData implements Serializable
{
    private byte[] data;
    private int width, height;
   
	/**
	 * This method will compress the data using GZIP output stream
	 */
	public void setData(byte[] data)
	{
		// The array is kept only in compressed form; getData rebuilds it.
		ByteArrayOutputStream byteos = new ByteArrayOutputStream();

		try
		{
			GZIPOutputStream gzipos = new GZIPOutputStream(byteos);

			System.out.println("Size Before=" + data.length);
			gzipos.write(data);
			gzipos.finish();
			gzipos.close();
			System.out.println("Size After=" + byteos.size());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		this.data = byteos.toByteArray();
	}

	/**
	 * This method will decompress the data using GZIP input stream
	 */
	public byte[] getData()
	{
		// Output size comes from width and height, not from the stored data, so both must be set
		// before calling; e.g. 8x8 gives 192 bytes.
		byte[] uncompress = new byte[width * height * 3];

		// Uncompress the data
		try
		{
			ByteArrayInputStream byteis = new ByteArrayInputStream(data, 0, data.length);
			GZIPInputStream gzipis = new GZIPInputStream(byteis);
			DataInputStream dis = new DataInputStream(gzipis);
			dis.readFully(uncompress);
			gzipis.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return(uncompress);
	}

	/**
	 * This method will set width
	 */
    public void setWidth(int width)
    {
        this.width = width;
    }
	
	/**
	 * This method will return width
	 */
    public int getWidth()
    {
        return (width);
    }

	/**
	 * This method will set height
	 */
    public void setHeight(int height)
    {
        this.height = height;
    }
	
	/**
	 * This method will return height
	 */
    public int getHeight()
    {
        return (height);
    }
}
