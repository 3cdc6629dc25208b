package com.obnetia.pos.imposition.common.layout;

/**
 * Constraint of a component placed at a fixed place of the sheet: its position and size (in the
 * sheet's base units, scaled by the layout) and its row and column in the grid of pages.
 */
public class ImpositionFixConstraints implements IImpositionConstraint {
	private double x;
	private double y;
	private double w;
	private double h;
	private int row;
	private int column;

	/**
	 * x, y, w and h are in the units the layout scales from the sheet's base dimension. Row and
	 * column are the page's grid cell and are not derived from x and y.
	 */
	public ImpositionFixConstraints(double x, double y, double w, double h, int row, int column) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.row = row;
		this.column = column;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getW() { return w; }
	public double getH() { return h; }
	public int getRow() { return row; }
	public int getColumn() { return column; }
}
