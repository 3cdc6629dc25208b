/*
 * A character stack held in a StringBuffer whose end is the top: each push appends and pop removes
 * the last character. Arrays are pushed in index order, so the array's last character is popped
 * first. Pushing a range needs offset + amt within the array.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

public class CharacterStack
{
  private final StringBuffer buff = new StringBuffer();

  private void _push(final char character)
  {
    buff.append(character);
  }

  public void push(final char character)
  {
    _push(character);
  }

  public void push(final String src)
  {
    buff.append(src);
  }

  public final void push(final char[] src)
  {
    push(src, 0, src.length);
  }

  public void push(final char[] src, final int offset, final int amt)
  {
    for (int i = 0; i < amt; ++i)
    {
      _push(src[offset + i]);
    }
  }

  /**
   * Returns the char widened to int so that -1 can mark an empty stack. Popping an empty stack
   * changes nothing.
   */
  public int pop()
  {
    if (buff.length() == 0) return -1;
    final int length = buff.length() - 1;
    final char c = buff.charAt(length);
    buff.setLength(length);
    return c;
  }

  public int size()
  {
    return buff.length();
  }

  public Object clone()
  {
    final CharacterStack obj = new CharacterStack();
    obj.push(this.buff.toString());
    return obj;
  }
}
