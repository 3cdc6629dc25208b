/*
 * Draws a white box holding a 3x3 grid of small squares placed at 1/6, 1/2 and 5/6 of a 90% inset
 * area, with the chosen square filled red. Clicking a square makes it the selection and fires an
 * "align" property change carrying its (row, column) point. When a frame is wanted, a 15x15 blue
 * rectangle is placed at the selected square's centre and shifted by m_alignment. When
 * automaticLocation is on, the clicked point also becomes that alignment. Square positions are
 * recomputed on every paint; the frame position is computed on the first paint and again on each
 * selection or alignment change.
 */
package com.obnetia.brisque.common.output.marks;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Lets the user pick one of nine points on a 3x3 grid and shows the mark frame
 * aligned at the selected point.
 */
public class LocationChooser extends JComponent {

    /**
     * Grid squares are 5x5 pixels and the mark frame is 15x15 pixels.
     */
    private static final int RECT_WIDTH = 5;
    private static final int RECT_HEIGHT = 5;
    private static final int RECT_MARK_WIDTH = 15;
    private static final int RECT_MARK_HEIGHT = 15;

    public static final String ALIGNMENT = "align";
    
    private BorderLayout borderLayout1 = new BorderLayout();
    Cursor curs=Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    /**
     * Indexed [row][column]. The same nine Rectangle objects are reused, and createRectArray
     * rewrites their coordinates on every paint.
     */
    Rectangle baseRect[][]=new Rectangle[3][3];
    Rectangle frameRect=null;
    /**
     * After initRect this always references one of the baseRect objects, so its coordinates follow
     * the layout and getPoint can find it by identity.
     */
    Rectangle selectedRect=new Rectangle();

    boolean needFrame = true;
    /**
     * True until the first createRectArray call, which is the first moment the grid has real
     * coordinates for placing the frame.
     */
    boolean isStart = true;
    boolean enabled=true;
    boolean automaticLocation =false;

    /**
     * Holds (row, column) with each component 0 to 2. The value (1, 1) centres the frame on the
     * selected point.
     */
    Point m_alignment = new Point(1, 1);

    /**
     * A separate listener support used only for the ALIGNMENT event.
     */
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);


    public LocationChooser() {
        this(true);
    }

    public LocationChooser(boolean needFrame) {

        this.needFrame = needFrame;
        try {
            this.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    this_mouseClicked(e);
                }
            });
            this.addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent e) {
                    this_mouseMoved(e);
                }
            });
            // Must run before any paint, since paint reads the grid rectangles and frameRect.
            initRect();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * paint
     *
     * @param  g to paint the graphic.
     */
    public void paint(Graphics g) {

        Dimension size=getSize();

        /***********Draw Boundry */
        g.setColor(Color.white);
        g.fillRect(0,0,size.width,size.height);
        g.setColor(Color.black);
        g.drawRect(0,0,size.width-1,size.height-1);

        // When disabled, only the empty bordered box is drawn.
        if(!enabled) return;


        // Example: a 200x200 component gives width 180 and x = (200-180)/2 = 10, so the grid spans
        // 10..190.
        int width=(int)(size.width*0.9);                 //size of bounding rectangle
        int height=(int)(size.height*0.9);
        int x=(size.width- width)/2;
        int y=(size.height-height)/2;

        //Draw graphic

        g.setColor(Color.black);
        // For width 180 and x 10, this rectangle is drawn from 10+30+2 = 42 to 162. The +2 puts
        // its corners through the centres of the 5-pixel corner squares at 40 and 160.
        g.drawRect(x+width/6+2,y+height/6+2,2*width/3,2*height/3);

        // Recomputed on every paint, so the grid follows resizes.
        createRectArray(new Dimension(width, height),x,y);
        g.setColor(Color.black);
        for(int i=0;i<baseRect.length;i++){
            for(int j=0;j<baseRect[i].length;j++){
                Rectangle rt=baseRect[i][j];
                g.fillRect(rt.x, rt.y, rt.width, rt.height);
            }
        }
        g.setColor(Color.red);
        g.fillRect(selectedRect.x, selectedRect.y, selectedRect.width, selectedRect.height);

        //Draw mark frame
        if(needFrame){
            g.setColor(Color.blue);
            g.drawRect(frameRect.x, frameRect.y, frameRect.width, frameRect.height);
        }

    }


    /**
     * initRect
     */
    private void initRect(){

        for(int i=0;i<baseRect.length;i++){
            for(int j=0;j<baseRect[i].length;j++){
                baseRect[i][j]=new Rectangle();

            }
        }
        // With a frame, the top-left square starts selected; without one, the centre square does.
        selectedRect =needFrame? baseRect[0][0]: baseRect[1][1];
        frameRect=new Rectangle(RECT_MARK_WIDTH,RECT_MARK_HEIGHT);
    }

    /**
     * createRectArray
     *
     * @param size dimension of the rectangle.
     * @param offsetX , offset by x
     * @param offsetY , offset by y
     */
    private void createRectArray(Dimension size,int offsetX,int offsetY){


        int rectWidth=RECT_WIDTH;
        int rectHeight= RECT_HEIGHT;
        Point pointBase=new Point();
        // Column j sits at offset + w/6 + j*w/3. For w 180 and offset 10, the columns are at x =
        // 40, 100 and 160.
        pointBase.x=size.width/6;
        pointBase.y=size.height/6;
        int deltaX=pointBase.x*2,deltaY=pointBase.y*2;

        for(int i=0;i<baseRect.length;i++){
            for(int j=0;j<baseRect[i].length;j++){
                Rectangle rt=baseRect[i][j];
                rt.setLocation(offsetX+pointBase.x+deltaX*j,offsetY+ pointBase.y+deltaY*i);
                rt.setSize(rectWidth,rectHeight);

            }
        }
        // Only the first layout places the frame here; afterwards, only a selection or alignment
        // change moves it.
        if(isStart){
            isStart=false;
            setMarkedLocation();
        }

    }

    /**
     * setMarkedLocation
     */
    private void setMarkedLocation(){
        Point location = selectedRect.getLocation();
        // Moves to the square's centre; integer division gives 5/2 = 2, so a square at 40 is
        // centred at 42.
        location.move(location.x+(int)selectedRect.getWidth()/2,location.y+(int)selectedRect.getHeight()/2);

        // The column shifts x and the row shifts y. With the 15-wide frame, column 0 gives offset
        // 0 (the frame extends right of the centre), column 1 gives (int)7.5 = 7 (centred), and
        // column 2 gives 15 (the frame ends at the centre).
        int xOff = (int)(frameRect.getWidth() / 2.0 * m_alignment.y);
		int yOff = (int)(frameRect.getHeight() / 2.0 * m_alignment.x);
        location.move(location.x - xOff,location.y - yOff);

        frameRect.setLocation(location);
        repaint();
    }

    /**
     * getRectangle
     *
     * @return the grid rectangle containing the point, or null
     */
    private Rectangle getRectangle(Rectangle[][] rtArray,Point pt){

        Rectangle rt=null;
        for(int i=0;i < rtArray.length; i++){
            for(int j=0;j < rtArray[i].length; j++){
                rt=rtArray[i][j];
                if(rt.contains(pt)){
                    return  rt;
                }
            }
        }
        return null;
    }

    private Point getPoint(Rectangle rect){
        for(int i=0;i<baseRect.length;i++){
            for(int j=0;j<baseRect[i].length;j++){
                // Compares by identity, so only the grid's own rectangle matches; the returned
                // point is (row, column).
                if(rect == baseRect[i][j]){
                    return new Point(i,j);
                }
            }
        }
       return null;
    }

    /**
     * handleNewSelectRect
     *
     * @param rt rectangle being selected
     */
    private void handleNewSelectRect(Rectangle rt){

        // A click that misses every square yields null and changes nothing.
        if(rt==null) return;

        selectedRect =rt;
        Point alignPoint = getPoint(rt);
				
		// Only in automatic mode does the clicked point also become the frame alignment; otherwise
		// the alignment set through setAlignment is kept.
		if(automaticLocation)
			m_alignment = alignPoint;		
        if(needFrame)
            setMarkedLocation();

        // The old value is null, so PropertyChangeSupport fires even when the same square is
        // clicked again.
        propertyChangeListeners.firePropertyChange(ALIGNMENT,null,alignPoint);
        repaint();

    }

    /**
     * getAlignment
     *
	 * The alignment is a (row, column) point in the 3x3 grid; it places the
	 * mark frame relative to the selected point.
	 */
    public Point getAlignment() {

        return  m_alignment;
    }
	
	/**
     * setAlignment
     *
	 * The alignment is a (row, column) point in the 3x3 grid; it places the
	 * mark frame relative to the selected point.
	 */
    public void setAlignment(Point alignment) {

        m_alignment = alignment;
        // Called before the first paint, this uses the unplaced grid, but the first paint
        // recomputes the frame because isStart is still true.
        setMarkedLocation();
    }

    public Point getMarkLocation(){
        return getPoint(selectedRect);
    }

    public void setSelectedRect(Point location){
        // location.x is the row and location.y the column; values outside 0..2 throw
        // ArrayIndexOutOfBoundsException.
        Rectangle rt=baseRect[location.x][location.y];
        handleNewSelectRect(rt);
    }

    /**
     * this_mouseMoved
     *
     * @param e MouseEvent
     */
    void this_mouseMoved(MouseEvent e) {
        Point pt=e.getPoint();
        Rectangle rt=getRectangle(baseRect,pt);
        // Shows a crosshair only while the pointer is over a grid square.
        if(rt!=null){
            setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        }else{
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

    }


    /**
     * this_mouseClicked
     *
     * @param e
     */
    void this_mouseClicked(MouseEvent e) {
        Point pt=e.getPoint();
        Rectangle rt=getRectangle(baseRect,pt);
        handleNewSelectRect(rt);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }
    /**
     * setEnabled
     *
     * @param flag
     */
    public void setEnabled(boolean flag) {
        this.enabled=flag;
        repaint();
    }

    public boolean isEnabled(){
        return enabled;
    }

    /**
     * removePropertyChangeListener
     *
     * @param l PropertyChangeListener
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
        // Removes the listener from both the component's own support and the private one,
        // mirroring addPropertyChangeListener.
        super.removePropertyChangeListener(l);
        propertyChangeListeners.removePropertyChangeListener(l);
    }

    /**
     * addPropertyChangeListener
     *
     * @param l
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
        // Registers on both supports: the inherited one for the component's standard bound
        // properties, and the private one for ALIGNMENT.
        super.addPropertyChangeListener(l);
        propertyChangeListeners.addPropertyChangeListener(l);
    }

    /**
     * A stand-alone demo that shows a 200x200 chooser in a dialog.
     */
    public static void main(String[] args){
        Dimension size = new Dimension(200,200);
        LocationChooser locationChooser1 = new LocationChooser();
        JDialog dlg = new JDialog();
		dlg.getContentPane().setLayout(new BorderLayout(10,10));
		dlg.setSize(200,200);
		locationChooser1.setSize(size);
        locationChooser1.repaint();
		dlg.getContentPane().add(locationChooser1,BorderLayout.CENTER);
        dlg.setVisible(true);
        locationChooser1.repaint();

    }

    /**
     * setAutomaticLocation
     *
     * @param automaticLocation when true, selecting a point also sets the alignment
     */  
    public void setAutomaticLocation(boolean automaticLocation) {
        this.automaticLocation = automaticLocation;
    }

}
