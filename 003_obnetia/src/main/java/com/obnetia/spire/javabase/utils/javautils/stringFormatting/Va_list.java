package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.util.ArrayList;

/**
 * The argument list of a format, built one argument at a time:
 * new Va_list().add(3).add("x").done().
 */
public final class Va_list
{
  private final ArrayList list = new ArrayList();

  public Va_list add(final Object o)
  {
    list.add(o);
    return this;
  }

  /**
   * The arguments in the order they were added.
   */
  public Object[] done()
  {
    // A new array on each call; later adds don't change an array already returned.
    return list.toArray();
  }
}
