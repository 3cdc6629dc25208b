/*
 * Declares two-way updating against an IGetSetAttrribute, activation with a PINode, and a source
 * of summary data.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.output.pi.PINode;

import java.util.Vector;

public interface IUpdate {
	public void update(IGetSetAttrribute iGetSet, boolean dataToUI);
	public void activate(IGetSetAttrribute iGetSet, PINode pegasusNode, boolean isActive);
    public Vector getSummaryData();
}
