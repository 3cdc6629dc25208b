/*
 * Callbacks through which FontsEngine passes default-font changes, deletions and font lists, each
 * tagged with its font type.
 */
package com.obnetia.spire.resourcecenter.fonts;

import java.util.ArrayList;

// For update fonts library
public interface FontsUpdateListener {
  public void DefaultFontEvent(String newDefaultFont, int fontType);
  public void FontsDeletedEvent(ArrayList deletedFonts, int fontType);
  public void AllFontsEvent(String[] allFonts, int fontType,
                         boolean isAllRequestsReady);
}
