/*
 * Holds an ordered list of SeparationElement objects and exposes each one's file name, separation
 * name and four CMYK components by list position. The addFile methods never add an element that
 * indexOf already finds. The two library checks ask SpotLibrariesInfo for the spot's position in a
 * named library and record it on the element with setValid. They then copy that library's CMYK
 * equivalent onto the element. When a found spot has no equivalent, the element is marked with -1.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *	Class for a separation element (file, name, cmyk) collection
 */
public class SeparationElementCollection{

	/**
	 * Raw list of SeparationElement objects. Every accessor casts by position, so an index outside
	 * 0..size-1 throws IndexOutOfBoundsException from ArrayList.get.
	 */
	ArrayList collection = new ArrayList();
	
	public SeparationElementCollection(){};
	
	public String toString(){
		return collection.toString();
	}
		
	public String getFileName(int index){
		return ((SeparationElement)collection.get(index)).getFileName();
	}
	public String getFileFullName(int index){
		return ((SeparationElement)collection.get(index)).getFullFileName();
	}
	public String getSepName(int index){
		return ((SeparationElement)collection.get(index)).getSepName();
	}
	public void setSepName(int index, String sepName){
		((SeparationElement)collection.get(index)).setSepName(sepName);		
	}
	/**
	 * Reads position 0 of the element's getCMYK array; magenta, yellow and black below use
	 * positions 1, 2 and 3.
	 */
	public Integer getCyan(int index){
		return ((SeparationElement)collection.get(index)).getCMYK()[0];
	}
	public Integer getMagenta(int index){
		return ((SeparationElement)collection.get(index)).getCMYK()[1];		
	}
	public Integer getYellow(int index){
		return ((SeparationElement)collection.get(index)).getCMYK()[2];		
	}
	public Integer getBlack(int index){
		return ((SeparationElement)collection.get(index)).getCMYK()[3];		
	}
	
	public void setCyan(int index, Integer cyan){
		((SeparationElement)collection.get(index)).setCyan(cyan);
	}
	public void setMagenta(int index, Integer magenta){
		((SeparationElement)collection.get(index)).setMagenta(magenta);		
	}
	public void setYellow(int index, Integer yellow){
		((SeparationElement)collection.get(index)).setYellow(yellow);		
	}
	public void setBlack(int index, Integer black){
		((SeparationElement)collection.get(index)).setBlack(black);		
	}
	/**
	 * Hands the string form to SeparationElement.setCMYK, which alone decides how it is read.
	 */
	public void setCMYK(int index, String cmykString){
		((SeparationElement)collection.get(index)).setCMYK(cmykString);		
	}
	
	public void addFile(String fileName, String sepName, short[] cmykEquiv){
		// Duplicate check looks up the full file name through indexOf, so it depends on
		// SeparationElement.equals.
		if(indexOf(fileName)<0)
			collection.add(new SeparationElement(fileName, sepName,cmykEquiv));
	}
	
	public void addFile(String fileName, String sepName){
		if(indexOf(fileName)<0)
			collection.add(new SeparationElement(fileName, sepName));		
	}
	public void addFile(String fileName, String sepName, String sepEquiv){
		if(indexOf(fileName)<0)
			collection.add(new SeparationElement(fileName, sepName,sepEquiv));			
	}
	public int getSize(){
		return collection.size();
	}
	/**
	 * Counts the elements whose isCMYK is true, so an empty collection gives 0.
	 */
	public int getCMYKFilesNumber(){
		int cmykNumber = 0;
		for(int i=0;i<collection.size();i++){
				if(getElement(i).isCMYK()){
					cmykNumber++;
				}
		}
		return cmykNumber;
	}
	public SeparationElement getElement(int index){
		return (SeparationElement)collection.get(index);
	}
	/**
	 * Returns false if any element is missing from the library or lacks a CMYK equivalent. The
	 * loop never stops early, so every element gets its valid state and, where found, its CMYK
	 * values updated. An empty collection returns true.
	 */
	public boolean checkPantoneExistanceInLib(SpotLibrariesInfo spotInfo, String libName){
		Iterator iterator = collection.iterator();
		boolean returnValue = true;
		while(iterator.hasNext()){
			SeparationElement currElement = (SeparationElement)iterator.next();
			// setValid receives the spot's list position, or -1 when the name is absent or the
			// library could not be listed.
			currElement.setValid(spotInfo.getSpotNumberInLibrary(libName, currElement.getSepName()),libName);
			if(!currElement.isExistsInCurrentLibrary()){
				returnValue = false;
				// Skips the equivalency lookup, which indexes the library's list with the
				// element's stored position.
				continue;
			}
			float[] cmyk = spotInfo.getSpotEquivalency(libName,currElement.getIndexInLib());
			if(cmyk!=null){
				System.out.println("Set CMYK from lib:"+cmyk[0]+" "+cmyk[1]+" "+cmyk[2]+" "+cmyk[3]+" for Spot "+currElement.getSepName());
				currElement.setCMYK(cmyk);				
			}else{
				System.out.println("CMYK value is null for "+currElement.getSepName());
				// Re-marks the element with -1, the same position value given for a name the
				// library does not hold.
				currElement.setValid(-1,libName);
				returnValue = false;
			}
		}
		return returnValue;
	}
	
	/**
	 * Runs the same lookup and CMYK copy for one element. It returns that element's
	 * isExistsInCurrentLibrary as it stands after the update.
	 */
	public boolean ifPantoneExistInLib(int index, SpotLibrariesInfo spotInfo, String libName){
		SeparationElement currElement = getElement(index);
		currElement.setValid(spotInfo.getSpotNumberInLibrary(libName, currElement.getSepName()),libName);
		if(currElement.isExistsInCurrentLibrary()){
			float[] cmyk = spotInfo.getSpotEquivalency(libName,currElement.getIndexInLib());
			if(cmyk!=null){
				System.out.println("Set CMYK from lib:"+cmyk[0]+" "+cmyk[1]+" "+cmyk[2]+" "+cmyk[3]+" for Spot "+currElement.getSepName());
				currElement.setCMYK(cmyk);				
			}else{
				System.out.println("CMYK value is null for "+currElement.getSepName());
				currElement.setValid(-1,libName);
			}
			
		}
		return currElement.isExistsInCurrentLibrary();		
	}
	/**
	 * Builds a probe element that carries only the full file name, and lets ArrayList.indexOf
	 * compare it with each stored element. It returns -1 when none matches.
	 */
	public int indexOf(String fullFileName){
		SeparationElement elem = new SeparationElement();
		elem.setFullFileName(fullFileName);
		return collection.indexOf(elem);
	}
}
