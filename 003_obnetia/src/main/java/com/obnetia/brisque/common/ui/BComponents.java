package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Contains useful methods for creating screen components in applications
 */
public class BComponents implements SwingConstants {
  
  /**
   * These icons are loaded once, when the class initialises.
   */
  public static final ImageIcon ERROR_ICON = BAAUtils.loadImageIcon("images/messages/Error_big.gif");
  public static final ImageIcon INFORMATION_ICON = BAAUtils.loadImageIcon("images/messages/info_big.gif");
  public static final ImageIcon WARNING_ICON = BAAUtils.loadImageIcon("images/messages/warning_big.gif");
  public static final ImageIcon QUESTION_ICON = BAAUtils.loadImageIcon("images/messages/query_big.gif");
  
  private static final int D_WIDTH = 400, D_ROW_HEIGHT = 18;
  
  private BComponents() {}
  
    /**
     * Creates a component which contains the given buttons.
     *@param b - the buttons to use.
     *@param horizontalAlignment one of the following constants defined in SwingConstants: LEFT, RIGHT, CENTER
     */
  public static JPanel createButtonPanel(JButton[] b, int horizontalAlignment) {
    // The buttons are centred in a row with 8-pixel gaps. The outer panel then places that row
    // according to the requested alignment, under a separator.
    JPanel p1 = new JPanel(new FlowLayout(FlowLayout.CENTER, 8, 0));
    p1.setOpaque(false);
    for (int i = 0; i < b.length; i++)
      p1.add(b[i]);
      JPanel p2 = new JPanel(new BorderLayout());
      p2.setOpaque(false);
      p2.setBorder(BorderFactory.createEmptyBorder(10, 4, 10, 4));
    switch (horizontalAlignment) {
      case CENTER:
        p2.add(p1, BorderLayout.CENTER);
      break;
      case LEFT:
        p2.add(p1, BorderLayout.WEST);
      break;
      // RIGHT and any value other than CENTER or LEFT place the buttons on the east side.
      default:
        p2.add(p1, BorderLayout.EAST);
      break;
    }
      JPanel p = new JPanel(new BorderLayout());
      p.setOpaque(false);
      p.add(new BSeparator(), BorderLayout.NORTH);
      p.add(p2, BorderLayout.SOUTH);
    return p;
  }
  
  /**
   * Creates a component which contains the given buttons.
   *@param b - the buttons to use.
   */
  public static JPanel createButtonPanel(JButton[] b) {
    return createButtonPanel(b, RIGHT);
  }
  
  /**
   * Creates a component which contains the given message.
   *@param message an object with which to construct the Dialog; if placed into the Dialog, its toString method will be
   *retrieved; a String array may be used to display multiple lines.
   *@param icon - icon to be displayed (if necessary).
   *@param input - a Component which makes possible the input of additional information; if null this option is unused
   *and one-line message will be displayed in the center.
   *@param panelWidth the panel width.
   */
  public static JPanel createInputPanel(Object message, Icon icon, Object input, int panelWidth, int rowHeight) {
    
    JLabel iconLabel = null;
    // The available text width is the panel width minus the 16 left and 20 right border insets
    // used below. With an icon, its width plus a 16-pixel gap is also taken off. Example:
    // panelWidth 400 with a 32-pixel icon gives w=316, dw=316 and delta=84.
    int w = panelWidth - 16 - 20;
    if (icon != null) {
      iconLabel = new JLabel(icon);
      w -= iconLabel.getPreferredSize().width + 16;
    }
    int dw = w, delta = panelWidth - dw;
    
    JPanel p = new JPanel(new BorderLayout());
    p.setOpaque(false);
    
    // A single message is wrapped in a one-element array, so arrays and single objects go through
    // the same loop.
    Object[] mmm = message instanceof Object[] ? (Object[])message : new Object[1];
    if (message instanceof Object[])
      mmm = (Object[])message;
    else
      mmm[0] = message;
    Component[] ccc = new Component[mmm.length];
    for (int iii = 0; iii < mmm.length; iii++) {
      if (mmm[iii] instanceof Component) {
        // Each element sets the border again, so the last element's type decides the final border.
        p.setBorder(BorderFactory.createEmptyBorder(20, 16, 20, 20));
        ccc[iii] = (Component)mmm[iii];
      }
      else if (mmm[iii] instanceof Icon) {
        p.setBorder(BorderFactory.createEmptyBorder(20, 16, 20, 20));
        JLabel label = new JLabel((Icon)mmm[iii]);
        // An icon as the first element resets w, so the width follows the content rather than the
        // wrapping width.
        if (iii == 0)
          w = 0;
        w = Math.max(w, label.getPreferredSize().width);
        ccc[iii] = label;
      }
      else {
        p.setBorder(BorderFactory.createEmptyBorder(15, 16, 17, 20));
        JLabel label = new JLabel();
        label.setFont(BUI.getBoldFont());
        FontMetrics fm = label.getFontMetrics(label.getFont());
        // Text is wrapped to dw, the width available beside the icon.
        String[] s = BUtils.getMultiLineText(fm, mmm[iii].toString(), dw);
        // A single line shrinks w to the text's width, which is combined with earlier elements by
        // max. Multi-line text keeps w as the wrapping width.
        if (s.length == 1) {
          w = iii == 0 ? SwingUtilities.computeStringWidth(fm, s[0]) : Math.max(w, SwingUtilities.computeStringWidth(fm, s[0]));
        }
        Dimension d = new Dimension(w, rowHeight);
        JPanel p2 = new JPanel();
        p2.setOpaque(false);
        p2.setLayout(new BoxLayout(p2, BoxLayout.Y_AXIS));
        for (int i = 0; i < s.length; i++) {
          label = new JLabel(s[i]);
          label.setFont(BUI.getBoldFont());
          label.setForeground(Color.black);
          label.setPreferredSize(d);
          label.setMaximumSize(d);
          p2.add(label);
        }
        d = new Dimension(w, rowHeight * s.length-1);
        p2.setPreferredSize(d);
        p2.setMaximumSize(d);
        ccc[iii] = p2;
      }
    }
    Component comp;
    if (ccc.length == 1)
      comp = ccc[0];
    else {
      JPanel ppp = new JPanel();
      ppp.setOpaque(false);
      ppp.setLayout(new BoxLayout(ppp, BoxLayout.Y_AXIS));
      for (int i = 0; i < ccc.length; i++)
        ppp.add(ccc[i]);
      comp = ppp;
    }
    JPanel p1 = new JPanel(new BorderLayout());
    p1.setOpaque(false);
    // The left inset is 16 next to an icon and 4 otherwise.
    p1.setBorder(BorderFactory.createEmptyBorder(0, icon != null ? 16 : 4, 0, 0));
    p1.add(comp, BorderLayout.CENTER);
    // Only a JComponent input is added. Other non-null input objects are ignored here, though they
    // still affect the width rule below.
    if (input instanceof JComponent) {
      JPanel p3 = new JPanel(new BorderLayout());
      p3.setOpaque(false);
      p3.setBorder(BorderFactory.createEmptyBorder(7, 0, 3, 0));
      p3.add((JComponent)input, BorderLayout.CENTER);
      p1.add(p3, BorderLayout.SOUTH);
    }
    
    if (icon != null) {
      JPanel p3 = new JPanel(new BorderLayout());
      p3.setOpaque(false);
      p3.add(iconLabel, BorderLayout.NORTH);
      p.add(p3, BorderLayout.WEST);
    }
    
    p.add(p1, BorderLayout.CENTER);
    // A plain String with no input, or content that fills the wrapping width, uses the full
    // panelWidth. Otherwise the panel narrows to the content plus delta. Example: a 200-pixel
    // single line beside a 32-pixel icon gives 200+84=284.
    p.setPreferredSize(new Dimension(input == null && message instanceof String || w >= dw ? panelWidth : (w + delta), p.getPreferredSize().height));
    return p;
  }

  /**
   * Creates a component which contains the given message.
   *@param message an object with which to construct the Dialog; if placed into the Dialog, its toString method will be
   *retrieved; a String array may be used to display multiple lines.
   *@param icon - icon to be displayed (if necessary).
   *@param input - a Component which makes possible the input of additional information; if null this option is unused
   *and one-line message will be displayed in the center.
   */
  public static JPanel createInputPanel(Object message, Icon icon, Object input) {
    return createInputPanel(message, icon, input, D_WIDTH, D_ROW_HEIGHT);
  }
  
  /**
   * Creates a component which contains the given message.
   *@param message an object with which to construct the Dialog; if placed into the Dialog, its toString method will be
   *retrieved; a String array may be used to display multiple lines.
   *@param input - a Component which makes possible the input of additional information; if null this option is unused
   *and one-line message will be displayed in the center.
   */
  public static JPanel createInputPanel(Object message, Object input) {
    return createInputPanel(message, null, input, D_WIDTH, D_ROW_HEIGHT);
  }
  
  /**
   * Creates a component which contains the given message.
   *@param message an object with which to construct the Dialog; if placed into the Dialog, its toString method will be
   *retrieved; a String array may be used to display multiple lines.
   *@param icon - icon to be displayed (if necessary).
   *@param panelWidth the panel width.
   */
  public static JPanel createMessagePanel(Object message, Icon icon, int panelWidth, int rowHeight) {
    return createInputPanel(message, icon, null, panelWidth, rowHeight);
  }
  
  /**
   * Creates a component which contains the given message.
   *@param message an object with which to construct the Dialog; if placed into the Dialog, its toString method will be
   *retrieved; a String array may be used to display multiple lines.
   *@param icon - icon to be displayed (if necessary).
   */
  public static JPanel createMessagePanel(Object message, Icon icon) {
    return createInputPanel(message, icon, null, D_WIDTH, D_ROW_HEIGHT);
  }
  
  /**
   * Creates a component which contains the given message.
   *@param message an object with which to construct the Dialog; if placed into the Dialog, its toString method will be
   *retrieved; a String array may be used to display multiple lines.
   */
  public static JPanel createMessagePanel(Object message) {
    return createInputPanel(message, null, null, D_WIDTH, D_ROW_HEIGHT);
  }
  
  /**
   * Creates a component which contains the given buttons.
   *@param b - the buttons to use.
   *@param horizontalAlignment one of the following constants defined in SwingConstants: LEFT, RIGHT, CENTER
   */
  public static JPanel createInputDialogPanel(Object message, Icon icon, Object input, int panelWidth, int rowHeight, JButton[] b, int buttonHorizontalAlignment) {
    
    JPanel p = new JPanel(new BorderLayout());
    // The background is set only on this outer panel. The inner panels are non-opaque, so it shows
    // through them.
    p.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
    p.add(createInputPanel(message, icon, input, panelWidth, rowHeight), BorderLayout.CENTER);
    p.add(createButtonPanel(b, buttonHorizontalAlignment), BorderLayout.SOUTH);
    return p;
    
  }
  
  /**
   * Creates a component which contains the given buttons.
   *@param b - the buttons to use.
   *@param horizontalAlignment one of the following constants defined in SwingConstants: LEFT, RIGHT, CENTER
   */
  public static JPanel createInputDialogPanel(Object message, Icon icon, Object input, JButton[] b, int buttonHorizontalAlignment) {
    return createInputDialogPanel(message, icon, input, D_WIDTH, D_ROW_HEIGHT, b, buttonHorizontalAlignment);
  }
  
  /**
   * Creates a component which contains the given buttons.
   *@param b - the buttons to use.
   */
  public static JPanel createInputDialogPanel(Object message, Icon icon, Object input, JButton[] b) {
    return createInputDialogPanel(message, icon, input, D_WIDTH, D_ROW_HEIGHT, b, RIGHT);
  }
  
  /**
   * Creates a component which contains the given buttons.
   *@param b - the buttons to use.
   */
  public static JPanel createInputDialogPanel(Object message, Object input, JButton[] b) {
    return createInputDialogPanel(message, null, input, D_WIDTH, D_ROW_HEIGHT, b, RIGHT);
  }
  
  /**
   * Creates a component which contains the given buttons.
   *@param b - the buttons to use.
   *@param horizontalAlignment one of the following constants defined in SwingConstants: LEFT, RIGHT, CENTER
   */
  public static JPanel createMessageDialogPanel(Object message, Icon icon, int panelWidth, int rowHeight, JButton[] b, int buttonHorizontalAlignment) {
    return createInputDialogPanel(message, icon, null, panelWidth, rowHeight, b, buttonHorizontalAlignment);    
  }
  
  /**
   * Creates a component which contains the given buttons.
   *@param b - the buttons to use.
   *@param horizontalAlignment one of the following constants defined in SwingConstants: LEFT, RIGHT, CENTER
   */
  public static JPanel createMessageDialogPanel(Object message, Icon icon, JButton[] b, int buttonHorizontalAlignment) {
    return createInputDialogPanel(message, icon, null, D_WIDTH, D_ROW_HEIGHT, b, buttonHorizontalAlignment);    
  }
  
  /**
   * Creates a component which contains the given buttons.
   *@param b - the buttons to use.
   */
  public static JPanel createMessageDialogPanel(Object message, Icon icon, JButton[] b) {
    return createInputDialogPanel(message, icon, null, D_WIDTH, D_ROW_HEIGHT, b, RIGHT);
  }
  
  /**
   * Creates a component which contains the given buttons.
   *@param b - the buttons to use.
   */
  public static JPanel createMessageDialogPanel(Object message, JButton[] b) {
    return createInputDialogPanel(message, null, null, D_WIDTH, D_ROW_HEIGHT, b, RIGHT);
  }
}
