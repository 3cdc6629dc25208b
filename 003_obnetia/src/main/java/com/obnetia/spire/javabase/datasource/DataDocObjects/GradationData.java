/*
 * Holds a gradation setup: brightness, contrast, contrast center and one point set per ink, for
 * cyan, magenta, yellow and black. It writes the setup into an IDataGroup, where each ink becomes
 * a Separation_0 to Separation_3 subgroup in that fixed order. Each SeparationPoints writes its
 * original and calculated points as Point children. Point values are held in memory on a 0 to 100
 * scale and stored in groups on an inverted 0 to 255 scale, converted by convertToSystem and
 * convertFromSystem. Loading goes the other way through setSeparation, which rebuilds only the
 * original points.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataGroup;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.ArrayList;

public class GradationData implements Serializable {

	public static final String CLASS_NAME = "GradationData";
	
	private int brightness;
	private int contrast;
	private int contrast_center;
	/**
	 * Each ink starts with an empty point set, so a fresh object writes four separations that
	 * contain no points.
	 */
	private SeparationPoints cyan = new SeparationPoints("Cyan");
	private SeparationPoints magenta = new SeparationPoints("Magenta");
	private SeparationPoints yellow = new SeparationPoints("Yellow");
	private SeparationPoints black = new SeparationPoints("Black");

	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}
	
	public void setContrast(int contrast) {
		this.contrast = contrast;
	}
	
	public void setContrastCenter(int contrast_center) {
		this.contrast_center = contrast_center;
	}
	
	public int getBrightness() {
		return brightness;
	}
	
	public int getContrast() {
		return contrast; 
	}
	
	public int getContrastCenter() {
		return contrast_center;
	}
	
	public SeparationPoints getCyanSeparation() {
		return cyan;
	}
	
	public SeparationPoints getMagentaSeparation() {
		return magenta;
	}
	
	public SeparationPoints getYellowSeparation() {
		return yellow;
	}
	
	public SeparationPoints getBlackSeparation() {
		return black;
	}
	
	public void setCyanSeparation(SeparationPoints cyan_sep) {
		this.cyan = cyan_sep;
	}
	
	public void setMagentaSeparation(SeparationPoints magenta_sep) {
		this.magenta = magenta_sep;
	}
	
	public void setYellowSeparation(SeparationPoints yellow_sep) {
		this.yellow = yellow_sep;
	}
	
	public void setBlackSeparation(SeparationPoints black_sep) {
		this.black = black_sep;
	}
	
	public boolean addToIDataGroup(IDataGroup info) {
		
		// A null target is rejected before anything is written or logged.
		if (info == null) return false;

		if (cyan != null) System.out.println("Cyan has " + cyan.getCalculatedPoints().size() + " calculated points");
		if (magenta != null) System.out.println("Magenta has " + magenta.getCalculatedPoints().size() + " calculated points");
		if (yellow != null) System.out.println("Yellow has " + yellow.getCalculatedPoints().size() + " calculated points");
		if (black != null) System.out.println("Black has " + black.getCalculatedPoints().size() + " calculated points");
		
		// The scalars go straight into the given group, beside the separation subgroups added
		// below.
		info.addIDataParam("Contrast", contrast);
		info.addIDataParam("ContrastCenter", contrast_center);
		info.addIDataParam("Brightness", brightness);
		
		
		// Subgroup indices 0 to 3 follow cyan, magenta, yellow, black, and GradationInfo.parseData
		// reads them back by the same indices. A null ink is skipped, which leaves a gap in the
		// numbering.
		if (cyan != null) {
			IDataGroup cyan_group = info.addIDataGroup("Separation_0", "");
			System.out.println("CYAN: " + cyan.getCalculatedPoints().size() + " points.");
			cyan.addToIDataGroup(cyan_group);
		}
		
		if (magenta != null) {
			IDataGroup magenta_group = info.addIDataGroup("Separation_1", "");
			System.out.println("MAGENTA: " + magenta.getCalculatedPoints().size() + " points.");
			magenta.addToIDataGroup(magenta_group);
		}
		
		if (yellow != null) {
			IDataGroup yellow_group = info.addIDataGroup("Separation_2", "");
			System.out.println("YELLOW: " + yellow.getCalculatedPoints().size() + " points.");
			yellow.addToIDataGroup(yellow_group);
		}
		
		if (black != null) {
			IDataGroup black_group = info.addIDataGroup("Separation_3", "");
			System.out.println("BLACK: " + black.getCalculatedPoints().size() + " points.");
			black.addToIDataGroup(black_group);
		}
		
		return true;
	}
	
	public void setSeparation(IDataGroup sepGroup, String sepName) {
		
		// Any name other than Cyan, Magenta or Yellow falls through to black, so "Black" and an
		// unknown name both replace the black set.
		if (sepName.equals("Cyan")) {
			cyan = new SeparationPoints(sepGroup, sepName);
		} else if (sepName.equals("Magenta")) {
			magenta = new SeparationPoints(sepGroup, sepName);
		} else if (sepName.equals("Yellow")) {
			yellow = new SeparationPoints(sepGroup, sepName);
		} else {
			black = new SeparationPoints(sepGroup, sepName);
		}	
	}
	
	/**
	 * Maps a 0 to 100 value onto an inverted 0 to 255 scale: 0 gives 255, 100 gives 0, and 50
	 * gives 127.5, which rounds to 128.
	 */
	private static int convertToSystem(float number) {
		return Math.round(255.0f - 255.0f * number/100.0f);
	}
	
	/**
	 * The inverse of convertToSystem, rounded to a whole number: 255 gives 0, 0 gives 100, and 128
	 * gives 127*100/255 = 49.8, which rounds to 50, so 50 survives a round trip.
	 */
	private static int convertFromSystem(int number) {
		return Math.round((255.0f - number) * 100.0f / 255.0f);
	}
	
	/**
	 * The point lists of one ink. They are raw ArrayLists and must hold only PointCM instances,
	 * because writing casts each element.
	 */
	public static class SeparationPoints implements Serializable {
		
		private ArrayList originalPoints = new ArrayList();
		private ArrayList calculatedPoints = new ArrayList();
		private String separationName = "";
		
		
		public SeparationPoints(String sepName) {
			separationName = sepName;
		}
		
		/**
		 * Only the OriginalPoints subgroup is read; calculated points start empty and are not
		 * restored from the group.
		 */
		public SeparationPoints(IDataGroup separation, String sepName) {
			
			separationName = sepName;
			
			IDataGroup grp = separation.getIDataGroupByName("OriginalPoints");
			setOriginalPoints(grp);
		}
		
		/**
		 * Stores the caller's list itself, so later changes the caller makes to that list show up
		 * here.
		 */
		public void setOriginalPoints(ArrayList points) {

			originalPoints = points;
		}
		
		public void setCalculatedPoints(ArrayList points) {
			
			calculatedPoints = points;
		}
		
		public ArrayList getOriginalPoints() {
			return originalPoints;
		}
		
		public ArrayList getCalculatedPoints() {
			return calculatedPoints;
		}
		
		/**
		 * The group must be a DataGroup because of the cast. Children are walked from a rewound
		 * reader until nextIDataGroup returns null. Each child becomes a PointUsr appended to the
		 * existing list, which is not cleared first.
		 */
		private void setOriginalPoints(IDataGroup points) {
			
			IDataGroup groupReader = ((DataGroup)points).GetDataGroupReader();
			groupReader.rewindGroups();
			for (IDataGroup pointGoup = groupReader.nextIDataGroup(); (pointGoup != null); pointGoup = groupReader.nextIDataGroup())
			{				
				PointCM point = new PointUsr(pointGoup);
				originalPoints.add(point);
			}
		}
		
		public boolean addToIDataGroup(IDataGroup separationGroup) {
			
			if (separationGroup == null) return false;
			
			IDataGroup o_points_group;
			IDataGroup c_points_group;
			
			// Both subgroups are always added, even when a list is empty.
			o_points_group = separationGroup.addIDataGroup("OriginalPoints", "");
			extractPointsToIDataGroup(o_points_group, originalPoints);
			
			c_points_group = separationGroup.addIDataGroup("CalculatedPoints", "");
			extractPointsToIDataGroup(c_points_group, calculatedPoints);
			
			return true;
		}
		
		private void extractPointsToIDataGroup(IDataGroup group, ArrayList points_list) {
			
			for (int i = 0; i < points_list.size(); i++)
			{	 	
			 	PointCM p = (PointCM)points_list.get(i);
			 	// Adds one Point child per element, in list order.
			 	IDataGroup p_grp = group.addIDataGroup("Point", "");
			 	p.addToIDataGroup(p_grp);
			}
		
		}
	}
	
	/**
	 * One curve point: input on x and output on y, both on the 0 to 100 scale, and able to write
	 * itself in the 0 to 255 group form.
	 */
	public interface PointCM {
		
		public float getInput();
		public float getOutput();
		
		public void addToIDataGroup(IDataGroup group);
		
	}
	
	/**
	 * A float point that keeps fractional values set in memory; values read from a group are
	 * already whole numbers, because convertFromSystem rounds them.
	 */
	public static class PointClc extends Point2D.Float implements PointCM {
		
		public PointClc(IDataGroup point) {
			super(convertFromSystem(point.getIDataParamByName("Input").getIntValue()), convertFromSystem(point.getIDataParamByName("Output").getIntValue()));
		}
		
		public PointClc(Point2D.Float point) {
			super(point.x, point.y);
		}
		
		public PointClc(Point2D.Double point) {
			super((float)point.x, (float)point.y);
		}		
		
		public PointClc(Point point) {
			super(point.x, point.y);
		}
		
		public PointClc(float x, float y) {
			super(x, y);
		}
		
		public float getInput() {
			return x;
		}
	
		public float getOutput() {
			return y;
		}	
		
		/**
		 * Truncates toward zero, so 49.8 becomes 49.
		 */
		public Point toIntPoint() {
			return new Point((int)x, (int)y);
		}
		
		public void addToIDataGroup(IDataGroup group) {
			group.addIDataParam("Input", convertToSystem(x));
			group.addIDataParam("Output", convertToSystem(y));
		}
		
	}
	
	/**
	 * An integer point: the float and double constructors truncate, so 49.8 becomes 49, while
	 * values read from a group are rounded by convertFromSystem.
	 */
	public static class PointUsr extends Point implements PointCM {
		
		public PointUsr(IDataGroup point) {
			super(convertFromSystem(point.getIDataParamByName("Input").getIntValue()), convertFromSystem(point.getIDataParamByName("Output").getIntValue()));
		}
		
		public PointUsr(Point2D.Float point) {
			super((int)point.x, (int)point.y);
		}
		
		public PointUsr(Point2D.Double point) {
			super((int)point.x, (int)point.y);
		}		
		
		public PointUsr(Point point) {
			super(point.x, point.y);
		}
		
		public PointUsr(float x, float y) {
			super((int)x, (int)y);
		}
		
		public PointUsr(int x, int y) {
			super(x, y);
		}
		
		public float getInput() {
			return x;
		}
	
		public float getOutput() {
			return y;
		}
		
		/**
		 * Writes the point in the 0 to 255 form; for example, an input of 50 is stored as 128.
		 */
		public void addToIDataGroup(IDataGroup group) {
			group.addIDataParam("Input", convertToSystem(x));
			group.addIDataParam("Output", convertToSystem(y));
		}
		
	}
	
}
