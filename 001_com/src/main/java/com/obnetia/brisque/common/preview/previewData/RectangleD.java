package com.obnetia.brisque.common.preview.previewData;

import java.awt.geom.Rectangle2D;
import java.io.Serializable;

public class RectangleD extends Rectangle2D.Double implements Serializable {

    /**
     * These public fields hide the ones inherited from Rectangle2D.Double, so every accessor and
     * setter below must be overridden to use them; an inherited method that reads the superclass
     * fields would see zeros.
     */
    public double x, y, width, height;
    
    public RectangleD() {}
    
    /**
     * Constructs and initializes a Rectangle from the specified
     * <code>double</code> coordinates.
     * @param x,&nbsp;y the coordinates to which to set the 
     *			location of the upper-left corner of this 
     *			<code>Rectangle2D</code>
     * @param w the width to which to set this 
     *			<code>Rectangle2D</code>
     * @param h the height to which to set this 
     *			<code>Rectangle2D</code>
     */
    public RectangleD(double x, double y, double w, double h) {
        // Calls the overridden setRect, so the values land in the hiding fields declared here.
        setRect(x, y, w, h);
    }
    
    public RectangleD(Rectangle2D r){
        setRect(r);
    }

    /**
     * Returns the X coordinate of this <code>Rectangle2D</code> in
     * <code>double</code> precision.
     * @return the X coordinate of this <code>Rectangle2D</code>.
     */
    public double getX() {
        return x;
    }

    /**
     * Returns the Y coordinate of this <code>Rectangle2D</code> in
     * <code>double</code> precision.
     * @return the Y coordinate of this <code>Rectangle2D</code>.
     */
    public double getY() {
        return y;
    }

    /**
     * Returns the width of this <code>Rectangle2D</code> in 
     * <code>double</code> precision.
     * @return the width of this <code>Rectangle2D</code>.
     */
    public double getWidth() {
        return width;
    }

    /**
     * Returns the height of this <code>Rectangle2D</code> in 
     * <code>double</code> precision.
     * @return the height of this <code>Rectangle2D</code>.
     */
    public double getHeight() {
        return height;
    }
    
    /**
     * Determines whether or not this <code>RectangleD</code> is empty.  A
     * <code>RectangleD</code> is empty if its width or its height is less
     * than or equal to zero.
     * @return    <code>true</code> if this <code>RectangleD</code> is empty;
     *		  <code>false</code> otherwise.
     */
    public boolean isEmpty() {
        return (width <= 0 || height <= 0);
    }
    
    public void setRect(double x, double y, double w, double h){
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
    }

    /**
     * Needs at least four elements in x, y, width, height order; a null array leaves the rectangle
     * unchanged.
     */
    public void setRect(double[] rec)
	{
		if(rec != null)
			setRect(rec[0], rec[1], rec[2], rec[3]);
	}

    public void setRect(Rectangle2D r){
        this.x = r.getX();
        this.y = r.getY();
        this.width = r.getWidth();
        this.height = r.getHeight();
    }

    /**
     * Follows the Rectangle2D outcode contract, but against this class's own fields; a zero or
     * negative size puts the point outside on both sides of that axis.
     */
    public int outcode(double x, double y) {
	int out = 0;
        if (this.width <= 0) {
            out |= OUT_LEFT | OUT_RIGHT;
        } else if (x < this.x) {
            out |= OUT_LEFT;
        } else if (x > this.x + this.width) {
            out |= OUT_RIGHT;
        }
        if (this.height <= 0) {
            out |= OUT_TOP | OUT_BOTTOM;
        } else if (y < this.y) {
            out |= OUT_TOP;
        } else if (y > this.y + this.height) {
            out |= OUT_BOTTOM;
        }
        return out;
    }
    
    /**
     * Gets the bounding <code>Rectangle2D</code> of this
     * <code>RectangleD</code>.
     * @return		a new <code>Rectangle2D</code>, equal to the 
     *			bounding <code>Rectangle2D</code> for the shape
     *			represented by this <code>RectangleD</code>.
     * @see		java.awt.Shape#getBounds
     * @see		#setRect(java.awt.geom.Rectangle2D)
     */
    public Rectangle2D getBounds2D() {
        // The result is a detached copy, so changing it does not move this rectangle.
        return new Rectangle2D.Double(x, y, width, height);
    }
   
    /**
     * Returns a new <code>RectangleD</code> holding the intersection
     * of this rectangle and the specified one.
     * 
     * @param r the rectangle to intersect with this one
     * @return the intersection of this rectangle and <code>r</code>
     */
    public RectangleD createIntersection(RectangleD r) {
        RectangleD dest=new RectangleD() ;
        // The static intersect reads through the getters, so it sees this class's fields. With no
        // overlap it gives a negative width or height, which isEmpty reports as empty.
        Rectangle2D.intersect(this,r,dest);
        return dest;
    }
    
    /**
     * Same intersection, shifted so that its origin is relative to this rectangle's corner. For
     * example, this at (10,20) and an overlap at (15,25) gives (5,5).
     */
    public RectangleD createLocalIntersection(RectangleD r) {
        RectangleD dest = createIntersection(r);
        dest.x-=x;
        dest.y-=y;
        return dest;
    }
    
    /**
     * Returns an empty rectangle when both line ends lie beyond the same side. Otherwise it gives
     * the box of the line's part inside this rectangle, taking the crossing points where an end
     * lies outside.
     */
    public RectangleD createLineIntersection(double x1Line, double y1Line, 
            double x2Line, double y2Line) 
    {
        RectangleD rec = new RectangleD();
        //no intersection case 
        if ((x1Line > getMaxX() && x2Line > getMaxX()) 
                || (y1Line > getMaxY() && y2Line > getMaxY()) 
                || (x1Line < x && x2Line < x) 
                || (y1Line < y && y2Line < y))
            return rec;

        //general line case 
        PointD p1 = new PointD();
        PointD p2 = new PointD();
        PointD p3 = new PointD();
        PointD p4 = new PointD();
        // Picks which axis to treat as the variable so the slope stays at most about 1. The four
        // candidate points are the line's crossings with this rectangle's top, bottom, left and
        // right edges.
        if ((x2Line-x1Line) > (y2Line -y1Line)) 
        {
            double a = (y2Line - y1Line)/(x2Line - x1Line);
            double b = y1Line - (a * x1Line);
            p1.setLocation(((y - b) / a), y);
            p2.setLocation(((getMaxY() - b) / a), getMaxY());
            p3.setLocation(x , ((a * x) + b));
            p4.setLocation(getMaxX(), ((a * getMaxX()) + b));
        }
        else 
        {
            double a = (x2Line - x1Line) / (y2Line - y1Line);
            double b = x1Line - (a * y1Line);
            p1.setLocation(((a * y) + b) , y);
            p2.setLocation(((a * getMaxY()) + b), getMaxY());
            p3.setLocation(x ,((x - b) / a));
            p4.setLocation(getMaxX(), ((getMaxX() - b) / a));
        }
        // Collects at most two distinct candidates. p4 is stored without incrementing, so a third
        // candidate can only overwrite an empty slot.
        int i = 0;
        PointD p[] = new PointD[2];
        if (p1.x >= x && p1.x <= getMaxX()) p[i++] = p1;
        if (p2.x >= x && p2.x <= getMaxX()) 
        { 
            if( (i == 0) || !p2.equals(p[0])) p[i++] = p2;
        }
        if(p3.y >= y && p3.y <= getMaxY()) 
        {
            if( (i == 0) || !p3.equals(p[0])) 
            {
                if(i<2) p[i++] = p3;
            }
        }
        if(p4.y >= y && p4.y <= getMaxY()) 
        { 
            if( (i == 0) || !p4.equals(p[0])) 
            {
                if(i<2) p[i] = p4;
            }
        }

        // With no candidate and an end outside, the line misses this rectangle. A single
        // candidate is used for both slots.
        if (p[0] == null && (x1Line < x || y1Line < y || x2Line > getMaxX() || y2Line > getMaxY()))
            return rec;
        if (p[1] == null) p[1] = p[0];
        if(x1Line >= x) rec.x = x1Line;
        else rec.x = Math.min(p[0].x,p[1].x);
        if(y1Line >= y) rec.y = y1Line;
        else rec.y = Math.min(p[0].y,p[1].y);
        if(x2Line <= getMaxX()) rec.width = x2Line - rec.x;
        else rec.width = Math.max(p[0].x,p[1].x) - rec.x;
        if(y2Line <= getMaxY()) rec.height = y2Line - rec.y;
        else rec.height = Math.max(p[0].y,p[1].y) - rec.y;
        return rec;
    }

    public RectangleD createUnion(RectangleD r){
        RectangleD dest=new RectangleD();
        Rectangle2D.union(this,r,dest);
        return dest;
    }

    /**
     * Returns true only when the two rectangles do not touch at all; sharing just an edge counts
     * as not clipped.
     */
    public boolean totalClip(  RectangleD rectangleD )
	{
		if( x + width < rectangleD.getX() || y + height < rectangleD.getY()
			|| rectangleD.getX() + rectangleD.getWidth() < x || rectangleD.getY() + rectangleD.getHeight() < y )
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Overloads rather than overrides Object.equals, so collections and equals(Object) still use
	 * Rectangle2D's exact comparison. The tolerance is 0.00001 per field.
	 */
	public boolean equals(RectangleD rectangleD){
		if( Math.abs(x-rectangleD.x)<0.00001 && Math.abs(y-rectangleD.y)<0.00001 && Math.abs(width-rectangleD.width)<0.00001 && Math.abs(height-rectangleD.height)<0.00001  )
			return true;
		else
			return false;
	}
    
    /**
     * Transposes the rectangle across the diagonal, so both the origin and the size are swapped.
     */
    public void swapXY(){
        double temp=x;
        x=y;
        y=temp;
        temp=width;
        width=height;
        height=temp;
    }

    public void swapWH(){
        double temp=width;
        width=height;
        height=temp;
    }

    public String toString() {
        
        return new StringBuffer().append("RectangleD[x=").append(x).append(",y=").
        append(y).append(",w=").append(width).
        append(",h=").append(height).append("]").toString();
    }
    
}
