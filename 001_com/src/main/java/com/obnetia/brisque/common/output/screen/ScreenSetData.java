/*
 * Holds one screen set's attributes, read once at construction through the ScrSetDir native lookup
 * for the given device, type and name. Every attribute is kept as a string. isMatch tests the set
 * against filter values, where "All" accepts anything, and getVecOfItems and toString give row and
 * text forms.
 */
package com.obnetia.brisque.common.output.screen;

import com.obnetia.brisque.common.jni.screenset.ScrSetDir;
import com.obnetia.brisque.common.output.UpdateUtil;

import java.io.Serializable;
import java.util.Vector;

public class ScreenSetData implements Serializable{
	
	public static final String ELTEZO 	= "Eltezo";
	public static final String BRISQUE	= "Brisque";
	public static final String STACCATO = "Staccato";
	
	private String scrName = null;	
	private String device = null;
	private String type = null;
	
	/**
	 * These empty defaults remain when setCurrScrSet returns nonzero.
	 */
	private String owner 		= "";
	private String resolution	= "";
	private String freq 		= "";
	private String angleType 	= "";
	private String dotShape 	= "";
	private String comment  	= "";
	
	public ScreenSetData(String device, String type, String scrName){
		this.scrName 	= scrName;
		this.device 	= device;
		this.type 		= type;
		initParams();
	}
	
	private synchronized void initParams(){
		ScrSetDir scrJNI = new ScrSetDir();
		int ret = scrJNI.setCurrScrSet(device, type, scrName);
		
		if (ret != 0)
			return;
		
		owner = scrJNI.getOwner();
		// A set owned by "Eltezo" is shown as "Brisque".
		if (owner.equals(ELTEZO))
	    	owner = BRISQUE;
		// Dot shape and frequency are read for the Cyan separation, and resolution only from the X
		// value.
		dotShape = scrJNI.getDotShap("Cyan");
		comment  = scrJNI.getComment();
		resolution= String.valueOf(scrJNI.getResX());
				
		// Such sets keep empty freq and angleType, which makes isFreMatch fail for any frequency
		// filter other than "All".
		if (dotShape.startsWith(STACCATO))
	    	return;//Staccato dot shapes get no frequency or angle type
		
		freq 	 = String.valueOf(scrJNI.getFreq("Cyan"));
		angleType= scrJNI.getAnglesType();
	}
	
	/**
	 * Resolution and frequency are compared as numbers through UpdateUtil.isEqual, so filters
	 * "2540" and "2540.0" both parse to 2540.0. The other fields need exact string equality.
	 */
	public boolean isMatch(String owner, String res, String fre, String ang,
                   String dotSh, String type){
  		if( (owner.equals("All")||owner.equals(this.owner)) &&
			(res.equals("All")||isResMatch(res)			) &&
			(fre.equals("All")||isFreMatch(fre)			) && 
  			(ang.equals("All")||ang.equals(angleType)	) &&
  			(dotSh.equals("All")||dotSh.equals(dotShape)) &&
  			(type.equals("All")||type.equals(this.type)	) 	) 
  			return true;
  		else
  			return false;
  	}
  
  	/**
  	 * A filter value that does not parse throws NumberFormatException to the caller, while a
  	 * stored resolution that does not parse, such as the empty default, counts as a match.
  	 */
  	private boolean isResMatch(String res){
  		double resDoub = Double.parseDouble(res);
  		double thisResDoub;
  		
  		try{
  			thisResDoub = Double.parseDouble(resolution);
  		}catch(Exception ex){
  			return true;
  		}

  		if(UpdateUtil.isEqual(resDoub, thisResDoub))
  			return true;
  		else
  			return false;
  	}
	
	private boolean isFreMatch(String fre){		
		double freDoub = Double.parseDouble(fre);
		double thisFreDoub;
  		
  		try{
  			thisFreDoub = Double.parseDouble(freq);
  		}catch(Exception ex){
  			return false;}

  		if(UpdateUtil.isEqual(freDoub, thisFreDoub))
  			return true;
  		else
  			return false;
	}

	/**
	 * The order is name, owner, resolution, frequency, angle type and dot shape, with the comment
	 * appended only when requested.
	 */
	public Vector getVecOfItems(boolean addComment2vec){
		Vector vec = new Vector();
		vec.addElement(scrName);
		vec.addElement(owner);
		vec.addElement(resolution);
		vec.addElement(freq);
		vec.addElement(angleType);
		vec.addElement(dotShape);
		if (addComment2vec)
		vec.addElement(comment);
		
		return vec;
	}

	/**
	 * The fields start as "", so this is false only when a native getter returned null.
	 */
	public boolean isValid(){
		
		if(getOwner()==null||getType()==null||getRsolution()==null||getAngleType()==null||getFreq()==null||
		   getDotShape()==null)
			return false;
		else
			return true;
	}

	public String getName() {
        return scrName;
    }
	
    public String getType() {
        return type;
    }
    
    public String getOwner() {
        return owner;
    }
    
    public String getRsolution() {
        return resolution;
    }
    
    public String getFreq() {
        return freq;
    }
    
    public String getDotShape() {
        return dotShape;
    }
    
    public String getAngleType() {
        return angleType;
    }
    
	public String getComment() {
        return comment;
    }
	
	/**
	 * The type comes first, and a space follows each field, the last one included.
	 */
	public String toString(){
		StringBuffer buf = new StringBuffer();
		buf.append(type);
		buf.append(" ");
		buf.append(scrName);
		buf.append(" ");
		buf.append(owner);
		buf.append(" ");
		buf.append(resolution);
		buf.append(" ");
		buf.append(freq);
		buf.append(" ");
		buf.append(angleType);
		buf.append(" ");
		buf.append(dotShape);
		buf.append(" ");
		
		return buf.toString();
	}
}
