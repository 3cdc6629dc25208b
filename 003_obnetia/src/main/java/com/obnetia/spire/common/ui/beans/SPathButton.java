/*
 * Button showing a fixed image loaded from a set resource path, with a fixed width of 40. Text and
 * icon setters are overridden to do nothing, so bInit sets them through super; the normal and
 * pressed borders are static and shared by every instance.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.border.Border;

public class SPathButton extends BButton
{
  /**
   * getIcon appends '.gif' or '_down.gif' to this resource path.
   */
  private static final String iconBaseName = "com/obnetia/brisque/common/ui/beans/images/BPathButton";

  private static final int DEFAULT = 0;
  private static final int DEFAULT_DOWN = DEFAULT + 1;

  private static final Insets borderInsets = new Insets( 2, 4, 2, 3);
  private static final BBorder buttonBorder = BBorder.createButtonBorder();
  private static final BBorder pressedBorder = BBorder.createButtonPressedBorder();

public SPathButton()
  {
    super(null, null);
    bInit();
  }

  public SPathButton(Action a)  {
    super(a);
    bInit();
  }


  //
  // Text and Icons are fixed, no needs for extra code.
  //
  @Override
  public void setText(String text) { }
  /**
   * These no-op overrides, with setText above, ignore callers, which is why bInit goes through
   * super.
   */
  @Override
  public void setIcon(Icon defaultI) {}
  @Override
  public void setDisabledIcon(Icon d) {}


  @Override
  protected final void bInit()
  {
    super.bInit();

    // The borders are shared, so each new button sets the same insets on them again.
    pressedBorder.setBorderInsets( borderInsets);
    buttonBorder.setBorderInsets( borderInsets);

    this.setFocusPainted(true);

    super.setText(null);
    super.setIcon(getIcon(DEFAULT));

    setFixedWidth( 40);
  }


  /**
   * Maps an icon kind to a resource name; unknown kinds return null without loading anything.
   */
  private Icon getIcon( int iconKind)
  {
    String iconName = iconBaseName;

    switch (iconKind)  {
        case DEFAULT:
          iconName += ".gif";
          break;
        case DEFAULT_DOWN:
          iconName += "_down.gif";
        break;
        default:
          return null;
    }

    return BAAUtils.loadImageIcon( iconName);
  }


  @Override
  public Border getDefaultBorder() {  return buttonBorder;  }

  @Override
  public Border getPressedBorder() {  return pressedBorder;  }
}
