/*
 * Shows a color set as an editable tree table in a scroll pane, backed by ColorEditPanelModel. The
 * constructor builds the table from placeholder elements and gives each column its own editor and
 * renderer. Actions and rendering intents use fixed combo boxes, profiles use a combo chosen per
 * color space, and preserve-K uses a checkbox. changeContent loads a ColorSet and keeps it as the
 * baseline, and isColorSetSame ends any open edit before comparing the model with it. Renderers
 * ask the model's isCellEditable so that locked cells draw gray or blank.
 */
package com.obnetia.brisque.javaFE.resources.colorsets;

import com.obnetia.brisque.common.ui.BTree2Table;
import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class ColorSetEditPanel extends JScrollPane implements ColorSetsDefinitions,GUIConstraints{
	private JTable tEditSet;
	private ColorEditPanelModel mEditSet;
	int m_width;
	/**
	 * Baseline from the last changeContent call; while it is null, isColorSetSame reports no
	 * change.
	 */
	private ColorSet initialValues=null;
	/**
	 * Limits initColumnSizes to the first changeContent, so later loads keep the current column
	 * widths.
	 */
	private boolean wasInitedSizes=false;

	/**
	 * width sets the pane's preferred width, and cmyk, rgb, gray and all are the profile choices
	 * for the Profile column. Setup failures are printed, not thrown, which can leave a partly
	 * built panel.
	 */
	public ColorSetEditPanel(int width,Object[] cmyk, Object[] rgb,Object[] gray, Object[] all) {
		m_width = width;
		try {
			initTable(cmyk,rgb,gray,all);
			initPanel();
		} catch (Exception e) {
			System.err.println("failed to init widgets in the Color set edit panel");
			e.printStackTrace();		
		}
	}
	
	/**
	 * Ends any open edit first, so a value still in an editor counts, then compares element by
	 * element with the baseline.
	 */
	public boolean isColorSetSame() {
		stopEditing();
		if ((initialValues != null) &&
				(!initialValues.ifElementEqual(mEditSet.getData()))) {
				return false;
			}
		return true;
	}
	
	/**
	 * Commits the edit on the selected cell, if that cell is editable, so the model holds the
	 * typed value before it is read or replaced.
	 */
	private void stopEditing() {
		int selCol=tEditSet.getSelectedColumn();
		int selRow = tEditSet.getSelectedRow();
		if ((selCol>=0) && (selRow>=0) && (tEditSet.getModel().isCellEditable(selRow, selCol)) ) {
			tEditSet.getCellEditor(selRow,selCol).stopCellEditing();	    	
		}
	}
	/**
	 * Editing ends before the data is swapped, so an open editor cannot later write its value into
	 * the newly loaded rows.
	 */
	public void changeContent(ColorSet cs) {
		stopEditing();
		initialValues = cs;
		initValues(cs.getElements());
		if (!wasInitedSizes) {
			initColumnSizes();
			wasInitedSizes=true;
		}
	}
	
	/**
	 * A null or empty array leaves the previous grid in place, but the tree index lists are always
	 * rebuilt and expanded.
	 */
	private void initValues(ColorSetElement[] values) {
		if ((values != null) && (values.length != 0)) {
			mEditSet.initData(values);
		}
		mEditSet.initTreeColumn();	
	}
	
	public  ColorSetElement[] getValues() {
		return mEditSet.getData();
	}
	

	
	/**
	 * Seeds the model with placeholder elements before BTree2Table.initTable, so the table has
	 * rows to show before a real ColorSet arrives.
	 */
	private void initTable(Object[] cmyk, Object[] rgb,Object[] gray, Object[] all) {
		tEditSet = new JTable();
		mEditSet = new ColorEditPanelModel(tEditSet);
		
		mEditSet.initData(initFromConstants());
		tEditSet.setShowGrid(true);
		tEditSet.setRowHeight(19);
		tEditSet.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		BTree2Table.initTable(tEditSet,mEditSet,0);
		
		initColumns(cmyk,rgb,gray, all);
		
		
	}
	
	/**
	 * Column indexes match ColorEditPanelModel: 1 action, 2 profile, 3 rendering intent, 4
	 * preserve-K. The table uses the bold form of a label's default font, and the combo boxes use
	 * the plain form.
	 */
	private void initColumns(Object[] cmyk, Object[] rgb,Object[] gray, Object[] all) {

		  BCellComboBox tableCombo1;
		  BCellComboBox tableCombo3;
		  
		  JLabel l = new JLabel("sssss");
		  Font font= l.getFont();
		  font = new Font(font.getName(),Font.BOLD,font.getSize());
		  
		  tEditSet.setFont(font);
		  //Action column
	    tableCombo1 = new BCellComboBox();
	    tableCombo1.setModel(new DefaultComboBoxModel(ACTION_VALUES_GUI));
	    tableCombo1.setBackground(Color.white);
	    tableCombo1.setFont(new Font(font.getName(),Font.PLAIN,font.getSize()));
	    TableColumn tColumn = tEditSet.getColumnModel().getColumn(1);
	    tColumn.setCellEditor(new DefaultCellEditor(tableCombo1));
	    TableCellRenderer tRenderer = new PlainRenderer();
	    tColumn.setCellRenderer(new ComboBoxCellRenderer(this));
	    TableCellRenderer headerRenderer = tColumn.getHeaderRenderer();
	    if (headerRenderer instanceof DefaultTableCellRenderer) {
	      ((DefaultTableCellRenderer) headerRenderer).setFont(font);
	    }
	    //Profiles column
	    tColumn = tEditSet.getColumnModel().getColumn(2);
	    // The profile editor picks its list from the edited row's name, so each color space offers
	    // its own profiles.
	    tColumn.setCellEditor(new ComboBoxEditor(cmyk,rgb,gray,all));
	 	tColumn.setCellRenderer(new ComboBoxCellRenderer(this)); 
	    
	    //Rendering column
	    tColumn = tEditSet.getColumnModel().getColumn(3);
	    tableCombo3 = new BCellComboBox();
	    tableCombo3.setModel(new DefaultComboBoxModel(REND_VALUES));
	    tableCombo3.setBackground(Color.white);
	    tableCombo3.setFont(new Font(font.getName(),Font.PLAIN,font.getSize()));
	    tColumn.setCellEditor(new DefaultCellEditor(tableCombo3));
	    tColumn.setCellRenderer(new ComboBoxCellRenderer(this));  
	    
	    //Preserve K column
	    tColumn = tEditSet.getColumnModel().getColumn(4);
	    // The checkbox editor only ever gets Boolean values, because isCellEditable locks column 4
	    // wherever the model holds a String or null.
	    tColumn.setCellEditor(new CheckBoxEditor(this, new BCheckBox()));
	    tColumn.setCellRenderer(new CheckBoxRenderer());
	    tColumn = tEditSet.getColumnModel().getColumn(0);
	}
	
	private void initPanel() {
		getViewport().setBackground(Color.white);
		this.setBackground(PanelBackground);
		setViewportView(tEditSet);
		// Only the width comes from the constructor; the height is fixed at 399 pixels.
		setPreferredSize(new Dimension(m_width,399));
	}
	
	  /**
	   * Sets columns 1 to 4 to the width of their header text, measured with the default header
	   * renderer. It also caps the preserve-K column at that width so it cannot widen.
	   */
	  public void initColumnSizes() {
		TableColumn column = null;
	    int headerWidth = 0;
	    int cellWidth = 0;
	
	    TableCellRenderer headerRenderer =
	        tEditSet.getTableHeader().getDefaultRenderer();
			for (int i = 1; i < 5; i++) {
			    column = tEditSet.getColumnModel().getColumn(i);
				
			    headerWidth = headerRenderer.getTableCellRendererComponent(
			                         null, column.getHeaderValue(),
			                         false, false, 0, 0).getPreferredSize().width;
				
				column.setPreferredWidth(headerWidth);
				if (i==4) {
					column.setMaxWidth(headerWidth);
				}
			}
	  }

	/**
	 * Placeholder content of four elements, built with ColorSetElement's index setters, used until
	 * changeContent supplies a real ColorSet.
	 */
	private ColorSetElement[] initFromConstants() {
		ColorSetElement[] data = new ColorSetElement[4];
		
		data[0] = new ColorSetElement(0);
		data[0].setActions(0,1,2,0);
		data[0].setProfiles("d","c","b","a");
		data[0].setRend(2,0,2,0);
		data[0].setPres(true,false,true);

		data[1] = new ColorSetElement(1);
		data[1].setActions(1,0,2,3);
		data[1].setProfiles("d","c","b","a");
		data[1].setRend(1,3,2,0);
		data[1].setPres(true,true,true);

		data[2] = new ColorSetElement(2);
		data[2].setActions(1,0,2,0);
		data[2].setProfiles("d","c","b","a");
		data[2].setRend(2,0,2,0);
		data[2].setPres(false,false,true);

		data[3] = new ColorSetElement(3);
		data[3].setActions(0,1,2,0);
		data[3].setProfiles("d","c","b","a");
		data[3].setRend(2,0,2,0);
		data[3].setPres(false,true,false);
		
		return data;
	}
	
	  /**
	   * Draws a combo that shares the model of the column's DefaultCellEditor combo, which must
	   * wrap a BCellComboBox. Cells that are not editable or hold no String show a dashed label
	   * instead.
	   */
	  static class ComboBoxRenderer implements TableCellRenderer {
		static final BLabel emptyLabel = new BLabel(" ---------- ");
		BCellComboBox combo;

	    ComboBoxRenderer() {
	      combo = new BCellComboBox();
	    }

	    public Component getTableCellRendererComponent(JTable table,
	        Object value, boolean isSelected, boolean hasFocus, int rowIndex, int column) {
	    	combo.setModel(((BCellComboBox)((DefaultCellEditor)table.getCellEditor(rowIndex,column)).getComponent()).getModel());
	    	if ((table.getValueAt(rowIndex,column) instanceof String) && table.isCellEditable(rowIndex,column)) {
	    		combo.setSelectedItem( (String)value );
	    		return combo;
	    	} 
	    	return emptyLabel;
	    }
	  }
	  
	  static class ComboBoxCellRenderer extends DefaultTableCellRenderer {
		  private BCellComboBox cmb;
		  private Font fontRegular;
		  private final ColorSetEditPanel outer;
		  private JLabel l;


		  /**
		   * One combo per renderer is refilled with the single current value on each call, so it
		   * shows the text as a closed combo without loading the full list.
		   */
		  public  Component getTableCellRendererComponent(JTable table,
		          Object value, boolean isSelected, boolean hasFocus,
		          int rowIndex, int column) {
			  // Null values draw an empty default cell; an empty string draws a blank label on parent
			  // rows.
			  if (value==null) {
				 return super.getTableCellRendererComponent(table,value,isSelected,hasFocus,rowIndex,column);
			  }
			  String currentComboItem = (String)value;
			  if (currentComboItem.length()==0) return l;
			  cmb.removeAllItems();
			  cmb.addItem(currentComboItem);
			  cmb.setToolTipText(currentComboItem);
			  cmb.setFont(fontRegular);

			  
			  // Editable cells take the table's normal or selection colors; locked cells draw gray
			  // text, and only their background follows selection.
			  if (table.isCellEditable(rowIndex, column) ) {
				  cmb.setForeground(table.getForeground());
				  cmb.setBackground(table.getBackground());
				  if (isSelected) {
					  cmb.setForeground(table.getSelectionForeground());
					  cmb.setBackground(table.getSelectionBackground());
				  } else {
					  cmb.setForeground(table.getForeground());
					  cmb.setBackground(table.getBackground());
				  }
				  
			  } else {
				  cmb.setForeground(Color.gray);
				  cmb.setBackground(table.getBackground());
				  if (isSelected) {
					  cmb.setBackground(table.getSelectionBackground());
				  }
			  }

			  return cmb;
		  }
		  
		  public ComboBoxCellRenderer(final ColorSetEditPanel outer) {
			  this.outer = outer;
			  l = new JLabel("");
			  cmb = new BCellComboBox();
			  cmb.setBackground(Color.white);
			  fontRegular= l.getFont();
			  fontRegular= new Font(fontRegular.getName(),Font.PLAIN,fontRegular.getSize());
			  cmb.setFont(fontRegular);
		  }
	  }
	  
	  
	
		/**
		 * Keeps one combo per color space and swaps editorComponent to the right one each time
		 * editing starts. The JComboBox passed to super is only the first editor component.
		 */
		static class ComboBoxEditor extends DefaultCellEditor
		{
			BCellComboBox m_cmbCMYK;
			BCellComboBox m_cmbRGB;
			BCellComboBox m_cmbGRAY;
			BCellComboBox m_cmbALL = new BCellComboBox();
			private Font fontRegular;
			
		
			public ComboBoxEditor(Object[] cmbCMYK,Object[] cmbRBG,Object[] cmbGray, Object[] all)
			{
				super(new JComboBox(all));
				m_cmbALL.setModel(new DefaultComboBoxModel(all));
				m_cmbCMYK = new BCellComboBox();
				m_cmbCMYK.setModel(new DefaultComboBoxModel(cmbCMYK));
				m_cmbGRAY = new BCellComboBox();
				m_cmbGRAY.setModel(new DefaultComboBoxModel(cmbGray));
				m_cmbRGB = new BCellComboBox();
				m_cmbRGB.setModel(new DefaultComboBoxModel(cmbRBG));		
				
				m_cmbALL.setBackground(Color.white);
				m_cmbCMYK.setBackground(Color.white);
				m_cmbGRAY.setBackground(Color.white);
				m_cmbRGB.setBackground(Color.white);
				JLabel l = new JLabel();
				fontRegular= l.getFont();
				fontRegular= new Font(fontRegular.getName(),Font.PLAIN,fontRegular.getSize());
				m_cmbALL.setFont(fontRegular);
				m_cmbCMYK.setFont(fontRegular); 	
				m_cmbGRAY.setFont(fontRegular); 
				m_cmbRGB.setFont(fontRegular);
				
			}

			/**
			 * Returns the selection of whichever combo the last getTableCellEditorComponent call
			 * installed, so the committed value comes from the list that was shown.
			 */
			public Object getCellEditorValue()
			{
				return((BCellComboBox)editorComponent).getSelectedItem();
			}

			public Component getTableCellEditorComponent(JTable table,
					Object value, boolean isSelected, int row, int column)
			{	
				String item2Select = (String)value;
				String currCS = ((ColorEditPanelModel)table.getModel()).getCSIndexName(row);
				// For example, a row named ROWS_NAMES[2] edits with the CMYK list and one named
				// ROWS_NAMES[1] with the full list. A name that matches none keeps the previously
				// installed combo.
				if (currCS.equals(ROWS_NAMES[2])) { //CMYK
					editorComponent=m_cmbCMYK;
					}
				else if (currCS.equals(ROWS_NAMES[0])) { //RGB
					editorComponent=m_cmbRGB;
					}
				else if (currCS.equals(ROWS_NAMES[3])) {//Gray
					editorComponent=m_cmbGRAY;
					} else if (currCS.equals(ROWS_NAMES[1])) {
						editorComponent=m_cmbALL;
				}
				((JComboBox)editorComponent).setSelectedItem(item2Select);
				
				return editorComponent;
		
			}
		}
		
		static class CheckBoxEditor extends DefaultCellEditor
		{
			private final ColorSetEditPanel outer;
		
			/**
			 * The given checkbox becomes the editor component and is centered so it lines up with
			 * CheckBoxRenderer.
			 */
			public CheckBoxEditor(final ColorSetEditPanel outer, BCheckBox chb)
			{
				super(chb);
				this.outer = outer;
				chb.setHorizontalAlignment(SwingConstants.CENTER);
				editorComponent = chb;
			}				
		}
		
		
		/**
		 * Returns itself, colored for selection, only for editable non-null cells. Otherwise it
		 * returns a new empty label, so header rows and leaves without preserve-K show nothing.
		 */
		static class CheckBoxRenderer extends BCheckBox implements TableCellRenderer {
		
			public CheckBoxRenderer() {
				setHorizontalAlignment(SwingConstants.CENTER);
			}
		
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus, int row, int column)
			{
				if (table.isCellEditable(row,column) && (value!=null)) {
			      if (isSelected) {
			        setForeground(table.getSelectionForeground());
			        super.setBackground(table.getSelectionBackground());
			      } else {
			        setForeground(table.getForeground());
			        setBackground(table.getBackground());
			      }
			      setSelected((value != null) && ((Boolean)value).booleanValue());
			    return this;
				} 
				return new BLabel("");
			}
		}


	  /**
	   * Checkbox renderer that pads the box 15 pixels from the left inside a white panel. It uses
	   * the same editable-and-non-null rule as CheckBoxRenderer.
	   */
	  public static class CheckBoxBoxRenderer extends JPanel implements TableCellRenderer {
		  BCheckBox chb;

		  public CheckBoxBoxRenderer() {
		    super(new BorderLayout());
			chb = new BCheckBox();
			this.setBackground(Color.white);
			setBorder(new EmptyBorder(0,15,0,0));
			add(chb,BorderLayout.CENTER);
		  }

		  public Component getTableCellRendererComponent(JTable table,
		      Object value, boolean isSelected, boolean hasFocus, int rowIndex, int column) {
		  	if (table.isCellEditable(rowIndex,column) && (value!=null)) {
		  		chb.setSelected(((Boolean)value).booleanValue());
		  	  	return this;
		  	}
		  	return new BLabel("");
		  }
		}

	static class PlainRenderer extends DefaultTableCellRenderer {
	    Font font;

		public PlainRenderer() {
			JLabel l = new JLabel();
			font = l.getFont();
			font= new Font(font.getName(),Font.PLAIN,font.getSize());
		}
		
	    /**
	     * Draws the text in a plain font; the value must be a String or null.
	     */
	    protected void setValue(Object value) {
	    	setFont(font);
	      	setText((String)value);
	    }
	  }
	  
	  
	  
	  
}
