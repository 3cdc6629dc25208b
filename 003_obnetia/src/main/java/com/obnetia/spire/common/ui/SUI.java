/*
 * Sets up the application's Swing defaults: it first runs the shared BUI setup, then stores
 * colors, borders, sizes, icons and UI delegate class names in UIManager, and finally installs the
 * platform's system look and feel. Values put through UIManager.put sit above the look-and-feel
 * defaults, so the closing setLookAndFeel call does not override the entries written here. Any
 * failure, including a look-and-feel error, propagates to the caller through the declared
 * Exception.
 */
package com.obnetia.spire.common.ui;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.plaf.ColorUIResource;

/**
 * Look and Feel bootstrap class.
 */
public class SUI
{
	/**
	 * Sets the look and feel.
	 *
	 * @exception Exception Exception occuring during the function.
	 */
	public static void setUI()
	throws Exception
	{

	// Runs before the puts below so that any key set by both is left with the value written here.
	com.obnetia.brisque.common.ui.BUI.setUI();

	UIManager.put("Button.disabledText", new Color(160,160,160));
	UIManager.put("Table.selectionBackground", new Color(0,128,255));
	// String values under UI class ID keys are class names; UIManager loads the named delegate for
	// components whose getUIClassID returns that key.
	UIManager.put("SFileChooserUI","com.obnetia.spire.javabase.guiutils.plaf.SFileChooserUI");
	UIManager.put("SBasicFileChooserUI","com.obnetia.spire.javabase.guiutils.plaf.SBasicFileChooserUI");
	UIManager.put("BTabbedPaneUI","com.obnetia.brisque.common.ui.plaf.BTabbedPaneUI");
	UIManager.put("Table.focusCellBackground", new Color(0,128,255));
    UIManager.put("ExtFileChooserUI", "com.obnetia.spire.javabase.guiutils.plaf.SNExtendableFileChooserUI");
    UIManager.put("SNFileChooserUI", "com.obnetia.spire.javabase.guiutils.plaf.SNFileChooserUI");

    // Icons are loaded once here and shared by every component that reads these keys.
    UIManager.put("SNFileChooser.newFolderIcon", com.obnetia.brisque.common.util.BAAUtils.loadImageIcon("/com/obnetia/brisque/common/ui/filechooser/images/chooser_new_folder.gif"));
   	UIManager.put("SNFileChooser.upFolderIcon", com.obnetia.brisque.common.util.BAAUtils.loadImageIcon("/com/obnetia/brisque/common/ui/filechooser/images/chooser_up_folder.gif"));

   	UIManager.put("FileView.directoryIcon", com.obnetia.brisque.common.util.BAAUtils.loadImageIcon("/images/filetypes/folder16.gif"));
   	UIManager.put("FileView.fileIcon", com.obnetia.brisque.common.util.BAAUtils.loadImageIcon("/images/filetypes/generic_file16.gif"));
   	UIManager.put("FileView.folderShortCutIcon", com.obnetia.brisque.common.util.BAAUtils.loadImageIcon("/Images/com/obnetia/spire/javabase/guiutils/snfilechooser/folderShortcut.gif"));

    UIManager.put("SplitPane.dividerSize", new Integer(2));
    // The bevel takes highlight then shadow colors, giving a light grey highlight and a white
    // shadow on a lowered edge.
    Border splitPaneBorder =BorderFactory.createBevelBorder(BevelBorder.LOWERED,new Color(180,180,180),new Color(255,255,255));
    UIManager.put("SplitPaneDivider.border", splitPaneBorder);

    UIManager.put("RadioButtonMenuItem.selectionBackground", new Color(62,102,170));

    UIManager.put("ScrollBarUI", "com.obnetia.spire.common.ui.plaf.SScrollBarUI");
    UIManager.put("ScrollBar.background", new Color(200,200,200));
    UIManager.put("ScrollBar.thumbHighlight", new Color(234,234,234));
    UIManager.put("ScrollBar.thumbShadow", new Color(197,197,197));
    UIManager.put("ScrollBar.thumbDarkShadow", new Color(144,144,144));
    UIManager.put("ScrollBar.thumbInnerHighlight", new Color(227,227,227));
    UIManager.put("ScrollBar.thumb", new Color(220,220,220));
    UIManager.put("ScrollBar.track", new Color(200,200,200));
    UIManager.put("ScrollBar.trackHighlight", new Color(255,255,255));
    UIManager.put("ScrollBar.width", new Integer(16));

    // A thumb is never drawn smaller than 14 by 14 pixels, even for very long content.
    UIManager.put("ScrollBar.minimumThumbSize", new Dimension(14, 14));

    UIManager.put("SSpinner.thumb", new Color(220,220,220));

    UIManager.put("SpireButtonUI","com.obnetia.spire.common.ui.plaf.SButtonUIN");
    UIManager.put("SComboBoxUI","com.obnetia.spire.common.ui.plaf.SComboBoxUI");
    // ColorUIResource marks these colors as defaults, so Swing treats them as replaceable, unlike
    // colors set directly on a component.
    UIManager.put("SComboBox.background",new ColorUIResource(new Color(238,238,238)));
    UIManager.put("SComboBox.foreground",new ColorUIResource(new Color(0,0,0)));
    UIManager.put("SComboBox.focus",new ColorUIResource(new Color(77,122,179)));
    // Insets are top, left, bottom, right, so only the right edge gets a 1-pixel gap.
    Border empty = BorderFactory.createEmptyBorder(0,0,0,1);
    UIManager.put("ComboBox.border",empty);

    UIManager.put("Panel.background",new ColorUIResource(238,238,238));



	// Any error thrown here propagates out of setUI.
	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	}
}
