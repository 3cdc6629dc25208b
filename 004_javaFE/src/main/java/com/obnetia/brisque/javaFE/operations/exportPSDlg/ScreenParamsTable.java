/*
 * Shows and edits per-separation screening settings in a Swing table. Column 0 shows a colored
 * icon and a name picked by row index. Columns 1 and 2 show and edit angle and frequency through
 * unit text fields, and column 3 shows and edits a dot shape index through a combo box.
 * Construction sets the grid, row height and single selection and fills the shared static icons;
 * init must then be called to install the model and the column renderers and editors. The dot
 * shape editor sets a shared flag when row 0 is edited, and editingStopped then copies row 0's dot
 * shape to every other row.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.ripDlg.SeparationLabel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class ScreenParamsTable extends JTable
{
  private SeparationLabel sepLabelFactory = new SeparationLabel();
  /**
   * Shared by all instances: every construction overwrites them through initIcons, and
   * ColorLabelCellRenderer reads them by row index.
   */
  private static ImageIcon CyanIcon;
  private static ImageIcon YellowIcon;
  private static ImageIcon MagentaIcon ;
  private static ImageIcon BlackIcon;
  private static ImageIcon SpotIcon;
  /**
   * Captured at construction so that setEnabled(true) can restore the foreground after it was
   * grayed.
   */
  private final Color origColor = getForeground();
  /**
   * Set by MyComboEditor each time an edit starts: true only for row 0 in the dot shape column,
   * false for any other cell.
   */
  private boolean allRowChanged = false;

  public ScreenParamsTable(int width)
  {
    super();
    // Any exception from jbInit is swallowed, so the table can be left without its icons or
    // settings.
    try
    {
      jbInit(width);
    }
    catch (Exception e)
    {
    }
  }
	
  public void editingStopped(ChangeEvent e)
  { 
    super.editingStopped(e);
    // This runs after super.editingStopped has written the edited value to the model, so row 0
    // already holds the new dot shape when it is copied.
    if(allRowChanged)
    {
      changeDotShapeValues(getModel());  
      repaint();
    }
  }
  
  // copy the dot shape of the "All" row to every separation row
  private void changeDotShapeValues(TableModel ml)
  {
    if(ml == null)
      return;

    Integer newValue;
						 
	  // Row 0 is the All row, and its index is copied unchanged into rows 1 to rowCount-1. For
	  // example, index 2 in row 0 becomes 2 in rows 1 to 5 of the six-row model.
	  newValue = (Integer) ml.getValueAt(0, 3);
	  
      for(int i = 1; i<ml.getRowCount(); i++)
    	   ml.setValueAt(newValue, i, 3);
  }

  public void init(ScreenParamsTableModel model, int currentUnit)    
  {
	  
	  // This must run before the column lookups below, because with the default auto-creation the
	  // column model is rebuilt from the model's four columns.
	  setModel(model);
	  
	  TableColumn column = getColumnModel().getColumn(0);
	  column.setCellRenderer(new ColorLabelCellRenderer(this));

	  column = getColumnModel().getColumn(1);
	  BUnitTextField tfAngle = new BUnitTextField();
	  tfAngle.setUnit("deg");
	  tfAngle.setRange(-360, 360);
	  tfAngle.setPrecision(3);
	  
	  // The renderer builds its own field from the unit name only, so tfAngle's range of -360 to
	  // 360 and its three decimals apply only while editing.
	  column.setCellRenderer(new TextFieldCellRenderer(this, tfAngle.getUnit()));
	  column.setCellEditor(new TextFieldCellEditor(this, tfAngle));
	
	  column = getColumnModel().getColumn(2);
	  BUnitTextField tfFreq = new BUnitTextField();
	  tfFreq.init(currentUnit);
	  tfFreq.setRange(0, 10000);
	  tfFreq.setPrecision(5);
	
	  // Unit code 2 labels the displayed frequencies lpi and any other code labels them lpm, while
	  // the editor field takes its unit from init(currentUnit).
	  String unit = (currentUnit == 2) ? "lpi" : "lpm";
	  column.setCellRenderer(new TextFieldCellRenderer(this, unit));
	  column.setCellEditor(new TextFieldCellEditor(this, tfFreq));
	
	  column = getColumnModel().getColumn(3);
	  // The editor and the renderer each hold their own combo over the same DOT_SHAPE_VALUES list;
	  // the temporary BComboBox only supplies the font.
	  BCellComboBox dotShapeValues = new BCellComboBox(ExportPSDefinitions.DOT_SHAPE_VALUES);
	  BComboBox cmbTmp = new BComboBox();
	  dotShapeValues.setFont(cmbTmp.getFont());
	  dotShapeValues.setBackground(java.awt.Color.white);
	
	  ComboBoxCellRenderer renderer = new ComboBoxCellRenderer(this, ExportPSDefinitions.DOT_SHAPE_VALUES);
	
	  column.setCellRenderer(renderer);
	  column.setCellEditor(new MyComboEditor(this, dotShapeValues));
  }

  static class MyComboEditor extends DefaultCellEditor
  {
	  private final ScreenParamsTable outerTable;

      public MyComboEditor(ScreenParamsTable outerTable, BCellComboBox cmb)
      {
    	super(cmb);
        this.outerTable = outerTable;
      }
      public Object getCellEditorValue() {
    	// The model stores the dot shape as the selected position in DOT_SHAPE_VALUES, not as the
    	// item text.
    	return new Integer(((JComboBox)editorComponent).getSelectedIndex());
      }

      public Component getTableCellEditorComponent(JTable table, 
    											   Object value, 
    											   boolean isSelected,
    					                           int row,
    					                           int column) {

    	// The incoming value is the stored index, so 1 selects DOT_SHAPE_VALUES[1]; for any other
    	// column an empty item is selected.
    	int index = ((Integer)value).intValue();
    	String item2Select="";

    	if( column == ScreenParamsTableModel.DOTSHAPE_COLUMN )
    		item2Select = ExportPSDefinitions.DOT_SHAPE_VALUES[index];
    		
    								    	
    	((JComboBox)editorComponent).setSelectedItem(item2Select);

    	// Marks an edit of the All row so that editingStopped knows to spread the new shape to
    	// every row.
    	if((row == 0) && (column ==  ScreenParamsTableModel.DOTSHAPE_COLUMN))
      	{
    		outerTable.allRowChanged = true;
      	}
    	else
    		outerTable.allRowChanged = false;

    	return editorComponent;
      }
  }

  static class ComboBoxCellRenderer extends DefaultTableCellRenderer
  {
  	  private BCellComboBox cmb;
  	  private final ScreenParamsTable outerTable;

  	  // get combo renderer component and set properly color and items
  	  public Component getTableCellRendererComponent(JTable table, 
              Object value,
			  boolean isSelected,
			  boolean hasFocus,
			  int rowIndex,
			  int column)
  	  {
  		// Null cells are rendered as an empty default cell.
  		if(value == null)
  			return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, column);
  	    
  		int index = ((Integer)value).intValue();
  	    String currentComboItem="";

  		if( column == ScreenParamsTableModel.DOTSHAPE_COLUMN )
  		{	  
  		   currentComboItem = ExportPSDefinitions.DOT_SHAPE_VALUES[index];   
  		   cmb.setSelectedItem(currentComboItem);
  		}  

  		// Cells the model reports as not editable are drawn gray on the normal background, or on
  		// the selection background when selected.
  		if (table.isCellEditable(rowIndex, column)) 
  		{
  			  //set active color
  			  if( isSelected ) 
  			  {           
      	         cmb.setForeground(table.getSelectionForeground());
                 cmb.setBackground(table.getSelectionBackground());
              } 
			  else 
			  {
      			  cmb.setForeground(table.getForeground());
      			  cmb.setBackground(table.getBackground());
			  }
  		  }
    	  else // set nonactive color
  		  {
    	      cmb.setForeground(java.awt.Color.gray);
    	      cmb.setBackground(table.getBackground());
    	      if(isSelected) 
    	    	  cmb.setBackground(table.getSelectionBackground());
  		  }

    	  // The same combo is returned for every cell of this column, so its selection and colors
    	  // are set again on each call.
    	  return cmb;  	  
  	  }

  	  // set up default properties of this cell renderer
	  public ComboBoxCellRenderer(ScreenParamsTable outerTable, String[] v)
  	  {
  		 super();
  		 this.outerTable = outerTable;
  		 
  		 cmb = new BCellComboBox(v);
  	   
	     BComboBox cmbTmp = new BComboBox();
	     cmb.setFont(cmbTmp.getFont());
		cmb.setBackground(Color.white);
  	  }
  }

  static class ColorLabelCellRenderer extends DefaultTableCellRenderer 
  {
	  private final ScreenParamsTable outerTable;

	  ColorLabelCellRenderer(ScreenParamsTable outerTable)
      {
        super();
        this.outerTable = outerTable;
      }
	
      public void setValue(Object value)
      {  
        // The model returns the row index in column 0, and that index picks both the icon and the
        // name. Row 0, All, gets a blank 12 by 12 icon.
        int rowIndex = ((Integer)value).intValue();
        switch(rowIndex)
        {
          case 0: this.setIcon(BImageUtils.createEmptyImageIcon(12, 12));
                  break;
          case 1: this.setIcon(CyanIcon);
                  break;
          case 2: this.setIcon(MagentaIcon);
                  break;
          case 3: this.setIcon(YellowIcon);
                  break;
          case 4: this.setIcon(BlackIcon);
                  break;
          case 5: this.setIcon(SpotIcon);
                  break;
        }
        this.setText(ScreenParamsTableModel.CMYK_SPOT_GUI_NAMES[rowIndex]);
      }
  }
	
  static class TextFieldCellRenderer extends DefaultTableCellRenderer 
  {
    String m_unit;
    final BUnitTextField m_tf;
    private final ScreenParamsTable outerTable;

    public void setValue(Object value)
    {
      // Row 0 has no angle or frequency, so its null cells show as blank text.
      if (value == null)
      {
        this.setText("");
        return; 
      }

      // The text comes from a unit text field set up for m_unit, so the displayed value carries
      // that field's formatting.
      m_tf.setValue(((Double)value).doubleValue());
      this.setText(m_tf.getText());
    }

    public TextFieldCellRenderer(ScreenParamsTable outerTable, String unit)
    {
      super();
      this.outerTable = outerTable;
      m_unit = unit;
      m_tf = new BUnitTextField();
      m_tf.init(unit);
      System.out.println("Unit " + unit);
    }
  }
  
  static class TextFieldCellEditor extends DefaultCellEditor
  { 
	private final ScreenParamsTable outerTable;

	public Object getCellEditorValue() 
	{
      // The value is boxed as a Double, the type the model casts angle and frequency cells to.
      return new Double(((BUnitTextField)editorComponent).getValue());
    }

    public Component getTableCellEditorComponent(JTable table, 
    											Object value,
    											boolean isSelected,
                                                int row,
                                                int column) 
    {
      double val = ((Double)value).doubleValue();
      // The cell value is loaded into the field only when the cell is selected; otherwise the
      // field keeps its earlier content.
      if(isSelected)
    	  ((BUnitTextField)editorComponent).setValue(val);
      
      return editorComponent;
    }
    
    public TextFieldCellEditor(ScreenParamsTable outerTable, BUnitTextField tf)
    {
      super(tf);
      this.outerTable = outerTable;
      // Editing starts on a double click, not on a single click.
      setClickCountToStart(2);
    }
  } 


    public void setEnabled(boolean value)
	{
		// A gray foreground marks the table as disabled; the color restored on enable is the one
		// captured at construction.
		if(value)
			this.setForeground(origColor);
		else
			this.setForeground(java.awt.Color.gray);
		super.setEnabled(value);
    }

    private final void initIcons()
    {
    	// Each call rebuilds all five static icons from RGB components on a 0 to 255 scale,
    	// reusing one array. Spot uses white.
    	float[] rgb = new float[3];
    	// Cyan
    	rgb[0] = 0;
    	rgb[1] = 255;
    	rgb[2] = 255;
    	CyanIcon = sepLabelFactory.getIcon(rgb);
		
    	// Magenta
    	rgb[0] = 255;
    	rgb[1] = 0;
    	rgb[2] = 255;
    	MagentaIcon = sepLabelFactory.getIcon(rgb);

    	// Yellow
    	rgb[0] = 255;
    	rgb[1] = 255;
    	rgb[2] = 0;
    	YellowIcon = sepLabelFactory.getIcon(rgb);

    	// Black
    	rgb[0] = 0;
    	rgb[1] = 0;
    	rgb[2] = 0;
    	BlackIcon = sepLabelFactory.getIcon(rgb);
    	
    	// Spot
    	rgb[0] = 255;
    	rgb[1] = 255;
    	rgb[2] = 255;
    	SpotIcon = sepLabelFactory.getIcon(rgb);
	}


  private void jbInit(int width) throws Exception
  {
    this.setShowGrid(true);
    this.setRowHeight(20);
    this.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    // The icons are built during construction, before init creates any renderer that shows them.
    initIcons();
  }
}
