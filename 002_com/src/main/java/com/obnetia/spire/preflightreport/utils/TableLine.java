/*
 * Holds one row of the report table: a booklet and page number fixed at construction, and an
 * ordered, growing list of command strings read back by zero-based index.
 */
package com.obnetia.spire.preflightreport.utils;

import java.util.ArrayList;

/**
 * Represents a line of a table of PreflightReport.
 */
public class TableLine
{
    /**
     * Raw list that only addCommand fills, so every element is a String and the cast in getCommand
     * holds.
     */
    private ArrayList commands;
    private int bookletNum;
    private int pageNum;
    
    public TableLine(int bookletNum, int pageNum)
    {
        commands = new ArrayList();
        
        this.bookletNum = bookletNum;
        this.pageNum = pageNum;
    }
    
    public void addCommand(String command)
    {
        commands.add(command);
    }
    
    public String getCommand(int index)
    {
        return (String) commands.get(index);
    }
    
    public int getCommandsCount()
    {
        return commands.size();
    }

    public int getBookletNum()
    {
        return bookletNum;
    }
    
    public int getPageNum()
    {
        return pageNum;
    }
}
