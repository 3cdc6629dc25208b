/*
 * Presents a subset of an AccountingModel's columns, and optionally of its rows, as a table model
 * of its own for printing. Column i reads model column m_indexes[i]. Row r reads model row
 * selectedRows[r] when rows were given, and model row r otherwise. The constructor computes each
 * column's percentage share once from the model's relative widths.
 */
package com.obnetia.spire.simpleaccountapp;

import javax.swing.table.AbstractTableModel;

public class PrintableModel extends AbstractTableModel implements Divisible
{
      private AccountingModel model = null;
      private int [] m_indexes;
      private int [] division;
      
      private int [] rows2process = null;

      public PrintableModel(AccountingModel model,int [] indexes)
      {
          this.model = model;     	
          m_indexes = indexes;
          
          calculateDivision();
      }
      
      public PrintableModel(AccountingModel model,int [] indexes,int [] selectedRows)
      {
          this(model,indexes);     	
          
          // The selected row numbers are positions in the model's current view list, so they must
          // be taken from the same view.
          this.rows2process = selectedRows;
      }

      public int getRowCount() 
	    {
           if ( rows2process == null )
          	  return model.getRowCount(); 
           else
              return rows2process.length;
 	    }
	
	    public int getColumnCount() 
	    {
    	    return m_indexes.length;
	    }

	    public Object getValueAt(int row, int column) 
	    {
          if ( rows2process == null )
		        return model.getValueAt(row,m_indexes[column]);
          else
              return model.getValueAt(rows2process[row],m_indexes[column]);
	    }

      public String getColumnName(int column)
      {
            return model.getColumnName(m_indexes[column]);
      }
  
      
      /**
       * Each column except the last gets its weight times 100/sum, rounded, and the last takes
       * what remains, so the shares add up to exactly 100. With weights 6, 2 and 3 the sum is 11
       * and the part is about 9.09, giving 55 and 18, then 100 - 73 = 27 for the last column.
       */
      private void calculateDivision()
      {
         int sum = 0;
         int column_count = getColumnCount();
         for ( int i=0 ; i< column_count; i++)
         {
            sum += model.getRelativeWidth(m_indexes[i]);
         }
         
         double part = (double)100/sum;
         division = new int[column_count];
         
         int sum_percent = 0;
         for ( int i=0 ; i< column_count; i++)
         {
            if ( i != (column_count-1))
            {
            
                division[i] = 
                  (int)Math.round(
                    model.getRelativeWidth(m_indexes[i])*part);
                    
                sum_percent += division[i];
                    
            }
            else
                division[i] = 100 - sum_percent;
         } 
      }
      
      public int [] getDivision()
      {
          return division;
      }  
}
