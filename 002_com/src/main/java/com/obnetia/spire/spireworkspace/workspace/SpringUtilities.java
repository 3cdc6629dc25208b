package com.obnetia.spire.spireworkspace.workspace;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Lays out the components of a container whose layout is a SpringLayout as a grid.
 */
public class SpringUtilities
{
    /**
     * Places the first rows * cols components row by row in a grid whose every column is as wide
     * as its widest component and every row as tall as its tallest, starting at initialX,
     * initialY, with xPad and yPad between the cells; the container ends after the last cell.
     */
    public static void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad, int yPad)
    {
        // The layout must be a SpringLayout, or a ClassCastException follows. The parent must hold
        // at least rows * cols components, or getComponent throws ArrayIndexOutOfBoundsException.
        SpringLayout layout = (SpringLayout)parent.getLayout();
        Spring x = Spring.constant(initialX);
        for (int c = 0; c < cols; c++)
        {
            // Starts at 0 and takes the widest cell in the column. Example: cells 40 and 60 wide
            // give a column 60 wide.
            Spring width = Spring.constant(0);
            for (int r = 0; r < rows; r++)
            {
                width = Spring.max(width, layout.getConstraints(cell(parent, r, c, cols)).getWidth());
            }
            for (int r = 0; r < rows; r++)
            {
                SpringLayout.Constraints constraints = layout.getConstraints(cell(parent, r, c, cols));
                constraints.setX(x);
                constraints.setWidth(width);
            }
            // One xPad follows every column, the last included. Example: initialX 5, widths 60 and
            // 40, xPad 10 give an EAST edge of 5+60+10+40+10 = 125.
            x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
        }
        Spring y = Spring.constant(initialY);
        for (int r = 0; r < rows; r++)
        {
            Spring height = Spring.constant(0);
            for (int c = 0; c < cols; c++)
            {
                height = Spring.max(height, layout.getConstraints(cell(parent, r, c, cols)).getHeight());
            }
            for (int c = 0; c < cols; c++)
            {
                SpringLayout.Constraints constraints = layout.getConstraints(cell(parent, r, c, cols));
                constraints.setY(y);
                constraints.setHeight(height);
            }
            // One yPad follows every row, the last included, just like x.
            y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
        }
        // Springs are evaluated when laid out, so the grid follows later changes in the
        // components' preferred sizes.
        SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
        parentConstraints.setConstraint(SpringLayout.SOUTH, y);
        parentConstraints.setConstraint(SpringLayout.EAST, x);
    }

    private static Component cell(Container parent, int row, int col, int cols)
    {
        return parent.getComponent(row * cols + col);
    }
}
