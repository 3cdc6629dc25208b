package com.obnetia.pos.imposition.common.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Places components from their constraints. ABSOLUTE scales fixed coordinates against
 * baseDimension, CENTER centres the used area, and FILL scales a row and column grid to fit the
 * parent.
 */
public class ImpositionLayout implements LayoutManager2 {
	
	public final static int LAYOUT_TYPE_SIMPLEX = 0;  //documents is intended to be printed only on one side of the paper
	public final static int LAYOUT_TYPE_DUPLEX = 1;    //documents is intended to be printed on both sides of the paper 
	
	public final static float BINDING_LEFT = 0.0f; 
	public final static float BINDING_TOP = 1.0f; 
	public final static float BINDING_RIGHT = 2.0f; 
	public final static float BINDING_BUTTOM = 3.0f;

	public boolean rotate = false;
	
	// True dimensions of a visible imposition grid
	double visibleWidth = 0.0;
	double visibleHeight = 0.0;
	
	/**
	 * The number of rows in the grid.
	 */
	private int rows;

	/**
	 * The number of columns in the grid.
	 */
	private int cols;

	/**
	 * The height of each row.
	 */
	private int rowHeight;

	/**
	 * The width of each column .
	 */
	private int columnWidth;

	/**
	 * The margins around the grid.
	 * 
	 */
	private Insets margins;

	/**
	 * The horizontal padding between components.
	 */
	private int padX = 0;

	/**
	 * The vertical padding between components.
	 */
	private int padY = 0;
	
	private double containerScale = 1.0;
	
	/**
     * Layout methods: how components are placed and scaled in the container.
     */
	public static final int FILL   =  2;
	public static final int CENTER =  1;
	public static final int ABSOLUTE = 0;
	
	private int layoutMethod = ABSOLUTE;

	/**
	 * Base dimension according to witch components in 
	 * the grid is to be scaled if absolute layout requested
	 */
	private Dimension baseDimension = null;
	
	private int containerOriginX = 0;
	private int containerOriginY = 0;

	/**
	 * Grid point coordinates used by getLocationByIndex.
	 * 
	 */
	int []  pointsX ;
	int []  pointsY ;
	private Map comptable = new HashMap(); ;

	public ImpositionLayout(Dimension baseDimension) {
		this.baseDimension = baseDimension; 
	}

	public ImpositionLayout(Dimension baseDimension, int layoutMethod) {
		this(baseDimension);
		this.layoutMethod = layoutMethod;
	}
	
	public void setImpositionLayout(int [] pointsX , int [] pointsY){
		this.pointsX = pointsX;
		this.pointsY = pointsY;
	}
	

	/**
	 * Set scaling method
	 * Can be one of three predefined constants: 
	 *  ABSOLUTE - scales components relative to the base dimension
	 *  CENTER   - centralize with some space around
	 *  FILL     - scale to filling up all available area
	 * @param layoutMethod
	 */
	public void setLayoutMethod(int layoutMethod) {
		this.layoutMethod = layoutMethod;
	}

	public int getLayoutMethod() {
		return layoutMethod;
	}

	/**
	 * Has no body, so components added with ImpositionConstraints keep whatever bounds they
	 * already had.
	 */
	private void layoutContainer(Container parent, 
			Component comp, ImpositionConstraints impConstraints) {
	}

	/**
	 * ABSOLUTE and FILL scale the size and position. CENTER keeps the unscaled size and offsets
	 * the position by the centred origin.
	 */
	private void layoutContainer(Container parent,  
			Component comp, ImpositionFixConstraints impConstraints) {
		String message = "Add: X: {0} Y: {1}, W: {2}, H: {3}";

		double sw = 1.0; 
		double sh = 1.0;
		double scale = 1.0;
		Rectangle rect = new Rectangle();

		if (layoutMethod==ABSOLUTE) {
			// The smaller of the two ratios keeps the aspect ratio. For example, a 400x300 parent
			// with an 800x400 base gives min(0.5, 0.75) = 0.5.
			sw = (double) parent.getWidth()/baseDimension.getWidth();
			sh = (double) parent.getHeight()/baseDimension.getHeight();
			scale = Math.min(sw, sh);
			rect.width = (int) (impConstraints.getW()*scale);
			rect.height = (int) (impConstraints.getH()*scale);
			// The origin offset is added before scaling, so it is scaled too. Outside ABSOLUTE,
			// the origin is added after the size is scaled.
			rect.x = (int) ((containerOriginX + impConstraints.getX())*scale);
			rect.y = (int) ((containerOriginY + impConstraints.getY())*scale);
		}
		else if (layoutMethod==FILL) {
	        //they will be positioned from top left corner 
	        rect.width = (int) (impConstraints.getW() * containerScale) ;
	        rect.height =  (int) (impConstraints.getH() * containerScale);
	        // Each cell is placed by its row and column index times this component's scaled size.
	        // Cells line up only if every component has the same W and H.
	        rect.y = containerOriginY + impConstraints.getRow()*rect.height;
	        rect.x = containerOriginX + (impConstraints.getColumn()*rect.width);
	        
		}
		else if (layoutMethod==CENTER) {
			rect.width = (int) impConstraints.getW();
			rect.height = (int) impConstraints.getH();
			rect.x = containerOriginX + (int) impConstraints.getX();
			rect.y = containerOriginY + (int) impConstraints.getY();
		}
		comp.setBounds(rect);
	}
	
	public double getVisibleHeight() {
		return visibleHeight; 
	}
	
	public double getVisibleWidth() {
		return visibleWidth; 
	}

	/**
	 * Runs in three passes: index-only constraints first, then the origin and scale are measured
	 * for CENTER or FILL, then fixed constraints are placed. Placement needs the origin and scale,
	 * so it must come last.
	 */
	public void layoutContainer(Container parent) {
		// go over the components and modify their respective points.
		Iterator i = comptable.keySet().iterator();
		while (i.hasNext()) {
			Component comp = (Component) i.next();
			Object constraints = comptable.get(comp);
			if (constraints instanceof ImpositionConstraints) {
				layoutContainer(parent, comp, (ImpositionConstraints) constraints);
			}
		}

		i = comptable.keySet().iterator();
		
		// visibleWidth and visibleHeight are never reset, so they can only grow over repeated
		// layouts, even after components are removed or shrink.
		if (this.layoutMethod==CENTER) {
			while (i.hasNext()) {
				Component comp = (Component) i.next();
				Object constraints = comptable.get(comp);
				if (constraints instanceof ImpositionFixConstraints) {
					ImpositionFixConstraints constTrains = (ImpositionFixConstraints) constraints;
					visibleWidth = Math.max(visibleWidth, (int)(constTrains.getX() + constTrains.getW()));
					visibleHeight= Math.max(visibleHeight, (int)(constTrains.getY() + constTrains.getH()));
				}
				// Sits inside the loop, so it is recomputed after each component. Only the last
				// result is kept.
				containerOriginX = (int) Math.round(((double) parent.getWidth() - visibleWidth)/2); 
				containerOriginY = (int) Math.round(((double) parent.getHeight()- visibleHeight)/2);
			}
		}
		
		if (this.layoutMethod==FILL) {
		 // Starting at -1 makes (columns + 1) zero when there are no fixed-constraint components.
		 // The visible size is then 0 and the scale falls back to 1.0.
		 int rows = -1;
		 int columns = -1;
		 double trimWidth = 0;
		 double trimHeight = 0;
		  //Find out real dimension dynamically 
		  while (i.hasNext()) {
		   Component comp = (Component) i.next();
		   Object constraints = comptable.get(comp);
		   if (constraints instanceof ImpositionFixConstraints) {
			   ImpositionFixConstraints constTrains = (ImpositionFixConstraints) constraints;
			   rows = Math.max(rows, constTrains.getRow());
			   columns = Math.max(columns, constTrains.getColumn());
			   trimWidth = Math.max(trimWidth, constTrains.getW());
			   trimHeight= Math.max(trimHeight, constTrains.getH());
		   }
		  }
		  // Uses the largest cell size times the cell count. For example, max column 2 with trim
		  // width 100 gives a visible width of 300.
		  visibleWidth  = (columns +1) * trimWidth;
		  visibleHeight = (rows+1) * trimHeight;
		   if (visibleWidth!=0 && visibleHeight!=0) {
			  // Fits the grid inside the parent without distortion. The leftover space is split
			  // evenly into containerOriginX and containerOriginY.
			  containerScale = Math.min(new Double(parent.getWidth()).doubleValue() / visibleWidth, new Double(parent.getHeight()).doubleValue() / visibleHeight);
			  double tempWidth = visibleWidth * containerScale;
			  double tempHeight = visibleHeight * containerScale;
			  containerOriginX = (int) Math.round(((double) parent.getWidth() - tempWidth)/2); 
			  containerOriginY = (int) Math.round(((double) parent.getHeight()- tempHeight)/2);
		   }
		   else {
			   containerScale = 1.0; 
		   }
		}
		 
		i = comptable.keySet().iterator();
		while (i.hasNext()) {
			Component comp = (Component) i.next();
			Object constraints = comptable.get(comp);
			if (constraints instanceof ImpositionFixConstraints) {
				layoutContainer(parent, comp, (ImpositionFixConstraints) constraints);
			}
		}
	}
	
	

	public float getLayoutAlignmentX(Container target) {
		return 0.0f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.0f;
	}

	public void invalidateLayout(Container target) {
	}

	public Dimension maximumLayoutSize(Container target) {
		return null;
	}

	/**
	 * The constraints object is stored as given. Only ImpositionConstraints and
	 * ImpositionFixConstraints affect layout; other types are ignored.
	 */
	public void addLayoutComponent(Component comp, Object constraints) {
		comptable.put(comp, constraints);
	}

	public void removeLayoutComponent(Component comp) {
		comptable.remove(comp);
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	/**
	 * Minimum and preferred sizes simply mirror the parent's current size, so this layout never
	 * asks the parent for more space.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		return  parent.getSize();
	}

	public Dimension preferredLayoutSize(Container parent) {
		return parent.getSize(); 
	}

	/**
	 * Indices run row by row across pointsX. For example, with 3 x points, index 4 gives x =
	 * pointsX[1] and y = pointsY[1]. setImpositionLayout must be called first, and the index must
	 * stay below pointsX.length * pointsY.length.
	 */
	public Point getLocationByIndex(int index) {
		Point point = new Point();
		point.x =  pointsX [index % pointsX.length];
		point.y =  pointsY [index / pointsX.length];
		return point;

	}
}
