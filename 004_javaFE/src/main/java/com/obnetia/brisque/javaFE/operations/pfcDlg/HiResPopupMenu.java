package com.obnetia.brisque.javaFE.operations.pfcDlg;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 *         <p>
 *         Popup menu for hi-res files in RIP part. Allownig to init some
 *         actions on table cells. All files  (hi-res types) has the same popup menu.
 *         </p>
 */
class HiResPopupMenu extends JPopupMenu {
    /**
     * Indexes into mi; MI_COUNT must be one more than the highest index, or addMenuItem overruns
     * the array.
     */
    static final byte MI_COUNT=2, MI_FILEINFO=0, MI_SELECT_HIRES=1;
    
    /* actions for menu items */
    private JMenuItem[] mi;
    /* listener */
    private ActionListener listener;


    public HiResPopupMenu(ActionListener l) {
        super();
        // Stored before createPopupMenu, which attaches it to each item.
        listener=l;
        createPopupMenu();
    }

    public JMenuItem[] getMenuItems() {
        return mi;
    }
    
    // creates menu item with given index, command and text, and adds the listener
    private void addMenuItem(int i, String cmd, String text) {
        mi[i]=new JMenuItem(text);
        mi[i].setActionCommand(cmd);
        mi[i].addActionListener(listener);
        add(mi[i]);
    }
    
    private void createPopupMenu() {
        mi=new JMenuItem[MI_COUNT];
        addMenuItem(MI_FILEINFO, "SHOWFILEINFO", "Info");
        // The separator is added to the menu only, not to mi, so indexes stay 0 and 1.
        addSeparator();
        addMenuItem(MI_SELECT_HIRES, "SELECTHIRES", "Select HiRes");
    }

    /**
     * Removes only the listener given to the constructor; listeners added elsewhere stay.
     */
    public void removeListeners() {
        for (int i=0; i<mi.length; i++) {
            mi[i].removeActionListener(listener);
        }
    }
    
}
