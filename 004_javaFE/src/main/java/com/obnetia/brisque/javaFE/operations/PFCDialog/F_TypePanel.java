/*
 * Builds five font-type rows (True Type, Type 1, Type 3, Multi-Master, Composite) inside a names
 * panel, which callers embed through the scroll pane returned by getScrollPane. Each row registers
 * this panel as its parent listener, so its enable changes reach checkEnable. checkEnable keeps a
 * running count and swaps the icon of list node 9. initialize reads five font properties and
 * applies them through checkFix, and save writes them back through getFix using the same integer
 * encoding.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class F_TypePanel extends JPanel implements PFC_Constants, RootPanelEnableListener
{
	private JPanel src;
	private boolean isEnabled, isFix;
	private NamesPanel namesPanel;
	private JScrollPane jscrollpane;

	private RootPanel nodes[];
	/**
	 * Number of rows currently reported as enabled; the guarded decrement keeps it at zero or
	 * above.
	 */
	private int enableRootPanels = 0;
	private CheckBoxList list = null;

	public F_TypePanel()
	{
		init();
	}

	public F_TypePanel(CheckBoxList list)
	{
		this.list = list;
		init();
	}

	public void init()
	{
		namesPanel = new NamesPanel();
		nodes = new RootPanel[5];

		nodes[0] = createPanel("True Type", null, false);
		nodes[0].setFixBlank();
		nodes[0].setParentListener(this);

		nodes[1] = createPanel("Type 1", null, false);
		nodes[1].setFixBlank();
		nodes[1].setParentListener(this);

		nodes[2] = createPanel("Type 3", null, false);
		nodes[2].setFixBlank();
		nodes[2].setParentListener(this);

		nodes[3] = createPanel("Multi-Master", null, false);
		nodes[3].setFixBlank();
		nodes[3].setParentListener(this);

		nodes[4] = createPanel("Composite", null, false);
		nodes[4].setFixBlank();
		nodes[4].setParentListener(this);

		jscrollpane = new JScrollPane(namesPanel);
		jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
	}

	/**
	 * Shows the blank folder icon on node 9 only when no row is enabled; for example, two enables
	 * followed by one disable leave the count at 1 and the plain folder icon.
	 */
	public void checkEnable(boolean b)
	{
		if (b)
			enableRootPanels++;
		else if (enableRootPanels > 0)
			enableRootPanels--;

		if (enableRootPanels == 0)
		{
			if (list != null)
				list.setNodeIcon(9, II_FOLDER_BLANK);
		}
		else
		{
			if (list != null)
				list.setNodeIcon(9, II_FOLDER);
		}
	}

	/**
	 * Encodes a row as 0 when its checkbox is cleared and otherwise as report type plus one, so
	 * report type 0 is stored as 1.
	 */
	private int getFix(RootPanel panel)
	{
		if (!panel.cb.isSelected())
			return 0;

		return (panel.getReportType() + 1);
	}

	/**
	 * Reverses getFix: 3 selects the row and sets report type 2, while 0 disables and clears the
	 * row and also decrements the enabled count.
	 */
	private void checkFix(int fix, RootPanel panel)
	{
		switch (fix)
		{
		case 0:
			panel.setEnable(false);
			checkEnable(false);
			panel.cb.setSelected(false);
			break;

		default:
			panel.setEnable(true);
			panel.cb.setSelected(true);
			panel.setReportType(fix - 1);
			break;
		}
	}

	public void save(PreflightEditorDataObject dataObject)
	{

		dataObject.setFontProperties("TrueTypeIsUsed", new StringBuffer().append("").append(getFix(nodes[0])).toString());
		dataObject.setFontProperties("Type1IsUsed", new StringBuffer().append("").append(getFix(nodes[1])).toString());
		dataObject.setFontProperties("Type3IsUsed", new StringBuffer().append("").append(getFix(nodes[2])).toString());
		dataObject.setFontProperties("MultiMasterIsUsed", new StringBuffer().append("").append(getFix(nodes[3])).toString());
		dataObject.setFontProperties("CompositeIsUsed", new StringBuffer().append("").append(getFix(nodes[4])).toString());
	}

	/**
	 * Each key must hold a numeric string, since Integer.parseInt throws NumberFormatException
	 * otherwise.
	 */
	public void initialize(PreflightEditorDataObject dataObject)
	{
		String value = dataObject.getFontProperties("TrueTypeIsUsed");
		int fix = Integer.parseInt(value);
		checkFix(fix, nodes[0]);
		value = dataObject.getFontProperties("Type1IsUsed");
		fix = Integer.parseInt(value);
		checkFix(fix, nodes[1]);
		value = dataObject.getFontProperties("Type3IsUsed");
		fix = Integer.parseInt(value);
		checkFix(fix, nodes[2]);
		value = dataObject.getFontProperties("MultiMasterIsUsed");
		fix = Integer.parseInt(value);
		checkFix(fix, nodes[3]);
		value = dataObject.getFontProperties("CompositeIsUsed");
		fix = Integer.parseInt(value);
		checkFix(fix, nodes[4]);

	}

	public JScrollPane getScrollPane()
	{
		return jscrollpane;
	}

	private void selectFix(ActionEvent e)
	{
		String cmd = e.getActionCommand();
		// The action command must be a row index from 0 to 4.
		int i = Integer.parseInt(cmd);

		boolean sel = ((BCheckBox) e.getSource()).isSelected();
		nodes[i].setFix(sel);

	}

	public void setEnable(boolean enabled)
	{
		for (int i = 0; i < nodes.length; i++)
			nodes[i].setGlocalEnable(enabled);
	}

	/**
	 * Root rows get collapse and expand icons; every row is added to namesPanel, so creation order
	 * is component order.
	 */
	private RootPanel createPanel(String title, JPanel child, boolean isRoot)
	{
		RootPanel panel;
		if (isRoot)
			panel = new RootPanel(title, II_COLLAPSE, II_EXPAND);
		else
			panel = new RootPanel(title, null, null);
		if (child != null)
			panel.setChildren(child);
		namesPanel.add(panel);
		return panel;
	}
}
