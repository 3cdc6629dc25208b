package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
 * The class LFilterReader routes a read into a whole buffer through
 * read(char[], int, int), so subclasses only override that method.
 */
public abstract class LFilterReader extends FilterReader
{
  public LFilterReader(Reader in)
  {
    super(in);
  }

  //  ---------------------------------------------------------------------------
  public final int read(final char[] cbuf) throws IOException
  {
    // This method is final, so every whole-buffer read goes through the subclass's read(char[],
    // int, int).
    return this.read(cbuf, 0, cbuf.length);
  }
}
