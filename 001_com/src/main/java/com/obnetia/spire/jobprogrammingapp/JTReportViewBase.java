/*
 * Gives job-ticket report views a base dialog that remembers its window bounds and can print or
 * export a JTable as text. Bounds persist through the Preferences singleton under the key
 * "JobTicketReport". setFormLocation sets a default position and then applies any saved bounds,
 * and saveWindowPreferences writes the current bounds back. Printing and export feed the same
 * table into two parallel pipelines: PrintableTable into ReportPrinter, and ExtractableTable into
 * TextExtractor.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.javabase.txtextractutils.ExtractableItem;
import com.obnetia.spire.javabase.txtextractutils.ExtractableTable;
import com.obnetia.spire.javabase.txtextractutils.ExtractablesArray;
import com.obnetia.spire.javabase.txtextractutils.TextExtractor;
import com.obnetia.spire.printingutils.PrintableItem;
import com.obnetia.spire.printingutils.PrintableTable;
import com.obnetia.spire.printingutils.PrintablesArray;
import com.obnetia.spire.printingutils.ReportPrinter;
import com.obnetia.spire.printingutils.format.ReportPageFormatter;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;

public class JTReportViewBase
    extends JDialog
    implements IJTReportView
{
    /**
     * Description text returned by every TXTFileFilter; it is static and non-final, so one
     * assignment changes the description for all filters at once.
     */
    protected static String TXT_FILES_STR = "";
    
    public JTReportViewBase()
    {
        super();
    }
    
    /**
     * Passing true makes the dialog modal, blocking input to its owner while shown; the Frame
     * constructor below does the same.
     */
    public JTReportViewBase(Dialog owner)
    {
        super(owner, true);
    }

    public JTReportViewBase(Frame owner)
    {
        super(owner, true);
    }
    
    /**
     * Hook for subclasses to load report data; the base class ignores the vector.
     */
    public void init(Vector reportDataVector)
    {
        
    }
    
    /**
     * Places the dialog at (20, 20) first, so it still has a position when no saved bounds exist;
     * loadWindowPreferences then overrides that position.
     */
    protected void setFormLocation()
    {
        setLocation(20, 20);
        loadWindowPreferences();    
    }

    /**
     * Restores saved bounds, clamping a negative x or y to 0, and applies the saved size only when
     * both sides exceed 10 pixels. Example: saved (-5, 40, 8, 300) gives location (0, 40) and
     * keeps the current size, because width 8 fails the check. Any exception is printed and the
     * dialog keeps its existing bounds.
     */
    protected void loadWindowPreferences()
    {
        try
        {
            Preferences preferences = Preferences.getInstance();
            if (preferences != null)
            {
                Rectangle windowRect = preferences.GetBounds("JobTicketReport");
                if (windowRect != null)
                {
                    if (windowRect.x < 0)
                    {
                        windowRect.x = 0;
                    }
                    if (windowRect.y < 0)
                    {
                        windowRect.y = 0;
                    }
                    setLocation(windowRect.x, windowRect.y);
                    if (windowRect.getWidth() > 10.0 && windowRect.getHeight() > 10.0)
                    {
                        setSize((int)windowRect.getWidth(), (int)windowRect.getHeight());
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    
    }
    
    /**
     * Stores the current bounds under the same key that loadWindowPreferences reads; failures are
     * printed and otherwise ignored.
     */
    protected void saveWindowPreferences()
    {
        try
        {
            Preferences preferences = Preferences.getInstance();
            if (preferences != null)
            {
                Rectangle windowRect = getBounds();
                preferences.SetBounds("JobTicketReport", windowRect);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    
    }

    /**
     * Centers a dialog of the given size over this window. Example: this window at (100, 50) sized
     * 800x600 and a 400x300 dialog give offsets 200 and 150, so the result is (300, 200). A dialog
     * larger than this window yields negative offsets, which can push the result past the left or
     * top edge.
     */
    protected Point getDialogLocation(Dimension dialogSize)
    {
        Point location = new Point();
        Dimension ownerSize = getSize();
        Point ownerLoacation = getLocation();
        int dX = (ownerSize.width - dialogSize.width) / 2;
        int dY = (ownerSize.height - dialogSize.height) / 2;
        location.x = ownerLoacation.x + dX;
        location.y = ownerLoacation.y + dY;
        // Make sure the dialog is fully visible
        if (location.x < 0)
        {
            location.x = 20;
        }
        if (location.y < 0)
        {
            location.y = 0;
        }
        return location;
    }


    /**
     * Wraps the table alone in a printables array and hands it to a ReportPrinter parented on this
     * dialog. The dialog title becomes the report title, and the formatter is set before
     * printReport runs.
     */
    protected void printTable(JTable table, ReportPageFormatter formatter) 
    {
        PrintablesArray p_array = new PrintablesArray();
        PrintableTable p_table = new PrintableTable(table, false, false, null);
        p_array.add(p_table);
        ReportPrinter printer = new ReportPrinter(p_array, this);
        printer.setPageFormatter(formatter);
        printer.setTitle(getTitle());  
        printer.printReport();
    }

    /**
     * Writes the table as text to the file through the extraction pipeline that mirrors
     * printTable. Returns false only when an exception occurs while opening or writing; a null
     * file skips the export and returns true.
     */
    protected boolean exportTable(JTable table, File file) 
    {
        boolean res = true;
        
        if (file != null)
        {
            try
            {
                PrintStream out = new PrintStream(new FileOutputStream(file));
    
                ExtractablesArray e_array = new ExtractablesArray();
                ExtractableTable e_table = new ExtractableTable(table, false, false, null);
                e_array.addElement(e_table);
    
                TextExtractor extractor = new TextExtractor(e_array);  
                extractor.extract(out);
                out.close();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                res = false;
            }
        }
        
        return res;
    }

    public class JTReportTableModel extends DefaultTableModel
    {
        public JTReportTableModel()
        {
            super();
        }
    
        public JTReportTableModel(int rowCount, int columnCount)
        {
            super(rowCount, columnCount);
        }
    
        public JTReportTableModel(Vector columnNames, int rowCount)
        {
            super(columnNames, rowCount);
        }
    
        public JTReportTableModel(Object[] columnNames, int rowCount)
        {
            super(columnNames, rowCount);
        }
    
        public JTReportTableModel(Vector data, Vector columnNames)
        {
            super(data, columnNames);
        }
    
        public JTReportTableModel(Object[][] data, Object[] columnNames)
        {
            super(data, columnNames);
        }
    
        public boolean isCellEditable(int row, int col)
        {
            return false;
        }
    
        public void removeAllRows()
        {
            // Removes rows from the last index down, so each remaining index stays valid; going
            // upward would skip rows as later ones shift down.
            int rowCount = this.getRowCount();
            for (int i = rowCount - 1; i >= 0; i--)
            {
                removeRow(i);
            }
        }
    }
    

    public class ReportListItem
        implements PrintableItem, ExtractableItem
    {
        public String m_display;
        public int m_style;
        
        public ReportListItem(String display, int style)
        {
            m_display = display; 
            m_style = style;
            // A null display text is stored as empty, so a new item's toString yields text rather
            // than null.
            if (m_display == null)
            {
                m_display = "";
            }
        }  

        public int getStyle() 
        {
            return m_style;
        }
        
        public boolean isTitle() 
        {
            // Style codes 1 and 2 count as titles; every other value does not.
            return ((m_style == 2) ||
                (m_style == 1)); 
        }
        
        public String toString()
        {
            return m_display;
        }
    } 
    
    public class TXTFileFilter extends FileFilter
    {
        /** Creates a new instance of TXTFileFilter */
        public TXTFileFilter()
        {
        }
        
        /**
         * Accepts directories, so the chooser can still navigate into folders. Also accepts files
         * whose name ends in .txt in any letter case, such as Report.TXT; null input is rejected.
         */
        public boolean accept(File f) 
        {
            if (f == null)
            {
                return false;
            }
            
            if (f.isDirectory())
            {
                return true;
            }
            
            String fileName = f.getName();
            if (fileName == null)
            {
                return false;
            }
            return fileName.toLowerCase().endsWith(".txt");
        }

        public String getDescription() 
        {
            return TXT_FILES_STR;
        }
    } 

}
