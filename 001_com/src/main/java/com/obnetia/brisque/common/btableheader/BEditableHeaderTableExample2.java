/*
 * Demo frame that shows a 7-row, 4-column JTable whose header is a BEditableHeader, with a
 * different header widget in each column. Column 0 gets a two-label renderer titled Filter.
 * Columns 1 to 3 get titles and use BTableHeaderEditor as both renderer and editor: a text field
 * in column 2 and combo boxes in columns 1 and 3. Those three columns report changes through a
 * ChangeListener to header_changed, which prints the new values.
 */
package com.obnetia.brisque.common.btableheader;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumnModel;

public class BEditableHeaderTableExample2 extends JFrame
{
    public BEditableHeaderTableExample2()
    {
        super("EditableHeader Example");

        JTable table = new JTable(7, 4);
        TableColumnModel columnModel = table.getColumnModel();
        
        table.setTableHeader(new BEditableHeader(columnModel));
        
        String[] titles = { "Angle", "Freq", "DotShape" };
        String[] items = { "Stacato", "Regular" };


        // Column 0 gets a renderer but no editor or listener, and its header value is a single
        // space.
        BEditableHeaderTableColumn col = (BEditableHeaderTableColumn)table.getColumnModel().getColumn(0);
			col.setHeaderRenderer(new BTableHeader2Renderer("Filter"));
			col.setHeaderValue(" ");

        // titles[i-1] maps columns 1, 2 and 3 to Angle, Freq and DotShape, and only i == 2 gets
        // the plain text-field editor.
        for (int i = 1; i < 4; i++)
		{
			col = (BEditableHeaderTableColumn)table.getColumnModel().getColumn(i);
            col.setHeaderValue(titles[i-1]);
			if (i == 2)
			{
				// Renderer and editor are separate instances, so painting and editing each work on
				// their own panel.
				col.setHeaderRenderer(new BTableHeaderEditor());
				col.setHeaderEditor(new BTableHeaderEditor());
			}
			else
			{
				col.setHeaderRenderer(new BTableHeaderEditor(items));
				col.setHeaderEditor(new BTableHeaderEditor(items));
			}
			col.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					BEditableHeaderTableColumn h = (BEditableHeaderTableColumn)e.getSource();
					header_changed(h);
				}
			});
        }

        JScrollPane pane = new JScrollPane(table);
        getContentPane().add(pane);
    }
    
    protected void header_changed(BEditableHeaderTableColumn h) {
    	System.out.println(h.getHeaderValue());
    	System.out.println(h.getComboBoxItem());
    }

    public static void main(String[] args)
    {
        BEditableHeaderTableExample2 frame = new BEditableHeaderTableExample2();
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.exit(0);
            }
        });
        frame.setSize(500, 200);
        frame.setVisible(true);
    }
}
