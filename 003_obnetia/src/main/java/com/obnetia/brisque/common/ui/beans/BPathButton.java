/*
 * A fixed-width button that shows a path icon loaded through BAAUtils and no text. setText,
 * setIcon and setDisabledIcon are empty overrides, so callers cannot change either; bInit goes
 * through the superclass setters to get past them. Both borders are static and shared by all
 * instances, and each construction resets their insets to the same values.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.border.Border;

/**
 * A <code>BPathButton</code> is a fixed-width button showing a path
 * icon; its text and icons cannot be changed by callers.
 */
public final class BPathButton extends BButton {

  private static final String iconBaseName = "com/obnetia/brisque/common/ui/beans/images/BPathButton";
  private static final int DEFAULT = 0;
  private static final int DEFAULT_DOWN = 1;

  private static final Insets borderInsets = new Insets(2,4,2,3);
  private static final BBorder buttonBorder = BBorder.createButtonBorder();
  private static final BBorder pressedBorder = BBorder.createButtonPressedBorder();

  public BPathButton() {
    super(null, null);
    bInit();
  }

  public BPathButton(Action action) {
    super(action);
    bInit();
  }

  public void setText(String text){}

  public void setIcon(Icon icon){}

  public void setDisabledIcon(Icon icon){}

  protected final void bInit() {
    super.bInit();
    pressedBorder.setBorderInsets(borderInsets);
    buttonBorder.setBorderInsets(borderInsets);
    this.setFocusPainted(false);
    super.setText(null);
    super.setIcon(getIcon(DEFAULT));
    setFixedWidth(40);
  }

  /**
   * Appends a suffix to the base resource name, so DEFAULT loads .../BPathButton.gif and
   * DEFAULT_DOWN .../BPathButton_down.gif; any other kind returns null without loading.
   */
  private Icon getIcon(int iconKind) {
    String iconName = iconBaseName;

    switch (iconKind) {
    case DEFAULT:
      iconName += ".gif";
      break;

    case DEFAULT_DOWN:
      iconName += "_down.gif";
      break;

    default:
      return(null);
    }

    return(BAAUtils.loadImageIcon(iconName));
  }

  public Border getDefaultBorder() {
    return(buttonBorder);
  }

  public Border getPressedBorder() {
    return(pressedBorder);
  }
}
