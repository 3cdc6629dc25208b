/*
 * Turns a two-column table model into an HTML page and can write it to a file. export walks the
 * rows in order. A row whose name starts with "Header", or whose value is empty, becomes a bold
 * paragraph; any other row becomes a two-cell table row. The bNeedStartTable flag links addRow and
 * writeHeader: a table is opened before the first row after a heading and closed when the next
 * heading comes.
 */
package com.obnetia.brisque.common.output;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class ExportToHtml
{
    /**
     * True while no table is open.
     */
    private boolean bNeedStartTable = true;

    public ExportToHtml()
    {
    }

    /**
     * Sample run: "1Header1" and "1Header2" have empty values, so they become headings. "data1"
     * opens a table, and the "" / "val3" row gets &nbsp as its name cell.
     */
    public static void main(String[] args)
    {
        ExportToHtml test = new ExportToHtml();
        String[][] data = 
        { 
                 { "1Header1",""},
        	 { "data1", "val1"},
                 { "data2", "val2"},
                 { "", "val3"},
        	 { "1Header2",""},
        	 { "data21", "val21"},
                 { "data21", "val21"},
        	 { "", "val23"}
        };
        String[] columns =
        {
        	"Col",
                "Col2"
        };
        
        DefaultTableModel model = new DefaultTableModel(data, columns);
        ExportToHtml export = new ExportToHtml();
        StringBuffer sb = export.export(model);
        export.save(sb, "c:\\tmp.html");
    }

    public StringBuffer export(AbstractTableModel model)
    {
        StringBuffer buffer = new StringBuffer();
        writeStartHtml(buffer);
        
        for (int i = 0; i < model.getRowCount(); i++)
        {
            // Both cells are read with toString, so a null cell in either column throws. Values go
            // into the page as given, without HTML escaping.
            String name = model.getValueAt(i, 0).toString();
            String val = model.getValueAt(i, 1).toString();
            if (name.startsWith("Header") || val.length() == 0)
            {
                writeHeader(buffer, name);
            }
            else
            {
                addRow(buffer, name, val);
            }
        }
        writeEndHtml(buffer);
        return buffer;
    }

    protected void addRow(StringBuffer buffer, String name, String val)
    {
        if (bNeedStartTable)
            writeStartTable(buffer);

        // An empty name is replaced so that the cell still renders.
        if (name == null || name.length() == 0)
            name = "&nbsp";
            
        buffer.append("<tr>");
        buffer.append("<td width=\"50%\">" + name + "</td>");
        buffer.append("<td width=\"50%\">" + val + "</td>");
        buffer.append("</tr>");
    }

    protected void writeHeader(StringBuffer buffer, String header)
    {
        if (!bNeedStartTable)
            writeEndTable(buffer);

        buffer.append("<p><b>" + header + "</b></p>");
    }
    
    /**
     * Prints the page to standard output, then writes it to the file. An IOException is reported
     * on standard output and not rethrown.
     */
    public void save(StringBuffer buffer, String file)
    {
        System.out.println(buffer);
        try
        {
            PrintWriter out = new PrintWriter(new FileWriter(file));
            out.print(buffer);
            out.close();
        }
        catch (IOException ex)
        {
            System.out.println("IOException." + "ExportToHtml Can't save " + ex.getMessage());
        }
    }

    protected void writeStartTable(StringBuffer buffer)
    {
        bNeedStartTable = false;
        buffer.append("<table border=\"1\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" " +
                "bordercolorlight=\"#C0C0C0\" bordercolordark=\"#FFFFFF\">");
    }

    protected void writeEndTable(StringBuffer buffer)
    {
        bNeedStartTable = true;
        buffer.append("</table>");
    }

    protected void writeStartHtml(StringBuffer buffer)
    {
        buffer.append("<html> ");
        buffer.append("<head> ");
        buffer.append("<meta http-equiv=\"Content-Language\" content=\"en-us\">");
        buffer.append("<meta http-equiv=\"Content-Type\" content=\"text/html; " +
                "charset=windows-1252\">");
        buffer.append("<meta name=\"GENERATOR\" content=\"Creo\">");
        buffer.append("</head> ");
        buffer.append("<body> ");
    }

    protected void writeEndHtml(StringBuffer buffer)
    {
        buffer.append("</body>");
        buffer.append("</html>");
    }
}
