package com.obnetia.spire.preflightreport.utils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperStock;

import java.util.ArrayList;

/**
 * This class holds the exceptions information.
 */
public class ExceptionsList {

    /**
     * Raw list; every element is a PaperStock, since getMappedPaperStock casts each one back to
     * that type.
     */
    private ArrayList p_stock_list = new ArrayList();
    private ArrayList table_line_list = new ArrayList();
    private String exceptionKind;
    private String virtual_printer;
    private int booklets_num;
    /**
     * Sum of commands over all added table lines, not the number of lines; e.g. lines with 2 and 3
     * commands give 5.
     */
    private int lines_count = 0;
    private boolean defined = true;
    private boolean user_defined = true;
    
    /**
     * Defaults to true until the parser sets it, so a fresh instance reads as defined.
     */
    public void setDefined(boolean def) {
    	defined = def;
    }
    
    public boolean isDefined() {
    	return defined;
    }
    
    public void setUserDefined(boolean def) {
    	user_defined = def;
    }

    public boolean isUserDefined() {
    	return user_defined;
    }
    
    
    public void setExceptionKind(String kind) {
    	exceptionKind = kind;
    }

    public void setVirtualPrinterName(String printerName) {
    	virtual_printer = printerName;
    }
    
    public void setBookletsNum(int num) {
    	booklets_num = num;
    }

    public void addMappedPaperStock(PaperStock paper_stock) {
    	p_stock_list.add(paper_stock);
    }
    
    public PaperStock getMappedPaperStock(int index) {
    	return (PaperStock)p_stock_list.get(index);
    } 

    /**
     * The command count is read at the time of adding, so commands added to the line afterwards
     * are not counted.
     */
    public void addTableLine(TableLine line) {
    	table_line_list.add(line);
    	lines_count += line.getCommandsCount();
    }

    /**
     * @return The total number of commands in all the table lines.
     */
    public int getLinesCount(){
    	return lines_count;
    }
    
    /**
     * 
     * Gets the line by the specified index in the table.
     * @param index
     * @return The line.
     */
    public TableLine getTableLine(int index) {
    	return (TableLine)table_line_list.get(index);
    }
    
    /**
     * 
     * @return The number of mapped paper stocks.
     */
    public int getPaperStockCount() {
    	return p_stock_list.size();
    }
    
    /**
     * 
     * @return The number of table lines.
     */
    public int getTableLinesCount() {
    	return table_line_list.size();
    }
    
    /**
     * 
     * @return The virtual printer name.
     */
    public String getVirtualPrinterName(){
    	return virtual_printer;
    }
    
    /**
     * Public get method.
     * 
     * @return The exception kind.
     */
    public String getExceptionKind() {
    	return exceptionKind;
    }
    
    /**
     * Public get method.
     * 
     * @return Booklet number.
     */
    public int getBookletsNum() {
    	return booklets_num;
    }
    
    /**
     * Clears the paper stock and table line lists.
     */
    public void clearAll() {
    	p_stock_list.clear();
    	table_line_list.clear();
    	lines_count = 0;
    }

}
