package com.obnetia.brisque.common.preview.previewData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * This class is used to compress the raster data by using GZIP streams.
 */

public class GZIPRasterData implements Serializable
{
    private byte[] rgbData;
    private int width, height;
    
    public GZIPRasterData()
    {
    }
    
    /**
     * Constructor with Height and Width
     */
    public GZIPRasterData(int aWidth, int aHeight)
    {
		// 32 spare bytes beyond the RGB planes.
        rgbData = new byte[aWidth * aHeight * 3 + 32];
    }
    
    /**
     *  Compress the raw RGBA raster data after converting it into RRR, GGG and BBB data.
     */
    public byte[] compressData( final byte[] rgba, 
								final int width, 
								final int height)
    {
		// The planes may be written into the shared rgbData buffer, so the caller must not keep an
		// earlier result across calls.
		byte[] rrrgggbbbData = setRRRGGGBBBData(rgba, width, height);
		
		ByteArrayOutputStream byteos = new ByteArrayOutputStream();
		
        try
		{
			GZIPOutputStream gzipos = new GZIPOutputStream(byteos);
			// Only width*height*3 bytes are written, so any spare tail of a reused buffer stays
			// out of the stream; e.g. 10x10 writes 300 bytes.
			gzipos.write(rrrgggbbbData, 0, width * height * 3);
			gzipos.finish();
			gzipos.close();
        }
		catch (Exception e)
		{
			e.printStackTrace();
        }
		
		return( byteos.toByteArray() );
   }
   
   /**
    * Compress the raw RGBA raster data after converting it into RRR, GGG 
    * and BBB data and pre-pad with reserved bytes.
	*
    * @param rgba source RGBA data.
    * @param width width of the source data.
    * @param height height of the source data.
    * @param reservedBytes the number of extra bytes to be out the front of the data.
    */
   public byte[] compressData(	final byte[] rgba, 
								final int width, 
								final int height, 
								final int reservedBytes)
   {
		byte[] rrrgggbbbData = setRRRGGGBBBData(rgba, width, height);
		ByteArrayOutputStream byteos = new ByteArrayOutputStream();
		
		// Zero bytes go ahead of the GZIP header; a reader must skip exactly reservedBytes before
		// decompressing.
		for (int i=0; i< reservedBytes; i++)
		{
			byteos.write(0);
		}
		
        try
		{
			GZIPOutputStream gzipos = new GZIPOutputStream(byteos);
			gzipos.write(rrrgggbbbData, 0, width * height * 3);
			gzipos.finish();
			gzipos.close();
        }
		catch (Exception e)
		{
			e.printStackTrace();
        }

		return( byteos.toByteArray() );
   }
   
	/**
	 * Decompress GZIP compressed RRR, GGG and BBB raster data.
	 */
	public byte[] decompressData( final byte[] data, 
								  final int width, 
								  final int height)
	{
		// Initialize if the rgbdata is not initialized
		// or rgbData size is not same as result data size.
		if (rgbData == null || width != this.width || height != this.height)
		{
			this.width = width;
			this.height = height;
			// Exactly three planes, e.g. 4x15 gives 180 bytes; readFully fails if the stream holds
			// fewer.
			rgbData = new byte[width * height * 3];
		}
	
		try
		{
			// Uncompress the data using GZIPInputStream.
			ByteArrayInputStream byteis = new ByteArrayInputStream(data, 0, data.length);
			GZIPInputStream gzipis = new GZIPInputStream(byteis);
			
			DataInputStream dis = new DataInputStream(gzipis);
			dis.readFully(rgbData);
			
			gzipis.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		byte[] decompressedData = rgbData;

		// The buffer is kept for reuse only when height is 15.
		if (height != 15)
			rgbData = null;
		return( decompressedData );
	}

	/**
	 *  Convert interleaved RGBA data into planar RRR, GGG, BBB data, dropping alpha.
	 */
	private byte[] setRRRGGGBBBData(byte[] data, int width, int height)
	{
		// Input needs 4 bytes per pixel (RGBA), output 3 planes of width*height bytes; e.g. pixel
		// 2 of a 2x2 image puts R at 2, G at 6, B at 10.
		int size = width * height;
		byte[] rrrgggbbbData = rgbData;
		
		if(rgbData == null || rgbData.length < size * 3)
			rrrgggbbbData = new byte[size * 3];
	
		int i = 0;
		try
		{
			for (; i < size; i++)
			{
				rrrgggbbbData[i]        = data[i * 4];
				rrrgggbbbData[i + size] = data[(i * 4) + 1];
				rrrgggbbbData[i + 2*size] = data[(i * 4) + 2];
			}
		}
		catch (Exception e)
		{
			// An index error stops the copy and prints the index; a partly filled array is still
			// returned.
			System.out.println("index = " + i);
		}
	   
	   return( rrrgggbbbData );
   }
}
