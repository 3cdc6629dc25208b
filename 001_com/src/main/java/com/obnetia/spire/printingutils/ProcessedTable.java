/*
 * Converts a table model into PrintableRow objects whose cells are already wrapped to printable
 * column widths. doPreformatting first scales the column widths to the area. It may then build a
 * header row, either from the explicit header or, when there is none, from the model's column
 * names. After that it builds one row per model row. Each row is fixed, and its per-column styles
 * are set after all its cells are added. ReportPrinter later assigns page indexes and positions to
 * these rows' lines and draws them.
 */
package com.obnetia.spire.printingutils;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class ProcessedTable extends ProcessedElement {
    
    private PrintableTable table;
    private boolean separateRows = false;
    private TableModel model;
    private ArrayList rowsList = new ArrayList();
    private int rows, rows_height[];
    private int columns;
    private int[] page_indexes;
    private int[] print_position;
    private int[] c_width;
    
    public ProcessedTable(PrintableTable table) {
        this.table = table;
        model = table.getModel();
        separateRows = table.isSeparated();
        columns = model.getColumnCount();
        // Row and column counts are read once here, so rows built later do not reflect changes
        // made to the model after construction.
        rows = model.getRowCount();
        rows_height = new int[rows];
        c_width = new int[columns];
    }
    
    public boolean isSeparated() {
        return separateRows;
    }
    
    public PrintableRow getPrintableRow(int index) {
        return (PrintableRow)rowsList.get(index);
    }
    
    public int getRowsCount() {
        return rowsList.size();
    }
    
    public int getColumnsCount() {
        return columns;
    }
    
    /**
     * Returns the integer width from computeColumnsWidth as a double so drawing can sum x offsets.
     */
    public double getColumnWidth(int index) {
        return c_width[index];
    }
    
    /**
     * Divides the area minus 10 across the columns. The shares follow either the on-screen column
     * widths or the explicit percentages, whose sum is taken as 100. Example: area 510 with
     * percentages 50, 30 and 20 gives a unit of 5.0 and widths 250, 150 and 100. Truncation can
     * leave a few units unassigned.
     */
    private void computeColumnsWidth(int area) {
        
        int[] pref_width = new int[columns];
        int sum = 0;
        JTable tbl = table.getTable();
        
        boolean explicitDivided = table.isExplicitDivided();
        if (!explicitDivided) {
            for (int i = 0; i < columns; i++) {
                pref_width[i] = tbl.getColumnModel().getColumn(i).getWidth();
                sum += pref_width[i];
            }
        } else {
            sum = 100;
            int[] percent = table.getDivision();
            for (int i = 0; i < columns; i++) {
                pref_width[i] = percent[i];
            }
        }
        
        
        double unit = (area-10) / (double)sum;
        
        for (int i = 0; i < columns; i++) {
            c_width[i] = (int)(pref_width[i] * unit);
        }        
    }

    public void doPreformatting(int area_width, Graphics g) {

        computeColumnsWidth(area_width);
        
        // An explicit header takes precedence. A header built from the model's column names is
        // used only when no explicit header is set.
        if (table.getPrintableHeader() != null) {
            PrintableRow hdr = new PrintableRow();
            hdr.setHeader();
            PrintableTableHeader header = table.getPrintableHeader();
            String[] titles = header.getTitles();
            int style = header.getStyle();
            
            for (int j = 0; j < columns; j++) {
                // Titles are indexed by model column, so the title array needs at least as many
                // entries as the model has columns.
                Object item = titles[j];

                g.setFont(PrintingConstants.getFont(style));
                FontMetrics metrics = g.getFontMetrics();
                // A title narrower than its column stays on one line. Otherwise the character
                // budget is the average glyph width minus 3. Example: a 120-wide, 20-character
                // title in an 80-wide column gives 80/6 - 3 = 10 characters per line.
                int full_width = metrics.stringWidth(item.toString());                
                
                if (full_width < c_width[j]) {
                    hdr.addCell(new String[]{item.toString()});
                } else {
                    double char_width = full_width / (double)item.toString().length();
                    int chars_number = (int)(c_width[j] / char_width) - 3;
                    hdr.addCell(StringFormatter.format(item.toString(), chars_number));
                }
            }
            // Called after all cells are added and before the per-column styles are set. The
            // native header and the body rows keep the same order.
            hdr.fix();
            
            for (int j = 0; j < columns; j++) {
                hdr.setLineStyle(style, j);
            }
            
            rowsList.add(hdr);
        } else if (table.isNativeHeader()) {
            PrintableRow hdr = new PrintableRow();
            hdr.setHeader();
            // Native headers always use the SMALL_TITLE font.
            int style = PrintingConstants.SMALL_TITLE;
            
            for (int j = 0; j < columns; j++) {
                Object item = model.getColumnName(j);

                g.setFont(PrintingConstants.getFont(style));
                FontMetrics metrics = g.getFontMetrics();
                int full_width = metrics.stringWidth(item.toString());                
                
                if (full_width < c_width[j]) {
                    hdr.addCell(new String[]{item.toString()});
                } else {
                    double char_width = full_width / (double)item.toString().length();
                    int chars_number = (int)(c_width[j] / char_width) - 3;
                    hdr.addCell(StringFormatter.format(item.toString(), chars_number));
                }
            }
            hdr.fix();
            
            for (int j = 0; j < columns; j++) {
                hdr.setLineStyle(style, j);
            }
            
            rowsList.add(hdr);
        }        
                
        for (int i = 0; i < rows; i++) {
            PrintableRow row = new PrintableRow();
            for (int j = 0; j < columns; j++) {
                Object item = model.getValueAt(i, j);
                // A null cell prints as a single space so every column still contributes text. It
                // is measured in the REGULAR font.
                String txt = " ";
                if (item != null) {
                    // A PrintableItem carries its own style. That style picks the measuring font
                    // here and is set again as the column's line style after fix.
                    if (item instanceof PrintableItem) {
                        PrintableItem itm = (PrintableItem)item;
                        int style = itm.getStyle();
                        g.setFont(PrintingConstants.getFont(style));
                    } else {
                        g.setFont(PrintingConstants.getFont(PrintingConstants.REGULAR));
                    }
                    txt = item.toString();
                } else {
                    g.setFont(PrintingConstants.getFont(PrintingConstants.REGULAR));
                }
                
                FontMetrics metrics = g.getFontMetrics();
                int full_width = metrics.stringWidth(txt);                
                
                if (full_width < c_width[j]) {
                    row.addCell(new String[]{txt});
                } else {
                    // Wide text is wrapped with the same average-width estimate used for headers.
                    // Unlike ProcessedLine, the wrapped lines are not measured again.
                    double char_width = full_width / (double)txt.length();
                    int chars_number = (int)(c_width[j] / char_width) - 3;
                    row.addCell(StringFormatter.format(txt, chars_number));
                }
            }
            row.fix();
            
            // Styles come from a second pass over the model, so getValueAt is called twice for
            // each cell.
            for (int j = 0; j < columns; j++) {
                Object item = model.getValueAt(i, j);                
                if ((item != null) && (item instanceof PrintableItem)) {
                    PrintableItem itm = (PrintableItem)item;
                    row.setLineStyle(itm.getStyle(), j);
                } else {
                    row.setLineStyle(PrintingConstants.REGULAR, j);
                }
            }
            
            rowsList.add(row);
        }
    }

}
