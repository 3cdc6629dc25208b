/*
 * Renders a print-layout preview for one job and fills it with page images that a server streams
 * back. At start-up the job is loaded from the socket's host, and the world-to-view transform is
 * set from the first layout's plate. displayLayout clears the canvas, then draws each page or mark
 * element as outlines, one per step-and-repeat window, and sends a render request for each window
 * it can show. Each request records that window's view and crop geometry in a pageLayoutInfo entry
 * in pagesInfo. renderImageFromStream later reads JPEG or raw-raster records, matches them to
 * those entries by page index and window index, and draws the decoded image into every matching
 * window.
 */
package com.obnetia.brisque.javaFE.rpa.jpeg;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.GZIPRasterData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkData;
import com.obnetia.brisque.common.preview.previewData.MarkWindowData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.JobDataLogic;
import com.obnetia.brisque.common.preview.utils.TransformUtil;
import com.obnetia.brisque.javaFE.rpa.ComplexBarEvent;
import com.obnetia.brisque.javaFE.rpa.JPEGImpoPreview;
import com.obnetia.brisque.javaFE.rpa.PreviewComplexBar;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Uses the shared graph, trans, pagesInfo and dis fields across calls, so drawing and stream
 * handling must run on the same layout that filled pagesInfo.
 */
public class JPEGImpoPreview_impl extends JPEGImpoPreview 
{
	
    /**
     * Created from the socket's host address in createRasterPreviewObjects; stays null if that
     * fails, and orderNewPage then skips layout loading.
     */
    private JobDataLogic logic           = null;
   
    private JobData      jobData         = null;
               
    /**
     * Registers this object as the bar's listener, so bar events reach actionPerformed below.
     */
    public PreviewComplexBar createComplexBar()
    {
    	PreviewComplexBar complexBar = new PreviewComplexBar(this,false);
    	complexBar.addComplexBarListener(this);
    	return complexBar;
    }
    
    /**
     * The superclass call runs first, then the job is loaded, then setTrans runs; setTrans reads
     * currentLayoutData, so it must come after createRasterPreviewObjects.
     */
    public void initApp(Object[] params) 
    { 	
    	super.initApp(params);
        createRasterPreviewObjects();
        setTrans();
    }
    
    /**
     * Loads the job named by inputFile and selects layout 0; on any exception the message is
     * printed and logic, jobData or currentLayoutData keep whatever was assigned before the
     * failure.
     */
    protected void createRasterPreviewObjects()
    {
        String[] param = new String[1];
        param[0] = inputFile;
    	try {
    		logic = new JobDataLogic(socket.getInetAddress().getHostAddress());
    		jobData = logic.loadJob(param);
    		currentLayoutData = jobData.layoutAt(0);
    	} catch (Exception e)
    	{
    		System.out.println(e.getMessage());
    		e.printStackTrace();
    	}	    
    }
    
    /**
     * Sends one request line in the form " page_path=<path> page_id=<index>
     * step_repeat_page_id=<window>" ended by a newline. The two ids are the same keys that
     * findPageByID later uses to match the reply.
     */
    protected void orderLayoutSpecificPage(String remotePath, pageLayoutInfo pageInfo)
    {
    		try {
    			StringBuffer orderMsg = new StringBuffer();
    			orderMsg.append(" page_path=").append(remotePath);
    			orderMsg.append(" page_id=").append(pageInfo.pageIndex);
    			orderMsg.append(" step_repeat_page_id=").append(pageInfo.imgWindowIndex);
    			orderMsg.append("\n");
    			sendProcessRequest(orderMsg.toString());   		
    		} catch (Exception e)
    		{
    			e.printStackTrace();
    		}
    }

    /**
     * Not read anywhere in this class.
     */
    private static final double ZOOM = 3.0;    
    /**
     * Maps world (plate) coordinates to view pixels; configured by setTrans and used by every draw
     * and clip test.
     */
    private TransformUtil  trans  = new TransformUtil();
   
    private LayoutData currentLayoutData = null;
    
    /**
     * View size comes from imgRect, and both world and user world are the plate's user world
     * rectangle. The zoom rectangle starts at the origin with initialRect's size, so the whole
     * plate is shown.
     */
    private void setTrans(){
        trans.setViewDraw(imgRect.width,imgRect.height);
        trans.setWorld(currentLayoutData.getPlateSetup().getUserWorldRec());
        trans.setUserWorld(currentLayoutData.getPlateSetup().getUserWorldRec()); 
        RectangleD zoomRec = new RectangleD(0,0,initialRect.getWidth(),initialRect.getHeight());        	
        trans.setZoomRec(zoomRec);
    }
    
    /**
     * buildSepDataList runs before anything is drawn. The whole backing image is then filled white
     * so outlines from a previous layout do not remain. Type 3 elements are drawn as pages; every
     * other type is cast to MarkData.
     */
    protected void displayLayout(){    	
    	currentLayoutData.buildSepDataList();
		graph = imagePanel.getImage().createGraphics();
		graph.setColor(Color.white);
		graph.fillRect(0,0,imagePanel.getImage().getWidth(),imagePanel.getImage().getHeight());
		imagePanel.repaint();    			
        
        for(int i = 0; i < currentLayoutData.getNumElements(); i++){
            ElementData elem = currentLayoutData.elementAt(i);
            if(elem.getType() == 3) // page element
                displayPage((PageData)elem);
            else            
                displayMark((MarkData)elem);             
        } 
    }
    
    /**
     * Returns the union of every window's enclosing rectangle. It starts from a clone of the first
     * window's rectangle, so windows must hold at least one entry. Including index 0 again in the
     * loop does not change the union.
     */
    public RectangleD calcEncRec(ImageWindowData[] windows){
        RectangleD encRec = (RectangleD)windows[0].getEncRec().clone();
        for(int i = 0; i < windows.length; i++)        	
        	encRec = encRec.createUnion(windows[i].getEncRec());
        return encRec;
    }
  
	/**
	 * Graphics of the panel's backing image, replaced on each displayLayout; all draw methods
	 * below paint through it.
	 */
	protected Graphics2D graph            = null;

    /**
     * Unpacks type-1 raster records in drawData into three colour planes.
     */
    protected GZIPRasterData gzipAlgorithm = new GZIPRasterData();
    
    /**
     * Draws every step-and-repeat window of one page and asks the server for the image of each
     * visible window. If even the page plus its marks lies wholly outside the world rectangle,
     * every window is still registered in pagesInfo but flagged invisible, and nothing is drawn.
     */
    protected void displayPage(PageData pageData)
    {
        graph.setColor(Color.black);
        ImageWindowData[] windows = logic.getImageWindows(pageData,currentLayoutData.getPlateSetup().getUserWorldRec());
        RectangleD encRec = calcEncRec(windows);
        
        // oldRec and oldAngle hold the visible world region and angle of the last window requested
        // in this call. A following window with the same region and angle sends no request,
        // because renderImageFromStream copies one reply into all matching windows.
        RectangleD oldRec = null;
        double oldAngle = 0;
        
        RectangleD marksEncRec = pageData.getMarksEncRec(encRec);
        if(marksEncRec.totalClip(trans.getWorldRect()))
        {
        	for(int i = 0; i < windows.length; i++)
        	{
        		pageLayoutInfo pageInfo         = findPageInLocalVector(pageData,windows[i],i);
        		pageInfo.isVisible = false;
        	}
        	return;
        }

        // Windows are visited in index order, so window 0's entry exists before later windows
        // increment its numWindows in findPageInLocalVector.
        for(int i = 0; i < windows.length; i++)
        {
            pageLayoutInfo pageInfo         = findPageInLocalVector(pageData,windows[i],i);
            
        	RectangleD rec = windows[i].getEncRec();
            // A window can be off-screen while its marks are not, so marks per copy are still
            // drawn here before the window is flagged invisible.
            if(rec.totalClip(trans.getWorldRect())){ //page is not visible at all
            	// show rect marks
            	if(!pageData.getMarksEncRec(rec).totalClip(trans.getWorldRect()) && 
            			pageData.getStepData().getMarkPerCopy() != 0)
            		displayPageMarks(windows[i].getEncRec(),windows[i].getAngle(),pageData,Color.black,false);
            	pageInfo.isVisible = false;
            	continue;
            }
            pageInfo.isVisible = true;
            
            // The world region actually on screen; it is used only to decide whether this window
            // repeats the previous request.
            RectangleD logicRec = rec.createLocalIntersection(trans.getWorldRect());

            // Normalises the angle to 0..359 after truncating to int: -90 gives (-90+360)%360 =
            // 270, and 450 gives 810%360 = 90. Inputs below -360 would stay negative.
            int angle = ((int)windows[i].getAngle() + 360) % 360;
            
            trans.transWorldToView(rec);
            // The world rectangle is grown by 2 pixels before intersecting, so window edges that
            // lie just outside the view still fall inside the clip.
            RectangleD viewRec = trans.transWorldToView(rec.createIntersection(trans.incWorldWithPixels(2,trans.getWorldRect())));
            // Fits the view rectangle to the image's aspect ratio and stores the crop and view
            // geometry in pageInfo; the image decode later depends on those values.
            viewRec = setRealDrawRec(pageData,viewRec,windows[i],pageInfo,angle);
            
            // Load status 0 means the page can be requested; any other status draws a red cross
            // over the window instead of asking for an image.
            if(pageData.getLoadStatus() == 0 && 
            		(oldRec == null || !oldRec.equals(logicRec) || oldAngle != angle)){
            	orderLayoutSpecificPage(pageData.getRemotePath(), pageInfo);
            	oldRec = logicRec;
            	oldAngle = angle;
            }
      	    else if(pageData.getLoadStatus() != 0){
                graph.setColor(Color.red);
                graph.setClip((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth() + 1,(int)viewRec.getHeight() + 1);
                graph.drawLine((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getMaxX(),(int)viewRec.getMaxY());
                graph.drawLine((int)viewRec.getX(),(int)viewRec.getMaxY(),(int)viewRec.getMaxX(),(int)viewRec.getY());
            }
            // The clip is one pixel larger than the rectangle so that drawRect's right and bottom
            // edges are painted.
            graph.setClip((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth() + 1,(int)viewRec.getHeight() + 1);
            graph.drawRect((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth(),(int)viewRec.getHeight());
            imagePanel.repaint((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth() + 1,(int)viewRec.getHeight() + 1);
        	// A non-zero mark-per-copy value draws marks around each window; zero draws them once
        	// around the enclosing rectangle at the end.
        	if(pageData.getStepData().getMarkPerCopy() != 0)
            	displayPageMarks(windows[i].getEncRec(),windows[i].getAngle(),pageData,Color.black,false);
		}

        // With several windows, a blue outline marks the union of all copies.
        if(windows.length > 1)
        {
        	RectangleD viewRec = trans.transWorldToView(encRec);
            graph.setColor(Color.blue);
            graph.setClip((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth() + 1,(int)viewRec.getHeight() + 1);
            graph.drawRect((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth(),(int)viewRec.getHeight());
        }
        
        if(pageData.getStepData().getMarkPerCopy() == 0)
            displayPageMarks(encRec,pageData.getAngle(),pageData,Color.black,false);
    }
      
    /**
     * Same flow as displayPage for marks, without per-copy page marks. A mark whose enclosing
     * rectangle is wholly off-screen returns before any window is registered.
     */
    protected void displayMark(MarkData markData)
    {
        graph.setColor(Color.black);
        ImageWindowData[] windows = logic.getImageWindows(markData,currentLayoutData.getPlateSetup().getUserWorldRec());

        RectangleD encRec = calcEncRec(windows);
        // The view size of the whole enclosure decides whether the mark is large enough to be
        // worth requesting as an image.
        RectangleD windowViewRect = trans.transWorldToView(encRec);        
        
        RectangleD oldRec = null;
        double oldAngle = 0;
        
        if(encRec.totalClip(trans.getWorldRect())) 
        	return;
        
        for(int i = 0; i < windows.length; i++)
        {
        	pageLayoutInfo pageInfo         = findPageInLocalVector(markData,windows[i],i);
        	RectangleD rec = windows[i].getEncRec();
            if(rec.totalClip(trans.getWorldRect())) //page is not visible at all
                continue;
            
            RectangleD logicRec = rec.createLocalIntersection(trans.getWorldRect());
            int angle = ((int)windows[i].getAngle() + 360) % 360;
                       
        	RectangleD viewRec = trans.transWorldToView(rec.createIntersection(trans.incWorldWithPixels(2,trans.getWorldRect())));
            
            // Requests only non-dynamic marks whose enclosure is over 2 pixels in both directions
            // and over 4 in at least one. For example, 3×3 is filled solid, while 3×5 is
            // requested. Geometry is stored via setRealDrawRec only on this path.
            if(markData.getLoadStatus() == 0 && !markData.isDynamicMark() &&
            		windowViewRect.getWidth() > 2 && windowViewRect.getHeight() > 2 && (windowViewRect.getWidth() > 4 || windowViewRect.getHeight() > 4)
            		&& (oldRec == null || !oldRec.equals(logicRec) || oldAngle != angle))
            {
                viewRec = setRealDrawRec(markData,viewRec,windows[i],pageInfo,angle);
                orderLayoutSpecificPage(markData.getRemotePath(), pageInfo);
            	oldRec = logicRec;
            	oldAngle = angle;
            }           
      	    else if(markData.getLoadStatus() == 0)
        	{
      	    	viewRec.width = Math.max(1,viewRec.getWidth());
      	    	viewRec.height = Math.max(1,viewRec.getHeight());
                graph.setClip((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth() + 1,(int)viewRec.getHeight() + 1);
      	    	graph.fillRect((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth(),(int)viewRec.getHeight());
        	}
            graph.setClip((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth() + 1,(int)viewRec.getHeight() + 1);
            graph.drawRect((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth(),(int)viewRec.getHeight());
            imagePanel.repaint((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth() + 1,(int)viewRec.getHeight() + 1);
            // Load status other than 0 overlays a red cross after the outline is drawn.
            if(markData.getLoadStatus() != 0){
            	graph.setColor(Color.red);
            	graph.drawLine((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getMaxX(),(int)viewRec.getMaxY());
            	graph.drawLine((int)viewRec.getX(),(int)viewRec.getMaxY(),(int)viewRec.getMaxX(),(int)viewRec.getY());
            }
		}

        // Blue outline around the union when the mark has several copies.
        if(windows.length > 1)
        {
            graph.setColor(Color.blue);
            RectangleD viewRec = trans.transWorldToView(encRec);
            graph.setClip((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth() + 1,(int)viewRec.getHeight() + 1);
            graph.drawRect((int)viewRec.getX(),(int)viewRec.getY(),(int)viewRec.getWidth(),(int)viewRec.getHeight());
            
        }        
    }    
    
    /**
     * Draws outline rectangles for the page's marks placed around rec at the given angle; returns
     * quietly when logic yields no mark windows.
     */
    protected void displayPageMarks(RectangleD rec,double angle,PageData pageData,Color color,boolean sel)
    {
        MarkWindowData[] windows = logic.getMarkWindows(rec, angle,pageData.getPageMarksData());
        if(windows == null)
        	return;

        // Selected marks are drawn in XOR mode with the given colour, so drawing them twice
        // restores the pixels; unselected marks are plain black.
        if(sel)
            graph.setXORMode(color);
        else{
            graph.setColor(Color.black);
        }
        
        RectangleD drawRec = trans.getDrawRect();
        for(int i = 0; i < windows.length; i++)
        {
            RectangleD markRec = windows[i].getMarkRec();
            // Marks wholly outside the world rectangle are skipped; the others are converted to
            // view space, clipped one pixel wider and repainted individually.
            if(markRec.totalClip(trans.getWorldRect())) //mark is not visible at all
                continue;
            
            RectangleD markViewRec = trans.transWorldToView(markRec);
            graph.setClip((int)markViewRec.getX(), (int)markViewRec.getY(), (int)markViewRec.getWidth() + 1, (int)markViewRec.getHeight() + 1);
            graph.drawRect((int)markViewRec.getX(), (int)markViewRec.getY(), (int)markViewRec.getWidth(), (int)markViewRec.getHeight());
            imagePanel.repaint((int)markViewRec.getX(), (int)markViewRec.getY(), (int)markViewRec.getWidth() + 1, (int)markViewRec.getHeight() + 1);
        }
    }
      
    
    /**
     * Draws an orientation sign inside rec. Its size w is the smaller of width/4 and height/2: for
     * 100×30, 25 versus 15 gives w = 15. Angles are compared exactly with 0, 180 and 90, and any
     * other value falls into the last branch.
     */
    protected void displayPageSign(RectangleD rec,double angle,Color color,boolean sel){
        RectangleD drawRec = trans.getDrawRect();
        double siz = rec.getWidth();
        double tall = rec.getHeight();
        double w;
        
        if(siz / 4 > tall / 2){
            w = tall / 2;
        }
        else{
            w = siz / 4;
        }
                
        if(sel)
            graph.setXORMode(color);
        else
            graph.setColor(Color.black);
        double lxv1,lyv1,lxv2,lyv2,rxv,ryv;        
        // Non-packaging layouts get a right triangle of leg w tucked into the corner that the
        // angle selects (top-right for 0, bottom-left for 180, top-left for 90, bottom-right
        // otherwise).
        if(!currentLayoutData.isPackaging()){
            if(angle == 0.0){
                lxv1 = (rec.getMaxX() - w);
                lyv1 = (rec.getY());
                lxv2 = lxv1;
                lyv2 = (rec.getY() + w);
                rxv = rec.getMaxX();
                ryv = lyv2;
            }            
            else if(angle == 180.0){
                lxv1 = rec.getX() + w;
                lyv1 = rec.getMaxY();
                lxv2 = lxv1;
                lyv2 = (rec.getMaxY() - w);
                rxv = rec.getX();
                ryv = lyv2;
            }
            else if(angle == 90.0){
                lxv1 = rec.getX() + w;
                lyv1 = rec.getY();
                lxv2 = lxv1;
                lyv2 = (rec.getY() + w);
                rxv = (rec.getX());
                ryv = rec.getY() + w;
            }            
            else{
                lxv1 = (rec.getMaxX() - w);
                lyv1 = (rec.getMaxY());
                lxv2 = lxv1;
                lyv2 = (rec.getMaxY() - w);
                rxv = rec.getMaxX();
                ryv = lyv2;
            }                
        }
        else{
            // cc is w/3 rounded to the nearest int, half the width of the arrowhead; w = 15 gives
            // cc = 5.
            int cc = (int)(w / 3 + 0.5);
            // Points 0..2 form the arrowhead around the centre, and point 3 ends the stem; the
            // fifth slot is never written.
            double []xx = {0,0,0,0,0};
            double []yy = {0,0,0,0,0};
            if(angle == 0.0){
                xx[0] = (rec.getMaxX() + rec.getX()) / 2;
                yy[0] = (rec.getMaxY() + rec.getY()) / 2 - 3.0 * w / 2;
                xx[1] = xx[0] - cc;
                yy[1] = yy[0] + cc;
                xx[2] = xx[0] + cc;
                yy[2] = yy[0] + cc;
                xx[3] = xx[0];
                yy[3] = yy[1] + 2.0 * w / 3;

                lxv1 = xx[0];
                lyv1 = yy[0];
                lxv2 = xx[1];
                lyv2 = yy[1];
                rxv = xx[2];
                ryv = yy[2];
            }            
            else if(angle == 180.0){
                xx[0] = (rec.getMaxX() + rec.getX()) / 2;
                yy[0] = (rec.getMaxY() + rec.getY()) / 2 + w + 2;
                xx[1] = xx[0] + cc;
                yy[1] = yy[0] - cc;
                xx[2] = xx[0] - cc;
                yy[2] = yy[0] - cc;
                xx[3] = xx[0];               
                yy[3] = yy[1] - 2.0 * w / 3;

                lxv1 = xx[0];
                lyv1 = yy[0];
                lxv2 = xx[1];
                lyv2 = yy[1];
                rxv = xx[2];
                ryv = yy[2];
            }
            else if(angle == 90.0){
                xx[0] = (rec.getMaxX() + rec.getX()) / 2 - w / 2;
                yy[0] = (rec.getMaxY() + rec.getY()) / 2 + w / 2;
                xx[1] = xx[0] + cc;
                yy[1] = yy[0] + cc;
                xx[2] = xx[0] + cc;
                yy[2] = yy[0] - cc;
                xx[3] = xx[1] + 2.0 * w / 3;
                yy[3] = yy[0];

                lxv1 = xx[0];
                lyv1 = yy[0];
                lxv2 = xx[1];
                lyv2 = yy[1];
                rxv = xx[2];
                ryv = yy[2];
            }
            else{
                xx[0] = (rec.getMaxX() + rec.getX()) / 2;
                yy[0] = (rec.getMaxY() + rec.getY()) / 2 - w / 2 - 3;
                xx[1] = xx[0] - cc;
                yy[1] = yy[0] - cc;
                xx[2] = xx[0] - cc;
                yy[2] = yy[0] + cc;
                xx[3] = xx[1] - 2.0 * w / 3;
                yy[3] = yy[0];                

                lxv1 = xx[0];
                lyv1 = yy[0];
                lxv2 = xx[1];
                lyv2 = yy[1];
                rxv = xx[2];
                ryv = yy[2];
            }
            // The stem runs from the midpoint of the arrowhead's base to point 3 and is clipped to
            // the draw rectangle before drawing.
            RectangleD triRec = drawRec.createLineIntersection((xx[1] + xx[2]) / 2,(yy[1] + yy[2]) / 2,xx[3],yy[3]);
            graph.drawLine((int)triRec.getX(),(int)triRec.getY(),(int)triRec.getMaxX(),(int)triRec.getMaxY());
        }        
        // The three sides are clipped by drawRec.createLineIntersection, so only the part of each
        // line inside the draw area is drawn; coordinates are truncated to int first.
        RectangleD clipRec = drawRec.createLineIntersection((int)lxv1,(int)lyv1,(int)lxv2,(int)lyv2);        
        graph.drawLine((int)clipRec.getX(),(int)clipRec.getY(),(int)clipRec.getMaxX(),(int)clipRec.getMaxY());
        clipRec = drawRec.createLineIntersection((int)lxv2,(int)lyv2,(int)rxv,(int)ryv);
        graph.drawLine((int)clipRec.getX(),(int)clipRec.getY(),(int)clipRec.getMaxX(),(int)clipRec.getMaxY());        
        clipRec = drawRec.createLineIntersection((int)lxv1,(int)lyv1,(int)rxv,(int)ryv);
        graph.drawLine((int)clipRec.getX(),(int)clipRec.getY(),(int)clipRec.getMaxX(),(int)clipRec.getMaxY());
    } 
        
    /**
     * The "Zoom option" event is only logged; every other bar event goes to the superclass
     * handler.
     */
    public void actionPerformed(ComplexBarEvent e)
    {
    	int lastPage = currentPage;
    	if(e.getChangedObject() == "Zoom option")
    		System.out.println("Zoom option: " + e.getChoosenOption());
    	else super.actionPerformed(e);    	
    }

    public void rectOnImageSelected(Rectangle rect) 
    {
    }
    
    public void pointOnImageSelected(MouseEvent e) 
    {
    }
        
    /**
     * currentPage is 1-based, so page 1 selects layout 0. A layout is loaded from the server only
     * when it is not loaded and has no elements. A failed load is printed and the layout is still
     * displayed as it stands.
     */
    protected void orderNewPage(){
    	currentLayoutData = jobData.layoutAt(currentPage - 1);
    	if((!currentLayoutData.loaded())&&(currentLayoutData.getNumElements() == 0)){
    		try {
    			if(logic != null)
    				logic.loadLayoutData(jobData, currentLayoutData);
    		} catch (Exception e) {
    			System.out.println("Failed to load layout");
    			e.printStackTrace();
    		}
    	}
    	resetValuesForNewLayout();
    	displayLayout();
    }
    
    /**
     * Sizes initialRect to the new plate and rebuilds the scroll bars. It empties pagesInfo so
     * displayLayout registers fresh window entries; replies that arrive for the old layout then
     * find no entry.
     */
    public void resetValuesForNewLayout()
    {
        initialRect.width = currentLayoutData.getPlateSetup().getUserWorldRec().width;
        initialRect.height = currentLayoutData.getPlateSetup().getUserWorldRec().height;

        imagePanel.setWhiteImageBackground();
    	createScrollBars();
        pagesInfo.clear();
    }
    
    protected void imgPanelSizeChanged()
    {    	
    }
    
    /**
     * One scale factor, the height ratio, is applied to both axes. With initialRect height 1000
     * and image height 500 the scale is 2, so the mouse at (10,20) reports (20,40).
     */
    public void mouseMoved(MouseEvent e) 
	{
    	double scaleBetneenImages = initialRect.getHeight()/imagePanel.getImage().getHeight();
    	double dx = (e.getX()*scaleBetneenImages);
    	double dy = (e.getY()*scaleBetneenImages); 
    	
    	cursorPosition.setLocation(dx,dy);
    	statusBar.setCursorPosition( cursorPosition.getX(), cursorPosition.getY() );		
	}
    
    /**
     * Handles one record per call. The first call draws the layout and wraps the stream in dis;
     * later calls read from that same dis and do not use their inputStream argument. Records other
     * than types 1 and 8 return after their type int is read.
     */
    protected void renderImageFromStream(InputStream inputStream) throws Exception
    {    	
    	if(dis == null)
    	{   
    		displayLayout();    		
    		dis = new DataInputStream(inputStream);
    	}
    	int recordType = dis.readInt();
    	// 1: raw raster data, 8: JPEG page data
    	if(recordType != 1 && recordType != 8)
    		return;
        if(recordType == 1)
        {
            drawData();
            setBusyCursor(false);
            return;
        }
    	// A type-8 record is laid out as page index, window index, byte length, the JPEG bytes,
    	// and then one more int.
    	int pageID = dis.readInt();
    	int STP = dis.readInt();
    	System.out.println("pageIndex = " + pageID + " srPageIndex = " + STP);
		int totalToRead = dis.readInt();
		if(totalToRead < 0)
			throw new IOException("Invalid JPEG data length: " + totalToRead);
    	ByteArrayOutputStream JPEGData = new ByteArrayOutputStream();
    	byte [] data = new byte[4096];
    	int blockSize = 4096;
    	int tmp = 0;
    	int sum = 0;
    	// Now that data is ready - start reading from stream
    	while (sum != totalToRead)
    	{
    		if(blockSize > (totalToRead - sum))
    			blockSize = totalToRead - sum;
    		tmp = dis.read(data, 0, blockSize);
    		if(tmp < 0)
    			throw new EOFException();
    		sum = sum + tmp;
    		JPEGData.write(data, 0, tmp);
    	}

    	// This trailing int must be consumed so the next record starts at its type field; its
    	// value is not used.
    	int currentPageLength = dis.readInt();
  
    	JPEGData.close();
    	
    	pageLayoutInfo pageInfo =  findPageByID(pageID, STP);
        if(pageInfo == null)
        {
        	System.out.println("Page not found");
           	setBusyCursor(false);
        	return; // page not found
        }
        // Decodes, crops, scales and rotates the JPEG into the size of this window's pageViewRect.
        BufferedImage pageJPEG = getCurrentJPEGPageImage(pageInfo, JPEGData.toByteArray());

        // numWindows is counted only on the window-0 entry, so that entry tells how many copies
        // the page has.
        pageLayoutInfo pageInfoTop =  findPageByID(pageID, 0);
        if(pageInfoTop == null)
		{
        	setBusyCursor(false);
        	return;
		}
        
        if(pageInfoTop.numWindows == 1)
        	drawCurrentPage(pageJPEG,pageInfo);
        else
        {
        	// A reply for window 0 paints window 0 and then goes on from window 1. Each following
        	// window gets the same image while its crop rectangle and angle equal the requested
        	// window's, and the loop stops at the first that differs. This matches the requests
        	// skipped in displayPage.
        	if(STP == 0){ //draw first step and repeat.          		
        		drawCurrentPage(pageJPEG,pageInfoTop); 
        		STP++;
        	}
        	
        	for(int i = STP; i < pageInfoTop.numWindows; i++)
        	{
        		pageLayoutInfo pageInfoTemp =  findPageByID(pageID, i);
    		   if(pageInfoTemp.pageImageRect.equals(pageInfo.pageImageRect) 
        				&& pageInfoTemp.rotAngle == pageInfo.rotAngle)
    		   {
    			   drawCurrentPage(pageJPEG,pageInfoTemp);
    		   }else break;
        	}
        }
    	setBusyCursor(false);                
    }

    /**
     * Returns an RGB image of pageViewRect's size. The decoded picture is cropped to
     * pageImageRect, which is in page units and scaled by pixels per unit. With pageWidth 200, an
     * image 1000 pixels wide and x = 50, the crop x is (int)(0.5 + 50/200*1000) = 250. On any
     * exception the trace is printed and the image is returned with its pixels still zero, which
     * is black.
     */
    public BufferedImage getCurrentJPEGPageImage(pageLayoutInfo pageInfo, byte[] infoFromServer)
    {    	
		 	BufferedImage imagePN = new BufferedImage(pageInfo.pageViewRect.width,pageInfo.pageViewRect.height,BufferedImage.TYPE_INT_RGB);
    		try{    	        	
    			ByteArrayInputStream bais = new ByteArrayInputStream(infoFromServer);
    			JPEGImageDecoder decoder = JPEGCodec.createJPEGDecoder(bais);
		 		BufferedImage image = decoder.decodeAsBufferedImage();
		 		bais.close();

		 		double x_res = image.getWidth();
		 		double y_res = image.getHeight();

		 		Image image2 = null;
		 		int mode = java.awt.Image.SCALE_DEFAULT;
		 		// For 90 and 270 the page lies on its side, so x is scaled by pageHeight and y by
		 		// pageWidth. The target size is swapped too, so the crop fills the window once
		 		// rotated.
		 		if(pageInfo.rotAngle == 90 || pageInfo.rotAngle == 270)
		 			image2 = image.getSubimage(
		 					(int)(0.5+pageInfo.pageImageRect.getX()/pageInfo.pageHeight * x_res)
		 					,(int)(0.5+pageInfo.pageImageRect.getY()/pageInfo.pageWidth * y_res)
		 					,(int)(0.5+pageInfo.pageImageRect.getWidth()/pageInfo.pageHeight * x_res)
		 					,(int)(0.5+pageInfo.pageImageRect.getHeight()/pageInfo.pageWidth * y_res)).getScaledInstance(pageInfo.pageViewRect.height,pageInfo.pageViewRect.width,mode);
		 		else image2 = image.getSubimage(
		 				(int)(0.5+pageInfo.pageImageRect.getX()/pageInfo.pageWidth * x_res)
		 				,(int)(0.5+pageInfo.pageImageRect.getY()/pageInfo.pageHeight * y_res)
		 				,(int)(0.5+pageInfo.pageImageRect.getWidth()/pageInfo.pageWidth * x_res)
		 				,(int)(0.5+pageInfo.pageImageRect.getHeight()/pageInfo.pageHeight * y_res)).getScaledInstance(pageInfo.pageViewRect.width,pageInfo.pageViewRect.height,mode);

		 		// getScaledInstance can produce its pixels asynchronously; waiting on the
		 		// MediaTracker makes sure they are ready before drawImage.
		 		MediaTracker mt = new MediaTracker(imagePanel);		 		
		 		mt.addImage(image2, 0);
				mt.waitForID(0);

				Graphics2D imgGraph = imagePN.createGraphics();				
				// Each case translates and then rotates by minus the angle so the rotated picture
				// lands within 0..width and 0..height. For 90, a point (x,y) ends at (y, height -
				// x).
				if(pageInfo.rotAngle == 90)
				{
					imgGraph.translate(0,pageInfo.pageViewRect.height);
				    imgGraph.rotate(-Math.toRadians(pageInfo.rotAngle));
					imgGraph.drawImage(image2,0,0,null);

					imgGraph.rotate(Math.toRadians(pageInfo.rotAngle));
					imgGraph.translate(0,-pageInfo.pageViewRect.height);
				}
				else if(pageInfo.rotAngle == 180)
				{
					imgGraph.translate(pageInfo.pageViewRect.width,pageInfo.pageViewRect.height);
				    imgGraph.rotate(-Math.toRadians(pageInfo.rotAngle));
					imgGraph.drawImage(image2,0,0,null);

					imgGraph.rotate(Math.toRadians(pageInfo.rotAngle));
					imgGraph.translate(-pageInfo.pageViewRect.width,-pageInfo.pageViewRect.height);
				}
				else if(pageInfo.rotAngle == 270)
				{
					imgGraph.translate(pageInfo.pageViewRect.width,0);
				    imgGraph.rotate(-Math.toRadians(pageInfo.rotAngle));
					imgGraph.drawImage(image2,0,0,null);

					imgGraph.rotate(Math.toRadians(pageInfo.rotAngle));
					imgGraph.translate(-pageInfo.pageViewRect.width,0);
				}
				else imgGraph.drawImage(image2,0,0,null);

    		}catch(Exception e)
    		{
    			e.printStackTrace();
    		}    		
	 		return imagePN;
    }
    
    /**
     * The clip is inset by one pixel on every side, so the window outline drawn by displayPage
     * stays visible over the image.
     */
    public void drawCurrentPage(BufferedImage bufImage, pageLayoutInfo pageInfo)
    {
    	Rectangle rect = pageInfo.pageViewRect;
    	graph.setClip(rect.x+1, rect.y+1,rect.width-2, rect.height-2);
    	graph.drawImage(bufImage,pageInfo.pageViewRect.x,pageInfo.pageViewRect.y,null);
        imagePanel.repaint(rect.x+1, rect.y+1,rect.width-2, rect.height-2);
    }
    
    /**
     * Stays null until the first renderImageFromStream call; readBytes and drawData read from it.
     */
    private DataInputStream dis;    
    
    /**
     * Reads exactly length bytes, looping over short reads; a length of 0 or below returns an
     * empty array, and end of stream throws EOFException.
     */
    private byte[] readBytes(int length) throws IOException
    {
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	byte[] buf = new byte[4096];
    	int remaining = length;
    	while(remaining > 0)
    	{
    		int n = dis.read(buf, 0, Math.min(buf.length, remaining));
    		if(n < 0)
    			throw new EOFException();
    		out.write(buf, 0, n);
    		remaining -= n;
    	}
    	return out.toByteArray();
    }
    
    /**
     * Handles a type-1 record. Its header is raster byte size, x and y offset, width, height, page
     * index as a long truncated to int, and window index. The pixels are rebuilt into an image,
     * re-encoded as JPEG, and then passed through the same crop, rotate and fan-out path as type-8
     * records.
     */
    public void drawData()
    {   	
    	int width;
    	int height;
    	byte[] raster;
    	BufferedImage image = null;
    	pageLayoutInfo pageInfo = null;
    	int pixel = -1;

    	int pageID = 0;
    	int STP = 0;
    	    	
    	try{
    		int i,j;
    		int rasterSize = dis.readInt();                                              
    		int imageOffsetX =dis.readInt();
    		int imageOffsetY =dis.readInt();
    		width =dis.readInt();                                              
    		height= dis.readInt();
    		pageID = (int)dis.readLong();
    		STP =dis.readInt();
    		
    		// The product is computed as a long so it cannot overflow: 20000×20000×3 = 1.2e9
    		// passes, while 30000×30000×3 = 2.7e9 is rejected.
    		if(rasterSize < 0 || width <= 0 || height <= 0 || (long)width * height * 3 > Integer.MAX_VALUE)
    			throw new IOException("Invalid raster header: size = " + rasterSize + " width = " + width + " height = " + height);
    		     		
    		image = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
            
    		raster = readBytes(rasterSize);
            
            // The decompressed raster is planar, holding width*height red bytes, then green, then
            // blue.
            raster = gzipAlgorithm.decompressData(raster,width,height);
            
    		int rasterPlaneSize = width * height;
    		pageInfo =  findPageByID(pageID, STP);
    		// The loop runs over the offset position, and each pixel is written relative to that
    		// offset, so the raster fills the image from its origin. Positions outside the image
    		// throw, are caught and are only logged.
    		for(j=imageOffsetY; j<(height+imageOffsetY); j++)
    		{
    			for (i=imageOffsetX; i<(width+imageOffsetX); i++)
    			{
    				// For pixel offset k = column + row*width, red is at k, green at k + plane
    				// size and blue at k + 2*plane size, packed as opaque ARGB.
    				pixel= 0xFF<<24 | (raster[i-imageOffsetX+(j-imageOffsetY)*width] & 0xFF) << 16 | (raster[i-imageOffsetX+(j-imageOffsetY)*width+rasterPlaneSize] & 0xFF) << 8
    						| (raster[i-imageOffsetX+(j-imageOffsetY)*width+2*rasterPlaneSize] & 0xFF) ;    				
    				try
    				{
    					if((pageInfo != null) && (image != null))
    						image.setRGB(i-imageOffsetX,j-imageOffsetY, pixel);
    				}catch (java.lang.ArrayIndexOutOfBoundsException ec)
    				{
    					System.out.println("OutOfBoundaries: i = "+i+" j = "+j);
    				}
    			}
    		}
    	}catch(IOException e)
    	{
    		// Any read or header error ends the record here; the caller still clears the busy
    		// cursor.
    		System.out.println("IOException in RasterPreview.drawLw");
    		return;
    	}
    	// Without a matching window entry the decoded pixels are discarded.
    	if(pageInfo == null)
    		return;
    		
    		// Encoding to JPEG lets the raster reuse getCurrentJPEGPageImage's crop, scale and
    		// rotation logic.
    		ByteArrayOutputStream outStream = new ByteArrayOutputStream();    		
    		com.sun.image.codec.jpeg.JPEGImageEncoder encoder =  com.sun.image.codec.jpeg.JPEGCodec.createJPEGEncoder(outStream);
    		
    		try{
              encoder.encode(image);
    		}catch(Exception e){e.printStackTrace();}
    		    		
    		BufferedImage pageJPEG = getCurrentJPEGPageImage(pageInfo, outStream.toByteArray());

		   pageLayoutInfo pageInfoTop =  findPageByID(pageID, 0);
		   if(pageInfoTop == null)
			   return;
		   
		   // Same fan-out as in renderImageFromStream: window 0 paints itself and then the
		   // following identical windows, stopping at the first whose crop or angle differs.
		   if(pageInfoTop.numWindows == 1)
			   drawCurrentPage(pageJPEG,pageInfo);
		   else
		   {
			   if(STP == 0){ //draw first step and repeat.          		
	        		drawCurrentPage(pageJPEG,pageInfoTop); 
	        		STP++;
	        	}
			   
	        	for(int i = STP; i < pageInfoTop.numWindows; i++)
	        	{
	        		pageLayoutInfo pageInfoTemp =  findPageByID(pageID, i);
				   if(pageInfoTemp.pageImageRect.equals(pageInfo.pageImageRect) 
	        				&& pageInfoTemp.rotAngle == pageInfo.rotAngle)
				   {
					   drawCurrentPage(pageJPEG,pageInfoTemp);
				   }else return;
	        	}
		   }    		
    }
       
    
    /**
     * Only logs the factor; the view is not changed.
     */
    public  void applyZOOM(int zoomFactor)
    {
    	System.out.println("ZOOM: " + zoomFactor);
    }
    
    @Override
	public void navigatorRectChanged(Rectangle2D rect) {
	}
      
    
    /**
     * Holds pageLayoutInfo entries for the current layout, keyed by element index and window
     * index; cleared on each layout change.
     */
    private Vector pagesInfo = new Vector();  
   
    
    /**
     * Returns the entry for this element and window, creating it when missing. A new window above
     * 0 increments numWindows on the window-0 entry, so window 0 must already be registered; the
     * draw loops ensure this by visiting windows in order.
     */
    protected pageLayoutInfo findPageInLocalVector(ElementData pageData,ImageWindowData window,int imgWindowIndex)
    {
        pageLayoutInfo pageInfo = null;
        
        if(pagesInfo.size() != 0)
        	pageInfo = findPageByID(pageData.getAssignIndex(),imgWindowIndex);
        
        if(pageInfo == null)
        {
        	if(imgWindowIndex > 0)
        		findPageByID(pageData.getAssignIndex(),0).numWindows++;
        	pageInfo = new pageLayoutInfo();
        	pageInfo.pageIndex = pageData.getAssignIndex();
        	pageInfo.imgWindowIndex = imgWindowIndex;       	
        	pagesInfo.add(pageInfo);
        }

    	return pageInfo;
    }
    
    /**
     * Linear search on both keys; returns null when no entry matches.
     */
    pageLayoutInfo findPageByID(int pageID, int imgWindowIndex)
    {
        for(int j = 0; j < pagesInfo.size(); j++)            	
        	if(((pageLayoutInfo)pagesInfo.elementAt(j)).pageIndex == pageID && ((pageLayoutInfo)pagesInfo.elementAt(j)).imgWindowIndex == imgWindowIndex)
        		return ((pageLayoutInfo)pagesInfo.elementAt(j));
        return null;
    }
    
    /**
     * Fits the window's view rectangle to the aspect ratio of the file image region computed by
     * calcFileImageSize, and records the geometry that getCurrentJPEGPageImage needs later.
     */
    protected RectangleD setRealDrawRec(ElementData pageData,RectangleD viewRec,ImageWindowData window,pageLayoutInfo pageInfo,int angle)
	{
        RectangleD encRec = window.getEncRec();

        RectangleD encViewRec = trans.transWorldToView(encRec.createIntersection(trans.getWorldRect()));
        RectangleD drawRec = new RectangleD();
        RectangleD viewDrawRec= new RectangleD();

        pageData.calcFileImageSize(trans.getRatio(),drawRec,viewDrawRec,
        		window.getEncRec(),trans.getWorldRect().createIntersection(window.getEncRec()),
        		window.getTrimTopLeft(),window.getTrimBottomRight(),angle,false);
        
		double fileImageRatio = viewDrawRec.getWidth()/viewDrawRec.getHeight();
		double realImageRatio = drawRec.getWidth()/drawRec.getHeight();
		
		//now check if rotating needed. 
		boolean rotating = (angle == 90 || angle == 270);
		//if rotating - change the file image ratio to height/width.
		if(rotating)fileImageRatio = 1/fileImageRatio;
			
		// If the view is narrower than the image, the width is kept and the height is derived,
		// otherwise the reverse. For a 300×200 view (1.5) and a 2.0 image, the width stays 300 and
		// the height becomes (int)(300/2) = 150.
		if(fileImageRatio < realImageRatio)
		{
			if(rotating)
				encViewRec.width = viewDrawRec.getHeight();
			else
				encViewRec.width = viewDrawRec.getWidth();
			encViewRec.height = (int)(encViewRec.getWidth() /realImageRatio);
		}
		else{
			if(rotating)
				encViewRec.height = viewDrawRec.getWidth();
			else
				encViewRec.height = viewDrawRec.getHeight();
			encViewRec.width = (int)(encViewRec.getHeight() * realImageRatio);
		}
		// After fitting in unrotated terms, width and height are swapped back into view
		// orientation.
		if(rotating)
		{
			double tmp= encViewRec.width;
			encViewRec.width = encViewRec.height;
			encViewRec.height = tmp;
		}

        //use the fitted width if inside the drawing area on x-axis
		if(viewRec.getMaxX() < trans.getDrawRect().getMaxX())
            viewRec.width = encViewRec.getWidth();

        //use the fitted height if inside the drawing area on y-axis
		if(viewRec.getMaxY()  < trans.getDrawRect().getMaxY())
		{
			viewRec.height = encViewRec.getHeight();
		}
        
        //reduce x if left of drawing area
		if(viewRec.getX() < 0){
            viewRec.x = -1;
            viewRec.width = encViewRec.getWidth() + 1;
            
		}

        //reduce y if above drawing area
		if(viewRec.getY() < 0){
            viewRec.y = -1;
            viewRec.height = encViewRec.getHeight() + 1;
		}
      
		// These values drive the later crop and scale: pageImageRect in page units, pageWidth and
		// pageHeight as the original page size, and rotAngle as the normalised angle.
		if(pageInfo != null)
		{
			pageInfo.pageViewRect.x = (int)viewRec.x;
			pageInfo.pageViewRect.y = (int)viewRec.y;
			pageInfo.pageViewRect.width = (int)viewRec.width;
			pageInfo.pageViewRect.height = (int)viewRec.height;
			pageInfo.pageImageRect = drawRec;
			pageInfo.viewWidth = (int)viewDrawRec.width;
			pageInfo.viewHeight = (int)viewDrawRec.height;
			pageInfo.pageWidth = pageData.getOrgSize().getX();
			pageInfo.pageHeight = pageData.getOrgSize().getY();
            pageInfo.rotAngle = angle;
		}
        
		
		return viewRec;		
	}

    /**
     * Per-window record shared between requests and replies; pageIndex and imgWindowIndex are the
     * keys the server echoes back.
     */
    public class pageLayoutInfo
    {
    	public int pageIndex = -1;
    	public Rectangle pageViewRect = new Rectangle();
    	public RectangleD pageImageRect = new RectangleD();
    	public int viewWidth = 0;
    	public int viewHeight = 0;
    	public double pageWidth = 0;
    	public double pageHeight = 0;
    	public double rotAngle = 0.0;
    	public int imgWindowIndex = 0;
    	/**
    	 * Meaningful only on the window-0 entry, where findPageInLocalVector counts the page's
    	 * copies; it starts at 1 for that window itself.
    	 */
    	public int numWindows = 1; // for top page
    	/**
    	 * Set by displayPage on each redraw.
    	 */
    	public boolean isVisible = true;
    	public boolean isSelected = true;
    }
}
