/*
 * Holds the placement state of one element on a layout: its separations, original size, crop,
 * offset, alignment, rotation, mirror and two rectangles, self_rec for the element's own box and
 * enc_rec for the box enclosing all its image windows. The validating setters for crop, offset and
 * alignment check the new value with isCropValOk before storing it; setCrop then resizes self_rec
 * through calcCropSize and rebuilds enc_rec through calcEncRec, which gets the windows from
 * JobData's logic object. getImageWindowData, getTLOffset and calcFileImageSize turn crop, offset,
 * alignment, angle and mirror into trim corners and file and image rectangles. Identity is myId:
 * the constructor and clone draw a fresh id from JobData, while cloneExact, setElementData and
 * copyRunListData reuse a source id, and equals and hashCode compare only that id.
 */
package com.obnetia.brisque.common.preview.previewData;

import java.awt.geom.Area;
import java.io.Serializable;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Serializable and Cloneable; clone replaces most mutable members with copies so the copy can be
 * edited without touching this element.
 */
public class ElementData implements Serializable, Cloneable {

	/**
	 * Two-letter anchor codes stored in alignToWind: the first letter is the vertical position (T,
	 * C, B) and the second the horizontal one (L, C, R); some methods compare against these
	 * constants, others against the same literals.
	 */
	public class AlignmentEnum {
		public static final String top_left = "TL";
		public static final String center_left = "CL";
		public static final String bottom_left = "BL";
		public static final String top_center = "TC";
		public static final String center_center = "CC";
		public static final String bottom_center = "BC";
		public static final String top_right = "TR";
		public static final String center_right = "CR";
		public static final String bottom_right = "BR";

		protected AlignmentEnum() {
		}
	}

	/**
	 * Angles in degrees; isVerticle treats left (90) and right (270) as the quarter turns that
	 * swap the width and height axes.
	 */
	public class RotateEnum {
		public static final float up = 0;
		public static final float left = 90;
		public static final float down = 180;
		public static final float right = 270;

		protected RotateEnum() {
		}
	}

	/**
	 * Starts true; copyRunListData sets it back to true.
	 */
	boolean newElem = true;
	boolean visible = false;
	int primStatus = 000;

	long myId;
	/**
	 * Keyed by separation name, so values() come out in name order and adding a second separation
	 * with the same name replaces the first.
	 */
	TreeMap pageSeps = new TreeMap();
	String orgName;
	String myName;
	String myPath;
	String remotePath;
	String assSep;
	String mirror;

	String alignToWind;
	String ICFTrimComm;

	String creator;

	/**
	 * Crop width in x and height in y, in the same units as orgSize; rotate swaps both on a
	 * quarter turn.
	 */
	PointD crop = new PointD();
	PointD orgSize = new PointD();;
	/**
	 * Union of the image windows' rectangles; getSRRec, getExpendEncRec and getMarksEncRec all
	 * return this object.
	 */
	RectangleD enc_rec = new RectangleD();
	/**
	 * The element's own box, returned by getEncRec; its size is the visible cropped size set by
	 * setCrop and copyRunListData.
	 */
	RectangleD self_rec = new RectangleD();

	PointD resolution = new PointD(100, 100);
	double rotateAngle = 0;
	PointD offset = new PointD();
	StepRepeatData stepData = new StepRepeatData();

	int assignInd = 0;
	int assignLayer = 0;

	int loadOk = 0;

	boolean trapped = false;

	boolean removeAction = false;

	String readerSp;

	RectangleD ICFTrim = new RectangleD();
	PageMarksData pageMarksData = new PageMarksData();

	String[] pageCommList;
	String[] markCommList;

	Vector windowColorList = new Vector();

	int numLWfiles = 0;
	int numCTfiles = 0;

	/**
	 * Needed by calcEncRec(null), which reads the plate's user world rectangle from it, and by
	 * getIcon.
	 */
	LayoutData myLayout;
	
	boolean unassigned = false;

	/**
	 * Every new instance takes the next id from JobData, so separately built elements never
	 * compare equal unless an id is copied in later.
	 */
	public ElementData() {
		myId = JobData.getNextId();
	}

	/**
	 * Copies every field by reference, so crop, pageSeps, rectangles and lists end up shared with
	 * the source and a later setLocation on either object changes both. removeAction, myLayout and
	 * group are not copied. The last four calls go through the hook methods, which in this class
	 * do nothing or return fixed values.
	 */
	public void setElementData(ElementData element) {
		this.newElem = element.newElem;
		this.visible = element.visible;
		this.primStatus = element.primStatus;

		this.myId = element.myId;
		this.pageSeps = element.pageSeps;
		this.orgName = element.orgName;
		this.myName = element.myName;
		this.myPath = element.myPath;
		this.remotePath = element.remotePath;
		this.assSep = element.assSep;
		this.mirror = element.mirror;

		this.alignToWind = element.alignToWind;
		this.ICFTrimComm = element.ICFTrimComm;
		this.creator = element.creator;

		this.crop = element.crop;
		this.orgSize = element.orgSize;
		this.enc_rec = element.enc_rec;
		this.self_rec = element.self_rec;

		this.resolution = element.resolution;
		this.rotateAngle = element.rotateAngle;
		this.offset = element.offset;
		this.stepData = element.stepData;

		this.assignInd = element.assignInd;
		this.assignLayer = element.assignLayer;

		this.loadOk = element.loadOk;

		this.trapped = element.trapped;

		this.readerSp = element.readerSp;

		this.ICFTrim = element.ICFTrim;
		this.pageMarksData = element.pageMarksData;

		this.pageCommList = element.pageCommList;
		this.markCommList = element.markCommList;

		this.windowColorList = element.windowColorList;
		this.numLWfiles = element.numLWfiles;
		this.numCTfiles = element.numCTfiles;

		this.unassigned = element.unassigned;

		setMarksEncRec(element.getMarksEncRec());
		setRunListNumber(element.getRunListNumber());
		setFileUse(element.getFileUse());
		setDynamicMark(element.isDynamicMark());
	}

	public long getId() {
		return myId;
	}

	public void setNewElem(boolean mode) {
		newElem = mode;
	}

	public boolean isNewElem() {
		return newElem;
	}

	public void setVisible(boolean mode) {
		visible = mode;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setStatus(int status) {
		primStatus = status;
	}

	public int getStatus() {
		return primStatus;
	}

	/**
	 * Tolerance for floating-point comparisons in isVerticle and isCropValOk.
	 */
	static final double EPSILON = 1.0e-5;

	public void addSepData(SeparationData sepData) {
		pageSeps.put(sepData.getName(), sepData);
	}

	public SeparationData getSepData(String sepName) {
		return (SeparationData) pageSeps.get(sepName);
	}

	/**
	 * Orders separations for display: Cyan, Magenta, Yellow and Black first in that order when
	 * present, then the rest. Without ripOrder the rest keep TreeMap name order; for example
	 * Black, Cyan, Spot1 becomes Cyan, Black, Spot1. Empty and Blank elements return an empty
	 * array.
	 */
	public SeparationData[] getSepDataList(boolean ripOrder) {
		if (isEmpty())
			return new SeparationData[0];

		SeparationData[] sepList = (SeparationData[]) pageSeps.values().toArray(new SeparationData[0]);

		// Starts as a second name-ordered copy; in rip order each entry is then written at the
		// slot its rip index names, which expects the rip indexes to be distinct values from 0 to
		// n-1.
		SeparationData[] sortedList = (SeparationData[]) pageSeps.values().toArray(new SeparationData[0]);
		Vector finalList = new Vector(sepList.length);

		if (ripOrder) {
			for (int i=0; i<sepList.length; i++) {
				sortedList[sepList[i].getRipIndex()] = sepList[i];
			}
		}

		if (pageSeps.containsKey("Cyan"))
			finalList.add(pageSeps.get("Cyan"));
		if (pageSeps.containsKey("Magenta"))
			finalList.add(pageSeps.get("Magenta"));
		if (pageSeps.containsKey("Yellow"))
			finalList.add(pageSeps.get("Yellow"));
		if (pageSeps.containsKey("Black"))
			finalList.add(pageSeps.get("Black"));

		// Adds the remaining separations after the four process colours, skipping the process
		// names so none of them appears twice.
		for (int i=0; i<sortedList.length; i++) {
			if (sortedList[i].getName().equals("Cyan") || sortedList[i].getName().equals("Magenta") || sortedList[i].getName().equals("Yellow") || sortedList[i].getName().equals("Black")) {
				continue;
			} else {
				finalList.add(sortedList[i]);
			}
		}
		// Reuses the first array for the result; this works because each separation lands in
		// finalList once, giving exactly sepList.length entries.
		for (int i=0; i<sepList.length; i++) {
			sepList[i] = (SeparationData)finalList.elementAt(i);
		}
		return sepList;
	}

	public String[] getSepList(boolean ripOrder) {
		SeparationData[] sepList = getSepDataList(ripOrder);
		String[] seps = new String[sepList.length];
		for (int i = 0; i < seps.length; i++)
			seps[i] = sepList[i].getName();

		return seps;
	}

	/**
	 * Keeps only separations whose isDisplayed is true, in the default order of
	 * getSepDataList(false).
	 */
	public String[] getActiveSepList() {
		SeparationData[] sepList = getSepDataList(false);
		Vector seps = new Vector();
		for (int i = 0; i < sepList.length; i++) {
			if (sepList[i].isDisplayed())
				seps.add(sepList[i].getName());
		}

		return (String[]) seps.toArray(new String[0]);
	}

	/**
	 * Replaces this element's separations with the source's SeparationData objects themselves
	 * rather than clones, so both elements then share them. A source named Empty or Blank leaves
	 * this element with none.
	 */
	public void copySepData(ElementData e) {
		pageSeps.clear();

		SeparationData[] seps = e.getSepDataList(false);
		for (int i = 0; i < seps.length; i++)
			addSepData(seps[i]);
	}

	/**
	 * Also pushes the name into pageMarksData, so the marks page name follows orgName.
	 */
	public void setOrgName(String name) {
		orgName = name;
		pageMarksData.setPageName(name);
	}

	public String getOrgName() {
		return orgName;
	}

	public void setReaderSpread(String spread) {
		readerSp = spread;
	}

	public String getReaderSpread() {
		return readerSp;
	}

	public void setName(String name) {
		myName = name;
	}

	public String getName() {
		return myName;
	}

	public String getMyName() {
		return myName;
	}

	public String getRemoteName() {
		return getName();
	}

	public void setPath(String path) {
		myPath = path;
	}

	public String getPath() {
		return myPath;
	}

	/**
	 * Plain concatenation, so a null path or name appears as the text null in the result.
	 */
	public String getFullPath() {
		return new String(myPath + "/" + myName);
	}

	public void setRemotePath(String path) {
		remotePath = path;
	}

	/**
	 * Elements on assignLayer 2 (see isMask) report their local full path instead of the stored
	 * remote path.
	 */
	public String getRemotePath() {
		if (isMask())
			return getFullPath();
		return remotePath;
	}

	public void setAssSeparation(String sep) {
		assSep = sep;
	}

	public String getAssSeparation() {
		return assSep;
	}

	/**
	 * Stores the pair without validation and leaves self_rec and enc_rec as they are, unlike
	 * setCrop(double, double).
	 */
	public void setCrop(double[] pair) {
		crop.setLocation(pair[0], pair[1]);
	}

	/**
	 * Rejects the crop, changing nothing and returning false, if it fails isCropValOk for the
	 * current alignment, size and offset. Otherwise self_rec takes the visible size and enc_rec is
	 * rebuilt, which requires a layout when calcEncRec gets null. Example: orgSize 100x80, TL,
	 * offset 0, crop 60x40 passes every check and self_rec becomes 60x40.
	 */
	public boolean setCrop(double x, double y) {
		if (!isCropValOk(alignToWind, x, y, orgSize.getX(), orgSize.getY(), offset.getX(), offset.getY()))
			return false;

		crop.setLocation(x, y);

		PointD size = orgSize;
		if (isCropped()) {
			size = calcCropSize(alignToWind, crop.x, crop.y, orgSize.x, orgSize.y, offset.x, offset.y);
		}

		self_rec.width = size.getX();
		self_rec.height = size.getY();

		calcEncRec(null);

		return true;
	}

	public boolean setCrop(PointD newCrop) {
		return setCrop(newCrop.x, newCrop.y);
	}

	public PointD getCrop() {
		return crop;
	}

	public boolean isCropped() {
		// Any alignment other than TL counts as cropped even with a full-size crop and zero
		// offset; alignToWind must be set before this is called.
		return ((orgSize.x > crop.x) || (orgSize.y > crop.y) || (offset.x != 0) || (offset.y != 0) || (!alignToWind.equals("TL")));
	}

	public void setOrgSize(double[] pair) {
		orgSize.setLocation(pair[0], pair[1]);
	}

	public PointD getOrgSize() {
		return orgSize;
	}

	public void swapOrgSize() {
		orgSize.setLocation(orgSize.getY(), orgSize.getX());
	}

	/**
	 * Sets both rectangles to the same values, so the element starts out with no extra space
	 * around it.
	 */
	public void setEncRec(double[] rec) {
		enc_rec.setRect(rec[0], rec[1], rec[2], rec[3]);
		self_rec.setRect(rec[0], rec[1], rec[2], rec[3]);
	}

	/**
	 * Moves enc_rec first, by the delta measured from the old self_rec position; updating self_rec
	 * first would make that delta zero.
	 */
	public void setLocation(double x, double y) {
		moveEncRec(x - self_rec.x, y - self_rec.y);
		self_rec.x = x;
		self_rec.y = y;
	}

	public void moveLocation(double dx, double dy) {
		self_rec.x += dx;
		self_rec.y += dy;
		moveEncRec(dx, dy);
	}

	public RectangleD getEncRec() {
		return self_rec;
	}

	public RectangleD getSRRec() {
		return enc_rec;
	}

	public void setExpendEncRec(double[] rec) {
		enc_rec.setRect(rec[0], rec[1], rec[2], rec[3]);
	}

	/**
	 * With a null argument the plate's user world rectangle is used, so myLayout must be set. The
	 * union starts from windows[0], so at least one window is needed. The result then passes
	 * through the marks hooks, which leave enc_rec unchanged in this class.
	 */
	public void calcEncRec(RectangleD layoutRec) {
		if (layoutRec == null)
			layoutRec = myLayout.getPlateSetup().getUserWorldRec();

		ImageWindowData[] windows = getImageWindows(layoutRec);
		enc_rec.setRect(windows[0].getEncRec());

		for (int i = 1; i < windows.length; i++) {
			enc_rec.setRect(enc_rec.createUnion(windows[i].getEncRec()));
		}

		setMarksEncRec(getMarksEncRec(enc_rec));
	}

	public void moveEncRec(double dx, double dy) {
		enc_rec.x += dx;
		enc_rec.y += dy;
		moveMarksEncRec(dx, dy);
	}

	public RectangleD getExpendEncRec() {
		return enc_rec;
	}

	public void setMarksEncRec(double[] dRec) {
	}

	public void setMarksEncRec(RectangleD dRec) {
	}

	public void moveMarksEncRec(double dx, double dy) {
	}

	public RectangleD getMarksEncRec() {
		return enc_rec;
	}

	public RectangleD getMarksEncRec(RectangleD rec) {
		return rec;
	}

	public void setResolution(double[] pair) {
		resolution.setLocation(pair[0], pair[1]);
	}

	public PointD getResolution() {
		return resolution;
	}

	public void setAngle(double angle) {
		rotateAngle = angle;
	}

	public double getAngle() {
		return rotateAngle;
	}

	/**
	 * Only angles within EPSILON of 90 or 270 count, so an angle of 45 is neither vertical nor
	 * swapped.
	 */
	public boolean isVerticle() {
		return (Math.abs(rotateAngle - RotateEnum.left) < EPSILON || Math.abs(rotateAngle - RotateEnum.right) < EPSILON);
	}

	public void rotate(double newAngle) {
		// Adding 360 keeps the difference positive before the int cast and modulo; a result of 90
		// means a quarter turn. Example: 0 to 90 gives 270 % 180 = 90 and swaps; 90 to 270 gives
		// 180 % 180 = 0 and keeps the axes. enc_rec is not touched here.
		if((int)(rotateAngle - newAngle + 360) % 180 == 90){
			self_rec.swapWH();
			crop.swapXY();
			offset.swapXY();
			this.swapOrgSize();
		}
		rotateAngle = newAngle;
	}

	/**
	 * When encRec equals this element's enc_rec, angle goes to rotate(double) unchanged as the new
	 * absolute angle. Otherwise it is added to the current angle, the element's position is turned
	 * about the centre of encRec, and an angle of 0 returns without any change.
	 */
	public void rotate(double angle, RectangleD encRec) {
		double newAngle = angle;

		if (!encRec.equals(getExpendEncRec())) {
			if (angle == 0)
				return;

			newAngle = ((int)(newAngle + rotateAngle)) % 360;

			double midX = encRec.getX() + encRec.getWidth() / 2.0;
			double midY = encRec.getY() + encRec.getHeight() / 2.0;
			double newX;
			double newY;

			// Quarter turn about the centre of encRec. Example: encRec 0,0,200,100 has centre
			// (100,50); with enc_rec at 10,20 size 30x40, maxX is 40, giving newX = 100 - 50 + 20
			// = 70 and newY = 50 - 40 + 100 = 110.
			if (angle == 90) {
				newX = midX - midY + enc_rec.getY();
				newY = (midY - enc_rec.getMaxX()+midX);
			} else if (angle == 270) {
				newX = midX - enc_rec.getMaxY() + midY;
				newY = (midY - midX + enc_rec.getX());
			} else {
				newX = 2 * midX - enc_rec.getMaxX();
				newY = 2 * midY - enc_rec.getMaxY();
			}

			setLocation(newX, newY);
		}

		rotate(newAngle);
	}

	public void setMirror(String mirrorValue) {
		mirror = mirrorValue;
	}

	public String getMirror() {
		return mirror;
	}

	/**
	 * Stores without validation, unlike setAlignment.
	 */
	public void setAlignToWind(String align) {
		alignToWind = align;
	}

	/**
	 * Tests the current crop and offset against the new alignment, so an alignment that would make
	 * them invalid is refused and false is returned.
	 */
	public boolean setAlignment(String align) {
		if (!isCropValOk(align, crop.getX(), crop.getY(), orgSize.getX(), orgSize.getY(), offset.getX(), offset.getY()))
			return false;

		alignToWind = align;

		return true;
	}

	public String getAlignToWind() {
		return alignToWind;
	}

	public void setOffset(double[] pair) {
		offset.setLocation(pair[0], pair[1]);
	}

	/**
	 * The new offset is checked with the current crop, size and alignment; on failure nothing
	 * changes.
	 */
	public boolean setOffset(double x, double y) {
		if (!isCropValOk(alignToWind, crop.getX(), crop.getY(), orgSize.getX(), orgSize.getY(), x, y))
			return false;

		offset.setLocation(x, y);

		return true;
	}

	public boolean setOffset(PointD newOffset) {
		return setOffset(newOffset.x, newOffset.y);
	}

	public PointD getOffset() {
		return offset;
	}

	public StepRepeatData getStepData() {
		return stepData;
	}

	public void setAssignIndex(int index) {
		assignInd = index;
	}

	public int getAssignIndex() {
		return assignInd;
	}

	public void setAssignLayer(int layer) {
		assignLayer = layer;
	}

	public int getAssignLayer() {
		return assignLayer;
	}

	public void setLoadStatus(int status) {
		loadOk = status;
	}

	public int getLoadStatus() {
		return loadOk;
	}

	public void setTrapped(boolean val) {
		trapped = val;
	}

	public boolean isTrapped() {
		return trapped;
	}

	public void setICFTrimComm(String comment) {
		ICFTrimComm = comment;
	}

	public String getICFTrimComm() {
		return ICFTrimComm;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreator() {
		return creator;
	}

	public void setICFTrim(double rec[]) {
		ICFTrim.setRect(rec[0], rec[1], rec[2], rec[3]);
	}

	public RectangleD getICFTrim() {
		return ICFTrim;
	}

	public PageMarksData getPageMarksData() {
		return pageMarksData;
	}

	public BaseMarksData getMarksData() {
		return pageMarksData;
	}

	public void setPageCommList(String[] commList) {
		pageCommList = commList;
	}

	public String[] getPageCommList() {
		return pageCommList;
	}

	public void setMarkCommList(String[] commList) {
		markCommList = commList;
	}

	public String[] getMarkCommList() {
		return markCommList;
	}

	public void addWindowColor(WindowColorData windowColor) {
		windowColorList.add(windowColor);
	}

	public Vector getWindowColorList() {
		return windowColorList;
	}

	public void setNumLwFiles(int num) {
		numLWfiles = num;
	}

	public int getNumLwFiles() {
		return numLWfiles;
	}

	public void setNumCtFiles(int num) {
		numCTfiles = num;
	}

	public int getNumCtFiles() {
		return numCTfiles;
	}

	/**
	 * Left and top edges are compared with 0, not with layoutRec's origin; right and bottom edges
	 * are compared with layoutRec's maxima. An empty window array gives false.
	 */
	public boolean isOutOfBounds(RectangleD layoutRec, ImageWindowData[] windows) {
		for (int i = 0; i < windows.length; i++) {
			RectangleD rec = windows[i].getEncRec();
			if (rec.getX() < 0 || rec.getY() < 0 || rec.getMaxX() > layoutRec.getMaxX() || rec.getMaxY() > layoutRec.getMaxY())
				return true;
		}

		return false;
	}

	/**
	 * Checked in priority order: a nonzero load status wins over the layout checks, and an element
	 * with no layout and status 0 gets 0.
	 */
	public int getIcon() {
		if (loadOk != 0)//error
			return 4;

		if (myLayout != null && myLayout.isPackaging())
			return 2;

		if (myLayout != null && myLayout.getJob().isImposition())
			return 1;

		return 0;
	}
	
	public void setUnassigned(boolean val) {
		unassigned = val;
	}
	
	public boolean isUnassigned() {
		return unassigned;
	}

	public void setRemoveAction(boolean val) {
		removeAction = val;
	}

	public boolean isRemoveAction() {
		return removeAction;
	}

	/**
	 * Hook methods: in this class the setters ignore their arguments and the getters return fixed
	 * values (-1, "", false), which setElementData copies unchanged.
	 */
	public void setRunListNumber(int num) {
	}

	public int getRunListNumber() {
		return -1;
	}

	public void setFileUse(String fileUse) {
	}

	public String getFileUse() {
		return "";
	}

	public String getFileUse(String fileUse) {
		return "";
	}

	public void setDynamicMark(boolean val) {
	}

	public boolean isDynamicMark() {
		return false;
	}

	public boolean isMask() {
		return assignLayer == 2;
	}

	/**
	 * One int per WindowColorData, in list order; an empty list gives an empty array.
	 */
	public int[] getWindowColor() {
		int[] windows = new int[windowColorList.size()];

		for (int i = 0; i < windows.length; i++) {
			windows[i] = ((WindowColorData) windowColorList.elementAt(i)).getWindowColor();
		}

		return windows;
	}

	/**
	 * Only the first window colour's separations are returned; with no window colours the result
	 * is an empty array.
	 */
	public String[] getWindowsSeps() {
		String[] seps = new String[0];
		if (!windowColorList.isEmpty()) {
			seps = ((WindowColorData) windowColorList.elementAt(0)).getWindowSeps();
		}

		return seps;
	}

	public void setLayout(LayoutData layout) {
		myLayout = layout;
	}

	public LayoutData getLayout() {
		return myLayout;
	}

	/**
	 * Detaches and returns the layout; after this, calcEncRec(null) and the validating setCrop
	 * need a layout set again.
	 */
	public LayoutData removeLayout() {
		LayoutData layout = myLayout;
		myLayout = null;
		return layout;
	}

	/**
	 * Checks a proposed crop and offset against the original size for one alignment. The crop must
	 * be at least 2 in each axis and no larger than the original beyond EPSILON. Corner alignments
	 * measure the offset from the anchored corner, so it must be non-negative and the crop plus
	 * offset must fit. CL and CR bound the horizontal offset the same way but let the vertical
	 * offset go either side of centre. TC and BC are the transpose. CC and any unrecognised code
	 * use the centred test on both axes.
	 */
	protected boolean isCropValOk(String align, double cropW, double cropH, double orgSizeW, double orgSizeH, double offsetW, double offsetH) {
		if (cropH < 2 ||  cropW < 2)
			return false;
		if( (cropH - orgSizeH) > EPSILON|| (cropW - orgSizeW) > EPSILON)
			return false;
		if (align.equals("BL") || align.equals("TL") || align.equals("BR") || align.equals("TR")) {
			if( (offsetH - orgSizeH) >= EPSILON || (offsetW - orgSizeW)>= EPSILON)
				return false;
			if( offsetH < 0 || offsetW < 0)
				return false;
			if( (offsetH + cropH - orgSizeH) > EPSILON || (offsetW + cropW - orgSizeW) > EPSILON)
				return false;
		} else if (align.equals("CL") || align.equals("CR")) {
			if (offsetW < 0) return false;
			// Centred axis: the offset may be negative, but half the crop plus its absolute value
			// must fit in half the original. Example: original 100 and crop 60 allow an offset
			// from -20 to 20.
			if (Math.abs(offsetH) + cropH/2.0 - orgSizeH/2.0 > EPSILON) {
				return false;
			}
			if(offsetW + cropW > orgSizeW) {
				return false;
			}
		} else if (align.equals("TC") || align.equals("BC")) {
			if (offsetH < 0) return false;
			if(Math.abs(offsetW) + cropW/2.0 - orgSizeW/2.0 > EPSILON) {
				return false;
			}
			if (offsetH + cropH - orgSizeH > EPSILON) {
				return false;
			}
		} else {
			if (Math.abs(offsetW) + cropW/2.0 - orgSizeW/2.0 > EPSILON) {
				return false;
			}
			if(Math.abs(offsetH) + cropH/2.0 - orgSizeH/2.0 > EPSILON) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Builds a single window from self_rec's position and size, with the trim corners at the
	 * top-left offset and at that offset plus the visible size. For vertical angles the crop, size
	 * and offset are swapped back before calcCropSize, since rotate swapped them, so the trim
	 * corners stay in the file's own axes.
	 */
	public ImageWindowData[] getImageWindowData() {
		ImageWindowData windowData = new ImageWindowData();

		// Cloned so that swapXY in the uncropped vertical case leaves the orgSize field untouched.
		PointD size = (PointD)orgSize.clone();
		if (this.isCropped()) {
			if(isVerticle())
				size = calcCropSize(alignToWind,crop.y,crop.x,
									orgSize.y,orgSize.x,
									offset.y,offset.x);
			else
				size = calcCropSize(alignToWind,crop.x,crop.y,
									orgSize.x, orgSize.y,
									offset.x,offset.y);
		}else if(isVerticle())
			size.swapXY();

		PointD TLoffset = getTLOffset();

		windowData.x = self_rec.getX();
		windowData.y = self_rec.getY();
		windowData.width = self_rec.getWidth();
		windowData.height = self_rec.getHeight();
		windowData.trimTopLeft.x = TLoffset.getX();
		windowData.trimTopLeft.y = TLoffset.getY();
		windowData.trimBottomRight.x = TLoffset.getX() + size.getX();
		windowData.trimBottomRight.y = TLoffset.getY() + size.getY();
		windowData.angle = rotateAngle;

		return new ImageWindowData[]{windowData};
	}

	/**
	 * Works out where the visible area's top-left corner sits inside the original for the current
	 * alignment, using axes swapped back for vertical angles. Left and top anchors use the offset
	 * directly, right and bottom anchors measure it from the far edge, and centred anchors add it
	 * to the centred position. Example: CC with a 100x80 original, 60x40 crop and zero offset
	 * gives (20,20); BR with offset (5,5) gives (35,35). An unrecognised alignment leaves (0,0).
	 */
	public PointD getTLOffset() {
		PointD offsetT = new PointD();
		PointD orgSize1 = new PointD();
		PointD sizeT;
		double offsetX1;
		double offsetY1;

		if(isVerticle()){
			sizeT = this.calcCropSize(alignToWind,crop.y,crop.x,
						orgSize.y, orgSize.x,offset.y,offset.x);
			offsetX1 = offset.y;
			offsetY1 = offset.x;
			orgSize1.y = orgSize.x;
			orgSize1.x = orgSize.y;
		}else{
			sizeT = this.calcCropSize(alignToWind,crop.x,crop.y,
						orgSize.x, orgSize.y,offset.x,offset.y);
			offsetX1 = offset.x;
			offsetY1 = offset.y;
			orgSize1.y = orgSize.y;
			orgSize1.x = orgSize.x;
		}

		if(alignToWind.equals(AlignmentEnum.top_left)){
			offsetT.x = offsetX1;
			offsetT.y = offsetY1;
		}else if(alignToWind.equals(AlignmentEnum.center_center)){
			offsetT.x = Math.max (0.0, orgSize1.x / 2.0 - sizeT.x / 2.0 + offsetX1);
			offsetT.y = Math.max (0.0, orgSize1.y / 2.0 - sizeT.y / 2.0 + offsetY1);
		}else if(alignToWind.equals(AlignmentEnum.center_left)){
			offsetT.x = offsetX1;
			offsetT.y = Math.max (0.0, orgSize1.y / 2.0 - sizeT.y / 2.0 + offsetY1);
		}else if(alignToWind.equals(AlignmentEnum.center_right)){
			offsetT.x = Math.max (0.0, orgSize1.x - sizeT.x - offsetX1);
			offsetT.y = Math.max (0.0, orgSize1.y / 2.0 - sizeT.y / 2.0 + offsetY1);
		}else if(alignToWind.equals(AlignmentEnum.bottom_left)){
			offsetT.x = offsetX1;
			offsetT.y = Math.max (orgSize1.y - sizeT.y - offsetY1, 0);
		}else if(alignToWind.equals(AlignmentEnum.bottom_right)) {
			offsetT.x = Math.max (orgSize1.x - sizeT.x - offsetX1, 0);
			offsetT.y = Math.max (orgSize1.y - sizeT.y - offsetY1, 0);
		}else if(alignToWind.equals(AlignmentEnum.top_right)){
			offsetT.x = orgSize1.x - sizeT.x - offsetX1;
			offsetT.y = offsetY1;
		}else if(alignToWind.equals(AlignmentEnum.top_center)){
			offsetT.x = Math.max(orgSize1.x / 2.0 - sizeT.x / 2.0 + offsetX1, 0);
			offsetT.y = offsetY1;
		}else if(alignToWind.equals(AlignmentEnum.bottom_center)) {
			offsetT.x = Math.max(orgSize1.x / 2.0 - sizeT.x / 2.0 + offsetX1, 0);
			offsetT.y = Math.max(orgSize1.y - sizeT.y - offsetY1, 0);
		}

		return offsetT;
	}

	/**
	 * Returns the crop size, shrunk where the crop and offset run past the original. Example,
	 * corner alignment: original width 100, offset 70, crop 50; 120 > 100, so the width becomes
	 * 30. A centred axis with original 100, crop 60 and offset 30 gives 50 + 30 + 30 = 110 > 100,
	 * so that side becomes 50 + 30 - 30 = 50. Results never go below 0.
	 */
	PointD calcCropSize(String align, double cropW, double cropH,
			double orgSizeW, double orgSizeH, double offsetW, double offsetH) {

		PointD size = new PointD();;

		if(align.equals(AlignmentEnum.bottom_left) ||
				align.equals(AlignmentEnum.top_left) ||
				align.equals(AlignmentEnum.center_left) ||
				align.equals(AlignmentEnum.bottom_right) ||
				align.equals(AlignmentEnum.top_right) ||
				align.equals(AlignmentEnum.center_right)){
			size.y = cropH;
			size.x = cropW;
			if(align.equals(AlignmentEnum.bottom_left) ||
					align.equals(AlignmentEnum.top_left) ||
					align.equals(AlignmentEnum.bottom_right) ||
					align.equals(AlignmentEnum.top_right)) {
				if( (offsetH + cropH) > orgSizeH)
					size.y = Math.max(0, orgSizeH-offsetH);
			}else if((align.equals(AlignmentEnum.center_left) || align.equals(AlignmentEnum.center_right))
					&& ((orgSizeH /2.0 + cropH / 2.0 + offsetH) > orgSizeH)) {
				size.y = Math.max( 0, orgSizeH / 2.0 + cropH / 2.0 - offsetH);
			}
			if( (offsetW + cropW) > orgSizeW)
				size.x = Math.max(0, orgSizeW - offsetW);
		}else if(align.equals(AlignmentEnum.top_center)||
				align.equals(AlignmentEnum.bottom_center)){
			size.x = cropW;
			size.y = cropH;
			if( (orgSizeW /2.0 + cropW / 2.0 + offsetW) > orgSizeW)
				size.x = Math.max(0,orgSizeW /2.0 + cropW / 2.0 - offsetW);
			if((offsetH + cropH) > orgSizeH)
				size.y = Math.max( 0, orgSizeH - offsetH);
		}else{
			size.x = cropW;
			size.y = cropH;
			if ((orgSizeW / 2.0 + cropW / 2.0 + offsetW) > orgSizeW)
				size.x = Math.max(0, orgSizeW / 2.0 + cropW / 2.0 - offsetW);
			if ((orgSizeH / 2.0 + cropH / 2.0 + offsetH) > orgSizeH)
				size.y = Math.max(0, orgSizeH / 2.0 + cropH / 2.0 - offsetH);
		}

		return size;
	}

	/**
	 * Fills the caller's fileRec and imageRec. The rotateAngle parameter, not the field, chooses
	 * which sides of the file area are cut by the gaps between worldRec and worldDispRec. The
	 * mirror setting and isVerticle still use the field.
	 */
	public void calcFileImageSize(PointD ratio, RectangleD fileRec, RectangleD imageRec, RectangleD worldRec, RectangleD worldDispRec, PointD trimTL, PointD trimBR, int rotateAngle, boolean withoutBleed) {
		PointD trimTopLeft = new PointD(trimTL);
		PointD trimBottomRight = new PointD(trimBR);

		// Pages without bleed move both trim corners inward by ICFTrim, with its x and y read
		// swapped for vertical angles.
		if ((this instanceof PageData) && withoutBleed) {
			if (!isVerticle()) {
				trimTopLeft.x += ICFTrim.getX();
				trimTopLeft.y += ICFTrim.getY();
				trimBottomRight.x -= ICFTrim.getMaxX();
				trimBottomRight.y -= ICFTrim.getMaxY();
			} else {
				trimTopLeft.x += ICFTrim.getY();
				trimTopLeft.y += ICFTrim.getX();
				trimBottomRight.x -= ICFTrim.getMaxY();
				trimBottomRight.y -= ICFTrim.getMaxX();
			}
		}

		fileRec.x = trimTopLeft.x;
		fileRec.y = trimTopLeft.y;
		fileRec.width = trimBottomRight.x - fileRec.x;
		fileRec.height = trimBottomRight.y - fileRec.y;

		double xmin1 = fileRec.getX();
		double ymin1 = fileRec.getY();
		double xmax1 = fileRec.getMaxX();
		double ymax1 = fileRec.getMaxY();

		double xmin2 = fileRec.getX();
		double ymin2 = fileRec.getY();
		double xmax2 = fileRec.getMaxX();
		double ymax2 = fileRec.getMaxY();

		// The parameter is an int compared with the float constants, so only exactly 90, 270 or
		// 180 choose a turned mapping; any other value uses the unrotated one, where each world
		// side cuts the matching file side.
		if (rotateAngle == RotateEnum.left) {
			xmax2 -= Math.abs(worldRec.getY() - worldDispRec.getY());
			ymax2 -= Math.abs(worldRec.getMaxX() - worldDispRec.getMaxX());
			xmin2 += Math.abs(worldRec.getMaxY() - worldDispRec.getMaxY());
			ymin2 += Math.abs(worldRec.getX() - worldDispRec.getX());
		} else if (rotateAngle == RotateEnum.right) {
			xmax2 -= Math.abs(worldRec.getMaxY() - worldDispRec.getMaxY());
			ymax2 -= Math.abs(worldRec.getX() - worldDispRec.getX());
			xmin2 += Math.abs(worldRec.getY() - worldDispRec.getY());
			ymin2 += Math.abs(worldRec.getMaxX() - worldDispRec.getMaxX());
		} else if (rotateAngle == RotateEnum.down) {
			xmin2 += Math.abs(worldRec.getMaxX() - worldDispRec.getMaxX());
			ymin2 += Math.abs(worldRec.getMaxY() - worldDispRec.getMaxY());
			xmax2 -= Math.abs(worldRec.getX() - worldDispRec.getX());
			ymax2 -= Math.abs(worldRec.getY() - worldDispRec.getY());
		} else {
			xmin2 += Math.abs(worldRec.getX() - worldDispRec.getX());
			ymin2 += Math.abs(worldRec.getY() - worldDispRec.getY());
			xmax2 -= Math.abs(worldRec.getMaxX() - worldDispRec.getMaxX());
			ymax2 -= Math.abs(worldRec.getMaxY() - worldDispRec.getMaxY());
		}

		// Mirroring keeps the shrunk range on one axis, while on the other the cut amounts trade
		// sides, so what came off the far edge now comes off the near one. Example, unrotated H: a
		// file from x 0 to 100 with 10 cut from the right runs from 10 to 100.
		if("H".equals(mirror)){
			if(isVerticle()){
				xmin1 = xmin2;
				xmax1 = xmax2;
				ymax1 -= ymin2 - fileRec.getY();
				ymin1 = ymax1 - (ymax2-ymin2);
			}else{
				ymin1 = ymin2;
				ymax1 = ymax2;
				xmin1 += xmax1 - xmax2;
				xmax1 = xmin1 + (xmax2-xmin2);
			}
			fileRec.setRect(xmin1,ymin1,xmax1-xmin1,ymax1-ymin1);
		}else if("V".equals(mirror)){
			if(isVerticle()){
				ymin1 = ymin2;
				ymax1 = ymax2;
				xmin1 += xmax1 - xmax2;
				xmax1 = xmin1 + (xmax2-xmin2);
			}else{
				xmin1 = xmin2;
				xmax1 = xmax2;
				ymax1 -= ymin2 - fileRec.getY();
				ymin1 = ymax1 - (ymax2-ymin2);
			}
			fileRec.setRect(xmin1,ymin1,xmax1-xmin1,ymax1-ymin1);
		}else
			fileRec.setRect(xmin2,ymin2,xmax2-xmin2,ymax2-ymin2);

		// Pixel size is the ratio times the file size, rounded half up by adding 0.5 before the
		// int cast: 2 times 10.3 gives 20.6, plus 0.5 is 21.1, so 21. For vertical angles the file
		// height feeds the image width.
		if(isVerticle()){
			imageRec.width =  (int)(ratio.getX() * fileRec.getHeight() + 0.5);
			imageRec.height = (int)(ratio.getY() * fileRec.getWidth() + 0.5);
		}else{
			imageRec.width = (int)(ratio.getX() * fileRec.getWidth() + 0.5);
			imageRec.height = (int)(ratio.getY() * fileRec.getHeight() + 0.5);
		}

		imageRec.x = 0;
		imageRec.y = 0;
	}

	/**
	 * Searches the windows from last to first, so a later window wins where windows overlap. With
	 * a non-empty mask list and index above 0, a hit also has to fall inside the Area at index + i
	 * - 1, tested with the display coordinates; otherwise the search moves on to earlier windows.
	 * With no hit the result is null.
	 */
	public ImageWindowData findIntersection(double x, double y, RectangleD layoutRec, Vector pagesMask, int index, int dispX, int dispY) {
		ImageWindowData[] windows = getImageWindows(layoutRec);

		for (int i = windows.length - 1 ; i >= 0 ; i--) {
			RectangleD rec = windows[i].getEncRec();

			if (rec.contains(x, y)) {
				if (pagesMask != null && pagesMask.size() > 0 && index > 0) {
					Area area = (Area)pagesMask.elementAt(index + i - 1);
					if (!area.contains(dispX, dispY))
						continue;
				}

				return windows[i];
			}
		}

		return null;
	}

	/**
	 * All window geometry comes from JobData's shared logic object, so calcEncRec, isOutOfBounds
	 * callers and findIntersection all rely on it.
	 */
	public ImageWindowData[] getImageWindows(RectangleD layoutRec) {
		return JobData.getJobDataLogic().getImageWindows(this, layoutRec);
	}

	public int getType() {
		return -1;
	}

	/**
	 * Adopts the settings of a matching run list element while keeping this element's own original
	 * size. When that element stands at exactly 90 or 270, this element's dimensions are swapped
	 * first so both share one orientation, whatever this element's own angle. Crop then takes the
	 * smaller value on each axis, and the offset is capped so that the offset plus the crop still
	 * fits.
	 */
	public void copyRunListData(ElementData runListElement) {
		PointD runListCrop = runListElement.getCrop();
		runListElement.getOrgSize();
		PointD runListOffset = runListElement.getOffset();
		if(runListElement.getAngle()==90.0||runListElement.getAngle()==270.0){
			this.self_rec.swapWH();
			this.crop.swapXY();
			this.offset.swapXY();
			this.swapOrgSize();
		}
		// Example: own crop 100x80 and run list crop 90x90 give 90x80, and the offset x is capped
		// at orgSize.x - 90.
		crop.x = Math.min(runListCrop.getX(), crop.getX());
		crop.y = Math.min(runListCrop.getY(), crop.getY());
		offset.x = Math.min(runListOffset.getX(), orgSize.getX() - crop.getX());
		offset.y = Math.min(runListOffset.getY(), orgSize.getY() - crop.getY());
		this.setRunListNumber(runListElement.getRunListNumber());

		newElem = true;
		visible = runListElement.getVisible();
		// Taking the run list element's id makes this element equal to it under equals and
		// hashCode.
		myId = runListElement.getId();
		assSep = runListElement.getAssSeparation();
		mirror = runListElement.getMirror();

		alignToWind = runListElement.getAlignToWind();
		ICFTrimComm = runListElement.getICFTrimComm();

		rotateAngle = runListElement.getAngle();
		stepData = (StepRepeatData) runListElement.getStepData().clone();

		assignInd = runListElement.getAssignIndex();
		assignLayer = runListElement.getAssignLayer();

		ICFTrim = (RectangleD) runListElement.getICFTrim().clone();
		pageMarksData = (PageMarksData) runListElement.getPageMarksData().clone();

		pageCommList = runListElement.getPageCommList().clone();
		markCommList = runListElement.getMarkCommList().clone();

		// Vector.clone copies the list itself, but both lists still hold the same WindowColorData
		// objects.
		windowColorList = (Vector) runListElement.getWindowColorList().clone();

		// Starts at the run list element's self_rec origin, then moves inward by half of any crop
		// reduction to keep the area centred: a run list height of 90 cropped to 80 moves y down
		// by 5.
		self_rec.x = runListElement.getEncRec().x;
		self_rec.y = runListElement.getEncRec().y;
		if(crop.x < runListCrop.x)
			self_rec.x+=(runListCrop.x-crop.x)/2.0;
		if(crop.y<runListCrop.y)
			self_rec.y+=(runListCrop.y-crop.y)/2.0;

		PointD size = orgSize;
		if (isCropped()) {
			size = calcCropSize(alignToWind, crop.x, crop.y, orgSize.x, orgSize.y, offset.x, offset.y);
		}
		self_rec.width = size.getX();
		self_rec.height = size.getY();

		// Same resizing steps as setCrop(double, double), so a layout must be set here too.
		calcEncRec(null);
	}

	/**
	 * Same deep copy as clone, but with the original id restored, so the copy equals this element
	 * and hashes the same.
	 */
	public ElementData cloneExact() {
		ElementData elementData = (ElementData)clone();
		elementData.myId = myId;
		return elementData;
	}

	/**
	 * Starts from Object.clone's field-by-field copy, then gives the copy a fresh id and its own
	 * copies of the points, rectangles, step data, marks data, separations and window colours.
	 * pageCommList, markCommList, myLayout and the name strings stay shared. If super.clone
	 * throws, null is returned; if a later step throws, the copy comes back with only part of its
	 * members replaced.
	 */
	public Object clone() {
		ElementData elementData = null;
		try {
			elementData = (ElementData) super.clone();
			elementData.myId = JobData.getNextId();

			elementData.crop = (PointD) crop.clone();
			elementData.orgSize = (PointD) orgSize.clone();
			elementData.enc_rec = (RectangleD) enc_rec.clone();
			elementData.self_rec = (RectangleD) self_rec.clone();
			elementData.resolution = (PointD) resolution.clone();
			elementData.offset = (PointD) offset.clone();
			elementData.stepData = (StepRepeatData) stepData.clone();

			elementData.ICFTrim = (RectangleD) ICFTrim.clone();
			elementData.pageMarksData = (PageMarksData) pageMarksData.clone();

			elementData.pageSeps = new TreeMap();
			SeparationData[] sepList = (SeparationData[]) pageSeps.values().toArray(new SeparationData[0]);

			for (int i=0; i<sepList.length; i++) {
				elementData.addSepData((SeparationData) sepList[i].clone());
			}

			elementData.windowColorList = new Vector();
			for (int i = 0; i < windowColorList.size(); i++) {
				elementData.addWindowColor((WindowColorData) ((WindowColorData)windowColorList.elementAt(i)).clone());
			}

		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		return elementData;
	}

	/**
	 * Folds the high 32 bits of the id into the low 32 bits, the same way Long.hashCode does.
	 */
	public int hashCode() {
		// Uses only myId, matching equals().
		return (int) (myId ^ (myId >>> 32));
	}

	/**
	 * Overload picked when the static type is ElementData; two elements are equal exactly when
	 * their ids match.
	 */
	public boolean equals(ElementData elem) {
		if (elem.myId == this.myId)
			return true;
		else
			return false;
	}

	public boolean equals(Object elem) {
		if (((ElementData)elem).myId == this.myId)
			return true;
		else
			return false;
	}

	/**
	 * A value of -1 means the element belongs to no group; ungroup restores it.
	 */
	long group = -1;

	public void setGroup(long group) {
		this.group = group;
	}

	public long getGroup() {
		return group;
	}

	public void ungroup() {
		group = -1;
	}

	/**
	 * Text hooks: in this class the setters ignore their arguments and the getters return 0 and
	 * "".
	 */
	public void setTextMask(int mask) {
	}

	public int getTextMask() {
		return 0;
	}

	public void setTextLabel(String label) {
	}

	public String getTextLabel() {
		return "";
	}

	public boolean isDynColorBar() {
		return false;
	}

	/**
	 * The names Empty and Blank mark placeholder elements, for which getSepDataList returns no
	 * separations; myName must be set before this is called.
	 */
	public boolean isEmpty() {
		return myName.equals("Empty") || myName.equals("Blank");
	}

}
