package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * <b>A menu bar allowing easy creation of a menu bar</b>
 */
public class BMenuBar extends JMenuBar {


   /*********************************************************************************/
   /****************************** Instance data ************************************/
   /*********************************************************************************/

   private static final String MAC = "mac";
   private static final String MAC_META_M = KeyEvent.getKeyModifiersText(KeyEvent.META_MASK) + "-M";
   private static final char MAC_META_CHAR = (char)8984; // '\u2318'
   private boolean useMacMetaChar;

   private Properties lafNames = new Properties();
   private ML ml;


   /*********************************************************************************/
   /****************************** Constructor **************************************/
   /*********************************************************************************/
   /**
    * Constructor
    * @param useMacMetaCharacter if true, the meta actions will use the mac meta key character (in mac environments only) */
   public BMenuBar(boolean useMacMetaCharacter) {
      super();

      // Set default look and feel names
      lafNames.put("Metal", "Java Look and Feel");
      lafNames.put("CDE/Motif", "Motif Look and Feel");
      lafNames.put("Windows", "Windows Style Look and Feel");
      lafNames.put("Mac OS X", "Macintosh Look and Feel");

      // Determine if we should use the mac character
      useMacMetaChar = (useMacMetaCharacter
         && System.getProperty("os.name", "").toLowerCase().indexOf(MAC) != -1
         && UIManager.getLookAndFeel().getName().toLowerCase().indexOf(MAC) == -1);

      // Initialize
      ml = new ML();
   }

   /**
    * Constructor */
   public BMenuBar() {
      this(false);
   }


   /*********************************************************************************/
   /*************************** Menu Creation Methods *******************************/
   /*********************************************************************************/

   /**
    * Create and add a menu of the given text and mnemonic onto the menu bar
    * @param text menu text
    * @param m menu mnemonic
    * @return JMenu */
   public JMenu addMenu(String text, char m) {
      JMenu menu = new JMenu(text);
      if (m != '\u0000') {
         menu.setMnemonic(m);
      }
      menu.addMenuListener(this.ml); // Hands focus back to the current focus owner when the menu opens
      return add(menu);
   }

   /**
    * Add a menu item to the given menu
    * @param menu menu
    * @param text menu item text
    * @param icon menu item icon
    * @param m menu item mnemonic
    * @param al action listener
    * @param actionCommand action command
    * @param keyChar character (to be accessed with actual meta key)
    * @return JMenuItem */
   public JMenuItem addMenuItem(JMenu menu, String text, Icon icon, char m, ActionListener al, String actionCommand, char keyChar) {
      JMenuItem mi = (this.useMacMetaChar ? new BMacMenuItem(text, keyChar) : new JMenuItem(text));

      // Set icon
      mi.setIcon(icon);

      // Set mnemonic
      if (m != '\u0000') {
         mi.setMnemonic(m);
      }

      // Set action command
      if (actionCommand != null) {
         mi.setActionCommand(actionCommand);
      }

      // Add action listener
      if (al != null) {
         mi.addActionListener(al);
      }

      // Set accelerator key
      KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.getExtendedKeyCodeForChar(keyChar), Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
      if (ks != null) {
         mi.setAccelerator(ks);
      }

      return menu.add(mi);
   }
   public JMenuItem addMenuItem(JMenu menu, String text, char m, ActionListener al, String actionCommand, char keyChar) {
      return addMenuItem(menu, text, BImageUtils.EMPTY_16, m, al, actionCommand, keyChar);
   }

   /**
    * Add a menu item to the given menu
    * @param menu menu
    * @param text menu item text
    * @param icon menu item icon
    * @param m menu item mnemonic
    * @param al action listener
    * @param actionCommand action command
    * @param keyCode key code (to be accessed with actual meta key)
    * @return JMenuItem */
   public JMenuItem addMenuItem(JMenu menu, String text, Icon icon, char m, ActionListener al, String actionCommand, int keyCode) {
      JMenuItem mi = new JMenuItem(text);

      // Set icon
      mi.setIcon(icon);

      // Set mnemonic
      if (m != '\u0000') {
         mi.setMnemonic(m);
      }

      // Set action command
      if (actionCommand != null) {
         mi.setActionCommand(actionCommand);
      }

      // Add action listener
      if (al != null) {
         mi.addActionListener(al);
      }

      // Set accelerator key
      KeyStroke ks = KeyStroke.getKeyStroke(keyCode, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
      if (ks != null) {
         mi.setAccelerator(ks);
      }

      return menu.add(mi);
   }
   public JMenuItem addMenuItem(JMenu menu, String text, char m, ActionListener al, String actionCommand, int keyCode) {
      return addMenuItem(menu, text, BImageUtils.EMPTY_16, m, al, actionCommand, keyCode);
   }

   /**
    * Add a menu item to the given menu
    * @param menu menu
    * @param text menu item text
    * @param icon menu item icon
    * @param m menu item mnemonic
    * @param al action listener
    * @param actionCommand action command
    * @param keyStrokeString key stroke string
    * @return JMenuItem */
   public JMenuItem addMenuItem(JMenu menu, String text, Icon icon, char m, ActionListener al, String actionCommand, String keyStrokeString) {
      JMenuItem mi = new JMenuItem(text);

      // Set icon
      mi.setIcon(icon);

      // Set mnemonic
      if (m != '\u0000') {
         mi.setMnemonic(m);
      }

      // Set action command
      if (actionCommand != null) {
         mi.setActionCommand(actionCommand);
      }

      // Add action listener
      if (al != null) {
         mi.addActionListener(al);
      }

      // Set accelerator key
      if (keyStrokeString != null) {
         KeyStroke ks = KeyStroke.getKeyStroke(keyStrokeString);
         if (ks != null) {
            mi.setAccelerator(ks);
         }
      }

      return menu.add(mi);
   }
   public JMenuItem addMenuItem(JMenu menu, String text, char m, ActionListener al, String actionCommand, String keyStrokeString) {
      return addMenuItem(menu, text, BImageUtils.EMPTY_16, m, al, actionCommand, keyStrokeString);
   }

   /**
    * Add an exit menu item to the given menu.
    * If the action listener is null, the item exits the application.
    * @param menu menu
    * @param s menu item text
    * @param m menu item mnemonic
    * @param al action listener
    * @param actionCommand action command */
   public void addExit(JMenu menu, String s, char m, ActionListener al, String actionCommand) {
      JMenuItem mi = new JMenuItem(s);
      mi.setMnemonic(m);
      if (actionCommand != null) {
         mi.setActionCommand(actionCommand);
      }
      if (al != null) {
         mi.addActionListener(al);
      } else {
         mi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               System.exit(0);
            }
         });
      }
      menu.add(mi);
   }
   public void addExit(JMenu menu, String s, char m, ActionListener al) {
      addExit(menu, s, m, al, null);
   }
   public void addExit(JMenu menu, String s, char m) {
      addExit(menu, s, m, null, null);
   }
   public void addExit(JMenu menu, ActionListener al, String actionCommand) {
      addExit(menu, "Exit", 'x', al, actionCommand);
   }
   public void addExit(JMenu menu, ActionListener al) {
      addExit(menu, "Exit", 'x', al, null);
   }
   public void addExit(JMenu menu) {
      addExit(menu, "Exit", 'x', null, null);
   }

   /**
    * Set look and feel names for providing alternate descriptions of the look-and-feels
    * @param names look and feel names */
   public void setLookAndFeelNames(Properties names) {
      lafNames = names;
   }

   /**
    * Add look and feel items to the given menu
    * @param menu menu */
   public void addLookAndFeel(JMenu menu) {
      UIManager.LookAndFeelInfo lafs[] = UIManager.getInstalledLookAndFeels();
      ButtonGroup lafGroup = new ButtonGroup();
      for (int i = 0; i < lafs.length; i++) {
         String s = lafNames.getProperty(lafs[i].getName(), lafs[i].getName());
         JRadioButtonMenuItem rb = new JRadioButtonMenuItem(s);
         menu.add(rb);
         rb.setSelected(UIManager.getLookAndFeel().getName().equals(lafs[i].getName()));
         rb.putClientProperty("UIKey", lafs[i]);
         rb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ae) {
               JRadioButtonMenuItem rb = (JRadioButtonMenuItem)ae.getSource();
               if (rb.isSelected()) {
                  UIManager.LookAndFeelInfo info = (UIManager.LookAndFeelInfo)rb.getClientProperty("UIKey");
                  try {
                     UIManager.setLookAndFeel(info.getClassName());
                     SwingUtilities.updateComponentTreeUI(BAAUtils.getRootComponent());
                  } catch (Exception e) {
                     System.err.println("Unable to set UI " + e.getMessage());
                  }
               }
            }
         });
         lafGroup.add(rb);
      }
   }


   /*********************************************************************************/
   /****************************** Inner Class **************************************/
   /*********************************************************************************/
   
   private class ML implements MenuListener {
      public void menuCanceled(MenuEvent e) {
      }
      public void menuDeselected(MenuEvent e) {
      }
      public void menuSelected(MenuEvent e) {
         Component c = SwingUtilities.findFocusOwner(BMenuBar.this.getParent());
         if (c != null) {
            SwingUtilities.invokeLater(new Runnable(){
               public void run() {
                  c.requestFocus();
               }
            });
         }
      }
   } // End of ML inner class

   public class BMacMenuItem extends JMenuItem {
      String keyStr, mStr;
      Color selBG, selFG;

      public BMacMenuItem(String text, char keyChar) {
         super(text);

         this.keyStr = MAC_META_CHAR + " " + keyChar;
         this.mStr = MAC_META_CHAR + " M";
         this.selBG = UIManager.getColor("MenuItem.selectionBackground");
         this.selFG = UIManager.getColor("MenuItem.selectionForeground");
      }

      public void paintComponent(Graphics g) {
         super.paintComponent(g);
         FontMetrics fm = g.getFontMetrics();
         Dimension size = getSize();
         int w = size.width, h = size.height;

         int sw = fm.stringWidth(MAC_META_M);
         g.setColor(isArmed() ? this.selBG : getBackground());
         g.fillRect(w - sw - 11, 2, sw + 2, h - 4);

         g.setColor(isArmed() ? this.selFG : getForeground());
         g.drawString(this.keyStr, w - fm.stringWidth(this.mStr) - 9, (h - fm.getHeight()) / 2 + fm.getAscent());
      }
   } // End of BMacMenuItem inner class


} // End of BMenuBar class
