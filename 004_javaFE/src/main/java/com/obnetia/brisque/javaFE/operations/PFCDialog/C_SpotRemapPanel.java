/*
 * Edits a list of spot colour entries for a preflight profile and moves them to and from a
 * PreflightEditorDataObject as index-suffixed string properties. Each entry is a RootPanel whose
 * inner component is a name BTextField and whose single child is a SpotChild. The SpotChild holds
 * the Fix box, three conversion radio buttons, a colorant combo, CMYK percentages and a target
 * name. The outer panel owns the entry list (namesPanel), the Add and Remove buttons, and a count
 * of enabled entries that sets node 15's icon in an optional CheckBoxList. initialize rebuilds
 * entries from the stored count and save writes them back under the same keys, with each SpotChild
 * handling its own keys. When PreflightEditor.isLicense is false, the Fix controls are disabled
 * and a notice is shown.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.util.BUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Registered as both selection listener and parent listener of every entry built by createPanel,
 * so entry clicks reach RootPanelClicked.
 */
public class C_SpotRemapPanel extends JPanel implements PFC_Constants, RootPanelEnableListener, RootPanelListener
{

    private JPanel src;
    private JPanel buttons;
    private BButton addSpot;
    private BButton removeSpot;
    private boolean isEnabled;
    private boolean isFix;
    private NamesPanel namesPanel;
    private JScrollPane jscrollpane;
    /**
     * nodes[0] is the first entry, built in init and reused by initialize for index 0 instead of
     * adding a new panel.
     */
    private RootPanel[] nodes;
    /**
     * Running count of enables reported through checkEnable; it never drops below zero, and zero
     * selects the blank folder icon.
     */
    private int enableRootPanels = 0;
    /**
     * Tree list whose node icon mirrors the enable count; it is null after the no-argument
     * constructor, and icon updates are then skipped.
     */
    private CheckBoxList list = null;
    /**
     * Added under the buttons only when PreflightEditor.isLicense is false.
     */
    private BLabel lisence = new BLabel("This feature requires license for color management.",
			II_INFORMATION, 0);

    public C_SpotRemapPanel()
    {
		init();
    }

    public C_SpotRemapPanel(CheckBoxList list)
    {
		this.list = list;
		init();

    }

    /**
     * namesPanel must exist before createPanel is called, because createPanel appends each entry
     * to it. The scroll pane wraps namesPanel so that entries scroll while the buttons stay fixed
     * at the bottom.
     */
    public void init()
    {
		Font fonto = lisence.getFont();
		String fontName = fonto.getFontName();
		int size = lisence.getFont().getSize();
		// Derives the new font from the label's current one, so only weight and size change; for
		// example, 12 pt plain becomes 13 pt bold.
		lisence.setFont(new Font(fontName, Font.BOLD, size + 1));
		setLayout(new BorderLayout());
		namesPanel = new NamesPanel();
		buttons = installButtonsPanel();
		add(buttons, BorderLayout.SOUTH);

		nodes = new RootPanel[1];
		nodes[0] = createPanel("Used Spot Name:", createSpotPanel());
		nodes[0].setSelectionEnable(true);
		nodes[0].setSelectionListener(this);
		
		jscrollpane = new JScrollPane(namesPanel);
		jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
		jscrollpane.setBorder(null);
		setBorder(new BBorder(1, new Color(149, 149, 149), new Color(235, 235, 235)));
		add(jscrollpane, BorderLayout.CENTER);
    }

    /**
     * Keeps a count instead of rescanning the entries, so every true must be matched by a false
     * before the icon goes back to blank. For example, two enables and one disable leave 1, and
     * the folder icon stays.
     */
    public void checkEnable(boolean enable)
    {
		if (enable)
			enableRootPanels++;
		else if (enableRootPanels > 0)
			enableRootPanels--;

		if (enableRootPanels == 0)
		{
			if (list != null)
				list.setNodeIcon(15, II_FOLDER_BLANK);
		} else
		{
			if (list != null)
				list.setNodeIcon(15, II_FOLDER);

		}

		// Then disables the conversion radio buttons of each entry whose Fix box is unchecked, so
		// they can't be picked without Fix.
		Vector vect = namesPanel.getRoots();
		int size = vect.size();
		for (int i = 0; i < size; i++)
		{
			JPanel[] children = ((RootPanel) vect.elementAt(i)).getChildren();
			if (children != null && children.length > 0 && !((SpotChild) children[0]).cbFix.isSelected())
				((SpotChild) children[0]).setEnable(false);
		}
    }

    /**
     * Enforces single selection: the clicked entry is left as it is and every other entry is
     * deselected.
     */
    public void RootPanelClicked(ActionEvent ev)
    {
		RootPanel rp1 = (RootPanel) ev.getSource();
		Vector vect = namesPanel.getRoots();
		int size = vect.size();
		for (int i = 0; i < size; i++)
		{
			RootPanel rp2 = (RootPanel) vect.elementAt(i);
			if (rp2 != rp1)
				rp2.setSelected(false);
		}
		// Remove is enabled only with more than one entry and a selection, so the only remaining
		// entry can't be removed through the button.
		if (namesPanel.getRootCount() > 1 && isRPSelected())
			removeSpot.setEnabled(true);
		else
			removeSpot.setEnabled(false);
    }

    public void RootPanelEntered(ActionEvent ev)
    {
    }

    public void RootPanelExited(ActionEvent ev)
    {
    }

    /**
     * Pushes the global enable state to each entry, then disables the radio buttons of entries
     * whose Fix box is off. This keeps enabling the panel from turning on conversions that are not
     * fixed.
     */
    public void setEnable(boolean enable)
    {
		Vector vect = namesPanel.getRoots();
		int size = vect.size();
		for (int i = 0; i < size; i++)
		{
			((RootPanel) vect.elementAt(i)).setGlocalEnable(enable);
			JPanel[] children = ((RootPanel) vect.elementAt(i)).getChildren();
			if (children != null && children.length > 0 && !((SpotChild) children[0]).cbFix.isSelected())
				((SpotChild) children[0]).setEnable(false);
		}
    }

    public void save(PreflightEditorDataObject jni)
    {
		Vector vect = namesPanel.getRoots();
		int size = vect.size();
		// A single entry with an empty name counts as no entries: only the size key is written, as
		// 0, and no per-entry keys are stored. The cast relies on createPanel giving each entry a
		// BTextField.
		if (size == 1 && ((BTextField) ((RootPanel) vect.elementAt(0)).getInnerComponent()).getText().length() == 0)
		{
			jni.setColorProperties("NameVectorSpotColorSize", "0");
			return;
		}
		// Otherwise writes the count, then for each index the report level, the name and the
		// SpotChild's keys; for example, two entries produce ColorantName_0 and ColorantName_1.
		jni.setColorProperties("NameVectorSpotColorSize", "" + size);
		for (int i = 0; i < size; i++)
		{
			RootPanel rp = (RootPanel) vect.elementAt(i);
			jni.setColorProperties("ColorantReportLevel_" + i, "" + getFix(rp));
			jni.setColorProperties("ColorantName_" + i, ((BTextField) rp.getInnerComponent()).getText());
			// createPanel gives each entry the SpotChild as its only child, so child[0] is that
			// panel.
			JPanel[] child = rp.getChildren();
			((SpotChild) child[0]).save(jni, i);

		}
    }

    /**
     * Integer.parseInt throws NumberFormatException if the stored count is missing or not numeric,
     * and every per-entry value is parsed the same way.
     */
    public void initialize(PreflightEditorDataObject jni)
    {
		String value = jni.getColorProperties("NameVectorSpotColorSize");
		int count = Integer.parseInt(value);
		int ReportLevel;
		// A count of 0 leaves only the first entry, unchecked, disabled and not fixed, and reports
		// a disable to checkEnable.
		if (count == 0)
		{
			nodes[0].cb.setSelected(false);
			checkEnable(false);
			nodes[0].setEnable(false);
			nodes[0].setFix(false);
			return;
		}
		RootPanel rp;
		for (int i = 0; i < count; i++)
		{

			String name = jni.getColorProperties("ColorantName_" + i);
			value = jni.getColorProperties("ColorantReportLevel_" + i);
			ReportLevel = Integer.parseInt(value);
			// Index 0 fills the existing first entry; later indexes append new entries through
			// createPanel, so entries already present are not cleared first.
			if (i == 0)
			{
				rp = nodes[0];
				// Applies the report level before the name and the SpotChild settings; the
				// SpotChild can then override the entry's fix state through its parent.
				checkFix(ReportLevel, rp);
				((BTextField) nodes[0].getInnerComponent()).setText(name);
						JPanel[] child = nodes[0].getChildren();
						((SpotChild) child[0]).initialize(jni, 0);
				
			} else
			{
				rp = createPanel("Used Spot Name:", createSpotPanel());
				checkFix(ReportLevel, rp);
				((BTextField) rp.getInnerComponent()).setText(name);
						JPanel[] child = rp.getChildren();
						((SpotChild) child[0]).initialize(jni, i);
				// Once a second entry exists, Remove is enabled directly, without the selection
				// check used by the button handlers.
				removeSpot.setEnabled(true);
			}
		}

    }

    /**
     * Encodes the report level for save: 0 when the entry's checkbox is off, otherwise report type
     * plus one; for example, report type 1 is stored as 2.
     */
    private int getFix(RootPanel p)
    {
		if (!p.cb.isSelected())
			return 0;
		return p.getReportType() + 1;
    }

    /**
     * Inverse of getFix: 0 unchecks and disables the entry, and any other value checks it and sets
     * the report type to report - 1, so a stored 2 restores type 1. The disable reported in case 0
     * is ignored by checkEnable when the count is already zero.
     */
    private void checkFix(int report, RootPanel p)
    {
		switch (report)
		{
		case 0:
			p.setEnable(false);
			checkEnable(false);
			p.cb.setSelected(false);
			break;
		default:
			p.setEnable(true);
			p.cb.setSelected(true);
			p.setReportType(report - 1);
			break;
		}
    }

    /**
     * Both buttons share grid cell (0,0). Remove is pushed right by a left inset of 10 + 5 + Add's
     * preferred width, so an 80-pixel Add button puts Remove at 95 and the two sit side by side.
     */
    private JPanel installButtonsPanel()
    {
		JPanel panel = new JPanel();
		addSpot = new BButton("Add Spot");
		addSpot.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				addSpot(e);
			}
		});
		removeSpot = new BButton("Remove Spot");
		// Starts disabled; the handlers enable it once there are at least two entries and one is
		// selected.
		removeSpot.setEnabled(false);
		removeSpot.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				removeSpot(e);
			}
		});

		panel.setLayout(new GridBagLayout());
		panel.add(addSpot, new GridBagConstraints(0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(6, 10, 6, 0), 0, 0));
		int i = addSpot.getPreferredSize().width;
		panel.add(removeSpot, new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(6, 10 + 5 + i, 6, 0), 0, 0));
			// The licence notice takes row 1 under the buttons and only appears when
			// PreflightEditor.isLicense is false.
			if (!PreflightEditor.isLicense)
		    panel.add(lisence, new GridBagConstraints(0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
			       GridBagConstraints.NONE, new Insets(0, 20, 5, 0), 0, 0));
		panel.setBackground(TABLE_BG_COLOR);
		return panel;
    }

    public JScrollPane getScrollPane()
    {
		return jscrollpane;
    }

    private JPanel createSpotPanel()
    {
		return new SpotChild(this);
    }

    /**
     * Appends an empty entry, then revalidates and repaints namesPanel so the scroll view shows
     * the new row.
     */
    private void addSpot(ActionEvent e)
    {
		createPanel("Used Spot Name:", createSpotPanel());
		// After an add there are at least two entries, so only the selection needs checking before
		// Remove is enabled.
		if (!removeSpot.isEnabled() && isRPSelected())
		{
			removeSpot.setEnabled(true);
		}
		namesPanel.revalidate();
		namesPanel.repaint();
    }

    /**
     * Removes the first selected entry and does nothing when none is selected.
     */
    private void removeSpot(ActionEvent e)
    {
		RootPanel del = null;
		Vector vect = namesPanel.getRoots();
		int size = vect.size();
		for (int i = 0; i < size; i++)
		{
			if (((RootPanel) vect.elementAt(i)).isSelected())
			{
				del = (RootPanel) vect.elementAt(i);
				break;
			}
		}
		if (del == null)
			return;
		// A checked entry is reported to checkEnable as disabled before it goes, so the count and
		// icon stay in step.
		if (del.cb.isSelected())
			checkEnable(false);
		namesPanel.removeComponent(del);
		if (namesPanel.getRootCount() > 1 && isRPSelected())
			removeSpot.setEnabled(true);
		else
			removeSpot.setEnabled(false);
    }

    /**
     * Returns true if at least one entry is selected; it scans every entry without stopping early.
     */
    private boolean isRPSelected()
    {
		boolean result = false;
		Vector vect = namesPanel.getRoots();
		int size = vect.size();
		for (int i = 0; i < size; i++)
		{
			if (((RootPanel) vect.elementAt(i)).isSelected())
				result = true;
		}
		return result;
    }

    /**
     * Builds an entry holding a new name field and the given child, which must be a SpotChild
     * because of the cast. The child is linked back to its entry so Fix changes reach it. This
     * panel is registered as listener, and the entry is appended to namesPanel.
     */
    private RootPanel createPanel(String str, JPanel child)
    {

		RootPanel rootPanel = new RootPanel(str, PFC_Constants.II_COLLAPSE, PFC_Constants.II_EXPAND, new BTextField(), 100);
	
		rootPanel.setFix(false);	
		rootPanel.setSelectionEnable(true);
		rootPanel.setSelectionListener(this);
		rootPanel.setChildren(child);
		((SpotChild) child).setParent(rootPanel);
		rootPanel.setParentListener(this);
		namesPanel.add(rootPanel);
		return rootPanel;
    }
    /**
     * Detail panel for one entry. It reads and writes its settings under keys suffixed with the
     * entry index that the outer panel passes in.
     */
    static class SpotChild extends JPanel
    {

		/**
		 * Public because the outer panel reads its state to decide which entries get their radio
		 * buttons disabled.
		 */
		public BCheckBox cbFix;
		/**
		 * Items of the colorant combo, in the order Cyan, Magenta, Yellow, Black; the stored
		 * SpecialColorant value is an index into this order.
		 */
		private Vector v;
		/**
		 * Null until setParent is called; selectFix and initialize skip parent updates while it is
		 * null.
		 */
		private RootPanel parent;
		private BRadioButton rbCMYK1;
		private BRadioButton rbCMYK2;
		private BRadioButton rbCMYK3;
		private BUnitTextField tfC;
		private BUnitTextField tfM;
		private BUnitTextField tfY;
		private BUnitTextField tfK;
		private BTextField tfSpot;
		private BLabel jLabel2;
		private BLabel jLabel3;
		private BLabel jLabel1;
		private BLabel jLabel4;
		private BCheckBox cbSpot;
		private BLabel cbSpot1;
		private BComboBox jComboBox1;
		private final C_SpotRemapPanel owner;

		/**
		 * The widgets are created before init because init configures and lays them out;
		 * jComboBox1 is created in init, not here.
		 */
		public SpotChild(C_SpotRemapPanel owner)
		{
			super();
			this.owner = owner;
			cbFix = new BCheckBox("Fix");
			v = new Vector();
			rbCMYK1 = new BRadioButton("Convert to CMYK");
			rbCMYK2 = new BRadioButton("Map to:");
			rbCMYK3 = new BRadioButton("Map to:");
			tfC = new BUnitTextField();
			tfM = new BUnitTextField();
			tfY = new BUnitTextField();
			tfK = new BUnitTextField();
			tfSpot = new BTextField();
			jLabel2 = new BLabel();
			jLabel3 = new BLabel();
			jLabel1 = new BLabel();
			jLabel4 = new BLabel();
			cbSpot = new BCheckBox("As New Spot");
			cbSpot1 = new BLabel("Name:");

			init();
		}

		/**
		 * Only the three radio buttons follow ev, and only when licensed. Without a licence they
		 * and the Fix box are disabled whatever ev is, and the other fields are never touched.
		 */
		public void setEnable(boolean ev)
		{
		    
			if (PreflightEditor.isLicense)
		     	{
			  		rbCMYK1.setEnabled(ev);
			 		rbCMYK2.setEnabled(ev);
			 		rbCMYK3.setEnabled(ev);
			}
			else
			{
                          rbCMYK1.setEnabled(false);
			  rbCMYK2.setEnabled(false);
			  rbCMYK3.setEnabled(false);
			  cbFix.setEnabled(false);
			}
		}

		/**
		 * Same setup as the other constructor, followed by initialize. initialize needs
		 * jComboBox1, which only exists after init, so init must run first.
		 */
		public SpotChild(C_SpotRemapPanel owner, PreflightEditorDataObject jni, int k)
		{
			super();
			this.owner =owner;
			cbFix = new BCheckBox("Fix");
			v = new Vector();
			rbCMYK1 = new BRadioButton("Convert to CMYK");
			rbCMYK2 = new BRadioButton("Map to:");
			rbCMYK3 = new BRadioButton("Map to:");
			tfC = new BUnitTextField();
			tfM = new BUnitTextField();
			tfY = new BUnitTextField();
			tfK = new BUnitTextField();
			tfSpot = new BTextField();
			jLabel2 = new BLabel();
			jLabel3 = new BLabel();
			jLabel1 = new BLabel();
			jLabel4 = new BLabel();
			cbSpot = new BCheckBox("As New Spot");
			cbSpot1 = new BLabel("Name:");

			init();
			initialize(jni, k);
		}

		public void setParent(RootPanel rp)
		{
			this.parent = rp;
		}

		/**
		 * Before setParent, the owning root panel's fix state is left untouched.
		 */
		public void initialize(PreflightEditorDataObject jni, int i)
		{
			// ConversionType 0 means not fixed; 1, 2 and 3 check Fix and select rbCMYK1, rbCMYK2
			// or rbCMYK3, mirroring save. Every radio is cleared first, so a stored 0 leaves none
			// selected.
			String value = jni.getColorProperties("ConversionType_" + i);
			int conv = Integer.parseInt(value);
			rbCMYK1.setSelected(false);
			rbCMYK2.setSelected(false);
			rbCMYK3.setSelected(false);

            if(conv == 0)
			{
				cbFix.setSelected(false);
			        if (parent != null)
			        	parent.setFix(false);
				
			}
			else if(conv == 1)
			{
				cbFix.setSelected(true);
				if (parent != null)
					parent.setFix(true);
				rbCMYK1.setSelected(true);
			}
			else if(conv == 2)
			{
			        cbFix.setSelected(true);
				if (parent != null)
					parent.setFix(true);
				rbCMYK2.setSelected(true);
			}
			else if(conv == 3)
			{
			        cbFix.setSelected(true);
				if (parent != null)
					parent.setFix(true);

				rbCMYK3.setSelected(true);
			}
			
                         
		        

			// SpecialColorant is the combo index written by save; for example, 2 selects Yellow.
			value = jni.getColorProperties("SpecialColorant_" + i);
			int sc = Integer.parseInt(value);
			jComboBox1.setSelectedIndex(sc);
			value = jni.getColorProperties("HasMapTarget_" + i);
			Boolean bool = Boolean.valueOf(value);
			cbSpot.setSelected(bool.booleanValue());
			// Without a licence, Fix is forced off and disabled after the stored value was
			// applied, so a stored fix is never shown as active.
			if (!PreflightEditor.isLicense)
			{
			       cbFix.setSelected(false);
			       cbFix.setEnabled(false);
			       if (parent != null)
			       	parent.setFix(false);
		        }
			// The target name is read only when HasMapTarget is true, matching save, which writes
			// it only then; otherwise tfSpot keeps its current text.
			if (bool.booleanValue())
			{
				value = jni.getColorProperties("ColorantMapTarget_" + i);
				tfSpot.setText(value);
			}
			value = jni.getColorProperties("HasDefinition" + i );
			bool = Boolean.valueOf(value);
			
			// Colour values are stored as fractions and shown as percentages; for example, a
			// stored 0.25 is shown as 25.0 in tfC.
			value = jni.getColorProperties("AlternateColorValue0_" + i);
			double d = Double.parseDouble(value) * 100;
			tfC.setText("" + d);
			value = jni.getColorProperties("AlternateColorValue1_" + i);
			d = Double.parseDouble(value) * 100;
			tfM.setText("" + d);
			value = jni.getColorProperties("AlternateColorValue2_" + i);
			d = Double.parseDouble(value) * 100;
			tfY.setText("" + d);
			value = jni.getColorProperties("AlternateColorValue3_" + i);
			d = Double.parseDouble(value) * 100;
			tfK.setText("" + d);

		}

		public void save(PreflightEditorDataObject jni, int i)
		{
			// Conversion type follows the same scheme as initialize: 0 when Fix is off, otherwise
			// 1 to 3 by which radio is selected.
			if (!cbFix.isSelected())
				jni.setColorProperties("ConversionType_" + i, "0");
			else if (rbCMYK1.isSelected())
				jni.setColorProperties("ConversionType_" + i, "1");
			else if (rbCMYK2.isSelected())
				jni.setColorProperties("ConversionType_" + i, "2");
			else if (rbCMYK3.isSelected())
				jni.setColorProperties("ConversionType_" + i, "3");
			int sc = jComboBox1.getSelectedIndex();
			jni.setColorProperties("SpecialColorant_" + i, "" + sc);
			boolean b = cbSpot.isSelected();
			jni.setColorProperties("HasMapTarget_" + i, b ? "true" : "false");
			if (b)
				jni.setColorProperties("ColorantMapTarget_" + i, tfSpot.getText());
			// Each percentage outside 0 to 100 is replaced by the default 0.0. All four fields get
			// that same range in init, and the bounds are read from tfC. The value is then divided
			// by 100 and passed to BUtils.roundDouble with 2, so 25 is stored from 0.25 and 150
			// becomes 0.0.
			double value = tfC.getValue();
			if (value < tfC.getMinimum() || value > tfC.getMaximum())
				value = tfC.getDefaultValue();
			jni.setColorProperties("AlternateColorValue0_" + i, "" + BUtils.roundDouble((value / 100), 2));
			value = tfM.getValue();
			if (value < tfC.getMinimum() || value > tfC.getMaximum())
				value = tfC.getDefaultValue();
			jni.setColorProperties("AlternateColorValue1_" + i, "" + BUtils.roundDouble((value / 100), 2));
			value = tfY.getValue();
			if (value < tfC.getMinimum() || value > tfC.getMaximum())
				value = tfC.getDefaultValue();
			jni.setColorProperties("AlternateColorValue2_" + i, "" + BUtils.roundDouble((value / 100), 2));
			value = tfK.getValue();
			if (value < tfC.getMinimum() || value > tfC.getMaximum())
				value = tfC.getDefaultValue();
			jni.setColorProperties("AlternateColorValue3_" + i, "" + BUtils.roundDouble((value / 100), 2));
		}

		/**
		 * Allowing out-of-range input means bad values reach save, which replaces them with the
		 * default. Every widget goes into grid column 0 and is placed horizontally by a left inset
		 * built from preceding preferred widths.
		 */
		private void init()
		{
			tfC.init("%");
			tfC.setRange(0.0, 100.0);
			tfC.setAllowOutOfRange(true);
			tfC.setDefaultValue(0.0);
			tfM.init("%");
			tfM.setRange(0.0, 100.0);
			tfM.setAllowOutOfRange(true);
			tfM.setDefaultValue(0.0);
			tfY.init("%");
			tfY.setRange(0.0, 100.0);
			tfY.setAllowOutOfRange(true);
			tfY.setDefaultValue(0.0);
			tfK.init("%");
			tfK.setRange(0.0, 100.0);
			tfK.setAllowOutOfRange(true);
			tfK.setDefaultValue(0.0);
			v.addElement("Cyan");
			v.addElement("Magenta");
			v.addElement("Yellow");
			v.addElement("Black");
			jComboBox1 = new BComboBox(v);
			jLabel1.setText("C:");
			jLabel2.setText("M:");
			jLabel3.setText("Y:");
			jLabel4.setText("K:");

			setBackground(TABLE_BG_COLOR);
			setLayout(new GridBagLayout());

			// Grouping the radios lets at most one conversion choice be on at a time.
			ButtonGroup group = new ButtonGroup();
			group.add(rbCMYK1);
			group.add(rbCMYK2);
			group.add(rbCMYK3);
			// Passes the new Fix state to the owning entry, then enables or disables the radio
			// buttons to match it.
			cbFix.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					selectFix(e);
					setEnable(cbFix.isSelected());

				}
			});
			// Defaults for a fresh entry: rbCMYK2 selected and As New Spot checked. initialize
			// overwrites both from stored data.
			rbCMYK2.setSelected(true);
			cbSpot.setSelected(true);

			// All four number fields are fixed at 40 pixels wide, using tfC's preferred height.
			tfC.setPreferredSize(new Dimension(40, tfC.getPreferredSize().height));
			tfC.setMinimumSize(new Dimension(40, tfC.getPreferredSize().height));
			tfC.setMaximumSize(new Dimension(40, tfC.getPreferredSize().height));
			tfM.setPreferredSize(new Dimension(40, tfC.getPreferredSize().height));
			tfM.setMinimumSize(new Dimension(40, tfC.getPreferredSize().height));
			tfM.setMaximumSize(new Dimension(40, tfC.getPreferredSize().height));
			tfY.setPreferredSize(new Dimension(40, tfC.getPreferredSize().height));
			tfY.setMinimumSize(new Dimension(40, tfC.getPreferredSize().height));
			tfY.setMaximumSize(new Dimension(40, tfC.getPreferredSize().height));
			tfK.setPreferredSize(new Dimension(40, tfC.getPreferredSize().height));
			tfK.setMinimumSize(new Dimension(40, tfC.getPreferredSize().height));
			tfK.setMaximumSize(new Dimension(40, tfC.getPreferredSize().height));

			tfSpot.setPreferredSize(new Dimension(170, tfSpot.getPreferredSize().height));
			tfSpot.setMinimumSize(new Dimension(170, tfSpot.getPreferredSize().height));
			tfSpot.setMaximumSize(new Dimension(170, tfSpot.getPreferredSize().height));
			// Rows start 55 pixels in, and each following widget on a row starts 5 pixels past the
			// previous one's preferred width. For example, with a 40-pixel Fix box, rbCMYK1 starts
			// at 55 + 5 + 40 = 100.
			int width = 40 + 15;
			add(cbFix, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));
			width += 5 + cbFix.getPreferredSize().width;
			add(rbCMYK1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));

			add(rbCMYK3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));
			width += 5 + rbCMYK3.getPreferredSize().width;
			add(jComboBox1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));
			// Undoing the step taken for the combo puts rbCMYK2 in row 2, aligned under rbCMYK3.
			width -= 5 + rbCMYK3.getPreferredSize().width;
			add(rbCMYK2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));
			// The CMYK row is indented 15 pixels past the radios; labWidth keeps that start so
			// rows 4 and 5 can reuse it.
			width += 15;
                         int  labWidth = width;
			add(jLabel1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, width, 0, 0), 0, 0));
			width += 5 + jLabel1.getPreferredSize().width;
			add(tfC, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, width, 0, 0), 0, 0));
			width += 5 + tfC.getPreferredSize().width;
			add(jLabel2, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, width, 0, 0), 0, 0));
			width += 5 + jLabel2.getPreferredSize().width;
			add(tfM, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, width, 0, 0), 0, 0));
			width += 5 + tfM.getPreferredSize().width;
			add(jLabel3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, width, 0, 0), 0, 0));
			width += 5 + jLabel3.getPreferredSize().width;
			add(tfY, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, width, 0, 0), 0, 0));
			width += 5 + tfY.getPreferredSize().width;
			add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, width, 0, 0), 0, 0));
			width += 5+ jLabel4.getPreferredSize().width;
			add(tfK, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, width, 0, 0), 0, 0));
			// Resets to the CMYK row's start so As New Spot lines up under the C: label.
			width = labWidth;
                        
			add(cbSpot, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(6, width, 0, 0), 0, 0));
                        width += 15;
			add(cbSpot1, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(6, width, 0, 0), 0, 0));
			width += 5 + cbSpot1.getPreferredSize().width;
			add(tfSpot, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(6, width, 0, 0), 0, 0));

			// Without a licence, Fix starts off and disabled for every new entry.
			if (!PreflightEditor.isLicense)
			{
				cbFix.setSelected(false);
				cbFix.setEnabled(false);
			}
		}

		/**
		 * Copies the Fix box state to the owning entry. The event source is cast to BCheckBox,
		 * which holds for the cbFix listener set in init.
		 */
		final void selectFix(ActionEvent e)
		{
			if (parent != null)
			{
				boolean sel = ((BCheckBox) e.getSource()).isSelected();
				parent.setFix(sel);

			}
		}

	}

}
