/*
 * Turns a Swing table model into text lines for the page width. The constructor first scales the
 * current column widths into character widths, because header and row building both read them. It
 * then adds header lines and one wrapped, padded block per model row, and each block is followed
 * by a separator line.
 */
package com.obnetia.spire.javabase.txtextractutils;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class ExtractableTable implements ExtractableElement
{
    /**
     * Output lines in order; getLines hands out this list itself.
     */
    private ArrayList lines = new ArrayList();
    private JTable table = null;
    private TableModel model = null;
    private boolean isSeparated = false;
    private boolean isNativeHeader = false;
    private ExtractableTableHeader header = null;
    /**
     * Character width of each column; every column except the last is followed by one separator or
     * space character.
     */
    private int[] w_cols;

    public ExtractableTable(JTable tbl, boolean separated, boolean isNativeHeader, ExtractableTableHeader header)
    {
        table = tbl;
        model = tbl.getModel();
        isSeparated = separated;
        this.isNativeHeader = isNativeHeader;
        this.header = header;
        // Must run first, since createHeader, createNativeHeader and createContent all index
        // w_cols.
        computeColumnsWidth();
        // An explicit header takes priority over the model's own column names; with neither, no
        // header lines are added.
        if (header != null) createHeader();
        else
            if (isNativeHeader) createNativeHeader();
        createContent();
    }

    public ArrayList getLines()
    {
        return lines;
    }

    private void createContent() {
        int column_count = model.getColumnCount();
        int row_count = model.getRowCount();
        Object[] cells = null;
        for(int i=0;i<row_count;i++) {
            cells = new Object[column_count];
            for(int j=0;j<column_count;j++)
                cells[j]=model.getValueAt(i,j);
            createRow(cells);
        }
    }

    private void createRow(Object[] cells)
    {
        ArrayList t = new ArrayList();
        String[] values = new String[cells.length];
        for (int i=0;i<cells.length;i++)
        {
            // A null cell renders as a single space.
            if (cells[i] == null) values[i] = " ";
            else {
                values[i] = cells[i].toString();
                if (cells[i] instanceof ExtractableItem) {
                    ExtractableItem e_item = (ExtractableItem)cells[i];
                    // Title cells are framed with five equals signs and a space on each side
                    // before wrapping.
                    if (e_item.isTitle()) values[i] = "===== "+values[i]+" =====";
                }
            }
            String[] lines = TxtStringFormatter.format(values[i], w_cols[i]);
            t.add(lines);
        }
        // Shorter columns are padded with empty lines, so every column has lines_count entries and
        // index r below is always valid.
        int lines_count = alignRow(t);
        formatRows(t);
        for (int r=0;r<lines_count;r++) {
            String tmp_line = "";
            for (int c=0;c<t.size();c++) {
                tmp_line+=((String[])t.get(c))[r];
            }
            this.lines.add(tmp_line);
        }
        // When the table is not separated, the separator is an empty string, so an empty line
        // still follows each row.
        String separator = createRowsSeparator();
        this.lines.add(separator);
    }

    private void formatRows(ArrayList t) {
        for (int k=0;k<t.size();k++)
        {
            String[] str_ar = (String[])t.get(k);
            for (int i=0;i<str_ar.length;i++)
            {
                // The last column is neither padded nor followed by a separator, so each line ends
                // at its text.
                if (k!=model.getColumnCount()-1)
                {
                    int padding = w_cols[k]-str_ar[i].length();
                    for(int w=0;w<padding;w++)
                        str_ar[i]+=" ";
                    if (isSeparated)
                        str_ar[i]+="|";
                    else
                        str_ar[i]+=" ";
                }
            }
            t.set(k,str_ar);
        }
    }

    private String createRowsSeparator() {
        String separator = "";
        if (isSeparated) {
            for(int i=0;i<ExtractingConstants.getPageWidth();i++)
                separator+="-";
        }
        return separator;
    }

    /**
     * Pads every column's line array to the longest one with empty strings and returns that
     * length. The catch absorbs the out-of-bounds read for shorter arrays, so arrays of 3, 1 and 2
     * lines all become 3 lines.
     */
    private int alignRow(ArrayList t)
    {
        int max = 0;
        for (int i=0;i<t.size();i++)
        {
            int length = ((String[])t.get(i)).length;
            if (max<length)
                max = length;
        }
        for (int i=0;i<t.size();i++)
        {
            String[] tmp_ar = (String[])t.get(i);
            String[] new_ar = new String[max];
            for (int m=0;m<max;m++)
            {
                new_ar[m]=""; // for avoid null values in String[]
                try {
                    new_ar[m] = tmp_ar[m];
                }
                catch (Exception e){}
            }
            t.set(i,new_ar);
        }
        return max;
    }

    private void createNativeHeader() {
        int c = model.getColumnCount();
        String[] names = new String[c];
        for(int i=0;i<c;i++)
            names[i]=model.getColumnName(i);
        buildHeader(names);
    }

    private void createHeader()
    {
        String[] names = header.getNames();
        buildHeader(names);
    }

    /**
     * Scales pixel widths to the page. For example, widths 100 and 300 give unit 80/400=0.2. The
     * first column gets round(20)-1=19 characters plus one separator, for a running sum of 20, and
     * the last column takes the remaining 60, so a line is 19+1+60=80 characters.
     */
    private void computeColumnsWidth()
    {
        int columns = model.getColumnCount();
        int[] pref = new int[columns];
        int sum = 0;
        for (int i=0;i<columns;i++)
        {
            // getWidth is the column's current laid-out width, so the text follows how the columns
            // are sized at the moment of extraction.
            pref[i] = table.getColumnModel().getColumn(i).getWidth();
            sum+=pref[i];
        }
        double unit = (double)ExtractingConstants.getPageWidth()/(double)sum;
        w_cols = new int[columns];
        sum = 0;
        for (int i=0;i<columns;i++)
        {
            if (i==columns-1) {
                w_cols[i] = ExtractingConstants.getPageWidth()-sum;
            }
            else {
                double tmp_width = pref[i]*unit;
                int tmp = (int)Math.round(tmp_width);
                w_cols[i] = tmp-1;
            }
            sum=sum+w_cols[i]+1;
        }
    }

    /**
     * A name shorter than its column is centred with equals signs. A longer name is wrapped to one
     * less than the width, so padding always adds at least one equals sign. Header lines are
     * joined like rows and blank-filled where a name has fewer lines. They are followed by a
     * dashed rule with '|' at column boundaries, or by an empty line when the table is not
     * separated.
     */
    private void buildHeader(String[] column_names)
    {
        ArrayList hdr_ar = new ArrayList();
        String c_name = null;
        int columns = model.getColumnCount();
        String[] hdr_parts = null;
        for(int i=0;i<columns;i++)
        {
            // column_names must have at least one entry per model column.
            c_name = column_names[i];
            if (c_name.length()<w_cols[i])
                hdr_parts = new String[]{addPadding(c_name,w_cols[i])};
            else
            {
                hdr_parts = TxtStringFormatter.format(c_name,w_cols[i]-1);
                for (int j=0;j<hdr_parts.length;j++)
                {
                    hdr_parts[j] = addPadding(hdr_parts[j],w_cols[i]);
                }
            }
            hdr_ar.add(hdr_parts);
        }
        int max = 0;
        for(int i=0;i<columns;i++)
        {
            int tmp = ((String[])hdr_ar.get(i)).length;
            if (max<tmp)
            max = tmp;
        }
        for(int m=0;m<max;m++)
        {
            String header_line = "";
            for(int i=0;i<columns;i++)
            {
                String[] h_parts = (String[])hdr_ar.get(i);
                if (h_parts.length>=(m+1))
                    header_line+=h_parts[m];
                else
                    for(int w=0;w<w_cols[i];w++)
                        header_line+=" ";
                if (i!=columns-1){
                    if (isSeparated)
                        header_line+="|";
                    else
                        header_line+=" ";
                }
            }
            lines.add(header_line);
        }
        String separator = "";
        if (isSeparated) {
            for(int i=0;i<columns;i++)
            {
                for(int j=0;j<w_cols[i];j++)
                    separator+="-";
                if (i!=columns-1)
                    separator+="|";
            }
        }
        lines.add(separator);
    }

    /**
     * Centres str in w characters with equals signs, putting the odd extra on the right. For
     * example, "#" in 5 gives pad 2 and "==#==". When exactly one character is spare, pad is
     * forced to 1, so that character goes on the left.
     */
    private String addPadding(String str, int w)
    {
        StringBuffer h = new StringBuffer("");

        int pad = (w-str.length())/2;
        if (pad == 0) pad = 1;

        for(int j=0;j<pad;j++)
            h.append('=');

        h.append(str);

        for(int j=0;j<w-str.length()-pad;j++)
            h.append('=');

        return h.toString();
    }

    public void accept(Visitor v)
    {
        v.visit(this);
    }
}
