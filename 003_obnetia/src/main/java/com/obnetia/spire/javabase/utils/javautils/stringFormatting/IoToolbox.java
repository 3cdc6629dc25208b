package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.io.IOException;
import java.io.PushbackReader;

public class IoToolbox
{
  private IoToolbox()
  {
    // Throws even from inside the class, so no instance can ever exist.
    throw new UnreachableCodeException();
  }

  //---------------------------------------------------------------------------
  /**
   * Pushes s back so that its first char is read next.
   */
  public static void unread(final PushbackReader in, final String s) throws IOException
  {
    // The reader's pushback buffer must hold all of s, or unread throws IOException.
    in.unread(s.toCharArray());
  }
}
