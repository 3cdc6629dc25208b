/*
 * Holds one page's placement data: page and booklet numbers, a page type, an orientation and six
 * two-element arrays of offsets and sizes. The getters and setters pass the arrays by reference,
 * so clone is the way to get a page whose arrays can be changed on their own. toString prints the
 * arrays under labels that differ from some of the field names.
 */
package com.obnetia.pos.imposition;

/**
 * Page class. 
 *
 */

public class Page implements Cloneable {

	private int pageNum;
	private int bookletNum;
	private String pageType;
	private OrientationType orientation;
	/**
	 * clone and toString read each double[] field as an [x, y] pair.
	 */
	private double[] clipOffset;
	private double[] clipSize;
	private double[] pgOffset;
	private double[] trim;
	private double [] cuttingTrim;
	private double [] trimOffset;
	
	/**
	 * Values meant for pageType; nothing in this class assigns pageType other than setPageType and
	 * clone.
	 */
	public final static String PAGE_TYPE_REGULAR = "Eltezo";
	public final static String PAGE_TYPE_BLANK = "EltezoBlankPage";
	public double[] getClipOffset() {
		return clipOffset;
	}

	public double[] getClipSize() {
		return clipSize;
	}

	public double[] getPgOffset() {
		return pgOffset;
	}

	public int getPageNum() {
		return pageNum;
	}

	public double[] getTrim() {
		return trim;
	}

	public void setClipOffset(double[] clipOffset) {
		this.clipOffset = clipOffset;
	}

	public void setClipSize(double[] clipSize) {
		this.clipSize = clipSize;
	}

	public void setPgOffset(double[] pgOffset) {
		this.pgOffset = pgOffset;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setTrim(double[] trim) {
		this.trim = trim;
	} 

	public String getPageType() {
		return pageType;
	}

	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	public OrientationType getOrientation() {
		return orientation;
	}

	public void setOrientation(OrientationType orientation) {
		this.orientation = orientation;
	}

	public int getBookletNum() {
		return bookletNum;
	}

	public void setBookletNum(int bookletNum) {
		this.bookletNum = bookletNum;
	}

	public double[] getTrimOffset() {
		return trimOffset;
	}

	public void setTrimOffset(double[] trimOffset) {
		this.trimOffset = trimOffset;
	}

	public double[] getCuttingTrim() {
		return cuttingTrim;
	}

	public void setCuttingTrim(double[] cuttingTrim) {
		this.cuttingTrim = cuttingTrim;
	}
	/**
	 * Needs a non-null orientation and all six arrays non-null with at least two elements.
	 * Otherwise it throws NullPointerException or ArrayIndexOutOfBoundsException. Only indexes 0
	 * and 1 of each array are copied into new arrays.
	 */
	public Object clone() {
		Page p = new Page();
		p.pageNum = pageNum;
		p.bookletNum=bookletNum;
		p.pageType=pageType;
		// The lookup by value returns the same shared constant, not a new orientation.
		p.orientation=OrientationType.getOrientationType(orientation.getValue());
		double[] t1=new double[2];
		t1[0]=clipOffset[0];
		t1[1]=clipOffset[1];
		p.setClipOffset(t1);
		double []t2= new double[2];
		t2[0]=clipSize[0];
		t2[1]=clipSize[1];
		p.setClipSize(t2);
		double []t3= new double[2];
		t3[0]=pgOffset[0];
		t3[1]=pgOffset[1];
		p.setPgOffset(t3);
		double []t4= new double[2];
		t4[0]=trim[0];
		t4[1]=trim[1];
		p.setTrim(t4);
		double []t7= new double[2];
		t7[0]=cuttingTrim[0];
		t7[1]=cuttingTrim[1];
		p.setCuttingTrim(t7);
		double []t5= new double[2];
		t5[0]=trimOffset[0];
		t5[1]=trimOffset[1];
		p.setTrimOffset(t5);
		return p;
		
	}
	/**
	 * Has the same non-null requirement as clone for the six arrays. It labels trim as "Page Size"
	 * and cuttingTrim as "Trim Size".
	 */
	public String toString() {
		String res = "";
		res += "Page " + this.getPageNum() + "Bokklet " + this.getBookletNum() + "\n";
		res +="Page offset "+this.getPgOffset()[0]+","+this.getPgOffset()[1]+"\n";
		res +="Page Size "+this.getTrim()[0]+","+this.getTrim()[1]+"\n";
		res +="Trim offset "+this.getTrimOffset()[0]+","+this.getTrimOffset()[1]+"\n";
		res +="Trim Size "+this.getCuttingTrim()[0]+","+this.getCuttingTrim()[1]+"\n";
		res +="Clip offset "+this.getClipOffset()[0]+","+this.getClipOffset()[1]+"\n";
		res +="Clip Size "+this.getClipSize()[0]+","+this.getClipSize()[1]+"\n";
		return res;
		
	}
	
}
