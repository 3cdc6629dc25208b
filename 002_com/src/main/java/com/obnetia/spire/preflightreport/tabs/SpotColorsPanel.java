/*
 * Shows a spot-color report as one of two cards. The "undefined" card holds a fixed localized
 * message, and the "defined" card holds found and missing counts, a filter combo box and an
 * eight-column table. loadData picks the card and the status from a SpotColorsList and stores its
 * all, found and missing row lists. The combo listener points the shared list field at one of
 * those lists, and SpotColorModel reads its rows from that field, so the table always shows the
 * current filter.
 */
package com.obnetia.spire.preflightreport.tabs;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SpotColorsInfo;
import com.obnetia.spire.javabase.txtextractutils.ExtractableLine;
import com.obnetia.spire.javabase.txtextractutils.ExtractableTable;
import com.obnetia.spire.preflightreport.PreflightReportIDsDefs;
import com.obnetia.spire.preflightreport.TitledSeparator;
import com.obnetia.spire.preflightreport.utils.CommonDefs;
import com.obnetia.spire.preflightreport.utils.SpotColorsList;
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
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;

/**
 * This class represents a spot colors tab.<br>
 * It contains two cards for showing two modes: defined and undefined.<br>
 * In defined we have a separator Spot Colors Report and such information as: found - the
 * found number of spot colors, missing - the missing number of spot colors, show - combo-box
 * for selecting of spot color information; below information is presented in a table.
 * In undefined mode we have label Spot Colors and text information about spot colors.
 */
public class SpotColorsPanel extends JPanel implements Status
{
	/**
	 * Loaded once for the default locale when the class initializes, before any instance field
	 * initializer that reads strings from it.
	 */
	private static ResourceBundle res;

	static
	{
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.preflightreport.lang.PreflightReportRes", locale);
	}

	/**
	 * Construct panel for displaying SpotColors.
	 */
	public SpotColorsPanel()
	{
		// All four lists share one empty list, so the model's getRowCount is safe before any data
		// is loaded.
		missing_list = found_list = all_list = list = new ArrayList();
		try
		{
			// Builds the model and table, so methods that use model, table or show_box depend on
			// this having succeeded; a failure is only printed.
			jbInit();
			setTestabilityIds();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void setTestabilityIds()
	{
		show_box.setName(PreflightReportIDsDefs.spotsComboBox.getID());
		scroll.setName(PreflightReportIDsDefs.spotsScroll.getID());
		table.setName(PreflightReportIDsDefs.spotsTable.getID());
	}

	
	/**
	 * Get report status.
	 * @return report status: NOT_LOADED_YET, UNDEFINED, MISSING, FOUND
	 */
	public int getStatus()
	{
		return status;
	}
	
	/**
	 * Update data in the tab.
	 */
	public void updateData()
	{
		if(model != null)
		{
			model.update();
		}
	}
	
	/**
	 * Clear panel's data to the initial state.
	 */
	public void clear()
	{
		// Points every filter back at one shared empty list and refreshes the table to zero rows.
		// The status field, the visible card and the combo selection are not changed here.
		missing_list = found_list = all_list = list = new ArrayList();		
		found_num.setText("");
		missing_num.setText("");
		model.update();
	}
	
	/**
	 * Show or hide the table and enable or disable the show combo-box.
	 */
	public void setEnabled(boolean mode)
	{
		super.setEnabled(mode);
		// Disabling hides the whole table area rather than greying it out.
		scroll.setVisible(mode);
		show_box.setEnabled(mode);
	}
	
	/**
	 * Method returns extractable table.
	 * @return extractable table
	 */		
	public ExtractableTable getExtractableTable()
	{
		// Wraps the live table, so the extracted rows follow whichever filter the combo box
		// currently selects; getPrintableTable does the same for printing.
		return new ExtractableTable(table, true, true, null);
	}

	/**
	 * Method returns extractable line with warning message.
	 * @return extractable line with message
	 */	
	public ExtractableLine getExtractableMessage()
	{
		return new ExtractableLine(res.getString("spot_colors_not_selected"), true);
	}

	/**
	 * Method returns printable table.
	 * @return printable table
	 */		
	public PrintableTable getPrintableTable()
	{
		return new PrintableTable(table, true, true, null);
	}

	/**
	 * Method returns printable line with warning message.
	 * @return printable line with message
	 */	
	public PrintableLine getPrintableMessage()
	{
		return new PrintableLine(res.getString("spot_colors_not_selected"), 2);
	}

	/**
	 * Load real data into the spot colors tab.
	 * @param data - data value, correct list of spot colors objects
	 */
	public void loadData(SpotColorsList data)
	{
		this.data = data;
		if(data.isDefined() == false)
		{
			// The card names passed here must match the DEFINED and UNDEFINED constants used to
			// register the cards in jbInit.
			card_layout.show(base, "undefined");
			status = Status.UNDEFINED;
		}
		else
		{
			// For example, 3 missing colors gives MISSING, and 0 missing gives FOUND whatever the
			// found count is.
			if(data.getMissingCount() > 0)
			{
				status = MISSING;
			}
			else
			{
				status = FOUND;
			}

			// The three lists are assigned before the combo selection changes, so a listener call
			// triggered by setSelectedItem already sees the new lists.
			all_list = data.getAll();
			found_list = data.getFound();
			missing_list = data.getMissing();
			// The combo box selection is reset to All, so the rows match the filter it names.
			show_box.setSelectedItem(strAll);
			list = all_list;

			// Each count is concatenated onto an empty string to get the label text.
			found_num.setText("" + data.getFoundCount());
			missing_num.setText("" + data.getMissingCount());
			card_layout.show(base, "defined");
		}
	}

	// *********************** PRIVATE METHODS, FIELDS  ****************************** //

	void jbInit() throws Exception
	{
		setLayout(new BorderLayout());
		base.setLayout(card_layout);
		// Both cards use a null layout, so every child is placed by the absolute bounds set in the
		// construct methods.
		defined.setLayout(null);
		defined.setOpaque(true);
		defined.setBackground(CommonDefs.BASE_BACKGROUND);
		undefined.setLayout(null);
		undefined.setOpaque(true);
		undefined.setBackground(CommonDefs.BASE_BACKGROUND);
		add(base, BorderLayout.CENTER);
		// Each card is registered under the same constant in the layout and in the container, so
		// card_layout.show can find it by that name.
		card_layout.addLayoutComponent(defined, DEFINED);
		card_layout.addLayoutComponent(undefined, UNDEFINED);
		base.add(defined, DEFINED);
		base.add(undefined, UNDEFINED);

		constructDefinedPane();
		constructUndefinedPane();
	}

	private void constructDefinedPane()
	{
		title = new TitledSeparator(res.getString("Spot_Colors_Report"));
		title.setBounds(new Rectangle(20, 0, 470, 20));

		found.setBounds(new Rectangle(40, 20, 80, 20));
		found.setText(res.getString("Found_"));
		found_num.setBounds(new Rectangle(120, 20, 30, 20));

		missing.setBounds(new Rectangle(40, 40, 80, 20));
		missing.setText(res.getString("Missing_"));
		missing_num.setBounds(new Rectangle(120, 40, 30, 20));

		show.setText(res.getString("Show_"));
		show.setBounds(300, 60, 50, 20);

		// The item order All, Missing only, Found only sets the order of the dropdown entries; the
		// listener compares item strings, not positions.
		show_box.addItem(strAll);
		show_box.addItem(strMissing);
		show_box.addItem(strFound);
		show_box.setBounds(360, 60, 120, 20);
		show_box.setSelectedItem(strAll);

		scroll.setBounds(20, 90, 460, 178);
		model = new SpotColorModel();
		table = new JTable(model);
		table.setRowSelectionAllowed(false);
		table.setShowGrid(false);

		// table.getColumn looks a column up by its identifier, which defaults to the header text,
		// so these lookups assume the eight localized headers are all different. The widths are
		// relative preferred sizes in the order #, Status, Name, Dictionary, C, M, Y, K.
		table.getColumn(table.getColumnName(0)).setPreferredWidth(15);
		table.getColumn(table.getColumnName(1)).setPreferredWidth(40);
		table.getColumn(table.getColumnName(2)).setPreferredWidth(80);
		table.getColumn(table.getColumnName(3)).setPreferredWidth(60);
		table.getColumn(table.getColumnName(4)).setPreferredWidth(20);
		table.getColumn(table.getColumnName(5)).setPreferredWidth(20);
		table.getColumn(table.getColumnName(6)).setPreferredWidth(20);
		table.getColumn(table.getColumnName(7)).setPreferredWidth(20);

		scroll.getViewport().setBackground(Color.white);
		scroll.getViewport().add(table);
		show_box.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Any selection other than All or Missing only falls through to the found list.
				String selected = show_box.getSelectedItem().toString();
				if(selected.equals(strAll))
				{
					list = all_list;
				}
				else if(selected.equals(strMissing))
				{
					list = missing_list;
				}
				else
				{
					list = found_list;
				}
				// Fires a full data change, so the row count is read again from the newly chosen
				// list.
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

	private void constructUndefinedPane()
	{
		spot_colors_un.setBounds(20, 0, 470, 20);
		text_un.setVerticalAlignment(SwingConstants.TOP);
		text_un.setBounds(20, 20, 463, 247);
		// A lowered bevel is drawn outside a 3-pixel inner padding so the text does not touch the
		// border.
		CompoundBorder border = new CompoundBorder(BorderFactory.createLoweredBevelBorder(), new EmptyBorder(3, 3, 3, 3));
		text_un.setBorder(border);
		text_un.setBackground(CommonDefs.BASE_BACKGROUND);
		text_un.setForeground(new Color(100, 116, 123));
		// Wrapping the text in HTML lets the label wrap it and show the line breaks from
		// getUndefinedText in bold.
		text_un.setText("<html><b>" + getUndefinedText() + "</b></html>");
		undefined.add(spot_colors_un);
		undefined.add(text_un);
	}

	private String getUndefinedText()
	{
		// Joins the two localized messages with a blank line between them.
		return res.getString("spot_colors_undef_msg1") + "<br><br>" + res.getString("spot_colors_undef_msg2");
	}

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
	private JLabel spot_colors_un = new JLabel(res.getString("Spot_Colors") + ":");
	private JLabel text_un = new JLabel();

	private SComboBox show_box = new SComboBox();

	private SpotColorsList data;
	/**
	 * list is the view the table reads; the other three are the filter sources that loadData
	 * fills.
	 */
	private ArrayList all_list, found_list, missing_list, list;

	private JScrollPane scroll = new JScrollPane();
	private SpotColorModel model;
	private JTable table;

	private String strAll = res.getString("All");
	private String strFound = res.getString("Found_only");
	private String strMissing = res.getString("Missing_only");
	/**
	 * The index header is a fixed "#" and is not looked up in the resource bundle.
	 */
	private String strIndex = "#";
	private String strStatus = res.getString("Status");
	private String strSpotColorName = res.getString("Spot_Color_Name");
	private String strDictionary = res.getString("Dictionary");
	private String strC = res.getString("_C");
	private String strM = res.getString("_M");
	private String strY = res.getString("_Y");
	private String strK = res.getString("_K");
	private String strNotFound = res.getString("Not_Found");
	private String strCustom = res.getString("Custom");
	private String strSystem = res.getString("System");

	private final String DEFINED = "defined";
	private final String UNDEFINED = "undefined";
	
	/**
	 * Stays NOT_LOADED_YET until loadData sets UNDEFINED, MISSING or FOUND.
	 */
	private int status = NOT_LOADED_YET;

	private class SpotColorModel extends AbstractTableModel
	{
		/**
		 * Notifies the table of a full data change so it reads the current list again.
		 */
		public void update()
		{
			fireTableDataChanged();
		}

		public int getRowCount()
		{
			// Reads the outer panel's list field on every call, so reassigning that field followed
			// by a data-change event is all a filter switch needs.
			return list.size();
		}

		public int getColumnCount()
		{
			return 8;
		}

		public String getColumnName(int index)
		{
			// An index outside 0 to 7 yields an empty header.
			String column_name = "";
			switch(index)
			{
				case 0:
					column_name = strIndex;
					break;
				case 1:
					column_name = strStatus;
					break;
				case 2:
					column_name = strSpotColorName;
					break;
				case 3:
					column_name = strDictionary;
					break;
				case 4:
					column_name = strC;
					break;
				case 5:
					column_name = strM;
					break;
				case 6:
					column_name = strY;
					break;
				case 7:
					column_name = strK;
					break;
			}
			return column_name;
		}

		public Object getValueAt(int row, int column)
		{
			// Every element of the active list is expected to be a SpotColorsInfo; any other type
			// fails this cast.
			SpotColorsInfo info = (SpotColorsInfo)list.get(row);
			switch(column)
			{
				case 0:
					return info.getIndex();
				case 1:
					// A true status shows the localized "Found" and false shows "Missing".
					if(info.getStatus())
						return res.getString("Found");
					else
						return res.getString("Missing");
				case 2:
					return info.getName();
				case 3:
					// 0 - not found, 1 - custom dictionary, otherwise system dictionary
					int dest = info.getFoundDest();
					// For example, a found dest of 0 shows Not Found, 1 shows Custom, and 2 or any
					// other value shows System.
					if(dest == 0)
						return strNotFound;
					else if(dest == 1)
						return strCustom;
					else
						return strSystem;
				case 4:
					return info.getCyan();
				case 5:
					return info.getMagenta();
				case 6:
					return info.getYellow();
				case 7:
					return info.getBlack();
			}
			// Reached only for a column outside 0 to 7.
			return "";
		}
	}
}
