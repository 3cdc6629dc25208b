package com.obnetia.pos.imposition.impositiontemplatebuilder.panels;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The table of the imposition templates, over the sorted templates model; a cell is edited (a
 * template renamed) only where the model allows it.
 */
public class TemplatesTable extends JTable {

	/**
	 * Whether a cell can be edited is left to the model's isCellEditable; this table adds no rule
	 * of its own.
	 */
	public TemplatesTable(TableModel model) {
		super(model);
	}
}
