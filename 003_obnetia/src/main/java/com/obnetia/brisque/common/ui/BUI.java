/*
 * Keeps the application's Swing look in one place: fonts and colors are stored in UIManager under
 * "brisque." keys, and helpers style tables and scroll panes. Color keys carry their RGB values in
 * the name, so getColor(String) can build and cache such a color the first time it is asked for.
 * The font getters return fixed 11-point Dialog fonts until setUI has stored its Arial fonts and
 * set isSetUI, and read UIManager from then on.
 */
package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class BUI {

    /**
     * Set only as the last step of setUI; while false, every font getter ignores UIManager and
     * returns the Dialog fallbacks below.
     */
    private static boolean isSetUI = false;

    /**
     * Prefix of every generated color key; the rest of the key is "r_g_b", which getColor(String)
     * parses.
     */
    private static final String BC_PREF = "brisque.COLOR_";

    /**
     * Fallback fonts returned before setUI runs; setUI itself installs Arial fonts of the same
     * size.
     */
    private static final Font DEF_PLAIN_FONT;
    private static final Font DEF_BOLD_FONT;
    private static final Font DEF_ITALIC_FONT;
    private static final Font DEF_BOLD_ITALIC_FONT;

    static {
	DEF_PLAIN_FONT = new Font("Dialog", Font.PLAIN, 11);
	DEF_BOLD_FONT = new Font("Dialog", Font.BOLD, 11);
	DEF_ITALIC_FONT = new Font("Dialog", Font.ITALIC, 11);
	DEF_BOLD_ITALIC_FONT = new Font("Dialog", Font.BOLD | Font.ITALIC, 11);
    }

    public static final int ROW_HEIGHT = 19;

    /**
     * UIManager keys under which setUI stores the four fonts and from which the font getters read
     * once isSetUI is true.
     */
    public static final String PLAIN_FONT = "brisque.PLAIN_FONT";
    public static final String BOLD_FONT = "brisque.BOLD_FONT";
    public static final String ITALIC_FONT = "brisque.ITALIC_FONT";
    public static final String BOLD_ITALIC_FONT = "brisque.BOLD_ITALIC_FONT";

    /**
     * Alpha is 0, so a border drawn with this color keeps its width but shows nothing; setUI uses
     * it for the focus-cell borders of tables and lists.
     */
    private static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    /**
     * Each key names its own RGB value, so getColor(String) needs no table: BACKGROUND resolves to
     * (220, 220, 220) on first lookup.
     */
    public static final String BACKGROUND = "brisque.COLOR_220_220_220";
    public static final String DIALOG_BACKGROUND = "brisque.COLOR_238_238_238";
    public static final String TITLE_BACKGROUND = "brisque.COLOR_80_80_80";
    public static final String SELECTION_BACKGROUND = "brisque.COLOR_62_102_170";
    public static final String SELECTION_FOREGROUND = "brisque.COLOR_255_255_255";
    public static final String HIGHLIGHT_FOREGROUND = "brisque.COLOR_255_204_0";
    public static final String TOOLTIP_BACKGROUND = "brisque.COLOR_255_255_204";
    public static final String MESSAGE_BACKGROUND = "brisque.COLOR_255_255_235";
    public static final String BUTTON_BACKGROUND = "brisque.COLOR_200_200_200";
    public static final String SECTION_TITLE_FOREGROUND = "brisque.COLOR_55_114_164";
    public static final String DISABLED_FOREGROUND = "brisque.COLOR_160_160_160";

    static {
	// Maps custom UI class IDs to delegate class names when the class loads, so UIManager can find
	// a delegate for a component that reports one of these IDs.
	UIManager.put("BrisqueButtonUI", "com.obnetia.brisque.common.ui.plaf.BButtonUI");
	UIManager.put("BrisqueToggleButtonUI", "com.obnetia.brisque.common.ui.plaf.BToggleButtonUI");
	UIManager.put("BrisqueRadioButtonUI", "com.obnetia.brisque.common.ui.plaf.BRadioButtonUI");
	UIManager.put("BrisqueCheckBoxUI", "com.obnetia.brisque.common.ui.plaf.BCheckBoxUI");
	UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
	UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");
	UIManager.put("BrisqueTextFieldUI", "com.obnetia.brisque.common.ui.plaf.BTextFieldUI");
    }

    private BUI() {
    }

    /**
     * Builds the key from the components, e.g. (180, 190, 202) gives "brisque.COLOR_180_190_202",
     * and on first use stores a ColorUIResource under it. A component outside 0 to 255 makes the
     * Color constructor throw IllegalArgumentException.
     */
    public static Color getColor(int r, int g, int b) {

	String key = BC_PREF + r + '_' + g + '_' + b;
	Color c = UIManager.getColor(key);

	if (c == null) {
	    UIManager.put(key, new ColorUIResource(new Color(r, g, b)));
	    c = UIManager.getColor(key);
	}

	return c;
    }

    public static Color getColor(int c) {
	return getColor(c, c, c);
    }

    /**
     * Returns the stored color if there is one. Otherwise a key with the prefix is parsed: the
     * first three "_" pieces after it become red, green and blue, and the result is stored;
     * "brisque.COLOR_62_102_170" gives (62, 102, 170). Fewer than three pieces, a negative or
     * unparsable piece (stringToInt falls back to -1), or a key without the prefix yields black,
     * which is not stored.
     */
    public static Color getColor(String key) {
	Color c = UIManager.getColor(key);
	if (c == null) {
	    c = Color.black;
	    if (key.startsWith(BC_PREF)) {
		String[] saColors = BUtils.stringToArray(key.substring(BC_PREF.length()), "_");
		int[] ia = new int[3];
		if (saColors.length >= 3) {
		    for (int i = 0; i < 3; i++) {
			ia[i] = BUtils.stringToInt(saColors[i], -1);
			if (ia[i] < 0) {
			    return Color.black;
			}
		    }
		    UIManager.put(key, new ColorUIResource(new Color(ia[0], ia[1], ia[2])));
		    c = UIManager.getColor(key);
		}
	    }
	}
	return c;
    }

    public static Color getTransparentColor() {
	return TRANSPARENT;
    }

    /**
     * Before setUI the key is ignored and the plain fallback is returned whatever was asked;
     * afterwards a key with no Font stored gives null.
     */
    public static Font getFont(String key) {
	if (isSetUI)
	    return UIManager.getFont(key);
	return DEF_PLAIN_FONT;
    }

    public static Font getPlainFont() {

	if (isSetUI)
	    return UIManager.getFont(PLAIN_FONT);
	return DEF_PLAIN_FONT;
    }

    public static Font getBoldFont() {

	if (isSetUI)
	    return UIManager.getFont(BOLD_FONT);
	return DEF_BOLD_FONT;
    }

    public static Font getItalicFont() {

	if (isSetUI)
	    return UIManager.getFont(ITALIC_FONT);
	return DEF_ITALIC_FONT;
    }

    public static Font getBoldItalicFont() {

	if (isSetUI)
	    return UIManager.getFont(BOLD_ITALIC_FONT);
	return DEF_BOLD_ITALIC_FONT;
    }

    /**
     * Sets the row height, then puts the given renderers on each column the model holds now; a
     * null renderer leaves that column's current one. Columns added later keep their own
     * renderers.
     */
    public static void setBStyle(JTable table, TableCellRenderer cellRenderer, TableCellRenderer headerCellRenderer) {

	if (table == null)
	    return;

	table.setRowHeight(ROW_HEIGHT);
	TableColumnModel columnModel = table.getColumnModel();

	for (int i = 0; i < columnModel.getColumnCount(); i++) {
	    if (cellRenderer != null)
		columnModel.getColumn(i).setCellRenderer(cellRenderer);
	    if (headerCellRenderer != null)
		columnModel.getColumn(i).setHeaderRenderer(headerCellRenderer);
	}
    }

    public static void setBStyle(JTable table, TableCellRenderer cellRenderer) {
	// One new header renderer per call, shared by all columns of this table.
	setBStyle(table, cellRenderer, new BTableHeaderCellRenderer());
    }

    public static void setBStyle(JTable table) {
	setBStyle(table, null, new BTableHeaderCellRenderer());
    }

    /**
     * Drops both borders and, given a component, paints the viewport in that component's
     * background so the space below short content matches it.
     */
    public static void setBStyle(JScrollPane scrollPane, Component component) {
	if (scrollPane == null)
	    return;
	scrollPane.setBorder(null);
	scrollPane.setViewportBorder(null);
	if (component != null)
	    scrollPane.getViewport().setBackground(component.getBackground());
    }

    public static JScrollPane createScrollPaneAndSetBStyle(Component c) {
	JScrollPane sp = c == null ? new JScrollPane() : new JScrollPane(c);
	setBStyle(sp, c);
	return sp;
    }

    /**
     * Stores the fonts first, then resolves the palette and writes fonts, colors, borders and
     * icons into standard UIManager defaults; the flag is set at the very end, so the font getters
     * switch only once the fonts exist.
     */
    public static void setUI() {

	// Set fonts
	FontUIResource plainFontUIR = new FontUIResource("Arial", Font.PLAIN, 11);
	FontUIResource boldFontUIR = new FontUIResource("Arial", Font.BOLD, 11);
	FontUIResource italicFontUIR = new FontUIResource("Arial", Font.ITALIC, 11);
	FontUIResource boldItalicFontUIR = new FontUIResource("Arial", Font.BOLD | Font.ITALIC, 11);
	UIManager.put(PLAIN_FONT, plainFontUIR);
	UIManager.put(BOLD_FONT, boldFontUIR);
	UIManager.put(ITALIC_FONT, italicFontUIR);
	UIManager.put(BOLD_ITALIC_FONT, boldItalicFontUIR);

	// Set colors
	ColorUIResource bg = new ColorUIResource(getColor(BUI.BACKGROUND));
	ColorUIResource dbg = new ColorUIResource(getColor(BUI.DIALOG_BACKGROUND));
	ColorUIResource selbg = new ColorUIResource(getColor(SELECTION_BACKGROUND));
	ColorUIResource selfg = new ColorUIResource(getColor(SELECTION_FOREGROUND));
	ColorUIResource black = new ColorUIResource(Color.black);

	UIManager.put("InternalFrame.paletteTitleHeight", new Integer(0));

	UIManager.put("Tree.collapsedIcon", BAAUtils.loadImageIcon("images/collapse.gif"));
	UIManager.put("Tree.expandedIcon", BAAUtils.loadImageIcon("images/expand.gif"));
	UIManager.put("Tree.selectionBackground", selbg);
	UIManager.put("Tree.selectionForeground", selfg);
	UIManager.put("Tree.selectionBorderColor", selbg);
	UIManager.put("Tree.font", plainFontUIR);

	UIManager.put("Table.selectionBackground", selbg);
	UIManager.put("Table.selectionForeground", selfg);
	UIManager.put("Table.focusCellForeground", selfg);
	UIManager.put("Table.font", plainFontUIR);
	UIManager.put("Table.scrollPaneBorder", new BorderUIResource(BBorder.createTableBorder()));
	// A line border in the transparent color: the focused cell keeps a one-pixel border width but
	// shows no frame.
	UIManager.put("Table.focusCellHighlightBorder", new BorderUIResource(
		BorderFactory.createLineBorder(TRANSPARENT)));

	UIManager.put("TableHeader.background", bg);
	UIManager.put("TableHeader.font", plainFontUIR);
	UIManager.put("TableHeader.cellBorder", new BorderUIResource(BBorder.createTableHeaderBorder()));
	UIManager.put("Table.gridColor", dbg);

	UIManager.put("ScrollPane.border", new BorderUIResource(BBorder.createScrollPaneBorder()));
	UIManager.put("ScrollPane.background", bg);

	UIManager.put("Menu.borderPainted", Boolean.FALSE);
	UIManager.put("MenuItem.borderPainted", Boolean.FALSE);
	UIManager.put("CheckBoxMenuItem.borderPainted", Boolean.FALSE);
	UIManager.put("MenuItem.background", bg);

	UIManager.put("PopupMenuSeparatorUI", "com.obnetia.brisque.common.ui.BPopupMenuSeparatorUI");
	UIManager.put("PopupMenu.background", bg);
	UIManager.put("PopupMenu.border", BBorder.createPopupMenuBorder());

	UIManager.put("CheckBoxMenuItem.background", bg);
	UIManager.put("Menu.background", bg);
	UIManager.put("MenuBar.background", bg);

	// getColor(180) already returns the ColorUIResource stored in UIManager, so no extra wrap is
	// needed.
	UIManager.put("Separator.foreground", getColor(180));
	UIManager.put("List.selectionBackground", selbg);
	UIManager.put("List.selectionForeground", selfg);
	UIManager.put("List.font", plainFontUIR);
	UIManager.put("List.focusCellHighlightBorder", new BorderUIResource(
		BorderFactory.createLineBorder(TRANSPARENT)));

	UIManager.put("ComboBox.selectionBackground", selbg);
	UIManager.put("ComboBox.selectionForeground", selfg);

	UIManager.put("TextField.selectionBackground", selbg);
	UIManager.put("TextField.selectionForeground", selfg);
	UIManager.put("TextField.font", plainFontUIR);

	UIManager.put("PasswordField.selectionBackground", selbg);
	UIManager.put("PasswordField.selectionForeground", selfg);
	UIManager.put("PasswordField.font", plainFontUIR);

	UIManager.put("TextArea.selectionBackground", selbg);
	UIManager.put("TextArea.selectionForeground", selfg);
	UIManager.put("TextArea.font", plainFontUIR);

	UIManager.put("Menu.selectionBackground", selbg);
	UIManager.put("Menu.selectionForeground", selfg);
	UIManager.put("MenuItem.selectionBackground", selbg);
	UIManager.put("MenuItem.selectionForeground", selfg);
	UIManager.put("Menu.font", plainFontUIR);
	UIManager.put("MenuItem.font", plainFontUIR);
	UIManager.put("MenuItem.acceleratorSelectionForeground", selfg);
	UIManager.put("MenuItem.acceleratorForeground", black);

	UIManager.put("CheckBoxMenuItem.selectionBackground", selbg);
	UIManager.put("CheckBoxMenuItem.selectionForeground", selfg);
	UIManager.put("CheckBoxMenuItem.font", plainFontUIR);
	UIManager.put("CheckBoxMenuItem.acceleratorSelectionForeground", selfg);
	UIManager.put("CheckBoxMenuItem.acceleratorForeground", black);

	UIManager.put("ToolTip.font", plainFontUIR);
	UIManager.put("ToolTip.border",
		new BorderUIResource(BorderFactory.createLineBorder(Color.black)));
	UIManager.put("ToolTip.background", new ColorUIResource(getColor(TOOLTIP_BACKGROUND)));

	UIManager.put("ScrollBar.background", bg);
	UIManager.put("ScrollBar.thumb", new ColorUIResource(getColor(180, 190, 202)));
	UIManager.put("ScrollBar.thumbShadow", new ColorUIResource(getColor(116, 126, 138)));
	UIManager.put("ScrollBar.thumbHighlight", new ColorUIResource(getColor(244, 254, 255)));
	UIManager.put("ScrollBar.width", new Integer(14));

	isSetUI = true;
    }
}
