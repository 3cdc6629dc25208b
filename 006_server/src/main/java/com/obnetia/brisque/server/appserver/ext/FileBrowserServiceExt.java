/*
 * Reads a key-to-value map from a stream in a compact tagged format and returns it as the
 * service's data, accepting every item. Each entry is a one-byte key length, the key bytes, a
 * one-character type tag and a typed value. A zero key length ends the map. End of stream, an
 * unknown tag or any exception gives null.
 */
package com.obnetia.brisque.server.appserver.ext;

import com.obnetia.brisque.server.appserver.BAppServiceInterface;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileBrowserServiceExt implements BAppServiceInterface
{
    /**
     * Reads a sequence of (length-prefixed key, type tag, value) entries until a
     * zero-length key; returns null on end of stream or an unknown type tag.
     */
    public Map readMap(DataInputStream in)
    {
        Map map = new HashMap();
        try
        {
            int n;
            do
            {
                System.out.println("FBExt : before read ...");
                // The key length is one unsigned byte (0 to 255). A zero ends the map normally and
                // returns it. A -1 (end of stream) keeps n at -1, so the method returns null.
                n = in.read();
                System.out.println("FBExt : 1 : n = " + n);
                if (n<=0)
                    break;
                byte[] b = new byte[n];
                in.readFully(b);
                // The key and any 't' text are decoded with the platform default charset.
                String v = new String(b);
                System.out.println("FBExt : 2 : " + v.length() + " " + v);
                n = in.read();
                System.out.println("FBExt : 3 : " + n);
                if (n==-1)
                    break;
                char t = (char)n;
                switch(t)
                {
                    case 'b': // byte
                    {
                        // For 'b' and 'c' the value is one byte. End of stream leaves n at -1,
                        // which ends the loop with a null result.
                        n = in.read();
                        System.out.println("FBExt : b : " + n);
                        if (n!=-1)
                            map.put(v, new Byte((byte)n));
                    }
                    break;
                    case 'c': // char
                    {
                        n = in.read();
                        System.out.println("FBExt : c : " + n);
                        if (n!=-1)
                            map.put(v, new Character((char)n));
                    }
                    break;
                    case 'B': // byte[] or backward compatibility i.e. String
                    case 't': // text
                    {
                        // For 'B' and 't' the value is a 4-byte big-endian length followed by that
                        // many bytes, and a negative length is read as zero. The length stays in
                        // n, which is never -1, so the loop goes on. For example, 03 'a' 'b' 'c'
                        // 'b' 07 00 yields {"abc"=Byte 7}.
                        n = in.readInt();
                        System.out.println("FBExt : t : " + n);
                        if (n<0)
                            n = 0;
                        b = readBytes(in, n);
                        if (t=='B')
                            map.put(v, b);
                        else
                            map.put(v, new String(b));
                        System.out.println("FBExt : B : " + b.length + " " + new String(b));
                    }
                    break;
                    default:
                        // An unknown tag is treated like end of stream, so the whole map is
                        // dropped and null is returned.
                        n = -1;
                }
            }
            while (n!=-1);
            if (n==-1)
            {
                System.out.println("End of file or invalid data");
                map = null;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    /**
     * Reads exactly n bytes in chunks of up to 4096. If the stream ends early it throws
     * EOFException, which readMap catches and turns into null.
     */
    private static byte[] readBytes(DataInputStream in, int n) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (n > 0)
        {
            int r = in.read(buf, 0, Math.min(n, buf.length));
            if (r == -1)
                throw new EOFException();
            out.write(buf, 0, r);
            n -= r;
        }
        return out.toByteArray();
    }

    public Object get(DataInputStream dataInputStream)
    {
        return readMap(dataInputStream);
    }

    public boolean accept(Object data, String xwindowID)
    {
        return true;
    }
}
