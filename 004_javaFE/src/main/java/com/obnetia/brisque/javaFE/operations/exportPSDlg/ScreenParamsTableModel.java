/*
 * Holds six rows of screening data as a four-column grid of separation name, angle, frequency and
 * dot shape index: an All row followed by five separations. initData fills the grid from
 * per-separation arrays, and the getters read rows 1 onward back into arrays sized by
 * CMYK_SPOT_JT_NAMES. Column 0 reports the row index instead of the stored name. Row 0 allows
 * edits only to its dot shape, and rows 1 onward allow edits to columns 1 to 3.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

import javax.swing.table.AbstractTableModel;

public class ScreenParamsTableModel extends AbstractTableModel implements ExportPSDefinitions
{
    private Object[][] m_data;
    public static final String[] SCREEN_TABLE_HEADER =
         {  "Separation", "Angle", "Frequency", "Dot Shape" };

	public static final String[] CMYK_SPOT_GUI_NAMES =  
        {  "All", "Cyan", "Magenta", "Yellow", "Black", "Others" };

	public static final int SEP_COLUMN = 0,
						  ANGLE_COLUMN = 1, 
						  FREQ_COLUMN = 2, 
						  DOTSHAPE_COLUMN = 3;

	public ScreenParamsTableModel(int angleAll, double angle[], double freq[], int dotShape[]) 
    {
    	initData(angleAll, angle, freq, dotShape);
    }
	
	public void initData(int angleAll, double angle[], double freq[], int dotShape[])
	{
      int rowsCount = CMYK_SPOT_GUI_NAMES.length;
	  // Row 0 has no angle or frequency, and its dot shape comes from angleAll. Rows 1 to 5 take
	  // entry i-1 of each array, so each array needs at least five entries; for example, Cyan in
	  // row 1 reads angle[0].
	  m_data = new Object[rowsCount][SCREEN_TABLE_HEADER.length];

	  int i = 0;

	  m_data[i][SEP_COLUMN] = CMYK_SPOT_GUI_NAMES[i];
	  m_data[i][ANGLE_COLUMN] = null;
	  m_data[i][FREQ_COLUMN] = null;
	  m_data[i][DOTSHAPE_COLUMN] = new Integer(angleAll);
	  ++i;
	  
	  for (;i<rowsCount;++i)
      {
        m_data[i][SEP_COLUMN] = CMYK_SPOT_GUI_NAMES[i];
        m_data[i][ANGLE_COLUMN] = new Double(angle[i-1]);
        m_data[i][FREQ_COLUMN] = new Double(freq[i-1]);
        m_data[i][DOTSHAPE_COLUMN] = new Integer(dotShape[i-1]);
      }
	  this.fireTableDataChanged();
	}
    
    public double[] getAngleValues()
    {
    	// Row 0 is skipped, and entry i is read from row i+1, so the result length can be at most
    	// five.
    	double values[] = new double[CMYK_SPOT_JT_NAMES.length];
    	for(int i = 0; i < values.length; i++)
    		values[i] = ((Double)m_data[i+1][ANGLE_COLUMN]).doubleValue();
    	
    	return values;
    }
    
    public double[] getFreqValues()
    {
    	double values[] = new double[CMYK_SPOT_JT_NAMES.length];
    	for(int i = 0; i < values.length; i++)
    		values[i] = ((Double)m_data[i+1][FREQ_COLUMN]).doubleValue();
    	
    	return values;
    }
    
    public int[] getDotShapeValues()
    {
    	int values[] = new int[CMYK_SPOT_JT_NAMES.length];
    	for(int i = 0; i < values.length; i++)
    		values[i] = ((Integer)m_data[i+1][DOTSHAPE_COLUMN]).intValue();
    	
    	return values;
    }
  
	public int getColumnCount() 
	{ 
	     return SCREEN_TABLE_HEADER.length; 
	} 

	public Object getValueAt(int rowIndex, int colIndex) 
	{ 
	  Object obj = null;

      switch (colIndex)
	  { 
		// The renderer maps this index to an icon and a name, so the stored name string is not
		// returned.
		case SEP_COLUMN: obj = new Integer(rowIndex); 
             			 break; 

		case ANGLE_COLUMN:
		case FREQ_COLUMN: 
		case DOTSHAPE_COLUMN:
		     			 obj = m_data[rowIndex][colIndex]; 
		     			 break;
	 }
	 return obj; 
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) 
	{ 
      // Null values and column 0 are ignored, and no change event is fired here.
      if (aValue == null) return;
      
	  switch(columnIndex)
	  {
		case ANGLE_COLUMN: 
                 m_data[rowIndex][ANGLE_COLUMN] = (Double)aValue;
                 break;
		case FREQ_COLUMN:
                 m_data[rowIndex][FREQ_COLUMN] = (Double)aValue;
                 break;
		case DOTSHAPE_COLUMN:
				  m_data[rowIndex][DOTSHAPE_COLUMN] = (Integer)aValue;
			     break;
  	  }
	}
	
	public int getRowCount() 
    { 
	  return CMYK_SPOT_GUI_NAMES.length; 
	} 
 
	
	public Class getColumnClass(int c) 
	{ 
		return getValueAt(0, c).getClass(); 
	} 
	
	public String getColumnName(int col)
	{
	     return SCREEN_TABLE_HEADER[col];
	} 

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		// Row 0 allows only its dot shape to be edited, and column 0 is never editable.
		if(columnIndex == 3 && rowIndex == 0)
			return true;
		else if(columnIndex == 0 || rowIndex == 0)
			return false;
		return true;
	}

}
