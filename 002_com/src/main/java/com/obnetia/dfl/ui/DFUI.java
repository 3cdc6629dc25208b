/*
 * Installs the Metal look and feel, then overwrites a large set of Swing UIManager defaults in one
 * static call, so components built afterwards pick up these fonts, colours, borders, icons and
 * delegate class names. The entries are of three kinds. UI class id keys route a component to a
 * delegate class loaded by name. Standard Swing keys are read by Metal or Basic delegates. The
 * remaining keys are read only by code that asks UIManager for them. setUI must run before
 * components are created, because a component resolves its delegate and defaults when constructed
 * or when updateUI is called, and an exception partway leaves every later key unset.
 */
package com.obnetia.dfl.ui;

import com.obnetia.dfl.ui.plaf.DFIconsFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.InsetsUIResource;

/**
 * Holds no state; everything it configures lives in the global UIManager tables.
 */
public class DFUI {
	
	/**
	 * Order matters here: a key written twice keeps the later value, and the reads of
	 * ToggleButton.focusInputMap and Spinner.foreground further down return Metal's values only
	 * because Metal is installed first. UIManager.put writes into the developer layer of the
	 * defaults, which is consulted before the look-and-feel layer, so these entries also take
	 * precedence after a later setLookAndFeel call.
	 */
	public static void setUI() throws Exception {
		String plaf = "javax.swing.plaf.metal.MetalLookAndFeel";
		// setLookAndFeel by class name throws if the class can't be found or instantiated or isn't
		// supported on the platform; in that case none of the defaults below are written.
		UIManager.setLookAndFeel(plaf);
		
		// FontUIResources
		FontUIResource font_plain_11 = new FontUIResource("Tahoma", Font.PLAIN, 11);
		// These two fonts are shared by most font keys below, so one edit here changes the text of
		// all those components. If Tahoma isn't installed, the JDK substitutes its default font
		// family rather than failing. FontUIResource marks the font as supplied by the look and
		// feel, so updateUI replaces a font that was installed from defaults but keeps one the
		// application set explicitly.
		FontUIResource font_bold_11 = new FontUIResource("Tahoma", Font.BOLD, 11);
		
		// Common
		UIManager.put("arrowEnabledColor", new ColorUIResource(71, 69, 69));
		// Keys without a component prefix are shared and read by whichever delegates look them up.
		UIManager.put("arrowDisabledColor", new ColorUIResource(169, 174, 180));	
		
		// Current Selection
		UIManager.put("IBComponent.selectedTextColor", new ColorUIResource(95, 102, 108));	
		
		// DFComponent
		UIManager.put("DFComponent.plainFont", font_plain_11);
		UIManager.put("DFComponent.boldFont", font_bold_11);	
		
		// A plain Color instead of a ColorUIResource. For keys read straight from UIManager by
		// painting code this makes no difference. If a delegate installs such a value as a
		// component property, Swing treats it as set by the application and keeps it on a later
		// look-and-feel switch.
		UIManager.put("DFComponent.titleColor", new Color(74, 121, 173));	
		
		// IconUIResource rejects a null delegate with IllegalArgumentException. If
		// DFUtils.loadImageIcon returns null for an image, setUI throws at that entry and none of
		// the later defaults are installed; this holds for every image entry in the method.
		UIManager.put("DFComponent.errorIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/error20.png")));
		UIManager.put("DFComponent.warningIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/warning20.png")));
		UIManager.put("DFComponent.infoIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/info20.png")));
		UIManager.put("DFComponent.queryIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/query20.png")));

		// Separate keys from the small message icons above, each loaded from its own image.
		UIManager.put("DFComponent.errorButtonIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/toggle_error.png")));
		UIManager.put("DFComponent.warningButtonIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/toggle_warning.png")));
		UIManager.put("DFComponent.infoButtonIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/toggle_info.png")));
		UIManager.put("DFComponent.queryButtonIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/toggle_query.png")));
		
		// Alpha is on a 0–255 scale. 13 is about 5% opacity, so this top line only slightly
		// darkens what lies beneath it; the bottom and side shadows use 25 and 64, about 10% and
		// 25%.
		UIManager.put("DFComponent.borderTop1", new Color(0, 0, 0, 13));
		UIManager.put("DFComponent.borderTop2", new ColorUIResource(255, 255, 255));
		UIManager.put("DFComponent.borderTop3", new ColorUIResource(233, 233, 233));

		UIManager.put("DFComponent.borderBottom1", new Color(0, 0, 0, 25));
		UIManager.put("DFComponent.borderBottom2", new ColorUIResource(98, 98, 98));
		UIManager.put("DFComponent.borderBottom3", new ColorUIResource(181, 181, 181));

		UIManager.put("DFComponent.borderSide1", new Color(0, 0, 0, 64));
		UIManager.put("DFComponent.borderSide2", new ColorUIResource(255, 255, 255));
		
		// Rollover and focus share RGB 0,150,255 and differ only in alpha. 25 (about 10%) against
		// 90 (about 35%) makes the focus tint clearly stronger over the same background.
		UIManager.put("DFComponent.rollover", new Color(0, 150, 255, 25));
		UIManager.put("DFComponent.focus", new Color(0, 150, 255, 90));
		UIManager.put("DFComponent.checkBackground", new Color(2, 115, 255, 180));
		
		UIManager.put("DFComponent.darkReleasedGradient", new ColorUIResource(210, 210, 210));
		UIManager.put("DFComponent.lightReleasedGradient", new ColorUIResource(232, 232, 232));
		
		// new Float(0.4) narrows the double to 0.4f, so code reading this key must cast the Object
		// to Float, not Double.
		UIManager.put("DFComponent.disabledTransparency", new Float(0.4));
		
		// ToolTip
		UIManager.put("ToolTip.font", font_plain_11);
		UIManager.put("ToolTip.background", new ColorUIResource(255, 255, 200));
		
		// Slider
		UIManager.put("SliderUI", "com.obnetia.dfl.ui.plaf.DFSliderUI");
		// The SliderUI id above is mapped to DFSliderUI. UIManager.getUI looks up a component's UI
		// class id, loads the named class reflectively and calls its static createUI, so a wrong
		// class name only fails when the first slider is created.
		UIManager.put("Slider.thumb", new ColorUIResource(0, 0, 255));
		UIManager.put("Slider.background", new ColorUIResource(200, 200, 200));		
		UIManager.put("Slider.trackDark", new Color(0, 0, 0, 89));
		UIManager.put("Slider.trackLight", new ColorUIResource(255, 255, 255));
		UIManager.put("Slider.trackWidth", new Integer(2));
		UIManager.put("Slider.majorTickLength", new Integer(10));
		
		// TextArea
		UIManager.put("TextAreaUI", "com.obnetia.dfl.ui.plaf.DFTextAreaUI");
		// Two ids map to the same delegate. TextAreaUI is the id a plain JTextArea reports.
		// DFTextAreaUI applies only to components whose getUIClassID returns that string, so both
		// kinds end up with DFTextAreaUI.
		UIManager.put("DFTextAreaUI", "com.obnetia.dfl.ui.plaf.DFTextAreaUI");

		// ProxyLazyValue stores only class and method names. The first lookup of the key loads
		// DFBorders and invokes the static getTextAreaBorder with no arguments. UIDefaults then
		// stores the result in place of the proxy, so the method runs once per key, not once per
		// component, and any problem in it shows at that first lookup, not during setUI.
		Object textAreaBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getTextAreaBorder");
		UIManager.put("TextArea.border", textAreaBorder);

		UIManager.put("TextArea.font", font_plain_11);	
		// The selection pair 54,82,129 on white is repeated literally for text areas, text fields,
		// formatted and password fields, combo boxes, tables, lists and menu items, so changing
		// the selection colour means editing every occurrence.
		UIManager.put("TextArea.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("TextArea.selectionForeground", new ColorUIResource(255, 255, 255));
		
		// TextField
		UIManager.put("DFTextFieldUI", "com.obnetia.dfl.ui.plaf.DFTextFieldUI");
		// Only the DFTextFieldUI id is mapped, not TextFieldUI. A standard JTextField therefore
		// keeps Metal's delegate while still picking up the colour, font and border keys set here.
		// The inactive and disabled backgrounds are both 207 grey.
		UIManager.put("TextField.background", new ColorUIResource(255, 255, 255));
		UIManager.put("TextField.inactiveBackground", new ColorUIResource(207, 207, 207));
		UIManager.put("TextField.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("TextField.selectionForeground", new ColorUIResource(255, 255, 255));
		UIManager.put("TextField.disabledBackground", new ColorUIResource(207, 207, 207));
		UIManager.put("TextField.inactiveForeground", new ColorUIResource(141, 146, 151));
		// These two are colours despite the Border suffix, so a delegate reading them gets a
		// Color, not a Border.
		UIManager.put("TextField.enabledBorder", new ColorUIResource(165, 172, 178));
		UIManager.put("TextField.disabledBorder", new ColorUIResource(207, 215, 222));
		

		UIManager.put("TextField.font", font_plain_11);
		
		// The same proxy object is reused for PasswordField.border below. UIDefaults swaps a lazy
		// value for its result key by key, so getTextFieldBorder can run once for each of the two
		// keys. Whether both field types share one border instance depends on what that method
		// returns.
		Object textFieldBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getTextFieldBorder");
		UIManager.put("TextField.border", textFieldBorder);
		// borderTop2 exists in two variants, with the _en and _dis suffixes (210 and 185 grey);
		// the other border lines have one colour each.
		UIManager.put("TextField.borderTop1", new ColorUIResource(98, 98, 98));	
		UIManager.put("TextField.borderTop2_en", new ColorUIResource(210, 210, 210));	
		UIManager.put("TextField.borderTop2_dis", new ColorUIResource(185, 185, 185));	
		UIManager.put("TextField.borderTop3", new ColorUIResource(240, 240, 240));	
		UIManager.put("TextField.borderBottom1", new ColorUIResource(192, 192, 192));	
		UIManager.put("TextField.borderBottom2", new ColorUIResource(240, 240, 240));	
		UIManager.put("TextField.borderSide1", new ColorUIResource(151, 151, 151));
		UIManager.put("TextField.borderSide2", new ColorUIResource(240, 240, 240));	
		
		// FormattedTextField
		UIManager.put("FormattedTextField.font", font_plain_11);
		UIManager.put("FormattedTextField.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("FormattedTextField.selectionForeground", new ColorUIResource(255, 255, 255));
		
		// PasswordField
		UIManager.put("DFPasswordFieldUI", "com.obnetia.dfl.ui.plaf.DFPasswordFieldUI");
		// As with text fields, only the DFPasswordFieldUI id is mapped, so a plain JPasswordField
		// keeps Metal's delegate. Because the border entry is the same lazy object, a change to
		// getTextFieldBorder affects both field types.
		UIManager.put("PasswordField.border", textFieldBorder);
		UIManager.put("PasswordField.font", font_plain_11);
		UIManager.put("PasswordField.background", new ColorUIResource(255, 255, 255));
		UIManager.put("PasswordField.inactiveBackground", new ColorUIResource(207, 207, 207));
		UIManager.put("PasswordField.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("PasswordField.selectionForeground", new ColorUIResource(255, 255, 255));	
		
		// These are the same greys as the TextField disabled and inactive keys, so both field
		// types match in those states.
		UIManager.put("PasswordField.disabledBackground", new ColorUIResource(207, 207, 207));
		UIManager.put("PasswordField.inactiveForeground", new ColorUIResource(141, 146, 151));	
		
		// SideButtonUI
		UIManager.put("DFSideButtonUI", "com.obnetia.dfl.ui.plaf.DFSideButtonUI");
		
		// DarkButton
		UIManager.put("DFDarkButtonUI", "com.obnetia.dfl.ui.plaf.DFDarkButtonUI");
		
		// DFSideButtonUI and DFDarkButtonUI above are non-standard ids and apply only to
		// components that report them. The DarkButton keys repeat the gradient and three-line
		// border naming of the DFComponent keys in darker greys.
		UIManager.put("DarkButton.lightPressedGradient", new ColorUIResource(94, 94, 94));
		UIManager.put("DarkButton.darkPressedGradient", new ColorUIResource(87, 87, 87));
		UIManager.put("DarkButton.darkReleasedGradient", new ColorUIResource(102, 102, 102));
		UIManager.put("DarkButton.lightReleasedGradient", new ColorUIResource(110, 110, 110));

		// The shadow lines again use low alpha: 25, 5 and 10 out of 255, about 10%, 2% and 4%.
		UIManager.put("DarkButton.borderSide1", new Color(0, 0, 0, 25));
		UIManager.put("DarkButton.borderSide2", new ColorUIResource(120, 120, 120));

		UIManager.put("DarkButton.borderTop1", new Color(0, 0, 0, 5));
		UIManager.put("DarkButton.borderTop2", new ColorUIResource(120, 120, 120));
		UIManager.put("DarkButton.borderTop3", new ColorUIResource(107, 107, 107));

		UIManager.put("DarkButton.borderBottom1", new Color(0, 0, 0, 10));
		UIManager.put("DarkButton.borderBottom2", new ColorUIResource(46, 46, 46));
		UIManager.put("DarkButton.borderBottom3", new ColorUIResource(85, 85, 85));	
		
		// Button		
		UIManager.put("ButtonUI", "com.obnetia.dfl.ui.plaf.DFButtonUI");
		// ButtonUI is the id a JButton reports, so unlike the DF-prefixed ids this mapping
		// replaces the delegate of every button. Under Button only the pressed gradient pair is
		// defined.
		UIManager.put("Button.lightPressedGradient", new ColorUIResource(228, 231, 237));
		UIManager.put("Button.darkPressedGradient", new ColorUIResource(164, 175, 192));
		UIManager.put("Button.disabledText", new ColorUIResource(140, 155, 170));
		UIManager.put("Button.textIconGap", new Integer(4));
		UIManager.put("Button.textShiftOffset", new Integer(1));	
		// Insets run top, left, bottom, right, so buttons get 2 px above and below their content
		// and 14 px on each side.
		UIManager.put("Button.margin", new InsetsUIResource(2, 14, 2, 14));
		UIManager.put("Button.font", font_plain_11);		
		
		// ToggleButton
		UIManager.put("ToggleButtonUI", "com.obnetia.dfl.ui.plaf.DFToggleButtonUI");
		UIManager.put("ToggleButton.font", font_plain_11);
		UIManager.put("ToggleButton.textIconGap", new Integer(4));
		UIManager.put("ToggleButton.textShiftOffset", new Integer(1));
		UIManager.put("ToggleButton.margin", new InsetsUIResource(2, 14, 2, 14));
		// Reads the input map Metal installed and writes it back with put, which copies it into
		// the developer layer. From then on it outranks whatever a later look and feel supplies
		// for this key. This relies on Metal being installed at the top of the method.
		UIManager.put("ToggleButton.focusInputMap", UIManager.get("ToggleButton.focusInputMap"));		
		
		
		// ComboBox
		UIManager.put("DFComboBoxUI","com.obnetia.dfl.ui.plaf.DFComboBoxUI");	
		
		// The DFComboBox keys are separate from the standard ComboBox keys and are read only by
		// code that asks for these names; the only standard combo key set here is ComboBox.border.
		UIManager.put("DFComboBox.background", new ColorUIResource(200, 200, 200));
		UIManager.put("DFComboBox.foreground", new ColorUIResource(0, 0, 0));
		UIManager.put("DFComboBox.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("DFComboBox.selectionForeground", new ColorUIResource(255, 255, 255));
		UIManager.put("DFComboBox.focus", new ColorUIResource(77, 122, 179));
		// The two triangle colours differ only in alpha: 255 is opaque, and 102 is 40%.
		UIManager.put("DFComboBox.triangleEnabled", new Color(0, 0, 0, 255));
		UIManager.put("DFComboBox.triangleDisabled", new Color(0, 0, 0, 102));
		UIManager.put("DFComboBox.font", font_plain_11);
		// One empty border, with 1 px of right inset and nothing elsewhere, is shared by
		// ComboBox.border and SplitPane.border. EmptyBorder has no setters, so both keys see the
		// same fixed insets. It is a plain Border rather than a UIResource, so once installed it
		// stays through a look-and-feel switch.
		Border empty = BorderFactory.createEmptyBorder(0, 0, 0, 1);
		UIManager.put("ComboBox.border", empty);
		
		
		// CheckBox
		UIManager.put("CheckBoxUI", "com.obnetia.dfl.ui.plaf.DFCheckBoxUI");
		
		// Icons from DFIconsFactory are wrapped in IconUIResource so a look-and-feel change can
		// replace them. A null from the factory would make the wrapper throw and stop setUI here.
		UIManager.put("CheckBox.icon", new IconUIResource(DFIconsFactory.getCheckBoxIcon()));
		// The 200 grey used here is also the background for radio buttons, panels, labels,
		// sliders, scroll bars, scroll panes, split panes, option panes and the control and
		// inactiveCaption keys, so changing it means editing each entry.
		UIManager.put("CheckBox.background", new ColorUIResource(200, 200, 200));
		UIManager.put("CheckBox.font", font_plain_11);
		
		// RadioButton
		UIManager.put("RadioButtonUI", "com.obnetia.dfl.ui.plaf.DFRadioButtonUI");

		UIManager.put("RadioButton.icon", new IconUIResource(DFIconsFactory.getRadioButtonIcon()));
		UIManager.put("RadioButton.background", new ColorUIResource(200, 200, 200));
		UIManager.put("RadioButton.font", font_plain_11);

		// Panel
		UIManager.put("Panel.background", new ColorUIResource(200, 200, 200));
		UIManager.put("Panel.font", font_plain_11);
		
		// Label
		UIManager.put("Label.font", font_plain_11);
		// A JLabel is non-opaque by default, so this background only shows on labels set opaque.
		UIManager.put("Label.background", new ColorUIResource(200, 200, 200));
		UIManager.put("Label.foreground", new ColorUIResource(0, 0, 0));
		
		// Table
		UIManager.put("TableUI", "com.obnetia.dfl.ui.plaf.DFTableUI");
		// TableUI is the standard JTable id, so every table gets DFTableUI.
		UIManager.put("Table.selectionForeground", new ColorUIResource(255, 255, 255));
		UIManager.put("Table.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("Table.focusCellBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("Table.focusCellForeground", new ColorUIResource(255, 255, 255));
		Border outside =  BorderFactory.createLineBorder(new Color(99, 150, 189));
		Border inside =  BorderFactory.createLineBorder(new Color(140, 190, 231));
		// The outer and inner 1 px line borders stack into a 2 px frame around the focused cell,
		// darker blue outside and lighter inside. BorderUIResource marks it as supplied by the
		// look and feel.
		CompoundBorder cell_border = new CompoundBorder(outside, inside);
		UIManager.put("Table.focusCellHighlightBorder", new BorderUIResource(cell_border));
		
		// JTable installs Table.scrollPaneBorder on the scroll pane that encloses it. This proxy
		// is separate from the one registered later for ScrollPane.border, so getScrollPaneBorder
		// is invoked independently for each key.
		Object scrollPaneBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getScrollPaneBorder");
		UIManager.put("Table.scrollPaneBorder", scrollPaneBorder);
		UIManager.put("Table.gridColor", new ColorUIResource(234, 234, 234));
		UIManager.put("Table.background", new ColorUIResource(255, 255, 255));
		UIManager.put("Table.foreground", new ColorUIResource(0, 0, 0));

		Object cellBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getTableCellBorder");
		UIManager.put("TableHeader.cellBorder", cellBorder);
		// Table.dflRowHeight, set just after this line, is not a standard Swing key; JTable reads
		// Table.rowHeight, so 22 applies only where code reads this name explicitly.
		UIManager.put("Table.font", font_plain_11);
		
		// Row height for tables
		UIManager.put("Table.dflRowHeight", new Integer(22));
		
		
		// TableHeader
		UIManager.put("TableHeaderUI", "com.obnetia.dfl.ui.plaf.DFTableHeaderUI");
		// TableHeaderUI is the standard id, so every table header gets DFTableHeaderUI, with a 232
		// background lighter than the 200 panel grey.
		UIManager.put("TableHeader.font", font_plain_11);
		UIManager.put("TableHeader.background", new ColorUIResource(232, 232, 232));
		UIManager.put("TableHeader.foreground", new ColorUIResource(0, 0, 0));
		UIManager.put("TableHeader.cellBorder", cellBorder);		
		
		// List
		UIManager.put("ListUI", "com.obnetia.dfl.ui.plaf.DFListUI");
		UIManager.put("List.font", font_plain_11);

		// Built lazily like the other DFBorders entries; getListBorder runs only when a list first
		// looks up List.border.
		Object listBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getListBorder");
		UIManager.put("List.border", listBorder);
		UIManager.put("List.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("List.selectionForeground", new ColorUIResource(255, 255, 255));
		
		// Viewport
		UIManager.put("Viewport.background", new ColorUIResource(128, 128, 128));
		
		// ScrollPane
		UIManager.put("ScrollPane.background", new ColorUIResource(200, 200, 200));		
		
		// FileChooser
		UIManager.put("ExtFileChooserUI", "com.obnetia.dfl.ui.plaf.DFExtendableFileChooserUI");
		// ExtFileChooserUI and DFFileChooserUI are non-standard ids. A plain JFileChooser reports
		// FileChooserUI, which isn't remapped, so it keeps Metal's delegate while still using the
		// FileView icons below.
		UIManager.put("DFFileChooserUI", "com.obnetia.dfl.ui.plaf.DFFileChooserUI");		
		
		// FileChooser UIManager icons
		UIManager.put("DFFileChooser.newFolderIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/new_folder.gif")));
		// These three icons sit under DFFileChooser keys, so only code asking for those names
		// shows them.
		UIManager.put("DFFileChooser.upFolderIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/up_folder.gif")));
		UIManager.put("DFFileChooser.refreshIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/refresh.png")));
			
		// FileView keys are standard and are read by Swing's basic file-chooser code to decorate
		// directory, file and drive entries.
		UIManager.put("FileView.directoryIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/Directory.gif")));
		UIManager.put("FileView.fileIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/File.gif")));
		UIManager.put("FileView.computerIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/Computer.gif")));
		UIManager.put("FileView.hardDriveIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/HardDrive.gif")));
		UIManager.put("FileView.floppyDriveIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/FloppyDrive.gif")));
		UIManager.put("FileView.cdromDriveIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/CdromDrive.gif")));
		UIManager.put("FileView.networkDriveIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/NetworkDrive.gif")));
		UIManager.put("FileView.folderShortCutIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/filechooser/folderShortcut.gif")));	
		
		// MenuBar
		UIManager.put("MenuBar.background", new ColorUIResource(234, 234, 234));
		// The menu bar, menus and all menu item kinds share the same 234 grey background.
		UIManager.put("MenuBar.foreground", new ColorUIResource(0, 0, 0));
		UIManager.put("MenuBar.font", font_plain_11);
		// A zero-width empty border replaces Metal's menu bar border.
		UIManager.put("MenuBar.border", new EmptyBorder(0, 0, 0, 0));

		// Menu
		UIManager.put("MenuUI", "javax.swing.plaf.basic.BasicMenuUI");
		
		// MenuUI above is mapped to Basic's delegate rather than Metal's, so menus are painted by
		// Basic code with these colours.
		UIManager.put("Menu.background", new ColorUIResource(234, 234, 234));
		UIManager.put("Menu.foreground", new ColorUIResource(0, 0, 0));
		UIManager.put("Menu.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("Menu.selectionForeground", new ColorUIResource(255, 255, 255));
		UIManager.put("Menu.font", font_plain_11);
		UIManager.put("Menu.border", new EmptyBorder(1, 1, 1, 1));
		
		// The arrow icon shown beside a menu that opens a submenu, wrapped like the other factory
		// icons.
		UIManager.put("Menu.arrowIcon", new IconUIResource(DFIconsFactory.getMenuArrowIcon()));
		
		// MenuItem
		UIManager.put("MenuItemUI", "javax.swing.plaf.basic.BasicMenuItemUI");
		// MenuItemUI is likewise mapped to Basic's delegate.
		UIManager.put("MenuItem.background", new ColorUIResource(234, 234, 234));
		UIManager.put("MenuItem.foreground", new ColorUIResource(0, 0, 0));
		UIManager.put("MenuItem.font", font_plain_11);
		// The 1 px line border uses the same 234 grey as the background. It can't be seen on a
		// normal item, but it frames a selected item's blue fill. The radio and check-box menu
		// items below repeat this pattern.
		UIManager.put("MenuItem.border", new LineBorder(new Color(234, 234, 234), 1));
		UIManager.put("MenuItem.borderPainted", new Boolean(true));	
		UIManager.put("MenuItem.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("MenuItem.selectionForeground", new ColorUIResource(255, 255, 255));	
		UIManager.put("MenuItem.disabledForeground", new ColorUIResource(141, 146, 151));	
		
		// PopupMenu
		Object popupMenuBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getPopupMenuBorder");
		// PopupMenuSeparatorUI is the standard id for separators inside popup menus, so those get
		// DFPopupMenuSeparatorUI.
		UIManager.put("PopupMenu.border",popupMenuBorder);
		UIManager.put("PopupMenuSeparatorUI", "com.obnetia.dfl.ui.plaf.DFPopupMenuSeparatorUI");
		
		// Alpha 0 makes this fully transparent, so filling with it paints nothing; what shows
		// comes from the items and the border painted over it.
		UIManager.put("PopupMenu.background", new Color(0, 0, 0, 0));
		UIManager.put("PopupMenu.foreground", new ColorUIResource(0, 0, 0));
		UIManager.put("PopupMenu.font", font_plain_11);
		
		// RadioButtonMenuItem
		UIManager.put("RadioButtonMenuItem.background", new ColorUIResource(234, 234, 234));
		UIManager.put("RadioButtonMenuItem.foreground", new ColorUIResource(0, 0, 0));	
		UIManager.put("RadioButtonMenuItem.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("RadioButtonMenuItem.selectionForeground", new ColorUIResource(255, 255, 255));	
		UIManager.put("RadioButtonMenuItem.enabledSignColor", new ColorUIResource(0, 0, 0));
		UIManager.put("RadioButtonMenuItem.font", font_plain_11);
		UIManager.put("RadioButtonMenuItem.border", new LineBorder(new Color(234, 234, 234), 1));
		UIManager.put("RadioButtonMenuItem.borderPainted", new Boolean(true));
		UIManager.put("RadioButtonMenuItem.disabledForeground", new ColorUIResource(141, 146, 151));
		
		// The factory icon replaces the mark drawn beside a radio-button menu item, with the same
		// null rule as the other icon entries.
		UIManager.put("RadioButtonMenuItem.checkIcon", new IconUIResource(DFIconsFactory.getRadioButtonMenuItemIcon()));
		
		// CheckBoxMenuItem
		UIManager.put("CheckBoxMenuItem.background", new ColorUIResource(234, 234, 234));
		UIManager.put("CheckBoxMenuItem.foreground", new ColorUIResource(0, 0, 0));
		UIManager.put("CheckBoxMenuItem.selectionBackground", new ColorUIResource(54, 82, 129));
		UIManager.put("CheckBoxMenuItem.selectionForeground", new ColorUIResource(255, 255, 255));
		UIManager.put("CheckBoxMenuItem.enabledSignColor", new ColorUIResource(0, 0, 0));
		UIManager.put("CheckBoxMenuItem.font", font_plain_11);
		UIManager.put("CheckBoxMenuItem.border",new LineBorder(new Color(234, 234, 234), 1));	
		UIManager.put("CheckBoxMenuItem.borderPainted", new Boolean(true));	
		UIManager.put("CheckBoxMenuItem.disabledForeground", new ColorUIResource(141, 146, 151));
		
		// The check-box menu item counterpart of the radio mark above.
		UIManager.put("CheckBoxMenuItem.checkIcon", new IconUIResource(DFIconsFactory.getCheckBoxMenuItemIcon()));
		
		// Viewport.background was already set to 128 grey in the Viewport section; this later put
		// wins, so viewports get 234 grey. It is a plain Color, so once installed on a viewport it
		// stays through a look-and-feel switch.
		UIManager.put("Viewport.background", new java.awt.Color(234, 234, 234));
		
		// Spinner
		UIManager.put("SpinnerUI", "com.obnetia.dfl.ui.plaf.DFSpinnerUI");

		// SpinnerUI is the standard id, so every JSpinner gets DFSpinnerUI and the border from
		// getSpinnerBorder.
		Object spinnerBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getSpinnerBorder");
		UIManager.put("Spinner.border", spinnerBorder);
		UIManager.put("Spinner.background", new ColorUIResource(255, 255, 255));
		// Copies Metal's own spinner foreground into the developer layer, like the toggle-button
		// input map, and likewise depends on Metal being installed first.
		UIManager.put("Spinner.foreground", UIManager.get("Spinner.foreground"));
		UIManager.put("Spinner.font", font_plain_11);

		// Plain Insets rather than InsetsUIResource, zero on every side.
		UIManager.put("Spinner.arrowButtonInsets", new Insets(0, 0, 0, 0));
		
		// ScrollBar
		UIManager.put("ScrollBarUI", "com.obnetia.dfl.ui.plaf.DFScrollBarUI");
		// ScrollBarUI is the standard id, so every scroll bar, including those inside scroll
		// panes, uses DFScrollBarUI.
		UIManager.put("ScrollBar.borderGray", new ColorUIResource(151, 151, 151));
		UIManager.put("ScrollBar.borderDarkGray", new ColorUIResource(100, 100, 100));
		UIManager.put("ScrollBar.darkShadow", new ColorUIResource(57, 57, 57));
		UIManager.put("ScrollBar.background", new ColorUIResource(200, 200, 200));

		// The thumb colours come in released and pressed pairs, each a lighter and darker blue;
		// the pressed pair is darker than the released one.
		UIManager.put("ScrollBar.thumbReleasedLight", new ColorUIResource(185, 216, 237));
		UIManager.put("ScrollBar.thumbReleasedDark", new ColorUIResource(174, 204, 225));
		UIManager.put("ScrollBar.thumbPressedLight", new ColorUIResource(128, 181, 221));
		UIManager.put("ScrollBar.thumbPressedDark", new ColorUIResource(108, 160, 198));
		UIManager.put("ScrollBar.trackBackground", new ColorUIResource(224, 224, 224));

		// Two translucent shadows, alpha 25 and 50, about 10% and 20%.
		UIManager.put("ScrollBar.borderBottom1", new Color(0, 0, 0, 25));
		UIManager.put("ScrollBar.borderBottom2", new Color(0, 0, 0, 50));

		UIManager.put("ScrollBar.width", new Integer(18));
		UIManager.put("ScrollBar.height", new Integer(18));
		
		// ScrollPane
		UIManager.put("ScrollPaneUI", "com.obnetia.dfl.ui.plaf.DFScrollPaneUI");
		
		// A second, separate lazy value for getScrollPaneBorder. Together with the ScrollPaneUI
		// mapping above, every JScrollPane gets DFScrollPaneUI and this border, plus the
		// ScrollPane.background set earlier.
		Object scrollpaneBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getScrollPaneBorder");
		UIManager.put("ScrollPane.border",scrollpaneBorder);
		
		// TabbedPane
		UIManager.put("TabbedPaneUI", "com.obnetia.dfl.ui.plaf.DFTabbedPaneUI");
		
		// TabbedPaneUI is the standard id, so every JTabbedPane gets DFTabbedPaneUI. The tab area
		// insets leave 2 px above the tabs, 3 px at each end and none below them.
		UIManager.put("TabbedPane.background", new ColorUIResource(190, 190, 190));
		UIManager.put("TabbedPane.tabAreaInsets", new InsetsUIResource(2, 3, 0, 3));
		
		// The content border insets leave 1 px on the top, left and right and 2 px at the bottom.
		UIManager.put("TabbedPane.contentBorderInsets", new InsetsUIResource(1, 1, 2, 1));

		UIManager.put("TabbedPane.selected", new ColorUIResource(80, 80, 80));
		UIManager.put("TabbedPane.tabAreaBackground", new ColorUIResource(210, 210, 210));
		UIManager.put("TabbedPane.font", font_plain_11);
		// Plain and bold fonts of the same 11 pt size, so switching between them changes the
		// weight but not the height.
		UIManager.put("TabbedPane.selectedFont", font_bold_11);

		UIManager.put("TabbedPane.borderSide1", new ColorUIResource(151, 151, 151));
		UIManager.put("TabbedPane.focus", new Color(0, 150, 255, 150));

		UIManager.put("TabbedPane.grayLightSeparator", new Color(150, 150, 150));
		UIManager.put("TabbedPane.graySeparator", new Color(38, 38, 38));
		UIManager.put("TabbedPane.grayDarkSeparator", new Color(30, 30, 30));

		// From here on the tab colours are plain Color values, not ColorUIResource.
		UIManager.put("TabbedPane.selectedForeground", new Color(254, 204, 0));
		UIManager.put("TabbedPane.deselectedForeground", new Color(255, 255, 255));

		UIManager.put("TabbedPane.selectedLightGradient", new Color(56, 56, 56));
		UIManager.put("TabbedPane.selectedDarkGradient", new Color(47, 47, 47));
		UIManager.put("TabbedPane.deselectedLightGradient", new Color(105, 105, 105));
		UIManager.put("TabbedPane.deselectedDarkGradient", new Color(84, 84, 84));

		UIManager.put("TabbedPane.disabledLightGradient", new Color(150, 150, 150));
		UIManager.put("TabbedPane.disabledDarkGradient", new Color(120, 120, 120));
		UIManager.put("TabbedPane.disabledForeground", new Color(100, 100, 100));		
		
		// SplitPane
		UIManager.put("SplitPaneUI", "com.obnetia.dfl.ui.plaf.DFSplitPaneUI");
		
		// The same empty border object as ComboBox.border.
		UIManager.put("SplitPane.border", empty);
		
		UIManager.put("SplitPane.dividerSize", new Integer(10));
		UIManager.put("SplitPane.darkShadow", new ColorUIResource(255, 0, 0));
		UIManager.put("SplitPane.background", new ColorUIResource(200, 200, 200));
		
		
		UIManager.put("SplitPane.lightBorderColor", new ColorUIResource(255, 255, 255));
		UIManager.put("SplitPane.darkBorderColor", new ColorUIResource(163, 172, 177));

		
		// SplitPaneDivider
		Object splitDividerBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getSplitPaneDividerBorder");

		// Built lazily from getSplitPaneDividerBorder on the first lookup.
		UIManager.put("SplitPaneDivider.border", splitDividerBorder);
		UIManager.put("SplitPaneDivider.background", new ColorUIResource(232, 232, 232));
		UIManager.put("SplitPaneDivider.oneTouchButtonBackground", new ColorUIResource(80, 80, 80));

		UIManager.put("SplitPaneDivider.oneTouchButtonShadow", new ColorUIResource(0, 0, 0));
		UIManager.put("SplitPaneDivider.oneTouchButtonHighlight", new ColorUIResource(255, 255, 255));
		
		
		
		// ProgressBar
		UIManager.put("ProgressBarUI", "com.obnetia.dfl.ui.plaf.DFProgressBarUI");
		
		// ProgressBarUI is the standard id, so every JProgressBar gets DFProgressBarUI; a cell
		// spacing of 0 leaves no gaps in Swing's cell-based progress painting.
		UIManager.put("ProgressBar.cellSpacing", new Integer(0));
		UIManager.put("ProgressBar.font", font_plain_11);		

		// Color.white is a plain Color constant, not a UIResource.
		UIManager.put("ProgressBar.background", Color.white);

		UIManager.put("ProgressBar.foregroundLight", new ColorUIResource(79, 168, 255));
		UIManager.put("ProgressBar.foregroundDark", new ColorUIResource(37, 121, 202));

		UIManager.put("ProgressBar.backgroundLight", new ColorUIResource(240, 240, 240));
		UIManager.put("ProgressBar.backgroundDark", new ColorUIResource(168, 168, 168));

		// The border colour uses alpha 80, about 31%.
		UIManager.put("ProgressBar.borderColor", new Color(0, 0, 0, 80));
		
		Object progressBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getProgressBarBorder");
		UIManager.put("ProgressBar.border",progressBorder);		
		
		
		// InternalFrame		
		UIManager.put("InternalFrameUI", "com.obnetia.dfl.ui.plaf.DFInternalFrameUI");
		
		Object internalFrameBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getInternalFrameBorder");
		// InternalFrameUI is the standard id, so every JInternalFrame gets DFInternalFrameUI and
		// this lazily built border.
		UIManager.put("InternalFrame.border", internalFrameBorder);
		UIManager.put("InternalFrame.borderColor", new ColorUIResource(160, 172, 178));
		UIManager.put("InternalFrame.inactiveTitleBackground", new ColorUIResource(100, 116, 123));

		UIManager.put("InternalFrame.borderDarkShadow", new ColorUIResource(0, 0, 0));
		UIManager.put("InternalFrame.inactiveTitleForeground", new ColorUIResource(192, 192, 192));

		UIManager.put("InternalFrame.activeBorderColor", new ColorUIResource(160, 172, 178));
		UIManager.put("InternalFrame.borderWidth", new Integer(1));
		UIManager.put("InternalFrame.titleFont", font_bold_11);

		UIManager.put("InternalFrame.activeTitleForeground", new ColorUIResource(255, 255, 255));

		UIManager.put("InternalFrame.borderShadow", new ColorUIResource(100, 116, 123));
		UIManager.put("InternalFrame.inactiveBorderColor", new ColorUIResource(160, 172, 178));
		UIManager.put("InternalFrame.borderHighlight", new ColorUIResource(208, 214, 217));

		UIManager.put("InternalFrame.activeTitleBackground", new ColorUIResource(0, 0, 128));
		UIManager.put("InternalFrame.inactiveTitleGradient", new ColorUIResource(0, 0, 0));
		UIManager.put("InternalFrame.activeTitleGradient", new ColorUIResource(0, 0, 0));

		UIManager.put("InternalFrame.borderLight", new ColorUIResource(160, 172, 178));

		// Unlike the other images, this path is not under com/obnetia/dfl/ui.
		UIManager.put("InternalFrame.icon", new IconUIResource(DFUtils.loadImageIcon("Images/frame_icon.png")));		
		
		// OptionPane
		UIManager.put("OptionPaneUI", "com.obnetia.dfl.ui.plaf.DFOptionPaneUI");
		// OptionPaneUI is the standard id, so JOptionPane dialogs get DFOptionPaneUI.
		UIManager.put("OptionPane.background", new ColorUIResource(200, 200, 200));
	    
	    // The four standard option-pane message icons load the images ending in 70, separate from
	    // the DFComponent message icons ending in 20.
	    UIManager.put("OptionPane.errorIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/error70.png")) );
	    UIManager.put("OptionPane.informationIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/info70.png")) );
	    UIManager.put("OptionPane.questionIcon", new IconUIResource( DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/query70.png")) );
	    UIManager.put("OptionPane.warningIcon", new IconUIResource(DFUtils.loadImageIcon("Images/com/obnetia/dfl/ui/warning70.png")) );		
		
		// Non-UI Default Colors
		UIManager.put("inactiveCaption", new ColorUIResource(200, 200, 200));
		// inactiveCaption and control are system colour keys rather than component keys, both set
		// to the same 200 grey as the panels.
		UIManager.put("control", new ColorUIResource(200, 200, 200));		
		
		// The DFSeparator, DFDarkSeparator and DFToolbarPane keys are not standard Swing keys;
		// Swing itself never reads them, only code that asks UIManager for these names.
		UIManager.put("DFSeparator.topColor", new Color(132, 132, 132));
		UIManager.put("DFSeparator.bottomColor", new Color(255, 255, 255));
		UIManager.put("DFSeparator.titleColor", new Color(74, 121, 173));
		
		UIManager.put("DFDarkSeparator.topColor", new Color(38, 38, 38));
		UIManager.put("DFDarkSeparator.bottomColor", new Color(98, 98, 98));
		
		// Three light and dark pairs under the up, center and down names, getting darker from pair
		// to pair: 238/225, 224/197, then 190/110.
		UIManager.put("DFToolbarPane.upLight", new Color(238, 238, 238));	
		UIManager.put("DFToolbarPane.upDark", new Color(225, 225, 225));
		UIManager.put("DFToolbarPane.centerLight", new Color(224, 224, 224));
		UIManager.put("DFToolbarPane.centerDark", new Color(197, 197, 197));
		UIManager.put("DFToolbarPane.downLight", new Color(190, 190, 190));
		UIManager.put("DFToolbarPane.downDark", new Color(110, 110, 110));
		
		// A bare Integer; whatever reads DFToolbarPane.height must cast to Integer.
		UIManager.put("DFToolbarPane.height", new Integer(42));
		
		Object thumbnailBorder = new UIDefaults.ProxyLazyValue("com.obnetia.dfl.ui.plaf.DFBorders", "getThumbnailBorder");
		// The last entry; getThumbnailBorder runs only when something first looks up
		// Thumbnail.border.
		UIManager.put("Thumbnail.border", thumbnailBorder);
		
	}
}
