package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.javaFE.rpa.ComplexBarEvent;

/**
 * A ComplexBarEvent for the raster preview
 * 
 */
public class RasterComplexBarEvent extends ComplexBarEvent {

	public static final String PAGE_CONSTRUCTION = "Page Construction";
	public static final String ELEMENT_LIST = "Element list";
	/**
	 * -1 is kept when the three-argument constructor is used, so callers have to treat -1 as "no
	 * selection given".
	 */
	protected int selectedIndex=-1;

	/**
	 * Class Constructor.
	 * 
	 * @param source
	 *            The event source
	 * @param name
	 *            The event name
	 * @param extraData
	 *            Extra data sent with event
	 */
	public RasterComplexBarEvent(Object source, String name, String extraData) {
		super(source, name, extraData);
	}

	/**
	 * Class Constructor.
	 * 
	 * @param source
	 *            The event source
	 * @param name
	 *            The event name
	 * @param extraData
	 *            Extra data sent with event
	 * @param selectedItem
	 *            the selected item in the requesting component
	 */
	public RasterComplexBarEvent(Object source, String name, String extraData, int selectedItem) {
		super(source, name, extraData);
		// Any int is stored unchecked, so a negative index other than -1 is passed on as given.
		this.selectedIndex=selectedItem;
	}

	/**
	 * Method that returns the index of the selected item in the component that requested the ComplexBar.
	 * 
	 * @return the selected index, or -1 if none was given
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

}
