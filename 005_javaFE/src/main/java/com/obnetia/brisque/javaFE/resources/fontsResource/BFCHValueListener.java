package com.obnetia.brisque.javaFE.resources.fontsResource;

/**
 * Called with the font's base name and its new font-handling value.
 */
interface BFCHValueListener {

	/**	 Used when font handling value of particular Font was changed.
	 *  @param baseName - Name of font with changed Font Handling Value
	 *  @param noValue - New Font Handling Value
	 */
    public void FCHValueChanged(String baseName, int noValue);

 }
