package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.io.IOException;
import java.io.PushbackReader;

/**
 * Records what a parse consumes from a PushbackReader (the chars read through it, and the text
 * that sub-parsers consumed and that is pushed into it), so that a failed parse can give all of it
 * back. The reader's pushback capacity must hold what is given back.
 */
final class UnreadBuffer
{
  private final PushbackReader in;

  private final StringBuffer contents = new StringBuffer();

  /** The last read reached the end of the stream. */
  private boolean at_eos = false;

  UnreadBuffer(final PushbackReader in)
  {
    this.in = in;
  }

  PushbackReader getReader()
  {
    return in;
  }

  /**
   * The next char, recorded; -1 at the end of the stream.
   */
  int read() throws IOException
  {
    final int c = in.read();
    // The end of the stream is remembered so that the next unread gives nothing back for it.
    at_eos = (c < 0);
    if (!at_eos) contents.append((char) c);
    return c;
  }

  /**
   * The next char, left in the stream.
   */
  int peek() throws IOException
  {
    final int c = in.read();
    // Nothing is recorded, so contents stays in step with what has left the reader.
    if (c >= 0) in.unread(c);
    return c;
  }

  /**
   * Gives back the last char read; after the end of the stream there is nothing to give back.
   */
  void unread() throws IOException
  {
    // The end of the stream added no char to contents; clearing the flag lets a second unread give
    // back the char before it.
    if (at_eos)
    {
      at_eos = false;
      return;
    }
    final int last = contents.length() - 1;
    if (last < 0) throw new IOException("nothing to unread");
    in.unread(contents.charAt(last));
    contents.setLength(last);
  }

  /**
   * Gives back the last char read unless it was the end of the stream.
   */
  void unreadEos() throws IOException
  {
    unread();
  }

  /**
   * Gives back everything recorded.
   */
  void unreadAll() throws IOException
  {
    // Given back in one call, so the reader yields the chars again in their first order.
    if (contents.length() > 0) in.unread(contents.toString().toCharArray());
    contents.setLength(0);
    at_eos = false;
  }

  /**
   * Records text that was consumed from the reader directly.
   */
  void push(final String s)
  {
    // Only recorded, not read: the text must already have been taken from the reader.
    contents.append(s);
  }

  void push(final char c)
  {
    contents.append(c);
  }

  /**
   * The last recorded char, -1 when nothing is recorded.
   */
  int peekPop()
  {
    return contents.length() == 0 ? -1 : contents.charAt(contents.length() - 1);
  }

  String getContents()
  {
    return contents.toString();
  }
}
