/*
 * Wraps one PrintableLine into rows that fit the usable width. A later layout pass stores each
 * row's page number and vertical position through the setters. doPreformatting must run before
 * getRows or getRowsNumber, because line_parts is only set there.
 */
package com.obnetia.spire.printingutils;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class ProcessedLine extends ProcessedElement {
    
    private PrintableLine line;
    private String[] line_parts;
    private int[] page_indexes;
    private int[] print_position;
    private int next_index;
        
    public ProcessedLine(PrintableLine line) {
        this.line = line;
        // One-slot arrays cover the case where the line is not wrapped and keeps a single row.
        // Wrapping replaces them with arrays sized to the row count.
        page_indexes = new int[1];
        print_position = new int[1];
    }
    
    public void doPreformatting(int area_width, Graphics g) {
        // Keeps a margin of 4 units inside the width the caller passes in.
        area_width -= 4;
        g.setFont(PrintingConstants.getFont(line.getStyle()));
        FontMetrics metrics = g.getFontMetrics();
        
        int full_width = metrics.stringWidth(line.getLine());
        if (full_width >= area_width) {
            // Estimates characters per row from the average glyph width. A 500-wide string of 100
            // characters gives 5 per character, so an area of 296 yields 296/5 - 1 = 58
            // characters.
            double char_width = full_width / (double)line.getLine().length();   
            int chars_number = (int)(area_width / char_width) - 1;
            String[] line_parts_a = StringFormatter.format(line.getLine(), chars_number);
            // Shrinks the row length one character at a time until the widest measured row fits.
            // The average-width estimate can undercount wide glyphs.
            while (true) {
                double max = 0;
                for (int h = 0; h < line_parts_a.length; h++) {
                    double part_width = metrics.stringWidth(line_parts_a[h]);
                    if (max < part_width) {
                        max = part_width;
                    }
                }
                if (max > area_width) {
                    chars_number--;
                    line_parts_a = StringFormatter.format(line.getLine(), chars_number);
                } else {
                    break;
                }
            }
            line_parts = StringFormatter.alignToMaxLine(line_parts_a, g);
            page_indexes = new int[line_parts.length];
            print_position = new int[line_parts.length];
        } else {
            line_parts = new String[]{line.getLine()};
        }
    }
    
    public int getRowsNumber() {
        return line_parts.length;
    }
    
    public String[] getRows() {
        return line_parts;
    }
    
    public void setPageIndex(int row, int page_index) {
        page_indexes[row] = page_index;
    }
    
    public int getPageIndex(int row) {
        return page_indexes[row];
    }
    
    public void setPrintPosition(int row, int print_pos) {
        print_position[row] = print_pos;
    }
    
    public int getPrintPosition(int row) {
        return print_position[row];
    }
    
    public int getLineStyle() {
        return line.getStyle();
    }    
    
}
