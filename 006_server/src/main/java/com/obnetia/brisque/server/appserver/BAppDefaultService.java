/*
 * Reads one length-prefixed byte array per call from a data stream and accepts every item for
 * every connection.
 */
package com.obnetia.brisque.server.appserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class BAppDefaultService implements BAppServiceInterface
{
	private static final int READ_CHUNK_SIZE = 8192;

	private static byte[] readBytes(DataInputStream in, int count) throws IOException
	{
		// Counts up to 8192 are read into one array. Larger counts are read in 8192-byte chunks,
		// for example 20000 as 8192, 8192 and 3616.
		if(count <= READ_CHUNK_SIZE)
		{
			byte[] ba = new byte[count];
			if(count > 0) in.readFully(ba);
			return ba;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(READ_CHUNK_SIZE);
		byte[] buf = new byte[READ_CHUNK_SIZE];
		int remaining = count;
		while(remaining > 0)
		{
			int n = Math.min(remaining, buf.length);
			in.readFully(buf, 0, n);
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	public Object get(DataInputStream in)
	{
		int count;
		byte[] ba;
		try
		{
			count = in.readInt();
			// A negative count, or any read failure, yields null, which BAppDataStreamHandler
			// treats as the end of the connection.
			if (count < 0) ba = null;
			else
			{
				ba = readBytes(in, count);
			}			
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ba = null;
		}
		return ba;
	}
	
	public boolean accept(Object data, String connectionID)
	{
		return true;
	}
}
