package com.obnetia.brisque.common.output.ui;

import java.io.Serializable;

/**
 * The cell (row, column) of a BGridLayout where a component is placed; the components added after
 * it without a constraint follow it.
 */
public class BGridLayoutConstrain implements Serializable
{
    private int row;
    private int col;

    /**
     * The cell is row 0, column 0.
     */
    public BGridLayoutConstrain()
    {
    }

    /**
     * The layout copies the cell when the component is added; changing this object later moves
     * nothing.
     */
    public BGridLayoutConstrain(int row, int col)
    {
        this.row = row;
        this.col = col;
    }

    public int getRow()
    {
        return row;
    }

    public void setRow(int row)
    {
        this.row = row;
    }

    public int getCol()
    {
        return col;
    }

    public void setCol(int col)
    {
        this.col = col;
    }
}
