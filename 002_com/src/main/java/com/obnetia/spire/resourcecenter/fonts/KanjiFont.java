/*
 * Holds a font name with default and enabled flags; the name is fixed at construction, while the
 * flags can be changed later.
 */
package com.obnetia.spire.resourcecenter.fonts;

public class KanjiFont {


  private boolean isDefault = false;
  private boolean isEnabled = false;
  private String fontName;

  public void setDefault(boolean isDefault) {
    this.isDefault = isDefault;
  }

  public void setEnabled(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  public boolean isDefault() {
    return isDefault;
  }
  public boolean isEnabled() {
    return isEnabled;
  }

  public String getFontName() {
    return fontName;
  }

  /**
   * Both flags start false; the shorter constructors pass false for any flag not given.
   */
  public KanjiFont(String fontName) {
    this(fontName, false, false);
  }

  public KanjiFont(String fontName, boolean isEnabled) {
    this(fontName, isEnabled, false);
  }

  @Override
  public String toString() {
    // Returns the bare name, so anything showing this object by toString shows just the font name.
    return fontName;
  }

  public KanjiFont(String fontName, boolean isEnabled, boolean isDefault) {
    this.fontName = fontName;
    setDefault(isDefault);
    setEnabled(isEnabled);
  }

}
