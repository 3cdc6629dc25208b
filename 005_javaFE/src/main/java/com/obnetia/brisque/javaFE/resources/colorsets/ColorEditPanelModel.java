/*
 * Shows color set elements as a two-level tree table. A flat Object grid holds one header row per
 * element, followed by one child row per ROWS_NAMES entry, with columns for action, profile,
 * rendering intent and preserve-K. initData fills the grid from ColorSetElement objects.
 * initTreeColumn gives the superclass lists of grid indexes, so getRow maps each visible row to a
 * grid row. getData rebuilds the elements from the child rows after editing.
 */
package com.obnetia.brisque.javaFE.resources.colorsets;

import com.obnetia.brisque.common.ui.BTree2TableModel;

import java.util.ArrayList;

import javax.swing.JTable;

public class ColorEditPanelModel extends BTree2TableModel {
	/**
	 * The blank first header belongs to the tree column, which shows the element or row name.
	 */
	private static final String[] columns = {"     ","Action", "Profile", "Rendering Intent", "Preserve K"};
	
	private ColorSetElement[] rows = new ColorSetElement[4];
    private  Object[][] data;
    JTable m_t;
    
    
    public ColorEditPanelModel(JTable t) {
    	super(t);
    	m_t=t;
    	initTreeColumn();
    	
    }
    
    public String getColumnName(int col) {return columns[col];}

    //  Table model has to override this method
    public int      getColumnCount    () { return columns.length; }
    
    
    /**
     * Reads each element's child rows back into four-slot arrays, and a null preserve-K cell
     * becomes false. For example, with a stride of five, element 1 is read from grid rows 6 to 9.
     */
    public ColorSetElement[] getData() {
    	ColorSetElement[] retData = new ColorSetElement[ColorSetsDefinitions.ELEMENTS_ARRAY.length];
    	int count = data.length;
    	for (int i=0;i<retData.length;i++) {
    		int mlt = i*(retData.length+1);
    		String[] actions=new String[4];
    		String[] profiles=new String[4];
    		String[] rend=new String[4];
    		boolean[] presK=new boolean[4];
    		for (int j=1;j<=ColorSetsDefinitions.ROWS_NAMES.length;j++) {
    			actions[j-1] = (String)data[mlt+j][1];
    			profiles[j-1] = (String)data[mlt+j][2];
    			rend[j-1] = (String)data[mlt+j][3];
    			if (data[mlt+j][4] == null) {
    				presK[j-1] = false;
    			} else {
    				presK[j-1] = ((Boolean)data[mlt+j][4]).booleanValue();
    			}
    		}
    		retData[i] = new ColorSetElement(i,actions,profiles,rend,presK);
    	}
    	
    	return retData;
    }
    
    public void initData(ColorSetElement[] rows) {
    	
    	// Each element gets one header row plus one row per ELEMENTS_ARRAY entry, so four elements
    	// give 4*4+4 = 20 rows. The stride of rows.length+1 below only lines up with
    	// initTreeColumn and getData when rows.length equals ELEMENTS_ARRAY.length.
    	int count = rows.length*ColorSetsDefinitions.ELEMENTS_ARRAY.length+rows.length;
    	data = new Object[count][columns.length];

    	for (int i=0;i<rows.length;i++)  {
    		int mlt = i*(rows.length+1);
    		data[mlt][0]=ColorSetsDefinitions.ELEMENTS_ARRAY[i];
    		// Header rows hold empty strings, which the renderers draw blank and isCellEditable
    		// treats as locked in column 4.
    		data[mlt][1]=data[mlt][2]=data[mlt][3]=data[mlt][4]="";
    		ColorSetElement row=rows[i];
    		for (int j=1;j<=ColorSetsDefinitions.ROWS_NAMES.length;j++)  {
    			data[mlt+j][0]=ColorSetsDefinitions.ROWS_NAMES[j-1];
    			data[mlt+j][1]=row.getActionName(j-1);
    			data[mlt+j][2]=row.getProfileName(j-1);
    			data[mlt+j][3]=row.getRendName(j-1);
    			if (row.isPresEditable()) {
    				data[mlt+j][4]=row.getPresValue(j-1);
    			} else {
    				data[mlt+j][4] = null;
    			}
    		}
    	}
    	
    }
    
    /**
     * Builds one Integer list per element: the header's grid index, then its child indexes. With
     * four row names, element 1 gets 5, 6, 7, 8, 9. The tree is then expanded so every leaf is
     * visible.
     */
    public void initTreeColumn() {
    	
    	ArrayList data = new ArrayList();
		for (int i=0;i<ColorSetsDefinitions.ELEMENTS_ARRAY.length;i++) {
			ArrayList inList = new ArrayList();
			int mlt = i*(ColorSetsDefinitions.ELEMENTS_ARRAY.length+1);
			inList.add(new Integer(mlt));
			for (int j=1;j<=ColorSetsDefinitions.ROWS_NAMES.length;j++) {
				inList.add(new Integer(mlt+j));
			}
			data.add(inList);
		}
		setData(data);
        fireTableDataChanged();
        expandAll();
    	
    }
  
  /**
   * The visible row is first mapped to a grid row through getRow. Column 0 passes the row name
   * through getT2TObject, and the other columns return the grid value as it is.
   */
  public Object getValueAt(int rowIndex, int colIndex) {
    Object obj = null;
    int realIndex = ((Integer)getRow(rowIndex)).intValue();
    switch(colIndex) {
  		case 0:
          obj=getT2TObject(rowIndex,data[realIndex][0].toString());
          break;
      default:
      	obj = data[realIndex][colIndex];
      break;
    }

    return obj;
  }

  public String getCSIndexName(int rowIndex) {
  	int realIndex = ((Integer)getRow(rowIndex)).intValue();
  	return data[realIndex][0].toString();
  }
  
  /**
   * Whether a leaf can be edited depends on its Action cell. The profile is locked when the action
   * equals ACTION_VALUES_GUI[0] or [2], and the rendering intent is locked when it equals [2].
   * Preserve-K is editable only where initData stored a Boolean.
   */
  public boolean  isCellEditable   (int rowIndex,
                                    int columnIndex) 
{
  	boolean status = true;
  	int realIndex = ((Integer)getRow(rowIndex)).intValue();
    switch(columnIndex) {
    	case 0:
    		status = false;
    	    break;
      case 1:
      	if (!isLeaf(rowIndex)) status = false;
      break; 
      case 2:
      	if (!isLeaf(rowIndex)) {
      		status = false;
      	} else {
    	  if (data[realIndex][1].toString().equals(ColorSetsDefinitions.ACTION_VALUES_GUI[2]) ||
	      		  data[realIndex][1].toString().equals(ColorSetsDefinitions.ACTION_VALUES_GUI[0]))
    	  status = false;
      	}
        break;
      case 3:
      	if (!isLeaf(rowIndex)) {
      		status = false;
      	} else 
      	if (data[realIndex][1].toString().equals(ColorSetsDefinitions.ACTION_VALUES_GUI[2]))
      		status = false;
      break;
      case 4:
      	if ((getValueAt(rowIndex,columnIndex) instanceof String) || 
      			(getValueAt(rowIndex,columnIndex) == null)) {
      		status =false;
      	}
      	break;
      default:
      	break;      
    }
    
    return status;
  }

  /**
   * Column 4 expects a Boolean and every other column a String; any other type throws
   * ClassCastException.
   */
  public void setValueAt(Object value,
		  int rowIndex,
		  int columnIndex) {
	  int realIndex = ((Integer)getRow(rowIndex)).intValue();
	  if (columnIndex == 4 ) {
		  data[realIndex][columnIndex] = (Boolean)value;
	  } else {
		  data[realIndex][columnIndex] = (String)value;
	  }
  }
  
  /**
   * Uses the class of the value in visible row 0, so the result depends on what that first row
   * holds.
   */
  public Class getColumnClass(int c) {
     return getValueAt(0, c).getClass();

  }
  

 

}
