package com.obnetia.spire.resourcecenter.fonts;

import java.util.ArrayList;

// Is applied for update disabled fonts 
public interface KanjiFontsStatusUpdateListener {
  /**
   * Receives the Kanji fonts that are now disabled, for the given font type.
   */
  public void KanjiFontsStatusUpdate(ArrayList disabledKanjiFonts, int fontType);
}
// end interface KanjiFontsStatusUpdateListener
