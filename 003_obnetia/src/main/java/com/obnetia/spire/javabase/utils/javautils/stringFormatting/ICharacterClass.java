/*
 * One-method test of whether an int character code belongs to a class.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

public interface ICharacterClass
{
  //---------------------------------------------------------------------------
  public boolean isMember(final int c);
}
