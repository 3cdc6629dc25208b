/*
 * Holds one color set as ColorSetElement objects plus an output profile name, mirrored into the
 * ColorSetsParams it was built from. The params constructor creates one element per ELEMENTS_ARRAY
 * index from that index's lists. The setters write through to the same params, so they need an
 * instance built with non-null params.
 */
package com.obnetia.brisque.javaFE.resources.colorsets;

public class ColorSet implements ColorSetsDefinitions{
	private String name;
	private ColorSetElement[] csElements = new ColorSetElement[ELEMENTS_ARRAY.length];
	private String outputProfile;
	private ColorSetsParams colorSetParams;

	public ColorSet() {
		
	}
	
	public ColorSet(ColorSetsParams params) {
		if (params != null) {
			colorSetParams=params;
			for (int i=0;i<ELEMENTS_ARRAY.length;i++) {
				csElements[i]=new ColorSetElement(i,params.getOperations(i),params.getInputProfiles(i),
							params.getRendering(i), params.getPreserveK(i));
			}
			outputProfile=params.getOutputProfileName();
		}
	}
	
	public void setOutputProfile(String profileName) {
		outputProfile=profileName;
		colorSetParams.setOutputProfileName(profileName);
	}
	
	public String getOutputProfile() {
			return outputProfile;
	}

	
	
	public ColorSetsParams getParams() {
		return colorSetParams;
	}

	public ColorSetElement[] getElements() {
		return csElements;
	}

	/**
	 * Copies each element's action, profile, rendering and preserve-K arrays into the params at
	 * the same index.
	 */
	public void setElements(ColorSetElement[] els) {
		csElements=els;
		//Now update the ColorSetsParams members
		 for (int i=0; i<csElements.length;i++) {
		 	colorSetParams.setOperations(i,csElements[i].getActionNames());
		 	colorSetParams.setInputProfiles(i, csElements[i].getProfileNames());
		 	colorSetParams.setRendering(i, csElements[i].getRenderingNames());
		 	colorSetParams.setPreserveK(i, csElements[i].getPreserveValues());
		 }
	}
	
	/**
	 * Compares position by position and returns false at the first mismatch; el must have at least
	 * as many entries as this set.
	 */
	public boolean ifElementEqual(ColorSetElement[] el) {
		for (int i=0; i<csElements.length;i++) {
			if (!csElements[i].equals(el[i])) {
				System.out.println(i+" is not equal");
			return false;
			}
		}
		return true;
	}
	
	
}
