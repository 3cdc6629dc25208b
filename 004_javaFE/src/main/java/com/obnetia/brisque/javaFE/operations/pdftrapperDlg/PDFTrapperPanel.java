/*
 * Builds the tabbed settings view: a list of section names on the left and a stack of cards on the
 * right, one card per section. Selecting list entry i shows the card registered under
 * itemNames[i]. The eight cards come from three helper groups: PDFTrapperSmallPanels for sections
 * 0 to 3, PDFTrapperBlackTrapPanels for 4 and 5, and PDFTrapperSmallTxtColorPanel for 6 and 7.
 * initDialogWidgits and getValuesFromUI pass the logic's parameters to each group in the same
 * order, copying values into or out of the widgets.
 */
package com.obnetia.brisque.javaFE.operations.pdftrapperDlg;

import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.operations.common.BListDisableItems;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PDFTrapperPanel extends JPanel implements GUIConstraints, ListSelectionListener
{
	PDFTrapperLogic m_logic;
	BTabbedPane pTabbed = new BTabbedPane();

	JPanel pItemsList = new JPanel();
	JPanel pItemEntry = new JPanel();

	BList lItems = null;

	/**
	 * Order matters: each name is both a list entry and its card's layout name, and the PANEL_*
	 * constants below index this array.
	 */
	public static final String[] itemNames = {
		"General",
		"Size",
		"Geometry",
		"Images",
		"Black Handling",
		"Trap",
		"Small Text",
		"Color Settings"
	};

	public static final int PANEL_GENERAL = 0;
	public static final int PANEL_SIZE = 1;
	public static final int PANEL_GEOMETRY = 2;
	public static final int PANEL_IMAGES = 3;
	public static final int PANEL_BLACK = 4;
	public static final int PANEL_TRAP = 5;
	public static final int PANEL_TEXT = 6;
	public static final int PANEL_COLOR = 7;

	CardLayout pItemEntryLayout = new CardLayout();
	PDFTrapperSmallPanels pSmall;
	PDFTrapperBlackTrapPanels pBlackTrap;
	PDFTrapperSmallTxtColorPanel pTxtColor;

	public PDFTrapperPanel(PDFTrapperLogic logic) {
		m_logic = logic;
		try
		{
			jbInit();
		}catch(Exception e)
		{
			e.printStackTrace(System.err);
			System.err.println("Failed to create PDF Trapper panel!!!");
		}
		// Widgets are filled only after jbInit has created the helper groups.
		initDialogWidgits();
	}

	private void jbInit() {
		//LEFT
		lItems = new BListDisableItems(itemNames);

		lItems.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The selection is set before the listener is added, so no change event fires during
		// setup; CardLayout shows the first card added, General, which matches index 0.
		lItems.setSelectedIndex(0);
		lItems.addListSelectionListener(this);

		pItemsList.add(lItems, null);

		pItemEntry.setBorder(null);
		pItemEntry.setOpaque(false);

		// The list's natural width, measured after the list is added, fixes the left column. Its
		// height of 372 is the 412 panel height used in main minus the 20-pixel top and bottom
		// border insets.
		int leftWidth = pItemsList.getPreferredSize().width;
		int panelHeight = 372;
		Dimension littleSize = new Dimension(leftWidth, panelHeight);

		pItemsList.setMaximumSize(littleSize);
		pItemsList.setPreferredSize(littleSize);
		pItemsList.setMinimumSize(littleSize);
		pItemsList.setBackground(Color.white);
		pItemsList.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

		//RIGTH
		Dimension size = new Dimension(487 - pItemsList.getPreferredSize().width - 20 -20 - 16, panelHeight);
		// Each group gets a card width equal to 487 minus the list width, the two 20-pixel side
		// insets and the 16-pixel strut; with a 120-pixel list that is 487 - 120 - 20 - 20 - 16 =
		// 311.
		pSmall = new PDFTrapperSmallPanels(size);
		pBlackTrap = new PDFTrapperBlackTrapPanels(size);
		pTxtColor = new PDFTrapperSmallTxtColorPanel(size);
		pItemEntry.setLayout(pItemEntryLayout);

		// Cards are added under their section names so that valueChanged can show them by name.
		pItemEntry.add(pSmall.getPanel(PDFTrapperPanel.PANEL_GENERAL), PDFTrapperPanel.itemNames[PDFTrapperPanel.PANEL_GENERAL]);
		pItemEntry.add(pSmall.getPanel(PDFTrapperPanel.PANEL_SIZE), PDFTrapperPanel.itemNames[PDFTrapperPanel.PANEL_SIZE]);
		pItemEntry.add(pSmall.getPanel(PDFTrapperPanel.PANEL_GEOMETRY), PDFTrapperPanel.itemNames[PDFTrapperPanel.PANEL_GEOMETRY]);
		pItemEntry.add(pSmall.getPanel(PDFTrapperPanel.PANEL_IMAGES), PDFTrapperPanel.itemNames[PDFTrapperPanel.PANEL_IMAGES]);
		pItemEntry.add(pBlackTrap.getPanel(PDFTrapperPanel.PANEL_BLACK), PDFTrapperPanel.itemNames[PDFTrapperPanel.PANEL_BLACK]);
		pItemEntry.add(pBlackTrap.getPanel(PDFTrapperPanel.PANEL_TRAP), PDFTrapperPanel.itemNames[PDFTrapperPanel.PANEL_TRAP]);
		pItemEntry.add(pTxtColor.getPanel(PDFTrapperPanel.PANEL_TEXT), PDFTrapperPanel.itemNames[PDFTrapperPanel.PANEL_TEXT]);
		pItemEntry.add(pTxtColor.getPanel(PDFTrapperPanel.PANEL_COLOR), PDFTrapperPanel.itemNames[PDFTrapperPanel.PANEL_COLOR]);

		JPanel commonPanel = new JPanel();
		commonPanel.setLayout(new BoxLayout(commonPanel, BoxLayout.X_AXIS));
		commonPanel.add(pItemsList);
		commonPanel.add(Box.createHorizontalStrut(16));
		commonPanel.add(pItemEntry);
		commonPanel.setBorder(new EmptyBorder(20,20,20,20));
		commonPanel.setBackground(PanelBackground);
		pTabbed.add("PDF Trap", commonPanel);

		this.setOpaque(false);

		this.setLayout(new BorderLayout());
		this.add(pTabbed, BorderLayout.CENTER);
	}

	public void valueChanged(ListSelectionEvent e) {
		// Intermediate events are ignored while a selection is still being adjusted, so the card
		// switches only once per selection.
		if (e.getValueIsAdjusting()) {
            return;
        }
		JList theList = (JList)e.getSource();
		if (!theList.isSelectionEmpty()) {
			int index = theList.getSelectedIndex();
			if(index >= 0) {
    			pItemEntryLayout.show(pItemEntry, itemNames[index]);
			}
		}
	}

	public void initDialogWidgits() {
		pSmall.initDialogWidgits(m_logic.trapParams);
		pBlackTrap.initDialogWidgits(m_logic.trapParams);
		pTxtColor.initDialogWidgits(m_logic.trapParams);
	}

	public void getValuesFromUI() {
		pSmall.getValuesFromUI(m_logic.trapParams);
		pBlackTrap.getValuesFromUI(m_logic.trapParams);
		pTxtColor.getValuesFromUI(m_logic.trapParams);
	}
}
