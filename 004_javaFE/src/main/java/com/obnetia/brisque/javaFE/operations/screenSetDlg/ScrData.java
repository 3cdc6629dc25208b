package com.obnetia.brisque.javaFE.operations.screenSetDlg;

/**
 * Plain holder of one screen set's settings with no validation; numeric fields default to 0 and
 * booleans to false until set.
 */
public class ScrData 
{
	private String device;
	private String type;
	private String file;
	private String comment;
	private String owner;
	/* angle */
	private String angle;
	public void setAngle(String angle) {this.angle = angle;}	
	public String getAngle() {return angle;}
	/* resolution X */
	private double resX;        
	public void setResX(double resX) {this.resX = resX;}	
	public double getResX() {return resX;}
	/* resolution Y */
	private double resY;        
	public void setResY(double resY) {this.resY = resY;}	
	public double getResY() {return resY;}
	/* intesity */
	private int intensity;     
	public void setIntensity(int intensity) {this.intensity = intensity;}	
	public int getIntensity() {return intensity;}
	/* speed */
	private int speed;
	public void setSpeed(int speed) {this.speed = speed;}	
	public int getSpeed() {return speed;}
	/* high qualty */
	private boolean hightQuality;
	public void setHightQuality(boolean hightQuality) {this.hightQuality = hightQuality;}	
	public boolean isHightQuality() {return hightQuality;}
	/* continious */
	private boolean continious;
	public void setContinious(boolean continious) {this.continious = continious;}	
	public boolean isContinious() {return continious;}
	/* yellow screen frequency */
	private boolean yellowScrFreq;
	public void setYellowScrFreq(boolean yellowScrFreq) {this.yellowScrFreq = yellowScrFreq;}	
	public boolean isYellowScrFreq() {return yellowScrFreq;}
	/**
	 * Gets the device.
	 * @return Returns the device.
	 */
	public String getDevice()
	{
		return device;
	}
	/**
	 * Sets the device.
	 * @param device The device to set
	 */
	public void setDevice(String device)
	{
		this.device = device;
	}
	/**
	 * @param type The type to set.
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param file The file to set.
	 */
	public void setFile(String file) {
		this.file = file;
	}
	/**
	 * @return Returns the file.
	 */
	public String getFile() {
		return file;
	}
	/**
	 * @param comment The comment to set.
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}
	/**
	 * @return Returns the comment.
	 */
	public String getComment() {
		return comment;
	}
	/**
	 * @param owner The owner to set.
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}
	/**
	 * @return Returns the owner.
	 */
	public String getOwner() {
		return owner;
	}
}
