/*
 * Shows a DevicePropertiesModel in a table with no header inside a scroll pane, with custom cell
 * renderers and a combo-box editor for the selector cells. When the user picks another plate set
 * or media set, the model fires an UPDATE event. The panel's listener then reads the new value and
 * calls changeData, which rewrites the rows that depend on it. The renderer picks a component by
 * value type: a combo for selectors, a progress bar for Integers, and a label for the rest,
 * painted grey for headers or given a colour icon for donors.
 */
package com.obnetia.brisque.javaFE.configinfo;

import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.data.PlateSetData;
import com.obnetia.brisque.common.output.data.config.MediaSet;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCellComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

public class DevicePropertyPanel extends AbstractTab
{
   private JScrollPane               jScrollPane1   = new JScrollPane();

   private MyTable                   jTable1        = new MyTable( this );

   private BorderLayout              borderLayout1  = new BorderLayout();
   private Border                    border2;

   DevicePropertiesModel             m_model;


   /**
    * Errors during setup are printed, not thrown, so a failure can leave the panel partly built.
    */
   public DevicePropertyPanel( DevicePropertiesModel model )
   {
      try
      {
         jbInit();
         init( model );
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }


   /**
    *  Component initialization.
    */
   void jbInit() throws Exception
   {
      border2 = BorderFactory.createEmptyBorder(10,10,10,10);
      setLayout(borderLayout1);
      borderLayout1.setHgap(10);
      borderLayout1.setVgap(10);
      setBorder(border2);
      add(jScrollPane1, BorderLayout.CENTER);

      jScrollPane1.getViewport().add(jTable1, null);
   }


   /**
    *  Binds the model to the table and installs renderers and editor.
    */
   private void init( DevicePropertiesModel model )
   {
      // Both columns get the renderer, but only column 1 gets the editor, because the selector
      // objects sit in the value column.
      m_model = model;

      jTable1.setModel(m_model);
      jTable1.getColumnModel().getColumn(0).setCellRenderer( new PropertyCellRenderer( this ) );
      jTable1.getColumnModel().getColumn(1).setCellRenderer( new PropertyCellRenderer( this ) );
      jTable1.getColumnModel().getColumn(1).setCellEditor( new PropertyCellEditor( this ));

      // A null table header hides the column titles, so section headers come only from
      // HeaderString rows.
      jTable1.setTableHeader( null );

      jTable1.repaint();

      // The listener is registered after setModel, so only later edits reach TableChanged.
      m_model.addTableModelListener( new TableModelListener()
      {
         public void tableChanged(TableModelEvent e)
         {
            TableChanged(e);
         }
      });
   }


   /**
    * Only UPDATE events are handled, so the row inserts and deletes made by changeMediaSet are
    * ignored. The updates fired by the change methods' own setValueAt calls carry Strings or an
    * Integer, which changeData does not act on, so no loop arises.
    */
   protected void TableChanged(TableModelEvent e)
   {
      if (e.getType() != TableModelEvent.UPDATE)
         return;

      int row = e.getFirstRow();
      int col = e.getColumn();

      Object obj = m_model.getValueAt( row, col );
      m_model.changeData( row, obj );

   }


   static class PropertyCellRenderer extends DefaultTableCellRenderer
   {
      private BCellComboBox cb;
      private final DevicePropertyPanel panel;


      PropertyCellRenderer( DevicePropertyPanel panel )
      {
         this.panel = panel;
         cb = null;
      }


      public Component getTableCellRendererComponent( JTable table,
                                                      Object value,
                                                      boolean isSelected,
                                                      boolean hasFocus,
                                                      int row,
                                                      int column )
      {
         // Selectors are drawn as a one-item combo showing the current choice, which makes the
         // cell look like the editor.
         if (  (value instanceof PlateSetData ) || (value instanceof MediaSet ) )
            return getComboBoxRendererComponent( table, value );
         else if ( value instanceof Integer )
         {
            // A new bar is created for each paint; its range of 0 to 100 matches the percentage
            // value.
            JProgressBar bar  = new JProgressBar( 0, 100 );
            bar.setBackground( Color.white );
            bar.setBorderPainted( false );
            bar.setValue( ( (Integer)value ).intValue() );

            return bar;
         }
         else
         {
            String className = null;

            // The background is reset on each call because the same label component is reused for
            // every cell.
            setBackground( table.getBackground() );
            try
            {
               className = value.getClass().getName();
               setIcon( null );

               // Marker types are matched by the end of their class name, not by instanceof.
               if (className.endsWith("HeaderString"))
                  setBackground( Color.lightGray );
               else if (className.endsWith("ColorString"))
               {
                  setBackground(table.getBackground());
                  setIcon( getIcon(  value.toString()  ) );
               }
            }
            catch (Exception ex)
            {
               System.out.println( "Exception DevicePropertyPanel PropertyCellRenderer "+  ex.getMessage()  );
            }

            return super.getTableCellRendererComponent(
                  table, value, isSelected, hasFocus, row, column);
         }
      }


      /**
       * Matches the exact names "Cyan", "Magenta" and "Yellow"; any other name, including
       * different case, gets a black icon.
       */
      private Icon getIcon( String color )
      {
         Icon icn;
         if( color.compareTo( "Cyan" ) == 0 )
            icn = BImageUtils.createSeparationIcon( Color.cyan );
         else
         {
            if( color.compareTo( "Magenta" ) == 0 )
               icn =  BImageUtils.createSeparationIcon( Color.magenta );
            else
            {
               if( color.compareTo( "Yellow" ) == 0 )
                  icn = BImageUtils.createSeparationIcon( Color.yellow );
               else
                  icn = BImageUtils.createSeparationIcon( Color.black );
            }
         }

         return icn;
      }


      private Component getComboBoxRendererComponent(  JTable table,
                                                       Object value)
      {
         // The combo is created once and reused; each paint empties it and adds only the value
         // being drawn.
         if( cb == null )
         {
            cb = new BCellComboBox();

            cb.setBackground( table.getBackground() );
            cb.setFont( BUI.getPlainFont() );
         }

         cb.removeAllItems();
         if ( value != null )
         {
            cb.addItem( value );
            cb.setSelectedIndex( 0 );
         }
         return  cb;
      }

   }


   static class PropertyCellEditor extends DefaultCellEditor
   {
      private final DevicePropertyPanel panel;

      PropertyCellEditor( DevicePropertyPanel panel )
      {
         super( new BCellComboBox() );
         this.panel = panel;
      }


      /**
       * Fills the combo with every choice of the same type as the edited value, as returned by
       * getEditorData; when that is null or empty, the items are left as they were.
       */
      public Component getTableCellEditorComponent( JTable table,
                                                    Object value,
                                                    boolean isSelected,
                                                    int row,
                                                    int column )
      {
         DevicePropertiesModel devicePropertiesModel = (DevicePropertiesModel)table.getModel();
         Object[] data = devicePropertiesModel.getEditorData( value );

         if ( data != null && data.length > 0 )
         {
            JComboBox cb = (JComboBox) editorComponent;

            cb.setBackground( table.getBackground() );
            cb.setFont( BUI.getPlainFont() );

            cb.removeAllItems();

            UpdateUtil.init( cb, data );
         }

         // Selects the current value in the combo, so the edit starts from the shown choice.
         delegate.setValue( value );
         return editorComponent;
      }

   }


   static class MyTable extends JTable
   {
      private final DevicePropertyPanel panel;

      MyTable( DevicePropertyPanel panel )
      {
         this.panel = panel;
      }

      /**
       * The tooltip is the toString of the cell under the pointer, so long values that are cut off
       * can still be read.
       */
      public String getToolTipText( MouseEvent e )
      {
         int row = rowAtPoint( e.getPoint() );
         int col = columnAtPoint( e.getPoint() );

         return getValueAt( row, col ).toString();
      }
   }
}
