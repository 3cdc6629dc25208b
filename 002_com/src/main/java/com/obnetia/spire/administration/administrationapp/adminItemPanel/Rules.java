/*
 * Shows the paper-stock matching rules as an ordered table and writes the user's order and
 * priority choices back as a data group. initData fills the model from the "StockRules" list, and
 * the Default Settings button refills it from "DefaultStockRules". Each row holds the rule kind
 * twice, in column 0 for the selection arrow and in column 1 for the translated label, plus two
 * priority objects resolved by findValueObject. The up and down buttons move the row held in
 * selectedRow, which the row selection listener keeps current, and the priority cells are edited
 * through a combo box refilled for each row's kind. leave() turns every row back into Index,
 * Priority1 and Priority2 values and sends them only if m_changed was set after initData. leave
 * uses m_parentPanel, which only initData sets, so initData has to run first.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CoatingInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ColorInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PropertyDisplay;
import com.obnetia.spire.javabase.datasource.DataDocObjects.StockAttributeRule;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.datasource.DataDocObjects.XYDimensionInfo;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * The rule-kind strings, such as "X_dimension*Y_dimension" or "Grain", decide which optional-value
 * list a row draws its priority choices from. The same chain of kind checks appears in
 * findValueObject, findValueObjectByObject, leave and initCBValues, so a new kind has to be added
 * to all four.
 */
public class Rules extends SimpleAdministrationItemPanel implements DocManagerDefs
{
 
  private rulesTableModel rulesModel = new rulesTableModel();
  private JTable rulesTable = new JTable(rulesModel);
  /**
   * One combo box backs the editors of columns 1 to 3, and getTableCellEditorComponent refills it
   * with the current row's values each time an edit starts.
   */
  private BCellComboBox paperSetsComboBox = new BCellComboBox();
  private JPanel tablePanel = new JPanel();
  private SButton defaultSettingsButton = new SButton();
  private SButton upButton = new SButton();
  private SButton downButton = new SButton();

  private static final String IMAGE_UP            = "Images/up.gif"; 
  private static final String IMAGE_DOWN          = "Images/down.gif";
  /**
   * Sentinel shown and stored for a priority that has no value. It is empty until initGui sets it
   * to "undefined", the same text that leave writes as its default.
   */
  private  String m_undefinedSTR = "";
  AdministrationPanel m_parentPanel = null;
  ResourcesParser parser = null;
  /**
   * Put into a priority cell when findValueObject finds no match for the stored value.
   */
  Object stam = null;

  private static final String IMAGE_NEW_RANGE     = "Images/JTParamsImages/Exceptions/point_arrow.gif";
 

  /**
   * Cleared while initGui builds the table and set again at its end.
   */
  private boolean m_loaded=true;
  private String m_selectSTR = "";
  /**
   * Set by every table model event and by the three buttons, cleared after initData's load, and
   * checked by leave to decide whether to send the change request.
   */
  private boolean m_changed = false;

  public Rules(Dialog parent) {
     super(parent, getDisplayStr("PaperstockMatchingRulesKey"));
     try
       {
        // jbInit adds the components and wires the buttons, loadIcons sets the arrow images, and
        // initGui then switches to a null layout and places everything by explicit bounds. An
        // exception in any of them is printed and leaves the panel partly built.
        jbInit();
        loadIcons();
        initGui();
      }
     catch (Exception e)
      {
          e.printStackTrace();
      }
  }

 private void initGui() {
  m_loaded=false;
  m_undefinedSTR = "undefined";
  parser = ResourcesParser.getInstance();
   
  // With a null layout each child needs setBounds, which is why every component below is given an
  // explicit Rectangle.
  setLayout(null);
  rulesTable.setBounds(new Rectangle(30, 48, 400, 190));
  tablePanel.setBounds(new Rectangle(30, 48, 400, 190));
  
  // Column 0 has an empty header because it only shows the selection arrow. Columns 2 and 3 hold
  // the first- and second-priority values.
  rulesModel.addColumn("");
  rulesModel.addColumn(m_resourceBundle.getString("Parameter_"));
  rulesModel.addColumn(m_resourceBundle.getString("Priority1_"));
  rulesModel.addColumn(m_resourceBundle.getString("Priority2_"));
  
  TableColumn column = rulesTable.getColumnModel().getColumn(0);
  column.setMaxWidth(20);
  column.setCellRenderer(new NewRangeLabelCellRenderer());
  
  column = rulesTable.getColumnModel().getColumn(1);
  column.setWidth(100);
  column.setCellRenderer(new LabelCellRenderer());
  paperSetsComboBox.removeAllItems();
  // rulesTableModel reports column 1 as not editable, so JTable never starts this editor; only the
  // editors of columns 2 and 3 are used.
  column.setCellEditor(new ComboBoxCellEditor(paperSetsComboBox));
  
  column = rulesTable.getColumnModel().getColumn(2);
  column.setWidth(100);
  column.setCellRenderer(new ComboBoxCellRenderer());
  column.setCellEditor(new ComboBoxCellEditor(paperSetsComboBox));

  column = rulesTable.getColumnModel().getColumn(3);
  column.setWidth(100);
  column.setCellRenderer(new ComboBoxCellRenderer());
  column.setCellEditor(new ComboBoxCellEditor(paperSetsComboBox));

  //Get the selection model and add a listener to handle row selection.
  ListSelectionModel rowSM = rulesTable.getSelectionModel();
  rulesTable.setSelectionBackground(Color.BLUE);
  // Set the selection mode - only one item must be selected.
  rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  // Every settled row selection updates selectedRow and the enabled state of the up and down
  // buttons. selectedRow takes the lowest selected index, which single selection makes the one
  // selected row.
  rowSM.addListSelectionListener(
          new ListSelectionListener() {
              public void valueChanged(ListSelectionEvent e) 
              {
                  checkRowSelection(e);
              }
          }
  );
  
  // Any insert, move or cell update in the model, including the rows loaded by initData, marks the
  // panel as changed.
  rulesModel.addTableModelListener(new TableModelListener() {
      public void tableChanged(TableModelEvent e) 
      {
          TableChanged(e);
      }
      }
  );

  // Only column selection changes are forwarded; the other column events are ignored.
  rulesTable.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
      public void columnAdded(TableColumnModelEvent e) {
      }

      public void columnSelectionChanged(ListSelectionEvent e) 
      {
          checkColumnSelection(e);
      }

      public void columnRemoved(TableColumnModelEvent e) 
      {
      }
      public void columnMoved(TableColumnModelEvent e) 
      {
      }
      public void columnMarginChanged(ChangeEvent e) {
      }
  }
);

  tablePanel.setLayout(new BorderLayout());
  // The table is not inside a scroll pane, so its header is not shown automatically and is placed
  // above it by hand.
  tablePanel.add( rulesTable.getTableHeader(), BorderLayout.NORTH );
  tablePanel.add( rulesTable, BorderLayout.CENTER );	

  upButton.setBounds(new Rectangle(0,130, 20, 15));
  downButton.setBounds(new Rectangle(0,150, 20, 15));
  
  defaultSettingsButton.setText(m_resourceBundle.getString("DefaultSettings_"));
  defaultSettingsButton.setBounds(new Rectangle(30, 250, 120, 20));
  
  
  BUI.setBStyle(rulesTable);
  
  m_loaded=true;
}



    void upButton_actionPerformed(ActionEvent e) {
    try{
      m_changed=true;
        // Any open combo editor in the priority columns is cancelled first, so an unfinished
        // choice is discarded instead of being applied while the rows shift.
        TableColumn column = rulesTable.getColumnModel().getColumn(2);
        (column.getCellEditor()).cancelCellEditing();
        column = rulesTable.getColumnModel().getColumn(3);
        (column.getCellEditor()).cancelCellEditing();

      // Moves the one selected row up by one: with selectedRow 3, that row goes to index 2 and the
      // old row 2 becomes row 3. checkRowSelection disables the up button on row 0. If the move
      // still throws, the empty catch drops the error, and m_changed is already set.
      rulesModel.moveRow(selectedRow,selectedRow,selectedRow-1);
      rulesTable.clearSelection();
      // Reselecting the moved row fires the selection listener, so selectedRow and the button
      // states follow the row to its new place.
      rulesTable.setRowSelectionInterval(selectedRow-1, selectedRow-1);
    }
    catch(Exception exp){int i = 3;}
    }

    void downButton_actionPerformed(ActionEvent e) {
    try{
        m_changed=true;
        TableColumn column = rulesTable.getColumnModel().getColumn(2);
        (column.getCellEditor()).cancelCellEditing();
        column = rulesTable.getColumnModel().getColumn(3);
        (column.getCellEditor()).cancelCellEditing();

        // Mirror of the up move: row selectedRow goes to selectedRow+1. The down button is
        // disabled on the last row.
        rulesModel.moveRow(selectedRow,selectedRow,selectedRow+1);
      rulesTable.clearSelection();
      rulesTable.setRowSelectionInterval(selectedRow+1, selectedRow+1);
    }
    catch(Exception exp){int i = 3;}
    }

    void defaultSettingsButton_actionPerformed(ActionEvent e) {
    try{
        m_changed=true;
        TableColumn column = rulesTable.getColumnModel().getColumn(2);
        (column.getCellEditor()).cancelCellEditing();
        column = rulesTable.getColumnModel().getColumn(3);
        (column.getCellEditor()).cancelCellEditing();

        // Both calls empty the model, so the default list fully replaces the current rows.
        rulesModel.setRowCount(0);
        rulesModel.setNumRows(0);


      Object[] newRow;

    
      ValueList list=parser.getOptionalValues("DefaultStockRules");  
		  ValueList copyList;
		  copyList=new ValueList(list);
		  Object valueObject;
		  // The loop ends when nextValue returns null. Each rule is inserted at its own Index, so
		  // every insert has to land within the current row count. Indices 0, 1, 2 in that order
		  // work, while a first rule with Index 2 in an empty table throws, and the outer catch
		  // stops loading with the rows added so far.
		  for(StockAttributeRule rule=(StockAttributeRule)copyList.nextValue();rule!=null;rule=(StockAttributeRule)copyList.nextValue())
			{
	  		 newRow = new Object[4];
			  // The kind goes into column 0 for lookups and the arrow renderer, and into column 1,
			  // where LabelCellRenderer shows its translated text.
			  newRow[0] = rule.getName();
			  newRow[1] = rule.getName();
			  
			  // Turns the stored priority string into the matching object from that kind's list,
			  // so the cell holds the same type of item the combo editor offers.
			  valueObject = findValueObject(rule.getName(),rule.getPriority1());
			  newRow[2] = valueObject==null?stam:valueObject;
			  
			  valueObject = findValueObject(rule.getName(),rule.getPriority2());
			  newRow[3] = valueObject==null?stam:valueObject;
			  
			  rulesModel.insertRow(rule.getIndex().intValue(),newRow);
      }
    }
    catch(Exception exp){}
    }

  protected void resize() {
   initTitle(titleSLabel, bHorizontalSeparator1);
  }
  
  public void initData(AdministrationPanel parent) {
  m_parentPanel = parent;
  StockAttributeRule rule;
  Object valueObject;
  try{
      // Loads the current rules the same way the Default Settings button loads the defaults, but
      // from "StockRules". The list is rewound first so that iteration starts at its first entry,
      // and any exception stops loading and is printed.
      ValueList list=parser.getOptionalValues("StockRules");
		  list.rewind();
		  for(rule=(StockAttributeRule) list.nextValue();rule!=null;rule=(StockAttributeRule)list.nextValue())
	  	{
          Object [] newRow=new Object[4];
          newRow[0] = rule.getName();
	  		  newRow[1] = rule.getName();
			  
		  	valueObject = findValueObject(rule.getName(),rule.getPriority1());
			  newRow[2] = valueObject==null?stam:valueObject;
			  
			  valueObject = findValueObject(rule.getName(),rule.getPriority2());
			  newRow[3] = valueObject==null?stam:valueObject;
			  
			  rulesModel.insertRow(rule.getIndex().intValue(),newRow);
		}
  }
	catch(Exception e){e.printStackTrace();}
  // Inserting the rows fired model events that set m_changed, so it is cleared here and only later
  // edits count as changes.
  m_changed=false;
  }
  
  public Object findValueObject(String kind,String value){
  // Returns the entry of the kind's list whose key string equals value. The key is the
  // XY_Dimensions text for sizes, the coating for coatings and getValue for every other kind. The
  // whole list is scanned with no break, so with duplicates the last match wins. For the sentinel
  // the sentinel itself is returned unless a list entry also matches, and an unknown kind with any
  // other value gives null. value has to be non-null because value.equals is called first.
  Object valueObject=null;
  if (value.equals(m_undefinedSTR))
	valueObject=m_undefinedSTR;
  if(kind.equals("X_dimension*Y_dimension"))
	{
	    try{
	    	// A null list leaves valueObject unchanged. A failing cast is only printed, which also
	    	// leaves valueObject at its last value.
	    	ValueList valueList=parser.getOptionalValues("XYDimensionList");
	    	if (valueList!=null)
	    		{
		    		valueList.rewind();
			    	for(Object temp1=valueList.nextValue();temp1 != null;temp1=valueList.nextValue())
		    		{
			    		if(((XYDimensionInfo)temp1).getXY_Dimensions().equals(value)) 
				    		valueObject=temp1;
			    	}
		    	}
			}
	    catch(Exception ee){ System.out.println("catch initCBValues");}
	}
  else if (kind.equals("Color_Type_Name"))
	    {
		    try{
		    	ValueList valueList=parser.getOptionalValues("Colors");
		    	if (valueList!=null)
		    		{
		    		valueList.rewind();
			    	for(Object temp1=valueList.nextValue();temp1 != null;temp1=valueList.nextValue()){
				    	if((((ColorInfo)temp1).getValue().equals(value))) 
					    	valueObject=temp1;
					    }
				}
			}
		    catch(Exception ee){ System.out.println("catch initCBValues");}
	    }
  else if(kind.equals("Media_Type_Name"))
	    {
		    try{
		    	ValueList valueList=parser.getOptionalValues("MediaTypeList");
		    	if (valueList!=null)
		    		{
		    		valueList.rewind();
			    	for(Object temp1=valueList.nextValue();temp1 != null;temp1=valueList.nextValue()){
				    	if ( (((PropertyDisplay)temp1).getValue().equals(value)) ) 
						    valueObject=temp1;
						}
					}
			}
		    catch(Exception ee){ System.out.println("catch initCBValues");}
	    }
  else if(kind.equals("Weight"))
	    {
    	try{
    		ValueList valueList=parser.getOptionalValues("WeightList");
    		if (valueList!=null)
	    		{
	    		valueList.rewind();
		    	for(Object temp1=valueList.nextValue();temp1 != null;temp1=valueList.nextValue()){
			    	if ( (((PropertyDisplay)temp1).getValue().equals(value)) )
					    valueObject=temp1;
					}
				}
		    }
		    catch(Exception ee){ System.out.println("catch initCBValues");}
	    }
  else if(kind.equals("Front_side_coating*Back_side_coating"))
	    {
		    try{
		    	ValueList valueList=parser.getOptionalValues("CoatingList");
		    	if (valueList!=null)
		    		{
		    		valueList.rewind();
			    	for(Object temp1=valueList.nextValue();temp1 != null;temp1=valueList.nextValue()){
				    	if ( (((CoatingInfo)temp1).getCoating().equals(value)) ) 
						    valueObject=temp1;
						}					
					}
			}
		    catch(Exception ee){ System.out.println("catch initCBValues");}
	    }
  else if(kind.equals("Finish"))
	    {
		    try{
		    	ValueList valueList=parser.getOptionalValues("FinishList");
		    	if (valueList!=null)
		    		{
		    		valueList.rewind();
			    	for(Object temp1=valueList.nextValue();temp1 != null;temp1=valueList.nextValue()){
				    	if ( (((PropertyDisplay)temp1).getValue().equals(value)) ) 
						    valueObject=temp1;
						}
					}
			}
		    catch(Exception ee){ System.out.println("catch initCBValues");}
	    }
  else if(kind.equals("Grain"))
	    {
		    try{
		    	ValueList valueList=parser.getOptionalValues("GrainList");
		    	if (valueList!=null)
		    		{
		    		valueList.rewind();
			    	for(Object temp1=valueList.nextValue();temp1 != null;temp1=valueList.nextValue()){
				    	if ( (((PropertyDisplay)temp1).getValue().equals(value)) ) valueObject=temp1;
						}
					}
			}
		    catch(Exception ee)
			{ 
				System.out.println("catch initCBValues");
			}
	    }
  else if(kind.equals("Modulus"))
	    {
		    try{
		    	ValueList valueList=parser.getOptionalValues("ModulusList");
		    	if (valueList!=null)
		    		{
		    		valueList.rewind();
			    	for(Object temp1=valueList.nextValue();temp1 != null;temp1=valueList.nextValue())
				    	{
					    	if ( (((PropertyDisplay)temp1).getValue().equals(value)) ) 
							    valueObject=temp1;
						}
					}
			}
		    catch(Exception ee){ System.out.println("catch initCBValues");}
	    }
  else if(kind.equals("Drilled"))
	    {
		    try{
		    	ValueList valueList=parser.getOptionalValues("DrilledList");
		    	if (valueList!=null)
		   			{
		   			valueList.rewind();
			    	for(Object temp1=valueList.nextValue();temp1 != null;temp1=valueList.nextValue())
						{
					    if ( (((PropertyDisplay)temp1).getValue().equals(value)) ) 
							valueObject=temp1;
						}
					}
			}
		    catch(Exception ee){ System.out.println("catch initCBValues");}
	    }
	return valueObject;
  }
  
    public  Object findValueObjectByObject(String kind,Object Obj){
    // Unlike findValueObject, this matches by object equality instead of by key string. It returns
    // the list entry equal to Obj, or the sentinel when Obj equals it. Obj has to be non-null.
    Object valueObject=null;
    if (Obj.equals(m_undefinedSTR))
	  valueObject=m_undefinedSTR;
	else  
	{
    		String optionalValueName = "";
			// Maps the rule kind to the same list names that findValueObject uses.
			if( kind.equals("X_dimension*Y_dimension"))
				optionalValueName="XYDimensionList";
	    	else if( kind.equals("Color_Type_Name"))
    			optionalValueName="Colors";
	    	else if( kind.equals("Media_Type_Name"))
	    		optionalValueName="MediaTypeList";
	    	else if (kind.equals("Weight"))
	    		optionalValueName="WeightList";
	    	else if (kind.equals("Front_side_coating*Back_side_coating"))
	    		optionalValueName="CoatingList";
	  	 	else if (kind.equals("Finish"))
		    	optionalValueName="FinishList";
	    	else if (kind.equals("Grain"))
			    optionalValueName="GrainList";
		   	else if (kind.equals("Modulus"))
			    optionalValueName="ModulusList";
		  	else if (kind.equals("Drilled"))
		    	optionalValueName="DrilledList";
    try{
	    	ValueList valueList=parser.getOptionalValues(optionalValueName);
	    	if (valueList!=null)
    		{
    		valueList.rewind();
	    	for(Object temp1 = valueList.nextValue();temp1 != null;temp1 = valueList.nextValue()){
		    	// There is no break, so the last equal entry wins.
		    	if ( temp1.equals(Obj))  valueObject=temp1;
					}					
				}
			}
	    catch(Exception ee){ System.out.println("catch initCBValues");}
	}
  return valueObject;
  }
  
  private void checkRowSelection(ListSelectionEvent e){
      // If cell selection is enabled, both row and column change events are fired

      if (e.getValueIsAdjusting()) {
          // The mouse button has not yet been released
          return;
      }

      ListSelectionModel lsm = (ListSelectionModel)e.getSource();
      // A cleared selection, such as the one the up and down handlers make before reselecting,
      // leaves selectedRow and the buttons unchanged.
      if (!lsm.isSelectionEmpty()) {
          // Find out which indexes are selected.

          selectedRow = lsm.getMinSelectionIndex();
          // With 5 rows, selecting row 0 disables up and selecting row 4 disables down. With a
          // single row, both buttons are disabled.
          if (selectedRow == 0)
              upButton.setEnabled(false);
          else
              upButton.setEnabled(true);
          rulesTable.getRowCount();
          if (selectedRow == rulesTable.getRowCount()-1)
              downButton.setEnabled(false);
          else
              downButton.setEnabled(true);
      }
  }

  private void checkColumnSelection(ListSelectionEvent e){
      // If cell selection is enabled, both row and column change events are fired

      if (e.getValueIsAdjusting()) {
          // The mouse button has not yet been released
          return;
      }

      ListSelectionModel lsm = (ListSelectionModel)e.getSource();
      if (!lsm.isSelectionEmpty()) {
          // Find out which indexes are selected.

          int selectedColumn = lsm.getMinSelectionIndex();
      }
  }

    protected void loadIcons() {
        ImageIcon icon = null;
        icon = BAAUtils.loadImageIcon(IMAGE_UP);
        // A missing image leaves the button without an icon instead of failing.
        if (icon != null) {
            upButton.setIcon(icon);
        }
        icon = BAAUtils.loadImageIcon(IMAGE_DOWN);
        if (icon != null) {
            downButton.setIcon(icon);
        }
    }
        /**
         * Index of the selected row. It is -1 until the first selection, and the up and down moves
         * read it.
         */
        int selectedRow = -1;

  public void leave(){
  //Write all StockRules information back to IData.
  IDataGroup stockRulesGroup=null;
  try{
  	// The output group is built from the default rules, not from "StockRules". Each row's kind in
  	// column 0 serves as the relative path of its group, and a kind with no group in the defaults
  	// is skipped.
  	ValueList defList=parser.getOptionalValues("DefaultStockRules");  
	ValueList list = new ValueList( defList );
	stockRulesGroup=list.toIDataGroup();
	Object valueObject1;
	Object valueObject2;
	// The row position becomes the rule's Index, so the order set with the up and down buttons is
	// what gets saved.
	for (int i=0; i<rulesModel.getRowCount();i++)
		{
		// A priority stays "undefined" unless its cell holds a list object. A cell holding the
		// sentinel skips the cast and keeps this default.
		String priority1 = "undefined";
		String priority2 = "undefined";
		String groupName = "";
		IDataGroup gr = null;
		try{
			groupName = (String)rulesModel.getValueAt(i, 0);
		    gr=stockRulesGroup.GetGroupByRelPath(groupName);
			if(gr!=null){
				gr.setIDataParamValue("Index",i);
				// A null cell makes equals throw. The inner catch then keeps whatever priorities
				// were set so far, and both are still written because gr was found.
				valueObject1=rulesModel.getValueAt(i, 2);
				valueObject2=rulesModel.getValueAt(i, 3);

				// Each kind reads the same key that findValueObject matched on, so loading and
				// saving pass the same string back and forth.
				if(groupName.equals("X_dimension*Y_dimension"))
				{
					if(!valueObject1.equals(m_undefinedSTR)) 
					  	priority1 = ((XYDimensionInfo)valueObject1).getXY_Dimensions();
					if(!valueObject2.equals(m_undefinedSTR))
					  priority2 = ((XYDimensionInfo)valueObject2).getXY_Dimensions();
				}
				else if(groupName.equals("Color_Type_Name"))
				{
					if(!valueObject1.equals(m_undefinedSTR)) 
					  priority1 = ((ColorInfo)valueObject1).getValue().toString();
					if(!valueObject2.equals(m_undefinedSTR)) 
					  priority2 = ((ColorInfo)valueObject2).getValue();
				}
				else if(groupName.equals("Media_Type_Name"))
				{
					if(!valueObject1.equals(m_undefinedSTR))
					  priority1 = ((PropertyDisplay)valueObject1).getValue().toString();
					if (!valueObject2.equals(m_undefinedSTR)) 
					  priority2 = ((PropertyDisplay)valueObject2).getValue().toString();
					}
				else if(groupName.equals("Weight"))
				{
					if(!valueObject1.equals(m_undefinedSTR))
					  priority1 = ((PropertyDisplay)valueObject1).getValue().toString();
					if (!valueObject2.equals(m_undefinedSTR)) 
					  priority2 = ((PropertyDisplay)valueObject2).getValue().toString();
				}
 				else if(groupName.equals("Front_side_coating*Back_side_coating"))
				{
					if(!valueObject1.equals(m_undefinedSTR)) priority1 = ((CoatingInfo)valueObject1).getCoating().toString();
					if (!valueObject2.equals(m_undefinedSTR)) priority2 = ((CoatingInfo)valueObject2).getCoating().toString();
				}
		 		else if (groupName.equals("Finish"))
				{
	    			if(!valueObject1.equals(m_undefinedSTR)) 
	      				priority1 = ((PropertyDisplay)valueObject1).getValue().toString();
	    			if(!valueObject2.equals(m_undefinedSTR)) 
	      				priority2 = ((PropertyDisplay)valueObject2).getValue().toString();
				}
				else if (groupName.equals("Grain"))
				{
					if(!valueObject1.equals(m_undefinedSTR)) 
						priority1 = ((PropertyDisplay)valueObject1).getValue().toString();
				 	if(!valueObject2.equals(m_undefinedSTR)) 
						priority2 = ((PropertyDisplay)valueObject2).getValue().toString();
				}
				else if(groupName.equals("Modulus"))
				{
					if(!valueObject1.equals(m_undefinedSTR)) 
					  priority1 = ((PropertyDisplay)valueObject1).getValue().toString();
					if(!valueObject2.equals(m_undefinedSTR)) 
					  priority2 = ((PropertyDisplay)valueObject2).getValue().toString();
				}
				else if(groupName.equals("Drilled"))
				{
					if(!valueObject1.equals(m_undefinedSTR)) 
					  priority1 = ((PropertyDisplay)valueObject1).getValue().toString();
					if (!valueObject2.equals(m_undefinedSTR)) 
					  priority2 = ((PropertyDisplay)valueObject2).getValue().toString();
				}
			  }
			}
			catch(Exception e){e.getMessage();}
			// Reached even when the lookup above failed, so gr may be null here; such rows are
			// skipped and the remaining rows are still written.
			if(gr!=null){
			gr.setIDataParamValue("Priority1",priority1);
			gr.setIDataParamValue("Priority2",priority2);
			}
	      }
	      // The request goes out only when something changed since initData. m_parentPanel is set
	      // by initData; without it this call throws, and the outer catch swallows the error.
	      if (m_changed)
	   	m_parentPanel.administrationDocBean.createRequest(".StockRulesChanged", stockRulesGroup, false);
	}
     catch(Exception e){ }
  }

  /**
   * Adds the table panel and the three buttons, and routes each button's action to its handler
   * method.
   */
  private void jbInit() throws Exception{
   this.add(tablePanel, null);
   this.add(upButton, null);
   upButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          upButton_actionPerformed(e);
      }
      });
   this.add(downButton, null);
   downButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          downButton_actionPerformed(e);
      }
      });
   this.add(defaultSettingsButton, null);
   defaultSettingsButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          defaultSettingsButton_actionPerformed(e);
      }
      });
    }
    
    private void setTestabilityIDs() {
        // Gives the table and the buttons component names taken from AdministrationIDsDefs
        // constants.
        rulesTable.setName(AdministrationIDsDefs.viewConfigurationScrollPane.getID());
        upButton.setName(AdministrationIDsDefs.viewConfigurationTable.getID());
        downButton.setName(AdministrationIDsDefs.viewConfigurationPrintButton.getID());
        defaultSettingsButton.setName(AdministrationIDsDefs.viewConfigurationExportButton.getID());
    }

    protected void TableChanged(TableModelEvent e) {
        // Called for every model event through the listener registered in initGui.
        m_changed = true;
    }

 class  rulesTableModel extends DefaultTableModel
  {
    public boolean isCellEditable(int row, int col){
       // Columns 0 and 1 hold the rule kind and stay read-only; columns 2 and 3 take priority
       // values.
       if (col == 0 || col == 1)
       		return false;
       else
            return true;
    }

  }
 
// Rules Table Column 1 - Label Renderer
  class LabelCellRenderer extends DefaultTableCellRenderer{
  
      private JLabel label = null;
      
      public Component getTableCellRendererComponent(
        JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column)
      {
        String displayStr;
        // The cell value, a rule kind such as "Grain", is used as a resource key, so every kind
        // needs an entry in m_resourceBundle, and value has to be non-null.
        displayStr = m_resourceBundle.getString( value.toString() );
        setText( displayStr );
        return this;
      }
      
  }
  
// Rules Table Column 2 and 3 - ComboBox Renderer
  class ComboBoxCellRenderer extends DefaultTableCellRenderer
  {
    /**
     * Created on first use and reused for every priority cell that is drawn.
     */
    private BCellComboBox cb = null;
      
    public Component getTableCellRendererComponent(
    	    JTable table, Object value, boolean isSelected, boolean hasFocus,
        	int row, int column)
    {
        return getComboBoxRendererComponent(table, value, isSelected, hasFocus, row, column);
    }

    private Component getComboBoxRendererComponent(
    	    JTable table, Object value, boolean isSelected, boolean hasFocus,
        	int row, int column)
    {
      if(cb == null){
        cb = new BCellComboBox();
        cb.setRequestFocusEnabled(true);
        cb.setFocusable(true);
        cb.setBackground(table.getBackground());
        cb.setFont(BUI.getPlainFont());
        cb.setBorder(null);
      }
      // The rendering combo holds just one item, the cell's value, so it shows the current choice
      // without listing the alternatives.
      cb.removeAllItems();
      String displayStr = "";
      if (value != null) {
        // Shows the raw m_undefinedSTR, the same item that the editor adds.
        if(value.equals(m_undefinedSTR)) {
          displayStr = 	(m_undefinedSTR);
          cb.addItem(new String(displayStr));
          cb.setSelectedIndex(0);
        } else {
			// Column 0 supplies the kind for the lookup. If the value is not in that kind's list,
			// or the value is null, the combo stays empty and the cell looks blank.
			Object temp = findValueObjectByObject((String)table.getModel().getValueAt(row, 0),value);
			if (temp!=null)
			{
	          cb.addItem(temp);
          	  cb.setSelectedIndex(0);
			}
        }
      }
      return cb;
    }
  }
  
  
  // Rules Table Column 0 - New Range Label Renderer
  class NewRangeLabelCellRenderer extends DefaultTableCellRenderer
  {

      private JLabel label = null;
      
      public Component getTableCellRendererComponent(
        JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column)
      {
      
          // The renderer component is shared by all rows, so the icon and text are reset on each
          // call before the arrow is set again, for the selected row only.
          setBackground(table.getBackground());
          setIcon(null);
          setText( "" );
          // The icon is loaded again every time a cell in this column is painted.
          ImageIcon icon = BAAUtils.loadImageIcon(IMAGE_NEW_RANGE);
          if (icon != null && isSelected){
              setIcon( icon );
          }
          return this;
      }
  }

// Rules Table Column 2 and 3 - ComboBox Cell Editor
  class ComboBoxCellEditor extends DefaultCellEditor
  {
    ComboBoxCellEditor()
    {
      // This form builds its own combo with a black line border. initGui uses the other
      // constructor with the shared combo.
      super( new BCellComboBox( new LineBorder(Color.BLACK) ) );
    }

    ComboBoxCellEditor(BCellComboBox cb)
    {
      super(cb);
    }


    /**
     * Fills the editor with every entry of the list for the rule kind, then appends
     * m_undefinedSTR, and selects the first item by default.
     */
    public void initCBValues(JComboBox cb, String kind){
    // addItem(m_undefinedSTR) runs after the try, so the combo always ends with at least the
    // sentinel, even when the list is missing or fails to load.
    cb.removeAllItems();
    String displayStr = ""; 
	String optionalValueName = "";
    if(kind.equals("X_dimension*Y_dimension"))
	{
		optionalValueName="XYDimensionList";
	}
  else if (kind.equals("Color_Type_Name"))
	    {
	    			optionalValueName="Colors";
	    }
  else if(kind.equals("Media_Type_Name"))
	    {
    			optionalValueName="MediaTypeList";
	    }
  else if(kind.equals("Weight"))
	    {
		    		optionalValueName="WeightList";
	    }
  else if(kind.equals("Front_side_coating*Back_side_coating"))
	    {
	    	optionalValueName="CoatingList";
	    }
  else if(kind.equals("Finish"))
	    {
		    optionalValueName="FinishList";
	    }
  else if(kind.equals("Grain"))
	    {
		    optionalValueName="GrainList";
	    }
  else if(kind.equals("Modulus"))
	    {
		    optionalValueName="ModulusList";
	    }
  else if(kind.equals("Drilled"))
	    {
		    optionalValueName="DrilledList";
	    }
	    try{
	    	ValueList valueList=parser.getOptionalValues(optionalValueName);
	    	if (valueList!=null)
    		{
    		valueList.rewind();
	    	// The items are the list objects themselves, not their display strings, so the value
	    	// the editor picks has the same type that findValueObject returns.
	    	for(Object temp1 = valueList.nextValue();temp1 != null;temp1 = valueList.nextValue())
			{
	    	displayStr=temp1.toString();
	    	cb.addItem(temp1);
			}
			}
		}
	    catch(Exception ee){ System.out.println("catch initCBValues");}
	    cb.addItem(m_undefinedSTR);
	    cb.setSelectedIndex(0);
    }
    
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
      // The shared combo is cleared and refilled for the kind in column 0 of this row, so each row
      // offers only its own kind's values.
      JComboBox cb = (JComboBox)editorComponent;
      cb.setBackground(table.getBackground());
      cb.setFont(BUI.getPlainFont());
      cb.setFocusable(true);
      cb.setRequestFocusEnabled(true);
      cb.removeAllItems();
      initCBValues(cb, (String)table.getModel().getValueAt(row, 0));
      Object temp= null;
	  // Preselects the item whose text equals the text of the current cell value; a cell holding
	  // "undefined" selects the sentinel appended last. With no match, the selection from
	  // initCBValues stays at index 0, the first list entry, or the sentinel if the list was
	  // empty.
	  for(int x=0;x<cb.getItemCount();x++)
		{
  		  temp = cb.getItemAt(x);
		  if(value != null && temp.toString().equals(value.toString()))
			{
			cb.setSelectedIndex(x);
			break;
			}
		}
		System.out.println("value2 " + cb.getSelectedItem().toString());
 		 // DefaultCellEditor reports the combo's selected item as the edited value, so the object
 		 // chosen here is what the model stores in column 2 or 3.
 		 return editorComponent;
    }
  }

}
