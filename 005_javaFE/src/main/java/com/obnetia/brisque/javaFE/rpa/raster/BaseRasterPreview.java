/*
 * Builds the text requests this raster preview sends through prevImplObject and turns a
 * colour-pick reply into separation values and screen measurements. Crop requests combine the
 * navigator rectangle, which setActualSizes turns into sizes, with the display settings. Colour
 * picks are read by parseColorPickAnswerToRequest, which can estimate density from the pick
 * rectangle and then call findMeshAndAngle. That method finds dot centres with findCenterOfShape
 * and sumPoint, and picks the screen direction with findCorrectAngle and findDistanceFromCenter.
 * Display-mode changes from the status bar or the menu all go through changeDisplayMode, and many
 * public hooks are left empty here for subclasses.
 */
package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.preview.previewData.GZIPRasterData;
import com.obnetia.brisque.common.preview.previewData.PointD;
import com.obnetia.brisque.common.preview.previewData.UndoActionListener;
import com.obnetia.brisque.javaFE.rpa.ColorPickButton;
import com.obnetia.brisque.javaFE.rpa.ComplexBarEvent;
import com.obnetia.brisque.javaFE.rpa.ImageToolBar;
import com.obnetia.brisque.javaFE.rpa.MeasureButton;
import com.obnetia.brisque.javaFE.rpa.MoveButton;
import com.obnetia.brisque.javaFE.rpa.SelectButton;
import com.obnetia.brisque.javaFE.rpa.ZoomButton;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryPalette;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel.SepValue;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Stack;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JComponent;

public abstract class BaseRasterPreview {

	/**
	 * Shared preview implementation through which requests, image reads and status-bar updates
	 * pass; cleanUp sets it to null.
	 */
	protected RasterPreview_impl prevImplObject = null;
	
	/**
	 * Unit preference: 0 leaves sizes as computed, and any other value makes setActualSizes divide
	 * them by 25.4.
	 */
	public int units = 0;
	
	/**
	 * Crop size in navigator real units times the navigator reduction, sent as crop_width and
	 * crop_height.
	 */
	protected java.awt.geom.Rectangle2D.Double actualImgSize = new java.awt.geom.Rectangle2D.Double();
	protected java.awt.geom.Rectangle2D.Double actualImgSizeWithUnit = new java.awt.geom.Rectangle2D.Double();
	/**
	 * Only x and y are used, as the crop origin sent as crop_horiz and crop_vert.
	 */
	protected java.awt.geom.Rectangle2D.Double actualImgStartPos = new java.awt.geom.Rectangle2D.Double();
	/**
	 * Pixel size of the panel's current image, sent as w and h in both crop and data requests.
	 */
	protected Rectangle actualViewSize = new Rectangle();
	protected Graphics2D graph = null;
	protected GZIPRasterData gzipAlgorithm = new GZIPRasterData();

	/**
	 * rotateAngle, colorMode, displayMode and selectedSeps are copied unchanged into every crop
	 * request; displayMode starts at 1, CT_AND_LW.
	 */
	protected double rotateAngle = 0D;
	protected int colorMode = 0;
	protected int displayMode = 1;
	/**
	 * While empty, the crop request carries a bare "selected_seps=" token; resetSeparations
	 * restores this.
	 */
	protected String selectedSeps = new String("");


	//rasters need to set displayMode
	final static int CT_AND_LW = 1;
	/**
	 * These values also serve as the selected index of the Page Construction control in
	 * actionPerformed and as the display_mode value sent to the process.
	 */
	final static int LW_ONLY = 2;
	final static int CT_ONLY = 3;

	
	
	/**
	 * In this class the unit preference is read only here, so a later change of preference does
	 * not reach an existing preview.
	 */
	public BaseRasterPreview() {
		units = RasterPreview_impl.bCenter.getBrisquePreferences().getUnit();
		System.out.println("UNITS = "+units);
	}
	
	/**
	 * Listeners are removed before the reference is dropped; the cast requires the complex bar to
	 * be a RasterPreviewComplexBar. After this call, methods that use prevImplObject can no longer
	 * run.
	 */
	public void cleanUp() {
		if (prevImplObject.inventoryPalette != null)
			prevImplObject.inventoryPalette.removeListeners();
		
		if (prevImplObject.elementPalette != null)
			prevImplObject.elementPalette.removeListeners();
		
		((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).removeListeners();
		
		prevImplObject = null;
	}
	
	public void resetSeparations() {
		selectedSeps = "";
	}
	
	/**
	 * With no navigator rectangle the crop starts at 0,0 and covers the initial rectangle.
	 * Otherwise the offset and real size are multiplied by the navigator reduction, so an offset
	 * of 10 with reduction 4 gives a start of 40.
	 */
	protected void setActualSizes() {
		actualImgStartPos.x = (prevImplObject.getNavRect() == null) ? 0D : prevImplObject.getOffset().getX() * prevImplObject.getNavigatorReduction();
		actualImgStartPos.y = (prevImplObject.getNavRect() == null) ? 0D : prevImplObject.getOffset().getY() * prevImplObject.getNavigatorReduction();
			
		actualImgSize.height = (prevImplObject.getNavRect() == null) ? prevImplObject.getInitialRect().getHeight() : prevImplObject.getNavRect().getRealHeight() * prevImplObject.getNavigatorReduction();
		actualImgSize.width = (prevImplObject.getNavRect() == null) ? prevImplObject.getInitialRect().getWidth() : prevImplObject.getNavRect().getRealWidth()  * prevImplObject.getNavigatorReduction();
		
			
		actualViewSize.width = prevImplObject.getImagePanel().getImage().getWidth();
		actualViewSize.height = prevImplObject.getImagePanel().getImage().getHeight();

		// With units 0 the field is pointed at the same rectangle object as actualImgSize, not
		// given a copy.
		if (units == 0)
		{
			actualImgSizeWithUnit = actualImgSize;
		}
		else
		{
			// Example: a width of 254 becomes 10.
			actualImgSizeWithUnit.width = actualImgSize.width / 25.4;
			actualImgSizeWithUnit.height = actualImgSize.height / 25.4;
		}
	}

	public void undoZoomOnNavRect() {
		prevImplObject.getNavRect().cancelZoomOnNavigator();
	}

	/**
	 * A CLEAR_REQUESTS line goes out before the new parameters; a failure while clearing is only
	 * printed, so the crop request is sent anyway.
	 */
	protected void sendCropParams() throws Exception {
		sendClearRequest();
		
		StringBuffer request = new StringBuffer();
		fillCropRequest(request);
		prevImplObject.sendProcessRequest(request.toString());
	}

	/**
	 * Refreshes the sizes first, then writes one space-separated key=value line, e.g.
	 * "SEND_CROP_PARAMS w=800 h=600 crop_horiz=0.0 ... selected_seps=" ended by a newline.
	 */
	protected void fillCropRequest(StringBuffer request) {
		setActualSizes();
		request.append("SEND_CROP_PARAMS");
		request.append(" w=").append(actualViewSize.width);
		request.append(" h=").append(actualViewSize.height);
		request.append(" crop_horiz=").append(actualImgStartPos.x);
		request.append(" crop_vert=").append(actualImgStartPos.y);
		request.append(" crop_width=").append(actualImgSize.width);
		request.append(" crop_height=").append(actualImgSize.height);
		request.append(" rotate_angle=").append(rotateAngle);
		request.append(" color_mode=").append(colorMode);
		request.append(" display_mode=").append(displayMode);
		request.append(" selected_seps=").append(selectedSeps);
		request.append("\n");
	}


	/**
	 * Uses the actualViewSize left by the last setActualSizes call, so it matches only a view that
	 * was measured by a preceding crop request.
	 */
	protected void sendDataRequest() throws Exception {
		StringBuffer request = new StringBuffer();

		request.append("REQUEST_CROP_DATA");
		request.append(" w=").append(actualViewSize.width);
		request.append(" h=").append(actualViewSize.height);
		request.append("\n");

		prevImplObject.sendProcessRequest(request.toString());
	}

	protected void sendClearRequest() {
		try {
			prevImplObject.sendProcessRequest(new String("CLEAR_REQUESTS\n"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads a single newline-ended reply and expects its tokens in a fixed order, e.g. "
	 * pixel_color=5 pixel_index_in_server=12 pixel_seps_count=1 SepName=S1 sep_value=128
	 * sep_transparency=1". It builds one SepValue per separation and passes the list with the
	 * pixel colour to the inventory palette.
	 */
	protected void parseColorPickAnswerToRequest(DataInputStream input) {
		StringBuffer answer = new StringBuffer();
		int nextchar;
		try {
			while((nextchar = input.read()) != -1 && (char)nextchar != ("\n").charAt(0)) {
				answer.append((char)nextchar);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		String colorAnswer = answer.toString().trim();
		System.out.println(colorAnswer);
		// Each value is the text between the end of one key and the start of the next key, so the
		// keys must appear in exactly this order.
		int currColorIndex = colorAnswer.indexOf(" pixel_color=");
		currColorIndex += " pixel_color=".length();

		int nextColorIndex = colorAnswer.indexOf(" pixel_index_in_server=", currColorIndex);
		String pixelValue = colorAnswer.substring(currColorIndex, nextColorIndex).trim();
		int pixelColor = Integer.parseInt(pixelValue);

		currColorIndex = nextColorIndex + " pixel_index_in_server=".length();
		nextColorIndex = colorAnswer.indexOf(" pixel_seps_count=", currColorIndex);
		String indexValue = colorAnswer.substring(currColorIndex, nextColorIndex).trim();
		int pixelIndex = Integer.parseInt(indexValue);

		currColorIndex = nextColorIndex + " pixel_seps_count=".length();
		nextColorIndex = colorAnswer.indexOf(" SepName=", currColorIndex);
		String sepsCountIndex = colorAnswer.substring(currColorIndex, nextColorIndex).trim();
		int sepsCount = Integer.parseInt(sepsCountIndex);
		Vector sepValues = new Vector();
		for (int i = 0; i < sepsCount; i++) {
			SepValue nextSeparation = new SepValue();
			currColorIndex = nextColorIndex + " SepName=".length();
			nextColorIndex = colorAnswer.indexOf(" sep_value=", currColorIndex);
			nextSeparation.sepName = colorAnswer.substring(currColorIndex, nextColorIndex).trim();
			currColorIndex = nextColorIndex + " sep_value=".length();
			nextColorIndex = colorAnswer.indexOf(" sep_transparency=", currColorIndex);
			String nextValue = colorAnswer.substring(currColorIndex, nextColorIndex).trim();
			nextSeparation.sysValue = Integer.parseInt(nextValue);
			currColorIndex = nextColorIndex + " sep_transparency=".length();
			nextColorIndex = colorAnswer.indexOf(" SepName=", currColorIndex);
			// The last separation has no following SepName, so its transparency value runs to the
			// end of the line.
			if (nextColorIndex == -1)
				nextColorIndex = colorAnswer.length();
			nextValue = colorAnswer.substring(currColorIndex, nextColorIndex).trim();
			// A separation counts as transparent when its transparency value is 0.
			nextSeparation.isTransparent = Integer.parseInt(nextValue) == 0;
			
			//Create screen scheme
			if (prevImplObject.colorPickRec != null) {
				
				// Total pixel count of the pick rectangle; the loops below count how many of those
				// pixels are not white.
				int center = prevImplObject.colorPickRec.width * prevImplObject.colorPickRec.height;
				int counter = 0;
				
				for (int i1 = prevImplObject.colorPickRec.x; i1 < prevImplObject.colorPickRec.x + prevImplObject.colorPickRec.width; i1++) {
					for (int j1 = prevImplObject.colorPickRec.y; j1 < prevImplObject.colorPickRec.y + prevImplObject.colorPickRec.height; j1++) {
					
						// The alpha byte is masked off, so 16777215 (0xFFFFFF) matches only pure
						// white pixels.
						int currValue = prevImplObject.getImagePanel().getImage().getRGB(i1, j1) & 0x00FFFFFF;
						if (currValue != 16777215) {
							counter ++;
						}
					}
				}
				
				// The value from the reply is replaced by a screen estimate: 40 of 100 pixels
				// non-white gives 255 - 102 = 153.
				nextSeparation.sysValue = 255 - (int) Math.round(255.0 * counter / center);
				
				// Shown as a percentage of coverage: (255 - 153) / 2.55 = 40.
				prevImplObject.measurementsBar.setDensity((255.0-nextSeparation.sysValue)/2.55);
				
				// Angle and mesh are reset first, so they stay 0 unless findMeshAndAngle below
				// sets them.
				prevImplObject.measurementsBar.setAngle(0D);
				prevImplObject.measurementsBar.setMesh(0D);
				
				
				//If density is ok, then find angle and mesh
				if ((nextSeparation.sysValue < 90) || (nextSeparation.sysValue > 165))
				{
					// Only coverage far from the middle, a sysValue below 90 or above 165, leads
					// to the dot search.
					findMeshAndAngle(nextSeparation.sysValue);
				}
				
			}

			sepValues.add(nextSeparation);
		}

		((InventoryPalette)prevImplObject.getInventoryPanel()).setPixelValue(sepValues, pixelColor);
	}

	
	//Find mesh and angle on the image from color pick rectangle
	protected void findMeshAndAngle (int sysValue) {
		
		// One flag per image pixel marks "element" pixels: these are the shapes that
		// findCenterOfShape collects and clears.
		boolean [][] isDotSet = new boolean [prevImplObject.getImagePanel().getImage().getWidth()][prevImplObject.getImagePanel().getImage().getHeight()];
		Vector dots = new Vector();
		Rectangle checkRect = prevImplObject.colorPickRec;
		
		
		for (int h = 0; h < prevImplObject.getImagePanel().getImage().getHeight(); h++ )
		{
			for (int w = 0; w < prevImplObject.getImagePanel().getImage().getWidth(); w++)
			{
				//Check dot color
				int currValue = prevImplObject.getImagePanel().getImage().getRGB(w, h) & 0x00FFFFFF;
				boolean currDot;
				if (currValue != 16777215) {
					currDot = true;
				}
				else
				{
					currDot = false;
				}
				
				// For dense coverage (under 90) the white gaps are the elements; for light
				// coverage (over 165) the non-white dots are; in between nothing is marked.
				boolean currElement;
				if ((sysValue < 90) && !currDot)
				{
					currElement = true;
				}
				else if ((sysValue > 165) && currDot)
				{
					currElement = true;
				}
				else
				{
					currElement = false;
				}

				isDotSet[w][h] = currElement;
			}
		}
		
		//Create objects from each rect dot
		for (int h = checkRect.y; h < checkRect.y + checkRect.height; h++ )
		{
			for (int w = checkRect.x; w < checkRect.x + checkRect.width; w++)
			{
				// Only element pixels inside the pick rectangle start a shape. The flood fill
				// clears the whole shape, so later pixels of the same shape do not add a second
				// centre, even if the shape extends past the rectangle.
				if (isDotSet[w][h])
				{
					dots.add(findCenterOfShape(isDotSet, w, h));
				}
			}
		}



		
		

		//Calculate average screen distance
		double screenAverageDistance = 0D;
		Point2D.Double point1 = null;
		Point2D.Double point2 = null;

		
		
//		Calculate all distances between dots and find minimal distance for each dot
		java.util.TreeMap allDistances = new TreeMap();

		double currMinDistance;
		
		int distanceCounter = 0;

		
		// First pass: for each dot, find its nearest neighbour in screen pixels and record that
		// distance with the pair of dots.
		for (int i1 = 0; i1 < dots.size(); i1++ )
		{
			Point2D.Double fairDot1 = (Point2D.Double)dots.elementAt(i1);
			currMinDistance = 1000000D;
			
			for (int iq = 0; iq < dots.size(); iq++ )
			{
				if (iq == i1) continue;
				
				Point2D.Double fairDot2 = (Point2D.Double)dots.elementAt(iq);
				
				double gipot = Math.sqrt( ((fairDot1.x-fairDot2.x)*(fairDot1.x-fairDot2.x)) + ((fairDot1.y-fairDot2.y)*(fairDot1.y-fairDot2.y)) );
				// Neighbours 3 pixels or closer are skipped.
				if (gipot > 3D)
				{
					if (gipot < currMinDistance)
					{
						currMinDistance = gipot;
						point1 = fairDot1;
						point2 = fairDot2;
					}
				}
			}
			if (currMinDistance < 1000000D)
			{
				distanceCounter++;
				screenAverageDistance += currMinDistance;
				// The map is keyed by distance, so two pairs with the same distance keep only the
				// later pair.
				allDistances.put(new Double(currMinDistance), new Point2D.Double[] {point1, point2});
			}
		}
		screenAverageDistance = screenAverageDistance / distanceCounter;

		// [Find distance closest to average
		Double[] distancesArray = (Double[]) allDistances.keySet().toArray(new Double[0]);
		// Chooses the recorded distance nearest the average, so a pair at a typical spacing
		// defines the first angle estimate.
		int closestDistanceIndex = -1;
		for (int i = 0; i < distancesArray.length; i++) {
			if ((closestDistanceIndex == -1) ||
				 (Math.abs(screenAverageDistance - distancesArray[i]) <
				 Math.abs(screenAverageDistance - distancesArray[closestDistanceIndex]))) {
				closestDistanceIndex = i;
			}
		}
		if (closestDistanceIndex == -1) {
			return;
		}
		Point2D.Double pointsArray[] = (Point2D.Double [])allDistances.get(distancesArray[closestDistanceIndex]);
		point1 = pointsArray[0];
		point2 = pointsArray[1];
		//Find distance closest to average]

		if (point1 == null)
			return;

		// The angle is computed from the pair's real positions, while the screen positions stay in
		// point1 and point2 for findCorrectAngle.
		Point2D.Double realPoint1 = prevImplObject.translate2RealPosition(point1.x, point1.y);
		Point2D.Double realPoint2 = prevImplObject.translate2RealPosition(point2.x, point2.y);
		
		
//		Find distance between them
		double centreDist = Math.sqrt( ((realPoint1.x-realPoint2.x)*(realPoint1.x-realPoint2.x)) + ((realPoint1.y-realPoint2.y)*(realPoint1.y-realPoint2.y)) );
		
		//Find angle of rotate (for later use for screenAngle)
		double angle = Math.asin(Math.abs(realPoint1.y-realPoint2.y)/centreDist);
		
		// asin of |dy|/distance, converted to degrees, lies between 0 and 90; a pair with dx = dy
		// = 3 gives 45.
		angle = angle * 180D / Math.PI;
		
		if (angle >= 90D)
		{
			angle = Math.abs(180D-angle);
		}

		// When x and y grow together, the angle becomes angle + 90 (the 45 example gives 135);
		// otherwise it becomes 90 - angle (45).
		if (((realPoint1.x < realPoint2.x) && (realPoint1.y < realPoint2.y)) || ((realPoint1.x > realPoint2.x) && (realPoint1.y > realPoint2.y)))
		{
			angle = angle + 90D;
		}
		else
		{
			angle = 90D - angle;
		}

	
		double realAngle = angle;
		
		
//		Find correct angle from 2 possible
		angle = findCorrectAngle(sysValue, point1, angle);
		
//		Calculate average screen distance
		screenAverageDistance = 0D;
		currMinDistance = 0D;

		
		
//		Calculate minimal real distance for each dot along the correct angle
		
		distanceCounter = 0;
		
		double angleSum = 0D;
		
		// Second pass: for each dot, among neighbours more than 3 screen pixels away, take the
		// smallest real distance whose screen direction is within 2 degrees of the chosen angle.
		for (int i1 = 0; i1 < dots.size(); i1++ )
		{
			Point2D.Double fairDot1 = (Point2D.Double)dots.elementAt(i1);
			currMinDistance = 1000000D;
			double angleValue = 0D;
			
			for (int iq = 0; iq < dots.size(); iq++ )
			{
				if (iq == i1) continue;
				
				Point2D.Double fairDot2 = (Point2D.Double)dots.elementAt(iq);
				
				double gipot = Math.sqrt( ((fairDot1.x-fairDot2.x)*(fairDot1.x-fairDot2.x)) + ((fairDot1.y-fairDot2.y)*(fairDot1.y-fairDot2.y)) );
				// Distances here are compared in real coordinates, while the screen-pixel distance
				// only filters out close neighbours and supplies the candidate angle.
				Point2D.Double realDot1 = prevImplObject.translate2RealPosition(fairDot1.x, fairDot1.y);
				Point2D.Double realDot2 = prevImplObject.translate2RealPosition(fairDot2.x, fairDot2.y);
				double realDist = Math.sqrt( ((realDot1.x-realDot2.x)*(realDot1.x-realDot2.x)) + ((realDot1.y-realDot2.y)*(realDot1.y-realDot2.y)) );
				if (gipot > 3D)
				{
					if (realDist < currMinDistance)
					{
						//Calculate the angle for this two dots
						double candidateAngle = Math.asin(Math.abs(fairDot1.y-fairDot2.y)/gipot);
						candidateAngle = candidateAngle * 180D / Math.PI;
						if (candidateAngle >= 90D)
						{
							candidateAngle = Math.abs(180D-candidateAngle);
						}
						if (((fairDot1.x < fairDot2.x) && (fairDot1.y < fairDot2.y)) || ((fairDot1.x > fairDot2.x) && (fairDot1.y > fairDot2.y)))
						{
							candidateAngle += 90D;
						}
						else
						{
							candidateAngle = 90D - candidateAngle;
						}
						
						//Check if this candidate is correct
						if (Math.abs(candidateAngle - angle) < 2)
						{
							// Only a candidate that matches the angle lowers currMinDistance, so
							// closer neighbours in other directions are ignored.
							angleValue = candidateAngle;
							currMinDistance = realDist;
						}
					}
				}
			}
			// Dots with no neighbour along the angle are left out of both averages.
			if (currMinDistance < 1000000D)
			{
				distanceCounter++;
				screenAverageDistance += currMinDistance;
				angleSum += angleValue;
			}
		}
		screenAverageDistance = screenAverageDistance / distanceCounter;

		
		//Average angle of the matched dot pairs
		angle = angleSum / distanceCounter;
		
		System.out.println("average distance = "+screenAverageDistance);
		System.out.println("average Angle = "+angle);
		prevImplObject.measurementsBar.setAngle(angle);
		// Mesh is 25.4 over the average real spacing; a spacing of 0.2 gives 127.
		prevImplObject.measurementsBar.setMesh( 25.4D/screenAverageDistance);
		
	}

	
	
	

	/**
	 * Depth-first flood fill over 4-connected element pixels, started at w,h, that sums x, y and a
	 * count in center. It returns the mean position of the pixels it consumed.
	 */
	protected Point2D.Double findCenterOfShape (boolean [][] array, int w, int h) {
		double[] center = {0D, 0D, 0D};
		Stack stack = new Stack();
		stack.push(new Point(w, h));
		while (!stack.empty()) {
			Point point = (Point)stack.pop();
			if (sumPoint(array, center, point.x + 1, point.y)) {
				stack.push(new Point(point.x + 1, point.y));
			}
			if (sumPoint(array, center, point.x, point.y + 1)) {
				stack.push(new Point(point.x, point.y + 1));
			}
			if (sumPoint(array, center, point.x - 1, point.y)) {
				stack.push(new Point(point.x - 1, point.y));
			}
			if (sumPoint(array, center, point.x, point.y - 1)) {
				stack.push(new Point(point.x, point.y - 1));
			}
		}
		return new Point2D.Double(center[0] / center[2], center[1] / center[2]);
	}


	/**
	 * Out-of-image coordinates and unset pixels return false. A set pixel is added to the sums and
	 * cleared, so no pixel is counted or pushed twice.
	 */
	protected boolean sumPoint (boolean [][] array, double[]  center, int w, int h) {
		if ( (w < 0) || (w >= prevImplObject.getImagePanel().getImage().getWidth()) || (h < 0) || (h >= prevImplObject.getImagePanel().getImage().getHeight()) ) {
			return false;
		}
		try {
			if (array[w] [h]) {
				center[0] += w;
				center[1] += h;
				center[2] += 1D;
				array[w][h] = false;
				return true;
			}
		}
		catch (Throwable e) {
			System.out.println(e);
		}
		return false;
	}
	
	
	/**
	 * The spacing angle and its perpendicular (±90 degrees, e.g. 135 and 45) are both measured.
	 * From the rounded dot centre it measures the run of element pixels forward and backward along
	 * each, and returns the direction with the longer total run; on a tie the perpendicular wins.
	 */
	protected double findCorrectAngle (int sysValue, Point2D.Double centreDot, double angle) {
		Point centre =  new Point((int)Math.round(centreDot.getX()), (int)Math.round(centreDot.getY()));
		
		double antiAngle;
		
		if (angle > 90D)
		{
			antiAngle = angle - 90D;
		}
		else
		{
			antiAngle = angle + 90D;
		}
		
		double firstDotFromCentre = findDistanceFromCenter(sysValue, centre, angle, true);
		double secondDotFromCentre = findDistanceFromCenter(sysValue, centre, angle, false);
		double thirdDotFromCentre = findDistanceFromCenter(sysValue, centre, antiAngle, true);
		double forthDotFromCentre = findDistanceFromCenter(sysValue, centre, antiAngle, false);
		
		if ((firstDotFromCentre + secondDotFromCentre) > (thirdDotFromCentre + forthDotFromCentre))
		{
			return angle;
		}
		else
		{
			return antiAngle;
		}
		
	}
	
	/**
	 * Walks from the centre one pixel at a time along the given angle until the first pixel that
	 * is not an element. It returns the straight-line pixel distance to that pixel, which is at
	 * least 1.
	 */
	protected double findDistanceFromCenter (int sysValue, Point centre, double angle, boolean forward) {
	
		int x = centre.x;
		int y = centre.y;
		
		boolean isItDot = true;
		
		double centreTg = Math.tan( angle / 180D * Math.PI);
		
		while (isItDot)
		{
			// Near-vertical directions (under 45 or over 135 degrees) step in y and derive x from
			// the tangent; the others step in x and divide by the tangent. This keeps steps to one
			// pixel along the main axis and avoids dividing by a near-zero tangent.
			if ((angle < 45D) || (angle > 135D))
			{
				if (forward)
				{
					y = y + 1;
				}
				else
				{
					y = y - 1;
				}
				x = centre.x + (int)Math.round(centreTg * (y - centre.y));
			}
			else
			{
				if (forward)
				{
					x = x + 1;
				}
				else
				{
					x = x - 1;
				}
				y = centre.y + (int)Math.round((x - centre.x) / centreTg);
			}
			
			int currValue = prevImplObject.getImagePanel().getImage().getRGB(x, y) & 0x00FFFFFF;
			boolean currDot;
			if (currValue != 16777215) {
				currDot = true;
			}
			else
			{
				currDot = false;
			}
			
			isItDot = ((sysValue < 90) && !currDot) || ((sysValue > 165) && currDot);
		}
		int actuallyDistance = Math.abs(x - centre.x);
		int varriationDistance = Math.abs(y - centre.y);
		return Math.sqrt(actuallyDistance*actuallyDistance + varriationDistance*varriationDistance);
	}
	

	/**
	 * The new rectangle is not read; the image panel is rebuilt from the implementation's own
	 * state, and errors are only printed.
	 */
	public void navigatorRectChanged(Rectangle2D nvRect) {
		try {
			prevImplObject.imgPanelSizeChanged();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void pointOnImageSelected(MouseEvent event) {
	}



	public void rectOnImageSelected(Rectangle rect, boolean apply) {
	}

	/**
	 * Preview Mode and Impo View Mode events are dropped before the cast, since every other event
	 * is treated as a RasterComplexBarEvent.
	 */
	public void actionPerformed(ComplexBarEvent event) {
		if (event.getChangedObject().equals("Preview Mode") || event.getChangedObject().equals("Impo View Mode")) {
			return;
		}
		RasterComplexBarEvent rasterEvent = (RasterComplexBarEvent) event;
		String changedObject = rasterEvent.getChangedObject();
		if (changedObject.equals("Zoom option")) {
			sendZoomRequest(rasterEvent.getChoosenOption());
		} else if (changedObject.equals("Page Construction")) {
			// The selected index is used directly as the display mode, and the matching menu item
			// is then selected so the menu follows the status bar.
			int index = rasterEvent.getSelectedIndex();
			changeDisplayMode(index);
			if (index == CT_AND_LW) {
				prevImplObject.setMenuItemSelected("onViewCtLw", true);
			}
			else if (index == CT_ONLY) {
				prevImplObject.setMenuItemSelected("onViewCtOnly", true);
			}
			else if (index == LW_ONLY) {
				prevImplObject.setMenuItemSelected("onViewLwOnly", true);
			}
		}
	}

	//rasters need to set displayMode
	protected void changeDisplayMode(int newDisplayMode) {
		// Selecting the current mode again sends nothing.
		if (displayMode == newDisplayMode)
			return;
		
		displayMode = newDisplayMode;
		System.out.println("displayMode = "+displayMode);
		try {
			sendCropParams();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * The menu path changes the mode, then updates the status bar, mirroring actionPerformed,
	 * which updates the menu.
	 */
	protected void onViewCtLw() {
		changeDisplayMode(CT_AND_LW);
		((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).setDisplayMode(CT_AND_LW);
	}
	protected void onViewLwOnly() {
		changeDisplayMode(LW_ONLY);
		((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).setDisplayMode(LW_ONLY);
	}
	protected void onViewCtOnly() {
		changeDisplayMode(CT_ONLY);
		((RasterPreviewComplexBar)prevImplObject.getStatusBar().getComplexBar()).setDisplayMode(CT_ONLY);
	}
	
	/**
	 * "Fit Selection" does nothing and "Fit All" becomes 0%, which applyZOOM treats as
	 * fit-to-frame.
	 */
	protected void sendZoomRequest(String newZoom) {
		if (newZoom.equals("Fit Selection"))
			return;
		else if (newZoom.equals("Fit All")) {
				newZoom = "0%";
		}
		// Any text after the "%" is dropped: "150%" gives 150, and text without "%" is parsed
		// whole.
		applyZOOM(Integer.parseInt(newZoom.indexOf("%") != -1 ? newZoom.substring(0, newZoom.indexOf("%")) : newZoom));
	}

	/**
	 * Resizes the navigator rectangle to the zoom and keeps it centred on the image centre, or
	 * fits the frame when the zoom is 0 or too small to show less than the whole initial
	 * rectangle.
	 */
	public void applyZOOM(int index_zoom) {
		Point2D.Double center = new Point2D.Double();
		center.setLocation(prevImplObject.getImagePanel().getImage().getWidth()/2D, prevImplObject.getImagePanel().getImage().getHeight()/2D);

		double scaleX = (double) prevImplObject.getImagePanel().getImage().getWidth() / prevImplObject.getNavRect().getRealWidth();
		double scaleY = (double) prevImplObject.getImagePanel().getImage().getHeight() / prevImplObject.getNavRect().getRealHeight();

		// pt must be non-null; the version in this class returns null, so zooming depends on a
		// subclass override.
		PointD pt = getCurrentElementRes((int) Math.round(center.getX()), (int) Math.round(center.getY()));

		java.awt.geom.Rectangle2D.Double attRect = new java.awt.geom.Rectangle2D.Double();
		// Example: an 800-pixel image at zoom 200, reduction 1 and resolution 2 gives a width of
		// 800 / 2 / 2 = 200.
		attRect.width = prevImplObject.getImagePanel().getImage().getWidth() / ((index_zoom / 100D) * prevImplObject.getNavigatorReduction()) / pt.getX();
		attRect.height = prevImplObject.getImagePanel().getImage().getHeight() / ((index_zoom / 100D) * prevImplObject.getNavigatorReduction()) / pt.getY();

		if (index_zoom == 0 || attRect.getWidth() > prevImplObject.getInitialRect().getWidth() / prevImplObject.getNavigatorReduction())
			prevImplObject.fit2Frame();
		else {

			prevImplObject.getNavRect().setRealRect(attRect);
			// Shifts by the image centre in navigator units minus half the new size, so the new
			// rectangle is centred on the old view's centre.
			prevImplObject.getNavRect().shiftRect(center.getX() / scaleX - prevImplObject.getNavRect().getRealWidth() / 2.0, center.getY() / scaleY - prevImplObject.getNavRect().getRealHeight() / 2.0);

			prevImplObject.navigatorRectChanged();
		}
	}

	public void imgPanelSizeChanged() throws Exception {
		prevImplObject.setUpImage();
	}
	
	protected abstract void setElementSizeOnStatusBar();

	protected abstract void createRuler();

	protected abstract void applyColorPick(int x, int y) throws Exception;
	
	protected abstract void orderNewPage();
	
	protected abstract void renderImageFromStream(InputStream data) throws Exception;
	
	public abstract ImageToolBar createImgToolBar();
	
	/**
	 * Zoom, select, measure and move stay enabled; colour pick is enabled only when previewMode is
	 * 0, and every other component is disabled.
	 */
	public void enableComponent(JComponent comp) {
		if (comp instanceof ZoomButton || comp instanceof SelectButton || comp instanceof MeasureButton ||
			comp instanceof MoveButton || (comp instanceof ColorPickButton && prevImplObject.previewMode == 0)) {
			comp.setEnabled(true);
		} else
			comp.setEnabled(false);
	}

	protected abstract void changePreviewMode();

	protected abstract void changeOutlineMode();

	/**
	 * Always reports success in this class.
	 */
	public boolean switchHighResLowResInQueue(boolean bHighRes) {
		return true;
	}

	public void setSelectedPageInfoInStatusBar() {
	}

	protected void refreshPreviewWithJobData() {
	}

	/**
	 * The undo listener is detached before the job is reloaded from its own file name and then
	 * attached to the new job data, so undo tracking moves to the reloaded job.
	 */
	protected void revertJobData() {
		String []jobFileName = new String[1];
		jobFileName[0] = prevImplObject.jobData.getFileName();
		
		UndoActionListener jobUndoListener = prevImplObject.jobData.removeUndoListener();
		prevImplObject.jobData = prevImplObject.logic.loadJob(jobFileName);

		prevImplObject.jobData.setUndoListener(jobUndoListener);
	}

	/**
	 * Returns false, so no move starts here.
	 */
	public boolean moveStart(Point pt) {
		return false;
	}
	public void moveEnd(Point pt) {
	}
	public void moveElements(MouseEvent event) {
	}
	
	/**
	 * Returns null here.
	 */
	public PointD getCurrentElementRes(int x, int y) { return null;}
	
	public void updateModifyMenu() {}
	public void enableMenuItems() {}
	public void enableJobBasedMenuItems() {}
	
	
	public void fireDnD(String[] jg, int mouseX, int mouseY) {}
	
	public void fireDnD(int mouseX, int mouseY) {}
	
	/**
	 * These menu handlers do nothing in this class.
	 */
	public void onFileLayoutSetup() {};
	public void onEditUndo() {};
	public void onEditRedo() {};
	public void onFileSave() {};
	public void onFileRevert() {};
	public void onFileRevertToUntrapped() {};
	
	public void onImposAsReaderSpreads() {};
	public void onImposAsLayouts() {};
	public void onImposAsPages() {};

	public void onEditCut() {}
	public void onEditCopy() {}
	public void onEditPaste() {}
	public void onEditClear() {};

	public void onEditSelect(String type) {};

	public void onShowPageOverlap() {};
	
	public void onGuidesEdit(){};
	public void onGridEdit(){};
	public void onGuidesShow(){};
	public void onGuidesLock(){};
	public void onSnapToGuides(){};
	public void onRecreateMask(){}
	public void pointDnD(int mouseX, int mouseY){}
	
}
