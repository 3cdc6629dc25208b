/*
 * While stripping is on, drops each '#' and the text after it up to the next vertical-space
 * character, which is kept. Both read methods use _read, so single and buffered reads strip alike.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.io.IOException;
import java.io.Reader;

public class HashCommentStripperReader extends LFilterReader
{
  //---------------------------------------------------------------------------
  public HashCommentStripperReader(final Reader in)
  {
    super(in);
  }

  //---------------------------------------------------------------------------
  protected boolean stripping = true;

  //---------------------------------------------------------------------------
  public synchronized void setStripping(final boolean stripping)
  {
    this.stripping = stripping;
  }

  public int read() throws IOException
  {
    return _read();
  }

  final int _read() throws IOException
  {
    // A whole comment is skipped within one call, so this state need not outlive the call.
    boolean in_comment = false;
    while (true)
    {
      final int c = this.in.read();
      if (!stripping || c < 0) return c;
      if (in_comment)
      {
        if (!Ctype.isvspace(c)) continue;
      }
      else if (c == '#')
      {
        in_comment = true;
        continue;
      }
      return c;
    }
  }

  public int read(final char[] dest, final int off, final int len)
      throws IOException
  {
    int i = 0;
    for (i = 0; i < len; ++i)
    {
      int c = _read();
      if (c < 0) break;
      dest[off + i] = (char) c;
    }
    // Reading nothing gives -1 for end of input, or 0 when len is zero or less.
    if (i == 0) i = len <= 0 ? 0 : -1;
    return i;
  }
}
