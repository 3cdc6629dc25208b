package com.obnetia.spire.common.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Bar of standard action buttons. Creates and manages the buttons.
 */
public class SActionButtonsBar extends JComponent {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** used by ActionListeners to differentiate between buttons */
    public static final int TOP = 0;
    /**
     * Each type is one more than the one before, and its value indexes s_actionCmds, s_toolTips
     * and the bar's BitSet; inserting a type means adding its entry to both arrays at the same
     * position.
     */
    public static final int UP = TOP + 1;
    public static final int DOWN = UP + 1;
    public static final int BOTTOM = DOWN + 1;
    public static final int NEW = BOTTOM + 1;
    public static final int ADD = NEW + 1;
    public static final int REMOVE = ADD + 1;
    public static final int EDIT = REMOVE + 1;
    public static final int ASSIGN_TO_POSITION = EDIT + 1;
    public static final int DELETE_POSITION = ASSIGN_TO_POSITION + 1;
    public static final int SAVE = DELETE_POSITION + 1;
    public static final int DUPLICATE = SAVE + 1;
    public static final int RENAME = DUPLICATE + 1;
    public static final int REPLACE = RENAME + 1;
    public static final int FIRST = REPLACE + 1;
    public static final int BACK = FIRST + 1;
    public static final int FORWARD = BACK + 1;
    public static final int LAST = FORWARD + 1;
    public static final int IMPORT = LAST + 1;
    public static final int EXPORT = IMPORT + 1;
    public static final int DELETE = EXPORT + 1;

    /** offset between a regular icon type and its pressed icon type */
    private static final int SEPARATOR_INDEX = 64;

    /** types of the pressed icons */
    private static final int TOP_PRESSED = SEPARATOR_INDEX + TOP;
    /**
     * The pressed types only key the icon cache and image names; 64 keeps them above every regular
     * type and above the disabled keys (type + 32), so none of the three ranges overlap while
     * there are fewer than 32 types.
     */
    private static final int UP_PRESSED = SEPARATOR_INDEX + UP;
    private static final int DOWN_PRESSED = SEPARATOR_INDEX + DOWN;
    private static final int BOTTOM_PRESSED = SEPARATOR_INDEX + BOTTOM;
    private static final int NEW_PRESSED = SEPARATOR_INDEX + NEW;
    private static final int ADD_PRESSED = SEPARATOR_INDEX + ADD;
    private static final int REMOVE_PRESSED = SEPARATOR_INDEX + REMOVE;
    private static final int EDIT_PRESSED = SEPARATOR_INDEX + EDIT;
    private static final int AGN_TO_POS_PRESSED = SEPARATOR_INDEX + ASSIGN_TO_POSITION;
    private static final int DELETE_POS_PRESSED = SEPARATOR_INDEX + DELETE_POSITION;
    private static final int SAVE_PRESSED = SEPARATOR_INDEX + SAVE;
    private static final int DUPLICATE_PRESSED = SEPARATOR_INDEX + DUPLICATE;
    private static final int RENAME_PRESSED = SEPARATOR_INDEX + RENAME;
    private static final int REPLACE_PRESSED = SEPARATOR_INDEX + REPLACE;

    public static final int FIRST_PRESSED = SEPARATOR_INDEX + FIRST;
    public static final int BACK_PRESSED = SEPARATOR_INDEX + BACK;
    public static final int FORWARD_PRESSED = SEPARATOR_INDEX + FORWARD;
    public static final int LAST_PRESSED = SEPARATOR_INDEX + LAST;
    public static final int IMPORT_PRESSED = SEPARATOR_INDEX + IMPORT;
    public static final int EXPORT_PRESSED = SEPARATOR_INDEX + EXPORT;

    private static final int DELETE_PRESSED = SEPARATOR_INDEX + DELETE;

    /**
     * The disabled icon is cached under type + 32; for example DELETE (20) is cached under 52,
     * which stays below the pressed range that starts at 64.
     */
    private static final int DISABLED_DELTA = 32;

    /** base path of the button images */
    private final static String s_iconBaseName = "images/actions/";

    /** the strings that are responsible for the action command of each buttons */
    private static final String[] s_actionCmds;

    /** the defaultToolTop text for each type of button */
    private static final String[] s_toolTips;

    static ResourceBundle res;

    /**
     * Initializing.
     */
    static
    {
        Locale locale = Locale.getDefault();
        // A missing bundle or key throws here, during class initialization, so the class cannot
        // load at all.
        res = ResourceBundle.getBundle("com.obnetia.spire.common.ui.lang.SActionButtonsBarRes", locale);
        s_actionCmds = new String[]{"top","up","down",
                "bottom","new","add",
                "remove","edit","assign_to_position",
                "delete_position","save","duplicate",
                "rename","replace","first",
                "back","forward","last",
                "import", "export", "delete"};
        // The order must match s_actionCmds: getDefaultToolTipText indexes this array by button
        // type.
        s_toolTips = new String[]{res.getString("Top"),
                res.getString("Up"),
                res.getString("Down"),
                res.getString("Bottom"),
                res.getString("New"),
                res.getString("Add"),
                res.getString("Remove"),
                res.getString("Edit"),
                res.getString("Assign_to_position"), //$NON-NLS-1$
                res.getString("Delete_position"),
                res.getString("Save"),
                res.getString("Duplicate"),
                res.getString("Rename"),
                res.getString("Replace"),
                res.getString("First"),
                res.getString("Back"),
                res.getString("Forward"),
                res.getString("Last"),
                res.getString("Import"),
                res.getString("Export"),
                res.getString("Delete"),
                };
    }


    /**
     * Cache. The diffrent icons
     */
    private static final Hashtable s_IconCache;

    /** the prefered size for the button */
    private static final Dimension BUTTON_PREFFERED_SIZE;

    /**
     * initialize the static instance of the cache and the button size
     */
    static {
        // Icons are cached for the lifetime of the class and shared by every bar; entries are
        // never removed.
        s_IconCache = new Hashtable(15);
        BUTTON_PREFFERED_SIZE = new Dimension(20,16);
    }

    /**
     * These sets are shared static instances; a bar keeps a copy of the set it is given, so
     * addButton on such a bar leaves the shared preset as it is.
     */
    public static final BitSet NEW_ADD_REMOVE_EDIT = new BitSet(DISABLED_DELTA);
    public static final BitSet TOP_UP_DOWN_BOTTOM = new BitSet(DISABLED_DELTA);
    public static final BitSet ADD_REMOVE = new BitSet(DISABLED_DELTA);
    public static final BitSet ADD_REMOVE_EDIT = new BitSet(DISABLED_DELTA);
    public static final BitSet ADD_DELETE = new BitSet(DISABLED_DELTA);
    public static final BitSet ASSIGN_DELETE_POSITION = new BitSet(DISABLED_DELTA);
    public static final BitSet NEW_EDIT_IMPORT_EXPORT = new BitSet(DISABLED_DELTA);


    static {
        /** initialize the static field */
        NEW_ADD_REMOVE_EDIT.set(NEW);
        NEW_ADD_REMOVE_EDIT.set(ADD);
        NEW_ADD_REMOVE_EDIT.set(REMOVE);
        NEW_ADD_REMOVE_EDIT.set(EDIT);

        TOP_UP_DOWN_BOTTOM.set(TOP);
        TOP_UP_DOWN_BOTTOM.set(UP);
        TOP_UP_DOWN_BOTTOM.set(DOWN);
        TOP_UP_DOWN_BOTTOM.set(BOTTOM);

        ADD_REMOVE.set(ADD);
        ADD_REMOVE.set(REMOVE);

        ADD_REMOVE_EDIT.set(ADD);
        ADD_REMOVE_EDIT.set(EDIT);
        ADD_REMOVE_EDIT.set(REMOVE);

        ADD_DELETE.set(ADD);
        ADD_DELETE.set(DELETE);

        ASSIGN_DELETE_POSITION.set(ASSIGN_TO_POSITION);
        ASSIGN_DELETE_POSITION.set(DELETE_POSITION);

        NEW_EDIT_IMPORT_EXPORT.set(NEW);
        NEW_EDIT_IMPORT_EXPORT.set(EDIT);
        NEW_EDIT_IMPORT_EXPORT.set(IMPORT);
        NEW_EDIT_IMPORT_EXPORT.set(EXPORT);
    }

    /**
     * Buttons are stored in insertion order, and their index here is what disableButtons and
     * enableButtons take, which is not the button type.
     */
    private Vector m_Buttons = new Vector(4);
    private BitSet m_BitSet;
    private int m_Orientation = HORIZONTAL;


    /**
     * Constructor.
     * creates and arranges the buttons
     */
    public SActionButtonsBar() {
        this(null, HORIZONTAL);
    }

    public SActionButtonsBar(BitSet buttonsSet) {
        this( buttonsSet, HORIZONTAL);
    }

    public SActionButtonsBar(int orientation) {
        this(null, orientation);
    }

    /**
     * Constructor.
     * creates and arranges the buttons
     */
    public SActionButtonsBar(BitSet buttonsSet, int orientation) {
        setLayout(new GridBagLayout());
        m_Orientation = orientation;
        setOpaque(false);
        init(buttonsSet);
    }

    /**
     * start and end are positions in the bar, inclusive; an index outside 0..size-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void disableButtons(int start, int end) {
        if(m_Buttons == null)
            return;

        for(int i=start; i<= end; ++i) {
            ((JButton)m_Buttons.elementAt(i)).setEnabled(false);
        }
    }
    

    public void enableButtons(int start, int end) {
        // While the whole bar is disabled, no single button can be enabled.
        if(!isEnabled())
            return;

        if(m_Buttons == null)
            return;

        for(int i=start; i<= end; ++i) {
            ((JButton)m_Buttons.elementAt(i)).setEnabled(true);
        }
    }

    /**
     * With no buttons, end is -1, so the loop does not run.
     */
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        if(isEnabled)
            enableButtons(0, m_Buttons.size()-1);
        else
            disableButtons(0, m_Buttons.size() - 1);
    }

    public void setEnabled(int buttonType, boolean enabled) {
        // The upper bound admits s_actionCmds.length itself; for that value the bit is never set
        // by this class's own types, so the call does nothing.
        if(buttonType<0 || buttonType > s_actionCmds.length)
            return;

        if(m_BitSet.get(buttonType)) {
            JButton btn = findButton(buttonType);
            if(btn != null)
                btn.setEnabled(enabled);
        }
    }

    /**
     * init the buttonsBar
     */
    private void init(BitSet buttonsSet) {
        if( buttonsSet == null) {
            // An empty set gives an empty bar, to which buttons are added later with addButton.
            m_BitSet = new BitSet(DISABLED_DELTA);
        } else {
            m_BitSet = (BitSet) buttonsSet.clone();
        }
        // length() is one past the highest set bit, so the loop visits every chosen type in
        // ascending order, and that becomes the button order.
        int length = m_BitSet.length();
        for(int i=0; i < length; ++i) {
            if(m_BitSet.get(i)) {
                JButton btn = createButton(i);
                btn.setToolTipText(getDefaultToolTipText(i));
                // The grid position is the count after the add, so the first button lands in cell
                // 1 and cell 0 stays empty.
                if (m_Buttons.add(btn))
                    add(btn, createButtonConstraints(i, m_Buttons.size()));
            }
        }
    }

    /**
     * add a buttVon of the given type to the buttonsBar.
     * @param buttonType the type of the buttona (SActionButtonsBar.NEW or SActionButtonsBar.SAVE, etc,)
     * @return true if the action succeeded, false otherwise
     */
    public boolean addButton(int buttonType) {
        return addButton(buttonType, getDefaultToolTipText(buttonType), null);
    }
    
    /**
     * add a button of the given type to the buttonsBar using the given toolTipText.
     * @param buttonType the type of the buttona (SActionButtonsBar.NEW or SActionButtonsBar.SAVE, etc,)
     * @param tooltip the tooltip text for the button
     * @return true if the action succeeded, false otherwise
     */
    public boolean addButton(int buttonType, String tooltip) {
        return addButton(buttonType, tooltip, null);
    }

    /**
     * remove an actionLister from the given ButtonType.
     * @param buttonType the type of the required button (SActionButtonsBar.NEW or SActionButtonsBar.SAVE, etc,)
     * @return true if the action succeeded, false otherwise
     */
    public boolean removeButtonActionListener(int buttonType, ActionListener listener) {
        if(buttonType<0 || buttonType > s_actionCmds.length)
            return false;
        if(m_BitSet.get(buttonType)) {
            JButton btn = findButton(buttonType);
            if(btn != null) {
                btn.removeActionListener(listener);
                return true;
            }
        }
        return false;
    }

    /**
     * add an actionLister to the given ButtonType.
     * @param buttonType the type of the required button (SActionButtonsBar.NEW or SActionButtonsBar.SAVE, etc,)
     * @return true if the action succeeded, false otherwise
     */
    public boolean addButtonActionListener(int buttonType, ActionListener listener) {
        if(buttonType<0 || buttonType > s_actionCmds.length)
            return false;
        if(m_BitSet.get(buttonType)) {
            JButton btn = findButton(buttonType);
            if(btn != null) {
                // The listener is removed first so that repeated calls attach it only once.
                btn.removeActionListener(listener); //avoid multiply adding the same listener
                btn.addActionListener(listener);
                return true;
            }
        }
        return false;
    }

    /**
     * set the button's action, includes tooltip
     * @param btn the button to set
     * @param action the action to set with
     */
    private void setAction(JButton btn, Action action) {
        // The action takes the button's icon, and keeps the button's tooltip unless it already has
        // one; NAME is cleared so the button shows the icon without text.
        if( action == null || btn == null) return;
        action.putValue(Action.SMALL_ICON, btn.getIcon());
        if(action.getValue(Action.SHORT_DESCRIPTION) == null) {
            action.putValue(Action.SHORT_DESCRIPTION, btn.getToolTipText());
        }
        action.putValue(Action.NAME,null);
        String actionCmd = btn.getActionCommand();
        btn.setAction(action);
        if(action.getValue(Action.ACTION_COMMAND_KEY) == null) {
            // Keeps the type name as the command so findButton still locates the button.
            btn.setActionCommand(actionCmd);
        }
    }

    public boolean setButtonAction(int buttonType, Action action) {
        if(buttonType<0 || buttonType > s_actionCmds.length)
            return false;
        if(m_BitSet.get(buttonType)) {
            JButton btn = findButton(buttonType);
            if(btn != null) {
                setAction(btn, action);
                return true;
            }
        }
        return false;
    }


    /**
     * find the requested button in the internal button vector
     */
    public JButton findButton(int buttonType) {
        // The search matches on the action command, not the stored bit, and returns null when no
        // button carries that command.
        int size = m_Buttons.size();
        String actionName = getActionTypeName(buttonType);
        for(int i=0; i < size; ++i) {
            JButton btn = (JButton)m_Buttons.elementAt(i);
            if(actionName.equals(btn.getActionCommand()))
                return btn;
        }
        return null;
    }

    /**
     * add a button of the given type to the buttonsBar using the given toolTipText and the given action for it.
     * @param buttonType the type of the buttona (SActionButtonsBar.NEW or SActionButtonsBar.SAVE, etc,)
     * @param tooltip the tooltip text for the button
     * @param action the action connected to the button
     * @return true if the action succeeded, false otherwise
     */
    public boolean addButton(int buttonType, String tooltip, Action action) {
        if(buttonType < 0 || buttonType > s_actionCmds.length)
            return false;
        // Each type can appear only once in a bar; a second add returns false.
        if(m_BitSet.get(buttonType))
            return false;
        JButton btn = createButton(buttonType);
        if(tooltip != null)
            btn.setToolTipText(tooltip);
        setAction(btn, action);
        if (m_Buttons.add(btn)) {
            add(btn, createButtonConstraints(buttonType, m_Buttons.size()));
            m_BitSet.set(buttonType);
            return true;
        }
        return false;
    }


    ////////////////
    // Implementation
    ////////////////

    /**
     * create a new button of type = buttonType
     * @param buttonType the type of the button
     * @return new button of buttonType
     */
    private JButton createButton(int buttonType) {
        JButton btn = new JButton(getIcon(buttonType));
        // The pressed icon is loaded from the type plus 64, which maps to the "_pressed" image
        // name.
        btn.setPressedIcon(getIcon(buttonType + SEPARATOR_INDEX));
        btn.setDisabledIcon(getDisabledIcon(buttonType));
        btn.setFocusPainted(true);
        btn.setContentAreaFilled(false);
        btn.setBorder(null);
        // Every button starts disabled, and callers must enable it explicitly.
        btn.setEnabled(false); //buttons start disabled
        btn.setActionCommand(getActionTypeName(buttonType));
        btn.setPreferredSize(BUTTON_PREFFERED_SIZE);
        btn.setMinimumSize(BUTTON_PREFFERED_SIZE);
        btn.setMaximumSize(BUTTON_PREFFERED_SIZE);
        
        return btn;
    }

    /**
     * create the buttins GridBagConstraints
     * @return buttonConstraints
     */
    private GridBagConstraints createButtonConstraints(int buttonType, int buttonPos) {

        GridBagConstraints gbc = new GridBagConstraints(buttonPos, 0, 1, 1, 0.0,0.0,
                                                        GridBagConstraints.NORTHWEST,
                                                        GridBagConstraints.NONE,
                                                        new Insets(0,0,0,0),0,0);

        //the delete button fills the rest of the bar
        if(buttonType == DELETE) {
            if(m_Orientation == VERTICAL) {
                gbc.gridx = 0;
                // In a vertical bar the position moves from the column to the row.
                gbc.gridy = buttonPos;
                gbc.weighty = 1.0;
                gbc.fill = GridBagConstraints.VERTICAL;
                gbc.gridheight = GridBagConstraints.REMAINDER;
            } else {
                gbc.weightx = 1.0;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                gbc.gridwidth = GridBagConstraints.REMAINDER;
            }
        } else {
            if(m_Orientation == VERTICAL) {
                gbc.gridx = 0;
                gbc.gridy = buttonPos;
            }
        }
        return gbc;
    }


    /**
     * get the disabled icon of buttonType
     * @param iconType the type of the button
     * @return iconWithDisabledType
     */
    private static synchronized Icon getDisabledIcon(int iconType)
    {
        if(!isIconTypeLegal(iconType)) return null;

        // Building the disabled image filters the regular icon; if that icon did not load, the
        // cast result is null and getImage throws.
        Integer key = new Integer(iconType + DISABLED_DELTA);
        Icon icon = (Icon)s_IconCache.get(key);

        if (icon == null) {
            ImageIcon iIcon = (ImageIcon)getIcon(iconType);
            icon = new ImageIcon(com.obnetia.brisque.common.ui.BImageFilter.createBDisabledImage(iIcon.getImage()));
            s_IconCache.put(key, icon);
        }
        return icon;
    }

    /**
     * get the actual icon of buttonType
     * @param iconType the type of the button
     * @return iconOfType
     */
    private static synchronized Icon getIcon(int iconType) {
        if(!isIconTypeLegal(iconType)) return null;

        Integer key = new Integer(iconType);
        Icon icon = (Icon)s_IconCache.get(key);
        if (icon == null) {
            String iconName = s_iconBaseName + getActionTypeName(iconType) + ".gif";
            // A failed load may cache null, so the next call tries to load it again.
            icon = com.obnetia.brisque.common.util.BAAUtils.loadImageIcon(iconName);
            s_IconCache.put(key, icon);
        }
        return icon;
    }

    /**
     * check if the buttonType is supported
     * @param iconType the type of the button to check
     * @return true if okay, false otherwise
     */
    private static boolean isIconTypeLegal(int iconType) {
        int type = iconType;
        // Values of 21..63 are shifted down and come out negative, so they are rejected just like
        // out-of-range types.
        if(iconType >= s_actionCmds.length) {
            type = iconType - SEPARATOR_INDEX;
        }
        if(type>= 0 && type < s_actionCmds.length)
        return true;
        return false;
    }

    /**
     * get the actionCommandsof the action.
     * @param actionType the type of the button
     * @return actionCommand of the button
     */
    public static String getActionTypeName(int actionType) {
        if(actionType >= 0 && actionType < s_actionCmds.length) {
            return s_actionCmds[actionType];
        } else {
            // Types 0..length-1 give the plain name and 64.. give name + "_pressed"; for example
            // 65 gives "up_pressed", and anything else gives "".
            actionType -= SEPARATOR_INDEX;
            if(actionType >= 0 && actionType < s_actionCmds.length) {
                return s_actionCmds[actionType] + "_pressed"; //$NON-NLS-1$
            }
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * get the default toolTip text of the button
     * @param actionType the type of the button
     * @return ToolTipOfType
     */
    public static String getDefaultToolTipText(int actionType) {
        if(actionType >= 0 && actionType < s_toolTips.length )
            return s_toolTips[actionType];
        else return ""; //$NON-NLS-1$
    }


    /**
     * get the types actionType of the button from the actionName string.
     * @param actionName the name of the action (getActionCommand)
     * @return ActionTypeNamme
     */
    public static int getActionType(String actionName) {
        // Only the plain commands are matched, so a "_pressed" name gives -1.
        if(actionName == null) return -1;

        int length = s_actionCmds.length;
        for(int i =0; i < length; ++i ) {
            if(s_actionCmds[i].equals(actionName)) return i;
        }
        return -1;
    }
}
