/*
 * A list or menu entry for a workflow element: an operation, a template, a hot folder or a
 * separator, optionally locked or marked for scatter. One BitSet holds exactly one type bit and
 * one sub type bit, another holds state bits, and every effective change to either goes through
 * updateStateIcon. That method picks a base icon and overlays a state badge from statically cached
 * images. Ownership, which selects the USER sub type variants, comes from comparing m_Owner with a
 * current user shared by all items. Equality and hashing use the item's value rather than its
 * displayed text.
 */
package com.obnetia.brisque.javaFE.workflow;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BRenderingDelegateAdapter;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;

import java.util.BitSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class BWorkflowItem extends BRenderingDelegateAdapter {

	/**
	 * Type codes double as bit indices 0 to 4 in m_Types.
	 */
	public static final short UNDEFINED = 0;
	public static final short OPERATION = 1;
	public static final short TEMPLATE = 2;
	public static final short HOT_FOLDER = 3;
	public static final short SEPARATOR = 4;

	private static final short TYPE_START = UNDEFINED;
	private static final short TYPE_END = SEPARATOR + 1;

	/**
	 * Sub type codes start at 15, above the type range, so they can share m_Types with the type
	 * bits without colliding.
	 */
	public static final byte PLAIN = 15;
	public static final byte USER = 16;
	public static final byte TEMPLATE_HOT_FOLDER = 17;
	public static final byte TEMPLATE_USER_HOT_FOLDER = 18;
	public static final byte HOT_FOLDER_RECURSIVE = 19;

	private static final byte SUB_TYPE_START = PLAIN;
	private static final byte SUB_TYPE_END = HOT_FOLDER_RECURSIVE + 1;

	/**
	 * State codes index m_States, except that STATE_EMPTY is never stored as a bit. setState
	 * treats it as clearing or setting the locked and scatter bits together.
	 */
	public static final byte STATE_EMPTY = 0;
	public static final byte STATE_LOCKED = 1;
	public static final byte STATE_SCATTER = 2;
	public static final byte STATE_SCATTER_ACTIVE = 3;

	private static final byte STATE_START = 0;
	private static final byte STATE_END = STATE_SCATTER_ACTIVE + 1;

	private static final String IMAGES_PATH = "images/resources/";
	private static final String IMAGES_POSTFIX = "16.gif";

	private static ImageIcon[] s_States = null;
	private static boolean s_states_initialized = false;
	/**
	 * Indices into s_States, filled lazily by getResourceStateIcon.
	 */
	private static final int LOCKED_STATE_ICON = 0;
	private static final int SCATTER_STATE_ICON = 1;
	private static final int ACTIVE_STATE_ICON = 2;
	private static final int ICON_STATE_TYPES_LENGTH = 3;
	private static ImageIcon[] s_Types = null;
	private static boolean s_types_initialized = false;
	/**
	 * Indices into s_Types, filled lazily by getResourceTypeIcon.
	 */
	private static final int TEMPLATE_TYPE_ICON = 0;
	private static final int TEMPLATE_USER_TYPE_ICON = 1;
	private static final int TEMPLATE_HF_TYPE_ICON = 2;
	private static final int TEMPLATE_HF_USER_TYPE_ICON = 3;
	private static final int HF_TYPE_ICON = 4;
	private static final int HF_ISF_TYPE_ICON = 5;
	private static final int ICON_TYPES_LENGTH = 6;

	/**
	 * Shared by every item. isOwner reads it on each call, but existing items keep the sub types
	 * they already chose.
	 */
	private static BrisqueUser s_CurrentUser = null;

	private String m_Owner = null;

	private Icon m_StateIcon = null;
	private String m_Value = null;

	private boolean m_IsStateless = false;
	private BitSet m_States = new BitSet(16);
	// holds both the type bits and the sub type bits
	private BitSet m_Types = new BitSet(32);

	public BWorkflowItem(short type) {
		this(null, null, type, SUB_TYPE_START);
	}

	public BWorkflowItem(short type, byte subType) {
		this(null, null, type, subType);
	}

	public BWorkflowItem(String text) {
		this(text, null, OPERATION, SUB_TYPE_START);
	}

	public BWorkflowItem(String text, short type) {
		this(text, null, type, SUB_TYPE_START);
	}

	public BWorkflowItem(String text, short type, byte subType) {
		this(text, null, type, subType);
	}

	public BWorkflowItem(String text, Icon icon) {
		this(text, icon, OPERATION, SUB_TYPE_START);
	}

	public BWorkflowItem(String text, Icon icon, short type) {
		this(text, icon, type, SUB_TYPE_START);
	}

	/**
	 * Text, value and icon are set before the type, because setType runs updateStateIcon, which
	 * reads the plain icon for operations and separators. Type must come before sub type, because
	 * setSubType checks the combination against the type bit already set. For example, (TEMPLATE,
	 * HOT_FOLDER_RECURSIVE) is silently refused, so getSubType later falls back to USER or PLAIN.
	 * An out-of-range type or sub type throws IllegalArgumentException.
	 */
	public BWorkflowItem(String text, Icon icon, short type, byte subType)
		throws IllegalArgumentException {
		setText(text);
		setValue(text);
		setIcon(icon);
		setType(type);
		setSubType(subType);
	}

	public BWorkflowItem(Operation operation) {
		// The operation's name becomes the value, so equals and hashCode go by name while the
		// display name is what is shown.
		this(operation.getDisplayName(), operation.getIcon16(), OPERATION, SUB_TYPE_START);
		setValue(operation.getName());
		setEnabled(operation.isUp());
	}

	public static final void setCurrentUser(BrisqueUser user) {
		s_CurrentUser = user;
	}

	public void setText(String text) {
		if (text != null) {
			// Non-null text passes through CharConvertor.unix2dosFormat before it is stored, and
			// null is passed on unchanged.
			text = CharConvertor.unix2dosFormat(text);
		}
		super.setText(text);
	}

	public boolean isEnabled() {
		// Separators report disabled whatever the superclass holds, which also makes isEditable
		// and isDraggable false for them.
		return isSeparator() ? false : super.isEnabled();
	}

	public boolean isEditable() {
		return isEnabled() && !isLocked() && !isHotFolderTemplate();
	}

	public boolean isDraggable() {
		if (isSeparator()) {
			return false;
		} else {
			return isEnabled() && (isHotFolder() || isTemplate() || isOperation());
		}
	}

	public void setValue(String value) {
		m_Value = value;
	}

	public String getValue() {
		return m_Value;
	}

	/**
	 * If the type is already set, the method returns before recomputing the icon. Otherwise it
	 * clears all type bits 0 to 4 before setting the new one, so at most one type bit remains. Sub
	 * type bits are left as they were.
	 */
	public void setType(short type) throws IllegalArgumentException {
		if ((type < TYPE_START) || (type >= TYPE_END)) {
			throw new IllegalArgumentException("Invalid item type");
		}

		if (m_Types.get(type)) {
			return;
		}

		for (short i = TYPE_START; i < TYPE_END; i++) {
			m_Types.clear(i);
		}
		m_Types.set(type);
		updateStateIcon();
	}

	public short getType() {
		for (short i = TYPE_START; i < TYPE_END; i++) {
			if (m_Types.get(i)) {
				return i;
			}
		}

		// No type bit set: UNDEFINED is recorded so later calls find it.
		m_Types.set(TYPE_START);
		return TYPE_START;
	}

	protected void setSubTypeForOwner() throws IllegalArgumentException {
		byte stfo = PLAIN;
		if (isOwner()) {
			stfo = USER;
		}
		setSubType(stfo);
	}

	/**
	 * PLAIN and USER are accepted with any type, HOT_FOLDER_RECURSIVE only with the HOT_FOLDER
	 * bit, and the two template hot-folder sub types only with the TEMPLATE bit. A refused
	 * combination returns without any change, leaving the previous sub type in place.
	 */
	public void setSubType(byte subType) throws IllegalArgumentException {
		if ((subType < SUB_TYPE_START) || (subType >= SUB_TYPE_END)) {
			throw new IllegalArgumentException("Invalid item sub type");
		}

		if (m_Types.get(subType)) {
			return;
		}

		boolean isValidCombination = (subType == PLAIN) || (subType == USER);
		isValidCombination |= m_Types.get(HOT_FOLDER) && (subType == HOT_FOLDER_RECURSIVE);
		isValidCombination |= m_Types.get(TEMPLATE) && ((subType == TEMPLATE_HOT_FOLDER) || (subType == TEMPLATE_USER_HOT_FOLDER));
		
		if (!isValidCombination) {
			return;
		}

		// Clears bits 15 to 19 so that exactly one sub type bit is set afterwards.
		for (byte i = SUB_TYPE_START; i < SUB_TYPE_END; i++) {
			m_Types.clear(i);
		}

		if (isValidCombination) {
			m_Types.set(subType);
		} else {
			if (isOwner()) {
				m_Types.set(USER);
			} else {
				m_Types.set(PLAIN);
			}
		}
		updateStateIcon();
	}

	public byte getSubType() {
		for (byte i = SUB_TYPE_START; i < SUB_TYPE_END; i++) {
			if (m_Types.get(i)) {
				return i;
			}
		}

		// No sub type bit set: the owner-based default is chosen and stored, so it stays fixed
		// even if the current user changes later.
		if (isOwner()) {
			m_Types.set(USER);
			return USER;
		} else {
			m_Types.set(PLAIN);
			return PLAIN;
		}

	}

	private void updateState(byte state, boolean flag)
		throws IllegalArgumentException {
		// The icon is rebuilt only when setState reports that some bit actually changed.
		if (setState(state, flag)) {
			updateStateIcon();
		}
	}

	/**
	 * Returns whether any state bit changed. (STATE_EMPTY, true) clears locked and scatter but
	 * leaves scatter-active alone, and returns true if either was set. (STATE_EMPTY, false) sets
	 * both and returns true unless both were already set. The other states set or clear their own
	 * bit. For example, setState(STATE_LOCKED, true) on an item that is already locked returns
	 * false.
	 */
	public boolean setState(byte state, boolean flag)
		throws IllegalArgumentException {
		if ((state < STATE_START) || (state >= STATE_END)) {
			throw new IllegalArgumentException("Invalid item state");
		}

		if (flag) {
			switch (state) {
				case STATE_EMPTY:
					boolean rv = m_States.get(STATE_SCATTER) || m_States.get(STATE_LOCKED);
					m_States.clear(STATE_SCATTER);
					m_States.clear(STATE_LOCKED);
					return rv;
				case STATE_LOCKED:
				case STATE_SCATTER:
				case STATE_SCATTER_ACTIVE:
					if (m_States.get(state)) {
						return false;
					} else {
						m_States.set(state);
						return true;
					}
				default:
					throw new IllegalStateException("Illegal item state");
			}
		} else {
			switch (state) {
				case STATE_EMPTY:
					boolean rv = m_States.get(STATE_SCATTER) && m_States.get(STATE_LOCKED);
					m_States.set(STATE_SCATTER);
					m_States.set(STATE_LOCKED);
					return !rv;
				case STATE_LOCKED:
				case STATE_SCATTER:
				case STATE_SCATTER_ACTIVE:
					if (!m_States.get(state)) {
						return false;
					} else {
						m_States.clear(state);
						return true;
					}
				default:
					throw new IllegalStateException("Illegal item state");
			}
		}

	}

	public boolean isLocked() {
		return m_States.get(STATE_LOCKED);
	}

	public boolean isScatter() {
		return m_States.get(STATE_SCATTER);
	}

	public boolean isScatterActive() {
		// A scatter-active bit has no effect while the scatter bit is clear.
		return isScatter() && m_States.get(STATE_SCATTER_ACTIVE);
	}

	public void setLocked(boolean isLocked) {
		updateState(STATE_LOCKED, isLocked);
	}

	public void setHotFolderTemplate(boolean isHFTemplate) {
		if (!isTemplate()) {
			throw new IllegalStateException("not a template!");
		}

		// An owner gets the USER variants and anyone else the PLAIN ones, so ownership is judged
		// at the moment of this call.
		if (isOwner()) {
			if (isHFTemplate) {
				setSubType(TEMPLATE_USER_HOT_FOLDER);
			} else {
				setSubType(USER);
			}
		} else {
			if (isHFTemplate) {
				setSubType(TEMPLATE_HOT_FOLDER);
			} else {
				setSubType(PLAIN);
			}
		}
	}

	public boolean isHotFolderTemplate() {
		return isTemplate() && (m_Types.get(TEMPLATE_HOT_FOLDER) || m_Types.get(TEMPLATE_USER_HOT_FOLDER));
	}

	public void setHotFolderRecursive(boolean isRecursive) {
		if (!isHotFolder()) {
			throw new IllegalStateException("not a hot folder!");
		}

		// Turning recursion off always returns to PLAIN, even for an owner.
		if (isRecursive) {
			setSubType(HOT_FOLDER_RECURSIVE);
		} else {
			setSubType(PLAIN);
		}
	}

	public boolean isHotFolderRecursive() {
		return isHotFolder() && m_Types.get(HOT_FOLDER_RECURSIVE);
	}

	public void setScatter(boolean isScatter) {
		updateState(STATE_SCATTER, isScatter);
	}

	public void setScatterActive(boolean isScatterActive) {
		updateState(STATE_SCATTER_ACTIVE, isScatterActive);
	}

	public void setSeparator() {
		setType(SEPARATOR);
		setSubType(PLAIN);
		// With the icon cleared, updateStateIcon passes a null base to createStateIcon, which
		// returns null, so a separator shows no icon.
		setIcon(null);
		updateStateIcon();
	}

	public boolean isSeparator() {
		return m_Types.get(SEPARATOR);
	}

	public void setOperation() {
		setType(OPERATION);
		setSubType(PLAIN);
	}

	public boolean isOperation() {
		return m_Types.get(OPERATION);
	}

	public void setOwner(String ownerName) {
		m_Owner = ownerName;
	}

	public String getOwner() {
		return m_Owner;
	}

	public void setHotFolder() {
		setType(HOT_FOLDER);
		// The type is set first so that the sub type check sees the new type bit. PLAIN and USER
		// pass that check for every type.
		setSubTypeForOwner();
	}

	public boolean isHotFolder() {
		return m_Types.get(HOT_FOLDER);
	}

	public void setTemplate() {
		setType(TEMPLATE);
		setSubTypeForOwner();
	}

	public boolean isTemplate() {
		return m_Types.get(TEMPLATE);
	}

	public boolean isOwner() {
		if (s_CurrentUser == null) {
			return false;
		}

		try {
			if (m_Owner == null) {
				return false;
			}

			// The match is case-insensitive. With no current user or no owner the result is false,
			// and any exception thrown here is printed and also yields false.
			return (s_CurrentUser.getUserName().equalsIgnoreCase(m_Owner));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	public void setStateless(boolean isStateless) {
		m_IsStateless = isStateless;
	}

	public boolean isStateless() {
		return m_IsStateless;
	}

	public Icon getIcon() {
		// Stateless items show the icon given to setIcon. All others show the composed icon that
		// updateStateIcon produced last.
		if (m_IsStateless) {
			return super.getIcon();
		} else {
			return getStateIcon();
		}
	}

	public Icon getStateIcon() {
		return m_StateIcon;
	}

	public void setStateIcon(Icon icon) {
		this.m_StateIcon = icon;
	}

	/**
	 * Badge position codes used by getXCoordinate and getYCoordinate. On a 16x16 icon with an 8x8
	 * badge, 6 places the badge at (0, 8) and 7 at (0, -1).
	 */
	protected int getLocationForType() {
		switch (getType()) {
			case TEMPLATE:
				return 7;
			default:
				return 6;
		}
	}

	protected boolean isIconChangable() {
		return isTemplate() || isHotFolder();
	}

	/**
	 * Locked takes precedence over scatter, and scatter-active only selects which scatter badge is
	 * used. For templates and hot folders the base icon is replaced by the resource icon for the
	 * type and sub type. For other types the icon already set is used, so it must be an ImageIcon
	 * or null, or the cast fails.
	 */
	protected void updateStateIcon() {
		byte state = STATE_EMPTY;
		if (isLocked()) {
			state = STATE_LOCKED;
		} else {
			if (isScatter()) {
				state = STATE_SCATTER;
			}
		}

		if (isIconChangable()) {
			setIcon(getResourceTypeIcon(getType(), getSubType()));
			setStateIcon(createStateIcon(getType(), getSubType(), state, isScatterActive(), getLocationForType()));
		} else {
			setStateIcon(createStateIcon((ImageIcon) super.getIcon(), getSubType(), state, isScatterActive(), getLocationForType()));
		}
		setDisabledIcon(null);
	}

	/**
	 * Returns the original icon untouched when the state has no badge or when the original is
	 * null. Otherwise it overlays the badge at the position computed from the location code.
	 */
	public static Icon createStateIcon(ImageIcon orig, byte subType, byte state, boolean isActive, int location) {
		ImageIcon resIcon = getResourceStateIcon(state, isActive);
		if ((resIcon == null) || (orig == null)) {
			return orig;
		}

		final int x = getXCoordinate(location, orig.getIconWidth(), resIcon.getIconWidth());
		final int y = getYCoordinate(location, orig.getIconHeight(), resIcon.getIconHeight());

		return (new ImageIcon(BImageUtils.createOverlayImage(orig.getImage(), resIcon.getImage(), x, y)));
	}

	public static Icon createStateIcon(short type, byte subType, byte state, boolean isActive, int location) {
		ImageIcon orig = getResourceTypeIcon(type, subType);

		return createStateIcon(orig, subType, state, isActive, location);
	}

	/**
	 * All six icons are loaded on the first call and reused after that. Only the TEMPLATE and
	 * HOT_FOLDER types have icons, and every other type gets null.
	 */
	public static ImageIcon getResourceTypeIcon(short type, byte subType) {
		if (s_Types == null) {
			s_Types = new ImageIcon[ICON_TYPES_LENGTH];
			for (int i = 0; i < ICON_TYPES_LENGTH; i++) {
				s_Types[i] = BAAUtils.loadImageIcon(getResourceTypeIconName(i));
			}
		}

		switch (type) {
			case TEMPLATE: {
					if (subType == TEMPLATE_HOT_FOLDER) {
						return s_Types[TEMPLATE_HF_TYPE_ICON];
					} else {
						if (subType == TEMPLATE_USER_HOT_FOLDER) {
							return s_Types[TEMPLATE_HF_USER_TYPE_ICON];
						} else {
							if (subType == USER) {
								return s_Types[TEMPLATE_USER_TYPE_ICON];
							}
						}
					}
					return s_Types[TEMPLATE_TYPE_ICON];
				}
			case HOT_FOLDER: {
					if (subType == HOT_FOLDER_RECURSIVE) {
						return s_Types[HF_ISF_TYPE_ICON];
					}
					return s_Types[HF_TYPE_ICON];
				}
		}

		return null;
	}

	private static String getResourceTypeIconName(int type) {
		StringBuffer imageName = new StringBuffer(IMAGES_PATH);
		// The user and non-user variants share a file name, and the path is built as directory,
		// stem and postfix. For example, HF_ISF_TYPE_ICON yields "images/resources/hf_sub16.gif".
		switch (type) {
			case TEMPLATE_TYPE_ICON:
				imageName.append("jtt");
				break;
			case TEMPLATE_USER_TYPE_ICON:
				imageName.append("jtt");
				break;
			case TEMPLATE_HF_TYPE_ICON:
				imageName.append("jtt_hf");
				break;
			case TEMPLATE_HF_USER_TYPE_ICON:
				imageName.append("jtt_hf");
				break;
			case HF_TYPE_ICON:
				imageName.append("hf");
				break;
			case HF_ISF_TYPE_ICON:
				imageName.append("hf_sub");
				break;
		}
		imageName.append(IMAGES_POSTFIX);
		return imageName.toString();
	}

	public static ImageIcon getResourceStateIcon(byte state, boolean isActive) {
		if (s_States == null) {
			s_States = new ImageIcon[ICON_STATE_TYPES_LENGTH];
			for (int i = 0; i < s_States.length; i++) {
				s_States[i] = BAAUtils.loadImageIcon(getResourceStateIconName(i));
			}
		}

		// Only the LOCKED and SCATTER states have badges. EMPTY and any other code, including
		// STATE_SCATTER_ACTIVE passed directly, give null.
		switch (state) {
			case STATE_EMPTY:
				return null;
			case STATE_LOCKED:
				return s_States[LOCKED_STATE_ICON];
			case STATE_SCATTER:
				return isActive ? s_States[ACTIVE_STATE_ICON] : s_States[SCATTER_STATE_ICON];
		}
		return null;
	}

	/**
	 * Templates are shown by file name and hot folders by last folder name. If the helper throws,
	 * the raw value is returned instead.
	 */
	public static String getDisplayName(String value, short type) {
		switch (type) {
			case TEMPLATE:
				try {
					return BFileUtils.extractFileName(value, false);
				} catch (Exception e) {
					return value;
				}
			case HOT_FOLDER:
				try {
					return BFileUtils.extractLastFolderName(value);
				} catch (Exception e) {
					return value;
				}
			default:
				return value;
		}
	}

	private static String getResourceStateIconName(int stateType) {
		StringBuffer imageName = new StringBuffer(IMAGES_PATH);
		switch (stateType) {
			case LOCKED_STATE_ICON:
				imageName.append("lock");
				break;
			case SCATTER_STATE_ICON:
				imageName.append("jtt_drop");
				break;
			case ACTIVE_STATE_ICON:
				imageName.append("jtt_drop_active");
				break;
		}
		imageName.append(IMAGES_POSTFIX);
		return imageName.toString();
	}

	/**
	 * Locations 2 to 4 right-align the badge (origin width minus badge width) and 6 to 8 put it at
	 * x = 0. Locations 0, 1, 5 and any unknown code give -1.
	 */
	protected static int getXCoordinate(int location, int originSize, int lockSize) {
		switch (location) {
			case 0:
			case 1:
			case 5:
				return -1;
			case 2:
			case 3:
			case 4:
				return originSize - lockSize;
			case 6:
			case 7:
			case 8:
				return 0;
		}

		return -1;
	}

	/**
	 * Locations 1, 2 and 8 put the badge at the top (y = 0) and 4 to 6 align it to the bottom.
	 * Locations 0, 3, 7 and any unknown code give -1.
	 */
	protected static int getYCoordinate(int location, int originSize, int lockSize) {
		switch (location) {
			case 0:
			case 3:
			case 7:
				return -1;
			case 1:
			case 2:
			case 8:
				return 0;
			case 4:
			case 5:
			case 6:
				return originSize - lockSize;
		}

		return -1;
	}

	public int hashCode() {
		// Hashing uses the value, matching equals whenever a value is set.
		if (m_Value != null) {
			return m_Value.hashCode();
		}

		return super.hashCode();
	}

	/**
	 * Two items are equal when their values are equal, or when both values are null. Any other
	 * object is equal when its toString matches this item's value, so the String "foo" matches an
	 * item whose value is "foo".
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (obj instanceof BWorkflowItem) {
			BWorkflowItem item = (BWorkflowItem) obj;
			if (item.m_Value != null) {
				return item.m_Value.equals(m_Value);
			} else {
				return m_Value == null;
			}
		} else {
			return obj.toString().equals(m_Value);
		}
	}

	public String toString() {
		// Returns the displayed text, not the value that equals compares.
		return getText();
	}
}
