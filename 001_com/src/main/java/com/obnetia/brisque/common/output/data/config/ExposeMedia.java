/*
 * Adds a film cassette's remaining length and capacity to a media entry.
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.output.data.PlateSetData;

import java.io.Serializable;

public class ExposeMedia extends PlateSetData implements Serializable{
	protected double maxlength = 1000.0;
	protected double actualLength = 450.0;
	
	public ExposeMedia(String name, double h, double w, double t, double actual, double length ) 	{
		super(name,h,w,t);
		this.maxlength = length;
		this.actualLength = actual;		
	}
	
	/**
	 * Truncated percentage of film left; 30.5 of a 61.0 capacity gives 50.
	 */
	public int getPercentForLeftFilm(){
		return (int)(actualLength/maxlength * 100.0);
	}
	public double getLeftFilmLength(){
		return actualLength;
	}
}
