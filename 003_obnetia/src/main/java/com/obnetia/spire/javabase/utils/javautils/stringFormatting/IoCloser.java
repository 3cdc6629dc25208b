package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * <p>
 * Simple utility class which simplifies closing an IO resource.
 * 
 * All <code>close(<i>ioResource</i>)</code> methods return <code>null</code>
 * if there was no exception. If the close operation throws an
 * <code>IOException</code>, it will be returned. The input parameter to each of
 * these methods may be <code>null</code>, in which case the operation is a <code>no-op</code>
 * .
 * 
 * <pre>
 * final IOException e = IoCloser.close(outputStream);
 * if (e != null)
 * {
 *   &lt;output stream had problems closing&gt;
 * }
 * </pre>
 * 
 */
public final class IoCloser
{
  /**
   * Static methods only; no instances.
   */
  private IoCloser()
  {
  }

  //---------------------------------------------------------------------------
  public static IOException close(final Writer writer)
  {
    // A null resource is a no-op. A close failure is returned rather than thrown, so a caller can
    // go on closing other resources.
    if (writer == null) return null;
    try
    {
      writer.close();
    }
    catch (IOException e)
    {
      // Only IOException is captured. Unchecked exceptions from close still propagate.
      return e;
    }
    return null;
  }

  //---------------------------------------------------------------------------
  public static IOException close(final Reader reader)
  {
    if (reader == null) return null;
    try
    {
      reader.close();
    }
    catch (IOException e)
    {
      return e;
    }
    return null;
  }

  //---------------------------------------------------------------------------
  public static IOException close(final InputStream in)
  {
    if (in == null) return null;
    try
    {
      in.close();
    }
    catch (IOException e)
    {
      return e;
    }
    return null;
  }

  //---------------------------------------------------------------------------
  public static IOException close(final OutputStream out)
  {
    if (out == null) return null;
    try
    {
      out.close();
    }
    catch (IOException e)
    {
      return e;
    }
    return null;
  }

  //---------------------------------------------------------------------------
  public static IOException close(final RandomAccessFile raf)
  {
    if (raf == null) return null;
    try
    {
      raf.close();
    }
    catch (IOException e)
    {
      return e;
    }
    return null;
  }

  //---------------------------------------------------------------------------
  public static IOException close(final Socket socket)
  {
    if (socket == null) return null;
    try
    {
      // Closing a Socket also closes its input and output streams.
      socket.close();
    }
    catch (IOException e)
    {
      return e;
    }
    return null;
  }

  //---------------------------------------------------------------------------
  public static IOException close(final ServerSocket socket)
  {
    if (socket == null) return null;
    try
    {
      // Closing makes any thread blocked in accept fail with a SocketException.
      socket.close();
    }
    catch (IOException e)
    {
      return e;
    }
    return null;
  }
}
