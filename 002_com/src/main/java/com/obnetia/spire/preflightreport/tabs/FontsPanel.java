/*
 * Shows a font report as one of two cards: a defined card with found and missing counts, a filter
 * combo box and a four-column table, or an undefined card holding a fixed HTML message. loadData
 * chooses the card, sets the value getStatus returns and stores the all, found and missing row
 * lists from a FontsList. The combo box listener and the inner FontsModel share the list field, so
 * changing the filter only repoints that field and refires the model. The same table and a fixed
 * message are also wrapped for text extraction and for printing.
 */
package com.obnetia.spire.preflightreport.tabs;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.javabase.datasource.DataDocObjects.FontsInfo;
import com.obnetia.spire.javabase.txtextractutils.ExtractableLine;
import com.obnetia.spire.javabase.txtextractutils.ExtractableTable;
import com.obnetia.spire.preflightreport.PreflightReportIDsDefs;
import com.obnetia.spire.preflightreport.TitledSeparator;
import com.obnetia.spire.preflightreport.utils.CommonDefs;
import com.obnetia.spire.preflightreport.utils.FontsList;
import com.obnetia.spire.printingutils.PrintableLine;
import com.obnetia.spire.printingutils.PrintableTable;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;

public class FontsPanel extends JPanel implements Status {
	private TitledSeparator title;
	private JPanel base = new JPanel();
	private JPanel defined = new JPanel();
	private JPanel undefined = new JPanel();
	private CardLayout card_layout = new CardLayout();
	private JLabel found = new JLabel();
	private JLabel missing = new JLabel();
	private JLabel found_num = new JLabel();
	private JLabel missing_num = new JLabel();
	private JLabel show = new JLabel();
	private JLabel fonts_un = new JLabel(res.getString("Fonts")+":");
	private JLabel text_un = new JLabel();
	private SComboBox show_box = new SComboBox();
	private FontsList data;
	private ArrayList all_list;
	private ArrayList found_list;
	private ArrayList missing_list;
	/**
	 * Rows the table shows right now; always one of all_list, found_list or missing_list, which
	 * the model reads on every call.
	 */
	private ArrayList list;
	private JScrollPane scroll = new JScrollPane();
	private FontsModel model;
	private JTable table;
	
	/**
	 * Each card name is used both to register its card and to show it, so the pairs must match
	 * exactly.
	 */
	private final String DEFINED = "defined";
	private final String UNDEFINED = "undefined";
	
	private String strAll = res.getString("All");
	private String strFound = res.getString("Found_only");
	private String strMissing  = res.getString("Missing_only");
	
	private String strIndex = "#";
	private String strStatus = res.getString("Status");
	private String strFont = res.getString("Font");
	private String strSource = res.getString("Source");
	private String strNotFound = res.getString("Not_Found");
	private String strEmbedded = res.getString("Embedded");
	private String strLibrary = res.getString("Library");
	/**
	 * Static, so it is set when the class loads, before the instance field initializers above that
	 * read it run.
	 */
	private static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.preflightreport.lang.PreflightReportRes", Locale.getDefault());
	/**
	 * Stays NOT_LOADED_YET until loadData runs; clear does not reset it.
	 */
	private int status = NOT_LOADED_YET;
/**
 * All four lists share one empty ArrayList, so the table shows zero rows before data arrives.
 * jbInit must run before setTestabilityIds, because table is created inside jbInit. An exception
 * is printed and swallowed, which can leave the panel partly built.
 */
public FontsPanel() {
	ArrayList a_list = new ArrayList();
	all_list = a_list;
	found_list = a_list;
	missing_list = a_list;
	list = a_list;	
	try {
		jbInit();
		setTestabilityIds();
	} catch(Exception e) {
		e.printStackTrace();
	}
}

private void setTestabilityIds() {
	show_box.setName(PreflightReportIDsDefs.fontsComboBox.getID());
	scroll.setName(PreflightReportIDsDefs.fontsScroll.getID());
	table.setName(PreflightReportIDsDefs.fontsTable.getID());
}

public int getStatus() {
	return status;
}

/**
 * Empties the rows and count labels but leaves the status and the visible card as they were; it
 * relies on jbInit having created model.
 */
public void clear() {
	ArrayList a_list = new ArrayList();
	all_list = a_list;
	found_list = a_list;
	missing_list = a_list;
	list = a_list;	
	found_num.setText("");
	missing_num.setText("");
	model.update();
	
}

/**
 * model is null only if jbInit threw before constructDefinedPane created it.
 */
public void updateData() {
	if (model != null) {
		model.update();
	}
}

/**
 * The scroll pane is hidden rather than disabled, so the table disappears entirely while the panel
 * is disabled.
 */
public void setEnabled(boolean mode) {
	super.setEnabled(mode);
	scroll.setVisible(mode);
	show_box.setEnabled(mode);
}

public ExtractableTable getExtractableTable() {
	return new ExtractableTable(table, true, true, null);
}

public ExtractableLine getExtractableMessage() {
	return  new ExtractableLine(res.getString("fonts_not_selected"), true);	
}

public PrintableTable getPrintableTable() {
	return new PrintableTable(table, true, true, null);
}

public PrintableLine getPrintableMessage() {
	return  new PrintableLine(res.getString("fonts_not_selected"), 2);
}

/**
 * When the data is undefined, only the card and status change; the lists and counts from an
 * earlier load stay in place. This method never notifies the model itself, so callers refresh the
 * rows through updateData.
 */
public void loadData(FontsList data) {
	this.data = data;
	
	if (!data.isDefined()) {
		card_layout.show(base, UNDEFINED);
		status = Status.UNDEFINED;
	} else {
		// Any missing font makes the status MISSING: a missing count of 2 gives MISSING, and 0
		// gives FOUND.
		if (data.getMissingCount() > 0)
			status = MISSING;
		else
			status = FOUND;

		// The three lists are stored before the selection reset, so a filter change at that point
		// reads the new data.
		all_list = data.getAll();
		found_list = data.getFound();
		missing_list = data.getMissing();
		// The combo box selection is reset to All, so the rows match the filter it names.
		show_box.setSelectedItem(strAll);
		list = all_list;
		found_num.setText(""+data.getFoundCount());
		missing_num.setText(""+data.getMissingCount());
		card_layout.show(base, DEFINED);
	}	
}

/**
 * Both cards use a null layout, so every child is placed only by its setBounds call in the
 * construct methods.
 */
void jbInit() throws Exception {
	this.setLayout(new BorderLayout());
	base.setLayout(card_layout);
	defined.setLayout(null);	
	defined.setOpaque(true);
	defined.setBackground(CommonDefs.BASE_BACKGROUND);
	undefined.setLayout(null);	
	undefined.setOpaque(true);
	undefined.setBackground(CommonDefs.BASE_BACKGROUND);
	add(base, BorderLayout.CENTER);	
	card_layout.addLayoutComponent(defined, DEFINED);
	card_layout.addLayoutComponent(undefined, UNDEFINED);
	base.add(defined, DEFINED);	
	base.add(undefined, UNDEFINED);
	constructDefinedPane();
	constructUndefinedPane();
}

/**
 * Labels sit at x=40 with their counts at x=120, in rows at y=20 and y=40. The filter row is at
 * y=60, and the table runs from y=90 to y=268. The combo items are ordered All, Missing, Found.
 */
private void constructDefinedPane() {
	title = new TitledSeparator(res.getString("Font_Report"));
	title.setBounds(new Rectangle(20, 0, 470, 20));
	found.setBounds(new Rectangle(40, 20, 80, 20));
	found.setText(res.getString("Found_"));
	found_num.setBounds(new Rectangle(120, 20, 30, 20));
	missing.setBounds(new Rectangle(40, 40, 80, 20));
	missing.setText(res.getString("Missing_"));	
	missing_num.setBounds(new Rectangle(120, 40, 30, 20));
	show.setText(res.getString("Show_"));
	show.setBounds(300, 60, 50, 20);
	show_box.addItem(strAll);
	show_box.addItem(strMissing);
	show_box.addItem(strFound);
	show_box.setBounds(360, 60, 120, 20);
	show_box.setSelectedItem(strAll);
	scroll.setBounds(20,90,460,178);
	model = new FontsModel();
	table = new JTable(model);
	table.setRowSelectionAllowed(false);
	table.setShowGrid(false);
	// Columns are looked up by their header text, so the four headers returned by getColumnName
	// must differ from one another.
	table.getColumn(table.getColumnName(0)).setPreferredWidth(50);
	table.getColumn(table.getColumnName(1)).setPreferredWidth(50);
	table.getColumn(table.getColumnName(2)).setPreferredWidth(100);
	table.getColumn(table.getColumnName(3)).setPreferredWidth(60);
	scroll.getViewport().setBackground(Color.white);
	scroll.getViewport().add(table);
	// Any selection other than All or Missing falls through to found_list.
	show_box.addActionListener(new ActionListener() {		
		public void actionPerformed(ActionEvent e) {
			String selected = show_box.getSelectedItem().toString();
			if (selected.equals(strAll)) {
				list = all_list;
			} else if (selected.equals(strMissing)) {
				list = missing_list;
			} else {
				list = found_list;
			}
			model.fireTableDataChanged();			
		}
	});
	defined.add(title, null);
	defined.add(found, null);
	defined.add(found_num, null);
	defined.add(missing, null);
	defined.add(missing_num, null);
	defined.add(show, null);
	defined.add(show_box, null);
	defined.add(scroll, null);	 
}

private void constructUndefinedPane() {
	fonts_un.setBounds(20,0,470,20);
	text_un.setVerticalAlignment(javax.swing.SwingConstants.TOP);
	text_un.setBounds(20,20,463,247);
	CompoundBorder border = new CompoundBorder(BorderFactory.createLoweredBevelBorder(), new EmptyBorder(3,3,3,3));
	text_un.setBorder(border);
	text_un.setBackground(CommonDefs.BASE_BACKGROUND);
	text_un.setForeground(new Color(100, 116, 123));
	// Wrapping the text in html lets the label wrap it and show it in bold. The two messages are
	// separated by a blank line.
	text_un.setText("<html><b>"+getUndefinedText()+"</b></html>");
	undefined.add(fonts_un);
	undefined.add(text_un);	
}

private String getUndefinedText() {
	return res.getString("fonts_undef_msg1")+"<br><br>"+res.getString("fonts_undef_msg2");
}

/**
 * Holds no rows of its own: every call reads the outer list field, so repointing list plus one
 * fire is enough to refilter.
 */
private class FontsModel extends AbstractTableModel {

	public void update() {
		fireTableDataChanged();
	}
	public int getRowCount() {
		return list.size();
	}
	
	public int getColumnCount() {
		return 4;
	}
	
	/**
	 * Columns outside 0 to 3 get an empty header.
	 */
	public String getColumnName(int col) {
		String a_name = "";
		switch (col) {
			case 0 : {
				a_name = strIndex;
				break;
			}
			case 1 : {
				a_name = strStatus;
				break;
			}
			case 2 : {
				a_name = strFont;
				break;
			}					
			case 3 : {
				a_name = strSource;
				break;
			}
		}
		return a_name;
	}
	
	public Object getValueAt(int row, int col) {
		// Each element of list must be a FontsInfo, or this cast throws.
		FontsInfo info = (FontsInfo)list.get(row);
		switch(col) {
			case 0 : {
				return info.getIndex();
			}
			case 1 : {
				if (info.getStatus()) 
					return res.getString("Found");
				else
					return res.getString("Missing");
			}
			case 2 : {
				return info.getName();
			}
			case 3 : {
				// The source code is mapped to text: 0 shows Not Found, 1 shows Embedded, and any
				// other value, for example 2, shows Library.
				int src = info.getSource();
				if (src == 0) {
					return strNotFound;
				} else if (src == 1) {
					return strEmbedded;
				} else {
					return strLibrary;
				}
			}
		}
		// Reached only for a column outside 0 to 3.
		return "";
	}
}

}
