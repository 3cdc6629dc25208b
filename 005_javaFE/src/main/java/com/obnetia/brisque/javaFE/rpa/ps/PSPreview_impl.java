/*
 * Renders a PostScript page preview from a binary stream of command records and sends the viewer's
 * page, zoom and crop settings back as a DLG_PREVIEW_PARAMS request. renderImageFromStream first
 * reads a parameter block, which unblocks sendDlgPreviewParams. It then loops over records: page
 * geometry (3), line-width rectangles (1), per-column lines (2), and a show command (0) that ends
 * the loop. Zoom and crop tool events update the navigator rectangle or the CropRect overlay. Most
 * changes end in sendDlgPreviewParams, which tags the request with currentOperation: 1 after a
 * size or zoom change, 2 for crop, otherwise 0.
 */
package com.obnetia.brisque.javaFE.rpa.ps;

import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.operations.psPreviewDlg.PSPreviewPropertiesPanel;
import com.obnetia.brisque.javaFE.operations.psPreviewDlg.PSPreviewPropertiesParams;
import com.obnetia.brisque.javaFE.rpa.ColorPickButton;
import com.obnetia.brisque.javaFE.rpa.ComplexBarEvent;
import com.obnetia.brisque.javaFE.rpa.CropState;
import com.obnetia.brisque.javaFE.rpa.Navigator;
import com.obnetia.brisque.javaFE.rpa.PSPreview;
import com.obnetia.brisque.javaFE.rpa.PreviewComplexBar;
import com.obnetia.brisque.javaFE.rpa.PreviewPalette;
import com.obnetia.brisque.javaFE.rpa.ZoomState;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.swing.JComponent;

/**
 * Preview subapplication display PS files.
 * 
 */
public class PSPreview_impl extends PSPreview implements ActionListener {

	/**
     *  dialog command to send PreviewParameters
     */
	private static final String DLG_PREVIEW_PARAMS = "DLG_PREVIEW_PARAMS";
	
	
	//Constants for rect zooming
	private static final double ZOOM = 3.0;
	
	
	/**
	 * Created from the first stream passed to renderImageFromStream and kept afterwards, so later
	 * calls go on reading that same stream even if another one is passed.
	 */
	private DataInputStream distream;//input stream with data for PS preview  
	/**
	 * True after any command other than 0 and 3, and false after 0 or 3. The white background is
	 * therefore painted only at the first drawing command following one of those, or at the very
	 * start.
	 */
	private boolean renderingInProgress = false;
	/**
	 * Shared scratch buffer for block payloads. readIntoBuffer swaps in a larger copy when a block
	 * is longer, and the buffer never shrinks, so bytes past the current block's size are
	 * leftovers from earlier reads.
	 */
	private byte[] buff = new byte[10240];
	
	//Palette options
	private PSPreviewPropertiesParams previewParams;
	/**
	 * Created eagerly so that cleanUp, the focus handlers and setBusyCursor can use it before the
	 * parameters arrive. Its widgets are filled only after renderImageFromStream has loaded
	 * previewParams.
	 */
	private PSPreviewPropertiesPanel propertiesPanel = new PSPreviewPropertiesPanel();
	
	private int lastRotationAngle = 0;

	/**
	 * Set under the instance lock once reading the parameters block has finished, even if it
	 * failed; sendDlgPreviewParams waits on it.
	 */
	private volatile boolean paramsLoaded = false;
	/**
	 * Becomes true at the first show command. It ensures the component listener is added only
	 * once, and it chooses between pack-and-send and pack-only in
	 * changeInitialRectInDispatchThread.
	 */
	private volatile boolean wasRenderedOnce = false;
	
	/**
	 * Operation code sent with each request. It is read only in sendDlgPreviewParams, so every
	 * path sets it just before that call.
	 */
	private int currentOperation;
	
	/**
     * Component which is responsible for drawing
     * crop rectangle.
     */
	private CropRect cropRect;	
	
	/**
	 * Smallest navigator rectangle width or height, in real units, that a zoom may produce; a zoom
	 * giving a smaller result is undone.
	 */
	private static int PS_MIN_ZOOM_ZIZE = 3;
	

	
	
	/**
	 * Edit commands have no effect in this preview.
	 */
	public void onEditCut() {
	}

	public void onEditCopy() {
	}

	public void onEditPaste() {
	}

	public void onEditClear(){
	}
	
	
	/**
	 * Apply copies the widget values into previewParams. In crop mode with a drawn overlay it
	 * clears the overlay and picks operation 2, otherwise 0, and then sends the parameters. Errors
	 * are printed, not rethrown.
	 */
	public void actionPerformed(ActionEvent e){
	    
		if(e instanceof ComplexBarEvent){
		      // Zoom option changes are only logged; every other bar change goes to the
		      // superclass.
		      if(((ComplexBarEvent)e).getChangedObject() == "Zoom option"){
		    	  
		    	  System.out.println("Zoom option: "+((ComplexBarEvent)e).getChoosenOption());
		      }  else{
		          super.actionPerformed((ComplexBarEvent)e);		      	
		      }//if      
	    }else if(e.getActionCommand().equals("Apply")){
	    	try{
	    		propertiesPanel.getWidgetsValues(previewParams);
	    		if(med.getCurrentState() instanceof CropState){
	    		  //translate cropRect positions to real coordinates  
	    			if(cropRect.getCropRect() != null){
	    				translate2RealPosition(cropRect.getX(),
	    						               cropRect.getY());	    				
	    				// The overlay is cleared once the crop is sent, so a later Apply without a
	    				// new selection sends operation 0.
	    				cropRect.setCropRect(null);
	    				currentOperation = 2;
	    			}else	    		
	    		      currentOperation = 0;
	    		}else
	    		  currentOperation = 0;	    			    		
	    		sendDlgPreviewParams();
	    	}catch(Exception ex){
	    		ex.printStackTrace();
	    	}
	    }
	    else{
	    	super.actionPerformed(e);	    	
	    }
	}
	
	
	/**
	 * The Apply listener is detached first. The shared palette panel is removed only when the
	 * focus manager reports no frames, so it stays while any frame remains.
	 */
	public void cleanUp(){
	  propertiesPanel.removeButtonListener();	 
	  //Remove the palette once no frames are open
	  if(med.getFocusManager().getFramesAmount() == 0)
        med.removePalettePanel(propertiesPanel, PSParamsPalette.APP_ID);
      
      super.cleanUp();
    }
      
    
    /**
     * Hides the parameters palette when this frame loses focus; focusGained installs the panel
     * again.
     */
    public void focusLost(){
      super.focusLost();       
      //Swich off current open palette
      med.setPaletteVisible(false, PSParamsPalette.APP_ID);
    }

    
    public void focusGained(){
      super.focusGained();
      med.setPalettePanel(propertiesPanel, PSParamsPalette.APP_ID);        
  }
    
    
    /** 
     * Sends DLG_PREVIEW_PARAMS with the current page number after a new
     * page has been chosen.
     */
    protected void orderNewPage(){
      // A page change is always sent as operation 0, whatever tool is active.
      currentOperation = 0;        	
      try{
        sendDlgPreviewParams();
      }catch(Exception ex){
        ex.printStackTrace();
      }
    }
    
  
    
    /** 
     * This method is responsible for showing document coordinates of
     * point below cursor.
     */
    public void mouseMoved(MouseEvent e){
      setCursorPosition(e.getX(), e.getY());
      statusBar.setCursorPosition(cursorPosition.getX(), cursorPosition.getY());
    }  
    
    
    /**
     * Colour pick buttons are always disabled in this preview; every other component passed in is
     * enabled.
     */
    public void enableComponent(JComponent component){
        if(component instanceof ColorPickButton)
          component.setEnabled( false );
        else
          component.setEnabled( true );        
    }
    	  
    
    /**
     * In zoom mode the dragged rectangle becomes the new navigator view. In crop mode it becomes
     * the overlay and the palette's crop box is refreshed. Any other tool state ignores it.
     */
    public void rectOnImageSelected(Rectangle imageRect){
		if(med.getCurrentState() instanceof ZoomState){
		  //Zoom Selected
		  double widthReduction  = imagePanel.getImage().getWidth()/navRect.getRealWidth();
		  double heightReduction = imagePanel.getImage().getHeight()/navRect.getRealHeight();
		
		  // Saved so that a zoom going below PS_MIN_ZOOM_ZIZE can be rolled back unchanged.
		  Rectangle2D.Double oldRect = (Rectangle2D.Double)navRect.getRealRect().clone(); 
		  
		  // The factor is image size over selection size in each direction. Example: a 600 px
		  // image with a 150 px wide selection passes 4 for the width.
		  navRect.resizeRect(imagePanel.getImage().getWidth()/imageRect.getWidth(), 
					         imagePanel.getImage().getHeight()/imageRect.getHeight(), 
					         true);
		  
		  // A result that is too small restores the saved rectangle and sends no request.
		  if(navRect.getRealHeight() < PS_MIN_ZOOM_ZIZE || 
			 navRect.getRealWidth() < PS_MIN_ZOOM_ZIZE){
			  
			navRect.setRealRect(oldRect);
			return;
		  }
		  
		  // The offsets use the ratios computed before resizing, so they are in the real units of
		  // the old view.
		  navRect.shiftRect(imageRect.getX()/ widthReduction, 
					        imageRect.getY()/ heightReduction);
		  navigatorRectChanged(); 
		}else if(med.getCurrentState() instanceof CropState){
		  //Crop Selected
		  cropRect.setCropRect((Rectangle)imageRect.clone());
		  // Recomputes the crop box shown in the palette from the new overlay.
		  updatePSPreviewParams();
		}
    }//rectOnImageSelected
    
	
    /**
     * A click in zoom mode zooms by ZOOM around the click point, or by 1/ZOOM when Control is
     * held; clicks in other tool states are ignored.
     */
    public void pointOnImageSelected(MouseEvent mouseEvent){
	  if(med.getCurrentState() instanceof ZoomState){

	    double widthReduction  = imagePanel.getImage().getWidth()/navRect.getRealWidth();
	    double heightReduction = imagePanel.getImage().getHeight()/navRect.getRealHeight();

	    Rectangle2D.Double oldRect = (Rectangle2D.Double)navRect.getRealRect().clone(); 
	      
	    navRect.resizeRect(isControlDown ? 1.0/ZOOM : ZOOM);

	    if(navRect.getRealHeight() < PS_MIN_ZOOM_ZIZE || 
		   navRect.getRealWidth() < PS_MIN_ZOOM_ZIZE){
		  
	      navRect.setRealRect(oldRect);
	      
	      return;
	    }
	    
		// Centres the view on the click: the click is converted to real units with the old ratio,
		// then half the new size is subtracted. Example: ratio 2, click at x=400 and new width 60
		// give 200 - 30 = 170.
		navRect.shiftRect(mouseEvent.getX()/ widthReduction - navRect.getRealWidth()/2, 
		                  mouseEvent.getY()/ heightReduction - navRect.getRealHeight()/2);
		navigatorRectChanged(); 
	    }	  	  
    }//pointOnImageSelected
	
	
	/**
	 * Applies a bar zoom value while keeping the image centre in the middle of the view, using the
	 * same centring arithmetic as a click.
	 */
	public void applyZOOM(int value){	  
		Point2D centerPoint = new Point2D.Double();
		centerPoint.setLocation(imagePanel.getImage().getWidth()/2.0, imagePanel.getImage().getHeight()/2.0); 
		double widthReduction  = imagePanel.getImage().getWidth()/navRect.getRealWidth();
		double heightReduction = imagePanel.getImage().getHeight()/navRect.getRealHeight();
		  
		navRect.resizeRect(value);
		navRect.shiftRect(centerPoint.getX()/ widthReduction - navRect.getRealWidth()/2, 
		                  centerPoint.getY()/ heightReduction - navRect.getRealHeight()/2);
		
		navigatorRectChanged(); 
	}//applyZOOM
	
    
    /**
     * Any navigator move or resize is handled like a panel size change, so it is re-sent as
     * operation 1.
     */
    public void navigatorRectChanged(Rectangle2D minimapRect){
	  imgPanelSizeChanged();    	
    }
    
    
    /**
     * Method called each time that size of image panel was
     * modified.
     */
    protected void imgPanelSizeChanged(){
    	currentOperation = 1;
		try{			
			// setUpImage runs before the request so that the media box sent reflects the current
			// image size.
			setUpImage();			
		    sendDlgPreviewParams();
		} catch(Exception e){
            e.printStackTrace();
        }		
    }//imgPanelSizeChanged
    
    
    /**
     * Method used to render Image in Image Panel
     * @param inputStream - stream whith PS Image 
     */    
    protected void renderImageFromStream(InputStream inputStream) throws Exception{
    	
    	if(distream == null) distream = new DataInputStream(inputStream);
    	
        int command = 0;
        int size = 0;
        
        try{
        	// Runs only while previewParams is unset, since the stream begins with a parameter
        	// block that precedes every command record. paramsLoaded is set and the waiter
        	// notified in finally, so a failed read still releases sendDlgPreviewParams. If
        	// loading throws, widget setup and palette installation are skipped, but the command
        	// loop still runs.
        	if(previewParams == null){//if the pallete hasn't been created yet
        		//wake up sendDlgPreviewParams() waiting for the params
        		synchronized(this){
        			try{
        				loadPSPreviewPropertiesParams();
        			}finally{
        				paramsLoaded = true;
        				notify();
        			}
        		}
        		// Widgets are filled and the Apply listener attached only once the parameters
        		// exist.
        		propertiesPanel.initWidgets(previewParams);
        		propertiesPanel.addButtonListener(this);
        		med.setPalettePanel(propertiesPanel, PSParamsPalette.APP_ID);
        	}
        }catch(Exception e){
        	e.printStackTrace();
        }
        // Each record starts with a command int and a payload size int, both big-endian as
        // DataInputStream reads them.
        do{        		
          command = distream.readInt();
          size = distream.readInt();
  	        
          //If at least one line preceeding rendering appeared
          //draw white background
          if((command != 0 &&
             command != 3) &&
             !renderingInProgress){
 	        //Show white background only if a line should
 	        //be rendered
            EventQueue.invokeAndWait(new Runnable(){
            	public void run(){
            		imagePanel.setWhiteImageBackground();
            	}
            });
          }
  	        
          if((command == 0 ||
             command == 3))
            renderingInProgress = false;
          else
            renderingInProgress = true;

          switch(command){
          	// Line-width block: two header ints are skipped, then size bytes are read for
          	// drawLWLines.
          	case 1:{
            //Line width geometry		
	        distream.readInt();
	        distream.readInt();
	        try{
	            readIntoBuffer(size);
	        }catch(Exception e){
	        	System.out.println("read size="+size+"into array="+buff.length);
	        }
	        drawLWLines(buff, size);
	        break;        
          }
          // Column-line block: the payload goes straight to drawCTLine, with no extra header ints.
          case 2:{
        	//CTline
            try{
              readIntoBuffer(size);
  	        }catch(Exception e){
  	        	System.out.println("read size="+size+"into array="+buff.length);
  	        }
  		    drawCTLine(buff, size);
 	        break;        
          }
          // On the first show, the frame gets its component listener. Then, on the event thread,
          // the navigator image is created if missing, the busy cursor cleared and the panel
          // repainted. Two trailing ints are consumed afterwards.
          case 0:{
            //show rendered image		
  		    if(!wasRenderedOnce){
  		    	intFrame.addComponentListener(this);
  		    	wasRenderedOnce = true;
  		    }  		    
  		    
            // invokeAndWait blocks this reading thread until the event thread has run the block,
            // so the next stream read starts after the UI update.
            EventQueue.invokeAndWait(new Runnable(){
              public void run(){      
  		        if(navigatorPanel == null || navImagePanel == null)
         		  createAndInstallNavigatorImage();
  					      	
                setBusyCursor(false);
                imagePanel.repaint();
              }
            });
            
            distream.readInt();
            distream.readInt();
            break;          	  
          }
          
          // Page geometry: after two skipped ints, the payload is latin1 text holding W= followed
          // by H=. Example: "W=612 H=792" gives w=612 and h=792, because Double.parseDouble trims
          // the space before H=. A parse error is printed and the geometry is left unchanged.
          case 3:{
        	  //initial page geometry
        	  try{
                distream.readInt();
                distream.readInt();
                readIntoBuffer(size);
        		  String infoString = new String(buff, 0, size, "latin1");//ps uses latin1
        		  double w = Double.parseDouble(infoString.substring(infoString.indexOf("W=")+2, infoString.indexOf("H=")));
        		  double h2 = Double.parseDouble(infoString.substring(infoString.indexOf("H=")+2));
        		  System.out.println("changeInitialRectGeometry w="+w+" h="+h2);
        		  changeInitialRectGeometry(w, h2);
        	  } catch(Exception e){
        		  e.printStackTrace();
        	  }
        	  break;
          }
          }//switch
        }while(command != 0);		
	}//renderImageFromStream

    
    
    /**
     * Runs the change on the event thread, directly if already there, since invokeAndWait throws
     * when called from the event thread.
     */
    private void changeInitialRectGeometry(double w, double h) throws Exception{
    	
    	if(EventQueue.isDispatchThread())
    		changeInitialRectInDispatchThread(w, h);
    	else{
          EventQueue.invokeAndWait(new Runnable(){
        	public void run(){
        	  changeInitialRectInDispatchThread(w, h);
        	}        	
          });
    	}
    }//

    
    
    private void changeInitialRectInDispatchThread(double w, double h){    	
    	// Hiding the navigator palette and nulling navRect and navImagePanel makes the next show
    	// command rebuild the navigator for the new page size.
    	med.setPaletteVisible(false, Navigator.APP_ID);
        navRect = null;
        navImagePanel = null;
        // The new page size becomes the initial rectangle that the image panel and the full-page
        // request values are based on.
        initialRect.setFrame(0, 0, w, h);    	      
        
        initImagePanel();
        intFrame.setContentPanePreferredSize(contentPane.getPreferredSize());
        Dimension dim = contentPane.getPreferredSize();

        // Before the first render, the frame is packed and a request is sent. Later, it is
        // repacked only if the preferred size differs from the current size; otherwise a request
        // is sent directly.
        if(!wasRenderedOnce){
        	intFrame.pack();
        	imgPanelSizeChanged();
        }else if(dim.getHeight() != contentPane.getHeight() ||
        	dim.getWidth() != contentPane.getWidth()){
        	intFrame.pack();
        }else{
          imgPanelSizeChanged();
        }
    }//changeInitialRectInDispatchThread
    
    
    /**
     * Method responsible for starting the frame. The frame is
     * registered as a preview frame, shown and rendering is started.
     */   
    public void setAppInternalFrame(BInternalFrame intFrame){		
    	// Order matters: the frame is registered and titled, and its preferred size cleared so
    	// pack uses the layout size. Then it is shown, packed and started, and a first request
    	// sent. That request blocks in sendDlgPreviewParams until renderImageFromStream has read
    	// the parameter block.
    	this.intFrame = intFrame;
      	med.addPreviewFrame(this);      	
	 	setTitle();
	 	
	 	contentPane.setPreferredSize(null);
	 	this.intFrame.setVisible(true);

		this.intFrame.pack();
				
		start();
		
		imgPanelSizeChanged();		
	}//setAppInternalFrame
    
    
    /**
     * Sends the current preview parameters as a DLG_PREVIEW_PARAMS request.
     * Waits until the parameters have been loaded from the stream.
     * @throws Exception
     */
    private synchronized void sendDlgPreviewParams() throws Exception{
    	// wait releases the lock, so the reader can enter its synchronized block and notify. The
    	// loop re-checks paramsLoaded after every wakeup.
    	synchronized(this){
           while(!paramsLoaded){
    		   wait();
           }
    	}
    	StringBuffer str = new StringBuffer();

    	previewParams.setOperationCode(currentOperation);
    	previewParams.setCurrentPageNumber(currentPage);
        // The media box is the image's pixel size.
        previewParams.setMediaBoxW(imagePanel.getImage().getWidth());
        previewParams.setMediaBoxH(imagePanel.getImage().getHeight());
        
        //The vertical zoom offset is measured from the bottom of the
        //page, so the top offset and the zoom height are subtracted
        //from the page height
        previewParams.setZoomOffsetW((float)(navRect == null ? 0 : offset.getX() * navigatorReduction));
        // Example: page height 792, top offset 100 and view height 300 in page units give 792 -
        // (100 + 300) = 392. Without a navigator rectangle the result is 792 - (0 + 792) = 0.
        previewParams.setZoomOffsetH((float)((initialRect.getHeight()) - ((navRect == null ? 0 :(offset.getY() * navigatorReduction)) + (navRect == null ? initialRect.getHeight() : navRect.getRealHeight() * navigatorReduction))));
        
        // Without a navigator rectangle the whole page size is sent; otherwise the view size
        // scaled by navigatorReduction.
        previewParams.setZoomSizeW((float)(navRect == null ? initialRect.getWidth() : navRect.getRealWidth() * navigatorReduction));
        previewParams.setZoomSizeH((float)(navRect == null ? initialRect.getHeight() : navRect.getRealHeight() * navigatorReduction));
        
        byte[] bytes = previewParams.saveToBytesArray(); 
        // Latin1 maps each byte to exactly one char, so the byte count in the header matches the
        // payload length in characters.
        String s = new String(bytes, "latin1");//ps uses latin1
        
        // The request has the form "DLG_PREVIEW_PARAMS#<byte count>\n" followed by the payload.
        str.append(PSPreview_impl.DLG_PREVIEW_PARAMS).append('#').append(
        		                         bytes.length).append("\n").append(s);

        sendProcessRequest(str.toString());
    }//sendDlgPreviewParams
    

    /**
     * Draws arrayLength / 16 rectangles of four ints each, ignoring a trailing partial record.
     * Example: 40 bytes draw 2 lines.
     */
    public void drawLWLines(byte[] bytes, int arrayLength) throws Exception{
      ByteArrayInputStream bais = new ByteArrayInputStream(bytes, 0, arrayLength);
      DataInputStream dis = new DataInputStream(bais);
      
      int linesNumber = arrayLength / 16; 
      for(int i = 0; i < linesNumber; i++){
        drawLWLine(dis);        
      }
    }//drawLWLines
    
    
    public void drawLWLine(DataInputStream dis) throws Exception{
      int x = dis.readInt();
      int y = dis.readInt();
      int width = dis.readInt();
      int height = dis.readInt();
      
	  imagePanel.renderLine(x, 
			                y,
			                width,
			                height);        
    }//drawLWLine
    
    
    /**
     * The payload holds a start x and a y, then one height int per column. Each column from startX
     * gets a line one pixel wide of that height. Example: 20 bytes hold (20 - 8) / 4 = 3 heights,
     * drawn at startX, startX+1 and startX+2.
     */
    public void drawCTLine(byte[] bytes, int arrayLength) throws Exception{
      ByteArrayInputStream bais = new ByteArrayInputStream(bytes, 0, arrayLength);
      DataInputStream dis = new DataInputStream(bais);
      int startX = dis.readInt();
      int y = dis.readInt();
      int width = 1;
      int height = 0;      
      
      int pointsNumber = (arrayLength - 8) / 4;//devide by number of bytes in int
      for(int i = startX; i < startX + pointsNumber; i++){
    	height = dis.readInt();
    	// A column that renderLine rejects is logged and skipped, and the remaining columns still
    	// draw.
    	try{
          imagePanel.renderLine(i, 
    			                y,
  			                    width,
  			                    height);
    	}catch(Exception e){
    	  System.out.println("Out of range: x="+startX+" y="+y+" l="+arrayLength);
    	}     
      }
    }//drawCTLine
    

    /**
     * Reads a length int and that many bytes, then parses only the first length bytes, since buff
     * can be longer than the block.
     */
    private void loadPSPreviewPropertiesParams() throws Exception{    	
    	if(previewParams == null)
          previewParams = new PSPreviewPropertiesParams();
    	int length = distream.readInt(); 
    	System.out.println("Properties size="+length);
    	readIntoBuffer(length);	    
        System.out.println("Properties:"+new String(buff)+"\nEND OF PROPERTIES");
	    previewParams.loadBytes(buff, 0, length);
    }//loadPSPreviewPropertiesParams    
    
    
    /**
     * Reads the given number of bytes from the stream into buff,
     * enlarging buff step by step as the data arrives.
     */
    private void readIntoBuffer(int size) throws IOException{
    	// A negative size is rejected before anything is read.
    	if(size < 0)
    		throw new IOException("Invalid block size: " + size);
    	// Capacity doubles only when the buffer is full, capped at size, so a large announced size
    	// is allocated step by step as data arrives. Example: buffer 10240, size 30000: read
    	// 10240, grow to 20480 and read, grow to 30000 and read the rest. If readFully fails, buff
    	// keeps its old array.
    	byte[] data = buff;
    	int read = 0;
    	while(read < size){
    		if(read == data.length)
    			data = Arrays.copyOf(data, (int)Math.min((long)size, Math.max(1L, (long)data.length * 2)));
    		int n = Math.min(size - read, data.length - read);
    		distream.readFully(data, read, n);
    		read += n;
    	}
    	buff = data;
    }//readIntoBuffer
    

    /**
    * This method checks if current palette can be used with current
    * application. The method returns true if current palette is 
    * Navigator palette or the parameters palette. Otherwise, it returns false. 
    */    
   protected boolean isUsedPalette(PreviewPalette palette){
     return palette.getAppID().equals(Navigator.APP_ID) ||
            palette.getAppID().equals(PSParamsPalette.APP_ID);//equal checking
   }//isUsedPalette
   
   
   /**
    * The crop overlay is created and added to the image panel only once; later calls, such as on
    * each geometry change, reuse it.
    */
   protected void initImagePanel(){
     super.initImagePanel();
     
     if(cropRect == null){
         cropRect = new CropRect();
         imagePanel.imgPanel.add(cropRect);     	     	     	
     }
   }//initImagePanel
   
   
   /**
    * Entering crop mode sets operation 2. Any other tool sets 0 and, if an overlay was drawn,
    * removes it and resets the palette crop box to the full page.
    */
   public void changeSelectedTool(){
	 super.changeSelectedTool();
	    
     if(med.getCurrentState() instanceof CropState)
    	currentOperation = 2;	 	    
     else{
    	currentOperation = 0;
    	if(cropRect.getCropRect() != null){
    		cropRect.setCropRect(null);
    		updatePSPreviewParams();
    	}//if
     }//if
   }//changeSelectedTool
   
   
   /**
    * Converts the overlay's corners to real coordinates and gives the palette a crop box whose y
    * is measured from the bottom of the page. Example: page height 792, corners at real y 100 and
    * 300 give y = 792 - 300 = 492 and h = 200. Without an overlay the full page is used.
    */
   private void updatePSPreviewParams(){
     
     Rectangle2D.Double cropManRect = new Rectangle2D.Double();
	 
     double x = 0.0;
     double y = 0.0;
     double w = 0.0;
     double h = 0.0;
     
     if(cropRect.getCropRect() != null){
       //Translate cropRect points into real points       
       Point2D.Double pointStart = translate2RealPosition((int)Math.round(cropRect.getCropRect().getX()), 
  					                                      (int)Math.round(cropRect.getCropRect().getY()));
       Point2D.Double pointEnd   = translate2RealPosition((int)Math.round(cropRect.getCropRect().getX() + cropRect.getCropRect().getWidth()), 
                                                          (int)Math.round(cropRect.getCropRect().getY() + cropRect.getCropRect().getHeight()));
       
       x = pointStart.getX();
       y = (initialRect.getHeight() - pointEnd.getY());
       w = pointEnd.getX() - pointStart.getX();
       h = pointEnd.getY() - pointStart.getY();
       // A drawn crop turns off the bounding-box and set-page options, and the widgets are
       // refreshed to show that.
       previewParams.setBoundingBox(false);
       previewParams.setSetPage(false);
       
       propertiesPanel.initWidgets(previewParams);
     }else{
       x = 0.0;
       y = 0.0;	 
       w = initialRect.getWidth();
       h = initialRect.getHeight();
     }    
     cropManRect.setFrame(x, y, w, h);
     propertiesPanel.setCropRectangle(cropManRect);
   }//updatePSPreviewParams

   public PreviewComplexBar createComplexBar(){
       // This preview registers itself as the listener of the bar it creates.
       PreviewComplexBar bar = new PreviewComplexBar(this, false);
       bar.addComplexBarListener(this); 
       return bar;                       
   }//createComplexBar
   

   /**
    * While busy, the Apply listener is detached so the button cannot send a request mid-render. It
    * is reattached when the busy state ends, as at the show command.
    */
   protected void setBusyCursor(boolean setBusy){
     super.setBusyCursor(setBusy);
      
     if(setBusy){
       if(propertiesPanel != null){
         propertiesPanel.removeButtonListener();
         propertiesPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       }
     }else{
       if(propertiesPanel != null){
         propertiesPanel.addButtonListener(this);  
         propertiesPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
       }
     }
   }//setBusyCursor
}//class
