/*
 * Abstract Swing panel that draws a 10x10 grid for values 0-100 on both axes and lets the user
 * edit five curves on it: cyan, magenta, yellow, black and a combined ALL curve. The grid occupies
 * pixels 25 to 225, two pixels per unit, with axis numbers in the margin. A press selects a
 * painted curve and one of its points, each drag step maps the mouse to grid values and accepts
 * the move only if isLegal can interpolate a curve through it, and the release commits the move
 * with undo. Edits to the ALL curve are copied to the four separations. Subclasses supply the
 * colors and font, and the mediator field must be set before any drag or release.
 */
package com.obnetia.spire.colortoolapp.baseui;

import com.obnetia.spire.colortoolapp.util.InterpolatorNew;
import com.obnetia.spire.colortoolapp.util.graphs.Graph;
import com.obnetia.spire.colortoolapp.util.graphs.IGrid;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationData;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JPanel;

public abstract class GridBase extends JPanel implements IGrid {
	
    /**
     * Receives selection, status and undo callbacks; it is called without null checks, so the
     * constructor argument must not be null.
     */
    private GraphControlsPanelBase parent = null;          
    /**
     * The order matters: press and move handlers test curves in this order, so the first painted
     * match wins, and paintComponent draws the ALL curve last, on top.
     */
    private ArrayList graphs = new ArrayList();            
    
    /**
     * The cursor doubles as state: mouseDragged and isCloseToExistingPoint compare getCursor()
     * against this exact instance by reference.
     */
    private Cursor hand_cursor = new Cursor(java.awt.Cursor.HAND_CURSOR);                 
    private Cursor default_cursor = new Cursor(java.awt.Cursor.DEFAULT_CURSOR);                 
    
    private Graph cyan_graph;
    private Graph magenta_graph;
    private Graph yellow_graph;
    private Graph black_graph;
    private Graph all_graph;
    private Graph selected_graph = null;
    
    /**
     * Sorts candidate user points in isLegal before they are interpolated.
     */
    private Comparator comparator = new Graph.PointsComparator();
    
    private boolean all_painted = true;
    private boolean cyan_painted = false;
    private boolean magenta_painted = false;
    private boolean yellow_painted = false;
    private boolean black_painted = false;

    //dragging and point moving
    private boolean dragging_started = false;
    /**
     * Last legal position of the point being dragged; stays null when no drag step was legal,
     * so a release then commits nothing.
     */
    private Point temp_point = null;
    /**
     * Curve computed for temp_point, committed together with it on release.
     */
    private ArrayList temp_calc_points = null;
    
    /**
     * Used when the grid is disabled, so everything is drawn at half alpha.
     */
    private Composite transparent = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5F);
    private Composite opaque = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0F);
  
    /**
     * Position of the selected point at press time; on release the undoable move is recorded from
     * here, not from the last drag step.
     */
    private java.awt.Point old_point = null;
    
    //mediator in the real application
    protected IExternalMediator mediator;    
    
    /**
     * Builds the five curves, links each to this grid and installs the mouse listeners that drive
     * selection and dragging.
     */
    public GridBase(GraphControlsPanelBase prnt) {
    	parent = prnt;
    
        // With the panel opaque, super.paintComponent clears the whole panel before the grid is
        // drawn.
        setOpaque(true);
        
        cyan_graph = new Graph(Color.cyan, true, false, "CYAN");
        magenta_graph = new Graph(Color.magenta, true, false, "MAGENTA");
        yellow_graph = new Graph(Color.yellow, true, false, "YELLOW");
        black_graph = new Graph(Color.black, true, false, "BLACK");
        all_graph = new Graph(Color.darkGray, false, true, "ALL");;
        
        cyan_graph.setGrid(this);
        magenta_graph.setGrid(this);
        yellow_graph.setGrid(this);
        black_graph.setGrid(this);
        all_graph.setGrid(this);
        
        graphs.add(cyan_graph);
        graphs.add(magenta_graph);
        graphs.add(yellow_graph);
        graphs.add(black_graph);
        graphs.add(all_graph);
        
        addMouseMotionListener(new MouseMotionListener() {
 
            // Shows the hand cursor whenever the mouse is over a rectangle of any painted curve,
            // which is what later allows a drag to move a point.
            public void mouseMoved(MouseEvent ev) {
                
                // don't do anything if this grid is not enabled
                if (!isEnabled()) {
                    return;
                }
                
                for (int j = 0; j < graphs.size(); j++) {
                    Graph tmp_graph = (Graph) graphs.get(j);
                    //don't check if this graph is not shown
                    if (!tmp_graph.isPainted()) {
                        continue;
                    }

                    ArrayList set = tmp_graph.getRectangles();
                    java.awt.Point p = ev.getPoint();
                    for (int i = 0; i < set.size(); i++) {
                        Rectangle tmp_r = (Rectangle) set.get(i);

                        if (tmp_r.contains(p)) {
                            setCursor(hand_cursor);
                            return;
                        }
                    }
                }
                //nothing found, reset to default cursor
                setCursor(default_cursor);
            }
            
            // Moves the selected point live on each step, updating the curve without undo and
            // recording the last legal position for mouseReleased.
            public void mouseDragged(MouseEvent ev) {
                
                // don't do anything if this grid is not enabled
                if (!isEnabled()) {
                    return;
                }
                
                if (getSelectedGraph() == null) {
                    return;
                }
                
                // Set before the cursor and point checks, so a release still runs its cleanup even
                // when this drag moved nothing.
                dragging_started = true;

                // Dragging only moves a point if the press or last move put the hand cursor up,
                // meaning the mouse was over a point.
                if (getCursor() != hand_cursor)                    
                    return;

                java.awt.Point sel_point = selected_graph.getSelectedPoint();
                if (sel_point == null) 
                    return;

                java.awt.Point real_mouse_point = ev.getPoint();
                //the grid is drawn 200 pixels wide from offset 25, while graph values go from 0-100,
                //so we have to do some remapping here
                int k = 2;
                
                // The division is integer, so pixels are truncated toward zero before Math.round;
                // for example, pixel (125, 75) gives x = 100/2 = 50 and y = 100 - 50/2 = 75.
                int x = Math.round((real_mouse_point.x - 25) / k);
                int y = 100 - Math.round((real_mouse_point.y - 25) / k);                                        
                
                // point should remain between 0 and 100 in YMCK
                if (y < 0 || y > 100)
                	return;

                Point new_point = new Point(x, y);
                // isLegal may overwrite new_point.x, pinning an end point to 0 or 100, so
                // temp_point is copied from it afterwards.
                ArrayList calc_points = isLegal(sel_point, new_point);
                if (calc_points != null) {
                    // legal moving position
                    
                    temp_calc_points = calc_points;
                    temp_point = new Point(new_point.x, new_point.y);

                    Point moved_point = selected_graph.getSelectedPoint();
                    // Remove, add and notify without undo, so intermediate steps do not pile up
                    // undo entries; the single undoable move is recorded on release.
                    selected_graph.removePoint(moved_point, false);
                    selected_graph.addPoint(temp_point, temp_calc_points, false);
                    selected_graph.pointMoved(moved_point, temp_point, false);
                    selected_graph.setSelectedPoint(temp_point);
                    parent.pointSelected (temp_point);
                    //if all graph is moved, propogate this information to the other graphs
                    if (selected_graph == all_graph) {
                        // The same list objects are handed to all four separations, with no copies
                        // made here.
                        ArrayList u_l = selected_graph.getUserPoints();
                        ArrayList c_l = selected_graph.getCalculatedPoints();
                        cyan_graph.setSavedUserPoints(u_l);
                        cyan_graph.setCalculatedPoints(c_l);
                        
                        magenta_graph.setSavedUserPoints(u_l);
                        magenta_graph.setCalculatedPoints(c_l);
                        
                        yellow_graph.setSavedUserPoints(u_l);
                        yellow_graph.setCalculatedPoints(c_l);
                        
                        black_graph.setSavedUserPoints(u_l);
                        black_graph.setCalculatedPoints(c_l);
                    }
                    
                    // repaint the grid
                    repaint();
                    
                    // letting the mediator know that the table has changed (so it can update itself as well)
                    mediator.setTableChanged();                  
                    
                    // text boxes and control points
                    parent.updateAllColorsStatus();
                }
                else {
                // not legal position, keep the last legal move pending for release
            }
        }
    });
    
    addMouseListener(new MouseAdapter() {
             	
    	// Commits the drag: it re-applies the last legal position and records one undoable move
    	// from the press position, old_point, to temp_point.
    	public void mouseReleased(MouseEvent ev) {
    	        
    	    // don't do anything if this grid is not enabled
    	    if (!isEnabled()) {
    	        return;
    	    }
    		
    	    // dragging_started is only set while a curve is selected, so selected_graph is
    	    // non-null inside this block.
    	    if (dragging_started) {
    	        // Null when no drag step was legal; the point is then left where it is, but the
    	        // mediator and status are still notified.
    	        if (temp_point != null) {
		            Point moved_point = selected_graph.getSelectedPoint();
		            selected_graph.removePoint(moved_point, false);
			            selected_graph.addPoint(temp_point, temp_calc_points, false);
			            // Passing old_point with undo true records the whole drag as one move;
			            // old_point is then cleared.
			            selected_graph.pointMoved(old_point, temp_point, true);
			            old_point = null;
			            selected_graph.setSelectedPoint(temp_point);
			            parent.pointSelected(temp_point);             
			
			            //if all graph is moved, propogate this information to the other graphs
		    	    if (selected_graph == all_graph) {
		                ArrayList u_l = selected_graph.getUserPoints();
		                ArrayList c_l = selected_graph.getCalculatedPoints();
					
		                cyan_graph.setSavedUserPoints(u_l);
		                cyan_graph.setCalculatedPoints(c_l);
					
		                magenta_graph.setSavedUserPoints(u_l);
		                magenta_graph.setCalculatedPoints(c_l);
					
		                yellow_graph.setSavedUserPoints(u_l);
		                yellow_graph.setCalculatedPoints(c_l);
					
		                black_graph.setSavedUserPoints(u_l);
		                black_graph.setCalculatedPoints(c_l);
		            }     
		            // Cleared so that the next drag starts with no pending position.
		            temp_point = null;
		            repaint();
   	            }
                
	            // letting the mediator know that the table has changed (so it can update itself as well)
    	        mediator.setTableChanged();
    	        
	            // no longer draggin
    	        dragging_started = false;
    	        parent.updateAllColorsStatus();

    	        // no point is selected, repaint green/red circles
    	        selected_graph.noSelectedPoints();
    	        return;
    	   }
    	}
 
    	// Selects the first painted curve, in list order, whose area contains the click and
    	// deselects the others; a click on no curve deselects all of them but leaves
    	// selected_graph unchanged.
    	public void mousePressed(MouseEvent ev) {
    	    
	        // don't do anything if this grid is not enabled
    	    if (!isEnabled()) {
    	        return;
    	    }
    		
    	    for (int j = 0; j < graphs.size(); j++) {
    	        Graph tmp_graph = (Graph) graphs.get(j);
    	        
    	        if (!tmp_graph.isPainted())
    	            continue;
    	        
    	        java.awt.Point p = ev.getPoint();        
    	        if (tmp_graph.contains(p)) {
    	            selected_graph = tmp_graph;
    	            tmp_graph.setSelected(true);
    	            
						                parent.graphSelected(true);
    	            for (int k = 0; k < graphs.size(); k++) {
					                    Graph tmp = (Graph) graphs.get(k);
    	                if (tmp != tmp_graph) {
    	                    tmp.setSelected(false);
    	                }
    	            }
    	            // Any point returned is stored as old_point, the start of the move that
    	            // mouseReleased records.
    	            Point translated_p = selected_graph.selectPoint(p);                
    	            old_point = translated_p;
    	            if (translated_p!= null) {
	                    setCursor(hand_cursor);
	                    parent.pointSelected(translated_p);
    	            }
    	            repaint();
    	            parent.updateAllColorsStatus();
    	            return;
	            }
    	        }
    	        for (int k = 0; k < graphs.size(); k++) {
				        Graph tmp = (Graph) graphs.get(k);                
				        tmp.setSelected(false);
    	        }
    	        parent.graphSelected(false);                            
    	        repaint();
    	    }
        });
    }
    
    /**
     * The drawing code ignores a null return and keeps the Graphics object's current color or
     * font.
     */
    public abstract Font getNumbersFont ();
    public abstract Color getGridBackground ();
    public abstract Color getGridColor ();
    public abstract Color getNumbersColor ();
    
    public void clear () {
        cyan_graph.clear();
        magenta_graph.clear();
        yellow_graph.clear();
        black_graph.clear();
        all_graph.clear();
    }
    
    /**
     * Reflects the cursor set by the last move or press, so it is true only while the mouse was
     * last seen over a point of a painted curve.
     */
    public boolean isCloseToExistingPoint () {
        if (getCursor() == hand_cursor)
            return true;
        return false;
    }

    public Graph getCyanGraph () {
		    return cyan_graph;
    }
    
    public Graph getMagentaGraph () {
		    return magenta_graph;
    }
    
    public Graph getYellowGraph () {
		    return yellow_graph;
    }    
    
    public Graph getBlackGraph () {
		    return black_graph;
    }
    
    public Graph getAllGraph () {
		    return all_graph;
    }
    
    /**
     * For 1-4 the one curve receives the original list itself; any other value gives every curve,
     * including ALL, its own copy of the points and of the interpolated curve.
     */
    public void setSavedUserPoints (int separation, GradationData.SeparationPoints sep_data) {

        Graph graph = null;
        
        // 1-4: cyan, magenta, yellow, black; anything else applies to all graphs
        switch (separation) {
        case 1 :
            graph = cyan_graph;
            break;
        case 2 :
            graph = magenta_graph;
            break;
        case 3 :
            graph = yellow_graph;
            break;
        case 4 :
            graph = black_graph;
            break;            
        }
        
        if (graph != null) {
            // set original user and calculated points for the specific separations
            ArrayList user_points = sep_data.getOriginalPoints();
            graph.setSavedUserPoints(user_points);
            // The curve is recomputed from the stored points rather than taken from sep_data.
            ArrayList calculated_points = calculatePoints(user_points);
            graph.setCalculatedPoints(calculated_points);                
        }
        else {
            // set original user and calculated points for CMYK

            ArrayList user_points = sep_data.getOriginalPoints();                
            all_graph.setSavedUserPoints(makeUserPointsCopy(user_points));
				    cyan_graph.setSavedUserPoints(makeUserPointsCopy(user_points));
				    magenta_graph.setSavedUserPoints(makeUserPointsCopy(user_points));
				    yellow_graph.setSavedUserPoints(makeUserPointsCopy(user_points));
				    black_graph.setSavedUserPoints(makeUserPointsCopy(user_points));
			
				    // Interpolated once, then copied per curve; a null result stays null in each
				    // copy.
				    ArrayList calculated_points = calculatePoints(user_points);			
				    all_graph.setCalculatedPoints(makeCalculatedPointsCopy(calculated_points));
				    cyan_graph.setCalculatedPoints(makeCalculatedPointsCopy(calculated_points));
				    magenta_graph.setCalculatedPoints(makeCalculatedPointsCopy(calculated_points));
				    yellow_graph.setCalculatedPoints(makeCalculatedPointsCopy(calculated_points));
				    black_graph.setCalculatedPoints(makeCalculatedPointsCopy(calculated_points));
        }
    }
	
    /**
     * Resets the initial state of all graphs and clears any drag in progress.
     */
    public void setInitialBCC () {
        
        cyan_graph.setInitialBCC();
        magenta_graph.setInitialBCC();
        yellow_graph.setInitialBCC();
        black_graph.setInitialBCC();
        all_graph.setInitialBCC();
        
    	dragging_started = false;
    	temp_point = null;
    	temp_calc_points = null;        
    }

    /**
     * Creates a copy of a list of user points.
     */
    private ArrayList makeUserPointsCopy (ArrayList original) {

        ArrayList copied = new ArrayList();
        for (int i = 0; i < original.size(); i++) {
            GradationData.PointUsr tmp_point = (GradationData.PointUsr) original.get(i);
            // New point objects, so the five curves share no user point instances.
            GradationData.PointUsr cp_point = new GradationData.PointUsr(tmp_point.getInput(), tmp_point.getOutput());
            
            copied.add(cp_point);
        }
        return copied;
    }
    
    private ArrayList makeCalculatedPointsCopy (ArrayList original) {
        
        // Null comes from calculatePoints when interpolation fails, and it is passed through
        // unchanged.
        if (original == null)
            return null;
        ArrayList copied = new ArrayList();
        for (int i = 0; i < original.size(); i++) {
            Point2D.Double tmp_point = (Point2D.Double) original.get(i);
            Point2D.Double cp_point = new Point2D.Double(tmp_point.x, tmp_point.y);
            
            copied.add(cp_point);
        }
        return copied;
    }
    
    /**
     * Applies to each painted curve; when ALL is painted it is adjusted last and equalizeToAll
     * then replaces the separations with its curve, discarding their own adjustment.
     */
    public void changeBrightness(int delta) {
        
        if (cyan_graph.isPainted()) {
            cyan_graph.changeBrightness(delta); 
        }
        if (magenta_graph.isPainted()) {
            magenta_graph.changeBrightness(delta);
        }
        if (yellow_graph.isPainted()) {
            yellow_graph.changeBrightness(delta);
        }
        if (black_graph.isPainted()) {
            black_graph.changeBrightness(delta);
        }
        
        if (all_graph.isPainted()) {
            all_graph.changeBrightness(delta);
            equalizeToAll();
        }
        
        repaint();
    }

    /**
     * Same pattern as changeBrightness: painted curves first, then ALL overwrites the separations
     * via equalizeToAll.
     */
    public void changeContrast (double contrast) {

        if (cyan_graph.isPainted()) {
            cyan_graph.changeContrast( contrast);
        }
        if (magenta_graph.isPainted()) {
            magenta_graph.changeContrast(contrast);
        }
        if (yellow_graph.isPainted()) {
            yellow_graph.changeContrast(contrast);
        }
        if (black_graph.isPainted()) {
            black_graph.changeContrast(contrast);
        }
        
        if (all_graph.isPainted()) {
            all_graph.changeContrast(contrast);
            equalizeToAll();
        }   
        repaint();
    }

    /**
     * Same pattern as changeBrightness, applied to the contrast center.
     */
    public void changeContrastCenter(int contrast_center) {
        
        if (cyan_graph.isPainted()) {
            cyan_graph.changeContrastCenter(contrast_center);
        }
        
        if (magenta_graph.isPainted()) {
            magenta_graph.changeContrastCenter(contrast_center);
        }
        
        if (yellow_graph.isPainted()) {
            yellow_graph.changeContrastCenter(contrast_center);
        }
        
        if (black_graph.isPainted()) {
            black_graph.changeContrastCenter(contrast_center);
        }
        
        if (all_graph.isPainted()) {
            all_graph.changeContrastCenter(contrast_center);
            equalizeToAll();
        }        
        
        repaint();        
    }
    
    /**
     * Returns the interpolated curve for the user points with old_pos moved to new_pos, or null
     * when either is null, new_pos lies outside 0-100 in x, or interpolation gives nothing.
     */
    private ArrayList isLegal (Point old_pos, Point new_pos) {
        
        if (old_pos == null || new_pos == null)
            return null;

        //the end points keep their x position
        if (old_pos.x == 0) {
            new_pos.x = 0;
        }
        
        if (old_pos.x == 100) {
            new_pos.x = 100;
            
        }
        if (new_pos.x < 0 || new_pos.x > 100)
            return null;
        Graph sel_graph = getSelectedGraph();
        ArrayList user_points = sel_graph.getUserPoints();
	    	ArrayList tmp_list = new ArrayList(user_points);
		    // ArrayList.remove uses equals, so the first user point with old_pos's coordinates is
		    // removed from the copy; the curve's own list is untouched.
		    tmp_list.remove(old_pos);
		    tmp_list.add(new_pos);

    		// Sorting puts the moved point in order among the others instead of at the end before
    		// interpolation.
    		Collections.sort(tmp_list, comparator);

		    // A null interpolation result makes the move illegal.
		    return calculatePoints(tmp_list);
    }

    public Dimension getPreferredSize() {
        // 200-pixel grid plus a 25-pixel margin on each side for the numbers.
        return new Dimension(250, 250);
    }
    
    public Graph getSelectedGraph () {
        return selected_graph;
    }
    
    /**
     * The ALL curve becomes selected even when mode is false; only showing it also copies its
     * curve to the separations.
     */
    public void setAllPainted (boolean mode) {
        all_graph.setPainted(mode);
        
        selected_graph = all_graph;
        all_graph.setSelected(true);
        parent.graphSelected(true);
        
        cyan_graph.setSelected(false);
        magenta_graph.setSelected(false);
        yellow_graph.setSelected(false);
        black_graph.setSelected(false);
    	
    	//if shown, copy the overall curve to all separations
        if (mode)
            equalizeToAll();
    }

    /**
     * Like setAllPainted(true), but without equalizeToAll.
     */
    public void showAllGraph () {
        all_graph.setPainted(true);

        selected_graph = all_graph;
        all_graph.setSelected(true);
        parent.graphSelected(true);
        
        cyan_graph.setSelected(false);
        magenta_graph.setSelected(false);
        yellow_graph.setSelected(false);
        black_graph.setSelected(false);
    }
    
    public void setCyanPainted (boolean mode) {
        cyan_graph.setPainted(mode);
    }
    
    public void setMagentaPainted (boolean mode) {     
        magenta_graph.setPainted(mode);
    }

    public void setYellowPainted (boolean mode) {
        yellow_graph.setPainted(mode);
    }    
    
    public void setBlackPainted (boolean mode) {
        black_graph.setPainted(mode);
    }

    public void enableUndo () {
        parent.enableUndo();
    }
    
    /**
     * Only the selected curve receives the caller's undo flag; the separations mirrored from ALL
     * always get false.
     */
    public void addPoint (Point p, ArrayList calc_points, boolean undo) {
        if (selected_graph != null) {
            selected_graph.addPoint(p, calc_points, undo);
            
            if (selected_graph == all_graph) {

				        cyan_graph.addPoint(p, calc_points, false); 
				        magenta_graph.addPoint(p, calc_points, false);
				        yellow_graph.addPoint(p, calc_points, false); 
				        black_graph.addPoint(p, calc_points, false);
            }
            parent.updateAllColorsStatus();
        }
        
        repaint();        
    }

    /**
     * Mirrors the removal from ALL to the separations, with undo false for them.
     */
    public void removePoint (Point p, ArrayList calc_points, boolean undo) {

        if (selected_graph != null) {
            selected_graph.removePoint(p, calc_points, undo);
            
            if (selected_graph == all_graph) {
                cyan_graph.removePoint(p, calc_points, false); 
				        magenta_graph.removePoint(p, calc_points, false);
				        yellow_graph.removePoint(p, calc_points, false); 
				        black_graph.removePoint(p, calc_points, false);
            }
        }
        
        repaint();  
    }

    /**
     * Only the reference is cleared; the curves' own selected flags keep their values.
     */
    public void clearSelection() {
        selected_graph = null;
        parent.graphSelected(false);
   	}
   	    
    public void clearUndoList () {
		    all_graph.clearUndoList();

        cyan_graph.clearUndoList();
		    magenta_graph.clearUndoList();
		    yellow_graph.clearUndoList();
		    black_graph.clearUndoList();
    }
    
    /**
     * Rebuilds each separation's points one by one from ALL, then gives all four the same
     * calculated list object.
     */
    public void equalizeToAll () {

        cyan_graph.removeAllPoints();
        magenta_graph.removeAllPoints();
        yellow_graph.removeAllPoints();
        black_graph.removeAllPoints();
        
        for (int i = 0; i < all_graph.getPointsCount(); i++) {
            Point p = all_graph.getPoint(i);
            int x = p.x;
            int y = p.y;
			
            cyan_graph.addPoint(x, y);
            magenta_graph.addPoint(x, y);
            yellow_graph.addPoint(x, y);
            black_graph.addPoint(x, y);
        }
        
        ArrayList calc_list = all_graph.getCalculatedPoints();
        cyan_graph.setCalculatedPoints(calc_list);
        magenta_graph.setCalculatedPoints(calc_list);
        yellow_graph.setCalculatedPoints(calc_list);
        black_graph.setCalculatedPoints(calc_list);
    }
    
    /**
     * Paint the grid and everything inside it.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        // The composite set here also applies to the grid lines, numbers and curves drawn below.
        if (!isEnabled()) {
            ((Graphics2D) g).setComposite(transparent);
        }
        else {
            ((Graphics2D) g).setComposite(opaque);
        }
        
        //grid area is 200x200 from 25, 25 (because of numbers around)
        Color background = getGridBackground();
        if (background != null) {
            g.setColor(background);
        }
        
        // Fills the 200x200 value area; a null background leaves whatever color the Graphics
        // already has.
        g.fillRect(25, 25, 200, 200);
        
        Color grid_color = getGridColor();
        if (grid_color != null) {
            g.setColor(grid_color);
        }
        
        for (int i = 0; i < 9; i++) {
            
            //grid is divided into 10x10 parts, borders being main lines
            g.drawLine(25 + (i + 1) * 20, 25, 25 + (i + 1) * 20, 225);
            g.drawLine(25, 25 + (i + 1) * 20, 225, 25 + (i + 1) * 20);
        }
        
        drawXNumbers(g);
        drawYNumbers(g);
        
        
        Rectangle rect = new Rectangle(25, 25, 200, 200);
        
    	// Drawn in list order, so the ALL curve paints over the separations.
    	for (int k = 0; k < graphs.size(); k++) {
    	    Graph tmp = (Graph) graphs.get(k);
    	    
    	    if (tmp.isPainted()) {
    	        tmp.paint(g,rect);
    	    }
    	}
	}
    
    /**
     * Labels 0-100 under the grid at pixel 25 + i*20, 13 pixels below the bottom edge.
     */
    private void drawXNumbers (Graphics g) {
         
        Color numbersColor = getNumbersColor();
        if (numbersColor != null) {
            g.setColor(numbersColor);
        }
        
        Font f = getNumbersFont();
        if (f != null) {
            g.setFont(f);
        }
        
        //number print under X axes
        for (int i = 0; i < 11 ; i++) {
            
            String txt = "" + (i * 10);

    		    int x = 0;
    		    // Labels are shifted left by 5 to centre them, except "0", which is flush with the
    		    // left edge, and "100", which is shifted by 10; for example, "50" is drawn at x =
    		    // 120.
    		    if (i == 0)
    		        x = 25; 
    		    else if (i == 10)
    		        x = 25 + (i * 20) - 10; 
    		    else    
    		        x = 25 + (i * 20) - 5;
    		    
    		    int y = 225 + 13;
    		
    		    g.drawString(txt, x, y);
        }
    }

    /**
     * Labels 0-100 to the left of the grid, right-aligned by digit count; "0" is drawn at x 16,
     * two digits at 10 and "100" at 4.
     */
    private void drawYNumbers (Graphics g) 
    {
        Color numbersColor = getNumbersColor();
        if (numbersColor != null) {
            g.setColor(numbersColor);
        }
        
        Font f = getNumbersFont();
        if (f != null) {
            g.setFont(f);
        }

        //number print on Y axes
        for (int i = 0; i < 11 ; i++) {
            
            String txt = "" + (i * 10);
            int txt_length = txt.length();
            
            int x = 0;
            
    		    if (txt_length == 1) 
    		        x = 16; 
    		    else if (txt_length == 2) 
    		        x = 10; 
    		    else
    		        x = 4;
    		        
    		    // The baseline is 4 pixels below the line for the value; for example, i = 5 gives
    		    // y = 129.
    		    int y = (225 - (i * 20)) + 4;
    		    
    		    g.drawString(txt, x, y);
    		}        
    }
    
    /**
     * Samples the interpolated curve at 256 evenly spaced x values, returning a list of
     * Point2D.Double, or null when InterpolatorNew.interp returns null.
     */
    private ArrayList calculatePoints(ArrayList user_points) {

        // interpolate the user points over 256 evenly spaced x values between 0 and 100
        double[] user_x = new double[user_points.size()];
        double[] user_y = new double[user_points.size()];

        for (int j = 0; j < user_points.size(); j++) {
            // The elements are cast to Point, so the list must hold Point instances.
            Point tmp_p = (Point) user_points.get(j);
            user_x[j] = tmp_p.x;
            user_y[j] = tmp_p.y;
        }

        double[] calc_x = new double[256];
        // The step is 100/255, so sample 51 is at x = 20.0 and sample 255 is at 100.
        double delta = (100/255.0);
        
        for (int i = 0; i < 256; i++) {
            calc_x[i] = i*delta;
        }
        
        double[] calc_y = InterpolatorNew.interp(user_x, user_y, calc_x);
        
        //ArrayList of Point2D.Double
        ArrayList clc_list = null;
        
        if (calc_y != null)	{
            clc_list = new ArrayList();
            for (int j = 0; j < calc_x.length; j++) {
                clc_list.add(new Point2D.Double(calc_x[j], calc_y[j]));
            }
        }
        
        return clc_list;
    }
    
}
