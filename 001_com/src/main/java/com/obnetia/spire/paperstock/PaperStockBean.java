/*
 * Builds the paper stock panel: a top strip with a "View" label and the combo box, and below it a
 * bordered area with a table built on the sorter given to the constructor at its center. Callers
 * get the table, combo box and check box through the getters to load data and attach listeners.
 * The check box is created with the panel but appears only after setMatcingCheckBox adds it to the
 * bottom strip.
 */
package com.obnetia.spire.paperstock;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PaperStockBean extends JPanel {

	private JPanel jPanel1 = new JPanel();

	private JPanel jPanel2 = new JPanel();

	private JPanel jPanel3 = new JPanel();

	private JPanel jPanel4 = new JPanel();

	private JPanel jPanel5 = new JPanel();

	private JPanel jPanel6 = new JPanel();

	private JPanel jPanel21 = new JPanel();

	private JPanel jPanel61 = new JPanel();

	private SComboBox sComboBox = new SComboBox();

	private SCheckBox sCheckBox = new SCheckBox(PaperStock.res
			.getString("Show_non_matching"));

	private TableSorter sorter = null;

	private STable sTable1 = null;

	/**
	 * The sorter is stored before jbInit because the table is built from it; if layout fails, the
	 * exception is only printed and the panel stays partly built.
	 */
	public PaperStockBean(TableSorter sorter) {
		this.sorter = sorter;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		sTable1 = new STable(sorter);

		jPanel1.setOpaque(false);
		jPanel1.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
				IGuiGuidelines.SEPARATOR_BOTTOM_COLOR));
		jPanel21.setOpaque(false);
		jPanel2.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,
				IGuiGuidelines.SEPARATOR_TOP_COLOR));
		jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 5));
		jPanel2.setOpaque(false);
		jPanel3.setOpaque(false);
		jPanel4.setOpaque(false);
		jPanel5.setOpaque(false);
		jPanel5.setLayout(new BorderLayout());
		// jPanel1 and jPanel2 carry the separator lines above and below the table, and jPanel3 and
		// jPanel4 are empty fillers on the sides.
		jPanel5.add(jPanel1, BorderLayout.NORTH);
		jPanel5.add(jPanel2, BorderLayout.SOUTH);
		jPanel5.add(jPanel3, BorderLayout.WEST);
		jPanel5.add(jPanel4, BorderLayout.EAST);
		jPanel5.add(sTable1, BorderLayout.CENTER);
		jPanel61.setOpaque(false);
		jPanel6.setOpaque(false);
		jPanel6.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,
				IGuiGuidelines.SEPARATOR_TOP_COLOR));
		jPanel6.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		jPanel6.add(jPanel61, null);
		jPanel6.add(new JLabel(PaperStock.res.getString("View")));
		jPanel6.add(sComboBox);
		setOpaque(false);
		setLayout(new BorderLayout());
		add(jPanel6, BorderLayout.NORTH);
		add(jPanel5, BorderLayout.CENTER);
	}

	public STable getSTable() {
		return sTable1;
	}

	public SCheckBox getSCheckBox() {
		return sCheckBox;
	}

	public SComboBox getSComboBox() {
		return sComboBox;
	}

	/**
	 * Puts the check box into the bottom strip; a second call moves the same component rather than
	 * adding a copy.
	 */
	public void setMatcingCheckBox() {
		jPanel2.add(sCheckBox);
	}

}
