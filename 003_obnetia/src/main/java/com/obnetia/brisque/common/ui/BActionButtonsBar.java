package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;

/** This class implements a bar of <code>JButtons</code> having default images according to the action they represent.<br>
 * Add, Edit , Remove <br> Top , Up , Down , Bottom<br>
 * The class has a default tool tip for each action.<br>
 * The action buttons can be added according to the actions defined in the static values .<br>
 * The buttons can be added using a default image and default tool tip or with custom tool tip , action.<br>
 * The class can work in a horizontal or vertical orientation.<br>
 */
public class BActionButtonsBar extends JComponent
{

	public static final int HORIZONTAL = 0;

	public static final int VERTICAL = 1;

	public static final int TOP = 0;

	public static final int UP = 1;

	public static final int DOWN = 2;

	public static final int BOTTOM = 3;

	public static final int NEW = 4;

	public static final int ADD = 5;

	public static final int REMOVE = 6;

	public static final int EDIT = 7;

	public static final int ASSIGN_TO_POSITION = 8;

	public static final int DELETE_POSITION = 9;

	public static final int SAVE = 10;

	public static final int DUPLICATE = 11;

	public static final int RENAME = 12;
	
	public static final int REPLACE = 13;

	public static final int FIRST = 14;

	public static final int BACK = 15;

	public static final int FORWARD = 16;

	public static final int LAST = 17;

	public static final int IMPORT = 18;

	public static final int EXPORT = 19;

	public static final int DELETE = 20;

	/**
	 * Offset from a button type to its pressed-icon type, e.g. DOWN 2 gives DOWN_PRESSED 66; it
	 * must stay above DISABLED_DELTA plus the highest type.
	 */
	private static final int SEPARATOR_INDEX = 64;

	private static final int TOP_PRESSED = 64;

	private static final int UP_PRESSED = 65;

	private static final int DOWN_PRESSED = 66;

	private static final int BOTTOM_PRESSED = 67;

	private static final int NEW_PRESSED = 68;

	private static final int ADD_PRESSED = 69;

	private static final int REMOVE_PRESSED = 70;

	private static final int EDIT_PRESSED = 71;

	private static final int AGN_TO_POS_PRESSED = 72;

	private static final int DELETE_POS_PRESSED = 73;

	private static final int SAVE_PRESSED = 74;

	private static final int DUPLICATE_PRESSED = 75;

	private static final int RENAME_PRESSED = 76;

	private static final int REPLACE_PRESSED = 77;

	public static final int FIRST_PRESSED = 78;

	public static final int BACK_PRESSED = 79;

	public static final int FORWARD_PRESSED = 80;

	public static final int LAST_PRESSED = 81;

	public static final int IMPORT_PRESSED = 82;

	public static final int EXPORT_PRESSED = 83;

	private static final int DELETE_PRESSED = 84;

	/**
	 * Offset used only for disabled-icon cache keys, e.g. DELETE 20 gives key 52, which stays
	 * clear of normal keys 0..20 and pressed keys 64..84.
	 */
	private static final int DISABLED_DELTA = 32;

	private static final String s_iconBaseName = "images/actions/";

	/**
	 * Indexed by button type, so the order must match the TOP..DELETE constants; an entry is both
	 * the action command and the icon file stem.
	 */
	private static final String[] s_actionCmds =
	{
			"top", "up", "down", "bottom", "new", "add", "remove", "edit", "assign_to_position", "delete_position", "save", "duplicate",
			"rename", "replace", "first", "back", "forward", "last", "import", "export", "delete"
	};

	/**
	 * Indexed by button type like s_actionCmds; both arrays must keep the same length and order.
	 */
	private static final String[] s_toolTips =
	{
			"Top", "Up", "Down", "Bottom", "New", "Add", "Remove", "Edit", "Assign to position", "Delete position", "Save", "Duplicate", "Rename",
			"Replace", "First", "Back", "Forward", "Last", "Import", "Export", "Delete"
	};

	/**
	 * Shared by all bars; holds normal, pressed and disabled icons under the three key ranges.
	 */
	private static final Hashtable s_IconCache = new Hashtable(15);

	private static final Dimension BUTTON_PREFFERED_SIZE = new Dimension(20, 16);

	public static final BitSet NEW_ADD_REMOVE_EDIT = new BitSet(32);

	public static final BitSet TOP_UP_DOWN_BOTTOM = new BitSet(32);

	public static final BitSet ADD_REMOVE = new BitSet(32);

	public static final BitSet ADD_REMOVE_EDIT = new BitSet(32);

	public static final BitSet ADD_DELETE = new BitSet(32);
	
	public static final BitSet ASSIGN_DELETE_POSITION = new BitSet(32);
	
	public static final BitSet NEW_EDIT_IMPORT_EXPORT = new BitSet(32);

	/** Static class initializer.
	 */
	static
	{
		// Each preset is a set of button types; its bits are read in ascending order, so buttons
		// always appear in type order, not set order.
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

	/** Stores the current <code>BitSet</code> object.
	 */
	private BitSet m_BitSet;

	/** Stores a <code>Vector</code> of all the created <code>JButton</code> objects.
	 */
	private Vector m_Buttons = new Vector(4);

	/** Stores the current orientation of this <code>BActionButtonsBar</code>.
	 */
	private int m_Orientation = HORIZONTAL;

	/** Default constructor.Creates an empty <code>BActionButtonsBar</code> with horizontal orientation.
	 */
	public BActionButtonsBar()
	{
		this(null, HORIZONTAL);
	}

	/** Constructor taking a <code>BitSet</code> as argument. Creates a <code>BActionButtonsBar</code> with horizontal orientation. The <code>BitSet</code> is used as this
	 * <code>BActionButtonsBar's</code> <code>BitSet</code>.
	 * @param buttonsSet
	 */
	public BActionButtonsBar(BitSet buttonsSet)
	{
		this(buttonsSet, HORIZONTAL);
	}

	/** Constructor taking an <code>int</code> as argument. Creates an empty (no buttons bits set) <code>BActionButtonsBar</code> with orientation specified by <code>orientation</code>.
	 * @param orientation
	 */
	public BActionButtonsBar(int orientation)
	{
		this(null, orientation);
	}

	/** Constructs a <code>BActionButtonsBar</code> with buttons as specified in <code>buttonsSet</code> and specified <code>orientation</code>. The <code>BitSet</code> is used as this
	 * <code>BActionButtonsBar's</code> <code>BitSet</code>.
	 * @param buttonsSet
	 * @param orientation
	 */
	public BActionButtonsBar(BitSet buttonsSet, int orientation)
	{
		setLayout(new GridBagLayout());
		m_Orientation = orientation;

		setOpaque(false);
		init(buttonsSet);
	}

	/** Disables the buttons at the positions within the inclusive range <br>
	 * specified by <code>startButtonType</code> & <code>endButtonType</code>.
	 * @param startButtonType
	 * @param endButtonType
	 */
	public void disableButtons(int startButtonType, int endButtonType)
	{
		if (m_Buttons != null)
		{
			// The range is positions in m_Buttons, that is the order buttons were added, not
			// button types.
			for (int i = startButtonType; i <= endButtonType; i++)
			{
				((JButton) (m_Buttons.elementAt(i))).setEnabled(false);
			}
		}
	}

	/** Enables the buttons at the positions within the inclusive range specified <br>
	 * by <code>startButtonType</code> & <code>endButtonType</code>, if this bar is enabled.
	 * @param startButtonType
	 * @param endButtonType
	 * @see BActionButtonsBar#disableButtons(int,int)
	 */
	public void enableButtons(int startButtonType, int endButtonType)
	{
		// A disabled bar keeps all its buttons disabled; only setEnabled(true) on the bar lets
		// this run.
		if (isEnabled())
		{
			if (m_Buttons != null)
			{
				for (int i = startButtonType; i <= endButtonType; i++)
				{
					((JButton) (m_Buttons.elementAt(i))).setEnabled(true);
				}
			}
		}
	}

	/** Sets the enabled state of the buttons bar and enables or disables all of its buttons accordingly.
	 * @param isEnable
	 * @see javax.swing.JComponent#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean isEnable)
	{
		super.setEnabled(isEnable);

		if (isEnable)
		{
			enableButtons(0, m_Buttons.size() - 1);
		}
		else
		{
			disableButtons(0, m_Buttons.size() - 1);
		}
	}

	/** Enables or disables a button, if the button is not available nothing is done.
	 * @param buttonType
	 * @param enabled
	 */
	public void setEnabled(int buttonType, boolean enabled)
	{
		if ((buttonType < 0) || (buttonType > s_actionCmds.length))
		{
			return;
		}

		if (m_BitSet.get(buttonType))
		{
			JButton btn = findButton(buttonType);
			if (btn != null)
			{
				btn.setEnabled(enabled);
			}
		}
	}

	/** Initializes this <code>BActionButtonsBar</code> using the <code>BitSet</code> <code>buttonsSet</code> by adding all buttons represented by the bits set in <code>buttonsSet</code>. If the
	 * <code>BitSet</code> is <code>null</code> this <code>BActionButtonsBar</code> will contain no buttons.
	 * @param buttonsSet
	 */
	private void init(BitSet buttonsSet)
	{
		if (buttonsSet == null)
		{
			m_BitSet = new BitSet(32);
		}
		else
		{
			// The caller's BitSet is kept as given, not copied, so addButton later sets bits in
			// that same object.
			m_BitSet = buttonsSet;
		}

		int length = m_BitSet.length();
		for (int i = 0; i < length; i++)
		{
			if (m_BitSet.get(i))
			{
				JButton btn = createButton(i);
				btn.setToolTipText(getDefaultToolTipText(i));

				if (m_Buttons.add(btn))
				{
					// The position is the list size after adding, so the first button gets grid
					// cell 1, not 0.
					add(btn, createButtonConstraints(i, m_Buttons.size()));
				}
			}
		}
	}

	/** Adds a new button to the <code>BActionButtonsBar</code> if there is not already such a button, represented by : if the <code>buttonType</code>'s bit in the <code>BActionButtonsBar</code>'s
	 * <code>BitSet</code> is set.
	 * @param buttonType
	 * @return <code>true</code> if the button is added, in any other case <code>false</code>
	 */
	public boolean addButton(int buttonType)
	{
		return addButton(buttonType, getDefaultToolTipText(buttonType), null);
	}

	/** Adds a new button to the <code>BActionButtonsBar</code> with the tooltip text defined as param if there is not already such a button, represented by : if the <code>buttonType</code>'s
	 * bit in the <code>BActionButtonsBar</code>'s <code>BitSet</code> is set.
	 * @param buttonType
	 * @param tooltip
	 * @return <code>true</code> if the button is added, in any other case <code>false</code>
	 */
	public boolean addButton(int buttonType, String tooltip)
	{
		return addButton(buttonType, tooltip, null);
	}

	/** Removes an <code>ActionListener</code> from a button of type <code>buttonType</code> contained in this bar, if such a button exists. In any other case returns <code>false</code>
	 * @param buttonType
	 * @param listener
	 * @return if the button exists and the action was removed true in any other case false.
	 */
	public boolean removeButtonActionListener(int buttonType, ActionListener listener)
	{
		if ((buttonType < 0) || (buttonType > s_actionCmds.length))
		{
			return false;
		}

		if (m_BitSet.get(buttonType))
		{
			JButton btn = findButton(buttonType);
			if (btn != null)
			{
				btn.removeActionListener(listener);
				return true;
			}
		}

		return false;
	}

	/** Adds an <code>ActionListener</code> to a button of type <code>buttonType</code> contained in this bar, if such a button exists. In any other case returns <code>false</code>
	 * @param buttonType
	 * @param listener
	 * @return if the button exists and the action was added true in any other case false.
	 */
	public boolean addButtonActionListener(int buttonType, ActionListener listener)
	{
		if ((buttonType < 0) || (buttonType > s_actionCmds.length))
		{
			return false;
		}

		if (m_BitSet.get(buttonType))
		{
			JButton btn = findButton(buttonType);
			if (btn != null)
			{
				// Removing first keeps the listener from being registered twice when added
				// repeatedly.
				btn.removeActionListener(listener);
				btn.addActionListener(listener);
				return true;
			}
		}

		return false;
	}

	/** Sets an action as the button's action. If the action or the button is a null value then nothing is done. The action's SMALL_ICON value will be
	 * overwritten with the button's icon, its SHORT_DESCRIPTION is set to the button's tooltip if it has none. The action's name will be set to null.
	 * @param btn
	 * @param action
	 * @see JButton#setAction(Action)
	 */
	private void setAction(JButton btn, Action action)
	{
		if ((action == null) || (btn == null))
		{
			return;
		}
		// The action's icon is replaced so the button keeps this bar's icon once setAction
		// reconfigures it from the action.
		action.putValue(Action.SMALL_ICON, btn.getIcon());

		if (action.getValue(Action.SHORT_DESCRIPTION) == null)
		{
			action.putValue(Action.SHORT_DESCRIPTION, btn.getToolTipText());
		}
		// A null name keeps the button icon-only; the text stays in the tooltip.
		action.putValue(Action.NAME, null);
		String actionCmd = btn.getActionCommand();
		btn.setAction(action);
		if (action.getValue(Action.ACTION_COMMAND_KEY) == null)
		{
			// Keeps the type name as the command so findButton still locates the button.
			btn.setActionCommand(actionCmd);
		}
	}

	/** Sets an action to a given button in the action toolbar.
	 * @param buttonType
	 * @param action
	 * @return <code>true</code> if the button exists, in any other case <code>false</code>
	 */
	public boolean setButtonAction(int buttonType, Action action)
	{
		if ((buttonType < 0) || (buttonType > s_actionCmds.length))
			return false;

		if (m_BitSet.get(buttonType))
		{
			JButton btn = findButton(buttonType);
			if (btn != null)
			{
				setAction(btn, action);
				return true;
			}
		}

		return false;
	}

	/** Method findButton.
	 * @param buttonType
	 * @return JButton
	 */
	private JButton findButton(int buttonType)
	{
		int size = m_Buttons.size();
		String actionName = getActionTypeName(buttonType);
		for (int i = 0; i < size; i++)
		{
			JButton btn = (JButton) m_Buttons.elementAt(i);
			// Buttons are matched by action command, which createButton sets to the type name.
			if (actionName.equals(btn.getActionCommand()))
			{
				return btn;
			}
		}

		return null;
	}

	/** Adds a new button to the <code>BActionButtonsBar</code> if there is not already such a button, represented by : if the <code>buttonType</code>'s bit in the
	 * <code>BActionButtonsBar</code>'s <code>BitSet</code> is set. If the action is not null it is set as the button's action, see setAction.
	 * @param buttonType
	 * @param tooltip
	 * @param action
	 * @return <code>true</code> if the button is added, in any other case <code>false</code>
	 */
	public boolean addButton(int buttonType, String tooltip, Action action)
	{
		if ((buttonType < 0) || (buttonType > s_actionCmds.length))
			return false;

		// A set bit means the button already exists, so a second button of the same type is never
		// added.
		if (m_BitSet.get(buttonType))
			return false;

		JButton btn = createButton(buttonType);
		if (tooltip != null)
		{
			btn.setToolTipText(tooltip);
		}
		// Done before adding to the layout, so the action's properties apply to the button from
		// the start.
		setAction(btn, action);

		if (m_Buttons.add(btn))
		{
			add(btn, createButtonConstraints(buttonType, m_Buttons.size()));
			// The bit is set only after the button is in the list, keeping m_BitSet and m_Buttons
			// in step.
			m_BitSet.set(buttonType);
			return true;
		}

		return false;
	}

	/** Creates the disabled <code>JButton</code> object representing the button of type <code>buttonType</code>, with its normal, pressed and disabled icons.
	 * The button does not have a tooltip and an action.
	 * @param buttonType
	 * @return JButton
	 */
	private JButton createButton(int buttonType)
	{
		// Buttons start disabled; callers must enable them through the bar.
		JButton btn = new JButton(getIcon(buttonType));
		btn.setPressedIcon(getIcon(buttonType + SEPARATOR_INDEX));
		btn.setDisabledIcon(getDisabledIcon(buttonType));
		btn.setFocusPainted(false);
		btn.setContentAreaFilled(false);
		// No border or filled area, so only the icon shows within the fixed 20 by 16 size.
		btn.setBorder(null);
		btn.setEnabled(false);
		btn.setActionCommand(getActionTypeName(buttonType));

		btn.setPreferredSize(BUTTON_PREFFERED_SIZE);
		btn.setMinimumSize(BUTTON_PREFFERED_SIZE);
		btn.setMaximumSize(BUTTON_PREFFERED_SIZE);

		return btn;
	}

	/** Creates a constraints object for a JButton ordering which depends the button position to add and this <code>BActionButtonsBar</code>'s orientation. If the button to add is <code>DELETE</code>, it
	 * takes the remaining space, with fill HORIZONTAL if the <code>BActionButtonsBar</code> is <code>HORIZONTAL</code> and fill VERTICAL if the <code>BActionButtonsBar</code> is <code>VERTICAL</code>
	 * @param buttonType
	 * @param buttonPosition
	 * @return GridBagConstraints
	 */
	private GridBagConstraints createButtonConstraints(int buttonType, int buttonPosition)
	{
		GridBagConstraints gbc;

		// Horizontal default: one row, column taken from the button position.
		gbc = new GridBagConstraints(buttonPosition, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0);

		// DELETE takes all remaining space along the bar's direction, so buttons added after it
		// share no extra room.
		if (buttonType == DELETE)
		{
			if (m_Orientation == VERTICAL)
			{
				gbc.gridx = 0;
				gbc.gridy = buttonPosition;
				gbc.weighty = 1;
				gbc.fill = GridBagConstraints.VERTICAL;
				gbc.gridheight = GridBagConstraints.REMAINDER;
			}
			else
			{
				gbc.weightx = 1;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				gbc.gridwidth = GridBagConstraints.REMAINDER;
			}
		}
		else if (m_Orientation == VERTICAL)
		{
			gbc.gridx = 0;
			gbc.gridy = buttonPosition;
		}

		return gbc;
	}

	/** Returns a disabled <code>Icon</code> representing the type <code>iconType</code> .The icon returned is <code>null</code> if <code>iconType</code> is unknown.
	 * @param iconType
	 * @return Icon
	 */
	private static synchronized Icon getDisabledIcon(int iconType)
	{
		if (!isIconTypeLegal(iconType))
			return null;

		// Integers will be used as keys in the IconCache Hashtable
		Integer key = new Integer(iconType + DISABLED_DELTA);
		Icon icon = (Icon) s_IconCache.get(key);

		if (icon == null)
		{
			// The normal icon is assumed to be an ImageIcon, as the greyed copy is built from its
			// Image.
			ImageIcon iIcon = (ImageIcon) getIcon(iconType);

			// greyed out copy of the normal icon
			icon = new ImageIcon(BImageFilter.createBDisabledImage(iIcon.getImage()));
			s_IconCache.put(key, icon);
		}

		return icon;
	}

	/** Returns the <code>Icon</code> representing the type <code>iconType </code>. The icon returned is <code>null</code> if <code>iconType</code> is unknown.
	 * @param iconType
	 * @return Icon
	 * @see BActionButtonsBar#s_actionCmds
	 */
	private static synchronized Icon getIcon(int iconType)
	{
		// Synchronized because the static cache is shared by every bar on every thread.
		if (!isIconTypeLegal(iconType))
			return null;

		// Integers will be used as keys in the IconCache Hashtable
		Integer key = new Integer(iconType);
		Icon icon = (Icon) s_IconCache.get(key);

		if (icon == null)
		{
			// The icon name will have the form XXX.gif where,
			// XXX - is the action type name
			String iconName = s_iconBaseName + getActionTypeName(iconType) + ".gif";
			icon = BAAUtils.loadImageIcon(iconName);
			// A failed load is cached too, so it is not retried.
			s_IconCache.put(key, icon);
		}

		return icon;
	}

	/** Returns whether the <code>iconType</code> represents a legal button type, either normal or pressed. The legal types are the indexes of the array <code>s_actionCmds</code>.
	 * @param iconType
	 * @return boolean
	 * @see BActionButtonsBar#s_actionCmds
	 */
	private static boolean isIconTypeLegal(int iconType)
	{
		int type = iconType;

		// Values at or above the array length are treated as pressed types, e.g. 66 maps to 2 and
		// is legal while 30 maps to -34 and is not.
		if (iconType >= s_actionCmds.length)
			type = iconType - SEPARATOR_INDEX;

		if ((type < 0) || (type >= s_actionCmds.length))
			return false;

		return true;
	}

	// PUBLIC STATIC METHODS

	/** Returns the action command name of a given action type, pressed types get a "_pressed" suffix. Unknown types give an empty string.
	 * @param actionType
	 * @return String
	 */
	public static String getActionTypeName(int actionType)
	{
		if ((actionType >= 0) && (actionType < s_actionCmds.length))
		{
			return s_actionCmds[actionType];
		}

		// E.g. 66 becomes 2, giving "down_pressed"; the cached-icon range 32..52 falls through to
		// "".
		actionType -= SEPARATOR_INDEX;

		if ((actionType >= 0) && (actionType < s_actionCmds.length))
		{
			return s_actionCmds[actionType] + "_pressed";
		}

		return "";
	}

	/** Returns the default ToolTip text for a given action type
	 * @param actionType
	 * @return String
	 */
	public static String getDefaultToolTipText(int actionType)
	{
		// Pressed types have no tooltip and give "".
		if ((actionType >= 0) && (actionType < s_toolTips.length))
		{
			return s_toolTips[actionType];
		}

		return "";
	}

	/** Method getActionType.
	 * @param actionName
	 * @return int
	 */
	public static int getActionType(String actionName)
	{
		if (actionName == null)
		{
			return -1;
		}

		int length = s_actionCmds.length;

		for (int i = 0; i < length; i++)
		{
			// Only plain names match; a "_pressed" name or unknown name gives -1.
			if (s_actionCmds[i].equals(actionName))
			{
				return i;
			}
		}

		return -1;
	}

}
